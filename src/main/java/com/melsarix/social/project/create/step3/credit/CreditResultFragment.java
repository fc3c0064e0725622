/*
 * Shows a project's pre-review status and, once that status allows it, lets the user share the
 * project or open its detail page. The project uuid comes from the fragment arguments and is used
 * by status loading, the detail link and sharing. Status loads go through PreReviewModelImpl, and
 * a requesting flag allows only one in flight at a time. Share info is fetched through ApiClient,
 * a share dialog passes the chosen index to SharePresenter, and results come back through the
 * ShareCallback methods.
 */
package com.melsarix.social.project.create.step3.credit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.callback.LoadCallback;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.project.ProjectLoveNewBean;
import com.melsarix.social.bean.share.ShareBean;
import com.melsarix.social.common.PageIdMapper;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.project.detail.sale.NewShareDialogFragment;
import com.melsarix.social.project.love.bean.PreReviewInfoBean;
import com.melsarix.social.project.love.model.PreReviewModelImpl;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.service.share.ShareCallback;
import com.melsarix.social.service.share.SharePresenter;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.IntentUtils;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.ToastUtils;

import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import java.util.List;

import rx.schedulers.Schedulers;

public class CreditResultFragment extends BaseFragment implements ShareCallback {

    @BindView(R.id.tv_state_describe)
    public TextView tvStatus;
    @BindView(R.id.rl_btns)
    public ViewGroup tvBtns;

    // 分享
    private SharePresenter shareHelper;
    /**
     * Created in onCreate; loadPreReviewStatus uses it without a null check.
     */
    private PreReviewModelImpl preReviewPresenter;

    /**
     * Created in onCreate and given every share-info request from requestShareInfo; onDestroy is
     * the only place it is cleaned up.
     */
    private SubscriptionList subscriptions;
    private String projectUuid;
    /**
     * True while a status request is in flight. It is set before the call and reset in both
     * callbacks, so loads started in between are dropped, not queued.
     */
    private boolean requesting;

    /**
     * showProgress is true for visible loads (loadData, netErrorReload) and false for the silent
     * refresh in onResume. It decides whether the animation, error state and toast appear.
     * Example: if onResume fires while the loadData request is pending, requesting is true and
     * that call does nothing.
     */
    private void loadPreReviewStatus(final boolean showProgress) {
        if (!requesting) {
            if (showProgress) {
                showAnimation();
            }

            requesting = true;

            preReviewPresenter.fetchPreReviewInfo(projectUuid, new LoadCallback<PreReviewInfoBean>() {
                @Override
                public void onLoadSuccess(PreReviewInfoBean data) {
                    requesting = false;

                    if (showProgress) {
                        hideAnimation();
                    }
                    // Only status "2" shows the forward prompt with the buttons. "1", "3", "4",
                    // "5" and any unknown value all fall to the reviewing view with the buttons
                    // hidden. A null bean or null status counts as a failure, which stays silent
                    // on a background refresh.
                    if (null != data && data.getPreReviewStatus() != null) {
                        if ("1".equals(data.getPreReviewStatus())) {
                            showReviewingStatus();
                        } else if ("2".equals(data.getPreReviewStatus())) {
                            showCanForwardStatus();
                        } else if ("3".equals(data.getPreReviewStatus())) {
                            showReviewingStatus();
                        } else if ("4".equals(data.getPreReviewStatus())) {
                            showReviewingStatus();
                        } else if ("5".equals(data.getPreReviewStatus())) {
                            showReviewingStatus();
                        } else {
                            showReviewingStatus();
                        }
                    } else {
                        if (showProgress) {
                            ToastUtils.showCenteredShort("数据请求失败");
                        }
                    }
                }

                @Override
                public void onLoadFailed(int failedCode) {
                    requesting = false;
                    if (showProgress) {
                        // On a silent refresh, failures skip netError and the toast, so the
                        // current view stays as it is.
                        netError(failedCode);
                        ToastUtils.showCenteredShort("数据请求失败");
                    }
                }
            });
        }
    }

    /**
     * Sets no arguments. The caller must supply a bundle with "uuid" before onCreate, or onCreate
     * finishes the host Activity.
     */
    public static CreditResultFragment newInstance() {
        return new CreditResultFragment();
    }

    private void showCanForwardStatus() {
        // The bound views are null before binding and after unbind, and this runs from an
        // asynchronous callback, so it returns early instead of crashing.
        if (tvStatus == null || tvBtns == null) {
            return;
        }

        tvStatus.setText("点击下方【立即转发】按钮就可以筹款了");
        tvStatus.setVisibility(View.VISIBLE);

        tvBtns.setVisibility(View.VISIBLE);
    }

    /**
     * Mirrors showCanForwardStatus, but hides the button group while the project is under review.
     */
    private void showReviewingStatus() {
        if (tvStatus == null || tvBtns == null) {
            return;
        }

        tvStatus.setText("项目正在审核中，审核通过就可以转发筹款了");
        tvStatus.setVisibility(View.VISIBLE);

        tvBtns.setVisibility(View.GONE);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // 加载预审状态
        loadPreReviewStatus(true);
    }

    @Override
    public void netErrorReload() {
        loadPreReviewStatus(true);
    }

    @OnClick(R.id.iv_custom_phone)
    public void onClickCustomPhone(View view) {
        // Opens the in-app web page, passing the R.string.url_meiqia value as its "url" query
        // parameter.
        PageRouter.openUri(view.getContext(), ApiUrls.Pages.WEB.buildUpon().appendQueryParameter("url", AppContext.getContext().getString(R.string.url_meiqia)).build());
    }

    @OnClick(R.id.tv_phone)
    public void onClickPhone(View view) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:12345678"));
        Context mContext = view.getContext();
        // Starting an Activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK or Android
        // throws; an Activity context needs no flag.
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    @OnClick(R.id.btn_goto_project_detail)
    public void onClickProjectDetail(View view) {
        Uri uri = ApiUrls.Pages.PROJECT_DETAIL;
        // The uuid is added as the last path segment of PROJECT_DETAIL, e.g. uuid abc becomes a
        // final segment abc.
        uri = uri.buildUpon().appendPath(projectUuid).build();
        PageRouter.openUri(view.getContext(), uri);
    }

    public void onClickShare() {
        // The loading indicator is hidden again in both onError and the data callback.
        showLoading();
        requestShareInfo(new Subscriber<ProjectLoveNewBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                ToastUtils.showCenteredShort("获取分享信息出错，请检查您的网络");
            }

            @Override
            public void onNext(final ProjectLoveNewBean projectLoveNewBean) {
                hideLoading();
                // Sharing needs the project name for its title, so a missing bean, project or name
                // is reported like a network error.
                if (projectLoveNewBean == null || projectLoveNewBean.project == null || TextUtils.isEmpty(projectLoveNewBean.project.name)) {
                    ToastUtils.showCenteredShort("获取分享信息出错，请检查您的网络");
                } else {
                    NewShareDialogFragment newShareDialog = NewShareDialogFragment.newInstance();
                    newShareDialog.setOtherHidden(true);
                    newShareDialog.setShareClickListener(new NewShareDialogFragment.OnShareIndexListener() {

                        @Override
                        public void onClickIndex(int index) {
                            // projectLoveNewBean is final so this listener can reuse the fetched
                            // project; the tapped index is passed through unchanged as posi.
                            shareProject(index, projectLoveNewBean.project, projectUuid);
                        }
                    });
                    // Uses the child fragment manager, so the dialog is managed by this fragment
                    // rather than by its Activity.
                    newShareDialog.show(getChildFragmentManager(), "NewShareDialogFragment");
                }
            }
        });
    }

    @OnClick(R.id.btn_share_project)
    public void onClickShareProject(View view) {
        onClickShare();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            projectUuid = getArguments().getString("uuid");
        }
        // An empty or missing uuid asks the host Activity to finish, but the setup below still
        // runs.
        if (TextUtils.isEmpty(projectUuid)) {
            Context context = getContext();
            if (context != null && context instanceof Activity) {
                ((Activity) context).finish();
            }
        }

        subscriptions = new SubscriptionList();
        shareHelper = new SharePresenter(getContext(), this);
        preReviewPresenter = new PreReviewModelImpl();

        // Channel flag "1" in the arguments records a statistics event on every onCreate,
        // including when the fragment is re-created.
        if ("1".equals(IntentUtils.getChannelFlag(getArguments()))) {
            StatisticsManager.getInstance().onEvent("android_click_submit_successful_okzengxin");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_common_project_credit_result, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroy() {
        // The share requests added by requestShareInfo are held here; this cleanup runs before
        // super.onDestroy.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Refreshes the status silently each time the fragment resumes, e.g. after returning from the
     * detail page, and shows nothing if the refresh fails.
     */
    @Override
    public void onResume() {
        super.onResume();

        // 加载预审状态
        loadPreReviewStatus(false);
    }

    /**
     * SharePresenter reports share outcomes through these three methods; each hides the loading
     * indicator before showing its message.
     */
    @Override
    public void onShareCancel() {
        hideLoading();
        showMessage("分享取消");
    }

    @Override
    public void onShareFailed(String e) {
        hideLoading();
        showMessage("分享失败" + e);
    }

    @Override
    public void onShareSuccess() {
        hideLoading();
        showMessage("分享成功");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * posi is the index picked in the share dialog. It goes into the ShareBean and also into the
     * share URL built with the default page id.
     */
    public void shareProject(int posi, ProjectLoveNewBean.Project project, String uuid) {
        Bitmap bitmap = null;
        String shareIcon = getCoverUrl(project);
        // Without a cover URL, a default cover bitmap is decoded and attached; with one,
        // bean.bitmap stays null and the URL is used.
        if (TextUtils.isEmpty(shareIcon)) {
            bitmap = BitmapFactory.decodeResource(AppContext.getContext().getResources(), R.mipmap.ic_default_cover);
        }
        // An empty or null introduction falls back to a fixed description literal.
        String desc = TextUtils.isEmpty(project.introduction) ? "示例平台" : project.introduction;
        // project.name + "" always yields a String, which would read "null" for a null name;
        // onClickShare has already checked that the name is non-empty.
        ShareBean bean = new ShareBean(uuid, posi, project.name + "", desc, shareHelper.buildShareUrl(uuid, posi, PageIdMapper.PageIdConstants.defaultPageId), shareIcon, 0, "detail");
        bean.bitmap = bitmap;
        shareHelper.share(bean);
    }

    /**
     * Returns the first cover's image, or null when the project or its cover list is null or
     * empty. That image may itself be null, which shareProject treats as missing.
     */
    private String getCoverUrl(ProjectLoveNewBean.Project project) {
        String coverUrl = null;
        if (project != null) {
            List<CommonCoverBean> cover = project.cover;
            if (cover != null && !cover.isEmpty()) {
                coverUrl = project.cover.get(0).image;
            }
        }
        return coverUrl;
    }

    /**
     * The request is added to subscriptions so onDestroy can clean it up, and the caller's
     * subscriber gets the result.
     */
    private void requestShareInfo(Subscriber<ProjectLoveNewBean> subscriber) {
        subscriptions.add(
                ApiClient.getDefault().getMainService()
                        .getLoveProjectNew(projectUuid)
                        .map(new Func1<AppResponse<ProjectLoveNewBean>, ProjectLoveNewBean>() {
                            @Override
                            public ProjectLoveNewBean call(AppResponse<ProjectLoveNewBean> response) {
                                // An unsuccessful response, or one carrying any error text even
                                // when marked successful, is thrown as ErrorCodeException with
                                // that text, so only fully successful data is returned.
                                if (!response.isSuccess() || !TextUtils.isEmpty(response.error)) {
                                    throw new ErrorCodeException(response.error);
                                }
                                return response.data;
                            }
                        })
                        .subscribeOn(Schedulers.io())// 订阅在io线程
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//观察在UI线程
                        .subscribe(subscriber));
    }
}
