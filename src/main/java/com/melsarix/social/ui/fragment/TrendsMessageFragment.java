/*
 * Hosts a two-title header over a ViewPager whose single page is a TrendBrowseFragment held in the
 * fragments list. Title clicks and page swipes both go through onClick, which keeps
 * trendsSelected, the title colors, the selection states and the pager position in step.
 * initViewPager resets trendsSelected and simulates a click on the trends title, so the header
 * starts in the trends state; it runs from onCreateView before initToolbar.
 */
package com.melsarix.social.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @deprecated 废弃该页面
 */
@Deprecated
public class TrendsMessageFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_trends_title)
    TextView tvTrendsTitle;
    @BindView(R.id.tv_message_title)
    TextView tvMessageTitle;

    public List<Fragment> fragments = new ArrayList<>();
    public FragmentPagerAdapter pagerAdapter;

    /**
     * Records which title is active; onClick uses it to ignore clicks on the title that is already
     * active.
     */
    private boolean trendsSelected = false;

    private void initToolbar() {
        toolbar.setTitle(getString(R.string.main_activity_menu_bottom_index_2));
        if (getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(toolbar);
        }
    }

    private void initViewPager() {
        // Cleared first so the simulated click below is not swallowed by onClick's early return.
        trendsSelected = false;
        onClick(tvTrendsTitle);

        tvTrendsTitle.setOnClickListener(this);
        tvMessageTitle.setOnClickListener(this);

        TrendBrowseFragment fragment = new TrendBrowseFragment();
        // Cleared so that a recreated view does not append a second page.
        fragments.clear();
        fragments.add(fragment);

        // The child fragment manager keeps the page fragments owned by this fragment.
        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Routing through onClick keeps the header and the pager in sync. onClick returns
                // early for the active title, so the setCurrentItem call it makes does not loop
                // back here.
                if (position == 0) {
                    onClick(tvTrendsTitle);
                } else {
                    onClick(tvMessageTitle);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setAdapter(pagerAdapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_trends_message, container, false);
        ButterKnife.bind(this, v);
        initViewPager();
        initToolbar();
        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_trends_title) {
            if (trendsSelected) {
                return;
            }
            trendsSelected = true;
            // The active title turns white and the other green; setSelected below mirrors the same
            // state.
            tvTrendsTitle.setTextColor(getContext().getResources().getColor(R.color.common_white));
            tvMessageTitle.setTextColor(getContext().getResources().getColor(R.color.common_green));

            tvTrendsTitle.setSelected(trendsSelected);
            tvMessageTitle.setSelected(!trendsSelected);

            viewPager.setCurrentItem(0, true);
        } else if (id == R.id.tv_message_title) {
            if (!trendsSelected) {
                return;
            }
            trendsSelected = false;

            tvTrendsTitle.setTextColor(getContext().getResources().getColor(R.color.common_green));
            tvMessageTitle.setTextColor(getContext().getResources().getColor(R.color.common_white));

            tvTrendsTitle.setSelected(trendsSelected);
            tvMessageTitle.setSelected(!trendsSelected);

            viewPager.setCurrentItem(1, true);
        }
    }
}
