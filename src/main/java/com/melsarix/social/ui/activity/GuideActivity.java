/*
 * Shows a two-page swipeable guide. A fragment-state adapter builds an image page followed by a
 * final page, and a depth transformer animates the swipe between them. A circle indicator mirrors
 * the current page. A page-change listener constructed with this activity is attached when the
 * views are built and cleared from the pager in onDestroy.
 */
package com.melsarix.social.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.melsarix.social.R;
import com.melsarix.social.ui.fragment.guide.GuideFinalPageFragment;
import com.melsarix.social.ui.fragment.guide.GuideImageFragment;

import me.relex.circleindicator.CircleIndicator;

public class GuideActivity extends BaseActivity {

    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    CircleIndicator indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        initViews();
    }

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = new GuidePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Passing true draws pages from last to first, so the page on the left is drawn over the
        // fading page on the right.
        viewPager.setPageTransformer(true, new DepthPageTransformer());
        viewPager.addOnPageChangeListener(new GuidePageChangeListener(this));
        // Bound only after setAdapter, so the indicator can read the page count and draw one dot
        // per page.
        indicator = (CircleIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(viewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing drops the listener the pager was given, and with it the pager's path to this
        // activity.
        if (viewPager != null) {
            viewPager.clearOnPageChangeListeners();
        }
    }

    /**
     * Builds pages on demand; the state-saving base class may destroy off-screen fragments and
     * recreate them later through getItem.
     */
    private class GuidePagerAdapter extends FragmentStatePagerAdapter {

        public GuidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            Fragment fragment;
            switch (i) {
                case 0:
                    fragment = GuideImageFragment.newInstance(R.mipmap.guide_first_page);
                    break;
                case 1:
                    fragment = GuideFinalPageFragment.newInstance(R.mipmap.guide_four_page);
                    break;
                default:
                    throw new IllegalArgumentException("wrong position");
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    /**
     * Position is the page's offset from the current page in page widths: 0 is centred and 1 is
     * one full width to the right.
     */
    public class DepthPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.75f;

        @Override
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);
            } else if (position <= 0) { // [-1,0]
                // Use the default slide transition when moving to the left page
                view.setAlpha(1);
                // Resets every property the (0,1] branch changes, because a page can arrive here
                // still shrunken and shifted from an earlier swipe.
                view.setTranslationX(0);
                view.setScaleX(1);
                view.setScaleY(1);
            } else if (position <= 1) { // (0,1]
                // Fade the page out.
                view.setAlpha(1 - position);
                // Counteract the default slide transition
                view.setTranslationX(pageWidth * -position);
                // Scale the page down (between MIN_SCALE and 1)
                float scaleFactor = MIN_SCALE
                        + (1 - MIN_SCALE) * (1 - Math.abs(position));
                // Example: at position 0.5 the page has alpha 0.5 and is shifted left by half its
                // width, so it stays in place; it scales to 0.75 + 0.25 × 0.5 = 0.875. At position
                // 1 it reaches alpha 0 and scale 0.75.
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }

}
