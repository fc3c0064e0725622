/*
 * Shows the home tab that collects a clue: a phone number and, on the F form, a disease. It posts
 * them to the server and then sends the user on to project creation or login. onCreateView binds
 * the header, banner, patient-voice cover flow and footer clause. onViewCreated reads the platform
 * code once and inflates the matching E or F form from a ViewStub. Form values round-trip through
 * ProjectCreateCacheHelper: onPause saves them, and onResume or a return to tab 0 restores them.
 * Every request runs on the RxJava IO scheduler, is observed on the main thread and is held in one
 * SubscriptionList that onDestroy cancels.
 */
package com.melsarix.social.home.index.tab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.jsbrige.lifecycle.TabSelectedEvent;
import com.business.modulation.sdk.view.back.BackPressManager;
import com.business.modulation.sdk.view.back.OnBackClickListener;
import com.melsarix.ad.BaiDuBean;
import com.melsarix.ad.HuaWeiAdBean;
import com.melsarix.ad.OPPOAdBean;
import com.melsarix.ad.RongYaoBean;
import com.melsarix.passport.Passport;
import com.melsarix.passport.bean.QSCToken;
import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.ClueHeadImgBean;
import com.melsarix.social.bean.CuePoolPost;
import com.melsarix.social.bean.HomeModuleBean;
import com.melsarix.social.bean.NewProtoBean;
import com.melsarix.social.bean.ReportCluesBean;
import com.melsarix.social.bean.SanYanPhoneBean;
import com.melsarix.social.bean.TextPairBean;
import com.melsarix.social.bean.compliance.CSReqSenseInfo;
import com.melsarix.social.common.ClueType;
import com.melsarix.social.common.EventTracker;
import com.melsarix.social.common.PersonalInfoCollector;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.ProjectHelper;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.home.adapter.ChatImageAdapter;
import com.melsarix.social.home.adapter.NewProjectPagerAdapter;
import com.melsarix.social.home.adapter.ProjectPagerAdapter;
import com.melsarix.social.home.bean.ProjectSummaryBean;
import com.melsarix.social.home.bean.RealCaseBean;
import com.melsarix.social.interaction.BaseView;
import com.melsarix.social.project.create.step3.ProjectCreateCache;
import com.melsarix.social.project.create.step3.ProjectCreateCacheHelper;
import com.melsarix.social.project.create.step3.ProjectDraftHelper;
import com.melsarix.social.project.create.step3.create.ProjectCreateActivity;
import com.melsarix.social.project.create.step3.people.bean.PrePublish;
import com.melsarix.social.project.create.step3.people.bean.ProjectDraftInfo;
import com.melsarix.social.project.detail.love.card.FundraisingCaseActivity;
import com.melsarix.social.project.flow.ProjectDraftCallback;
import com.melsarix.social.project.flow.ProjectDraftLauncher;
import com.melsarix.social.project.love.dialog2.ClickCallback;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.MainActivity;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.ui.view.SelectableTextView;
import com.melsarix.social.userCenter.bean.PhoneNumberEvent;
import com.melsarix.social.util.AbTestUtil;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.DeviceInfo;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.AppConfigUtil;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.PreferenceHelper;
import com.melsarix.social.util.SharedPrefsUtil;
import com.melsarix.social.util.ToastUtils;
import com.melsarix.social.widget.ProtocolSpan;
import com.tmall.ultraviewpager.UltraViewPager;

import de.greenrobot.event.EventBus;

import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import recycler.coverflow.CoverFlowLayoutManger;
import recycler.coverflow.RecyclerCoverFlow;

import rx.schedulers.Schedulers;

/**
 * Implements OnFocusChangeListener for the two form fields and OnBackClickListener for the
 * BackPressManager registration made in onCreate. BaseView is where netErrorReload comes from.
 */
public class HomeTabDefaultFragment extends BaseFragment implements View.OnFocusChangeListener, BaseView, OnBackClickListener {

    /**
     * Header container. While scrolling, its on-screen visibility decides when the floating
     * service button is hidden.
     */
    RelativeLayout headLayout;

    //pic
    ImageView bannerImage;
    TextView actionDescribe;
    /**
     * Index of the highlighted indicator dot. setCoverFlow starts it at the middle picture, and
     * updateIndicator moves it when the cover flow settles on another item.
     */
    private int selectedIndex = 0;

    private LinearLayout indicatorLayout;
    UltraViewPager caseViewPager;

    UltraViewPager newChouPager;

    private RelativeLayout clauseLayout;

    private CheckBox agreeCheckBox;

    private TextView registerProtocolText;

    NestedScrollView scrollView;
    private ViewStub formStub;

    private LinearLayout patientVoiceLayout;

    private TextView patientVoicePrompt;

    private View dividerLine;

    private RecyclerCoverFlow coverFlow;

    LinearLayout charityLayout;

    //chou help
    ImageView whyQscImage;
    ImageView phoneShellImage;
    /**
     * Scratch rectangle shared by every getLocalVisibleRect call in the scroll listener. Each call
     * overwrites it, so only the boolean results matter.
     */
    Rect visibleRect;

    TextView tipContent;
    //header buttons
    TextView addButton;
    ImageButton floatServiceButton;
    TextView whyQscText;

    /**
     * These four flags are true while their module may still send an exposure event. The scroll
     * listener sends the event on the first scroll step that finds the module visible and clears
     * the flag. It sets the flag back once the module is off screen, so scrolling it into view
     * again sends another event.
     */
    private boolean headFigureShown = true;
    private boolean caseShown = true;
    private boolean benefitShown = true;
    private boolean charityShown = true;
    private ProjectDraftLauncher draftLoader;

    /**
     * Key under which this fragment registers with BackPressManager in onCreate and unregisters in
     * onDestroy.
     */
    private final String fragmentName = HomeTabDefaultFragment.class.getName();

    /**
     * Link from the head-image config. A banner tap opens it only when it is not empty.
     */
    private String jumpLink;
    /**
     * Set by the ViewStub inflate listener. It stops a second inflation and gates the state
     * restore in onResume and on tab selection.
     */
    private boolean formInflated;

    /**
     * Span over the phone number in the footer clause. A tap opens the dialer with the number from
     * the string resource filled in; ACTION_DIAL does not place the call itself.
     */
    public final ClickableSpan phoneSpan = new ClickableSpan() {

        @Override
        public void onClick(View widget) {
            String phoneNumber = getResources().getString(R.string.project_support_failed_label_five);
            Uri uri = Uri.parse("tel:" + phoneNumber);
            PageRouter.openUriWithAction(getActivity(), uri, Intent.ACTION_DIAL);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#86df85"));
        }
    };

    /**
     * Span over the record-query words in the footer clause. A tap opens a fixed web address with
     * ACTION_VIEW.
     */
    public final ClickableSpan recordSpan = new ClickableSpan() {

        @Override
        public void onClick(View widget) {
            Uri uri = Uri.parse("https://beian.miit.gov.cn/#/Integrated/recordQuery");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#86df85"));
        }
    };

    /**
     * Used by startProjectCreate. On failure, the toast depends on the login state at that moment:
     * an existing, unexpired token means a network problem; otherwise the user is asked to log in.
     * onSuccess returns true for every step.
     */
    private ProjectDraftCallback draftCallback = new ProjectDraftCallback() {

        @Override
        public void onError(Throwable error) {
            QSCToken token = Passport.instance.get();
            if (token != null && !token.isExpired()) {
                ToastUtils.showCenteredShort("当前网络不稳定，请稍后重试");
            } else {
                ToastUtils.showCenteredShort("请登陆后进行重试");
            }
        }

        @Override
        public boolean onSuccess(ProjectDraftLauncher.LaunchStep step, ProjectDraftInfo draftInfo) {
            return true;
        }
    };

    /**
     * Filled by initPhoneForm in the order of phoneTabIds. Entries stay null until the E form is
     * inflated, and the lookup loops skip null entries.
     */
    private SelectableTextView[] phoneTabs = new SelectableTextView[4];
    private int[] phoneTabIds = {R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four};

    /**
     * Tabs of the F form. The last id is the free-text "other" tab, and restoreDisease treats the
     * last position as that tab.
     */
    private SelectableTextView[] diseaseTabs = new SelectableTextView[8];
    private int[] diseaseTabIds = {R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four,
            R.id.tv_five, R.id.tv_six, R.id.tv_seven, R.id.tv_disease_other};

    /**
     * Form type, E or F, copied from AppConfigUtil.platformCode in onViewCreated. Most event names
     * append its upper-case form, so it must be set before that tracking runs.
     */
    private String clueType;
    /**
     * Label of the checked tab, set by toggleTab and selectTab and read by saveFormState and
     * submitClue. It is null when no tab is checked.
     */
    private String selectedDisease;
    /**
     * Phone field, present on both forms and null until a form is inflated.
     */
    EditText phoneInput;
    /**
     * Free-text disease field, bound only by the F form, so it stays null on the E form.
     */
    EditText diseaseInput;

    private boolean autoLoginEnabled;


    /**
     * Repaints the dot at the previous selectedIndex with the unselected drawable and the dot at
     * pos with the selected one, then records pos even when no dots exist. Example: moving from 2
     * to 3 repaints child 2 as unselected and child 3 as selected. A pos beyond the child count
     * leaves no dot highlighted.
     */
    private void updateIndicator(int pos) {
        if (null != indicatorLayout) {
            View oldView = indicatorLayout.getChildAt(selectedIndex);
            View newView = indicatorLayout.getChildAt(pos);
            if (null != oldView) {
                oldView.setBackground(getResources().getDrawable(R.drawable.bg_circular_dcdcdc));
            }
            if (null != newView) {
                newView.setBackground(getResources().getDrawable(R.drawable.bg_circular_43ac43));
            }

        }
        selectedIndex = pos;
    }

    public static HomeTabDefaultFragment newInstance() {
        return new HomeTabDefaultFragment();
    }

    private SubscriptionList subscriptions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        subscriptions = new SubscriptionList();
        draftLoader = new ProjectDraftLauncher();
        draftLoader.attach(getActivity());
        draftLoader.onStepChanged(0);
        //注册返回处理
        BackPressManager.getInstance().register(fragmentName, null, this);
        EventTracker.trackEventWithInfo("AppPageView", "APP_WA_Infocltpage", null, AbTestUtil.getGroup());
        //h5 新埋点 首页展示
        EventTracker.trackEventWithInfo("H5PageView", "h5_wa_app_lovestep_threeone", null, "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_tab_default, container, false);
        // Binds every header, banner and clause view. The form itself is inflated later, in
        // onViewCreated, because it depends on the platform code.
        initContentViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        if (draftLoader != null) {
            draftLoader.detach();
        }
        //反注册返回处理
        BackPressManager.getInstance().unregister(fragmentName, null);

        super.onDestroy();
    }

    /**
     * Scrolls the page to the top. It is reached through an EventBus HomeTabHolder post and is
     * also called directly after the form is inflated. It needs scrollView, so it can run only
     * after onCreateView.
     */
    public void onEvent(HomeTabHolder holder) {
        scrollView.fling(0);
        scrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_project_phone_content://线索统计
                // The branch is chosen by the current global AppConfigUtil.platformCode, while the
                // event names use this fragment's clueType captured at view creation.
                if ("E".equalsIgnoreCase(AppConfigUtil.platformCode)) {
                    if (hasFocus) {
                        EventTracker.trackEvent("FileClick", "Input_Number_" + clueType.toUpperCase(), "APP_WA_Infocltpage", false);
                    } else {
                        EventTracker.trackEvent("APP_WA_Infocltpage", "Input_Number_" + clueType.toUpperCase(), phoneInput.getText().toString(), false);
                    }
                } else if ("F".equalsIgnoreCase(AppConfigUtil.platformCode)) {
                    if (hasFocus) {
                        //输入框 点击 起名埋点统计
                        StatisticsManager.getInstance().trackFileEvent("Input_number_F", "APP_WA_Infocltpage", "FileClick");
                    } else {
                        //输入框 值 起名埋点统计
                        StatisticsManager.getInstance().trackFileEvent("Input_number_F", phoneInput.getText().toString(), "APP_WA_Infocltpage");
                    }
                }
                break;
            // The disease field exists only on the F form, so this branch logs without checking
            // the platform code. The null check covers a focus change before the field is bound.
            case R.id.et_disease://线索统计
                if (hasFocus) {
                    //输入框 点击 起名埋点统计
                    StatisticsManager.getInstance().trackFileEvent("Input_illness_F", "APP_WA_Infocltpage", "FileClick");
                } else {
                    //输入框 值 起名埋点统计
                    StatisticsManager.getInstance().trackFileEvent("Input_illness_F", diseaseInput != null ? diseaseInput.getText().toString() : "", "APP_WA_Infocltpage");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        // Saving here lets onResume, or a return to this tab, refill the form from the cache.
        super.onPause();
        saveFormState();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.trackEvent("AppPageView", "APP_WA_Infocltpage", null, AbTestUtil.isGroupB());
        checkAutoLogin();

        // Restore only once onViewCreated has inflated the form; before that there are no tabs or
        // fields to fill.
        if (formInflated) {
            restoreFormState();
        }
        //nebula
        StatisticsManager.getInstance().onEvent("WA_AA_pndb_Nlog");

        // gotoProjectCreate sets pendingSubmit when a logged-out user submits. The flag is cleared
        // before the login check, so creation starts at most once per submit, and only if the user
        // comes back holding a valid token.
        if (Application.pendingSubmit) {
            Application.pendingSubmit = false;
            QSCToken token = Passport.instance.get();
            if (token != null && !token.isExpired()) {
                //点击提交，进入完整编辑页面
                StatisticsManager.getInstance().trackFileEvent("Button_Submit_" + clueType.toUpperCase(), "APP_WA_Infocltpage", "FileClick");

                startProjectCreate();
            }
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The clue type is read once here. Later changes to AppConfigUtil.platformCode do not
        // re-inflate the form.
        clueType = AppConfigUtil.platformCode;

        // The case list request starts first; its result is ignored if the view is gone when it
        // arrives.
        loadRealCases();
        // Inflates the E or F form. An empty code or any other value leaves the stub uninflated,
        // so a later submit has no phone field and fails phone validation with an empty number.
        setupFormForType(clueType);
        // Stores the response in AppConfigUtil.customerService for other code to read.
        loadCueConfig();
    }

    private void bindHeaderViews(final View view) {

        scrollView = (NestedScrollView) view.findViewById(R.id.nsv_scroll);
        formStub = view.findViewById(R.id.vs_layout);

        // initHeadViews must run before the listener below because it assigns addButton.
        initHeadViews(view);

        addButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                //新活动提交
                StatisticsManager.getInstance().trackFileEvent("button_submit_now", "h5_wa_app_lovestep_threeone", "FileClick");

                FragmentActivity activity = getActivity();
                if (Application.getInstance().needShowPrivacy() && activity instanceof MainActivity) {
                    ((MainActivity) activity).showPrivacyDialog();
                } else {
                    //提交
                    if (Application.abMode.equals("B") && !checkAgreement()) {
                        return;
                    }
                    //点击提交，进入完整编辑页面
                    StatisticsManager.getInstance().trackFileEvent("Button_Submit_" + clueType.toUpperCase(), "APP_WA_Infocltpage", "FileClick");
                    view.setFocusable(true);
                    view.requestFocusFromTouch();
                    view.clearFocus();
                    submitClue();
                }
            }
        });
    }

    private void initContentViews(final View view) {
        // Order matters here. bindHeaderViews assigns scrollView and bannerImage, which
        // initScrollTracking and the sizing below use, and tipContent must be bound before
        // setupClauseText.
        bindHeaderViews(view);

        initScrollTracking(view);
        tipContent = (TextView) view.findViewById(R.id.tv_tip_content);
        setupClauseText();
        //背景图大小
        int width = DisplayUtils.getScreenWidth(getContext());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerImage.getLayoutParams();

        // Height follows the screen width at a fixed ratio and is truncated by the cast. On a
        // 1080-pixel-wide screen the banner is 1080 wide and (int) 672.96 = 672 high.
        layoutParams.height = (int) ((width) * 0.6231111111111111);
        layoutParams.width = width;

        bannerImage.setLayoutParams(layoutParams);

        clauseLayout = (RelativeLayout) view.findViewById(R.id.rl_clause);
        // Only abMode B shows the agreement clause, and checkAgreement and loadProtocolText act
        // only in that mode too.
        if (Application.abMode.equals("B")) {
            clauseLayout.setVisibility(View.VISIBLE);
        } else {
            clauseLayout.setVisibility(View.GONE);
        }
        agreeCheckBox = (CheckBox) view.findViewById(R.id.cb_agree);

        registerProtocolText = view.findViewById(R.id.tv_register_protocol);

        loadProtocolText();
    }

    private void initBanner(View view) {
        newChouPager = (UltraViewPager) view.findViewById(R.id.uvpNewChou_D);
        // Fills the pager from the broadcast list held by AppConfigUtil; a null or empty list
        // hides the pager.
        setBanner(AppConfigUtil.getBroadcastList());
    }

    private void initImageHeader(View view) {
        bannerImage = (ImageView) view.findViewById(R.id.imageView);
        loadHeadImage(AppConfigUtil.getClueHeadImg());

        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsManager.getInstance().trackFileEvent("Button_picture", "APP_WA_Infocltpage", "FileClick");
                if (!TextUtils.isEmpty(jumpLink)) {
                    intentToUri(Uri.parse(jumpLink));
                }
            }
        });

    }

    /**
     * Builds the footer from a resource formatted with the phone number. Characters 9 to 18 become
     * the dial link, 35 to 53 the record link, and 21 to the end is drawn at 0.86 size. The
     * offsets are fixed positions in the formatted text, so they line up only while the resource
     * text and number keep their lengths; a text shorter than 53 characters makes setSpan throw.
     * LinkMovementMethod is what makes the spans react to taps.
     */
    private void setupClauseText() {
        String phoneNumber = getResources().getString(R.string.project_support_failed_label_five);
        String protocol = AppContext.getApplication().getString(R.string.project_bottom_tip_s5, phoneNumber);

        SpannableStringBuilder clause = new SpannableStringBuilder(protocol);
        clause.setSpan(phoneSpan, 9, 18, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        clause.setSpan(recordSpan, 35, 53, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        float proportion = 0.86f;
        clause.setSpan(new RelativeSizeSpan(proportion), 21, protocol.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tipContent.setText(clause);
        tipContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Returns true when the box is checked. Otherwise it shakes the clause row, shows the reminder
     * toast and returns false so the caller stops. It is called only in abMode B, where the clause
     * row is visible.
     */
    private boolean checkAgreement() {

        if (!agreeCheckBox.isChecked()) {
            Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
            clauseLayout.startAnimation(shake);

            ToastUtils.showCenteredShort(getResources().getString(R.string.tost_agree_promit));

            return false;
        }

        return true;
    }

    private void loadCueConfig() {
        subscriptions.add(ApiClient.getDefault()
                .getMainService()
                .getAbTestVersion(ProjectHelper.TrackTags.clueStep, ProjectHelper.AuthHeaders.getDeviceIdHeader())
                .map(new Func1<AppResponse<HomeModuleBean>, HomeModuleBean>() {
                    @Override
                    public HomeModuleBean call(AppResponse<HomeModuleBean> response) {
                        // A response flagged unsuccessful becomes an ErrorCodeException. That
                        // skips onNext and reaches onError, where it is only printed.
                        if (!response.isSuccess()) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomeModuleBean>() {

                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                    }

                    @Override
                    public void onNext(HomeModuleBean bean) {
                        // Global value shared through AppConfigUtil; each successful fetch
                        // overwrites it.
                        AppConfigUtil.customerService = bean;
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Sends two events per choice: one marks the click and one carries the chosen label. The
     * branch reads the current AppConfigUtil.platformCode rather than clueType, and a code other
     * than E or F sends nothing. A deselect passes null as the label.
     */
    private void trackChooseIllness(String diseaseType) {
        if ("E".equalsIgnoreCase(AppConfigUtil.platformCode)) {
            //选择疾病名 项目点埋点统计
            StatisticsManager.getInstance().trackFileEvent("Choose_illname", "APP_WA_Infocltpage", "FileClick");
            StatisticsManager.getInstance().trackFileEvent("Choose_illname", diseaseType, "APP_WA_Infocltpage");
        } else if ("F".equalsIgnoreCase(AppConfigUtil.platformCode)) {
            //选择疾病名 项目点埋点统计
            StatisticsManager.getInstance().trackFileEvent("Choose_illness_F", "APP_WA_Infocltpage", "FileClick");
            StatisticsManager.getInstance().trackFileEvent("Choose_illness_F", diseaseType, "APP_WA_Infocltpage");
        }
    }

    /**
     * Maps the code case-insensitively: e or E picks the phone-tab layout, f or F the disease
     * layout. An empty code returns before clueType is touched; any other code updates clueType
     * but inflates nothing.
     */
    private void setupFormForType(String type) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        clueType = type;
        if (type.equalsIgnoreCase("E")) {
            inflateForm(R.layout.fragment_home_tab_head_e, type);
        } else if (type.equalsIgnoreCase("F")) {
            inflateForm(R.layout.fragment_home_tab_head_f, type);
        }
    }

    /**
     * Refills the form from the shared cache, the phone first and then the disease choice. The F
     * form restores both its tabs and the free-text field. The E form passes no field, so only its
     * tab choice is restored. clueType must already be set.
     */
    private void restoreFormState() {
        ProjectCreateCache publish = ProjectCreateCacheHelper.loadCache();
        if (phoneInput != null) {
            phoneInput.setText(publish.publisher_phone);
        }
        if (clueType.equalsIgnoreCase("F")) {
            restoreDisease(diseaseTabs, diseaseInput);
        } else {
            restoreDisease(phoneTabs, null);
        }
    }

    /**
     * Writes the trimmed phone and the current disease to the cache and posts the phone as a
     * PhoneNumberEvent, which this fragment also receives. On the F form, when 其他 is selected and
     * the free-text field has text, the typed text is stored instead of the label. Any exception,
     * such as phoneInput still being null before the form exists, is printed and leaves the cache
     * unchanged.
     */
    private void saveFormState() {
        try {
            String phone = phoneInput.getText().toString().trim();
            EventBus.getDefault().post(new PhoneNumberEvent(phone));
            ProjectCreateCache cache = ProjectCreateCacheHelper.loadCache();
            cache.publisher_phone = phone;

            String patientDisease = selectedDisease;
            Logger.debug("------>>>首页疾病保存:" + patientDisease);

            if ("其他".equals(patientDisease) && clueType.equalsIgnoreCase("F") && diseaseInput != null && !TextUtils.isEmpty(diseaseInput.getText().toString())) {
                patientDisease = diseaseInput.getText().toString();
            }
            cache.patient_disease = patientDisease;
            ProjectCreateCacheHelper.saveCache(cache);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches the cached disease against the tab labels and re-selects without logging. Found on
     * F: that tab is checked; for the last tab the free-text field is shown, and emptied only when
     * the cached value is the label itself; for any other tab the field is emptied and hidden. Not
     * found but non-empty: F checks the last tab and puts the cached text in the field, so a typed
     * name comes back; E checks its last tab. An empty value leaves the tabs alone. A null tab
     * array only copies the value into the field.
     */
    private void restoreDisease(SelectableTextView[] tabs, EditText textView) {
        ProjectCreateCache item = ProjectCreateCacheHelper.loadCache();

        String savedDisease = item.patient_disease;

        if (tabs != null) {
            int foundSelect = -1;
            for (int i = 0, j = tabs.length; i < j; i++) {
                TextView textView1 = tabs[i];
                if (textView1 != null && !TextUtils.isEmpty(savedDisease) && savedDisease.equals(textView1.getText().toString())) {
                    foundSelect = i;
                    break;
                }
            }
            if (foundSelect == -1) {
                if (!TextUtils.isEmpty(savedDisease)) {
                    if (clueType.equalsIgnoreCase("F")) {
                        selectTab(tabs, tabs[tabs.length - 1], false);
                        if (textView != null) {
                            textView.setText(savedDisease);
                            textView.setVisibility(View.VISIBLE);
                        }

                    } else {
                        toggleTab(tabs, tabs[tabs.length - 1], false);
                    }
                }
            } else {
                if (clueType.equalsIgnoreCase("F")) {
                    selectTab(tabs, tabs[foundSelect], false);
                    if (foundSelect == tabs.length - 1) {//最后一个 其他
                        if (textView != null) {
                            if ("其他".equals(savedDisease)) {
                                textView.setText(null);
                            }
                            textView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        textView.setText(null);
                        textView.setVisibility(View.GONE);
                    }
                } else {
                    toggleTab(tabs, tabs[foundSelect], false);
                }
            }
        } else {
            if (textView != null) {
                textView.setText(savedDisease);
            }
        }
    }

    /**
     * Inflates the chosen layout once. A ViewStub can be inflated only once, and the listener sets
     * formInflated during inflate(), so a second call returns early. After the type-specific
     * binding, it wires the two help buttons, which both layouts must contain, logs a form-shown
     * event, restores cached values and scrolls to the top.
     */
    private void inflateForm(int fixedLayoutId, String type) {
        if (formInflated) {
            return;
        }
        formStub.setLayoutResource(fixedLayoutId);
        formStub.setOnInflateListener(new ViewStub.OnInflateListener() {

            @Override
            public void onInflate(ViewStub stub, View inflated) {
                formInflated = true;
            }
        });
        View formView = formStub.inflate();
        // The type is upper-cased here, so either letter case reaches the same branch.
        switch (type.toUpperCase()) {
            case "E":
                initPhoneForm(formView);
                break;
            case "F":
                initDiseaseForm(formView);
                break;
            default:
                break;
        }

        formView.findViewById(R.id.btn_phone_prompt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showStringDialog(getContext(), "温馨提示", getResources()
                        .getString(R.string.description_of_phone_entry), (ClickCallback) null);
            }
        });

        formView.findViewById(R.id.btn_prompt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showStringDialog(getContext(), "温馨提示", getResources()
                        .getString(R.string.description_of_disease_entry), (ClickCallback) null);
            }
        });

        //加载 表单 唯一埋点统计
        StatisticsManager.getInstance().trackFileEvent("Text_Form_" + type.toUpperCase(), "APP_WA_Infocltpage", "FileShow");

        restoreFormState();
        onEvent(new HomeTabHolder());

    }

    /**
     * Binds the phone field and the four tabs of the E form. Its tabs use toggleTab, so tapping
     * the checked tab clears the choice.
     */
    private void initPhoneForm(View formView) {
        if (formView != null) {
            phoneInput = (EditText) formView.findViewById(R.id.et_project_phone_content);
            phoneInput.setOnFocusChangeListener(this);

            for (int i = 0, j = phoneTabIds.length; i < j; i++) {
                final SelectableTextView tab = formView.findViewById(phoneTabIds[i]);
                tab.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        toggleTab(phoneTabs, tab, true);
                    }
                });
                phoneTabs[i] = tab;
            }
        }
    }

    /**
     * Receives phone numbers posted on EventBus, including the one saveFormState posts from this
     * fragment, and copies them into the phone field once the form exists.
     */
    public void onEvent(com.melsarix.social.userCenter.bean.PhoneNumberEvent phoneNumberEvent) {

        Logger.debug("setPhoneNumber Home onEvent =" + phoneNumberEvent.phoneNumber);
        if (phoneInput != null) {
            phoneInput.setText(phoneNumberEvent.phoneNumber);

            Logger.debug("setPhoneNumber Home onEvent set  phoneNumber =");
        }
    }

    /**
     * Binds the F form. Its tabs use selectTab, so tapping the checked tab keeps it checked and
     * only logs again, and the free-text field is shown only for the "other" tab. The field starts
     * hidden, and restoreDisease reopens it when the cached choice needs it.
     */
    private void initDiseaseForm(View formView) {
        if (formView != null) {
            phoneInput = (EditText) formView.findViewById(R.id.et_project_phone_content);
            phoneInput.setOnFocusChangeListener(this);

            for (int i = 0, j = diseaseTabIds.length; i < j; i++) {
                final SelectableTextView tab = formView.findViewById(diseaseTabIds[i]);
                tab.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        selectTab(diseaseTabs, tab, true);
                        // only the "other" tab shows the free-text disease input
                        if (v.getId() == R.id.tv_disease_other) {
                            diseaseInput.setVisibility(View.VISIBLE);
                        } else {
                            diseaseInput.setVisibility(View.GONE);
                        }
                    }
                });
                diseaseTabs[i] = tab;
            }

            // diseaseInput is assigned after the tab listeners are created but before any tap can
            // run them, so the listeners can use it.
            diseaseInput = (EditText) formView.findViewById(R.id.et_disease);
            diseaseInput.setOnFocusChangeListener(this);
            diseaseInput.setVisibility(View.GONE);

            restoreDisease(diseaseTabs, diseaseInput);
        }
    }

    /**
     * Single choice that can be undone, used by the E form. With track true, tapping the checked
     * tab unchecks all tabs and sets selectedDisease to null; otherwise all tabs are cleared and
     * this one checked. With track false, as when restoring, the tab is always checked and nothing
     * is logged. Example: with tab two checked, tapping two leaves none checked and logs null;
     * tapping three checks three and logs its label.
     */
    private void toggleTab(SelectableTextView[] tabs, SelectableTextView textView, boolean track) {
        if (textView.getCheck() && track) {
            clearTabs(tabs);
            selectedDisease = null;
        } else {
            clearTabs(tabs);
            textView.setCheck(true);

            selectedDisease = textView.getText().toString();
        }
        if (track) {
            trackChooseIllness(selectedDisease);
        }
    }

    /**
     * Radio-style choice for the F form. Only an unchecked tab changes the selection; tapping the
     * checked tab keeps selectedDisease as it is but still logs it when track is true.
     */
    private void selectTab(SelectableTextView[] tabs, SelectableTextView textView, boolean track) {
        if (!textView.getCheck()) {
            clearTabs(tabs);
            textView.setCheck(true);
            selectedDisease = textView.getText().toString();
        }
        if (track) {
            trackChooseIllness(selectedDisease);
        }
    }

    /**
     * Unchecks every bound tab; null arrays and null slots are skipped.
     */
    private void clearTabs(SelectableTextView[] tabs) {
        if (tabs != null && tabs.length > 0) {
            for (SelectableTextView view : tabs) {
                if (view != null) {
                    view.setCheck(false);
                }
            }
        }
    }

    private void initScrollTracking(View view) {
        charityLayout = (LinearLayout) view.findViewById(R.id.ll_charity);
        whyQscImage = (ImageView) view.findViewById(R.id.ivWhyQscList);

        visibleRect = new Rect();
        scrollView.getHitRect(visibleRect);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                //新增小智关闭聊天 按钮 不显示处理
                if (!AppConfigUtil.isShowFloatCustomer()) {
                    // When the float customer option is off, the service button is hidden once the
                    // header is visible; nothing in this listener shows it again.
                    if (headLayout != null && headLayout.getLocalVisibleRect(visibleRect)) {
                        //可见
                        floatServiceButton.setVisibility(View.GONE);
                    }
                }

                //header
                if (bannerImage.getLocalVisibleRect(visibleRect)) {

                    //可见
                    if (headFigureShown) {
                        //Module_HeadFigure_E/F 头图栏 项目点埋点统计
                        StatisticsManager.getInstance().trackFileEvent("Module_HeadFigure_" + clueType.toUpperCase(), "APP_WA_Infocltpage", "FileShow");
                        Log.i("maidian==>>", "Module_HeadFigure_" + clueType.toUpperCase());
                        headFigureShown = false;
                    }
                } else {
                    headFigureShown = true;
                }
                //chouCase
                if (caseViewPager != null && caseViewPager.getLocalVisibleRect(visibleRect)) {
                    if (caseShown) {
                        StatisticsManager.getInstance().trackFileEvent("Module_Case_" + clueType.toUpperCase(), "APP_WA_Infocltpage", "FileShow");
                        Log.i("maidian==>>", "Module_Case_" + clueType.toUpperCase());
                        caseShown = false;
                    }
                } else {
                    caseShown = true;
                }
                //buyServie
                if (whyQscImage.getLocalVisibleRect(visibleRect)) {
                    if (benefitShown) {
                        StatisticsManager.getInstance().trackFileEvent("Module_Benefitofqsc_" + clueType.toUpperCase(), "APP_WA_Infocltpage", "FileShow");
                        Log.i("maidian==>>", "Module_Benefitofqsc_" + clueType.toUpperCase());
                        benefitShown = false;
                    }
                } else {
                    benefitShown = true;
                }

                //Charity
                if (charityLayout.getLocalVisibleRect(visibleRect)) {
                    if (charityShown) {
                        StatisticsManager.getInstance().trackFileEvent("Module_Charity_" + clueType.toUpperCase(), "APP_WA_Infocltpage", "FileShow");
                        Log.i("maidian==>>", "Module_Charity_" + clueType.toUpperCase());
                        charityShown = false;
                    }
                } else {
                    charityShown = true;
                }

            }
        });
    }

    /**
     * Runs after the clue pool accepts a submit. A logged-out user goes to the customer-service
     * page when AppConfigUtil builds a non-empty URL. Failing that, AbTestUtil group B opens the
     * create screen with a fresh draft holding phone and disease, and anyone else goes to login
     * with the phone filled in. pendingSubmit stays true only on the web and login paths, so
     * onResume can continue creation after login. A logged-in user goes straight to creation,
     * split by Application.abMode, a separate flag from AbTestUtil's group.
     */
    private void gotoProjectCreate(String phone, String disease) {
        //未登录
        if (!Passport.instance.isLogined()) {
            //提交操作
            Application.clueSource = ClueType.MAIN_CLUE;
            Application.pendingSubmit = true;

            String cueGoTo = AppConfigUtil.buildCustomerServiceUrl(phone, disease);

            if (!TextUtils.isEmpty(cueGoTo)) {
                PageRouter.openWebUrl(getContext(), cueGoTo);

            } else if (AbTestUtil.isGroupB()) {
                Application.pendingSubmit = false;
                Intent intent = new Intent(getActivity(), ProjectCreateActivity.class);
                intent.putExtra("post_login_key", true);
                intent.putExtra("from_tab", false);
                ProjectDraftInfo info = ProjectDraftHelper.createEmptyDraft();
                PrePublish cache = info.pre_publish;
                cache.publisher_phone = phone;
                cache.patient_disease = disease;
                ProjectDraftHelper.putDraftIntoIntent(intent, info);
                startActivity(intent);
            } else {
                Passport.instance.toLogin(getContext(), null, phone);
            }

            return;
        }
        if (Application.abMode.equals("B")) {//B
            //快速入口
            startProjectCreateActivity(getActivity());
        } else {//A

            startProjectCreate();
        }
    }

    private void startProjectCreateActivity(Context context) {
        Intent intent = new Intent(context, ProjectCreateActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is added only for a non-Activity context, because starting an
        // activity from such a context requires it.
        if (context != null && !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Binds the header, the activity text, the floating service button, the patient-voice cover
     * flow and the banner, filling each from values AppConfigUtil already holds.
     */
    private void initHeadViews(View view) {
        headLayout = (RelativeLayout) view.findViewById(R.id.rl_head);
        addButton = (TextView) view.findViewById(R.id.btn_add);

        initImageHeader(view);
        actionDescribe = (TextView) view.findViewById(R.id.tv_action_describe);
        setActivityInfo(AppConfigUtil.getActivityText());

        floatServiceButton = (ImageButton) view.findViewById(R.id.btn_float_kf);
        whyQscText = (TextView) view.findViewById(R.id.tv_WhyQscList2);
        whyQscText.setText(Html.fromHtml(getResources().getString(R.string.why_qsc_prompt)));
        floatServiceButton.setOnClickListener(new View.OnClickListener() {
            // Marks the clue source as online service and opens a fixed page inside the app's web
            // screen, passing deviceId_channel as a query value.
            @Override
            public void onClick(View v) {
                //点击线上客服 项目点埋点统计
                StatisticsManager.getInstance().trackFileEvent("Button_online_enter", "APP_WA_Infocltpage", "FileClick");
                String device = ProjectHelper.AuthHeaders.getDeviceId() + "_" + DeviceInfo.getInstance()
                        .getChannel();
                Application.clueSource = ClueType.ONLINE_SERVICE_CLUE;
                PageRouter.openUri(context,
                        ApiUrls.Pages.webPage.buildUpon()
                                .appendQueryParameter("url", "https://m2.fundraiser.example/v8/sem/index_4_2/index.html?mp=" + device)
                                .build());
            }
        });

        coverFlow = (RecyclerCoverFlow) view.findViewById(R.id.cover_flow);
        phoneShellImage = (ImageView) view.findViewById(R.id.img_phone_shell);
        patientVoiceLayout = (LinearLayout) view.findViewById(R.id.ll_patientVoice);
        dividerLine = view.findViewById(R.id.line1);
        patientVoicePrompt = (TextView) view.findViewById(R.id.tv_patientVoice_prompt);
        setCoverFlow(AppConfigUtil.getPatientTalk(), view);

        initBanner(view);
    }

    /**
     * Null hides the description line; any other text, styled or plain, is shown.
     */
    public void setActivityInfo(CharSequence info) {
        Logger.debug("---->>>getActivityInfo：" + info);
        if (info != null) {
            if (info instanceof Spanned) {
                actionDescribe.setText((Spanned) info);
            } else {
                actionDescribe.setText(info);
            }
            actionDescribe.setVisibility(View.VISIBLE);
        } else {
            actionDescribe.setVisibility(View.GONE);
        }
    }

    /**
     * Starts creation through a fresh launcher at step 1, separate from the step-0 draftLoader
     * made in onCreate, and draftCallback reports its failures. skipLaunchTrack is set first, so
     * it is already true while the launch runs.
     */
    public void startProjectCreate() {
        Application.skipLaunchTrack = true;
        ProjectDraftLauncher launcher = new ProjectDraftLauncher();
        launcher.attach(getContext());
        launcher.onStepChanged(1);
        launcher.load(draftCallback);
    }

    /**
     * A non-empty list fills the cover flow, starts on the middle picture and builds one dot per
     * picture; the patient-voice views are shown or hidden together. Middle index: 5 pictures give
     * floor(2.5) = 2, and 4 pictures give floor(2.0) = 2.
     */
    public void setCoverFlow(List<String> pic, View view) {

        if (pic != null && !pic.isEmpty()) {
            coverFlow.setAdapter(new ChatImageAdapter(getContext(), pic));
            // selectedIndex is set before buildIndicator, so the first highlighted dot and the
            // item scrolled to agree.
            selectedIndex = (int) Math.floor(pic.size() / 2f);
            coverFlow.getCoverFlowLayout().scrollToPosition(selectedIndex);
            coverFlow.setOnItemSelectedListener(new CoverFlowLayoutManger.OnSelected() {
                @Override
                public void onItemSelected(int pos) {
                    updateIndicator(pos);
                }
            });
            buildIndicator(view, pic.size(), selectedIndex);
            coverFlow.setVisibility(View.VISIBLE);
            phoneShellImage.setVisibility(View.VISIBLE);
            patientVoiceLayout.setVisibility(View.VISIBLE);
            patientVoicePrompt.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(View.VISIBLE);
        } else {
            coverFlow.setVisibility(View.GONE);
            phoneShellImage.setVisibility(View.GONE);
            patientVoiceLayout.setVisibility(View.GONE);
            patientVoicePrompt.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        }
    }

    /**
     * Appends size dots to the children of ll_indicator. Each dot is 6 dp square with 5 dp on each
     * side, and the dot at selected uses the selected drawable.
     */
    private void buildIndicator(View view, int size, int selected) {
        indicatorLayout = (LinearLayout) view.findViewById(R.id.ll_indicator);
        if (size > 0) {
            int indicatorWidth = com.xiao.nicevideoplayer.NiceUtil.dp2px(context, 6.0F);
            int margin = com.xiao.nicevideoplayer.NiceUtil.dp2px(context, 5.0F);
            for (int i = 0; i < size; i++) {
                View indicatorView = new View(context);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(indicatorWidth, indicatorWidth);
                lp.setMargins(margin, 0, margin, 0);
                indicatorView.setLayoutParams(lp);
                indicatorView.setBackground(getResources().getDrawable(i == selected ? R.drawable.bg_circular_43ac43 : R.drawable.bg_circular_dcdcdc));
                indicatorLayout.addView(indicatorView);
            }
        }
        indicatorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Needs a non-empty image URL; otherwise the banner keeps its layout image and jumpLink is
     * unchanged. The link is stored before the finishing check, so the tap target is set even when
     * loading is skipped. The homepage drawable is shown while loading and on failure.
     */
    public void loadHeadImage(ClueHeadImgBean bean) {
        if (bean != null && !TextUtils.isEmpty(bean.imgUrl)) {
            jumpLink = bean.dplink;
            if (!AppContext.isActivityFinishing(getContext())) {
                GlideRequest<Drawable> request = GlideApp.with(this).load(bean.imgUrl);
                request.placeholder(R.drawable.bg_homepage);
                request.error(R.drawable.bg_homepage);
                request.into(bannerImage);
            }
        }
    }

    /**
     * Puts an empty TextPairBean before each entry, so [A, B] becomes [empty, A, empty, B]. The
     * pager then scrolls vertically in an endless loop, advancing every 2000 ms; how an empty
     * entry is drawn is up to NewProjectPagerAdapter.
     */
    public void setBanner(List<TextPairBean> banner) {

        if (banner != null && !banner.isEmpty()) {

            List<TextPairBean> nBanner = new ArrayList<>();
            for (TextPairBean dataBean : banner) {
                nBanner.add(new TextPairBean());
                nBanner.add(dataBean);
            }

            newChouPager.setScrollMode(UltraViewPager.ScrollMode.VERTICAL);
            newChouPager.setInfiniteLoop(true);
            newChouPager.setAutoScroll(2000);
            newChouPager.setAdapter(new NewProjectPagerAdapter(nBanner));

            newChouPager.setVisibility(View.VISIBLE);
        } else {
            newChouPager.setVisibility(View.GONE);
        }
    }


    private void loadRealCases() {
        subscriptions.add(ApiClient.getDefault()
                .getMainService()
                .getSuccessCases()
                .map(new Func1<AppResponse<RealCaseBean>, RealCaseBean>() {
                    @Override
                    public RealCaseBean call(AppResponse<RealCaseBean> appResponse) {
                        if (!appResponse.isSuccess()) {
                            throw new ErrorCodeException(appResponse.error);
                        }
                        return appResponse.data;
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RealCaseBean>() {

                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                    }

                    @Override
                    public void onNext(RealCaseBean bean) {
                        // The view may be gone when the response arrives, and showCaseList looks
                        // up views through getView(). So it runs only with a live view and a
                        // non-empty case list.
                        if (getView() != null && bean != null && bean.cases != null && !bean.cases.isEmpty()) {
                            showCaseList(bean.cases);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));

    }


    @Override
    public boolean onClickBack() {
        return false;
    }

    @Override
    public boolean usesCustomTitle() {
        return super.usesCustomTitle();
    }

    @Override
    public void netErrorReload() {
        loadRealCases();
    }

    /**
     * 显示疾病故事的列表
     */
    private void showCaseList(List<ProjectSummaryBean> data) {
        // Sets up an endless pager with a bottom dot indicator, 0.85 multi-screen width and height
        // measured from its pages, then reveals the pager, title row, divider and prompt. A tap
        // logs and opens the case detail with the item's uuid. Assigning caseViewPager here also
        // turns on the case-exposure check in the scroll listener.
        caseViewPager = (UltraViewPager) getView().findViewById(R.id.uvpChouLi);

        LinearLayout layout = (LinearLayout) getView().findViewById(R.id.ll_tvChouLi);
        View view = getView().findViewById(R.id.v_line_0);
        TextView textView = (TextView) getView().findViewById(R.id.tvChouLi_prompt);

        caseViewPager.setInfiniteLoop(true);
        caseViewPager.initIndicator()
                .setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM)
                .setIndicatorPadding(DisplayUtils.dp2px(8))
                .setFocusColor(getResources().getColor(R.color.common_green))
                .setNormalColor(0xFFDCDCDC)
                .setRadius(DisplayUtils.dp2px(3))
                .build();
        ProjectPagerAdapter adapter = new ProjectPagerAdapter(data);
        adapter.setOnItemClickListener(new ProjectPagerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View v, ProjectSummaryBean bean) {

                //点击 项目列表 项目点埋点统计
                StatisticsManager.getInstance().trackFileEvent("Button_Projectlist", "APP_WA_Infocltpage", "FileClick");

                Intent intent = new Intent(getContext(), FundraisingCaseActivity.class);
                intent.putExtra("uuid", bean.uuid);
                getActivity().startActivity(intent);
            }
        });
        caseViewPager.setAdapter(adapter);
        caseViewPager.setMultiScreen(0.85f);
        caseViewPager.setAutoMeasureHeight(true);
        caseViewPager.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);

        layout.setVisibility(View.VISIBLE);
        layout.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);
    }


    /**
     * Channel report that runs only on its own distribution channel and while its preference flag
     * is still 0, a missing flag counting as 0. The body carries the device OAID, the package name
     * and the current time. Success stores 1, so later submits skip it; a failure leaves 0, so the
     * next successful clue submit tries again.
     */
    private void loadOppoAd() {

        //oppo上报
        if (!"oppo".equals(com.melsarix.social.ui.AppState.getChannel(Application.getInstance())) || !"0".equals(SharedPrefsUtil.getShared("AD_OPPO", "0"))) {
            return;
        }

        OPPOAdBean oppoAdBean = new OPPOAdBean();
        oppoAdBean.setOuId(com.github.gzuliyujiang.oaid.DeviceIdentifier.getOAID(Application.getInstance()));
        oppoAdBean.setPkg("com.melsarix.social");
        oppoAdBean.setTimestamp(System.currentTimeMillis());
        subscriptions.add(ApiClient.getDefault().getMainService().reportOppoData(oppoAdBean)
                .map(new Func1<AppResponse<Object>, Object>() {
                    @Override
                    public Object call(AppResponse<Object> appResponse) {
                        // Counts as success only when the response is flagged successful and its
                        // error is empty; otherwise the error text and code are thrown to onError.
                        if (appResponse.isSuccess() && TextUtils.isEmpty(appResponse.error)) {
                            return appResponse.data;
                        }
                        throw new ErrorCodeException(appResponse.error, appResponse.code);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {

                    @Override
                    public void onNext(Object o) {

                        Logger.debug("HomeTabDefaultFragment = oppo on next + " + o);

                        SharedPrefsUtil.putShared("AD_OPPO", "1");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        Logger.error("HomeTabDefaultFragment = oppo + " + e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                })
        );
    }

    /**
     * Same pattern for another channel, with action type 5 in the body and its own preference
     * flag.
     */
    private void loadHuaweiAd() {

        //华为上报
        if ("huawei".equals(com.melsarix.social.ui.AppState.getChannel(Application.getInstance())) && "0".equals(SharedPrefsUtil.getShared("AD_HUAWEI", "0"))) {

            HuaWeiAdBean huaWeiAdBean = new HuaWeiAdBean();
            huaWeiAdBean.setOuid(com.github.gzuliyujiang.oaid.DeviceIdentifier.getOAID(Application.getInstance()));
            huaWeiAdBean.setActionType(5L);
            huaWeiAdBean.setTimestamp(System.currentTimeMillis());
            subscriptions.add(ApiClient.getDefault().getMainService().reportHuaweiData(huaWeiAdBean)
                    .map(new Func1<AppResponse<Object>, Object>() {
                        @Override
                        public Object call(AppResponse<Object> appResponse) {
                            if (appResponse.isSuccess() && TextUtils.isEmpty(appResponse.error)) {
                                return appResponse.data;
                            }
                            throw new ErrorCodeException(appResponse.error, appResponse.code);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Object>() {

                        @Override
                        public void onNext(Object o) {

                            Logger.debug("HomeTabDefaultFragment = huawei on next + " + o);

                            SharedPrefsUtil.putShared("AD_HUAWEI", "1");
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();

                            Logger.error("HomeTabDefaultFragment = huawei + " + e.toString());
                        }

                        @Override
                        public void onCompleted() {

                        }
                    })
            );
        }
    }

    /**
     * Same pattern for a third channel, without an action type. Whatever it decides about its own
     * report, it then calls the second report method below.
     */
    private void loadRongYaoAd() {

        //荣耀上报
        if ("rongyao".equals(com.melsarix.social.ui.AppState.getChannel(Application.getInstance())) && "0".equals(SharedPrefsUtil.getShared("AD_RONGYAO", "0"))) {

            RongYaoBean rongYaoBean = new RongYaoBean();
            rongYaoBean.setOuid(com.github.gzuliyujiang.oaid.DeviceIdentifier.getOAID(Application.getInstance()));
            rongYaoBean.setTimestamp(System.currentTimeMillis());
            subscriptions.add(ApiClient.getDefault().getMainService().reportRongyaoData(rongYaoBean)
                    .map(new Func1<AppResponse<Object>, Object>() {
                        @Override
                        public Object call(AppResponse<Object> appResponse) {
                            if (appResponse.isSuccess() && TextUtils.isEmpty(appResponse.error)) {
                                return appResponse.data;
                            }
                            throw new ErrorCodeException(appResponse.error, appResponse.code);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Object>() {

                        @Override
                        public void onNext(Object o) {

                            Logger.debug("HomeTabDefaultFragment = rongyao on next + " + o);

                            SharedPrefsUtil.putShared("AD_RONGYAO", "1");
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();

                            Logger.error("HomeTabDefaultFragment = rongyao + " + e.toString());
                        }

                        @Override
                        public void onCompleted() {

                        }
                    })
            );
        }

        loadRongYaoAd2();
    }

    /**
     * Second report for the same channel, with conversionType 2, guarded by a separate flag so the
     * two reports succeed or retry independently.
     */
    private void loadRongYaoAd2() {

        //荣耀上报
        if ("rongyao".equals(com.melsarix.social.ui.AppState.getChannel(Application.getInstance())) && "0".equals(SharedPrefsUtil.getShared("AD_RONGYAO_2", "0"))) {

            RongYaoBean rongYaoBean = new RongYaoBean();
            rongYaoBean.setOuid(com.github.gzuliyujiang.oaid.DeviceIdentifier.getOAID(Application.getInstance()));
            rongYaoBean.setTimestamp(System.currentTimeMillis());
            rongYaoBean.conversionType = 2;
            subscriptions.add(ApiClient.getDefault().getMainService().reportRongyaoData(rongYaoBean)
                    .map(new Func1<AppResponse<Object>, Object>() {
                        @Override
                        public Object call(AppResponse<Object> appResponse) {
                            if (appResponse.isSuccess() && TextUtils.isEmpty(appResponse.error)) {
                                return appResponse.data;
                            }
                            throw new ErrorCodeException(appResponse.error, appResponse.code);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Object>() {

                        @Override
                        public void onNext(Object o) {

                            Logger.debug("HomeTabDefaultFragment = rongyao on next + " + o);

                            SharedPrefsUtil.putShared("AD_RONGYAO_2", "1");
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();

                            Logger.error("HomeTabDefaultFragment = rongyao + " + e.toString());
                        }

                        @Override
                        public void onCompleted() {

                        }
                    })
            );
        }
    }

    /**
     * Same pattern for a fourth channel; its body carries only the OAID.
     */
    private void loadBaiduAd() {

        //百度上报
        if (!"baidu".equals(com.melsarix.social.ui.AppState.getChannel(Application.getInstance())) || !"0".equals(SharedPrefsUtil.getShared("AD_BAIDU", "0"))) {
            return;
        }

        BaiDuBean baiDuBean = new BaiDuBean();
        baiDuBean.setOuid(com.github.gzuliyujiang.oaid.DeviceIdentifier.getOAID(Application.getInstance()));
        subscriptions.add(ApiClient.getDefault().getMainService().reportBaiduData(baiDuBean)
                .map(new Func1<AppResponse<Object>, Object>() {
                    @Override
                    public Object call(AppResponse<Object> appResponse) {
                        if (appResponse.isSuccess() && TextUtils.isEmpty(appResponse.error)) {
                            return appResponse.data;
                        }
                        throw new ErrorCodeException(appResponse.error, appResponse.code);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {

                    @Override
                    public void onNext(Object o) {

                        Logger.debug("HomeTabDefaultFragment = baidu on next + " + o);

                        SharedPrefsUtil.putShared("AD_BAIDU", "1");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        Logger.error("HomeTabDefaultFragment = baidu + " + e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                })
        );
    }

    /**
     * Reports the submitted number alongside the clue pool post; its outcome does not affect the
     * submit flow. Failures and non-empty errors are only printed, and a success with empty data
     * just logs.
     */
    private void reportClue(ReportCluesBean input) {
        subscriptions.add(ApiClient.getDefault()
                .getMainService()
                .reportAdClue(input)
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> response) {
                        if (!response.isSuccess() || !TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                    }

                    @Override
                    public void onNext(String o) {
                        if (TextUtils.isEmpty(o)) {
                            Log.i("ReportCluesInfo==>>", "success");
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Posts the clue to the pool; on success reports the channel ads and runs the callback.
     */
    private void submitCuePool(CuePoolPost post, SubmitCallback callback) {
        // A stored intention is copied only if it is a String; any other type, or no value, leaves
        // clue_purpose as the constructor set it.
        Object intention = SharedPrefsUtil.getShared("intention", null);
        if (intention instanceof String) {
            post.clue_purpose = (String) intention;
        }
        post.abversion = AbTestUtil.isGroupB() ? "module_b_cluePage" : "module_a";
        // The source is the user id, with the channel appended after an underscore when one
        // exists: user u1 on channel c gives u1_c. Without a user id the field is not touched.
        if (!TextUtils.isEmpty(ProjectHelper.userId)) {
            post.purpose_push_source = ProjectHelper.userId;
            if (!TextUtils.isEmpty(ProjectHelper.channel)) {
                post.purpose_push_source = post.purpose_push_source + "_" + ProjectHelper.channel;
            }
        }
        subscriptions.add(ApiClient.getDefault()
                .getMainService()
                .registerActivity(post, "app")
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> response) {
                        if (!response.isSuccess() || !TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error, response.code);
                        }
                        return response.data;
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onNext(String result) {
                        // On success, the submit time is stored and the channel reports start from
                        // the OAID fetch callback. callback.onSuccess is called after fetchOaid
                        // returns, not after the reports finish.
                        SharedPrefsUtil.putShared("last_submit_clue_time", Long.valueOf(System.currentTimeMillis()));
                        DeviceInfo.fetchOaid(Application.getInstance(), oaid -> {
                            loadOppoAd();
                            loadHuaweiAd();
                            loadRongYaoAd();
                            loadBaiduAd();
                        });
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                        // The cast applies only to an ErrorCodeException. Only the mapping step
                        // above throws that type, so a network or parsing error would not be one.
                        if (!(error instanceof ErrorCodeException)) {
                            return;
                        }
                        ErrorCodeException exception = (ErrorCodeException) error;
                        Logger.error("HomeTabDefaultFragment = " + exception.toString());
                        // Only codes 7 and 4 show the server's message; other coded errors are
                        // logged without telling the user.
                        if (7 == exception.getCode() || 4 == exception.getCode()) {
                            ToastUtils.showCenteredShort(exception.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Called once the clue pool accepts a post; submitClue uses it to continue into
     * gotoProjectCreate.
     */
    interface SubmitCallback {

        void onSuccess();
    }

    /**
     * Validates, saves, reports and posts the form. The F form needs a tab choice, and for 其他 also
     * a typed name. The E form sends whatever tab label is selected, or null. Each validation
     * failure shows a toast and returns before anything is saved or sent.
     */
    private void submitClue() {
        String phoneNumber = "";
        if (phoneInput != null && phoneInput.getText() != null) {
            phoneNumber = phoneInput.getText().toString().trim();
        }
        String patientDisease = selectedDisease;
        if (clueType.equalsIgnoreCase("F")) {
            if (TextUtils.isEmpty(patientDisease)) {
                ToastUtils.showCenteredShort("请选择患者所患疾病");
                return;
            } else {
                if (patientDisease.equalsIgnoreCase("其他")) {
                    if (diseaseInput != null) {
                        patientDisease = diseaseInput.getText().toString();
                        // Length is counted in chars, so a one-character or a 31-character name is
                        // rejected and 2 to 30 pass.
                        if (TextUtils.isEmpty(patientDisease) || patientDisease.length() < 2 || patientDisease.length() > 30) {
                            ToastUtils.showCenteredShort("请输入2-30个字的疾病名称");
                            return;
                        }
                    }
                }
            }
        }

        try {
            // The phone must be exactly 11 digits starting with 1: a 1 followed by ten digits
            // passes, while ten digits or a leading 2 fail.
            Pattern pattern = Pattern.compile("^1\\d{10}$");
            boolean matches = pattern.matcher(phoneNumber).matches();
            if (!matches) {
                ToastUtils.showCenteredShort(getString(R.string.check_phone_number_tips));
                return;
            }
        } catch (Exception e) {
            ToastUtils.showCenteredShort(getString(R.string.check_phone_number_tips));
            return;
        }

        // Saving before the network calls means the cache holds the validated values whatever the
        // requests return.
        saveFormState();

        reportClue(new ReportCluesBean(com.meituan.android.walle.WalleChannelReader.getChannel(getContext(), "qsc"), phoneNumber, "",
                ProjectHelper.AuthHeaders.getDeviceId()));

        // Copies for the anonymous callback. phoneNumber and patientDisease are reassigned above,
        // so they are not effectively final and cannot be captured directly.
        String phoneS = phoneNumber;
        String diseaseS = patientDisease;
        CuePoolPost cuePoolPost = new CuePoolPost(phoneNumber, patientDisease, "", DeviceInfo.getInstance().getChannel());

        submitCuePool(cuePoolPost, new SubmitCallback() {

            @Override
            public void onSuccess() {
                gotoProjectCreate(phoneS, diseaseS);
            }
        });

        // Personal-info records are sent right after the post starts, whatever its outcome;
        // user_id is empty when no user is logged in.
        PersonalInfoCollector.echoAgain(phoneNumber);
        PersonalInfoCollector.uploadSenseInfoList(Arrays.asList(
                CSReqSenseInfo.from("user_id", "homepage", Application.getInstance().getCurrentUser() != null ? Application.getInstance().getCurrentUser().userId : ""),
                CSReqSenseInfo.from("phone", "homepage", phoneNumber),
                CSReqSenseInfo.from("disease", "homepage", patientDisease)));

    }


    /**
     * 检查自动登录
     */
    private void checkAutoLogin() {
        // Reads the auto-login flag, defaulting to false. Only when it is set and the stored
        // module value is B (default A) does this ask the server for a number. It is called from
        // onResume and when tab 0 is selected again.
        autoLoginEnabled = PreferenceHelper.getInstance().getBooleanOr("isAutoLogin", false);

        Logger.debug("onResume isAutoLogin " + autoLoginEnabled);

        Log.e("qsc", "onResume isAutoLogin " + autoLoginEnabled);

        if (autoLoginEnabled) {

            String sanYanModule = SharedPrefsUtil.getString(null, getActivity(), ProjectHelper.TrackTags.sanyanModule, "A");

            Logger.debug("onResume  sanYanModule = " + sanYanModule);

            Log.e("qsc", "onResume  sanYanModule = " + sanYanModule);
            if ("B".equals(sanYanModule)) {

                Log.e("qsc", "onResume  sanYanModule = B");

                Logger.debug("onResume  sanYanModule = B");

                fetchSanYanPhone();
            }
        }
    }

    /**
     * Looks up a phone number for this install's channel. A response with an empty error yields
     * its data; otherwise an ErrorCodeException is thrown, and onErrorResumeNext hands every
     * failure to ErrorHandler2.networkError. A non-empty number overwrites the phone field if the
     * form exists; an empty one changes nothing.
     */
    public void fetchSanYanPhone() {

        String tag = com.meituan.android.walle.WalleChannelReader.getChannel(AppContext.getContext(), "qsc");

        subscriptions.add(ApiClient.getDefault().getMainService().getLoginInfo(tag)
                .map(response -> {
                    if (TextUtils.isEmpty(response.error)) {
                        return response.data;
                    }
                    throw new ErrorCodeException(response.error);
                })
                .onErrorResumeNext(throwable -> {
                    //处理异常
                    throwable.printStackTrace();
                    return ErrorHandler2.networkError(throwable);
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SanYanPhoneBean>() {

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e("qsc", "sanYanPhoneBean getSanYanPhoneNumber e ==" + throwable.getLocalizedMessage());
                        Log.e("qsc", "sanYanPhoneBean getSanYanPhoneNumber e ==" + throwable.toString());
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(SanYanPhoneBean sanYanPhoneBean) {
                        //拿到手机号

                        Logger.debug("sanYanPhoneBean getSanYanPhoneNumber ==" + sanYanPhoneBean);
                        Log.e("qsc", "sanYanPhoneBean getSanYanPhoneNumber ==" + sanYanPhoneBean);
                        String phone = sanYanPhoneBean.getPhone();

                        if (TextUtils.isEmpty(phone)) {
                            return;
                        }

                        if (phoneInput != null) {
                            phoneInput.setText(phone);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));

    }

    public void loadProtocolText() {
        //添加隐私协议
        if (!Application.abMode.equals("B")) return;

        subscriptions.add(ApiClient.getDefault().getMainService().getIndexProtocols()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AppResponse<List<NewProtoBean>>>() {
                    @Override
                    public void onNext(AppResponse<List<NewProtoBean>> listAppResponse) {
                        if (listAppResponse != null && listAppResponse.data != null && !listAppResponse.data.isEmpty()) {
                            registerProtocolText.setText(ProtocolSpan.createAgreementText(getContext(), listAppResponse.data));
                            registerProtocolText.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * 通过事件机制更新tab页 UI
     */
    public void onEvent(TabSelectedEvent event) {//切换 到该Tab

        // Tab 0 with an inflated form refreshes auto-login and reloads the cached form. Any other
        // tab, a null event, or tab 0 before the form exists calls this fragment's onPause, which
        // saves the form to the cache.
        if (event != null && event.tabIndex == 0 && formInflated) {
            Logger.debug("TabClickChangeEvent dealAutoLoginPhoneNubmer ========>");
            checkAutoLogin();
            restoreFormState();
        } else {
            onPause();
        }
    }

}
