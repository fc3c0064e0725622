/*
 * Hosts a tab strip over a ViewPager whose pages come from a TemplatePagerAdapter built on the
 * host's support fragment manager and the Template1001. initViewInner finds the views that
 * updateViewInner then uses without null checks, so it must run first. updateViewInner installs
 * the adapter, binds the tabs to the pager and registers a page listener. That listener and the
 * public lifecycle methods share lastSelectedPosition and turn it into a scene key from the
 * matching child template's channel, so CardLifecycleManager learns which page's card is paused,
 * resumed or destroyed.
 */
package com.lantanor.template.sdk.view.containers;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.util.KeyFormat;
import app.util2.TabLayoutBinder;
import app.card.lifecycle.CardLifecycleManager;
import app.template.BaseTemplate;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.melsarix.social.R;
import com.melsarix.social.seriousIllness.adapter.TemplatePagerAdapter;
import com.lantanor.template.sdk.model.templates.Template1001;
import com.lantanor.template.sdk.view.ContainerBase;

public class Container1001 extends ContainerBase implements OnTabSelectListener {

    private Template1001 template;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Index of the page last treated as resumed; the lifecycle methods use it to pick the scene
     * key.
     */
    private int lastSelectedPosition;
    /**
     * Kept so the previous listener can be removed before a new one is added on the next update.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public Container1001(Context context, BaseTemplate template) {
        super(context, template);
    }

    public Container1001(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
    }

    public Container1001(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    public BaseTemplate getTemplate() {
        return template;
    }

    @Override
    protected void inflateViewInner() {
        LinearLayout.inflate(getContext(), R.layout.container_1001, this);
    }

    @Override
    protected void initViewInner(BaseTemplate t) {
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        tabLayout.setOnTabSelectListener(this);
    }

    @Override
    protected void updateViewInner(BaseTemplate t) {
        if (t != null && t instanceof Template1001) {
            template = (Template1001) t;
        }
        if (template == null) {
            return;
        }
        // Without a FragmentActivity no adapter or listener is installed, and only the tracked
        // position below is refreshed.
        if (mContext instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity) mContext).getSupportFragmentManager();
            TemplatePagerAdapter adapter = new TemplatePagerAdapter(fragmentManager, template);
            viewPager.setAdapter(adapter);
            TabLayoutBinder.INSTANCE.bindViewPager(tabLayout, viewPager);
            // Removing the old listener first keeps one listener on the pager; stacked listeners
            // would each send their own pause and resume on every page switch.
            if (pageChangeListener != null) {
                viewPager.removeOnPageChangeListener(pageChangeListener);
            }
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Moving from page 0 to page 2 pauses the card keyed by item 0 and resumes the
                    // one keyed by item 2; selecting the same page again sends nothing.
                    if (lastSelectedPosition != position) {
                        onCardPause(getSenceChannelKey(lastSelectedPosition));
                        onCardResume(getSenceChannelKey(position));
                    }
                    lastSelectedPosition = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
        // Resynced after the adapter change so the next page switch pauses the page that is
        // actually showing.
        lastSelectedPosition = viewPager.getCurrentItem();
    }

    /**
     * Left empty; lifecycle notifications come from the pager's page-selected callback instead.
     */
    @Override
    public void onTabSelect(int position) {
    }

    @Override
    public void onTabReselect(int position) {
    }


    /**
     * Returns null when there is no template, no item list, an index at or past the list size, or
     * a null item; with 3 items, index 3 gives null.
     */
    private String getSenceChannelKey(int index) {
        BaseTemplate template = null;

        if (this.template != null && this.template.items != null) {
            if (this.template.items.size() > index) {
                template = this.template.items.get(index);
            }
            if (template != null) {
                return KeyFormat.sceneKeyWithTag(0, 0, template.channel);

            }
        }
        return null;
    }

    //------导航卡片的各种生命周期方法--------------------------------------------------------------------------start

    public void onCardPause(String sceneKey) {
        CardLifecycleManager.getInstance().notifyCardPause(sceneKey);
    }

    public void onCardResume(String sceneKey) {
        CardLifecycleManager.getInstance().notifyCardResume(sceneKey);
    }

    /**
     * Resume, pause and destroy target only the tracked page, and may pass a null key when that
     * page has no template.
     */
    public void onResume() {
        CardLifecycleManager.getInstance().notifyResume(getSenceChannelKey(lastSelectedPosition));
    }

    public void onPause() {
        CardLifecycleManager.getInstance().notifyPause(getSenceChannelKey(lastSelectedPosition));
    }

    public void onDestroy() {
        CardLifecycleManager.getInstance().notifyDestroy(getSenceChannelKey(lastSelectedPosition));
    }

    //------导航卡片的各种生命周期方法----------------------------------------------------------------------------end
}
