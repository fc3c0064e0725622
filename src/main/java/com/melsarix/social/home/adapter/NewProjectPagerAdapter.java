/*
 * Pages through text and image pairs in a ViewPager, each page showing a description and a round
 * avatar. instantiateItem inflates a page, shrinks the text on small screens, fills the page from
 * the pair at that position and adds it to the container. The view is also the page key that
 * isViewFromObject checks and destroyItem removes. The pair's text becomes the description, and
 * its title field is loaded as the avatar image.
 */
package com.melsarix.social.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.TextPairBean;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.ScreenSize;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class NewProjectPagerAdapter extends PagerAdapter {

    /**
     * Never null; a null argument becomes an empty list. The caller's list is kept by reference,
     * not copied.
     */
    private List<TextPairBean> projects;

    public NewProjectPagerAdapter(List<TextPairBean> projects) {
        if (projects != null) {
            this.projects = projects;
        } else {
            this.projects = new ArrayList<>();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public int getCount() {
        return projects.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_chou_kuan, null);
        CircleImageView avatar = (CircleImageView) view.findViewById(R.id.avatar);
        TextView tvDescribe = (TextView) view.findViewById(R.id.tv_describe);
        // When ScreenSize.isSmallerThanScreen(480, 800) holds, the description is set to 10 dip
        // instead of the layout's size.
        if (ScreenSize.isSmallerThanScreen(480, 800)) {//适配小屏
            tvDescribe.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        }
        TextPairBean pair = projects.get(position);
        if (pair != null) {
            // A null pair, or one with empty text, still takes its page slot but is made
            // invisible, so the page count stays equal to the list size.
            if (TextUtils.isEmpty(pair.text)) {
                view.setVisibility(View.INVISIBLE);
            } else {
                CharSequence text = pair.text;
                if (text instanceof Spanned) {
                    tvDescribe.setText((Spanned) text);
                } else {
                    tvDescribe.setText(text);
                }
                if (!AppContext.isActivityFinishing(context)) {
                    // The pair's title field is the avatar's image source. The default avatar
                    // shows while loading and on failure.
                    GlideRequest<Drawable> request = GlideApp.with(context).load(pair.title);
                    request.placeholder(R.mipmap.ic_index_ava);
                    request.error(R.mipmap.ic_index_ava);
                    request.into(avatar);
                }
            }
        } else {
            view.setVisibility(View.INVISIBLE);
        }
        container.addView(view);
        return view;
    }
}
