package com.melsarix.social.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.melsarix.social.R;

/**
 * Hides the dot indicator of the guide on its last page, which is left by a tap, and shows it on
 * the other pages.
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

    private final GuideActivity activity;

    GuidePageChangeListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        PagerAdapter adapter = ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
        boolean lastPage = position == adapter.getCount() - 1;
        activity.indicator.setVisibility(lastPage ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
