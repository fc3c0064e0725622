/*
 * Shows a web page inside this fragment and lets a MainPresenter steer it through the
 * PresenterView methods that load, reload, go back, stop, set the user agent and pass a token to
 * the page. The pageError flag is reset when each page starts and set by main-frame errors. When
 * the page finishes, the flag decides between hiding the loading animation and showing the error
 * view. File inputs in the page open a photo picker, and the waiting ValueCallback stays in a
 * field until onActivityResult answers it. onDestroy tears down the WebView first and then the
 * presenter.
 */
package com.melsarix.social.project.detail.sale;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.library.photopick.PhotoPickerActivity;
import com.melsarix.passport.Passport;
import com.melsarix.passport.bean.QSCToken;
import com.melsarix.social.R;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.interaction.presenter.impl.MainPresenter;
import com.melsarix.social.interaction.presenter.impl.MainPresenterImpl;
import com.melsarix.social.interaction.presenter.impl.PresenterView;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.ui.view.animation.AnimationLayout;
import com.melsarix.social.ui.view.animation.AnimationListener;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PageRouter;

import java.util.List;

public class ProjectDetailSaleDetailFragment extends BaseFragment implements PresenterView {

    @BindView(R.id.content_container)
    NestedScrollView contentContainer;
    @BindView(R.id.rl_web_h5)
    LinearLayout rlWebH5;
    @BindView(R.id.animationLayout)
    AnimationLayout mAnimationLayout;
    /**
     * Set by the view binding in onCreateView; onDestroy destroys it and sets it to null, and most
     * methods below use it without a null check.
     */
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Last URL passed to load; the error view's retry action loads this value again.
     */
    private String url;

    private MainPresenter presenter;
    /**
     * Multi-file callback from onShowFileChooser; onActivityResult answers it for request code 1
     * and then clears it.
     */
    private ValueCallback<Uri[]> uploadCallbacks;
    /**
     * Single-Uri callback from the openFileChooser overloads; onActivityResult answers it for
     * request code 2 and then clears it.
     */
    private ValueCallback<Uri> uploadCallback;

    // 标识页面是否加载出错
    private boolean pageError = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_web_h5, container, false);
        // Fills the @BindView fields, which initView and the WebView set-up in onViewCreated
        // depend on.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views and WebView clients are set up first; the client callbacks use presenter, which
        // initPresenter assigns right after.
        initView();
        initPresenter();
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        // JavaScript is needed for the javascript: URL that requestToken loads to run.
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        // Every load skips the cache and goes to the network, even though the app cache is enabled
        // above.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Wide viewport together with overview mode makes the page zoom out to fit the screen
        // width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists from Lollipop on; compatibility mode lets an https page
            // load some http subresources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title is applied only when it is non-empty and the presenter does not
                // fix the title.
                if (!TextUtils.isEmpty(title) && !presenter.isFixedTitle()) {
                    setTitle(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView that this fragment will answer
                // filePathCallback, which chooseImages stores.
                chooseImages(filePathCallback);
                return true;
            }

            // 旧版 WebView 的文件选择回调
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                chooseImage(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                chooseImage(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                chooseImage(uploadMsg);
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {

                // onPageFinished also fires after a failed load, so the flag picks between the
                // error view and the content; 200 is passed as the code in both branches.
                if (pageError) {
                    showPageState(false, 200);
                } else {
                    showPageState(true, 200);
                }

                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Cleared on each start so an error from an earlier page does not mark the new one
                // as failed.
                pageError = false;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This overload is called from API 23 on, for the main frame and for subresources
                // alike. Only a main frame error sets the flag.
                if (request.isForMainFrame()) {
                    pageError = true;
                }
                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The presenter decides; true keeps the WebView from loading the URL itself.
                return presenter.overrideUrl(url);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (contentContainer != null) {
            contentContainer.removeAllViews();
        }

        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }

        // The presenter is shut down after the WebView is destroyed and before the base class
        // finishes.
        presenter.onDestroy();

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Home steps back in the page history only when there is history and the current URL
            // does not contain "insurance"; on such a page it calls onComplete even if history
            // exists.
            if (webView.canGoBack() && canGoBackInPage()) {
                webView.goBack();
            } else {
                onComplete();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        mAnimationLayout.setActionBar(true);
        // The loading animation runs until onPageFinished sees no error.
        mAnimationLayout.startLoading();

        mAnimationLayout.setAnimationListener(new AnimationListener() {
            @Override
            public void netErrorReload() {
                webView.loadUrl(url);
            }
        });

        initWebView();
    }


    private void initPresenter() {
        presenter = new MainPresenterImpl(getActivity(), this);
        presenter.onCreate();
    }

    private boolean canGoBackInPage() {
        // False only when the current URL contains "insurance"; true when webView is already null.
        return webView == null || !webView.getUrl().contains("insurance");
    }

    @Override
    public void setTitle(String title) {
    }

    public boolean shouldInterceptBack() {
        canGoBackInPage();
        return false;
    }

    @Override
    public void syncCookie(String useAgent) {
        // Applies the given string as the WebView's user agent.
        webView.getSettings().setUserAgentString(useAgent);
    }

    @Override
    public void load(String url) {
        // Kept so the error view's retry can load the same URL again.
        this.url = url;
        webView.loadUrl(url);
    }

    @Override
    public void reload() {
        webView.reload();
    }

    public void closePage() {
    }

    private String getUserAgent() {
        return webView.getSettings().getUserAgentString();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume passes the WebView's current user agent to the presenter.
        presenter.syncCookie(getUserAgent());
    }

    public void showShareButton() {
    }

    public void showCloseButton() {

    }

    public void hideCloseButton() {

    }

    public void showMenu(boolean show) {

    }

    public void handleIntent(String body) {
    }

    public void hideShareButton() {

    }

    @Override
    public void showShareDialog() {
    }

    @Override
    public void setTransitionEnabled(boolean enabled) {
    }

    @Override
    public void disableBackPress() {
    }

    @Override
    public void goBack() {
        webView.goBack();
    }

    @Override
    public void stopLoading() {
        webView.stopLoading();
    }

    @Override
    public void showLoadingWithMessage(String message) {
        // The message is not displayed; only the base loading indicator is shown.
        showLoading();
    }

    /**
     * Hands the page the signed-in user's access token and id through its webViewToken function;
     * both are empty when nobody is signed in or the token has expired.
     */
    @Override
    public void requestToken() {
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
        // With token "abc" and user "42" this loads javascript:webViewToken('abc','42'); with no
        // user it passes '' for the id.
        webView.loadUrl("javascript:webViewToken('" + accessToken + "','" + userId + "')");
    }

    /**
     * Shows the project's detail html in the page.
     */
    public void showContent(String html) {
        // A null base URL leaves relative links in the html without a site to resolve against.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 100) {  // 回到页面时追加 pay_waiting 参数并重新加载
            String url = webView.getUrl();
            Logger.logDebug(url);
            // Nothing is reloaded when the WebView has no current URL.
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);

                Uri uuri;
                if (!uri.getQueryParameterNames().contains("pay_waiting")) {
                    uuri = uri.buildUpon()
                            .appendQueryParameter("pay_waiting", "1")
                            .build();
                } else {
                    uuri = uri;
                }
                webView.loadUrl(uuri.toString());
            }
        } else if (requestCode == 1) {
            // A result that arrives with no waiting callback is ignored.
            if (uploadCallbacks == null) return;
            // Results stay null when the picker is cancelled or returns no data, and the page then
            // receives no file.
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    results = new Uri[photos.size()];
                    for (int i = 0; i < photos.size(); i++) {
                        results[i] = Uri.parse("file:///" + photos.get(i));
                    }
                }
            }
            uploadCallbacks.onReceiveValue(results);
            // Cleared so the callback is answered only once and the next chooser can store a new
            // one.
            uploadCallbacks = null;
        } else if (requestCode == 2) {
            if (uploadCallback == null) return;
            Uri result = null;
            if (resultCode == Activity.RESULT_OK && data != null) {
                List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                // Only the first picked photo is passed, since this older callback takes a single
                // Uri.
                if (photos != null && !photos.isEmpty()) {
                    result = Uri.parse("file:///" + photos.get(0));
                }
            }
            uploadCallback.onReceiveValue(result);
            uploadCallback = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void chooseImages(ValueCallback<Uri[]> filePathCallback) {
        try {
            // An earlier unanswered request is settled with null before it is replaced, so the
            // page is not left waiting on it.
            if (uploadCallbacks != null) {
                uploadCallbacks.onReceiveValue(null);
            }
            uploadCallbacks = filePathCallback;
            Bundle bundle = new Bundle();
            // The picker allows one photo and offers the camera; request code 1 routes the result
            // to the Uri[] branch of onActivityResult.
            bundle.putInt("MAX_COUNT", 1);
            bundle.putBoolean("SHOW_CAMERA", true);
            PageRouter.startActivityForResultWithExtras(getActivity(), PhotoPickerActivity.class,
                    1, bundle);
        } catch (Exception e) {
            // If the picker fails to start, the error is only printed and the stored callback
            // stays unanswered.
            e.printStackTrace();
        }
    }

    private void chooseImage(ValueCallback<Uri> filePathCallback) {
        try {
            if (uploadCallback != null) {
                uploadCallback.onReceiveValue(null);
            }
            uploadCallback = filePathCallback;
            Bundle bundle = new Bundle();
            bundle.putInt("MAX_COUNT", 1);
            bundle.putBoolean("SHOW_CAMERA", true);
            PageRouter.startActivityForResultWithExtras(getActivity(), PhotoPickerActivity.class,
                    2, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True hides the loading animation and shows the WebView; false shows the error view with
     * errorCode and leaves the WebView's visibility as it is.
     */
    public void showPageState(boolean pageState, int errorCode) {
        if (pageState) {
            mAnimationLayout.hideLoading();
            webView.setVisibility(View.VISIBLE);
        } else {
            mAnimationLayout.showError(errorCode);
        }
    }
}
