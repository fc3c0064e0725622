/*
 * Shows the projects for one template category in a swipe-to-refresh recycler list, with an
 * optional banner row and an optional insurance summary above them. The template argument goes to
 * an InsurancePresenter, which calls back through showBanners, showInsuranceSummary, showProjects
 * and showError. Lists are saved and restored from the adapter as on the tag screen, but banners
 * and insurance are optional there. On the "recommend" template with the guide enabled, the list
 * scrolls as each header arrives, a ProjectBaseBean(1) is posted after projects load, and a
 * ProjectBaseBean with value 3 anchors a guide on the first tag view.
 */
package com.melsarix.social.ui.fragment.project.main.template;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.blog.www.guideview.GuideBuilder;
import com.melsarix.social.R;
import com.melsarix.social.bean.BannerBean;
import com.melsarix.social.bean.InsuranceSummaryBean;
import com.melsarix.social.bean.project.ProjectBaseBean;
import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.bean.tag.TagBean;
import com.melsarix.social.interaction.project.insurance.InsurancePresenter;
import com.melsarix.social.interaction.project.insurance.InsurancePresenterImpl;
import com.melsarix.social.interaction.project.insurance.InsuranceView;
import com.melsarix.social.ui.activity.tag.TagProjectActivity;
import com.melsarix.social.ui.adapter.project.ProjectTemplateAdapter;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.guide.ArrowGuideComponent;
import com.melsarix.social.util.guide.GuideHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;

public class ProjectTemplateFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener,
        InsuranceView {
    private static final String TAG = "ProjectTemplateFragment";

    @Bind(R.id.qsc_swap_recycler_view)
    QSCSwapRecyclerView mQscSwapRecyclerView;

    private ProjectTemplateAdapter adapter;

    private InsurancePresenter presenter;
    /**
     * The category key sent to the presenter; it is also checked against the saved state on
     * restore, and "recommend" turns on the guide behaviour.
     */
    String template;
    /**
     * loadBanner and loadInsurance default to true when the argument is missing; when false, that
     * header is neither requested on refresh nor restored.
     */
    boolean loadBanner;
    boolean loadInsurance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null; the template may still be absent, which makes every
        // saved-state restore fall back to loading.
        template = getArguments().getString("template");
        loadBanner = getArguments().getBoolean("loadBanner", true);
        loadInsurance = getArguments().getBoolean("loadInsurance", true);
        presenter = new InsurancePresenterImpl(getContext(), this);
        presenter.setCategory(template);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        ArrayList<ProjectTemplateBean> projects = adapter.getProjects();
        ArrayList<BannerBean> banners = adapter.getBanners();
        InsuranceSummaryBean insurance = adapter.getInsurance();
        // Only non-empty lists and a non-null summary are written, so a restore reads null for
        // anything left out; the template is always written, because the restore compares against
        // it.
        if (projects != null && !projects.isEmpty()) {
            outState.putParcelableArrayList("project", projects);
        }
        if (banners != null && !banners.isEmpty()) {
            outState.putParcelableArrayList("banner", banners);
        }
        if (insurance != null) {
            outState.putParcelable("insurance", insurance);
        }
        outState.putString("template", template);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_common_qsc_recyclerview, container, false);
        ButterKnife.bind(this, rootView);
        initRecycler(rootView);

        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    /**
     * 初始化recycler View
     */
    private void initRecycler(View rootView) {
        // Sets up the adapter, its click routing and the refresh and load-more listeners, as on
        // the tag screen, except for insurance and tag clicks.
        adapter = new ProjectTemplateAdapter(getContext());
        adapter.setOnItemActionListener(new ProjectTemplateAdapter.OnItemActionListener() {
            @Override
            public void onProjectClick(ProjectTemplateBean project) {
                UriRouter.openProjectDetail(getContext(), project.uuid, "sale");
            }

            @Override
            public void onDreamClick(String template) {
                UriRouter.openProjectDetail(getContext(), template, "dream");
            }

            @Override
            public void onLoveClick(String name) {
                UriRouter.openProjectDetail(getContext(), name, "love");
            }

            @Override
            public void onLifeClick(String uuid) {
                UriRouter.openProjectDetail(getContext(), uuid, "life");
            }

            @Override
            public void onActionBannerClick(BannerBean banner) {
                if (!TextUtils.isEmpty(banner.projectUuid)) {
                    UriRouter.openProjectDetail(getContext(), banner.projectUuid, banner.projectTemplate);
                } else if (!TextUtils.isEmpty(banner.url)) {
                    UriRouter.openWebPage(getContext(), banner.url);
                }
            }

            @Override
            public void onInsuranceClick(String url) {
                // Any exception from parsing the url or from showImage is printed and otherwise
                // ignored, so the click then does nothing.
                try {
                    Uri uri = Uri.parse(url);
                    showImage(uri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTagClick(TagBean tagBean) {
                // A tag click opens TagProjectActivity and passes the whole TagBean under
                // "tag_bean"; context is a field from BaseFragment.
                Bundle bundle = new Bundle();
                bundle.putSerializable("tag_bean", tagBean);
                UriRouter.startActivity(context, TagProjectActivity.class, bundle);
            }
        });
        AlphaInAnimationAdapter animatorAdapter = new AlphaInAnimationAdapter(adapter);
        animatorAdapter.setDuration(500);
        mQscSwapRecyclerView.setAdapter(animatorAdapter);
        mQscSwapRecyclerView.setOnLoadMoreListener(this);
        mQscSwapRecyclerView.setOnRefreshListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // activity is a field from BaseFragment and is set before any load starts.
        getActivity();
        if (savedInstanceState == null) {
            loadData();
        } else {
            ArrayList<ProjectTemplateBean> projects = savedInstanceState.getParcelableArrayList("project");
            ArrayList<BannerBean> banners = savedInstanceState.getParcelableArrayList("banner");
            InsuranceSummaryBean insurance = savedInstanceState.getParcelable("insurance");
            String template = savedInstanceState.getString("template");
            // Restoring needs non-empty projects and the same template. Banners and insurance are
            // then put back only if they were saved and are still enabled, so a missing header
            // does not force a reload.
            if (projects != null && !projects.isEmpty()
                    && !TextUtils.isEmpty(template)
                    && template.equals(this.template)) {
                if (banners != null && !banners.isEmpty() && loadBanner) {
                    adapter.setBanners(banners);
                }
                adapter.addAll(projects);
                if (insurance != null && loadInsurance) {
                    adapter.setInsurance(insurance);
                }
                // Scrolls back to the top after a restore.
                mQscSwapRecyclerView.getCustomRecyclerView().scrollToPosition(0);
            } else {
                loadData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner autoplay runs only while the fragment is resumed.
        adapter.setBannerAutoPlay(true);
    }

    @Override
    public void onPause() {
        adapter.setBannerAutoPlay(false);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the presenter and removes the EventBus registration made in onCreateView.
        presenter.release();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        // Load-more requests only the next page of projects; the headers are not reloaded.
        presenter.loadProjects("loadMore");
    }

    @Override
    public void onRefresh() {
        // Each header is requested only when it is enabled; projects always reload with "refresh".
        scrollIndex = 0;
        if (loadBanner) {
            presenter.loadBanners();
        }
        if (loadInsurance) {
            presenter.loadInsuranceSummary();
        }
        presenter.loadProjects("refresh");
    }

    @Override
    public void netErrorReload() {
        onRefresh();
    }

    public void loadData() {
        onRefresh();
    }

    @Override
    public void showError(String err) {
        // Only the loading indicator is stopped; the error text is not shown.
        if (mQscSwapRecyclerView == null) {
            return;
        }
        mQscSwapRecyclerView.stopLoading();
    }

    @Override
    public void showBanners(List<BannerBean> banners) {
        // The scroll to the top happens even when banners are disabled; a null or empty list
        // returns before the guide scroll step.
        if (loadBanner) {
            adapter.setBanners(banners);
        }
        if (mQscSwapRecyclerView == null) {
            return;
        }
        mQscSwapRecyclerView.getCustomRecyclerView().scrollToPosition(0);
        if (banners == null || banners.isEmpty()) {
            return;
        }
        scrollToRecommend();
    }

    @Override
    public void showInsuranceSummary(InsuranceSummaryBean insurance) {
        // The summary is passed to the adapter even when null; only a non-null one moves the guide
        // scroll on.
        adapter.setInsurance(insurance);
        if (insurance == null) {
            return;
        }
        scrollToRecommend();
    }

    /**
     * Counts the header callbacks that moved the guide scroll on. It is reset on each refresh, and
     * each call scrolls one row further.
     */
    private int scrollIndex = 0;

    private synchronized void scrollToRecommend() {
        // Acts only on "recommend" with the guide enabled. For example, banners arriving first
        // scroll to position 1, and the insurance summary then scrolls to 2.
        if (GuideHelper.isGuideShown() && "recommend".equals(template)) {
            scrollIndex++;
            mQscSwapRecyclerView.getCustomRecyclerView().scrollToPosition(scrollIndex);
        }
    }

    @Override
    public void showProjects(List<ProjectTemplateBean> projects, String action) {
        if ("refresh".equals(action)) {
            adapter.clear();
        }
        adapter.addAll(projects);

        // Needs more than two projects in this page, and the check uses the page just received,
        // not the adapter total.
        if (GuideHelper.isGuideShown() && "recommend".equals(template) && projects.size() > 2) {

            // Posted so that the scroll runs after the new items are added. The target skips one
            // row for each header present; with banners and insurance both present it is position
            // 2.
            mQscSwapRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    ArrayList<BannerBean> banners = adapter.getBanners();
                    InsuranceSummaryBean insurance = adapter.getInsurance();
                    int position = 0;
                    if (banners != null && !banners.isEmpty()) {
                        position++;
                    }
                    if (insurance != null) {
                        position++;
                    }
                    mQscSwapRecyclerView.getCustomRecyclerView().scrollToPosition(position);
                    // Posted after the scroll; this fragment itself acts only on value 3.
                    EventBus.getDefault().post(new ProjectBaseBean(1));
                }
            });

        }
    }

    /**
     * EventBus calls this on the main thread for each posted ProjectBaseBean; only value 3 on the
     * "recommend" template does anything.
     */
    public void onEventMainThread(ProjectBaseBean projectBaseBean) {
        if (projectBaseBean.value == 3) {
            if (!"recommend".equals(template)) {
                return;
            }
            // Posted so that the recycler's layout is current. The handler quietly does nothing if
            // the row, its rv_tags list, the first tag view or the activity is missing, because
            // findViewByPosition returns null for rows not laid out.
            mQscSwapRecyclerView.getCustomRecyclerView().post(new Runnable() {
                @Override
                public void run() {
                    ArrayList<BannerBean> banners = adapter.getBanners();
                    InsuranceSummaryBean insurance = adapter.getInsurance();
                    int position = 0;
                    if (banners != null && !banners.isEmpty()) {
                        position++;
                    }
                    if (insurance != null) {
                        position++;
                    }
                    // The same header-skipping position as in showProjects, so it targets the row
                    // that should contain the tag list.
                    View headView = mQscSwapRecyclerView.getCustomRecyclerView().getLayoutManager().findViewByPosition(position);
                    if (headView == null) {
                        return;
                    }

                    //得到第一个标签view
                    RecyclerView rv_tags = (RecyclerView) headView.findViewById(R.id.rv_tags);
                    if (rv_tags == null) {
                        return;
                    }
                    View firstTagView = rv_tags.getLayoutManager().findViewByPosition(0);

                    if (firstTagView == null) {
                        return;
                    }
                    if (getActivity() == null) {
                        return;
                    }
                    // The guide is anchored on the first tag view; the second method of the
                    // GuideBuilder.OnVisibilityChangedListener callback scrolls the list back to
                    // the top, and the first does nothing.
                    GuideHelper.showGuide(firstTagView, getActivity(), new ArrowGuideComponent(), new GuideBuilder.OnVisibilityChangedListener() {
                        @Override
                        public void onShown() {

                        }

                        @Override
                        public void onDismiss() {
                            mQscSwapRecyclerView.getCustomRecyclerView().scrollToPosition(0);
                        }
                    });

                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
