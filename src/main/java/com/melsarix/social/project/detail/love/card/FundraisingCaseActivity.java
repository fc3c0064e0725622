/*
 * Shows one fundraising case and lets the visitor leave a help request. onCreate binds the views,
 * reads the "uuid" extra, creates the presenter and asks it for the case detail. The result
 * arrives in showProjectLove, which fills the header, amounts, progress bar, detail text and cover
 * grid. Both fundraising buttons open the same dialog. Its submission is reported as a clue and
 * then submitted, which leads to submitCuePool. When the visitor is logged out, the loginPending
 * field carries the request across to onResume, which starts the draft flow once a login exists.
 */
package com.melsarix.social.project.detail.love.card;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.project.dialog.FundraisingDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.meituan.android.walle.WalleChannelReader;
import com.melsarix.library.photopick.fileuri.ContextHelper;
import com.melsarix.passport.Passport;
import com.melsarix.passport.bean.QSCToken;
import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.bean.CuePoolPost;
import com.melsarix.social.bean.ReportCluesBean;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.project.ProjectLoveNewBean;
import com.melsarix.social.engine.ProjectHelper;
import com.melsarix.social.project.create.step3.ProjectDraftHelper;
import com.melsarix.social.project.create.step3.create.ProjectCreateActivity;
import com.melsarix.social.project.create.step3.people.bean.PrePublish;
import com.melsarix.social.project.create.step3.people.bean.ProjectDraftInfo;
import com.melsarix.social.project.flow.ProjectDraftCallback;
import com.melsarix.social.project.flow.ProjectDraftLauncher;
import com.melsarix.social.project.love.bean.PropertyBean;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.view.HomeProjectProgress;
import com.melsarix.social.util.AbTestUtil;
import com.melsarix.social.util.AppConfigUtil;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.ToastUtils;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FundraisingCaseActivity extends BaseActivity implements ProjectLoveNewView {
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_fundraising)
    TextView tvFundraising;
    @BindView(R.id.dt_root)
    RelativeLayout dtRoot;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_screen_trap)
    TextView tvScreenTrap;
    @BindView(R.id.tv_seek_help_type)
    TextView tvSeekHelpType;
    @BindView(R.id.ll_initiator)
    LinearLayout llInitiator;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.tv_target_amount)
    TextView tvTargetAmount;
    @BindView(R.id.tv_money_amount)
    TextView tvMoneyAmount;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_quota)
    TextView tvQuota;
    @BindView(R.id.ll_quota)
    LinearLayout llQuota;
    @BindView(R.id.hp_progress)
    HomeProjectProgress hpProgress;
    @BindView(R.id.tv_project_detail)
    TextView tvProjectDetail;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.gv_img)
    MyGrideView gvImg;
    @BindView(R.id.btn_fundraising)
    Button btnFundraising;
    @BindView(R.id.ll_bottom_root)
    LinearLayout llBottomRoot;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;
    @BindView(R.id.sv_content_root)
    ScrollView svContentRoot;
    /**
     * Created in onCreate before the first detail request. The submit paths still check it for
     * null and fall back to the local submit when it is absent.
     */
    private ProjectLoveClueView presenter;
    /**
     * Taken from the launching intent's "uuid" extra and passed unchanged to the detail load, so
     * it is null when the extra is missing.
     */
    private String uuid;
    /**
     * Built lazily on the first button press and reused afterwards. Both onPause and onDestroy act
     * on it only when it is non-null.
     */
    private FundraisingDialog cuePoolDialog;
    /**
     * Set only on the logged-out submit path. onResume clears it after one check, so the flow
     * resumes on the first return only, and only if a login happened by then.
     */
    private boolean loginPending = false;

    /**
     * Callback from the view interface. It skips clue reporting and goes straight to the
     * login-or-flow decision.
     */
    @Override
    public void onCueSubmitted(CuePoolPost cuePoolPost) {
        Logger.info("onSubmitCuePoolSuccess");
        submitCuePool(cuePoolPost);
    }

    /**
     * Runs when the dialog is submitted. The clue report is sent before the pool submission, and
     * reportClue quietly does nothing without a presenter while the submission falls back to
     * submitCuePool.
     */
    private void handleCuePoolPost(CuePoolPost cuePoolPost) {
        // 上报线索
        reportClue(cuePoolPost);
        // 提交求助池
        if (presenter != null) {
            presenter.submitCuePool(cuePoolPost);
        } else {
            submitCuePool(cuePoolPost);
        }
    }

    /**
     * When logged in, the flow starts at once; otherwise exactly one route is opened: the URL from
     * AppConfigUtil.buildCustomerServiceUrl, the create page for group B, or the login page with
     * the phone filled in.
     */
    private void submitCuePool(CuePoolPost cuePoolPost) {
        if (Passport.instance.isLogined()) {
            startFundraisingFlow();
        } else {
            // 未登录时记下状态，回到页面且已登录后继续发起流程
            loginPending = true;
            String url = AppConfigUtil.buildCustomerServiceUrl(cuePoolPost.phone, cuePoolPost.disease);
            if (!TextUtils.isEmpty(url)) {
                PageRouter.openUriString(this, url);
            } else {
                if (AbTestUtil.isGroupB()) {
                    Application.actionType = false;
                    // 打开 发起求助流程
                    Intent intent = new Intent(this, ProjectCreateActivity.class);
                    // These extras and the draft below are what ProjectCreateActivity receives
                    // from this page.
                    intent.putExtra("post_login_key", true);
                    intent.putExtra("from_tab", false);
                    // Starts from an empty draft and prefills the phone and disease typed into the
                    // dialog. The draft is then stored in the intent, so the create page opens
                    // with those fields already filled.
                    ProjectDraftInfo draftInfo = ProjectDraftHelper.createEmptyDraft();
                    PrePublish publish = draftInfo.pre_publish;
                    publish.publisher_phone = cuePoolPost.phone;
                    publish.patient_disease = cuePoolPost.disease;
                    ProjectDraftHelper.putDraftIntoIntent(intent, draftInfo);
                    startActivity(intent);
                } else {
                    // Opens the login page with the dialog's phone prefilled. When the visitor
                    // comes back logged in, onResume sees loginPending and starts the flow.
                    Passport.instance.toLogin(FundraisingCaseActivity.this, null, cuePoolPost.phone);
                }
            }
        }
    }

    /**
     * Builds a clue from the Walle channel (with "qsc" as the default when no channel is written
     * into the package), the phone, an empty string and the device id. Nothing is sent when the
     * post or the presenter is null.
     */
    private void reportClue(CuePoolPost cuePoolPost) {
        if (cuePoolPost != null) {
            final ReportCluesBean reportCluesBean = new ReportCluesBean(WalleChannelReader.getChannel(this, "qsc"),
            cuePoolPost.phone,"", ProjectHelper.AuthHeaders.getDeviceId());
            if (presenter != null) {
                presenter.reportClues(reportCluesBean);
            }
        }
    }

    /**
     * Parses the value as a whole number and groups the digits by thousands, so "1234567" becomes
     * "1,234,567" (the separator follows the default locale). Null, empty or non-integer text such
     * as "12.5" makes the parse fail or is skipped, and the input is returned unchanged.
     */
    private String formatAmount(String amount) {
        String result = amount;
        if (!TextUtils.isEmpty(amount)) {
            try {
                long value = Long.parseLong(amount);
                result = "" + new java.text.DecimalFormat("#,###").format(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private void initIntent(Intent intent) {
        uuid = intent.getStringExtra("uuid");
    }

    private void initPresenter() {
        presenter = new ProjectLoveCluePresenter(this, this);
    }

    private void initView() {
        btnFundraising.setOnClickListener(this);
        tvFundraising.setOnClickListener(this);
        btnBack.setOnClickListener(this);
    }

    /**
     * Builds the dialog only once, with the CASE source, the configured top image and a listener
     * that routes submissions to handleCuePoolPost. The exposure event is tracked only when the
     * dialog is not already showing, so repeated taps log once per appearance.
     */
    private void showCuePoolDialog() {
        if (cuePoolDialog == null) {
            cuePoolDialog = new FundraisingDialog(this,FundraisingDialog.EntrySource.CASE);
            cuePoolDialog.setTopBgUrl(AppConfigUtil.getCluePopupImg());
            cuePoolDialog.setListener(new FundraisingDialog.SubmitListener() {
                @Override
                public void onSubmit(CuePoolPost post) {
                    handleCuePoolPost(post);
                }
            });
        }
        if (!cuePoolDialog.isShowing()) {
            cuePoolDialog.show();
            // 独立筹曝光统计
            if ("E".equalsIgnoreCase(AppConfigUtil.platformCode)) {
                StatisticsManager.getInstance().trackFileEvent("APP_WA__Iraise_Pop", "APP_WA_ProjectExdetail", "PopupTrack");
            } else if ("F".equalsIgnoreCase(AppConfigUtil.platformCode)) {
                StatisticsManager.getInstance().trackFileEvent("APP_WA__Iraise_Pop_1", "APP_WA_ProjectExdetail", "PopupTrack");
            }
        }
    }

    /**
     * Returns raised divided by target, times 100, with the fraction cut off. For example, target
     * "2000" and raised "500" give 25. Amounts above the target give more than 100. A target of
     * "0" gives Infinity, which the int cast turns into Integer.MAX_VALUE (0/0 gives NaN, which
     * becomes 0). Empty or unparsable input returns 0.
     */
    private int calculateProgress(String targetAmount, String raisedAmount) {
        if (!TextUtils.isEmpty(targetAmount) && !TextUtils.isEmpty(raisedAmount)) {
            try {
                return (int) ((Double.parseDouble(raisedAmount) / Double.parseDouble(targetAmount)) * 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Needs initIntent and initPresenter to have run first, otherwise uuid is null or the
     * presenter call throws.
     */
    private void requestCaseDetail() {
        presenter.loadProjectLove(uuid);
    }

    /**
     * Closes any open dialog first so it does not stay above the flow, then marks the flow active.
     * It attaches a new launcher to this activity, sets it to step 1 and loads with
     * submitCallback.
     */
    public void startFundraisingFlow() {
        if (cuePoolDialog != null && cuePoolDialog.isShowing()) {
            cuePoolDialog.dismiss();
        }
        Application.flowActive = true;
        final ProjectDraftLauncher flowLauncher = new ProjectDraftLauncher();
        flowLauncher.attach(this);
        flowLauncher.onStepChanged(1);
        flowLauncher.load(submitCallback);
    }

    /**
     * onSuccess always returns true. onError picks its message from the stored token: a missing or
     * expired token asks the visitor to log in and retry, and any other error is reported as an
     * unstable network.
     */
    private ProjectDraftCallback submitCallback = new ProjectDraftCallback() {
        @Override
        public boolean onSuccess(ProjectDraftLauncher.LaunchStep step, ProjectDraftInfo draftInfo) {
            return true;
        }

        @Override
        public void onError(Throwable ex) {
            QSCToken token = Passport.instance.get();
            if (token == null || token.isExpired()) {
                ToastUtils.showCenteredShort("请登陆后进行重试");
            } else {
                ToastUtils.showCenteredShort("当前网络不稳定，请稍后重试");
            }
        }
    };

    /**
     * The two fundraising buttons log different click events (top and bottom) but open the same
     * dialog. The back button ends the page through onComplete.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // 返回
            case R.id.btn_back:
                onComplete();
                break;
            case R.id.tv_fundraising:
                StatisticsManager.getInstance().trackFileEvent("Button_Iraise_top", "APP_WA_ProjectExdetail", "FileClick");
                showCuePoolDialog();
                break;
            case R.id.btn_fundraising:
                StatisticsManager.getInstance().trackFileEvent("Button_Iraise_buttom", "APP_WA_ProjectExdetail", "FileClick");
                showCuePoolDialog();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before initView sets listeners, and both uuid and
        // presenter must exist before requestCaseDetail.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fundraising_case);
        ButterKnife.bind(this);
        initView();
        initIntent(getIntent());
        initPresenter();
        requestCaseDetail();
        StatisticsManager.getInstance().trackFileEvent("APP_WA_ProjectExdetail", null, "AppPageView");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed here.
        if (cuePoolDialog != null && cuePoolDialog.isShowing()) {
            cuePoolDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Asks the dialog to save its cache on every pause, but only once the dialog has been
        // created.
        if (cuePoolDialog != null) {
            cuePoolDialog.saveProjectCache();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared even when no login happened, so a later login elsewhere does not
        // restart the flow.
        if (loginPending && Passport.instance.isLogined()) {
            startFundraisingFlow();
        }
        loginPending = false;
    }

    /**
     * Empty: the detail is requested only once, in onCreate, and a network error does not trigger
     * a reload.
     */
    @Override
    public void netErrorReload() {
    }

    /**
     * The content becomes visible even when the bean is null, and then the method returns.
     * bean.user is read without a null check. The avatar load is skipped when the context is no
     * longer valid.
     */
    @Override
    public void showProjectLove(final ProjectLoveNewBean bean) {
        // 数据拉取完毕后才显示
        svContentRoot.setVisibility(View.VISIBLE);
        if (bean == null) {
            return;
        }
        if (!ContextHelper.isInvalid(this)) {
            Glide.with(this).load(bean.user.avatarThumb).apply(new RequestOptions().placeholder(R.mipmap.ic_avatar_default).error(R.mipmap.ic_avatar_default)).into(ivAvatar);
        }

        tvUserName.setText(bean.user.nickname);
        ProjectLoveNewBean.PropertySupplement propertySupplement = bean.propertySupplement;
        // Property version 1 reads the V1 poor-household flag, and version 2 or higher reads the
        // V2 poor_household.have flag. Version 0 and negative versions set no tag. The tag is only
        // ever shown here and never hidden, so its starting visibility comes from the layout.
        if (propertySupplement != null && propertySupplement.property_version != 0) {
            if (propertySupplement.property_version == 1) {
                if (propertySupplement.propertyPlus != null && propertySupplement.propertyPlus.medicalSecurityV1 != null && propertySupplement.propertyPlus.medicalSecurityV1.poorHousehold) {
                    tvScreenTrap.setVisibility(View.VISIBLE);
                    tvScreenTrap.setText("贫困户");
                }

            } else if (propertySupplement.property_version >= 2) {
                if (propertySupplement.propertyPlus != null && propertySupplement.propertyPlus.medicalSecurityV2 != null && propertySupplement.propertyPlus.medicalSecurityV2.poor_household != null && propertySupplement.propertyPlus.medicalSecurityV2.poor_household.have) {
                    tvScreenTrap.setVisibility(View.VISIBLE);
                    tvScreenTrap.setText("贫困户");
                }
            }
        } else {
            PropertyBean property = bean.property;
        }
        if (bean.project != null) {
            tvProjectTitle.setText(bean.project.name);
            tvTargetAmount.setText(formatAmount(bean.project.targetAmount));
            tvMoneyAmount.setText(formatAmount(bean.project.raisedAmount));
            // Supporter count is formatted with separators here, and set the same way again after
            // the image grid.
            tvQuota.setText(formatAmount("" + bean.project.supportNumber));
            hpProgress.setProgress(calculateProgress(bean.project.targetAmount, bean.project.raisedAmount));
            tvProjectDetail.setText(bean.project.detail);
            // Opens the text detail page with the full detail and a localized title as query
            // parameters, sliding it up over this page.
            tvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageRouter.openUri(FundraisingCaseActivity.this, ApiUrls.Pages.TEXT_DETAIL.buildUpon().appendQueryParameter("text", bean.project.detail).appendQueryParameter("title", getResources().getString(R.string.project_detail)).build());
                    overridePendingTransition(R.anim.slide_up, R.anim.stay);
                }
            });
            // The grid appears only when there is at least one cover. Its thumbnails keep the
            // order of the cover list.
            if (bean.project.cover != null && !bean.project.cover.isEmpty()) {
                gvImg.setVisibility(View.VISIBLE);
                List<String> cover = new ArrayList<>();
                for (CommonCoverBean coverBean : bean.project.cover) {
                    cover.add(coverBean.thumb);
                }
                gvImg.setAdapter(new ImageGridAdapter(this, cover));
            }
            tvQuota.setText(formatAmount("" + bean.project.supportNumber));
        }

    }
}
