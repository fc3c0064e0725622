/*
 * Base of the pages shown by a DdBanner. It holds the item list given through setData and builds
 * one page per item through createView, which subclasses implement to inflate the page and load
 * its image with the image loader of their choice. When the banner loops and there are at least
 * two items, the pager sees LOOP_ROUNDS copies of the list and every pager position is mapped back
 * to its item, so the user and the auto play can keep moving forward.
 */
package com.lorbebex.library.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class DdBannerAdapter<T> extends PagerAdapter {
    static final int LOOP_ROUNDS = 200;

    private final Context context;
    private final LayoutInflater inflater;
    private final List<T> items = new ArrayList<T>();
    private boolean loop;

    public DdBannerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    protected Context getContext() {
        return context;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * Replaces the items; a null list clears the banner.
     */
    public void setData(List<T> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public int getRealCount() {
        return items.size();
    }

    void setLoop(boolean loop) {
        if (this.loop != loop) {
            this.loop = loop;
            notifyDataSetChanged();
        }
    }

    boolean isLooping() {
        return loop && items.size() > 1;
    }

    int toRealPosition(int position) {
        return items.isEmpty() ? 0 : position % items.size();
    }

    /**
     * Builds the page of the item at position (an index into the items, not a pager position).
     */
    protected abstract View createView(LayoutInflater inflater, ViewGroup parent, int position);

    @Override
    public int getCount() {
        return isLooping() ? items.size() * LOOP_ROUNDS : items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createView(inflater, container, toRealPosition(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Every page is rebuilt after setData, since the item behind a position may have changed.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
