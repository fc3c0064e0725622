/*
 * Shows the review state of a project's home-page recommendation and lets the user share an
 * invitation. onCreate binds the views, then initIntent picks a source. If the launching Intent's
 * "from" extra is "apply_home_page", it fetches the state for the project uuid over the network
 * and renders it on the main thread. Otherwise it renders the state passed in the Intent.
 * showRecommendState sets which views are visible for each state code and wires the buttons; the
 * invite button opens a share sheet whose options call shareToChannel, which builds a ShareBean
 * from the signed-in user's Realm data and hands it to the SharePresenter, whose outcome returns
 * through the ShareCallback methods. The uuid field is shared by these steps, and the request
 * subscription is released in onDestroy.
 */
package com.melsarix.social.project.love.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.project.HomeRecommendStateBean;
import com.melsarix.social.bean.share.ShareBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ApiException;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.insurance.BasePopBottomActivity;
import com.melsarix.social.project.detail.sale.ProjectDetailSaleShareDialogFragment;
import com.melsarix.social.realm.AccountRealm;
import com.melsarix.social.realm.UserRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.service.share.ShareCallback;
import com.melsarix.social.service.share.ShareService;
import com.melsarix.social.service.share.SharePresenter;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.PageRouter;

import io.realm.Realm;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 爱心救助-首页推荐审核页面
 */
public class ProjectIndexRecommendStateActivity extends BasePopBottomActivity implements ShareCallback {
    /**
     * Project uuid taken from the Intent's "uuid" extra; it is the key for the state request, a
     * path segment of the re-apply route and the proj_uuid value in the share link.
     */
    private String uuid;
    private ShareService presenter;
    /**
     * Created only on the network path, so it stays null when the state comes from the Intent;
     * onDestroy checks for that.
     */
    CompositeSubscription subscription;
    /**
     * These fields are filled by ButterKnife.bind through the generated ViewBinding class, so they
     * must stay non-private and are unusable before bind runs.
     */
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_commit_info)
    TextView tvCommitInfo;
    @BindView(R.id.ll_show_detail)
    LinearLayout llShowDetail;
    @BindView(R.id.tv_show_detail_money)
    TextView tvShowDetailMoney;
    @BindView(R.id.tv_show_detail_time)
    TextView tvShowDetailTime;
    @BindView(R.id.tv_show_detail_award_time)
    TextView tvShowDetailAwardTime;
    @BindView(R.id.v_line_1)
    View vLine1;
    @BindView(R.id.tv_invite_btn)
    TextView tvInviteBtn;
    @BindView(R.id.tv_back_project)
    TextView tvBackProject;
    @BindView(R.id.ll_del_home_project)
    LinearLayout llDelHomeProject;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Pop-menu callbacks required by the base class; this screen reacts to neither.
     */
    @Override
    protected void onPopItemClick(String msg) {
        // do nothing
    }

    @Override
    protected void onPopHide() {
        // do nothing
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_index_recommend_state);
        // Must run before initIntent, because showRecommendState may touch the bound views
        // straight away.
        ButterKnife.bind(this);
        initIntent(getIntent());
        initView();
        // The presenter is only used by shareToChannel, which runs from a click after onCreate
        // returns, so creating it last is enough.
        presenter = new SharePresenter(this, this);
    }

    private void initIntent(Intent intent) {
        // Assumes the Intent carries extras; a missing "state" parcelable yields null, which
        // showRecommendState renders as the initial layout.
        HomeRecommendStateBean state = intent.getExtras().getParcelable("state");
        uuid = intent.getStringExtra("uuid");
        // The constant is on the left so a missing "from" extra compares as false and falls to the
        // Intent's state.
        if ("apply_home_page".equals(intent.getStringExtra("from"))) {
            loadRecommendState();
        } else {
            showRecommendState(state);
        }
    }

    /**
     * 初始化VIEW相关
     */
    private void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        // 设置Toolbar标题
        toolbar.setTitle("首页推荐");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        tvPhone.setMovementMethod(LinkMovementMethod.getInstance());
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "12345678"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    public void loadRecommendState() {
        showAnimation();
        // A fresh container per call; onDestroy unsubscribes it so a late response cannot touch
        // destroyed views.
        subscription = new CompositeSubscription();
        QschouApiService service = ApiClient.getDefault().getMainService();
        subscription.add(service.getHomeRecommendState(uuid).map(new Func1<AppResponse<HomeRecommendStateBean>, HomeRecommendStateBean>() {
            @Override
            public HomeRecommendStateBean call(AppResponse<HomeRecommendStateBean> listAppResponse) {
                // A non-empty error field turns a successful HTTP reply into an
                // ErrorCodeException, sending it down the error path instead of onNext.
                if (!TextUtils.isEmpty(listAppResponse.error))
                    throw new ErrorCodeException(listAppResponse.error);
                return listAppResponse.data;
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends HomeRecommendStateBean>>() {
            @Override
            public Observable<? extends HomeRecommendStateBean> call(Throwable throwable) {
                // Any failure is handed to ErrorHandler2, and the Observable it returns replaces
                // the stream; an error it emits reaches onError below.
                return ErrorHandler2.networkError(throwable);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<HomeRecommendStateBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                // Hides the loading animation started in loadRecommendState and shows the error
                // text as a message.
                throwable.printStackTrace();
                hideAnimation();
                showMessage(throwable.getMessage());
            }

            @Override
            public void onNext(HomeRecommendStateBean list) {
                hideAnimation();
                showRecommendState(list);
            }
        }));
    }

    private void showRecommendState(HomeRecommendStateBean state) {
        if (null != state) {
            // Status text and success icon are set for every non-null state; the "2" branch
            // replaces the icon afterwards.
            tvState.setText(state.applyResult.text);
            ivTitle.setImageResource(R.mipmap.ic_project_index_recommend_success);
            // String switch; a code matching no case leaves visibility as the layout or earlier
            // calls set it, with only the status text and icon updated.
            switch (state.state) {
                case "0":
                    // 初始化是显示的布局
                    resetStateViews();
                    tvCommitInfo.setText(state.applyResult.header);
                    tvInviteBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onClickShare();
                        }
                    });
                    break;
                // "10" and "11" render the same detail layout: summary hidden, amount, display
                // time and award time shown, and all action rows hidden.
                case "11":
                    // 展示的布局
                    llTitle.setVisibility(View.VISIBLE);
                    tvCommitInfo.setVisibility(View.GONE);
                    llShowDetail.setVisibility(View.VISIBLE);
                    vLine1.setVisibility(View.VISIBLE);
                    tvInviteBtn.setVisibility(View.GONE);
                    tvBackProject.setVisibility(View.GONE);
                    llDelHomeProject.setVisibility(View.GONE);
                    tvShowDetailMoney.setText(buildAmountText(state.applyResult.amount));
                    tvShowDetailTime.setText(buildShowDurationText(state.applyResult.displayDuration.day, state.applyResult.displayDuration.hour, state.applyResult.displayDuration.minute));
                    tvShowDetailAwardTime.setText(buildAwardTimeText(state.applyResult.award));
                    tvInviteBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onClickShare();
                        }
                    });
                    break;
                case "12":
                case "13":
                    // 展示的布局
                    llTitle.setVisibility(View.VISIBLE);
                    tvCommitInfo.setVisibility(View.GONE);
                    llShowDetail.setVisibility(View.VISIBLE);
                    vLine1.setVisibility(View.VISIBLE);
                    tvInviteBtn.setVisibility(View.GONE);
                    tvBackProject.setVisibility(View.GONE);
                    llDelHomeProject.setVisibility(View.GONE);
                    // "12" and "13" are the detail layout of "10"/"11", except the delete row is
                    // shown again afterwards.
                    tvShowDetailMoney.setText(buildAmountText(state.applyResult.amount));
                    tvShowDetailTime.setText(buildShowDurationText(state.applyResult.displayDuration.day, state.applyResult.displayDuration.hour, state.applyResult.displayDuration.minute));
                    tvShowDetailAwardTime.setText(buildAwardTimeText(state.applyResult.award));
                    tvInviteBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onClickShare();
                        }
                    });
                    // Overrides the GONE set a few lines earlier, so the delete row ends up
                    // visible for these two codes.
                    llDelHomeProject.setVisibility(View.VISIBLE);
                    break;
                case "10":
                    // 展示的布局
                    llTitle.setVisibility(View.VISIBLE);
                    tvCommitInfo.setVisibility(View.GONE);
                    llShowDetail.setVisibility(View.VISIBLE);
                    vLine1.setVisibility(View.VISIBLE);
                    tvInviteBtn.setVisibility(View.GONE);
                    tvBackProject.setVisibility(View.GONE);
                    llDelHomeProject.setVisibility(View.GONE);
                    tvShowDetailMoney.setText(buildAmountText(state.applyResult.amount));
                    tvShowDetailTime.setText(buildShowDurationText(state.applyResult.displayDuration.day, state.applyResult.displayDuration.hour, state.applyResult.displayDuration.minute));
                    tvShowDetailAwardTime.setText(buildAwardTimeText(state.applyResult.award));
                    tvInviteBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onClickShare();
                        }
                    });
                    break;
                // Shows the detail block and back button but writes no detail texts, so they keep
                // whatever the layout or an earlier render put there.
                case "14":
                    // 展示的布局
                    llTitle.setVisibility(View.VISIBLE);
                    tvCommitInfo.setVisibility(View.GONE);
                    llShowDetail.setVisibility(View.VISIBLE);
                    vLine1.setVisibility(View.GONE);
                    tvInviteBtn.setVisibility(View.GONE);
                    tvBackProject.setVisibility(View.VISIBLE);
                    llDelHomeProject.setVisibility(View.GONE);
                    break;
                // Rejected request: failure icon, retry label and back button; retry opens the
                // apply page for this project by appending uuid as a path segment.
                case "2":
                    // 申请失败的布局
                    llTitle.setVisibility(View.VISIBLE);
                    tvCommitInfo.setVisibility(View.VISIBLE);
                    llShowDetail.setVisibility(View.GONE);
                    vLine1.setVisibility(View.GONE);
                    tvInviteBtn.setVisibility(View.VISIBLE);
                    tvBackProject.setVisibility(View.VISIBLE);
                    llDelHomeProject.setVisibility(View.GONE);
                    ivTitle.setImageResource(R.mipmap.ic_project_index_recommend_failure);
                    tvInviteBtn.setText("再次申请");
                    tvInviteBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PageRouter.openUri(ProjectIndexRecommendStateActivity.this, ApiUrls.Pages.HOME_RECOMMEND_APPLY.buildUpon().appendPath(uuid).build());
                        }
                    });
                    tvBackProject.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // onComplete comes from the base activity; this screen only triggers
                            // it.
                            onComplete();
                        }
                    });
                    break;
            }
        } else {
            // No state at all falls back to the same layout as code "0", without header text or
            // listeners.
            resetStateViews();
        }
    }

    /**
     * Opens the bottom share sheet with its other options hidden; each channel callback passes its
     * own code to shareToChannel, and the keyword and QR-code callbacks do nothing.
     */
    private void onClickShare() {
        ProjectDetailSaleShareDialogFragment fragment = new ProjectDetailSaleShareDialogFragment();
        fragment.setHideOthers(true);
        fragment.setListener(new ProjectDetailSaleShareDialogFragment.ShareDialogListener() {
            @Override
            public void onWechat() {
                // The code becomes the ShareBean type; code 2, from onWechatMoment, also selects
                // the alternate tagline in shareToChannel.
                shareToChannel(0);
            }

            @Override
            public void onWechatMoment() {
                shareToChannel(2);
            }

            @Override
            public void onQqView() {
                shareToChannel(1);
            }

            @Override
            public void onWeibo() {
                shareToChannel(4);
            }

            @Override
            public void onKeywords() {

            }

            @Override
            public void onQrCode() {

            }
        });
        FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
        mTransaction.add(fragment, "bottomSheetShareDialog");
        // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws when the
        // click lands after the activity's state was saved.
        mTransaction.commitAllowingStateLoss();
    }


    /**
     * 初始化所有状态展示的View
     */
    private void resetStateViews() {
        // Baseline layout: title and summary text shown, the detail block and every action row
        // hidden.
        llTitle.setVisibility(View.VISIBLE);
        tvCommitInfo.setVisibility(View.VISIBLE);
        llShowDetail.setVisibility(View.GONE);
        vLine1.setVisibility(View.VISIBLE);
        tvInviteBtn.setVisibility(View.GONE);
        tvBackProject.setVisibility(View.GONE);
        llDelHomeProject.setVisibility(View.GONE);
    }

    /**
     * Example: amount "120" gives prefix (8 chars) + "120" + unit; the span covers indices 8–11,
     * so only the number is colored.
     */
    private SpannableStringBuilder buildAmountText(String amount) {
        SpannableStringBuilder builder = new SpannableStringBuilder("首页善款已累积：");
        int begin = builder.length();
        builder.append(amount);
        int end = builder.length();
        builder.append("元");
        // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the number out of the
        // color span.
        builder.setSpan(new ForegroundColorSpan(0xFF3EAE3C), begin, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Example: "2", "5", "30" after the 6-char prefix give spans [6,7), [8,9) and [11,13); each
     * unit suffix sits outside its span and stays uncolored.
     */
    private SpannableStringBuilder buildShowDurationText(String day, String hour, String minute) {
        SpannableStringBuilder builder = new SpannableStringBuilder("已累积展示：");
        int begin = builder.length();
        builder.append(day);
        int end = builder.length();
        builder.append("天");
        builder.setSpan(new ForegroundColorSpan(0xFF3EAE3C), begin, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int begin1 = builder.length();
        builder.append(hour);
        int end1 = builder.length();
        builder.append("小时");
        builder.setSpan(new ForegroundColorSpan(0xFF3EAE3C), begin1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int begin2 = builder.length();
        builder.append(minute);
        int end2 = builder.length();
        builder.append("分");
        builder.setSpan(new ForegroundColorSpan(0xFF3EAE3C), begin2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Same pattern as buildAmountText, with the award value colored and followed by the hours
     * unit.
     */
    private SpannableStringBuilder buildAwardTimeText(String award) {
        SpannableStringBuilder builder = new SpannableStringBuilder("获得首页奖励时间：");
        int begin = builder.length();
        builder.append(award);
        int end = builder.length();
        builder.append("小时");
        builder.setSpan(new ForegroundColorSpan(0xFF3EAE3C), begin, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }


    /**
     * Opens four Realm instances while building one share; values read from a missing account or
     * user come back as "". The nickname is URL-encoded; the other values go into the URL as is.
     */
    public void shareToChannel(int type) {

        // The nickname opens the message text; a missing account or user leaves it "" so the text
        // starts with the tagline.
        StringBuilder shareText = new StringBuilder().append(getCurrentNickname());

        // Only code 2 gets the alternate tagline; every other code gets the "click to claim" one.
        if (type == 2) {
            shareText.append("邀您领取乐善帮专属发起特权，为您的筹款保驾护航！");
        } else {
            shareText.append("邀您领取乐善帮专属发起特权，点击立即领取！");
        }

        // Arguments are the sharer's user uuid, the channel code, title, message, the landing link
        // carrying nickname, avatar, user uuid and project uuid, an icon link, and 0.
        ShareBean bean = new ShareBean(getCurrentUuid(), type,
                "邀您领取专属特权",
                shareText.toString(),
                String.format("https://m2.fundapp.example/project/manage/homeRecommend/privilege_v7.html?nickname=%s&avatar=%s&uuid=%s&proj_uuid=%s", Uri.encode(getCurrentNickname()), getCurrentAvatar(), getCurrentUuid(), uuid),
                "http://cdn.fundapp.example/app/manager/icon/invite.png",
                0);
        // The result comes back asynchronously through onShareSuccess, onShareFailed or
        // onShareCancel.
        presenter.share(bean);
    }

    @Override
    public void onShareSuccess() {
        // Each share callback hides the loading indicator and reports the outcome as a message.
        hideLoading();
        showMessage("分享成功");
    }

    @Override
    public void onShareFailed(String msg) {
        hideLoading();
        showMessage("分享失败" + msg);
    }

    @Override
    public void onShareCancel() {
        hideLoading();
        showMessage("分享取消");
    }

    /**
     * Walks current Realm → account → user; a null at either step returns "", and an ApiException
     * is logged and also ends in "". The finally block closes the Realm on every path, including
     * the early returns.
     */
    public String getCurrentNickname() {
        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            AccountRealm accountRealm = RealmConstants.Account.getAccount(realm);
            if (accountRealm == null) {
                return "";
            }
            UserRealm userRealm = accountRealm.getUser();
            if (userRealm == null) {
                return "";
            }
            return userRealm.getNickname();
        } catch (ApiException e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return "";
    }

    /**
     * Same lookup and close pattern as getCurrentNickname, returning the avatar value.
     */
    public String getCurrentAvatar() {
        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            AccountRealm accountRealm = RealmConstants.Account.getAccount(realm);
            if (accountRealm == null) {
                return "";
            }
            UserRealm userRealm = accountRealm.getUser();
            if (userRealm == null) {
                return "";
            }
            return userRealm.getAvatar();
        } catch (ApiException e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return "";
    }

    /**
     * Same lookup and close pattern again, returning the user's uuid, not the project uuid held in
     * the field.
     */
    public String getCurrentUuid() {
        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            AccountRealm accountRealm = RealmConstants.Account.getAccount(realm);
            if (accountRealm == null) {
                return "";
            }
            UserRealm userRealm = accountRealm.getUser();
            if (userRealm == null) {
                return "";
            }
            return userRealm.getUuid();
        } catch (ApiException e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return "";
    }

    @Override
    protected void onDestroy() {
        // Cancels an in-flight state request so its callbacks never reach views after destroy;
        // skipped when no request was started.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
