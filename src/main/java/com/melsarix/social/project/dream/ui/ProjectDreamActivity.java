/*
 * Hosts a two-page dream screen: a ViewPager holding a dream template tag fragment and the user's
 * own page, two tab indicators, an add button, and a toolbar whose title follows the page. Tab and
 * add clicks go to DreamTabPresenter, which drives the tabs back through selectTab and
 * deselectTab. onCreate binds the views before anything uses them, then builds the pages and tabs,
 * then the presenter, and finally installs the toolbar as the action bar. The index is shared
 * everywhere: 0 means the dream page, tabIndex and titles[0], and 1 means the user page, tabUser
 * and titles[1].
 */
package com.melsarix.social.project.dream.ui;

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
import com.melsarix.social.project.dream.presenter.DreamTabPresenter;
import com.melsarix.social.project.dream.presenter.DreamTabPresenterImpl;
import com.melsarix.social.project.dream.view.DreamTabView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ProjectDreamActivity extends BaseActivity implements DreamTabView {

    @Bind(R.id.viewPager)
    protected AvoidHorizontalScrollViewPager viewPager;
    @Bind(R.id.tab_index)
    protected IndicatorView tabIndex;
    @Bind(R.id.iv_tab_add)
    protected RelativeLayout ivTabAdd;
    @Bind(R.id.tab_user)
    protected DotIndicatorView tabUser;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Indexed by page position, so its order must match fragments and titles.
     */
    private List<IndicatorView> tabIndicators = new ArrayList<>();
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    /**
     * Needs at least as many entries as fragments, because getPageTitle indexes it by page
     * position.
     */
    private String[] titles = new String[]{"梦想", "个人中心"};

    private DreamTabPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dream);
        ButterKnife.bind(this);
        initViews();
        initPresenter();
        initToolbar();
    }

    private void initViews() {

        // The add order fixes each tab's index: tabIndex becomes 0 and tabUser becomes 1, matching
        // onViewClicked and the pages.
        tabIndicators.add(tabIndex);
        tabIndicators.add(tabUser);

        // The pages must exist before the adapter is set, because getCount reads the size of the
        // fragments list.
        initFragments();

        viewPager.setAdapter(new DreamPagerAdapter(getSupportFragmentManager()));
        // Marks the first tab selected by hand, because the pager starts on page 0 without calling
        // onPageSelected for it.
        tabIndicators.get(0).setSelected(true);

        toolbar.setTitle(titles[0]);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only a non-empty title replaces the toolbar text. With both titles set, moving
                // to page 1 shows "个人中心".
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
        // The activity serves as both the context and the DreamTabView that the presenter calls
        // back.
        presenter = new DreamTabPresenterImpl(this, this);
    }

    private void initFragments() {
        BaseFragment fragment = new HomeTemplateTagFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", "梦想");
        bundle.putString("template", "dream");
        bundle.putString("type", "嵌套");
        fragment.setArguments(bundle);
        // Starts the page marked as not visible to the user. The pager updates this hint when it
        // shows the page.
        fragment.setUserVisibleHint(false);
        fragments.add(fragment);
        fragment = new ProjectDreamUserFragment();
        fragment.setUserVisibleHint(false);
        fragments.add(fragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tab_index, R.id.tab_user, R.id.iv_tab_add})
    public void onViewClicked(View view) {
        // The add button never changes pages. Only the two tabs pass a position to the presenter.
        switch (view.getId()) {
            case R.id.tab_index:
                presenter.onTabClicked(0);
                break;
            case R.id.iv_tab_add:
                presenter.onAddClicked();
                break;
            case R.id.tab_user:
                presenter.onTabClicked(1);
                break;
        }
    }

    @Override
    public void deselectTab(int position) {
        // Only clears the indicator. The visible page changes in selectTab.
        tabIndicators.get(position).setSelected(false);
    }

    @Override
    public void selectTab(int position) {
        tabIndicators.get(position).setSelected(true);
        // Jumps without the scroll animation. When the page actually changes, onPageSelected still
        // fires and updates the toolbar title.
        viewPager.setCurrentItem(position, false);
    }

    private void initToolbar() {
        // The background is set on the toolbar before it becomes the support action bar, so the up
        // button shows on top of it.
        toolbar.setBackgroundResource(R.drawable.common_green_rect_commit_btn);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    public class DreamPagerAdapter extends FragmentPagerAdapter {

        public DreamPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Assumes position is below titles.length, which holds while both arrays have two
            // entries.
            return titles[position];
        }
    }
}
