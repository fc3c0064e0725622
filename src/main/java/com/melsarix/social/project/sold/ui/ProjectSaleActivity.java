/*
 * Runs a two-page screen whose pages, tab indicators and toolbar titles line up by position: 0 is
 * the HomeTemplateTagFragment page and 1 is the ProjectSoldUserFragment page. Indicator clicks go
 * to a ProjectSalePresenter, which calls back setTabSelected and setTabUnselected to move the
 * highlight and switch pages. A swipe only updates the toolbar title, taken from the adapter's
 * page title. Views are bound in onCreate before any setup that touches them, and released in
 * onDestroy.
 */
package com.melsarix.social.project.sold.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.library.widget.AvoidHorizontalScrollViewPager;
import com.melsarix.library.widget.indicator.DotIndicatorView;
import com.melsarix.library.widget.indicator.IndicatorView;
import com.melsarix.social.R;
import com.melsarix.social.home.category.tag.fragment.HomeTemplateTagFragment;
import com.melsarix.social.project.sold.presenter.ProjectSalePresenter;
import com.melsarix.social.project.sold.presenter.ProjectSalePresenterImpl;
import com.melsarix.social.project.sold.view.ProjectSaleView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ProjectSaleActivity extends BaseActivity implements ProjectSaleView {

    @Bind(R.id.viewPager)
    protected AvoidHorizontalScrollViewPager viewPager;

    @Bind(R.id.tab_index)
    protected IndicatorView tabIndex;

    @Bind(R.id.iv_tab_add)
    protected RelativeLayout ivTabAdd;

    @Bind(R.id.tab_user)
    protected DotIndicatorView tabUser;

    private ProjectSalePresenter presenter;

    /**
     * Indicator views in page order. The list is filled in initViewPager, so the tab callbacks
     * cannot index it before then.
     */
    private List<IndicatorView> indicators = new ArrayList<>();
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    /**
     * Page titles by position. It needs at least as many entries as fragments, because
     * getPageTitle indexes it directly.
     */
    private String[] titles = {"预售", "我的预售"};

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale);
        // Binding must follow setContentView and come before the init methods, since each of them
        // dereferences bound views.
        ButterKnife.bind(this);
        initViewPager();
        initPresenter();
        initToolbar();
    }

    private void initViewPager() {
        //添加indicators
        indicators.add(tabIndex);
        indicators.add(tabUser);
        // Fragments must exist before setAdapter, because getCount returns fragments.size(); an
        // empty list would give zero pages.
        initFragments();
        viewPager.setAdapter(new ProjectSalePagerAdapter(getSupportFragmentManager()));
        // Only the first indicator is highlighted at start. Later changes come only through
        // setTabSelected and setTabUnselected, never from a swipe.
        indicators.get(0).setSelected(true);
        toolbar.setTitle(titles[0]);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A null or empty title leaves the previous toolbar title in place. With the two
                // titles here, every position has one.
                if (!TextUtils.isEmpty(viewPager.getAdapter().getPageTitle(position))) {
                    toolbar.setTitle(viewPager.getAdapter().getPageTitle(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initPresenter() {
        this.presenter = new ProjectSalePresenterImpl(this, this);
    }

    private void initFragments() {
        BaseFragment indexTemFragment = new HomeTemplateTagFragment();
        Bundle indexTemBundle = new Bundle();
        indexTemBundle.putString("title", "预售");
        indexTemBundle.putString("template", "sale");
        indexTemBundle.putString("type", "嵌套");
        indexTemFragment.setArguments(indexTemBundle);
        // Both fragments start with the visible hint off, before the pager shows either of them.
        indexTemFragment.setUserVisibleHint(false);
        fragments.add(indexTemFragment);


        BaseFragment userFragment = new ProjectSoldUserFragment();
        userFragment.setUserVisibleHint(false);
        fragments.add(userFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls every bound view field, so nothing may touch those views after this
        // call.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tab_index, R.id.iv_tab_add, R.id.tab_user})
    public void onViewClicked(View view) {
        // The tab ids map to pager positions 0 and 1. The add button has no page and goes to its
        // own presenter call.
        switch (view.getId()) {
            case R.id.tab_index:
                presenter.selectTab(0);
                break;
            case R.id.iv_tab_add:
                presenter.onAddClicked();
                break;
            case R.id.tab_user:
                presenter.selectTab(1);
                break;

            default:
                break;
        }
    }

    @Override
    public void setTabUnselected(int index) {
        // index must be 0 or 1. Any other value throws IndexOutOfBoundsException from the list.
        indicators.get(index).setSelected(false);
    }

    @Override
    public void setTabSelected(int index) {
        indicators.get(index).setSelected(true);
        // Passing false jumps to the page without the sliding animation. When the page actually
        // changes, this also fires onPageSelected, which updates the toolbar title.
        viewPager.setCurrentItem(index, false);
    }

    //设置toolbar
    private void initToolbar() {
        toolbar.setBackgroundResource(R.drawable.common_green_rect_commit_btn);
        setSupportActionBar(toolbar);
        // getSupportActionBar is read only after setSupportActionBar, so it returns this toolbar's
        // action bar rather than null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    /**
     * It is an inner class so it can read the activity's fragments and titles. The page count
     * comes from fragments alone.
     */
    public class ProjectSalePagerAdapter extends FragmentPagerAdapter {

        public ProjectSalePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
