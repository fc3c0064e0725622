/*
 * Shows a bottom sheet holding a web view that loads a FAQ page for the step given by the "index"
 * argument. Every link tapped inside it is sent out through UriRouter instead of loading in place.
 * The close icon notifies the optional dismiss listener and then dismisses the sheet.
 */
package com.melsarix.social.project.create.step3;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.router.Router;
import com.melsarix.social.util.UriRouter;

public class CommonProblemsDialogFragment extends BottomSheetDialogFragment {

    @Bind(R.id.wv_webview)
    WebView wvWebView;

    /**
     * Read from the "index" argument and sent as the step query parameter; 0, including a missing
     * argument, means no page is loaded.
     */
    private int index;

    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Applies the BottomSheetDialog style in the constructor, so it is set before the dialog is
     * created.
     */
    public CommonProblemsDialogFragment() {
        setStyle(R.style.BottomSheetDialog, 0);
    }

    @OnClick(R.id.iv_close)
    void close() {
        // The listener receives null instead of a DialogInterface, so listeners set here must not
        // use that argument. It runs only for the close icon, not for other ways the sheet is
        // dismissed.
        if (dismissListener != null) {
            dismissListener.onDismiss(null);
        }
        // dismissAllowingStateLoss avoids an exception if the close happens after the host has
        // saved its state.
        this.dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_problems, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            index = bundle.getInt("index");
        }

        // Loading waits until onActivityCreated, so the views bound in onCreateView exist and
        // index has been read from the arguments.
        if (index != 0) {
            loadFaqPage();
        }
    }

    // 加载常见问题页
    private void loadFaqPage() {
        wvWebView.requestFocus(View.FOCUS_DOWN);

        // JavaScript and DOM storage are enabled for the FAQ page, and wide viewport and zoom are
        // turned on for its layout.
        wvWebView.getSettings().setJavaScriptEnabled(true); //启用javascript
        wvWebView.getSettings().setDomStorageEnabled(true);

        wvWebView.getSettings().setUseWideViewPort(true);
        wvWebView.getSettings().setSupportZoom(true);

        wvWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (TextUtils.equals("tel:10000000", url)) {
                    UriRouter.openUri(getContext(), Uri.parse("tel:10000000"));
                } else {
                    UriRouter.openUri(getContext(), Router.RouterUris.jumpUri.buildUpon().appendQueryParameter("url", url).build());
                }
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // On Lollipop and later the same routing is applied to the request's URL; on older
                // versions the default handling is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (TextUtils.equals("tel:10000000", request.getUrl().toString())) {
                        UriRouter.openUri(getContext(), Uri.parse("tel:10000000"));
                    } else {
                        UriRouter.openUri(getContext(), Router.RouterUris.jumpUri.buildUpon().appendQueryParameter("url", request.getUrl().toString()).build());
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        wvWebView.loadUrl("https://m2.crowdfund.example/v8/project/publish/app-assets/faq.html?step=" + index);
    }

    @Override
    public void onDestroyView() {
        // Releases the ButterKnife bindings, which sets wvWebView to null, so the web view must
        // not be used after this.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
