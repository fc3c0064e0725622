/*
 * Shows the project templates for one tag, optionally topped by banners, in a swipe-refresh list
 * that also loads more pages. onCreate reads tag_id and hide_banner and gives the tag to a new
 * presenter, and onCreateView binds the view and builds the adapter. onActivityCreated either
 * starts a fresh load or restores the lists that onSaveInstanceState stored. The presenter answers
 * through showTemplates, showBanners and showLoadState. Adapter click callbacks go to PageRouter
 * or back to the presenter, and banner auto-play is switched on in onResume and off in onPause.
 */
package com.melsarix.social.ui.fragment.project.main.tag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.melsarix.social.R;
import com.melsarix.social.bean.BannerBean;
import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.bean.tag.TagBean;
import com.melsarix.social.interaction.tag.TagProjectPresenter;
import com.melsarix.social.interaction.tag.TagProjectPresenterImpl;
import com.melsarix.social.interaction.tag.TagProjectView;
import com.melsarix.social.ui.adapter.project.ProjectTemplateAdapter;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.PageRouter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ProjectTagFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnLoadMoreListener, OnRefreshListener, TagProjectView {
    @BindView(R.id.qsc_swap_recycler_view)
    QSCSwapRecyclerView mQscSwapRecyclerView;
    private int tagId;
    private ProjectTemplateAdapter adapter;
    private TagProjectPresenter presenter;
    /**
     * When true, onRefresh skips the banner request; the value is false if the argument is
     * missing, and newInstance always sets it true.
     */
    private boolean hideBanner = false;

    /**
     * Public entry point so other code can trigger the same reload as a swipe-down.
     */
    public void refreshData() {
        onRefresh();
    }

    @Override
    public void showTemplates(List<ProjectTemplateBean> projectTemplateBeen, String state) {
        // "refresh" replaces the template rows; "loadMore" and any other state append them.
        if ("refresh".equals(state)) {
            adapter.clear();
        }
        adapter.addAll(projectTemplateBeen);
    }

    @Override
    public void showBanners(List<BannerBean> bannerBeen) {
        adapter.setBanners(bannerBeen);
        // Returns the list to position 0 after the banners are replaced.
        mQscSwapRecyclerView.getCustomRecyclerView().scrollToPosition(0);
    }

    @Override
    public void netErrorReload() {
        onRefresh();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity();

        // No saved state means a fresh creation, so data is fetched from the presenter.
        if (savedInstanceState == null) {
            refreshData();
        } else {
            ArrayList<ProjectTemplateBean> templateBeen = savedInstanceState.getParcelableArrayList("project");
            ArrayList<BannerBean> bannerBeen = savedInstanceState.getParcelableArrayList("banner");
            int tag = savedInstanceState.getInt("tag_id");
            // Saved lists are reused only when both are non-empty and the saved tag matches the
            // current one; saved tag 3 with argument tag 5 forces a refresh.
            if (templateBeen == null || templateBeen.isEmpty() || bannerBeen == null || bannerBeen.isEmpty() || tag != tagId) {
                refreshData();
            } else {
                // Restores directly into the adapter without a presenter call, with banners first
                // and then templates, and scrolls to the top like showBanners does.
                adapter.setBanners(bannerBeen);
                adapter.addAll(templateBeen);
                mQscSwapRecyclerView.getCustomRecyclerView().scrollToPosition(0);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bundle.getInt yields 0 when tag_id is absent.
        tagId = getArguments().getInt("tag_id");
        hideBanner = getArguments().getBoolean("hide_banner", false);

        presenter = new TagProjectPresenterImpl(getContext(), this);
        // The presenter keeps the tag id, so later load calls pass only the state.
        presenter.setTagId(tagId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_common_qsc_recyclerview, container, false);
        ButterKnife.bind(this, view);
        // The adapter is built here, after binding, and onActivityCreated runs later, so restoring
        // can rely on it.
        initAdapter(view);
        return view;
    }


    @Override
    public void onDestroy() {
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onLoadMore() {
        presenter.loadTemplates("loadMore");
    }

    @Override
    public void onPause() {
        // Banner auto-play is stopped while the fragment is not in the foreground, and onResume
        // turns it back on.
        adapter.setBannerAutoPlay(false);
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // Banners are requested only when not hidden, while templates always reload with state
        // "refresh".
        if (!hideBanner) {
            presenter.loadBanners();
        }
        presenter.loadTemplates("refresh");
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.setBannerAutoPlay(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the adapter's current lists together with the tag id so onActivityCreated can tell
        // whether they still belong to this tag.
        ArrayList<ProjectTemplateBean> projectTemplateBeen = adapter.getProjects();
        ArrayList<BannerBean> bannerBeen = adapter.getBanners();
        outState.putParcelableArrayList("project", projectTemplateBeen);
        outState.putParcelableArrayList("banner", bannerBeen);
        outState.putInt("tag_id", tagId);
    }

    public static ProjectTagFragment newInstance(TagBean tagBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("tag_id", tagBean.id);
        // Fragments built this way never request banners in onRefresh.
        bundle.putBoolean("hide_banner", true);
        ProjectTagFragment fragment = new ProjectTagFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initAdapter(View view) {
        adapter = new ProjectTemplateAdapter(getContext());
        adapter.setOnItemActionListener(new ProjectTemplateAdapter.OnItemActionListener() {

            @Override
            public void onInsuranceClick(String url) {

            }

            @Override
            public void onActionBannerClick(BannerBean bannerBean) {
                // A project uuid takes precedence over a url, and the click does nothing if both
                // are empty.
                if (!TextUtils.isEmpty(bannerBean.projectUuid)) {
                    PageRouter.openPageInNewTask(getContext(), bannerBean.projectUuid, bannerBean.projectTemplate);
                } else if (!TextUtils.isEmpty(bannerBean.url)) {
                    PageRouter.openUriString(getContext(), bannerBean.url);
                }
            }

            @Override
            public void onLifeClick(String uuid) {
                // The life, love, dream and project callbacks open the given id in a new task
                // under the page types "life", "love", "dream" and "sale".
                PageRouter.openPageInNewTask(getContext(), uuid, "life");
            }

            @Override
            public void onLoveClick(String uuid) {
                PageRouter.openPageInNewTask(getContext(), uuid, "love");
            }

            @Override
            public void onDreamClick(String templateId) {
                PageRouter.openPageInNewTask(getContext(), templateId, "dream");
            }

            @Override
            public void onProjectClick(ProjectTemplateBean projectTemplateBean) {
                PageRouter.openPageInNewTask(getContext(), projectTemplateBean.uuid, "sale");
            }

            @Override
            public void onTagClick(TagBean tagBean) {
                // Tag clicks go back to the presenter instead of to PageRouter.
                presenter.openTagProject(tagBean);
            }
        });
        // The fade-in wrapper is what the recycler view receives, while data calls keep going to
        // the inner adapter; items fade in over 500 ms.
        jp.wasabeef.recyclerview.adapters.AnimationAdapter swapRecyclerViewAnimationAdapter = new jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter(adapter);
        swapRecyclerViewAnimationAdapter.setDuration(500);
        mQscSwapRecyclerView.setAdapter(swapRecyclerViewAnimationAdapter);
        mQscSwapRecyclerView.setOnLoadMoreListener(this);
        mQscSwapRecyclerView.setOnRefreshListener(this);
    }

    @Override
    public void showLoadState(String state) {
        // The state is ignored, so any finished load stops the indicator.
        mQscSwapRecyclerView.stopLoading();
    }
}
