/*
 * Shows one template category in a swipe-to-refresh, load-more list of banners and templates. The
 * adapter is told whether the user is logged in and offers a login action when they are not. A
 * TemplatePresenter, held as an InsurancePresenter, loads banners and template pages and answers
 * through the TemplateLoginView callbacks; the "refresh" or "loadMore" state it passes back
 * decides whether the list is cleared. The login state is taken from presenter.needLogin when the
 * view is built and changed by updateLoginState. It is saved with the rows, so a restore after a
 * login change reloads instead.
 */
package com.melsarix.social.ui.fragment.project.main.template;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.melsarix.passport.Passport;
import com.melsarix.social.R;
import com.melsarix.social.bean.BannerBean;
import com.melsarix.social.bean.InsuranceSummaryBean;
import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.interaction.insurance.InsurancePresenter;
import com.melsarix.social.interaction.project.template.TemplateLoginView;
import com.melsarix.social.interaction.project.template.TemplatePresenter;
import com.melsarix.social.ui.adapter.project.ProjectTemplateLoveAdapter;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.PageRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能单一化，不支持保险展示，模版按登录状态加载，未登录时可点击登录
 */
public class ProjectTemplateLoveFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnLoadMoreListener, OnRefreshListener, TemplateLoginView {

    /**
     * Set by ProjectTemplateLoveFragment_ViewBinding and set back to null by its unbind in
     * onDestroyView.
     */
    @BindView(R.id.qsc_swap_recycler_view)
    QSCSwapRecyclerView mQscSwapRecyclerView;

    private String template;
    private InsurancePresenter presenter;
    private ProjectTemplateLoveAdapter adapter;
    /**
     * Holds the binding returned by ButterKnife.bind; onDestroyView unbinds it once and then
     * clears it.
     */
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be given an arguments bundle; the template value becomes the
        // presenter's category.
        template = getArguments().getString("template");
        presenter = new TemplatePresenter(getContext(), this);
        presenter.setCategory(template);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_common_qsc_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // initRecyclerView asks the presenter whether login is needed, so the presenter from
        // onCreate must already exist.
        initRecyclerView(rootView, savedInstanceState);
        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity();

        if (savedInstanceState == null) {
            reload();
        } else {
            // The XOR is true only when the saved login flag and the adapter's current flag
            // differ. Saved true with current false, or the reverse, reloads; equal flags fall
            // through to restoring rows. A bundle without the key skips this check.
            if (savedInstanceState.containsKey(KEY_SAVE_LOGIN) && savedInstanceState.getBoolean(KEY_SAVE_LOGIN) ^ adapter.isAvailable()) {
                //如果登录状态不一致，则重新加载
                reload();
                return;
            }
            ArrayList<ProjectTemplateBean> projects = savedInstanceState.getParcelableArrayList(KEY_SAVE_PROJECT);
            ArrayList<BannerBean> banners = savedInstanceState.getParcelableArrayList(KEY_SAVE_BANNER);
            // The saved lists are handed to the adapter as read, with no empty checks.
            adapter.setBanners(banners);
            adapter.addAll(projects);
        }
    }

    private static final String KEY_SAVE_PROJECT = "project";
    private static final String KEY_SAVE_BANNER = "banner";
    private static final String KEY_SAVE_LOGIN = "login";


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ArrayList<ProjectTemplateBean> projects = adapter.getTemplates();
        ArrayList<BannerBean> banners = adapter.getBanners();
        // Both lists are written even when empty. The login flag is saved so a restore can detect
        // a login change.
        outState.putParcelableArrayList(KEY_SAVE_PROJECT, projects);
        outState.putParcelableArrayList(KEY_SAVE_BANNER, banners);
        if (adapter != null) {
            outState.putBoolean(KEY_SAVE_LOGIN, adapter.isAvailable());
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing unbinder after unbinding keeps a second call from reaching the binding's
        // "already cleared" exception.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    private void initRecyclerView(View rootView, Bundle savedInstanceState) {
        // The adapter starts in the logged-in mode when the presenter reports that no login is
        // needed.
        boolean isAuth = !presenter.needLogin();
        adapter = new ProjectTemplateLoveAdapter(getContext(), isAuth);
        adapter.setTemplateActionListener(new ProjectTemplateLoveAdapter.OnTemplateActionListener() {
            @Override
            public void onSaleClick(ProjectTemplateBean projectTemplateBean) {
                PageRouter.openProject(getContext(), projectTemplateBean.uuid, "sale");
            }

            @Override
            public void onTemplateClick(String projectId) {
                PageRouter.openProject(getContext(), projectId, "life");
            }

            @Override
            public void onLoveClick(String projectId) {
                PageRouter.openProject(getContext(), projectId, "love");
            }


            @Override
            public void onActionBannerClick(BannerBean bannerBean) {
                if (!TextUtils.isEmpty(bannerBean.projectUuid)) {
                    PageRouter.openProject(getContext(), bannerBean.projectUuid, bannerBean.projectTemplate);
                } else if (!TextUtils.isEmpty(bannerBean.url)) {
                    PageRouter.openWebUrl(getContext(), bannerBean.url);
                }
            }

            @Override
            public void onDreamClick(String projectId) {
                PageRouter.openProject(getContext(), projectId, "dream");
            }

            @Override
            public void onLoginClick() {
                // Login is started through Passport. The list reloads only when updateLoginState
                // later reports a logged-in user.
                Passport.instance.toLogin(getContext(), null);
            }
        });
        jp.wasabeef.recyclerview.adapters.AnimationAdapter adapter1 = new jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter(adapter);
        adapter1.setDuration(500);
        mQscSwapRecyclerView.setAdapter(adapter1);
        mQscSwapRecyclerView.setOnRefreshListener(this);
        mQscSwapRecyclerView.setOnLoadMoreListener(this);
    }

    public void reload() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Banners are always requested here and insurance never is; showInsuranceSummary ignores
        // any result.
        presenter.loadBanners();
        presenter.loadTemplates("refresh");
    }

    @Override
    public void onLoadMore() {
        presenter.loadTemplates("loadMore");
    }

    @Override
    public void netErrorReload() {
        onRefresh();
    }

    @Override
    public void showLoadState(String state) {
        // The view field is null after onDestroyView, so a load result that arrives later skips
        // the indicator.
        if (mQscSwapRecyclerView != null) {
            mQscSwapRecyclerView.finishLoading();
        }
    }


    @Override
    public void showTemplates(List<ProjectTemplateBean> projects, String state) {
        // Only "refresh" clears before adding; "loadMore" appends.
        if ("refresh".equals(state)) {
            adapter.clear();
        }
        adapter.addAll(projects);
    }

    @Override
    public void showBanners(List<BannerBean> banners) {
        adapter.setBanners(banners);
    }

    @Override
    public void showInsuranceSummary(InsuranceSummaryBean insuranceSummary) {
        //do nothing
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner auto play runs only between onResume and onPause.
        adapter.setBannerAutoPlay(true);
    }

    @Override
    public void onPause() {
        adapter.setBannerAutoPlay(false);
        super.onPause();
    }

    @Override
    public void updateLoginState(boolean isAuth) {
        // Logging in enables the adapter and reloads it; logging out only disables the adapter and
        // leaves the current rows in place.
        if (isAuth) {
            adapter.setAvailable(true);
            reload();
        } else {
            adapter.setAvailable(false);
        }
    }

    @Override
    public void onDestroy() {
        // The presenter lives as long as the fragment instance, not its view, so it is released
        // here.
        presenter.onDestroy();
        super.onDestroy();
    }
}
