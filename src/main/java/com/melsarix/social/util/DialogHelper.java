/*
 * Builds and shows the app's modal dialogs: a confirm dialog, a keyword-receive card, several
 * WebView pages loaded from a URL or an HTML string, a two-button prompt, an agreement page, and
 * one shared loading spinner. Each show method inflates a layout, fills its views and wires
 * buttons to small listener objects. Those listeners call back into the package-private static
 * hooks here, and then the dialog is shown. Every WebView goes through configureWebView, whose
 * client shows the shared loading dialog when a page starts and dismisses it when the page
 * finishes. The static loadingDialog field is therefore shared by all web dialogs and by outside
 * callers of the loading methods.
 */
package com.melsarix.social.util;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.business.modulation.sdk.view.support.adapter.SheetMenuAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.melsarix.social.R;
import com.melsarix.social.app.ImageLoader;
import com.melsarix.social.bean.MenuItemBean;
import com.melsarix.social.bean.project.keywords.ProjectReceiveKeywordBean;
import com.melsarix.social.project.love.listener.ClickCallback;
import com.melsarix.social.widget.GridBottomSheetDialog;
import com.melsarix.social.widget.dialog.loading.LoadingDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 对话框辅助类
 */
public class DialogHelper {
    /**
     * Single shared spinner. It is null until first shown and is reset to null whenever that
     * instance is dismissed or cancelled, so it keeps the Context it was created with only while
     * open or hidden.
     */
    private static LoadingDialog loadingDialog;

    /**
     * Kotlin screens reach the menu, confirm and loading dialogs below through this instance.
     */
    public static final DialogHelper instance = new DialogHelper();

    /**
     * Unlike getLoadingDialog, every call makes and shows a new cancelable spinner.
     */
    public LoadingDialog showDialog(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }

    public GridBottomSheetDialog showBottomMenu(Context context, int titleRes, List<MenuItemBean> data, Function1<? super Integer, Unit> listener) {
        return showBottomMenu(context, titleRes, data, 1, listener);
    }

    /**
     * Falls back to the first item when none is selected, so an empty list throws. The listener
     * gets the last tapped position only on confirm; closing discards the choice.
     */
    public GridBottomSheetDialog showBottomMenu(Context context, int titleRes, List<MenuItemBean> data, int spanCount,
                                                final Function1<? super Integer, Unit> listener) {
        int selectedIndex = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelected()) {
                selectedIndex = i;
                break;
            }
        }
        data.get(selectedIndex).setSelected(true);
        final int[] position = {selectedIndex};
        final SheetMenuAdapter adapter = new SheetMenuAdapter();
        adapter.setSelectedPosition(selectedIndex);
        adapter.setNewData(data);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int p) {
                adapter.selectItem(p);
                position[0] = p;
            }
        });
        return new GridBottomSheetDialog.Builder(context)
                .setTitle(titleRes)
                .setAdapter(adapter)
                .setSpanCount(spanCount)
                .setListener(new GridBottomSheetDialog.Builder.BottomSheetListener() {
                    @Override
                    public boolean onConfirm() {
                        listener.invoke(position[0]);
                        return true;
                    }

                    @Override
                    public boolean onClose() {
                        return true;
                    }
                }).create();
    }

    /**
     * With a null activity nothing is shown; a null message shows as an empty string. Only the
     * confirm button runs onConfirm.
     */
    public void showConfirmDialog(final FragmentActivity activity, String s, final Function0<Unit> onConfirm) {
        if (activity == null) {
            return;
        }
        ConfigButton buttonStyle = new ConfigButton() {
            @Override
            public void onConfig(ButtonParams params) {
                params.textColor = activity.getResources().getColor(R.color.common_green);
                params.gravity = Gravity.CENTER;
                params.height = DisplayUtils.dp2px(44);
            }
        };
        new CircleDialog.Builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.width = 0.72f;
                    }
                })
                .setText(s == null ? "" : s)
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.gravity = Gravity.CENTER;
                        params.textColor = activity.getResources().getColor(R.color.common_text_color);
                        params.height = DisplayUtils.dp2px(61);
                    }
                })
                .setNegative("取消", null)
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onConfirm != null) {
                            onConfirm.invoke();
                        }
                    }
                })
                .configPositive(buttonStyle)
                .configNegative(buttonStyle)
                .show(activity.getSupportFragmentManager());
    }

    /**
     * 创建一个确认对话框
     *
     * @param context Context
     * @return 显示出提示文字的对话框
     */
    public static Dialog createConfirmDialog(Context context, String title, String content) {
        // Returns null without building anything when either string is null or empty, so callers
        // must null-check the result before using it.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            return null;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        builder.setShortStyle(false);
        builder.setTitleText(title);
        builder.setMessageText(content);
        builder.setPositiveButtonRes(R.string.project_report_dialog_ok,
                DefaultDialogClickListener.instance);
        return builder.create();
    }

    /**
     * 关闭dialog
     */
    static final void dismissOnDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * 展示关键词领取对话框
     */
    public static void showKeywordReceiveDialog(Context context, ProjectReceiveKeywordBean bean) {
        // bean must be non-null: its image, title, content and activedButtonPolicy are read
        // without any check on bean itself.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_project_keyword_receive_dialog, null);
        ImageView ivProjectImg = (ImageView) contentView.findViewById(R.id.iv_project_img);
        TextView tvProjectName = (TextView) contentView.findViewById(R.id.tv_project_name);
        TextView tvProjectInfo = (TextView) contentView.findViewById(R.id.tv_project_info);
        Button negativeButton = (Button) contentView.findViewById(R.id.negativeButton);
        Button positiveButton = (Button) contentView.findViewById(R.id.positiveButton);

        // The thumbnail is loaded only when bean.image exists, its thumb is non-empty and
        // AppContextHolder.isActivityFinishing(context) is false; otherwise the image view keeps
        // what the layout gives it. The default avatar covers both the placeholder and the error
        // case.
        if (bean.image != null && !TextUtils.isEmpty(bean.image.thumb) && !AppContextHolder
                .isActivityFinishing(context)) {
            ImageLoader.with(context).load(bean.image.thumb).placeholder(R.mipmap.ic_avatar_default)
                    .error(R.mipmap.ic_avatar_default).into(ivProjectImg);
        }
        tvProjectName.setText(bean.title);
        tvProjectInfo.setText(bean.content);
        // 清空剪贴板
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setText("");
        // No setCancelable call, so the builder's default applies and the back key can also close
        // this dialog, unlike the non-cancelable web dialogs below.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.TransparentStyle)
                .setView(contentView)
                .create();
        negativeButton.setOnClickListener(new ReportDialogClickListener(dialog));
        positiveButton.setOnClickListener(new KeywordDialogClickListener
                (dialog, bean, context));
        dialog.show();
    }

    /**
     * Dismisses unconditionally; the clicked view is not used.
     */
    static final void dismissOnKeywordNegativeClick(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    static final void onKeywordPositiveClick(AlertDialog dialog, ProjectReceiveKeywordBean bean,
                                             Context context, View v) {
        // The dialog is closed first and then routed, so a null or empty activedButtonPolicy just
        // closes it and opens nothing.
        dialog.dismiss();
        if (!TextUtils.isEmpty(bean.activedButtonPolicy)) {
            UriRouter.openUri(context, Uri.parse(bean.activedButtonPolicy));
        }
    }

    /**
     * 显示Dialog
     */
    public static void showCommonWebDialog(Context context, String title, String url) {
        // Same network check, layout and sizing as showWebDialogWithCallback, but with no
        // callback.
        showWebDialogWithCallback(context, title, url, null);
    }

    public static void showWebDialogWithCallback(Context context, String title, String url, ClickCallback callback) {
        // When offline, a short toast is shown and no dialog is created, so the callback is never
        // invoked on this path.
        if (!NetworkUtil.isNetworkConnected(context)) {
            ToastUtil.showShort("网络连接失败，请稍后再试");
            return;
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_builder_common_web_dialog, null);
        TextView vTitle = (TextView) contentView.findViewById(android.support.v4.R.id.title);
        WebView webView = (WebView) contentView.findViewById(R.id.webView);
        TextView positiveButton = (TextView) contentView.findViewById(R.id.positiveButton);
        configureWebView(webView);

        // Only null hides the title; an empty string keeps the view visible with no text.
        if (title != null) {
            vTitle.setText(title);
        } else {
            vTitle.setVisibility(View.GONE);
        }

        // Loading starts before the dialog is shown, so configureWebView's client may already pop
        // the shared loading dialog at this point.
        webView.loadUrl(url);

        // Not cancelable, so the back key cannot close it; the positive button is the only way
        // out.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.TransparentStyle)
                .setCancelable(false)
                .setView(contentView)
                .create();
        positiveButton.setOnClickListener(new ProjectDialogClickListener(callback, dialog));
        dialog.show();
        // Width is ScreenUtils.getScreenWidth() × 0.8 truncated to int, so a value of 1080 gives
        // 864, and height wraps the content. The size is applied to the window after show().
        dialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The callback runs before dismiss; a null callback just closes the dialog.
     */
    static final void onWebDialogConfirmClick(ClickCallback callback, final AlertDialog dialog, View v) {
        if (callback != null) {
            callback.onClick();
        }
        dialog.dismiss();
    }


    /**
     * Unlike the URL variants there is no network check here; title handling, layout, sizing and
     * cancelability match showWebDialogWithCallback.
     */
    public static void showHtmlDialogWithCallback(Context context, String title, String html, ClickCallback callback) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_builder_common_web_dialog, null);
        TextView vTitle = (TextView) contentView.findViewById(android.support.v4.R.id.title);
        WebView webView = (WebView) contentView.findViewById(R.id.webView);
        TextView positiveButton = (TextView) contentView.findViewById(R.id.positiveButton);
        configureWebView(webView);

        if (title != null) {
            vTitle.setText(title);
        } else {
            vTitle.setVisibility(View.GONE);
        }
        // The page comes from the string rather than a URL, but the page-start and page-finish
        // hooks still drive the shared loading dialog.
        webView.loadData(html,"text/html; charset=UTF-8", null);

        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.TransparentStyle)
                .setCancelable(false)
                .setView(contentView)
                .create();
        positiveButton.setOnClickListener(new ProjectDialogClickListener(callback, dialog));
        dialog.show();
        dialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    /**
     * Same order as onWebDialogConfirmClick: the optional callback runs first, then the dialog is
     * dismissed.
     */
    static final void onHtmlDialogConfirmClick(ClickCallback callback, AlertDialog dialog, View v) {
        if (callback != null) {
            callback.onClick();
        }
        dialog.dismiss();
    }


    /**
     * 带关闭按钮的弹窗
     */
    public static AlertDialog showH5DialogWithClose(Context context, String title, String url) {
        // No network check here, so this dialog opens even when offline.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_h5_dialog3, null);
        TextView vTitle = (TextView) contentView.findViewById(android.support.v4.R.id.title);
        ImageView ivClose = (ImageView) contentView.findViewById(R.id.ivClose);
        WebView webView = (WebView) contentView.findViewById(R.id.webView);
        TextView positiveButton = (TextView) contentView.findViewById(R.id.positiveButton);
        configureWebView(webView);

        if (title != null) {
            vTitle.setText(title);
        } else {
            vTitle.setVisibility(View.GONE);
        }
        webView.loadUrl(url);

        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.TransparentStyle)
                .setCancelable(false)
                .setView(contentView)
                .create();
        positiveButton.setOnClickListener(new DialogViewDismissListener(dialog));
        ivClose.setOnClickListener(new CloseDialogClickListener(dialog));
        dialog.show();
        // Returned already showing so callers can keep a handle and dismiss it themselves. Because
        // it is not cancelable, only the button, the close icon or the caller can close it.
        return dialog;
    }

    /**
     * 关闭dialog
     */
    static final void dismissOnH5CloseClick(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * 关闭dialog
     */
    static final void dismissOnH5BackClick(AlertDialog dialog, View v) {
        dialog.dismiss();
    }


    /**
     * @param context         context
     * @param content         提示语句
     * @param positiveContent 确认
     * @param negativeContent 取消
     */
    public static void showTwoButtonDialog(Context context, String content, String positiveContent, String negativeContent) {
        // Built and shown in one step with no handle returned, so the caller cannot dismiss it
        // from code.
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        builder.setMessageText(content);
        // 如果positiveContent不为空，才需要设置按钮
        if (!TextUtils.isEmpty(positiveContent)) {
            builder.setPositiveButtonText(positiveContent, ConfirmDismissListener.instance);
        }
        // 如果negativeContent不为空，才需要设置按钮
        if (!TextUtils.isEmpty(negativeContent)) {
            builder.setNegativeButtonText(negativeContent, CancelDismissListener.instance);
        }
        // If both button texts are empty, the dialog shows only the message with no buttons.
        builder.create().show();
    }

    /**
     * 关闭Dialog
     */
    static final void dismissOnNegativeClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * 关闭Dialog
     */
    static final void dismissOnPositiveClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }


    /**
     * 展示一个h5页面
     */
    public static void showH5Page(Context context, String url) {
        if (!NetworkUtil.isNetworkConnected(context)) {
            ToastUtil.showShort("网络连接失败，请稍后再试");
            return;
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_h5_dialog, null);
        WebView webView = (WebView) contentView.findViewById(R.id.webView);
        Button positiveButton = (Button) contentView.findViewById(R.id.positiveButton);
        configureWebView(webView);
        webView.loadUrl(url);
        // Keeps the builder's default cancelability, so the back key closes it as well as the
        // positive button.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.TransparentStyle)
                .setView(contentView)
                .create();
        // DialogViewDismissListener dismisses through dismissOnH5PageClick and then reports the
        // click to SensorsData.
        positiveButton.setOnClickListener(new DialogViewDismissListener(dialog));
        dialog.show();
    }

    static final void dismissOnH5PageClick(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * 展示一个h5页面,带有回调,
     * <p>
     * 当底部有button，希望用户点击button的时候，有相应的回调。展示h5页面
     */
    public static void showH5PageWithCallback(Context context, String url, String buttonConfirmName, ClickCallback callback) {
        if (!NetworkUtil.isNetworkConnected(context)) {
            ToastUtil.showShort("网络连接失败，请稍后再试");
            return;
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_h5_dialog, null);
        WebView webView = (WebView) contentView.findViewById(R.id.webView);
        Button positiveButton = (Button) contentView.findViewById(R.id.positiveButton);
        configureWebView(webView);
        positiveButton.setText(buttonConfirmName);

        webView.loadUrl(url);
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.TransparentStyle)
                .setView(contentView)
                .create();
        positiveButton.setOnClickListener(new ProjectDialogClickListener(callback, dialog));
        dialog.show();
    }

    /**
     * The callback runs first, then the dialog is dismissed; with a null callback the button only
     * closes the dialog.
     */
    static final void onH5PageConfirmClick(ClickCallback callback, AlertDialog dialog, View v) {
        if (callback != null) {
            callback.onClick();
        }
        dialog.dismiss();
    }


    /**
     * 展示协议文件
     */
    public static Dialog showAgreementDialog(Context context, String title, String url, String confirm) {
        // Returns null when offline, so callers must handle a null dialog in addition to the toast
        // being shown.
        if (!NetworkUtil.isNetworkConnected(context)) {
            ToastUtil.showShort("网络连接失败，请稍后再试");
            return null;
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_s3_agreement_dialog, null);
        TextView tvTitle = (TextView) contentView.findViewById(android.support.v4.R.id.title);
        ImageView ivClose = (ImageView) contentView.findViewById(R.id.ivClose);
        WebView webView = (WebView) contentView.findViewById(R.id.wv_agreement);
        TextView tvConfirm = (TextView) contentView.findViewById(R.id.positiveButton);
        configureWebView(webView);
        // The title is set unconditionally here; unlike the other web dialogs, a null title does
        // not hide the view.
        tvTitle.setText(title);
        webView.loadUrl(url);
        tvConfirm.setText(confirm);
        // Not cancelable, so the back key cannot close it; only the listeners on tvConfirm and
        // ivClose can.
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.TransparentStyle)
                .setCancelable(false)
                .setView(contentView)
                .create();
        tvConfirm.setOnClickListener(new ShareDialogClickListener(dialog));
        ivClose.setOnClickListener(new ConfirmDialogClickListener(dialog));
        dialog.show();
        return dialog;
    }

    static final void dismissOnAgreementClick(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    static final void dismissOnAgreementCloseClick(AlertDialog dialog, View v) {
        dialog.dismiss();
    }


    /**
     * 展示可关闭的h5页面
     */
    public static void showH5PageWithDismiss(Context context, String buttonConfirmName, String url) {
        if (!NetworkUtil.isNetworkConnected(context)) {
            ToastUtil.showShort("网络连接失败，请稍后再试");
            return;
        }
        // layout_h5_dialog2 adds a v_close view alongside the positive button.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_h5_dialog2, null);
        WebView webView = (WebView) contentView.findViewById(R.id.webView);
        View close = contentView.findViewById(R.id.v_close);
        Button positiveButton = (Button) contentView.findViewById(R.id.positiveButton);
        configureWebView(webView);
        positiveButton.setText(buttonConfirmName);
        webView.loadUrl(url);
        // Default cancelability applies, so the back key can also close this dialog.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.TransparentStyle)
                .setView(contentView)
                .create();
        positiveButton.setOnClickListener(new CloseDialogClickListener(dialog));
        close.setOnClickListener(new RetryDialogClickListener(dialog));
        dialog.show();
    }

    static final void dismissOnH5PageCloseClick(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Tolerates a null dialog; v is unused.
     */
    static final void dismissIfNotNull(AlertDialog dialog, View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    public interface ViewClickCallback {
        /**
         * Receives the view that was clicked.
         */
        void onViewClick(View view);
    }

    /**
     * 展示h5页面，关闭按钮隐藏，点击底部按钮时回调
     */
    public static void showH5PageWithViewCallback(Context context, String buttonConfirmName, String url, ViewClickCallback callback) {
        if (!NetworkUtil.isNetworkConnected(context)) {
            ToastUtil.showShort("网络连接失败，请稍后再试");
            return;
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_h5_dialog2, null);
        WebView webView = (WebView) contentView.findViewById(R.id.webView);
        configureWebView(webView);
        View close = contentView.findViewById(R.id.v_close);
        // The close view is hidden, leaving the positive button and the back key as the ways to
        // close the dialog.
        close.setVisibility(View.GONE);
        Button positiveButton = (Button) contentView.findViewById(R.id.positiveButton);
        positiveButton.setText(buttonConfirmName);
        webView.loadUrl(url);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.TransparentStyle)
                .setView(contentView)
                .create();
        positiveButton.setOnClickListener(new WrappedDialogClickListener(callback, dialog));
        close.setOnClickListener(new DismissDialogClickListener(dialog));
        dialog.show();
    }

    /**
     * Unlike the other hooks, this one dismisses before running the callback, and only when a
     * callback exists; with a null callback the click does nothing and the dialog stays open.
     */
    static final void onViewCallbackClick(ViewClickCallback callback, AlertDialog dialog, View view) {
        if (callback != null) {
            dialog.dismiss();
            callback.onViewClick(view);
        }
    }

    static final void dismissIfNotNullOnClick(AlertDialog dialog, View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    /**
     * Despite the getter-style name, this shows the dialog, creating it cancelable by back and
     * outside touch when none exists yet.
     */
    public static LoadingDialog getLoadingDialog(Context context) {
        return showLoadingDialog(context, true);
    }

    /**
     * outsideDismiss only takes effect when a new instance is made. For example, a first call with
     * false followed by a call with true reuses the non-cancelable spinner. An existing but hidden
     * instance is simply shown again.
     */
    public static LoadingDialog showLoadingDialog(Context context, boolean outsideDismiss) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setCanceledOnTouchOutside(outsideDismiss);
            loadingDialog.setCancelable(outsideDismiss);
            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    if (loadingDialog == d) {
                        loadingDialog = null;
                    }
                }
            });
            loadingDialog.show();
        } else if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        return loadingDialog;
    }

    /**
     * The field is cleared only after a showing instance is dismissed successfully, and a hidden
     * instance is kept for reuse. Any Throwable from dismiss is printed and swallowed, and the
     * field stays set.
     */
    public static void dismissLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Throwable ex) {
            ThrowableExtension.printStackTrace(ex);
        }
    }

    /**
     * Every web dialog relies on this for JavaScript, DOM storage and the page-load spinner. It
     * must run before loadUrl or loadData so the client is in place when the first page starts,
     * and it replaces any WebViewClient set earlier.
     */
    private static void configureWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        // setMixedContentMode exists only from API 21, so older devices skip it and keep their
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Uses the shared loading dialog with outside dismiss enabled. Because that dialog
                // is shared, several WebViews loading at once show one spinner, and the first page
                // to finish hides it.
                getLoadingDialog(webView.getContext());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoadingDialog();
            }
        });
        // Hands the WebView to the SensorsData analytics SDK once its settings and client are in
        // place.
        SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
    }
}
