/*
 * Drives a home page that collects a fundraising lead: it shows a header image, a rotating banner,
 * a patient-voice cover flow, a news list and a case banner, and inflates a phone-and-disease form
 * into a ViewStub. The form style is chosen at runtime: loadChannel maps a remote A/B version to
 * "E" (four options) or "F" (eight options plus a free-text disease field), and it inflates that
 * layout only once. On submit, validateForm checks the input and posts it to two endpoints.
 * Logged-in users go straight to draft-checked project creation. Anyone else is sent to a web page
 * or the login screen, with Application.isReleaseBuild set so that the next onResume continues
 * creation. Form input is saved to ProjectCreateCacheStore on pause and restored on resume and
 * after inflation. The scroll listener sends one "FileShow" event each time a module enters view
 * and slides a floating customer-service panel in or out. A back press may show a prompt once when
 * no lead was submitted in the past week.
 */
package com.melsarix.social.home.index.form;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.business.jsbrige.lifecycle.CallbackToken;
import com.business.modulation.sdk.view.clickback.ClickBackListener;
import com.business.modulation.sdk.view.clickback.ClickBackManager;
import com.meituan.android.walle.WalleChannelReader;
import com.melsarix.passport.Passport;
import com.melsarix.passport.bean.QSCToken;
import com.melsarix.social.R;
import com.melsarix.social.app.ImageLoader;
import com.melsarix.social.bean.AppVersionBean;
import com.melsarix.social.bean.ClueHeadImgBean;
import com.melsarix.social.bean.CuePoolPost;
import com.melsarix.social.bean.LabelBean2;
import com.melsarix.social.bean.ReportCluesBean;
import com.melsarix.social.common.ClueType;
import com.melsarix.social.common.EventTracker;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.ProjectHelpers;
import com.melsarix.social.engine.ProjectHelpers.ClientInfo;
import com.melsarix.social.engine.ProjectHelpers.ClueKeys;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.guide.GuideActivity;
import com.melsarix.social.home.adapter.AvatarPagerAdapter;
import com.melsarix.social.home.adapter.BannerPagerAdapter;
import com.melsarix.social.home.adapter.ImageListAdapter;
import com.melsarix.social.home.adapter.NewsAdapter;
import com.melsarix.social.home.bean.HomeNewsItemBean;
import com.melsarix.social.home.bean.ProjectSummaryBean;
import com.melsarix.social.home.bean.RealCaseBean;
import com.melsarix.social.interaction.InteractionView;
import com.melsarix.social.project.create.step3.ProjectCreateCache;
import com.melsarix.social.project.create.step3.ProjectCreateCacheStore;
import com.melsarix.social.project.detail.love.card.FundraisingCaseActivity;
import com.melsarix.social.project.cache.ProjectDraftChecker;
import com.melsarix.social.project.cache.RequestCallback;
import com.melsarix.social.router.Router;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.ui.view.SelectableTextView;
import com.melsarix.social.ui.view.dialogs.ClueUnsubmitDialog;
import com.melsarix.social.util.AbTestUtil;
import com.melsarix.social.util.AppConfig;
import com.melsarix.social.util.AppConfigHelper;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.SharedPrefsUtil;
import com.melsarix.social.util.ToastUtil;
import com.melsarix.social.util.AppContextHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tmall.ultraviewpager.UltraViewPager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import recycler.coverflow.RecyclerCoverFlow;

import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Serves as the focus listener for the form's edit fields, as the back handler registered with
 * ClickBackManager, and as an InteractionView whose refreshData reloads only the case banner.
 */
public class HomeIndexFragment extends BaseFragment implements View.OnFocusChangeListener, ClickBackListener, InteractionView {

    /**
     * Shown and hidden together with coverFlow and patientVoiceText in setVoiceList, so the voice
     * section appears either whole or not at all.
     */
    private TextView patientVoicePrompt;
    public static HomeIndexFragment newInstance() {
        return new HomeIndexFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets the onEvent methods receive HomeTabPlaceholder and CallbackToken
        // posts; it must stay paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // Created before onViewCreated runs, because every loader and submit method adds its
        // request chain to this holder.
        subscription = new SubscriptionList();
        projectTask = new ProjectDraftChecker();
        projectTask.bind(getActivity());
        // This checker gets mode 0 and is released in onDestroy; startProjectCreate builds its own
        // mode-1 checker for the actual draft check.
        projectTask.setMode(0);

        // The tag used here must match the one in onDestroy, otherwise the manager keeps calling
        // onClickBack on a destroyed fragment.
        ClickBackManager.getInstance().register(tag, null, this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The default layout holds only the static sections and the ViewStub; the phone form
        // arrives later through inflateForm once the channel type is known.
        View view = inflater.inflate(R.layout.fragment_home_tab_default, container, false);
        initViews(view);
        return view;
    }

    /**
     * Holds the E or F form layout. A ViewStub can be inflated only once, so inflateForm checks
     * stubInflated before touching it.
     */
    private ViewStub layoutStub;
    /**
     * Set by the inflate listener. Until it is true, phoneEdit and the option arrays are empty, so
     * onResume and onEvent(CallbackToken) skip restoring the cache.
     */
    private boolean stubInflated;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Seeds channelType from the last known client type before loadChannel replaces it.
        // onPause and validateForm call methods on channelType, so it must not stay null.
        channelType = AppConfigHelper.clientType;
        // These three requests run independently. Only loadChannel inflates the form, so the
        // header form appears only after that response or its error arrives.
        loadRealCases();
        loadChannel();
        loadRemoteConfig();
    }

    private void initViews(View root) {
        // Must run before initNewsAndScroll, which reads scrollView, and before the header sizing
        // below, which reads headerImage; both fields are assigned during bindViews.
        bindViews(root);
        initNewsAndScroll(root);

        tipContent = root.findViewById(R.id.tv_tip_content);
        setupTipSpan();
        // Makes the header image full width with a fixed aspect ratio; for example, a 1080 px wide
        // screen gives 1080 × 0.6231111 = 672.96, cast down to a height of 672 px.
        int screenWidth = DisplayUtils.getScreenWidth(getContext());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) headerImage.getLayoutParams();
        params.height = (int) (screenWidth * 0.6231111111111111);
        params.width = screenWidth;
        headerImage.setLayoutParams(params);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // Releases the mode-0 checker bound in onCreate so that it no longer holds the activity.
        if (projectTask != null) {
            projectTask.release();
        }
        // Unregisters with the same tag used in onCreate.
        ClickBackManager.getInstance().unregister(tag, null);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Logs a page view on every resume, not only the first one, and passes the A/B group flag
        // along with it.
        EventTracker.trackEvent(
                "AppPageView",
                "APP_WA_Infocltpage",
                null, AbTestUtil.isGroupB()
        );

        // Refills the form from the cache each time the page comes back, for example after
        // returning from the login screen; this is skipped before the form exists.
        if (stubInflated) {
            shareToWeChat();
        }
        StatisticsManager.getInstance().onEvent("WA_AA_pndb_Nlog");

        // validateForm sets this flag when it sends a guest to a web page or to login. It is
        // cleared before the token check, so creation is retried only on the first resume after
        // that. If the user is still not logged in at that point, nothing more happens.
        if (Application.isReleaseBuild) {
            Application.isReleaseBuild = false;
            QSCToken token = Passport.instance.get();
            if (token != null && !token.isExpired()) {
                StatisticsManager.getInstance().trackFileEvent("Button_Submit_" + channelType.toUpperCase(), "APP_WA_Infocltpage", "FileClick");
                startProjectCreate();
            }
        }
    }

    /**
     * Copies the cached phone and disease back into the current form. The F form restores both the
     * options and the free-text field, while the E form has no text field and restores only its
     * four options.
     */
    private void shareToWeChat() {
        ProjectCreateCache cache = ProjectCreateCacheStore.loadCache();
        // phoneEdit is assigned only when the form is bound, so it stays null until the stub has
        // been inflated.
        if (phoneEdit != null) {
            phoneEdit.setText(cache.publisher_phone);
        }
        if (channelType.equalsIgnoreCase("F")) {
            restoreDisease(diseaseTextViews, diseaseEdit);
        } else {
            restoreDisease(oneTextViews, null);
        }
    }

    @Override
    public void onPause() {
        // Saves the form to the cache so that restoreDisease can rebuild it later. Before the form
        // is inflated, phoneEdit is null and the resulting exception is caught, so nothing is
        // saved.
        super.onPause();
        try {
            ProjectCreateCache cache = ProjectCreateCacheStore.loadCache();
            cache.publisher_phone = phoneEdit.getText().toString().trim();
            String patient_disease = selectedDisease;
            // For the F form with the "其他" option selected, a non-empty typed name replaces the
            // option text. For example, if the user types "肺癌", the cache stores "肺癌", and
            // restoreDisease then finds no matching option and puts the text back into the field.
            if ("其他".equals(selectedDisease) && channelType.equalsIgnoreCase("F")) {
                if (diseaseEdit != null && !TextUtils.isEmpty(diseaseEdit.getText().toString())) {
                    patient_disease = diseaseEdit.getText().toString();
                }
            }
            cache.patient_disease = patient_disease;
            ProjectCreateCacheStore.saveCache(cache);
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Opens the dialer with the number already filled in. FLAG_ACTIVITY_NEW_TASK is required when
     * the span's context is not an Activity, otherwise startActivity throws.
     */
    public final ClickableSpan dialSpan = new ClickableSpan() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View widget) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "12345678"));
            Context context = widget.getContext();
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#86df85"));
        }
    };

    private void setupTipSpan() {
        // The number is formatted into the string resource here. The span offsets below depend on
        // where it lands in the formatted text.
        String tip = AppContextHolder.getApplication().getString(
                R.string.project_bottom_tip_s5,
                "12345678"
        );
        SpannableStringBuilder builder = new SpannableStringBuilder(tip);
        // Characters 9 to 17 of the formatted tip become the tappable dial link, and everything
        // from index 21 to the end is drawn at 86% size. If the resource text gets shorter than
        // these offsets, setSpan throws, so the indices must move together with the string.
        builder.setSpan(dialSpan, 9, 18, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        builder.setSpan(new RelativeSizeSpan(0.86f), 21, tip.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tipContent.setText(builder);
        // LinkMovementMethod is required for the ClickableSpan to receive taps at all.
        tipContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Fills in the extra fields of the post before sending it. clue_purpose is set only when the
     * cached "intention" value is a String. abversion falls back to GuideActivity.variant. The
     * push source becomes secondary or "secondary_primary"; for example, "a" and "b" give "a_b",
     * and a primary text with no secondary text is dropped.
     */
    private void submitClue(CuePoolPost post) {
        Object iValue = SharedPrefsUtil.getShared("intention", null);
        if (iValue instanceof String) {
            post.clue_purpose = (String) iValue;
        }
        post.abversion = (String) SharedPrefsUtil.getShared("intention_ab_version", GuideActivity.variant);
        post.registration_id = JPushInterface.getRegistrationID(getContext());
        if (!TextUtils.isEmpty(ProjectHelpers.secondaryText)) {
            post.purpose_push_source = ProjectHelpers.secondaryText;
            if (!TextUtils.isEmpty(ProjectHelpers.primaryText)) {
                post.purpose_push_source += ("_" + ProjectHelpers.primaryText);
            }
        }
        // The response is turned into its data field, or an ErrorCodeException is thrown when it
        // is unsuccessful or carries any error text. Both request and mapping are scheduled on
        // Schedulers.io().
        subscription.add(
                ApiManager.getInstance().getApiService().registerActivity(post, "app")
                        .map(new Func1<AppResponse<String>, String>() {
                            @Override
                            public String call(AppResponse<String> response) {
                                if (!response.isSuccess() || !TextUtils.isEmpty(response.error)) {
                                    throw new ErrorCodeException(response.error);
                                }
                                return response.data;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Failures reach only this handler, so the user gets no message
                                // and last_submit_clue_time stays unchanged.
                                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                            }

                            @Override
                            public void onNext(Object o) {
                                onClueSubmitted((String) o);
                            }

                            public void onClueSubmitted(String cluesStr) {
                                // onClickBack reads this timestamp, and it suppresses the back
                                // prompt for a week after a successful submission.
                                SharedPrefsUtil.putShared("last_submit_clue_time", System.currentTimeMillis());
                            }
                        })
        );
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Sends a click event when a field gains focus and the field's current text when it loses
        // focus. The event names and argument order differ between the E and F client types, and
        // other types log nothing for the phone field.
        switch (v.getId()) {
            case R.id.et_project_phone_content:
                if ("E".equalsIgnoreCase(AppConfigHelper.clientType)) {
                    if (hasFocus) {
                        EventTracker.trackEvent("FileClick", "Input_Number_" + channelType.toUpperCase(), "APP_WA_Infocltpage", false);
                    } else {
                        EventTracker.trackEvent("APP_WA_Infocltpage", "Input_Number_" + channelType.toUpperCase(), phoneEdit.getText().toString(), false);
                    }
                } else if ("F".equalsIgnoreCase(AppConfigHelper.clientType)) {
                    if (hasFocus) {
                        StatisticsManager.getInstance().trackFileEvent("Input_number_F", "APP_WA_Infocltpage", "FileClick");
                    } else {
                        StatisticsManager.getInstance().trackFileEvent("Input_number_F", phoneEdit.getText().toString(), "APP_WA_Infocltpage");
                    }
                }
                break;

            // The disease field exists only in the F layout; diseaseEdit is null-checked because
            // this listener may fire for a view that has already been rebuilt.
            case R.id.et_disease:
                if (hasFocus) {
                    StatisticsManager.getInstance().trackFileEvent("Input_illness_F", "APP_WA_Infocltpage", "FileClick");
                } else {
                    String trackText = "";
                    if (diseaseEdit != null) {
                        trackText = diseaseEdit.getText().toString();
                    }
                    StatisticsManager.getInstance().trackFileEvent("Input_illness_F", trackText, "APP_WA_Infocltpage");
                }
                break;

        }
    }

    private ProjectDraftChecker projectTask;

    /**
     * Sets Application.isTestMode and runs a new mode-1 draft check bound to the current context.
     * The outcome comes back through projectCallback, whose success path does nothing here.
     */
    public void startProjectCreate() {
        Application.isTestMode = true;
        ProjectDraftChecker checker = new ProjectDraftChecker();
        checker.bind(getContext());
        checker.setMode(1);
        checker.checkDraft(projectCallback);
    }

    private RequestCallback projectCallback = new RequestCallback() {
        @Override
        public void onSuccess() {
        }

        // Picks the message based on the session: with a valid token the failure is reported as a
        // network problem, otherwise the user is asked to log in and try again.
        @Override
        public void onError(Throwable e) {
            QSCToken token = Passport.instance.get();
            if (token != null && !token.isExpired()) {
                ToastUtil.showShort("当前网络不稳定，请稍后重试");
            } else {
                ToastUtil.showShort("请登陆后进行重试");
            }
        }
    };

    private SubscriptionList subscription;
    private RecyclerCoverFlow coverFlow;

    private void bindViews(final View root) {
        scrollView = root.findViewById(R.id.nsv_scroll);
        layoutStub = root.findViewById(R.id.vs_layout);

        // Must come before the listener below, because addButton is assigned inside
        // initHeaderViews.
        initHeaderViews(root);

        addButton.setOnClickListener(new View.OnClickListener() {

            @SensorsDataInstrumented
            public void onClick(View v) {
                StatisticsManager.getInstance().trackFileEvent("Button_Submit_" + channelType.toUpperCase(), "APP_WA_Infocltpage", "FileClick");
                // Moving focus onto the root takes it away from the edit fields, so their
                // lose-focus tracking in onFocusChange fires with the final text before validation
                // reads it.
                root.setFocusable(true);
                root.requestFocusFromTouch();
                root.clearFocus();
                // validateForm has already sent both reports and handled the guest path; it
                // returns true only for a logged-in user, and only then does creation start.
                if (validateForm()) {
                    startProjectCreate();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
    }

    /**
     * Holds the text of the checked option. It is null when nothing is selected or after the E
     * form's toggle clears the selection.
     */
    private String selectedDisease;

    /**
     * Validates the form, sends both reports, and decides whether a logged-in creation can
     * proceed. Only the F form requires a disease, so an E submission may carry a null disease.
     */
    private boolean validateForm() {
        String phone = phoneEdit.getText().toString().trim();
        String disease = selectedDisease;

        if (channelType.equalsIgnoreCase("F")) {
            if (TextUtils.isEmpty(disease)) {
                ToastUtil.showShort("请选择患者所患疾病");
                return false;
            }
            // When "其他" is chosen, the typed name replaces the option text and must be 2 to 30
            // characters long; for example, "癌" (length 1) is rejected. If diseaseEdit is null,
            // the check is skipped and "其他" itself is sent.
            if (disease.equalsIgnoreCase("其他")) {
                if (diseaseEdit != null) {
                    disease = diseaseEdit.getText().toString();
                    if (TextUtils.isEmpty(disease) || disease.length() < 2 || disease.length() > 30) {
                        ToastUtil.showShort("请输入2-30个字的疾病名称");
                        return false;
                    }
                }
            }
        }
        try {
            // Accepts exactly 11 digits starting with 1: "13800000000" passes, while "1380000000"
            // (10 digits) and "+8613800000000" fail.
            Pattern pattern = Pattern.compile("^1\\d{10}$");
            Matcher matcher = pattern.matcher(phone);
            if (!matcher.matches()) {
                ToastUtil.showShort("请填写正确的11位手机号码，以用于接收筹款通知");
                return false;
            }
        } catch (Exception e) {
            ToastUtil.showShort("请填写正确的11位手机号码，以用于接收筹款通知");
            return false;
        }
        // Both reports are sent before the login check, so even guests who are redirected still
        // have their phone number recorded.
        reportClues(new ReportCluesBean(
                WalleChannelReader.getChannel(getContext(), "qsc"),
                phone, "", ClientInfo.getSystemAndroidId()
        ));
        submitClue(new CuePoolPost(
                phone,
                disease,
                "",
                AppConfig.getInstance().getSourceTag()
        ));
        // Guests are sent to the customer URL if one is built, or to login with the phone number
        // prefilled. isReleaseBuild lets onResume continue creation afterwards, and returning
        // false keeps the click handler from starting creation now.
        if (!Passport.instance.isLogined()) {
            Application.commonConfig = ClueType.MAIN_CLUE;
            Application.isReleaseBuild = true;
            String url = AppConfigHelper.buildCustomerUrl(phone, disease);
            if (!TextUtils.isEmpty(url)) {
                UriRouter.openWebPage(getContext(), url);
            } else {
                Passport.instance.toLogin(getContext(), null, phone);
            }
            return false;
        } else {
            return true;
        }
    }

    private ImageView headerImage;
    private TextView addButton;
    private UltraViewPager topViewPager;
    private TextView describeText;
    private TextView patientVoiceText;
    private EditText phoneEdit;
    private EditText diseaseEdit;
    private UltraViewPager caseViewPager;
    private ImageView whyQscImage;
    private RecyclerView newsList;
    private LinearLayout charityLayout;
    private LinearLayout institutionLayout;
    private TextView tipContent;
    private LinearLayout floatKfLayout;
    private ImageButton kfBackButton;
    private TextView kfTipText;
    private RelativeLayout headLayout;
    private NestedScrollView scrollView;

    /**
     * Hides the banner when the configured broadcast list is empty or null.
     */
    private void initBanner(View view) {
        topViewPager = view.findViewById(R.id.uvpNewChou_D);
        List<LabelBean2> textList = AppConfigHelper.getBroadcastList();
        setBanner(textList);
    }

    /**
     * Each view is assigned before the helper that uses it; setTipText needs describeText, and
     * setVoiceList needs coverFlow and both voice text views.
     */
    private void initHeaderViews(View root) {
        headLayout = root.findViewById(R.id.rl_head);
        addButton = root.findViewById(R.id.btn_add);
        initHeadImage(root);

        describeText = root.findViewById(R.id.tv_action_describe);
        setTipText(AppConfigHelper.getActivityInfoText());

        floatKfLayout = root.findViewById(R.id.ll_float_kf);
        kfBackButton = root.findViewById(R.id.btn_kf_back);
        kfTipText = root.findViewById(R.id.tv_kf_tip);
        // Collapses the panel into a 49 dp tab with its tip showing. kfOpenRequested keeps the
        // scroll listener from sliding the full panel back in until the header is visible again.
        kfBackButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            public void onClick(View v) {
                StatisticsManager.getInstance().trackFileEvent("Button_getback", "APP_WA_Infocltpage", "FileClick");
                kfOpenRequested = true;
                slidePanel(PanelType.TYPE_BACK);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        // Opens the online service page through the router, passing the user agent and client id
        // joined by "_" as the mp parameter. ONLINE_SERVICE_CLUE is stored in
        // Application.commonConfig.
        floatKfLayout.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            public void onClick(View v) {
                StatisticsManager.getInstance().trackFileEvent("Button_online_enter", "APP_WA_Infocltpage", "FileClick");
                String s2 = ClientInfo.getUserAgent() + "_" + AppConfig.getInstance().getSourceTag();
                Application.commonConfig = ClueType.ONLINE_SERVICE_CLUE;
                UriRouter.openUri(
                        context,
                        Router.RouterUris.jumpUri
                                .buildUpon()
                                .appendQueryParameter(
                                        "url",
                                        "https://m2.service.example/v8/sem/index_4_2/index.html?mp=" + s2
                                )
                                .build()
                );
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        coverFlow = root.findViewById(R.id.cover_flow);
        patientVoiceText = root.findViewById(R.id.tv_patientVoice);
        patientVoicePrompt = root.findViewById(R.id.tv_patientVoice_prompt);

        List<String> sList = AppConfigHelper.getPatientTalk();
        setVoiceList(sList);

        initBanner(root);
    }

    /**
     * Recomputed from the current margin each time slidePanel starts, and set again when an
     * animation reaches its last frame.
     */
    private boolean panelOpen = false;
    /**
     * Stays true from anim.start until the frame that reaches the end value, so the scroll
     * listener does not start a second animation in the meantime.
     */
    private boolean panelAnimating = false;
    /**
     * Set when the user collapses the panel and cleared when the header scrolls back into view.
     */
    private boolean kfOpenRequested = false;

    /**
     * Slides the floating panel by animating its rightMargin. Positions are: open at 5 dp, hidden
     * at -width, and tab at -(width - 49 dp). For example, with a width of 300 px at density 3,
     * the tab end is -(300 - 147) = -153 px and KF_OUT moves from -153 to -300. Durations are 250
     * ms, or 200 ms for BACK and 80 ms for KF_OUT.
     */
    private void slidePanel(final PanelType type) {
        if (type != null) {
            // Recorded before animating so the scroll listener knows which close move matches the
            // panel's current state: IN closes with OUT, and BACK closes with KF_OUT.
            panelType = type;
            final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) floatKfLayout.getLayoutParams();
            // Any margin greater than -width means some part of the panel is on screen.
            if (params.rightMargin > -floatKfLayout.getWidth()) {
                panelOpen = true;
            } else {
                panelOpen = false;
            }
            int start = -1, end = -1, time = 250;
            switch (type) {
                case TYPE_IN:
                    start = -floatKfLayout.getWidth();
                    end = DisplayUtils.dp2px(5);
                    kfTipText.setVisibility(View.GONE);
                    break;

                case TYPE_OUT:
                    start = DisplayUtils.dp2px(5);
                    end = -floatKfLayout.getWidth();
                    break;

                case TYPE_BACK:
                    start = DisplayUtils.dp2px(5);
                    end = -(floatKfLayout.getWidth() - DisplayUtils.dp2px(49));
                    time = 200;
                    break;

                case TYPE_KF_OUT:
                    start = -(floatKfLayout.getWidth() - DisplayUtils.dp2px(49));
                    end = -floatKfLayout.getWidth();
                    time = 80;
                    break;
            }
            // When start and end match there is nothing to animate, and panelAnimating is left
            // unchanged.
            if (end != start) {
                ValueAnimator anim = ValueAnimator.ofInt(start, end);
                anim.setDuration(time);
                final int finalEnd = end;
                anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int activeValue = (int) animation.getAnimatedValue();
                        // Only the right margin changes; the other margins are passed through
                        // unchanged, and the params are set again so that layout picks up the new
                        // value.
                        params.setMargins(params.leftMargin, params.topMargin, activeValue, params.bottomMargin);
                        floatKfLayout.setLayoutParams(params);
                        // The final update of a ValueAnimator delivers the end value, so this is
                        // the one place where the end state is applied and panelAnimating is
                        // cleared.
                        if (activeValue == finalEnd) {
                            switch (type) {
                                case TYPE_IN:
                                    kfTipText.setVisibility(View.GONE);
                                    panelOpen = true;
                                    break;

                                case TYPE_OUT:
                                    kfTipText.setVisibility(View.GONE);
                                    panelOpen = false;
                                    break;

                                case TYPE_BACK:
                                    kfTipText.setVisibility(View.VISIBLE);
                                    panelOpen = true;
                                    break;

                                case TYPE_KF_OUT:
                                    kfTipText.setVisibility(View.GONE);
                                    panelOpen = false;
                                    break;
                            }
                            panelAnimating = false;
                        }
                    }
                });
                // Set before start so that scroll events fired during the animation see it as
                // running.
                panelAnimating = true;
                anim.start();
            }
        }
    }

    private enum PanelType {
        TYPE_IN,
        TYPE_OUT,
        TYPE_BACK,
        TYPE_KF_OUT
    }

    private void initHeadImage(View view) {
        headerImage = view.findViewById(R.id.imageView);

        ClueHeadImgBean clueBean = AppConfigHelper.getClueHeadImg();
        loadHeadImage(clueBean);

        // Opens clueDpLink only when loadHeadImage stored a non-empty one; the click is logged
        // either way.
        headerImage.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            public void onClick(View v) {
                StatisticsManager.getInstance().trackFileEvent("Button_picture", "APP_WA_Infocltpage", "FileClick");
                if (!TextUtils.isEmpty(clueDpLink)) {
                    showImage(Uri.parse(clueDpLink));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
    }

    /**
     * The four E options; bindEnForm fills this array in id order, and restoreDisease uses the
     * last slot as its fallback.
     */
    private SelectableTextView[] oneTextViews = new SelectableTextView[4];
    private int[] oneTextIds = new int[]{
            R.id.tv_one,
            R.id.tv_two,
            R.id.tv_three,
            R.id.tv_four
    };


    /**
     * The eight F options. The first four ids are shared with the E layout, and the last entry is
     * the free-text "other" option that restoreDisease falls back to.
     */
    private SelectableTextView[] diseaseTextViews = new SelectableTextView[8];
    private int[] diseaseTextIds = new int[]{
            R.id.tv_one,
            R.id.tv_two,
            R.id.tv_three,
            R.id.tv_four,
            R.id.tv_five,
            R.id.tv_six,
            R.id.tv_seven,
            R.id.tv_disease_other
    };

    //样式一
    private void selectOption(SelectableTextView[] target, SelectableTextView selected, boolean report) {
        // This is the toggle style used by the E form. A user click on an option that is already
        // checked clears every option and sets selectedDisease to null, and the null is what gets
        // reported. Restore calls pass report as false, so they always select the option.
        if (selected.getCheck() && report) {
            clearChecks(target);
            selectedDisease = null;
        } else {
            clearChecks(target);
            selected.setCheck(true);
            selectedDisease = selected.getText().toString();
        }
        if (report) {
            reportIllness(selectedDisease);
        }
    }

    //样式二
    private void selectOptionKeep(SelectableTextView[] target, SelectableTextView selected, boolean report) {
        // This is the F form's style, which never deselects. Clicking the checked option only
        // reports it again, so the F form always keeps one option selected once any has been
        // chosen.
        if (!selected.getCheck()) {
            clearChecks(target);
            selected.setCheck(true);
            selectedDisease = selected.getText().toString();
        }
        if (report) {
            reportIllness(selectedDisease);
        }
    }

    private void reportIllness(String type) {
        // Sends two events per selection, a click followed by the chosen value. Client types other
        // than E and F report nothing, and the value is null after an E deselect.
        if ("E".equalsIgnoreCase(AppConfigHelper.clientType)) {
            StatisticsManager.getInstance().trackFileEvent("Choose_illname", "APP_WA_Infocltpage", "FileClick");
            StatisticsManager.getInstance().trackFileEvent("Choose_illname", type, "APP_WA_Infocltpage");
        } else if ("F".equalsIgnoreCase(AppConfigHelper.clientType)) {
            StatisticsManager.getInstance().trackFileEvent("Choose_illness_F", "APP_WA_Infocltpage", "FileClick");
            StatisticsManager.getInstance().trackFileEvent("Choose_illness_F", type, "APP_WA_Infocltpage");
        }
    }

    private void clearChecks(SelectableTextView[] target) {
        // Slots that were never bound stay null and are skipped, so this is safe to call before
        // the form is inflated.
        if (target != null && target.length > 0) {
            for (SelectableTextView local : target) {
                if (local != null) {
                    local.setCheck(false);
                }
            }
        }
    }

    /**
     * A single Rect shared by every visibility check; each getLocalVisibleRect call overwrites it,
     * so no value carries over between checks.
     */
    private Rect visibleRect;
    /**
     * Each flag is true while its module's next appearance should be reported. It becomes false
     * after the event is sent and true again once the module leaves view, giving one event per
     * entry into view.
     */
    private boolean headImageVisible = true;
    private boolean caseVisible = true;
    private boolean newsVisible = true;
    private boolean benefitVisible = true;
    private boolean charityVisible = true;
    private boolean investmentVisible = true;
    private PanelType panelType;

    private void initNewsAndScroll(View root) {
        newsList = root.findViewById(R.id.rvNews);
        whyQscImage = root.findViewById(R.id.ivWhyQscList);
        charityLayout = root.findViewById(R.id.ll_charity);
        institutionLayout = root.findViewById(R.id.ll_institutions);

        visibleRect = new Rect();
        scrollView.getHitRect(visibleRect);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // When the head layout is visible, an open panel is closed in the way that matches
                // how it was opened, and kfOpenRequested is reset. Once the head scrolls away, a
                // closed panel that the user has not collapsed slides in.
                if (AppConfigHelper.shouldShowFloatCustomer()) {
                    if (headLayout != null && floatKfLayout != null &&
                            headLayout.getLocalVisibleRect(visibleRect)) {
                        kfOpenRequested = false;
                        PanelType panelType1 = null;
                        if (panelType != null) {
                            if (panelType == PanelType.TYPE_IN) {
                                panelType1 = PanelType.TYPE_OUT;
                            } else if (panelType == PanelType.TYPE_BACK) {
                                panelType1 = PanelType.TYPE_KF_OUT;
                            }
                        }
                        // All three conditions are needed: the panel must be open, no animation
                        // may be running, and there must be a matching close move. A null
                        // panelType or an already-closed state does nothing.
                        if (panelOpen && !panelAnimating && panelType1 != null) {
                            slidePanel(panelType1);
                        }
                    } else if (!panelOpen && !panelAnimating && !kfOpenRequested) {
                        slidePanel(PanelType.TYPE_IN);
                    }
                }

                if (headerImage.getLocalVisibleRect(visibleRect)) {
                    if (headImageVisible) {
                        StatisticsManager.getInstance().trackFileEvent("Module_HeadFigure_" + channelType.toUpperCase(), "APP_WA_Infocltpage", "FileShow");
                        Log.i("maidian==>>", "Module_HeadFigure_" + channelType.toUpperCase());
                        headImageVisible = false;
                    }
                } else {
                    headImageVisible = true;
                }
                // caseViewPager stays null until setupCaseBanner runs after the cases response, so
                // this module cannot be reported before then.
                if (caseViewPager != null && caseViewPager.getLocalVisibleRect(visibleRect)) {
                    if (caseVisible) {
                        StatisticsManager.getInstance().trackFileEvent("Module_Case_" + channelType.toUpperCase(), "APP_WA_Infocltpage", "FileShow");
                        Log.i("maidian==>>", "Module_Case_" + channelType.toUpperCase());
                        caseVisible = false;
                    }
                } else {
                    caseVisible = true;
                }

                if (newsList.getLocalVisibleRect(visibleRect)) {
                    if (newsVisible) {
                        StatisticsManager.getInstance().trackFileEvent("Module_News_" + channelType.toUpperCase(), "APP_WA_Infocltpage", "FileShow");
                        Log.i("maidian==>>", "Module_News_" + channelType.toUpperCase());
                        newsVisible = false;
                    }
                } else {
                    newsVisible = true;
                }
                if (whyQscImage.getLocalVisibleRect(visibleRect)) {
                    if (benefitVisible) {
                        StatisticsManager.getInstance().trackFileEvent("Module_Benefitofqsc_" + channelType.toUpperCase(), "APP_WA_Infocltpage", "FileShow");
                        Log.i("maidian==>>", "Module_Benefitofqsc_" + channelType.toUpperCase());
                        benefitVisible = false;
                    }
                } else {
                    benefitVisible = true;
                }
                if (charityLayout.getLocalVisibleRect(visibleRect)) {
                    if (charityVisible) {
                        StatisticsManager.getInstance().trackFileEvent("Module_Charity_" + channelType.toUpperCase(), "APP_WA_Infocltpage", "FileShow");
                        Log.i("maidian==>>", "Module_Charity_" + channelType.toUpperCase());
                        charityVisible = false;
                    }
                } else {
                    charityVisible = true;
                }
                if (institutionLayout.getLocalVisibleRect(visibleRect)) {
                    if (investmentVisible) {
                        StatisticsManager.getInstance().trackFileEvent("Module_Investmentagency_" + channelType.toUpperCase(), "APP_WA_Infocltpage", "FileShow");
                        Log.i("maidian==>>", "Module_Investmentagency_" + channelType.toUpperCase());
                        investmentVisible = false;
                    }
                } else {
                    investmentVisible = true;
                }
            }
        });
        //中国日报 新华网 凤凰
        HomeNewsItemBean[] beans = {
                new HomeNewsItemBean(R.mipmap.ic_china_daily, "中国日报", "《中国企业家》“21世纪未来之星”百强榜单示例筹位列行业第一", "https://www.service.example/news/content?media-id=141&media-page=1"),
                new HomeNewsItemBean(R.mipmap.ic_xhn, "新华网", "紧急支援凉山火灾！示例筹·示例公益与17万爱心网友创造“中国公益速度”", "https://www.service.example/news/content?media-id=114&media-page=6"),
                new HomeNewsItemBean(R.mipmap.ic_pnm, "凤凰网", "示例筹入围行动者联盟2018公益盛典“年度公益企业”", "https://www.service.example/news/content?media-id=139&media-page=1")
        };
        // The news items are fixed in code. The list fills from these three items only and does
        // not depend on any request.
        NewsAdapter adapter = new NewsAdapter();
        adapter.setNewData(Arrays.asList(beans));

        newsList.setLayoutManager(new LinearLayoutManager(getContext()));
        newsList.setAdapter(adapter);
        // Nested scrolling is turned off so that the outer NestedScrollView scrolls the whole
        // page, and the list lays out at full height.
        newsList.setNestedScrollingEnabled(false);
        newsList.setVisibility(View.VISIBLE);
        // The margins are set in code in dp, so they scale with screen density: at density 3, the
        // top margin is 90 px and the bottom margin is 45 px.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) newsList.getLayoutParams();
        params.topMargin = DisplayUtils.dp2px(30);
        params.bottomMargin = DisplayUtils.dp2px(15);
        newsList.setLayoutParams(params);
    }


    /**
     * Fetches the real cases. The banner is built only when the list is non-empty, and failures go
     * only to a_2.a, so the case section is left as the layout defines it.
     */
    private void loadRealCases() {
        subscription.add(
                ApiManager.getInstance().getApiService().getSuccessCases()
                        .map(new Func1<AppResponse<RealCaseBean>, RealCaseBean>() {
                            @Override
                            public RealCaseBean call(AppResponse<RealCaseBean> response) {
                                if (!response.isSuccess()) {
                                    throw new ErrorCodeException(response.error);
                                }
                                return response.data;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                            }

                            @Override
                            public void onNext(Object o) {
                                applyCases((RealCaseBean) o);
                            }

                            public void applyCases(RealCaseBean realCaseBean) {
                                if (realCaseBean != null) {
                                    if (realCaseBean.cases != null && !realCaseBean.cases.isEmpty()) {
                                        setupCaseBanner(realCaseBean.cases);
                                    }
                                }
                            }
                        })
        );
    }

    /**
     * Fetches the form style. Version "A" maps to E, "B" to F, and anything else, including an
     * empty version or a failed request, maps to E. Either way the form is inflated, so the page
     * always gets a form.
     */
    private void loadChannel() {
        subscription.add(
                ApiManager.getInstance().getApiService().getAbTestVersion(ClueKeys.clueStyleKey, ClientInfo.getSecureAndroidId())
                        .map(new Func1<AppResponse<AppVersionBean>, AppVersionBean>() {
                            @Override
                            public AppVersionBean call(AppResponse<AppVersionBean> appResponse) {
                                if (!appResponse.isSuccess()) {
                                    throw new ErrorCodeException(appResponse.error);
                                }
                                return appResponse.data;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                                // On failure the global type is also forced to E, so reportIllness
                                // and onFocusChange use the E event names.
                                AppConfigHelper.clientType = "E";
                                channelType = AppConfigHelper.clientType;
                                inflateHeadLayout(channelType);
                            }

                            @Override
                            public void onNext(Object o) {
                                applyClientType((AppVersionBean) o);
                            }

                            public void applyClientType(AppVersionBean appVersionBean) {
                                if (appVersionBean == null || TextUtils.isEmpty(appVersionBean.version)) {
                                    AppConfigHelper.clientType = "E";
                                } else {
                                    if (appVersionBean.version.equalsIgnoreCase("A")) {
                                        AppConfigHelper.clientType = "E";
                                    } else if (appVersionBean.version.equalsIgnoreCase("B")) {
                                        AppConfigHelper.clientType = "F";
                                    } else {
                                        AppConfigHelper.clientType = "E";
                                    }
                                }
                                channelType = AppConfigHelper.clientType;
                                if (!TextUtils.isEmpty(channelType)) {
                                    inflateHeadLayout(channelType);
                                } else {
                                    inflateHeadLayout("E");
                                }

                            }
                        })
        );
    }

    /**
     * Stores the clueStepKey version in AppConfigHelper.appConfigPopup for use elsewhere. On
     * failure, the value already stored stays in place.
     */
    private void loadRemoteConfig() {
        subscription.add(
                ApiManager.getInstance().getApiService().getAbTestVersion(ClueKeys.clueStepKey, ClientInfo.getSecureAndroidId())
                        .map(new Func1<AppResponse<AppVersionBean>, AppVersionBean>() {
                            @Override
                            public AppVersionBean call(AppResponse<AppVersionBean> response) {
                                if (!response.isSuccess()) {
                                    throw new ErrorCodeException(response.error);
                                }
                                return response.data;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                            }

                            @Override
                            public void onNext(Object o) {
                                applyPopup((AppVersionBean) o);
                            }

                            public void applyPopup(AppVersionBean configPopup) {
                                AppConfigHelper.popupConfig = configPopup;
                            }
                        })
        );
    }

    private String channelType;

    /**
     * Types other than E and F leave the stub uninflated, while channelType still takes the given
     * value.
     */
    private void inflateHeadLayout(String type) {
        if (!TextUtils.isEmpty(type)) {
            channelType = type;
            if (type.equalsIgnoreCase("E")) {
                inflateForm(R.layout.fragment_home_tab_head_e, type);
            } else if (type.equalsIgnoreCase("F")) {
                inflateForm(R.layout.fragment_home_tab_head_f, type);
            }
        }
    }

    private void inflateForm(int layoutId, String type) {
        // Guarded because a ViewStub can be inflated only once; a second call after the stub is
        // gone would throw.
        if (!stubInflated) {
            layoutStub.setLayoutResource(layoutId);
            // ViewStub runs this listener inside inflate(), so stubInflated is already true when
            // the bind and restore steps below run.
            layoutStub.setOnInflateListener(new ViewStub.OnInflateListener() {
                @Override
                public void onInflate(ViewStub stub, View inflated) {
                    stubInflated = true;
                }
            });
            View inflated = layoutStub.inflate();
            switch (type.toUpperCase()) {
                case "E":
                    bindEnForm(inflated);
                    break;
                case "F":
                    bindFForm(inflated);
                    break;
                default:
                    break;
            }
            // Logs the form being shown once, with the chosen type in the event name.
            StatisticsManager.getInstance().trackFileEvent("Text_Form_" + type.toUpperCase(), "APP_WA_Infocltpage", "FileShow");

            // Restores the cached input into the new views and then scrolls the page to the top,
            // the same as a HomeTabPlaceholder event.
            shareToWeChat();
            onEvent(new HomeTabPlaceholder());
        }
    }

    private void bindEnForm(View inflated) {
        if (inflated != null) {
            phoneEdit = inflated.findViewById(R.id.et_project_phone_content);
            // Attaching the listener connects this field to the phone tracking in onFocusChange.
            phoneEdit.setOnFocusChangeListener(this);

            // Fills oneTextViews so that selectOption, clearChecks and restoreDisease can reach
            // every option.
            for (int i = 0; i < oneTextIds.length; i++) {
                final SelectableTextView option = inflated.findViewById(oneTextIds[i]);
                option.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        selectOption(oneTextViews, option, true);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                oneTextViews[i] = option;
            }
        }
    }

    private void bindFForm(View inflated) {
        if (inflated != null) {
            phoneEdit = inflated.findViewById(R.id.et_project_phone_content);
            phoneEdit.setOnFocusChangeListener(this);
            diseaseEdit = inflated.findViewById(R.id.et_disease);
            diseaseEdit.setOnFocusChangeListener(this);
            // The free-text field starts hidden and only appears when the last option ("other") is
            // chosen or restored.
            diseaseEdit.setVisibility(View.GONE);
            for (int i = 0; i < diseaseTextViews.length; i++) {
                final SelectableTextView option = inflated.findViewById(diseaseTextIds[i]);
                option.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        selectOptionKeep(diseaseTextViews, option, true);
                        // Only the "other" option shows the text field; any other choice hides it,
                        // but the typed text is kept until a restore clears it.
                        if (v.getId() == R.id.tv_disease_other) {
                            diseaseEdit.setVisibility(View.VISIBLE);
                        } else {
                            diseaseEdit.setVisibility(View.GONE);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                diseaseTextViews[i] = option;
            }
            // Restores right after binding, before inflateForm calls shareToWeChat, which restores
            // from the same cache again.
            restoreDisease(diseaseTextViews, diseaseEdit);
        }
    }

    /**
     * Selects the option whose text equals the cached disease. With no match and a non-empty
     * value, it selects the last option instead, and the F form also puts the value into the text
     * field. For example, a cached "肺癌" that matches no option label checks the last F option and
     * shows "肺癌" in the field. An empty cache selects nothing.
     */
    private void restoreDisease(SelectableTextView[] target, EditText editText) {
        String disease = ProjectCreateCacheStore.loadCache().patient_disease;
        if (target != null) {
            int pos = -1;
            for (int i = 0; i < target.length; i++) {
                SelectableTextView text = target[i];
                if (text != null && !TextUtils.isEmpty(disease) &&
                        disease.equals(text.getText().toString())) {
                    pos = i;
                    break;
                }
            }
            if (pos == -1) {
                if (!TextUtils.isEmpty(disease)) {
                    if (channelType.equalsIgnoreCase("F")) {
                        // With report set to false, no event is sent; selectedDisease becomes the
                        // last option's label, and onPause saves the typed text back in its place.
                        selectOptionKeep(target, target[target.length - 1], false);
                        if (editText != null) {
                            editText.setText(disease);
                            editText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        selectOption(target, target[target.length - 1], false);
                    }
                }
            } else {
                if (channelType.equalsIgnoreCase("F")) {
                    selectOptionKeep(target, target[pos], false);
                    if (pos == target.length - 1) {
                        if (editText != null) {
                            // When the cache holds the option text itself, the field is emptied so
                            // the label is not shown as the disease name.
                            if ("其他".equals(disease)) {
                                editText.setText(null);
                            }
                            editText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        editText.setText(null);
                        editText.setVisibility(View.GONE);
                    }
                } else {
                    selectOption(target, target[pos], false);
                }
            }
        } else {
            // With no option array, only the text field is refreshed from the cache.
            if (editText != null) {
                editText.setText(disease);
            }
        }
    }


    private void setupCaseBanner(List<ProjectSummaryBean> beans) {
        // Uses getView(), so this must run while the view exists; it is only called from the cases
        // response.
        caseViewPager = getView().findViewById(R.id.uvpChouLi);
        TextView caseText = getView().findViewById(R.id.tvChouLi);
        // Infinite looping lets the banner wrap from the last case back to the first.
        caseViewPager.setInfiniteLoop(true);
        caseViewPager.initIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM)
                .setIndicatorPadding(DisplayUtils.dp2px(8))
                .setFocusColor(getResources().getColor(R.color.common_green))
                .setNormalColor(0xffdcdcdc)
                .setRadius(DisplayUtils.dp2px(3))
                .build();

        BannerPagerAdapter adapter = new BannerPagerAdapter(beans);
        // Opens the case page for the tapped project, passing its uuid as the "uuid" extra.
        adapter.setOnItemClickListener(new BannerPagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, ProjectSummaryBean project) {
                StatisticsManager.getInstance().trackFileEvent("Button_Projectlist", "APP_WA_Infocltpage", "FileClick");
                Intent intent = new Intent(getContext(), FundraisingCaseActivity.class);
                intent.putExtra("uuid", project.uuid);
                getActivity().startActivity(intent);
            }
        });

        caseViewPager.setAdapter(adapter);
        // A value below 1 leaves part of the neighbouring pages visible on each side of the
        // current case.
        caseViewPager.setMultiScreen(0.85f);
        caseViewPager.setAutoMeasureHeight(true);
        caseViewPager.setVisibility(View.VISIBLE);
        caseText.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshData() {
        // Only the case banner is refreshed; the form, the channel type and the remote config are
        // not requested again.
        loadRealCases();
    }

    /**
     * Stops any fling before scrolling to the top, so momentum does not carry the page away from
     * the top. inflateForm also calls this directly.
     */
    public void onEvent(HomeTabPlaceholder placeholder) {
        scrollView.fling(0);
        scrollView.smoothScrollTo(0, 0);
    }

    public void onEvent(CallbackToken token) {
        // A token with callbackId 0 after inflation restores the form from the cache. Any other
        // token, a null token, or a token arriving before inflation saves the form through onPause
        // instead.
        if (token != null && token.callbackId == 0 && stubInflated) {
            shareToWeChat();
        } else {
            onPause();
        }
    }


    /**
     * Posts the lead report. As in submitClue, a response with an error text counts as a failure,
     * and an empty success payload is only logged.
     */
    private void reportClues(ReportCluesBean reportCluesBean) {

        subscription.add(
                ApiManager.getInstance().getApiService().reportAdvertisingClue(reportCluesBean)
                        .map(new Func1<AppResponse<String>, String>() {
                            @Override
                            public String call(AppResponse<String> response) {
                                if (!response.isSuccess() || !TextUtils.isEmpty(response.error)) {
                                    throw new ErrorCodeException(response.error);
                                }
                                return response.data;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                            }

                            @Override
                            public void onNext(Object o) {
                                logResult((String) o);
                            }

                            public void logResult(String cluesStr) {
                                if (TextUtils.isEmpty(cluesStr)) {
                                    Log.i("ReportCluesInfo==>>", "success");
                                }
                            }
                        })
        );
    }

    /**
     * A null text hides the description view entirely, while any non-null text, even empty, keeps
     * it visible.
     */
    public void setTipText(CharSequence text) {
        DebugLog.logInfo("---->>>getActivityInfo：" + text);
        if (text != null) {
            if (text instanceof Spanned) {
                Spanned textList = (Spanned) text;
                describeText.setText(textList);
            } else {
                describeText.setText(text);
            }
            describeText.setVisibility(View.VISIBLE);
        } else {
            describeText.setVisibility(View.GONE);
        }
    }

    /**
     * Puts an empty label before each item, so [a, b] becomes [blank, a, blank, b]. The pager
     * scrolls vertically, loops, and advances every 2000 ms. An empty or null list hides it.
     */
    public void setBanner(List<LabelBean2> beans) {
        if (beans != null && !beans.isEmpty()) {
            List<LabelBean2> temp = new ArrayList<>();
            for (LabelBean2 item : beans) {
                temp.add(new LabelBean2());
                temp.add(item);
            }
            topViewPager.setScrollMode(UltraViewPager.ScrollMode.VERTICAL);
            topViewPager.setInfiniteLoop(true);
            topViewPager.setAutoScroll(2000);
            topViewPager.setAdapter(new AvatarPagerAdapter(temp));
            topViewPager.setVisibility(View.VISIBLE);
        } else {
            topViewPager.setVisibility(View.GONE);
        }
    }

    public void setVoiceList(List<String> talks) {
        if (talks != null && !talks.isEmpty()) {
            // The adapter is replaced on each call, so a new list fully replaces the old one.
            coverFlow.setAdapter(new ImageListAdapter(getContext(), talks));
            coverFlow.setVisibility(View.VISIBLE);
            patientVoiceText.setVisibility(View.VISIBLE);
            patientVoicePrompt.setVisibility(View.VISIBLE);
        } else {
            coverFlow.setVisibility(View.GONE);
            patientVoiceText.setVisibility(View.GONE);
            patientVoicePrompt.setVisibility(View.GONE);
        }
    }

    /**
     * Set only by loadHeadImage when an image URL is present, and read by the header image click
     * handler.
     */
    private String clueDpLink;

    public void loadHeadImage(ClueHeadImgBean clueBean) {
        // Without an image URL, the link is not updated either, and the image keeps whatever the
        // layout set.
        if (clueBean != null && !TextUtils.isEmpty(clueBean.imgUrl)) {
            clueDpLink = clueBean.dplink;
            // The image load is skipped while the activity is finishing, so nothing is loaded into
            // a view that is about to be destroyed.
            if (!AppContextHolder.isActivityFinishing(getContext())) {
                ImageLoader.with(this)
                        .load(clueBean.imgUrl)
                        .placeholder(R.drawable.bg_homepage)
                        .error(R.drawable.bg_homepage)
                        .into(headerImage);
            }
        }
    }

    @Override
    public boolean checkState() {
        return super.checkState();
    }

    private ClueUnsubmitDialog backDialog;
    /**
     * True until the back prompt has been shown once in this fragment's lifetime.
     */
    private boolean backPromptShown = true;

    @Override
    public boolean onClickBack() {
        // The value is written by submitClue and defaults to 0L, so someone who has never
        // submitted gets a very large interval and sees the prompt. The cast assumes the stored
        // value is a Long.
        long lastSubmit = (Long) SharedPrefsUtil.getShared("last_submit_clue_time", 0L);
        long interval = System.currentTimeMillis() - lastSubmit;
        // Show the back prompt at most once when no clue was submitted within the last week
        if (backPromptShown && interval > DateUtils.WEEK_IN_MILLIS) {
            // The dialog is created on first use and reused afterwards.
            if (backDialog == null) {
                backDialog = new ClueUnsubmitDialog(getContext());
            }
            StatisticsManager.getInstance().trackFileEvent("APP_WA_comeback", "APP_WA_Infocltpage", "PopupTrack");
            backPromptShown = false;
            backDialog.show();
            // Returning true consumes the back press; false lets ClickBackManager carry on with
            // normal back handling.
            return true;
        }
        return false;
    }

    /**
     * Instance field initializers run before the constructor body, so the tag is already set when
     * onCreate registers with it.
     */
    private final String tag = HomeIndexFragment.class.getName();
}
