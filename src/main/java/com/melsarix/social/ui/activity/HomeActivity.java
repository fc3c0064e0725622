/*
 * Runs the launch screen: it gets privacy consent if needed, starts the launch presenter's config,
 * version and user-info work, then either opens the guide or waits to show a splash ad before
 * going to the main or login page. A single Handler whose messages go to handleMessage carries
 * each step: 0 means continue to the ad, 1 means open the guide, 2 means ask for privacy consent,
 * and 100 means the user declined. The ad view is built only once two things have both happened,
 * message 0 has been handled and AppState reports ready, whichever comes second. The ad presenter
 * ends the flow through complete(), which calls gotoMain.
 */
package com.melsarix.social.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsarix.passport.Passport;
import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.bean.HomeModuleBean;
import com.melsarix.social.engine.ProjectHelper;
import com.melsarix.social.guide.GuideActivity;
import com.melsarix.social.interaction.ad.SplashPresenterImpl;
import com.melsarix.social.interaction.splash.LaunchPresenter;
import com.melsarix.social.project.love.dialog2.ActionCallback;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.AppState;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.view.ad.SplashListener;
import com.melsarix.social.ui.view.ad.SplashPresenter;
import com.melsarix.social.ui.view.ad.SplashView;
import com.melsarix.social.util.AbTestUtil;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.BundleUtil;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.PreferenceHelper;
import com.melsarix.social.util.SharedPrefsUtil;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

public class HomeActivity extends AppCompatActivity implements Handler.Callback,
        SplashListener, View.OnClickListener {

    /**
     * Created on the main thread in onCreate, so it uses that thread's looper and sends every
     * message to handleMessage.
     */
    private final Handler handler = new Handler(this);

    private ImageView adImage;
    private SplashView adPresenter;
    private TextView countDownView;
    private ImageButton goButton;

    private RelativeLayout cardView;

    /**
     * Holds only the delayed navigation posted by gotoMain; onDestroy clears it so the navigation
     * cannot run after the activity is gone.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private LaunchPresenter splashPresenter;
    /**
     * Set once message 0 has been handled; onEvent checks it so the ad view is built only after
     * the delay has passed.
     */
    private boolean splashDone;

    /**
     * With consent already given, the presenter's loading starts at once and the next screen
     * follows after a fixed one-second delay, giving the ready event time to arrive.
     */
    private void startSplashFlow() {
        if (Application.getInstance().needsPrivacyConsent()) {

            handler.sendEmptyMessage(2);
        } else {
            splashPresenter.loadAppConfig();
            splashPresenter.checkVersion();
            splashPresenter.loadPopupTitle();
            initData();
            if (Application.getInstance().shouldShowGuide()) {
                handler.sendEmptyMessageDelayed(1, TimeUnit.SECONDS.toMillis(1));
            } else {
                handler.sendEmptyMessageDelayed(0, TimeUnit.SECONDS.toMillis(1));
            }
        }
    }

    /**
     * Second prompt, shown when the user turns down the policy dialog. "Examine" goes back to the
     * policy, and "next time" sends message 100, which opens the guide without the app being
     * initialised.
     */
    private void showPrivacyDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setShortStyle(true);
        builder.setCancelable(false);
        builder.setTitle("注意");
        builder.setMessage(getResources().getString(R.string.privacy_negation_prompt));
        builder.setPositiveButton(R.string.privacy_examine,
                (dialog, which) -> {
                    dialog.dismiss();
                    // Drops the builder's reference to this activity once its dialog is closed.
                    builder.context = null;
                    showPrivacyPolicy();
                });

        builder.setNegativeButton(R.string.privacy_next_time,
                (dialog, which) -> {
                    dialog.dismiss();
                    builder.context = null;
                    handler.sendEmptyMessage(100);
                });


        final CommonDialog commonDialog = builder.create();
        commonDialog.show();

        // Stack the two buttons vertically, aligned to the end
        LinearLayout mOkParent = (LinearLayout) commonDialog.getButton(DialogInterface.BUTTON_POSITIVE).getParent();
        LinearLayout rootParent = new LinearLayout(this);
        rootParent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootParent.setOrientation(LinearLayout.VERTICAL);
        rootParent.setGravity(Gravity.END);

        Button mCancelBtn = commonDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        mOkParent.removeView(mCancelBtn);
        rootParent.addView(mCancelBtn);
        Button mOKBtn = commonDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        mOkParent.removeView(mOKBtn);
        rootParent.addView(mOKBtn);

        mOkParent.removeAllViews();
        mOkParent.addView(rootParent);
    }


    /**
     * Reached only through onComplete, so adPresenter stays null until both splash conditions
     * hold; onDestroy checks for that.
     */
    private void initViews() {
        adImage = (ImageView) findViewById(R.id.iv_ad);
        goButton = (ImageButton) findViewById(R.id.btn_goto);
        countDownView = (TextView) findViewById(R.id.btn_count_down);

        goButton.setOnClickListener(this);
        countDownView.setOnClickListener(this);

        adPresenter = new SplashPresenter(this, this);
        adPresenter.loadSplashAd();
    }

    private void showPrivacyPolicy() {
        // When canShowPrivacyDialog is false, nothing is shown and no message is sent, so the
        // screen stays as it is.
        if (Application.getInstance().canShowPrivacyDialog()) {
            DialogUtil.showPrivacyDialog(DialogUtil.ButtonMode.BTN_TWO, HomeActivity.this,
                    getString(R.string.guide_xyzc2),
                    "https://m2.app.example/v8plus/notice/appPolycyBox-v2/index.html", new ActionCallback() {
                        @Override
                        public void onFirst() {
                            initApplication();
                            splashPresenter.loadAppConfig();
                            splashPresenter.checkVersion();
                            splashPresenter.loadPopupTitle();
                            StatisticsManager.getInstance().trackFileEvent("Button_Iknow_privacy", "App_WA_privacy", "FileClick");
                            // Saves the service's agreement version as the accepted local version,
                            // so the prompt is not repeated for that version.
                            SharedPrefsUtil.putShared("privacy_agreement_local_version", (int) SharedPrefsUtil.getShared("privacy_agreement_service_version", ProjectHelper.pageSize));
                            initData();
                            if (Application.getInstance().shouldShowGuide()) {
                                handler.sendEmptyMessage(1);
                            } else {
                                handler.sendEmptyMessage(0);
                            }
                        }

                        @Override
                        public void onSecond() {
                            showPrivacyDialog();
                        }

                    });
        }
    }

    @Override
    public void onBackPressed() {
        // Back press is ignored on the splash screen
    }

    private void initApplication() {
        Application.getInstance().init(this);
    }

    private void onComplete() {
        initViews();
    }

    /**
     * Called only after loadAppConfig, checkVersion and loadPopupTitle have started; the presenter
     * is stopped right after loadUserInfo is called.
     */
    private void initData() {
        AbTestUtil.setConfig(new HomeModuleBean(AbTestUtil.getGroup(), null));
        splashPresenter.loadUserInfo();
        splashPresenter.stop();
    }

    @Override
    public void complete() {
        gotoMain(0);
    }

    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            // If AppState is not ready yet, splashDone is still set, and onEvent builds the views
            // when the ready event arrives.
            case 0:
                if (!splashDone) {
                    if (AppState.isReady()) {
                        onComplete();
                    }
                }
                splashDone = true;
                break;
            case 1:
            // Any message code not listed here also falls into this branch and opens the guide.
            default:
                Bundle bundle = new Bundle();
                bundle.putBoolean(GuideActivity.authorityExtraKey, false);
                PageRouter.openUriWithBundle(this, ApiUrls.Page.GUIDE, bundle);
                finish();
                break;
            case 2:
                showPrivacyPolicy();
                break;
            // Starts GuideActivity with an explicit Intent instead of the router, with the same
            // extra as case 1.
            case 100:
                bundle = new Bundle();
                bundle.putBoolean(GuideActivity.authorityExtraKey, false);
                Intent intent = new Intent(HomeActivity.this, GuideActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                break;
        }
        return true;
    }

    @Override
    public void displayAd(String filePath, String path) {
        Logger.debug("------->>>：showAdImageByFilePath:" + filePath);
        // The ad can arrive after the activity has started finishing, in which case nothing is
        // loaded or shown.
        if (!AppContext.isActivityFinishing(this)) {
            // cardView starts out INVISIBLE in onCreate and becomes visible only here, once there
            // is an ad to show.
            cardView.setVisibility(View.VISIBLE);
            GlideApp.with(this).load(filePath).into(adImage);
            GlideApp.with(this)
                    .load(path)
                    .into(goButton);
        }
    }

    @Override
    public void onClick(View view) {
        // Tapping the countdown is reported to the presenter as a timeout, so skipping ends the ad
        // the same way the timer running out would.
        switch (view.getId()) {
            case R.id.btn_count_down:
                adPresenter.onAction(SplashPresenterImpl.SplashAction.COUNT_DOWN_TIME_OUT);
                break;
            case R.id.btn_goto:
                adPresenter.onAction(SplashPresenterImpl.SplashAction.CLICK_IMAGE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        cardView = (RelativeLayout) findViewById(R.id.cardview);
        cardView.setVisibility(View.INVISIBLE);
        // Registration happens before the task-root check, so the early finish still reaches
        // onDestroy, which unregisters.
        EventBus.getDefault().register(this);
        // When the activity was started inside an existing task rather than as its root, it closes
        // at once and the launch flow never runs.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        // Must be created before startSplashFlow, which calls the presenter straight away.
        splashPresenter = new LaunchPresenter(this);


        startSplashFlow();
        Logger.debug("Home Activity is Logined = " + Passport.instance.isLogined());
        SharedPrefsUtil.putShared("hg_key_first_start", false);

    }

    @Override
    protected void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        splashDone = true;
        handler.removeMessages(0);
        handler.removeMessages(1);
        EventBus.getDefault().unregister(this);
        if (adPresenter != null) {
            adPresenter.onDestroy();
        }
        super.onDestroy();
    }

    public void onEvent(AppState.SplashReadyEvent splashReadyEvent) {
        if (splashDone) {
            onComplete();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void updateCountdown(int time) {
        Logger.debug("------->>>：updateCountDown:" + time);
        // The formatted string is read as HTML, so the count can be styled by the resource's
        // markup.
        countDownView.setText(Html.fromHtml(String.format(getString(R.string.splash_count_down), time)));
    }

    private void gotoMain(long delay) {
        Logger.debug("------->>>：gotoMain");

        // Runs on the main looper after delay milliseconds and always finishes this activity after
        // opening the next page.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                PreferenceHelper helper = PreferenceHelper.getInstance();
                boolean preNumSuccess = helper.getBooleanOr("sanyan_pre_num_success", false);
                boolean isLogined = Passport.instance.isLogined();
                Logger.debug("------->>>：gotoMain preNumSuccess login=" + isLogined);
                Logger.debug("------->>>：gotoMain preNumSuccess =" + preNumSuccess);
                // A successful pre-fetch of the phone number for a user who is not logged in goes
                // to the login page, flagged with goMain so it can continue to the main page
                // later.
                if (preNumSuccess && !isLogined) {
                    Bundle bundle = BundleUtil.createSanYanBundle(helper);
                    bundle.putBoolean("goMain", true);
                    PageRouter.openUriWithBundle(HomeActivity.this, ApiUrls.Page.LOGIN, bundle);
                } else {
                    Logger.debug("------->>>：gotoMain：跳转到 主页面");
                    PageRouter.openUri(HomeActivity.this, ApiUrls.Page.MAIN);
                }
                finish();
            }
        }, delay);
    }

}
