/*
 * Shows one template category as a swipe-to-refresh, load-more list whose adapter can also hold a
 * banner row and an insurance summary row, each switched on by fragment arguments. Refresh and
 * load-more ask the insurance presenter for data. The presenter answers through the InsuranceView
 * callbacks, which fill the adapter, and the state string given to loadTemplates comes back to
 * decide whether the list is cleared first. Adapter contents are saved to the instance state
 * bundle and reused on recreation, with a full reload when they cannot be reused. For the
 * recommend template, while GuideHelper.isGuideShown() is true, the list steps past the banner and
 * insurance rows, and an EventBus ProjectCode event places a guide arrow on the first tag.
 */
package com.melsarix.social.ui.fragment.project.main.template;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.blog.www.guideview.GuideBuilder;
import com.melsarix.social.R;
import com.melsarix.social.bean.BannerBean;
import com.melsarix.social.bean.InsuranceSummaryBean;
import com.melsarix.social.bean.project.ProjectCode;
import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.bean.tag.TagBean;
import com.melsarix.social.interaction.insurance.InsurancePresenter;
import com.melsarix.social.interaction.insurance.InsurancePresenterImpl;
import com.melsarix.social.interaction.insurance.InsuranceView;
import com.melsarix.social.ui.activity.tag.TagProjectActivity;
import com.melsarix.social.ui.adapter.project.ProjectTemplateAdapter;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.guide.ArrowGuideComponent;
import com.melsarix.social.util.guide.GuideHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能单一化，支持banner、保险展示，模版显示
 */
public class ProjectTemplateFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnLoadMoreListener, OnRefreshListener, InsuranceView {


    /**
     * Written by ProjectTemplateFragment_ViewBinding during ButterKnife.bind in onCreateView. It
     * is package-private so that binding class can assign it.
     */
    @BindView(R.id.qsc_swap_recycler_view)
    QSCSwapRecyclerView mQscSwapRecyclerView;

    /**
     * The category key from the arguments. It is handed to the presenter, saved with the state,
     * and compared with "recommend" to enable the guide steps.
     */
    String template;
    /**
     * Both flags default to true when the argument is missing. They gate the load requests and the
     * restoring of saved banner and insurance rows.
     */
    boolean loadBanner;
    boolean loadInsurance;

    private InsurancePresenter presenter;
    private ProjectTemplateAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be given an arguments bundle. A missing "template" key leaves template
        // null, which never equals "recommend".
        template = getArguments().getString("template");
        loadBanner = getArguments().getBoolean("loadBanner", true);
        loadInsurance = getArguments().getBoolean("loadInsurance", true);
        // The presenter is created once per fragment instance and survives view recreation; it is
        // released only in onDestroy.
        presenter = new InsurancePresenterImpl(getContext(), this);
        presenter.setCategory(template);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.layout_common_qsc_recyclerview, container, false);
        ButterKnife.bind(this, rootView);
        // This must run after bind, because it uses the bound recycler view and creates the
        // adapter that onActivityCreated and the presenter callbacks rely on.
        initRecyclerView(rootView);
        // Registration here is paired with unregister in onDestroyView, so a recreated view
        // registers the instance once.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity();

        // A fresh start always loads from the presenter; a recreated fragment first tries to reuse
        // the saved adapter contents.
        if (savedInstanceState == null) {
            reload();
        } else {
            ArrayList<ProjectTemplateBean> projects = savedInstanceState.getParcelableArrayList(KEY_SAVE_PROJECT);
            ArrayList<BannerBean> banners = savedInstanceState.getParcelableArrayList(KEY_SAVE_BANNER);
            InsuranceSummaryBean insurance = savedInstanceState.getParcelable(KEY_SAVE_INSURANCE);
            String template = savedInstanceState.getString("template");
            // Saved rows are reused only when a template list was saved and the saved template
            // equals the current argument. An empty list is never saved, so it reads back as null.
            // For example, saved "recommend" with current "recommend" restores the rows, while
            // saved "love" with current "recommend" reloads.
            if (projects == null || projects.isEmpty() || TextUtils.isEmpty(template)) {
                reload();
            } else if (template.equals(this.template)) {
                // Banner and insurance rows are restored only while their flag is still set, so a
                // saved banner is dropped if loadBanner is now false.
                if (null != banners && !banners.isEmpty() && loadBanner) {
                    adapter.setBanners(banners);
                }
                adapter.addAll(projects);
                if (null != insurance && loadInsurance) {
                    adapter.setInsurance(insurance);
                }
                //当前滑到了顶部，展示状态为最上部
                mQscSwapRecyclerView.getCustomRecyclerView().scrollToPosition(0);
            } else {
                reload();
            }
        }
    }

    private static final String KEY_SAVE_PROJECT = "project";
    private static final String KEY_SAVE_BANNER = "banner";
    private static final String KEY_SAVE_INSURANCE = "insurance";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Empty lists and a null insurance are left out of the bundle, so they read back as null
        // on restore.
        ArrayList<ProjectTemplateBean> projects = adapter.getTemplates();
        ArrayList<BannerBean> banners = adapter.getBanners();
        InsuranceSummaryBean insurance = adapter.getInsurance();
        if (null != projects && !projects.isEmpty()) {
            outState.putParcelableArrayList(KEY_SAVE_PROJECT, projects);
        }
        if (null != banners && !banners.isEmpty()) {
            outState.putParcelableArrayList(KEY_SAVE_BANNER, banners);
        }
        if (null != insurance) {
            outState.putParcelable(KEY_SAVE_INSURANCE, insurance);
        }
        // The template is always stored, so the restore path can detect a fragment reused for a
        // different category.
        outState.putString("template", template);
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the registration in onCreateView, so each view lifetime
        // registers once.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    private void initRecyclerView(View rootView) {
        // A new adapter is built on every view creation. Rows from an earlier view come back only
        // through the restore path in onActivityCreated.
        adapter = new ProjectTemplateAdapter(getContext());
        // Clicks open projects with a fixed template name ("sale", "life", "love" or "dream");
        // banners carry their own template name.
        adapter.setTemplateActionListener(new ProjectTemplateAdapter.OnTemplateActionListener() {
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
            public void onSchemeClick(String schemeUri) {
                // A malformed scheme or any failure in intentToUri is printed and swallowed, so a
                // bad link has no visible effect.
                try {
                    Uri uri = Uri.parse(schemeUri);
                    intentToUri(uri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onActionBannerClick(BannerBean bannerBean) {
                // A banner's project uuid takes priority over its url; when both are empty the
                // click does nothing.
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
            public void onTagClick(TagBean tagBean) {
                Bundle bundle = new Bundle();
                // The tag reaches TagProjectActivity as a Serializable under the "tag_bean" key.
                bundle.putSerializable("tag_bean", tagBean);
                PageRouter.openActivity(mContext, TagProjectActivity.class, bundle);
            }
        });
        // The recycler view receives a 500 ms fade-in wrapper. This fragment keeps the inner
        // adapter for every data call.
        jp.wasabeef.recyclerview.adapters.AnimationAdapter adapter1 = new jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter(adapter);
        adapter1.setDuration(500);
        mQscSwapRecyclerView.setAdapter(adapter1);
        mQscSwapRecyclerView.setOnLoadMoreListener(this);
        mQscSwapRecyclerView.setOnRefreshListener(this);
    }

    public void reload() {
        onRefresh();
    }

    @Override
    public void onRefresh() {

        // Resetting the counter lets the banner and insurance results of this refresh count their
        // guide steps from the top again.
        scrollPosition = 0;
        if (loadBanner) {
            presenter.loadBanners();
        }
        if (loadInsurance) {
            presenter.loadInsuranceSummary();
        }
        // The "refresh" state comes back in showTemplates, where it makes the adapter clear before
        // adding.
        presenter.loadTemplates("refresh");
    }

    @Override
    public void onLoadMore() {
        // Results for "loadMore" are appended without clearing.
        presenter.loadTemplates("loadMore");
    }

    @Override
    public void netErrorReload() {
        onRefresh();
    }

    @Override
    public void showLoadState(String state) {
        // The state value is ignored; any load result just stops the refresh or load-more
        // indicator.
        mQscSwapRecyclerView.finishLoading();
    }

    @Override
    public void showTemplates(List<ProjectTemplateBean> projects, String state) {
        // Only a refresh replaces the list; any other state, such as "loadMore", appends.
        if ("refresh".equals(state)) {
            adapter.clear();
        }
        adapter.addAll(projects);

        // The guide step needs more than two templates. Posting the runnable defers the scroll
        // until the current UI work is done, after the new rows have been handed to the adapter.
        if (GuideHelper.isGuideShown() && "recommend".equals(template) && projects.size() > 2) {
            mQscSwapRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    ArrayList<BannerBean> bannerList = adapter.getBanners();
                    InsuranceSummaryBean insuranceSummary = adapter.getInsurance();
                    // The first template row comes after the optional banner row and insurance
                    // row. With both present it is position 2, with only banners it is 1, and with
                    // neither it is 0.
                    int initialPosition;
                    if (bannerList != null && !bannerList.isEmpty()) {
                        initialPosition = 1;
                    } else {
                        initialPosition = 0;
                    }
                    if (insuranceSummary != null) {
                        initialPosition += 1;
                    }
                    mQscSwapRecyclerView.getCustomRecyclerView().scrollToPosition(initialPosition);
                    // ProjectCode(1) is broadcast after the scroll; onEventMainThread in this
                    // class acts only on code 3.
                    EventBus.getDefault().post(new ProjectCode(1));
                }
            });
        }
    }

    @Override
    public void showBanners(List<BannerBean> banners) {
        // The banners are stored only when enabled, yet the list still jumps to the top, and a
        // non-empty result still takes one guide step.
        if (loadBanner) {
            adapter.setBanners(banners);
        }
        mQscSwapRecyclerView.getCustomRecyclerView().scrollToPosition(0);

        if (banners != null && !banners.isEmpty()) {
            scrollToRecommend();
        }
    }

    @Override
    public void showInsuranceSummary(InsuranceSummaryBean insuranceSummary) {

        // The adapter is updated even with null, before the early return that skips the guide
        // step.
        adapter.setInsurance(insuranceSummary);

        if (insuranceSummary == null) {
            //没有保险就不再加位置了
            return;
        }

        scrollToRecommend();
    }

    /**
     * Counts guide scroll steps; it is reset on each refresh, and every banner or insurance result
     * moves one row further down.
     */
    private int scrollPosition = 0;


    /**
     * 仅在推荐模板中，每次调用向下滚动一个位置
     */
    private synchronized void scrollToRecommend() {
        // After a refresh, a non-empty banner result and an insurance result scroll to 1 and then
        // 2, the first template row, whichever arrives first.
        if (GuideHelper.isGuideShown() && "recommend".equals(this.template)) {
            scrollPosition += 1;
            mQscSwapRecyclerView.getCustomRecyclerView().scrollToPosition(scrollPosition);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner auto play runs only while the fragment is resumed; onPause turns it off before
        // super.
        adapter.setBannerAutoPlay(true);
    }

    @Override
    public void onPause() {
        adapter.setBannerAutoPlay(false);
        super.onPause();
    }

    /**
     * 推荐模板中为第一个标签显示引导
     */
    public void onEventMainThread(ProjectCode code) {
        switch (code.code) {
            case 3:
                // Only the recommend template reacts to code 3.
                if (!"recommend".equals(template)) {
                    break;
                }
                // Posting to the recycler view runs the lookups after the current UI work.
                mQscSwapRecyclerView.getCustomRecyclerView().post(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<BannerBean> bannerList = adapter.getBanners();
                        InsuranceSummaryBean insuranceSummary = adapter.getInsurance();
                        // This is the first template row, counted the same way as in
                        // showTemplates.
                        int position = 0;
                        if (bannerList != null && !bannerList.isEmpty()) {
                            position += 1;
                        }
                        if (insuranceSummary != null) {
                            position += 1;
                        }
                        final View child = mQscSwapRecyclerView.getCustomRecyclerView()
                                .getLayoutManager().findViewByPosition(position);
                        // findViewByPosition returns null for rows not currently laid out. The
                        // guide is skipped when the first template row, its rv_tags list or that
                        // list's first tag is not on screen.
                        if (child == null) {
                            return;
                        }
                        final RecyclerView recyclerView = (RecyclerView) child.findViewById(R.id.rv_tags);
                        if (recyclerView == null) {
                            return;
                        }
                        final View inner = recyclerView.getLayoutManager().findViewByPosition(0);
                        if (inner == null) {
                            return;
                        }
                        // A detached fragment has no activity to host the guide.
                        if (null == getActivity()) {
                            return;
                        }
                        GuideHelper.showGuide(inner, getActivity(), new ArrowGuideComponent(), new GuideBuilder.OnVisibilityChangedListener() {
                            @Override
                            public void onShown() {

                            }

                            @Override
                            public void onDismiss() {
                                // Dismissing the guide returns the list to the top.
                                mQscSwapRecyclerView.getCustomRecyclerView().scrollToPosition(0);
                            }
                        });
                    }
                });
                break;
            default:
                break;
        }

    }
}
