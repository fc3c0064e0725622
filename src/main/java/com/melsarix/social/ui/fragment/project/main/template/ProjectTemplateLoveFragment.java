/*
 * Shows a refreshable, pageable list of project templates plus a banner strip for the category
 * passed in the "template" argument. The fragment is the presenter's view: onRefresh and
 * onLoadMore ask the presenter for data, and the presenter answers through showBanners,
 * showProjects and showError, which feed the adapter. Whether the adapter is enabled follows the
 * login state. Saved state holds the loaded lists and that enabled flag, so recreation can restore
 * without a new fetch unless the login state has changed. Banner autoplay is on only between
 * onResume and onPause.
 */
package com.melsarix.social.ui.fragment.project.main.template;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.melsarix.passport.Passport;
import com.melsarix.social.R;
import com.melsarix.social.bean.BannerBean;
import com.melsarix.social.bean.InsuranceSummaryBean;
import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.interaction.project.insurance.InsurancePresenter;
import com.melsarix.social.interaction.project.template.TemplateListPresenter;
import com.melsarix.social.interaction.project.template.TemplateView;
import com.melsarix.social.ui.adapter.project.ProjectTemplateLoveAdapter;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.UriRouter;

import java.util.ArrayList;
import java.util.List;

public class ProjectTemplateLoveFragment extends BaseFragment
        implements OnLoadMoreListener,
        OnRefreshListener, TemplateView {

    private static final String TAG = "ProjectTemplateLoveFragment";

    /**
     * Category key read from the arguments in onCreate and handed to the presenter, which loads
     * only that category.
     */
    private String template;
    private boolean loaded;

    private InsurancePresenter presenter;
    private ProjectTemplateLoveAdapter adapter;

    @Bind(R.id.qsc_swap_recycler_view)
    QSCSwapRecyclerView mQscSwapRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments Bundle must be present, since it is read without a check. Its "template"
        // string becomes the presenter's category before any load is requested.
        template = getArguments().getString("template");
        presenter = new TemplateListPresenter(getContext(), this);
        presenter.setCategory(template);

        loaded = false;
    }

    /**
     * Stores the loaded templates under "project", the banners under "banner" and the adapter's
     * enabled flag under "login". onActivityCreated reads these keys back by the same names.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ArrayList<ProjectTemplateBean> templates = adapter.getTemplates();
        ArrayList<BannerBean> banners = adapter.getBanners();
        outState.putParcelableArrayList("project", templates);
        outState.putParcelableArrayList("banner", banners);
        if (adapter != null) {
            outState.putBoolean("login", adapter.isAvailable());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_common_qsc_recyclerview, container, false);
        ButterKnife.bind(this, view);

        initRecyclerView(view, savedInstanceState);

        return view;
    }

    private void initRecyclerView(View view, Bundle savedInstanceState) {
        // The adapter starts enabled only when the presenter reports that no login is needed;
        // setLoggedIn changes this later.
        boolean isEnable = !presenter.needLogin();

        adapter = new ProjectTemplateLoveAdapter(getContext(), isEnable);
        adapter.setTemplateActionListener(new ProjectTemplateLoveAdapter.OnTemplateActionListener() {
            @Override
            public void onSaleClick(ProjectTemplateBean data) {
                UriRouter.openProjectDetail(getContext(), data.uuid, "sale");
            }

            @Override
            public void onDreamClick(String uuid) {
                UriRouter.openProjectDetail(getContext(), uuid, "dream");
            }

            @Override
            public void onLoveClick(String uuid) {
                UriRouter.openProjectDetail(getContext(), uuid, "love");
            }

            @Override
            public void onTemplateClick(String uuid) {
                UriRouter.openProjectDetail(getContext(), uuid, "life");
            }

            @Override
            public void onActionBannerClick(BannerBean bannerBean) {
                // A banner with a project uuid opens that project, using the banner's own
                // template. Otherwise it opens its url as a web page. If both are empty, the click
                // does nothing.
                if (!TextUtils.isEmpty(bannerBean.projectUuid))
                    UriRouter.openProjectDetail(getContext(), bannerBean.projectUuid, bannerBean.projectTemplate);
                else if (!TextUtils.isEmpty(bannerBean.url))
                    UriRouter.openWebPage(getContext(), bannerBean.url);
            }

            @Override
            public void onLoginClick() {
                Passport.instance.toLogin(getContext(), null);
            }
        });
        // The recycler view gets the animation wrapper, but the plain adapter stays in the field,
        // so every data call goes to it and not to the wrapper.
        jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter animationAdapter = new jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter(adapter);
        animationAdapter.setDuration(500);
        mQscSwapRecyclerView.setAdapter(animationAdapter);
        // The fragment listens for both gestures, which arrive as onRefresh and onLoadMore.
        mQscSwapRecyclerView.setOnRefreshListener(this);
        mQscSwapRecyclerView.setOnLoadMoreListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity();

        // With no saved state this is a first start, so data is fetched.
        if (savedInstanceState == null)
            refreshData();
        else {
            // The XOR is true only when the saved login flag differs from the adapter's current
            // enabled flag. For example, saved false but now enabled means the user logged in
            // while away, so the saved lists are stale and are fetched again; otherwise the saved
            // lists are put back without a request.
            if (savedInstanceState.containsKey("login") &&
                    savedInstanceState.getBoolean("login") ^ adapter.isAvailable()) {
                refreshData();
            } else {
                ArrayList<ProjectTemplateBean> project = savedInstanceState.getParcelableArrayList("project");
                ArrayList<BannerBean> banner = savedInstanceState.getParcelableArrayList("banner");
                adapter.setBanners(banner);
                adapter.addAll(project);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Autoplay runs only while the fragment is resumed; onPause turns it off before the
        // superclass pauses.
        adapter.setBannerAutoPlay(true);
    }

    @Override
    public void onPause() {
        adapter.setBannerAutoPlay(false);

        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the presenter before the fragment is torn down so that no results are delivered
        // to it afterwards.
        presenter.release();

        super.onDestroy();
    }

    @Override
    public void setLoggedIn(boolean isLoggedIn) {
        // Logging in enables the adapter and reloads, because content depends on login. Logging
        // out only disables the adapter and keeps the items already shown.
        if (isLoggedIn) {
            adapter.setAvailable(true);
            refreshData();
        } else
            adapter.setAvailable(false);
    }

    @Override
    public void onLoadMore() {
        // The "loadMore" tag comes back as the method argument of showProjects, where it makes the
        // new page append.
        presenter.loadProjects("loadMore");
    }

    @Override
    public void onRefresh() {
        // Banners and projects are requested separately; each result arrives through its own show
        // callback, in whatever order the presenter delivers them.
        presenter.loadBanners();

        presenter.loadProjects("refresh");
    }

    @Override
    public void netErrorReload() {
        // A retry repeats the whole refresh, banners included.
        onRefresh();
    }

    public void refreshData() {
        onRefresh();
    }

    @Override
    public void showError(String error) {
        if (mQscSwapRecyclerView == null) {
            return;
        }
        mQscSwapRecyclerView.stopLoading();
    }

    @Override
    public void showBanners(List<BannerBean> bannerBeanList) {
        adapter.setBanners(bannerBeanList);
    }

    @Override
    public void showProjects(List<ProjectTemplateBean> projectTemplateBeanList, String method) {
        // Only a "refresh" result replaces the list; every other method, such as "loadMore",
        // appends to it.
        if ("refresh".equals(method)) {
            adapter.clear();
        }
        adapter.addAll(projectTemplateBeanList);
    }

    @Override
    public void showInsuranceSummary(InsuranceSummaryBean insurance) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound recycler view field through the generated binder, so the view must not
        // be used after this.
        ButterKnife.unbind(this);
    }
}
