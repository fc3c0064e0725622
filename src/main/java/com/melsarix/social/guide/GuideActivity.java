/*
 * First-launch guide screen that picks one of two layouts by A/B group: group B shows an
 * auto-scrolling three-page banner with a single button, the other group shows intention buttons
 * under a remotely loaded header image. Leaving the screen goes through gotoMainPage, except
 * intentions 3 and 4, which open a customer-service page. Clicks and page views are reported
 * through trackEvent with the A/B group attached, and clicks handled by onClick first pass a
 * privacy-policy gate that can replay the same click once its callback runs. onCreate also marks
 * the guide as shown in shared preferences and shows the first-notify alert.
 */
package com.melsarix.social.guide;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.HomeModuleBean;
import com.melsarix.social.common.ComplianceManager;
import com.melsarix.social.home.adapter.GuideImagePagerAdapter;
import com.melsarix.social.interaction.splash.LaunchPresenter;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.AbTestUtil;
import com.melsarix.social.util.BundleUtil;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.PreferenceHelper;
import com.melsarix.social.util.SharedPrefsUtil;
import com.tmall.ultraviewpager.UltraViewPager;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class GuideActivity extends BaseActivity {
    public static String authorityExtraKey = "application_authority";
    /** Intention A/B version from the app config; empty until AppConfigPresenter loads it. */
    public static String variant = "";
    /**
     * Defaults to true and stays true unless the launching intent carries authorityExtraKey set to
     * false.
     */
    private boolean showAuthority = true;
    private Disposable presenter;
    /**
     * Created in onCreate; used only from the privacy-policy callback in onClick to load the app
     * config and the user info.
     */
    private LaunchPresenter interactionManager;
    private ImageView topImage;

    /**
     * Defers the resize until the view has been laid out, since getWidth is 0 before then; the
     * listener removes itself first so it runs once and is not called again on the layout pass
     * that setLayoutParams requests.
     */
    private void setHeightOnLayout(final View view, final float radio) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                setHeightByRatio(view, radio);
            }
        });
    }


    /**
     * Height is width times the ratio, truncated: a header 1080 px wide with 0.59066665 gets 637
     * px (637.92 truncated).
     */
    private void setHeightByRatio(View view, float radio) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = (int) (view.getWidth() * radio);
        view.setLayoutParams(layoutParams);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();

        if (intent != null) {
            this.showAuthority = intent.getBooleanExtra(authorityExtraKey, true);
        }
    }


    @Override
    protected void onDestroy() {
        // The presenter is released through dispose() only while isDisposed() returns false. The
        // reference is dropped afterwards.
        if (presenter != null && !presenter.isDisposed()) {
            presenter.dispose();
            presenter = null;
        }
        super.onDestroy();
    }

    private void initView() {
    }

    private void setupBanners() {
        // The three arrays are parallel: index i of titlesArray, descsArray and imageArray
        // describe the same banner page.
        String[] titlesArray = {"筹款0手续费", "专属顾问全程指导",
                "可随时提现"};
        String[] descsArray = {"平台不额外收取任何费用", "筹款顾问1对1全程免费指导",
                "中途提现快速到账"};
        final Integer[] imageArray = {R.mipmap.guide_page_img0, R.mipmap.guide_page_img1
                , R.mipmap.guide_page_img2};

        final TextView titleTv = (TextView) findViewById(R.id.tv_title);
        final TextView descsTv = (TextView) findViewById(R.id.tv_describe);

        UltraViewPager mViewPager = (UltraViewPager) findViewById(R.id.uvpChouLi);

        mViewPager.setInfiniteLoop(true);
        mViewPager.setAutoScroll(2000);

        mViewPager.initIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM)
                .setMargin(0, 0, 0, DisplayUtils.dp2px(30))
                .setIndicatorPadding(DisplayUtils.dp2px(10)).setFocusColor(getResources().getColor(R.color.color_07C160)).setNormalColor(getResources().getColor(R.color.common_divider_centre)).setRadius(DisplayUtils.dp2px(3)).build();

        final GuideImagePagerAdapter myAdapter = new GuideImagePagerAdapter(imageArray);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // With infinite looping the reported position can go past the three pages, so it
                // is folded back: position 4 gives 1, showing the second title and description.
                position = position % 3;
                titleTv.setText(titlesArray[position]);
                descsTv.setText(descsArray[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mViewPager.setAdapter(myAdapter);
        mViewPager.setAutoMeasureHeight(false);

        // The banner layout's only exit: reports the button click and goes to the main flow
        // without the privacy gate in onClick.
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackEvent("FileClick", "Button_Goto", "APP_WA_Guide");
                gotoMainPage();
            }
        });
    }

    private void setupIntentionButtons() {
        Button buttonCreated = (Button) findViewById(R.id.intention_0);
        Button buttonDonated = (Button) findViewById(R.id.intention_1);
        Button buttonHelped = (Button) findViewById(R.id.intention_2);
        Button buttonInsured = (Button) findViewById(R.id.intention_3);
        topImage = (ImageView) findViewById(R.id.img_top);
        setHeightOnLayout(topImage, 0.59066665F);
        GlideRequest<Drawable> requestBuilder = GlideApp.with(this)
                .load("https://images.example/files/images/57f819f36f09061409f20b8ddfd6e5afa54f2b8915852081177485a01de2.jpg");
        // Placeholder and error both use the bundled background, so the header shows it while
        // loading and if loading fails.
        requestBuilder.placeholder(R.mipmap.guide_top_bg_new);
        requestBuilder.error(R.mipmap.guide_top_bg_new);
        requestBuilder.into(topImage);


        // All four intention buttons and the skip area share this activity's onClick, which tells
        // them apart by view id.
        buttonCreated.setOnClickListener(this);
        buttonDonated.setOnClickListener(this);
        buttonHelped.setOnClickListener(this);
        buttonInsured.setOnClickListener(this);
        findViewById(R.id.rl_skip).setOnClickListener(this);
        setHeightOnLayout(buttonCreated, 0.3502907F);
        setHeightOnLayout(buttonDonated, 0.29780564F);
        setHeightOnLayout(buttonHelped, 0.29780564F);
        setHeightOnLayout(buttonInsured, 0.29780564F);
        buttonInsured.setVisibility(View.GONE);

    }

    private void gotoMainPage() {
        PreferenceHelper pref = PreferenceHelper.getInstance();
        // When the stored flag is true the main page is opened with the bundle built from
        // preferences plus goMain; otherwise the target page is opened without extras.
        boolean preNumSuccess = pref.getBooleanOr("sanyan_pre_num_success", false);
        Logger.log("------->>>：gotoMainPage preNumSuccess =" + preNumSuccess);
        if (preNumSuccess) {
            Bundle bundle = BundleUtil.createSanYanBundle(pref);
            bundle.putBoolean("goMain", true);
            PageRouter.openUriWithBundle(GuideActivity.this, ApiUrls.Pages.mainActivity, bundle);
        } else {
            PageRouter.openUri(this, ApiUrls.Pages.targetUrl);
        }

        // overridePendingTransition comes after the next page is started so the slide animation
        // applies to that transition.
        onComplete();
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    /**
     * Every event carries the A/B group as ExtraInfo, so page views and clicks can be split by
     * variant; a null fileName or filevalue goes into the map as is.
     */
    public void trackEvent(String eventID, String fileName, String filevalue) {
        Map<String, String> mapPageSet = new HashMap<>();
        mapPageSet.put("FileName", fileName);
        mapPageSet.put("FileValue", filevalue);
        mapPageSet.put("ExtraInfo", AbTestUtil.getGroup());
        StatisticsManager.getInstance().trackMapEvent(eventID, mapPageSet);
    }

    @Override
    public void onClick(View v) {
        // When showPrivacyPolicy returns true the click stops here; its callback loads the app
        // config, resets the A/B config for the current group, loads user info and then calls
        // onClick again with the same view so the original choice goes on.
        if (ComplianceManager.getInstance().showPrivacyPolicy(this, () -> {
            interactionManager.loadAppConfig();
            AbTestUtil.setConfig(new HomeModuleBean(AbTestUtil.getGroup(), null));
            interactionManager.loadUserInfo();
            onClick(v);
        })) {
            return;
        }
        String intentionValue = null;
        String fileName = null;
        // Each id maps to a stored intention and a tracking name; an id outside these five leaves
        // both null, so nothing is stored, the event is sent with a null FileName and gotoMainPage
        // runs.
        switch (v.getId()) {
            case R.id.intention_0:
                intentionValue = "1";
                fileName = "Button_raise";
                break;
            case R.id.intention_1:
                intentionValue = "2";
                fileName = "Button_donate";
                break;
            case R.id.intention_2:
                fileName = "Button_help_other";
                intentionValue = "3";
                break;
            case R.id.intention_3:
                fileName = "Button_insurance";
                intentionValue = "4";
                break;
            case R.id.rl_skip:
                fileName = "Button_notneed";
                intentionValue = "-1";
                break;
        }
        if (!TextUtils.isEmpty(intentionValue)) {
            SharedPrefsUtil.putShared("intention", intentionValue);
        }
        trackEvent("FileClick", fileName, "APP_WA_Goal");

        // 意向 3、4 打开客服页面，其余进入主页
        if ("3".equalsIgnoreCase(intentionValue) || "4".equalsIgnoreCase(intentionValue)) {
            PageRouter.openUri(this, ApiUrls.Pages.kefuUri.buildUpon().appendQueryParameter("url", "https://mobile.example/v8/project/app-kefu/index.html").build());
        } else {
            gotoMainPage();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        interactionManager = new LaunchPresenter(this);

        // The layout is set before setupBanners or setupIntentionButtons, since both look up their
        // views in the layout just set.
        if (AbTestUtil.isGroupB()) {
            setContentView(R.layout.activity_guide_b);
            setupBanners();
            trackEvent("AppPageView", "APP_WA_Guide", null);
        } else {
            setContentView(R.layout.activity_guide);
            setupIntentionButtons();
            trackEvent("AppPageView", "APP_WA_Goal", null);
        }
        readIntentExtras();
        Intent intent = getIntent();
        boolean showAuthority = intent.getBooleanExtra(authorityExtraKey, true);
        initView();
        // Written on each onCreate, including when the activity is recreated.
        SharedPrefsUtil.putShared("key_first_load_guide", false);
        DialogUtil.showFirstNotifyAlert(this);
    }
}
