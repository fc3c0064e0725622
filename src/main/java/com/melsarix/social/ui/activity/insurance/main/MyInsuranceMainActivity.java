/*
 * Hosts two tabbed fragments, a product list and the user's policies, inside a view pager. Both
 * fragments are added once under fixed tags and then only shown or hidden, never replaced. Tab
 * taps go to the presenter as switchTab(index), and the presenter calls back selectTab and
 * deselectTab. selectTab moves the pager and marks the indicator as selected. The inner pager
 * adapter shares the fragment fields and the indicators list with the activity, and it groups each
 * show or hide into one transaction per pager update.
 */
package com.melsarix.social.ui.activity.insurance.main;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.library.widget.AvoidHorizontalScrollViewPager;
import com.melsarix.library.widget.indicator.IndicatorView;
import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.activity.insurance.main.fragment.policy.MyInsuranceMainPolicyFragment;
import com.melsarix.social.ui.activity.insurance.main.fragment.product.MyInsuranceMainProductListFragment;

import java.util.ArrayList;
import java.util.List;

public class MyInsuranceMainActivity extends BaseActivity implements ViewPager.OnPageChangeListener, MyInsuranceMainContract.MyInsuranceMainView {

    @Bind(R.id.tab0)
    IndicatorView tab0;
    @Bind(R.id.tab1)
    IndicatorView tab1;
    @Bind(R.id.viewPager)
    AvoidHorizontalScrollViewPager viewPager;

    private MyInsuranceMainContract.MyInsuranceMainPresenter presenter;
    /**
     * The list order matches the tab index, with tab0 at 0 and tab1 at 1. The pager also reads its
     * page count from this list.
     */
    private List<IndicatorView> indicators = new ArrayList<>();
    private MainPagerAdapter pagerAdapter;

    /**
     * The activity and the pager adapter share these fields. After a restore they hold the
     * instances found by tag instead of new ones.
     */
    private MyInsuranceMainProductListFragment productFragment;
    private MyInsuranceMainPolicyFragment policyFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinsurance_policy_main);
        ButterKnife.bind(this);
        setToolbarText(getString(R.string.insurance_server));
        initPresenter();
        // initTabs must run before initViewPager, because the adapter needs a filled indicators
        // list and existing fragments as soon as it is set. switchTab(0) runs last, after both are
        // ready.
        initTabs();
        initViewPager();
        presenter.switchTab(0);
    }

    private void initPresenter() {
        presenter = new MyInsuranceMainPresenterImpl(this, this);
    }

    private void initViewPager() {
        pagerAdapter = new MainPagerAdapter();
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(pagerAdapter);
    }

    private void initTabs() {
        indicators.add(tab0);
        indicators.add(tab1);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // After a recreation the fragment manager still holds the tagged fragments, so they are
        // reused rather than added a second time.
        productFragment = (MyInsuranceMainProductListFragment) fragmentManager.findFragmentByTag("tab-index0");
        policyFragment = (MyInsuranceMainPolicyFragment) fragmentManager.findFragmentByTag("tab-index1");
        // Only the product fragment is checked, and both fragments are created and added together
        // when it is absent.
        if (productFragment == null) {
            productFragment = new MyInsuranceMainProductListFragment();
            policyFragment = new MyInsuranceMainPolicyFragment();
            // Neither fragment starts out flagged as visible. The adapter's setPrimaryItem later
            // sets the flag for the page in front.
            productFragment.setUserVisibleHint(false);
            policyFragment.setUserVisibleHint(false);
            fragmentTransaction.add(R.id.viewPager, productFragment, "tab-index0");
            fragmentTransaction.add(R.id.viewPager, policyFragment, "tab-index1");
        }
        // Both fragments start hidden, and the adapter's instantiateItem shows the pages the pager
        // needs.
        fragmentTransaction.hide(productFragment);
        fragmentTransaction.hide(policyFragment);
        // commitAllowingStateLoss avoids an exception if the state has already been saved.
        fragmentTransaction.commitAllowingStateLoss();
        // Runs the transaction right away, so both fragments are attached before the adapter is
        // set on the pager.
        fragmentManager.executePendingTransactions();
    }

    @OnClick({R.id.tab0, R.id.tab1})
    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the tap to the instrumentation agent before handling it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tab0:
                presenter.switchTab(0);
                break;
            case R.id.tab1:
                presenter.switchTab(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void selectTab(int index) {
        // Passing false jumps straight to the page with no scroll animation.
        viewPager.setCurrentItem(index, false);
        indicators.get(index).setSelected(true);
    }

    @Override
    public void deselectTab(int index) {
        // An index of -1 means there is no tab to deselect.
        if (index != -1) {
            indicators.get(index).setSelected(false);
        }
    }

    /**
     * These pager callbacks are empty, so tab state changes only through onClick and the
     * presenter.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    // Shows and hides the two pre-added fragments instead of creating new ones.
    private class MainPagerAdapter extends PagerAdapter {
        /**
         * One transaction collects every show and hide between startUpdate and finishUpdate. It is
         * opened lazily and then committed and set back to null in finishUpdate.
         */
        private final FragmentManager fragmentManager;
        private FragmentTransaction currentTransaction = null;
        /**
         * Holds the page whose user-visible hint is currently true.
         */
        private Fragment currentFragment;

        public MainPagerAdapter() {
            this.fragmentManager = MyInsuranceMainActivity.this.getSupportFragmentManager();
        }

        @Override
        public int getCount() {
            // With two indicators this returns 2, which matches the two cases in getFragment.
            return indicators.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // The known fragments keep fixed positions, so a data-set change leaves them in place.
            // Any other object returns POSITION_NONE.
            if (object == productFragment) {
                return 0;
            }
            if (object == policyFragment) {
                return 1;
            }
            return POSITION_NONE;
        }

        @Override
        public void startUpdate(ViewGroup container) {
        }

        private Fragment getFragment(int position) {
            switch (position) {
                case 0:
                    return productFragment;
                case 1:
                    return policyFragment;
            }
            // Any position other than 0 or 1 throws, for example position 2.
            throw new IllegalArgumentException("position: " + position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (currentTransaction == null) {
                currentTransaction = this.fragmentManager.beginTransaction();
            }
            Fragment fragment = this.getFragment(position);
            // The fragments were already added in initTabs, so instantiating a page only shows its
            // fragment.
            currentTransaction.show(fragment);
            // When a page is first instantiated, currentFragment is not yet that fragment, so the
            // hint stays false until setPrimaryItem picks it.
            fragment.setUserVisibleHint(fragment == this.currentFragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (currentTransaction == null) {
                currentTransaction = this.fragmentManager.beginTransaction();
            }
            // The fragment is hidden rather than removed, so it keeps its instance and its views.
            this.currentTransaction.hide((Fragment) object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            if (this.currentTransaction != null) {
                // The field is cleared before the pending work runs, so the next update opens a
                // new transaction. executePendingTransactions applies the show and hide calls
                // immediately.
                this.currentTransaction.commitAllowingStateLoss();
                this.currentTransaction = null;
                this.fragmentManager.executePendingTransactions();
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The fragments were added with the pager as their container, so a page's view is the
            // fragment's root view.
            return ((Fragment) object).getView() == view;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            Fragment fragment = (Fragment) object;
            // The flags change only when the primary page changes. For example, going from page 0
            // to page 1 sets the product fragment's hint to false and the policy fragment's hint
            // to true.
            if (this.currentFragment != fragment) {
                if (this.currentFragment != null) {
                    this.currentFragment.setUserVisibleHint(false);
                }

                if (fragment != null) {
                    fragment.setUserVisibleHint(true);
                }
                this.currentFragment = fragment;
            }
        }

        @Override
        public Parcelable saveState() {
            // Nothing is saved here, because initTabs recovers the fragments by their tags.
            return null;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }
    }
}
