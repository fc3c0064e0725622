/*
 * Shows a web page in a WebView whose URL, toolbar theme and behavior come from the launching
 * intent, and implements H5ContainerView so H5Presenter can drive the page. onCreate reads the
 * goMain flag, sets share-button visibility from the intent URL, builds the toolbar and WebView
 * with their clients, and only then creates the presenter, which handles the intent. Page progress
 * drives a progress bar guarded by a 7-second timeout handler. File chooser requests go to a photo
 * picker, and onActivityResult matches the results by request code. Hardware back and the toolbar
 * navigation icon both go through handleBackAction.
 */
package com.melsarix.social.ui.activity.h5;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.share.util.NumberUtils;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.melsarix.library.photopick.PhotoPickerActivity;
import com.melsarix.passport.Passport;
import com.melsarix.passport.bean.QSCToken;
import com.melsarix.social.R;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.color.ThemeColor;
import com.melsarix.social.interaction.h5.H5ContainerView;
import com.melsarix.social.interaction.h5.H5Presenter;
import com.melsarix.social.project.detail.sale.NewShareDialogFragment;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.BundleUtil;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.SoftKeyboardResizer;
import com.melsarix.social.util.PreferenceHelper;
import com.melsarix.social.util.ToastUtils;
import com.melsarix.social.util.progress.ClipboardUtil;
import com.melsarix.social.widget.dialog.loading.LoadingDialog;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.List;

public class H5Activity extends BaseActivity implements H5ContainerView {

    /**
     * Request codes matched in onActivityResult: MULTI and SINGLE are sent by the two file chooser
     * methods, and PAY makes the current page reload with a pay_waiting marker.
     */
    private final static int REQUEST_CODE_MULTI = 0X01;
    private final static int REQUEST_CODE_SINGLE = 0X02;
    private final static int REQUEST_CODE_PAY = 0X64;
    /**
     * Becomes true once progress reaches 100; the timeout handler reads it to decide whether to
     * hide the loading UI.
     */
    private boolean pageLoaded = false;
    private H5Presenter presenter;
    private Toolbar currentToolbar;
    private WebView webView;
    /**
     * Pending WebView upload callbacks, held until the picker returns and then answered and
     * cleared, so each request gets exactly one value.
     */
    private ValueCallback<Uri[]> fileUploadCallback;
    private ValueCallback<Uri> singleFileUploadCallback;
    /**
     * Default theme; initViews may change it from the URL and then from the theme query parameter.
     */
    private int themeType = ThemeColor.GREEN.ordinal();
    /**
     * Set by the presenter through disableBackPress; nothing here clears it, so back handling
     * stays off for the rest of the activity's life.
     */
    private boolean backPressDisabled = false;
    /**
     * Set by setTransitionMode and read in finish to pick the exit animation.
     */
    private boolean needsExitAnimation;
    private boolean goMain;

    @BindView(R.id.content_container)
    FrameLayout contentContainer;
    @BindView(R.id.toolbar_shadow)
    View toolbarShadow;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.v_share)
    ImageView vShare;
    /**
     * Null means no timeout is armed; the first progress update creates it and resetLoadingState
     * clears it.
     */
    private LoadingTimeoutHandler loadingHandler;
    @BindView(R.id.whiteToolbar)
    Toolbar whiteToolbar;
    @BindView(R.id.greenToolbar)
    Toolbar greenToolbar;

    /**
     * Current WebView user agent, handed to the presenter on every resume.
     */
    private String getUserAgent() {
        return webView.getSettings().getUserAgentString();
    }

    /**
     * goMain stays false when the intent has no data URI or no goMain parameter.
     */
    private void readGoMainParam() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            goMain = uri.getBooleanQueryParameter("goMain", false);
            Logger.logDebug("goMain = " + goMain);
        }
    }

    /**
     * True when there is no WebView or its URL lacks "insurance"; on such insurance pages back
     * closes the screen instead of stepping back through history.
     */
    private boolean isNotInsurancePage() {
        return webView == null || !webView.getUrl().contains("insurance");
    }

    /**
     * Dropping the handler reference lets the next progress update arm a fresh 7-second timeout.
     */
    private void resetLoadingState() {
        loadingProgress.setVisibility(View.GONE);
        hideAnimation();
        loadingHandler = null;
    }

    /**
     * Only when goMain is set, the sanyan_pre_num_success flag is stored and the user is not
     * logged in, this opens message login carrying goMain and closes this page. Returns true when
     * it routed away, so the caller stops.
     */
    private boolean tryGoToMain() {
        if (goMain) {
            PreferenceHelper spUtils = PreferenceHelper.getInstance();
            boolean preNumSuccess = spUtils.getBooleanOr("sanyan_pre_num_success", false);
            Logger.logDebug("------->>>：gotoMain preNumSuccess =" + preNumSuccess);
            boolean isLogined = Passport.instance.isLogined();
            Logger.logDebug("SplashPresenterImpl default is Logined = " + isLogined);
            if (preNumSuccess && !isLogined) {
                Bundle bundle = BundleUtil.createSanYanBundle(spUtils);
                bundle.putBoolean("goMain", true);
                PageRouter.openUriWithBundle(this, ApiUrls.MESSAGE_LOGIN, bundle);
                onComplete();
                return true;
            }
        }
        return false;
    }

    /**
     * Runs after initViews, so the WebView and toolbar already exist when the presenter handles
     * the intent.
     */
    private void initPresenter() {
        presenter = new H5Presenter(this, this);
        presenter.register();
        presenter.handleIntent(getIntent());
    }

    private void initViews() {
        // The URL picks a theme first: the support page forces green and the two healthcare hosts
        // force white. The theme query parameter, parsed with the URL-based value as fallback, has
        // the last word.
        String url = PageRouter.getIntentQueryParam(getIntent(), "url");
        if (url != null) {
            String trimUrl = url.trim();
            if (trimUrl.equalsIgnoreCase("https://m2.fundraiser.example/v8/project/app-kefu/index.html")) {
                themeType = ThemeColor.GREEN.ordinal();
            } else if (trimUrl.startsWith("https://web-template-healthcare.fundraiser.example")
                    || trimUrl.startsWith("https://web-activity-healthcare.fundraiser.example")) {
                themeType = ThemeColor.WHITE.ordinal();
            }
        }
        themeType = NumberUtils.parseIntOr(PageRouter.getIntentQueryParam(getIntent(), "theme"), themeType);

        // In the white theme the title is hidden and onReceivedTitle skips it, so page titles
        // never show there.
        if (ThemeColor.WHITE.ordinal() == themeType) {
            StatusBarUtil.setLightMode(this);
            currentToolbar = whiteToolbar;
            greenToolbar.setVisibility(View.GONE);
            toolbarShadow.setVisibility(View.VISIBLE);
            setSupportActionBar(currentToolbar);
            //不设置时，Toolbar标题默认为Activity的标题
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } else {
            // Every theme other than white uses the green toolbar, with a red background added for
            // the red theme.
            currentToolbar = greenToolbar;
            whiteToolbar.setVisibility(View.GONE);
            currentToolbar.setTitle("示例应用");
            //如果是红色模板，toolbar的背景变成红色
            if (ThemeColor.RED.ordinal() == themeType) {
                currentToolbar.setBackgroundColor(getResources().getColor(R.color.red_qsgy));
            }
            setSupportActionBar(currentToolbar);
        }
        // The navigation icon runs the same back logic as the hardware back key.
        currentToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackAction();
            }
        });
        vShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareCurrentPage();
            }
        });

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // The WebView is created in code and added to the container so onDestroy can remove and
        // destroy it explicitly.
        webView = new WebView(this);
        webView.requestFocus(View.FOCUS_DOWN);
        contentContainer.addView(webView);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        // Downloads are handed to any app that can view the URL; if none exists, the failure is
        // only logged.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                //WebView使用系统浏览器打开进行下载
                Log.i("tag", "url=" + url);
                Log.i("tag", "userAgent=" + userAgent);
                Log.i("tag", "contentDisposition=" + contentDisposition);
                Log.i("tag", "mimetype=" + mimetype);
                Log.i("tag", "contentLength=" + contentLength);
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.w("tag", "no activity for url=" + url, e);
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Page titles are applied only when the presenter has not fixed one and the theme
                // is not white.
                if (!TextUtils.isEmpty(title) && !presenter.isFixedTitle() && themeType != ThemeColor.WHITE.ordinal()) {
                    setTitle(title);
                }
            }

            // State saved when a fullscreen custom view is shown, so hiding it can restore the UI
            // flags and orientation.
            private View customView;
            private CustomViewCallback customViewCallback;
            private int systemUiVisibility;
            private int requestedOrientation;

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                updateProgress(newProgress);
            }

            // Returning true tells the WebView that filePathCallback will be answered later.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                openMultiFileChooser(filePathCallback);
                return true;
            }

            // These openFileChooser methods carry no @Override because they are not in the public
            // WebChromeClient API; older WebView versions look them up by signature. All of them
            // route to the single-file picker.
            public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType) {
                openSingleFileChooser(filePathCallback);
            }

            public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
                openSingleFileChooser(filePathCallback);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openSingleFileChooser(uploadMsg);
            }

            // Reverses onShowCustomView: removes the view, restores the saved system UI flags and
            // orientation, shows the toolbar, then tells the page the view is gone.
            @Override
            public void onHideCustomView() {
                ((FrameLayout) getWindow().getDecorView()).removeView(customView);
                customView = null;
                getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
                currentToolbar.setVisibility(View.VISIBLE);
                setRequestedOrientation(requestedOrientation);
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // A second show request while a view is up hides the current one instead of
                // stacking another.
                if (customView != null) {
                    onHideCustomView();
                    return;
                }
                customView = view;
                systemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
                requestedOrientation = getRequestedOrientation();
                customViewCallback = callback;
                ((FrameLayout) getWindow().getDecorView()).addView(customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                // Immersive fullscreen in landscape while the custom view is shown.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
                whiteToolbar.setVisibility(View.GONE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

        });
        // Mixed-content mode exists only from API 21 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished page, using the same rule as
                // checkShareVisibilityFromUrl: share is hidden for an empty URL, article-detail
                // pages and the template host, and shown otherwise.
                if (TextUtils.isEmpty(url) ||
                        (
                                url.contains("https://web-activity-healthcare.fundraiser.example/sns/sns_article_web/article-detail/")
                                        || url.contains("http://web-activity-healthcare.fundraiser.example/sns/sns_article_web/article-detail/")
                                        || url.contains("https://web-template-healthcare.fundraiser.example")
                                        || url.contains("http://web-template-healthcare.fundraiser.example")
                        )

                        ) {
                    vShare.setVisibility(View.GONE);
                } else {
                    vShare.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start shows the loading animation again; resetLoadingState hides it.
                showAnimation();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.logDebug("----->>>shouldOverrideUrlLoading:" + url);
                // The presenter decides whether a URL is intercepted or loaded by the WebView.
                return presenter.shouldOverrideUrl(url);
            }

        });
    }

    /**
     * Checks run in order: disabled back does nothing, goMain may route to login, a URL with
     * zxsuccess=true closes the page, and otherwise the WebView steps back in history unless it
     * cannot or the page is an insurance page, in which case the page closes.
     */
    private void handleBackAction() {
        if (backPressDisabled) {
            return;
        }
        if (tryGoToMain()) return;
        String currentUrl = webView.getUrl();
        if (currentUrl != null && currentUrl.contains("zxsuccess=true")) {
            onComplete();
            return;
        }
        if (webView.canGoBack() && isNotInsurancePage()) {
            webView.goBack();
        } else {
            onComplete();
        }
    }

    /**
     * 根据跳转链接中的url参数决定是否显示分享按钮
     */
    private void checkShareVisibilityFromUrl() {
        // With no data URI the share button keeps its layout visibility. getQueryParameter already
        // decodes the value, and URLDecoder decodes it once more; if the charset is rejected, the
        // value is kept as it was.
        Uri uri = getIntent().getData();
        if (uri != null) {
            String url = uri.getQueryParameter("url");
            if (url != null) {
                try {
                    url = URLDecoder.decode(url, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            if (TextUtils.isEmpty(url) ||
                    (
                            url.contains("https://web-activity-healthcare.fundraiser.example/sns/sns_article_web/article-detail/")
                                    || url.contains("http://web-activity-healthcare.fundraiser.example/sns/sns_article_web/article-detail/")
                                    || url.contains("https://web-template-healthcare.fundraiser.example")
                                    || url.contains("http://web-template-healthcare.fundraiser.example")
                    )

                    ) {
                vShare.setVisibility(View.GONE);
            } else {
                vShare.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void sendToken() {
        QSCToken token = Passport.instance.get();
        String accessToken = "";
        if (token != null && !token.isExpired()) {
            accessToken = token.accessToken;
        }
        UserBean userBean = Application.getInstance().getCurrentUser();
        String userId = "";
        if (userBean != null) {
            userId = userBean.userId;
        }
        webView.loadUrl("javascript:webViewToken('" + accessToken + "','" + userId + "')");
    }

    @Override
    public void shareToWeChat() {
        // Opens the current page URL in whatever app handles ACTION_VIEW for it.
        Uri parse = Uri.parse(webView.getUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW, parse);
        startActivity(intent);
    }

    /**
     * Example: the first update at 10 shows the bar and arms a 7000 ms message. An update at 100
     * sets pageLoaded, cancels the message and hides the bar. If the timer fires first, the bar is
     * hidden, and a later update shows it again and arms a new timer.
     */
    public void updateProgress(int newProgress) {
        loadingProgress.setVisibility(View.VISIBLE);
        loadingProgress.setProgress(newProgress);
        if (loadingHandler == null) {
            loadingHandler = new LoadingTimeoutHandler(this);
            loadingHandler.sendEmptyMessageDelayed(0, 7000);
        }
        if (newProgress >= 100) {
            pageLoaded = true;
            loadingHandler.removeMessages(0);
            resetLoadingState();
        }
    }

    /**
     * message为空时显示默认加载框，否则显示带文字的加载框
     */
    @Override
    public void showLoading(String message) {
        // loadingDialog is inherited. It is created once and reused, and a new message is shown
        // only when the dialog is not already showing, so a call made while it is visible keeps
        // the old text.
        if (TextUtils.isEmpty(message)) {
            showLoading();
        } else {
            if (isFinishing()) return;
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
                loadingDialog.showMessage(message);
            } else if (!loadingDialog.isShowing()) {
                loadingDialog.showMessage(message);
            }
        }
    }

    /**
     * Shares the current URL with a fixed title, the page title as description and a default
     * image; the presenter builds the share UI.
     */
    public void shareCurrentPage() {
        if (webView != null) {
            String title = "大病医疗救助，携手抗击疾病";
            String url = webView.getUrl();
            String description = webView.getTitle();
            String imageUrl = "https://web-activity-healthcare.fundraiser.example/sns/sns_article_web/static/img/default_share.png";
            presenter.showShare("", url, title, description, imageUrl);
        } else {
            ToastUtils.showCenteredShort("数据异常");
        }
    }

    @Override
    public void disableBackPress() {
        backPressDisabled = true;
        Logger.logDebug("------->>>：overrideIfNeeded disableBackPress =");
    }

    @Override
    public void showShareDialog() {
        // The index of the tapped share option is passed to the presenter to act on.
        NewShareDialogFragment newShareDialogFragment = NewShareDialogFragment.newInstance();
        newShareDialogFragment.setShareClickListener(new NewShareDialogFragment.OnShareIndexListener() {
            @Override
            public void onClickIndex(int menuIndex) {
                presenter.handleActionCode(menuIndex);
            }
        });
        newShareDialogFragment.show(getSupportFragmentManager(), NewShareDialogFragment.class.getSimpleName());
    }

    @Override
    public void finish() {
        // overridePendingTransition must follow super.finish for the slide-down exit to apply.
        if (needsExitAnimation) {
            super.finish();
            overridePendingTransition(R.anim.stay, R.anim.slide_down);
        } else {
            super.finish();
        }
    }

    @Override
    public void evaluateJs(String cookie) {
        Logger.logDebug("------->>>：setUserAgent agent =" + cookie);
        webView.getSettings().setUserAgentString(cookie);
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void setTransitionMode(boolean enabled) {
        this.needsExitAnimation = enabled;
        if (enabled) {
            currentToolbar.setNavigationIcon(R.mipmap.ic_exit);
            currentToolbar.setTitleTextColor(getResources().getColor(R.color.color333));
            currentToolbar.setBackgroundColor(getResources().getColor(R.color.common_white));
        }
    }

    /**
     * Static, holding the activity through a WeakReference, so a pending delayed message does not
     * keep a destroyed activity in memory.
     */
    private static class LoadingTimeoutHandler extends Handler {

        private WeakReference<H5Activity> activityRef;

        private LoadingTimeoutHandler(H5Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            H5Activity activity = activityRef.get();
            synchronized (this) {
                // Ignored when the activity is gone or finishing; the UI resets only if the page
                // has not finished loading by then.
                if (activity != null && !activity.isFinishing() && message.what == 0) {
                    if (!activity.pageLoaded) {
                        activity.resetLoadingState();
                    }
                }
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads the current page with pay_waiting=1 appended once: a URL ending in ?id=5 becomes
        // ?id=5&pay_waiting=1, while a URL that already has pay_waiting reloads unchanged.
        if (requestCode == REQUEST_CODE_PAY) {
            String refreshUrl = webView.getUrl();
            Logger.logDebug(refreshUrl);
            if (!TextUtils.isEmpty(refreshUrl)) {
                Uri uri = Uri.parse(refreshUrl);
                if (!uri.getQueryParameterNames().contains("pay_waiting")) {
                    uri = uri.buildUpon().appendQueryParameter("pay_waiting", "1").build();
                }
                webView.loadUrl(uri.toString());
            }
        } else if (requestCode == REQUEST_CODE_MULTI) {
            if (fileUploadCallback == null) {
                return;
            }
            // A cancelled pick or missing data sends null, which ends the WebView's pending
            // chooser.
            Uri[] results = null;
            if (resultCode == RESULT_OK && data != null) {
                List<String> selects = data.getStringArrayListExtra("SELECTED_PHOTOS");
                results = new Uri[selects.size()];
                for (int i = 0; i < selects.size(); i++) {
                    results[i] = Uri.parse("file:///" + selects.get(i));
                }
            }
            fileUploadCallback.onReceiveValue(results);
            fileUploadCallback = null;
        } else if (requestCode == REQUEST_CODE_SINGLE) {
            if (singleFileUploadCallback == null) {
                return;
            }
            Uri result = null;
            if (resultCode == RESULT_OK && data != null) {
                List<String> selects = data.getStringArrayListExtra("SELECTED_PHOTOS");
                // Only the first selected path is used for a single-file request.
                if (selects != null && !selects.isEmpty()) {
                    result = Uri.parse("file:///" + selects.get(0));
                }
            }
            singleFileUploadCallback.onReceiveValue(result);
            singleFileUploadCallback = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        Logger.logDebug("------->>>：onBackPressed disableBackPress =" + backPressDisabled);
        handleBackAction();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before anything reads them, and share visibility is set from the intent
        // before the first page finishes. The presenter is created last so it finds the WebView
        // ready.
        setContentView(R.layout.activity_web_h5);
        ButterKnife.bind(this);
        readGoMainParam();
        checkShareVisibilityFromUrl();
        initViews();
        initPresenter();
        SoftKeyboardResizer.assist(this);
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached and destroyed before the presenter is released.
        if (contentContainer != null) {
            this.contentContainer.removeAllViews();
        }
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        presenter.release();
        super.onDestroy();
    }

    @Override
    public void setTitle(String title) {
        // Titles always go to whichever toolbar the theme selected.
        currentToolbar.setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item steps back or closes directly, without the disabled-back, goMain or
        // zxsuccess checks of handleBackAction.
        if (item.getItemId() == android.R.id.home) {
            if (webView.canGoBack() && isNotInsurancePage()) {
                webView.goBack();
            } else {
                onComplete();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On each resume the presenter gets the current user agent and may load a URL it has kept
        // pending.
        presenter.syncUserAgent(getUserAgent());
        presenter.resumePendingUrl();
    }

    @Override
    public void shareToMoments() {
        // Copies the current page URL to the clipboard and reports success or failure with a
        // toast.
        boolean copied = ClipboardUtil.copyText(this, "qsc_h5_url", webView.getUrl());
        if (copied) {
            ToastUtils.showCenteredShort("复制成功");
        } else {
            ToastUtils.showCenteredShort("复制失败");
        }
    }

    @Override
    public void restoreShareFlow() {
        webView.reload();
    }

    /**
     * Any earlier pending callback is answered with null first so the WebView is not left waiting.
     * The picker allows one photo and offers the camera.
     */
    private void openSingleFileChooser(ValueCallback<Uri> callback) {
        if (singleFileUploadCallback != null) {
            singleFileUploadCallback.onReceiveValue(null);
        }
        singleFileUploadCallback = callback;
        Bundle bundle = new Bundle();
        bundle.putInt("MAX_COUNT", 1);
        bundle.putBoolean("SHOW_CAMERA", true);
        PageRouter.startActivityForResultWithExtras(this, PhotoPickerActivity.class, REQUEST_CODE_SINGLE, bundle);
    }

    /**
     * Same flow as the single chooser, but the page title is also sent to the picker and the
     * result arrives as an array.
     */
    private void openMultiFileChooser(ValueCallback<Uri[]> callback) {
        if (fileUploadCallback != null) {
            fileUploadCallback.onReceiveValue(null);
        }
        fileUploadCallback = callback;
        Bundle bundle = new Bundle();
        bundle.putInt("MAX_COUNT", 1);
        bundle.putBoolean("SHOW_CAMERA", true);
        bundle.putString("EXTRA_FROM_WHERE", webView.getTitle());
        PageRouter.startActivityForResultWithExtras(this, PhotoPickerActivity.class, REQUEST_CODE_MULTI, bundle);
    }

}
