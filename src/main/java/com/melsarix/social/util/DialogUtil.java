/*
 * Static helpers that build and show the app's dialogs. Simple message and confirm dialogs go
 * through CommonDialog.Builder; custom-layout AlertDialogs show plain text, rich text with
 * tappable link spans, or a WebView page. Every WebView dialog passes its WebView through
 * setupWebView. That client shows the one shared loading dialog when a page starts and dismisses
 * it when a page finishes. It also sends the policy pages and app-scheme links out of the WebView.
 * Many of the dialogs check the network first and show only a toast when offline.
 */
package com.melsarix.social.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;


import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.project.keywords.ProjectReceiveKeywordBean;
import com.melsarix.social.common.PersonalInfoCollector;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.project.love.dialog2.ActionCallback;
import com.melsarix.social.project.love.dialog2.ClickCallback;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.h5.SimpleH5Activity;
import com.melsarix.social.util.progress.ClipboardUtil;
import com.melsarix.social.widget.dialog.loading.LoadingDialog;

public class DialogUtil {

    /**
     * The one loading dialog shared by every caller and by setupWebView's page callbacks; null
     * means none is held. It is assigned only in showLoadingDialog, and cleared either by its own
     * dismiss listener or by dismissLoadingDialog.
     */
    private static LoadingDialog loadingDialog;

    /**
     * Returns null instead of a dialog when either title or message is null or empty, so callers
     * must check the result before showing it. Touches outside do not close it, and its single OK
     * button only dismisses.
     */
    public static Dialog createMessageDialog(Context context, String title, String message) {
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(message)) {
            return null;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        builder.setCanceledOnTouchOutside(false);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.project_report_dialog_ok, (dialog, which) ->
                dialog.dismiss());
        return builder.create();
    }

    /**
     * Notice text that the server sends for a publish step; type names the notice ("publish",
     * "love_other"). The text may carry HTML. Built but not shown.
     */
    public static Dialog createContentDialog(Context context, String type, String content) {
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        // The content is parsed as HTML, so markup such as line breaks or bold tags renders as
        // formatting rather than appearing as literal text.
        builder.setMessage(Html.fromHtml(content));
        builder.setPositiveButton(R.string.project_report_dialog_ok, (dialog, which) ->
                dialog.dismiss());
        return builder.create();
    }

    public static Dialog showContentDialog(Context context, String type, String content) {
        // Builds the dialog through createContentDialog, shows it, and returns the same instance
        // so the caller can dismiss it later.
        Dialog dialog = createContentDialog(context, type, content);
        dialog.show();
        return dialog;
    }

    public static void showRevertAgreementDialog(Context context) {
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        View dialogContentView = View.inflate(context, R.layout.dialog_open_revert_agree_alert, null);
        builder.setCustomView(dialogContentView);
        builder.setCanceledOnTouchOutside(false);
        builder.setTitle(R.string.dialog_revert_agreement_alert_title);
        builder.setMessage(R.string.dialog_revert_agreement_alert_content);
        // The steps run in a fixed order: the local privacy agreement version in the share_data
        // preferences is reset to 0 first, then the session is logged out, and only then is the
        // application restart requested.
        builder.setPositiveButton(R.string.OK, (dialog, which) -> {
            SharedPrefsUtil.putValue("share_data", context, "privacy_agreement_local_version", 0);
            dialog.dismiss();
            ApiClient.logout2();
            Application.getInstance().restart();
        });
        builder.setNegativeButton(R.string.app_cancel, (dialog, which) ->
                dialog.dismiss());
        builder.create().show();
    }

    /**
     * Renders an inline HTML string in a WebView inside a dialog that back press cannot cancel; a
     * null title hides the title view instead of showing empty text.
     */
    public static void showHtmlDialog(Context context, String title, String message, ClickCallback callback) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_builder_common_web_dialog, null);
        TextView titleView = (TextView) rootView.findViewById(com.huawei.ads.R.id.title);
        WebView webView = (WebView) rootView.findViewById(R.id.webView);
        TextView positiveButton = (TextView) rootView.findViewById(R.id.positiveButton);
        // The WebView is configured before any content is loaded, so the client that drives the
        // shared loading dialog is already attached for the first page.
        setupWebView(webView);
        if (title != null) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        // The charset is declared in the MIME type itself, and the encoding argument is null.
        webView.loadData(message, "text/html; charset=UTF-8",null);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.TransparentStyle)
                .setCancelable(false)
                .setView(rootView)
                .create();
        // The callback runs before dismissal; with a null callback the button only closes the
        // dialog.
        positiveButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClick();
            }
            dialog.dismiss();
        });
        dialog.show();
        // The width is set once the dialog is showing: 80% of the screen width, with the height
        // wrapping content. For a 1080-pixel-wide screen that is (int)(0.8 * 1080) = 864 pixels,
        // and the cast drops any fraction, so 1081 pixels also gives 864.
        Window window = dialog.getWindow();
        window.setLayout((int) (0.8 * ScreenUtils.getScreenWidth(context)), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public static void showFirstNotifyAlert(Context context) {
        // The stored value is read as an int, with 0 as the default when the key is absent. Any
        // nonzero value counts as already alerted. Each button writes 1, so the alert is not
        // offered again after either button is pressed. It is also skipped while the application
        // reports itself inactive.
        boolean isFirstNotifyAlerted = (int) SharedPrefsUtil.getShared("sKeyFirstNotifyAlerted", 0) != 0;
        if (isFirstNotifyAlerted || Application.getInstance().isInactive()) {
            return;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        View dialogContentView = View.inflate(context, R.layout.dialog_open_notify_alert, null);
        builder.setCustomView(dialogContentView);
        builder.setCanceledOnTouchOutside(false);
        builder.setTitle(R.string.dialog_notify_alert_title);
        builder.setMessage(R.string.dialog_notify_alert_content);
        builder.setNegativeButton(R.string.dialog_notify_alert_btn_negative, (dialog, which) -> {
            SharedPrefsUtil.putShared("sKeyFirstNotifyAlerted", 1);
            if (NotificationUtils.areNotificationsEnabled2(context)) {
                NotificationUtils.openNotificationSettings(context);
            }
            dialog.dismiss();
        });
        // The flag is stored before anything else. The system notification settings then open only
        // when notifications are currently disabled.
        builder.setPositiveButton(R.string.project_report_dialog_ok, (dialog, which) -> {
            SharedPrefsUtil.putShared("sKeyFirstNotifyAlerted", 1);
            if (!NotificationUtils.areNotificationsEnabled2(context)) {
                NotificationUtils.openNotificationSettings(context);
            }
            dialog.dismiss();
        });
        builder.create().show();
    }

    /**
     * Shows plain text in a custom dialog, but only while the network is connected.
     */
    public static void showStringDialog(Context context, String title, String message, ClickCallback callback) {
        boolean isNetworkConnected = NetworkUtils.isNetworkConnected(context);
        if (!isNetworkConnected) {
            ToastUtils.showCenteredShort("网络连接失败，请稍后再试");
        }
        // The connectivity result is reported under the create_fund tag on both paths. The report
        // comes after the offline toast and before the early return, so offline attempts are
        // recorded as well.
        PersonalInfoCollector.uploadNetworkState("create_fund", isNetworkConnected);
        if (!isNetworkConnected) {
            return;
        }
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_builder_common_string_dialog, null);
        TextView titleView = (TextView) rootView.findViewById(com.huawei.ads.R.id.title);
        TextView textView = (TextView) rootView.findViewById(R.id.tv_text);
        TextView positiveButton = (TextView) rootView.findViewById(R.id.positiveButton);
        if (title != null) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        // Unlike the web variants, the message is set as plain text and no HTML is interpreted.
        textView.setText(message);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.TransparentStyle)
                .setCancelable(false)
                .setView(rootView)
                .create();
        positiveButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClick();
            }
            dialog.dismiss();
        });
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout((int) (0.8 * ScreenUtils.getScreenWidth(context)), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Delegates to showUrlDialogWithCallback with no callback, so its button only dismisses.
     */
    public static void showUrlDialog(Context context, String title, String url) {
        showUrlDialogWithCallback(context, title, url, null);
    }

    public static void showUrlDialogWithCallback(Context context, String title, String url, ClickCallback callback) {
        // When offline, only a toast is shown and no dialog is built.
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtils.showCenteredShort("网络连接失败，请稍后再试");
            return;
        }
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_builder_common_web_dialog, null);
        TextView titleView = (TextView) rootView.findViewById(com.huawei.ads.R.id.title);
        WebView webView = (WebView) rootView.findViewById(R.id.webView);
        TextView positiveButton = (TextView) rootView.findViewById(R.id.positiveButton);
        setupWebView(webView);
        if (title != null) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        // Loads a remote page. setupWebView's client shows the shared loading dialog when the page
        // starts and dismisses it when the page finishes.
        webView.loadUrl(url);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.TransparentStyle)
                .setCancelable(false)
                .setView(rootView)
                .create();
        positiveButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClick();
            }
            dialog.dismiss();
        });
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout((int) (0.8 * ScreenUtils.getScreenWidth(context)), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public static void showIdentifyExplainDialog(Context context, View.OnClickListener onPositiveClick, View.OnClickListener onNegativeClick) {
        showIdentifyExplainDialogWithText(context, onPositiveClick, onNegativeClick, null, null);
    }

    /**
     * A null title or text falls back to the built-in identify-explain strings, while a supplied
     * text is parsed as HTML. Both listeners are invoked without a null check and receive a null
     * view, so callers must pass non-null listeners that do not rely on the argument.
     */
    public static void showIdentifyExplainDialogWithText(Context context, View.OnClickListener onPositiveClick, View.OnClickListener onNegativeClick, String title, String text) {
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        View dialogContentView = View.inflate(context, R.layout.dialog_identfy_use_explain_alert, null);
        builder.setCustomView(dialogContentView);
        builder.setCanceledOnTouchOutside(false);
        if (title == null) {
            builder.setTitle(R.string.dialog_identify_explain_title);
        } else {
            builder.setTitle(title);
        }
        if (text == null) {
            builder.setMessage(R.string.dialog_identify_explain_content);
        } else {
            builder.setMessage(Html.fromHtml(text));
        }
        builder.setPositiveButton(R.string.OK, (dialog, which) -> {
            onPositiveClick.onClick(null);
            dialog.dismiss();
        });
        builder.setNegativeButton(R.string.app_cancel, (dialog, which) -> {
            onNegativeClick.onClick(null);
            dialog.dismiss();
        });
        builder.create().show();
    }

    /**
     * Returns the shown dialog so the caller can close it. There is no network check here, and the
     * window keeps its default width, unlike showUrlDialogWithCallback. Both the button and the
     * close icon only dismiss.
     */
    public static AlertDialog showH5Dialog(Context context, String title, String url) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_h5_dialog3, null);
        TextView titleView = (TextView) rootView.findViewById(com.huawei.ads.R.id.title);
        ImageView close = (ImageView) rootView.findViewById(R.id.ivClose);
        WebView webView = (WebView) rootView.findViewById(R.id.webView);
        TextView positiveButton = (TextView) rootView.findViewById(R.id.positiveButton);
        setupWebView(webView);
        if (title != null) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        webView.loadUrl(url);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.TransparentStyle)
                .setCancelable(false)
                .setView(rootView)
                .create();
        positiveButton.setOnClickListener(v -> {
            dialog.dismiss();
        });
        close.setOnClickListener((v -> {
            dialog.dismiss();
        }));
        dialog.show();
        return dialog;
    }

    /**
     * The dialog is not marked non-cancelable, so back press can close it in addition to its two
     * buttons.
     */
    public static void showProjectKeywordReceiveDialog(Context context, ProjectReceiveKeywordBean bean) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_project_keyword_receive_dialog, null);
        ImageView icon = rootView.findViewById(R.id.iv_project_img);
        TextView name = rootView.findViewById(R.id.tv_project_name);
        TextView info = rootView.findViewById(R.id.tv_project_info);
        Button negativeButton = rootView.findViewById(R.id.negativeButton);
        Button positiveButton = rootView.findViewById(R.id.positiveButton);

        // The thumbnail request is skipped when there is no image or thumb URL, or when the
        // context's activity is finishing, so no image load starts for a screen that is going
        // away. When it runs, the default avatar covers both the loading and the failure states.
        if (bean.image != null && !TextUtils.isEmpty(bean.image.thumb)
                && !AppContext.isActivityFinishing(context)) {
            GlideRequest<Drawable> imageRequest = GlideApp.with(context)
                    .load(bean.image.thumb);
            imageRequest.placeholder(R.mipmap.ic_avatar_default);
            imageRequest.error(R.mipmap.ic_avatar_default);
            imageRequest.into(icon);
        }
        name.setText(bean.title);
        info.setText(bean.content);
        ClipboardUtil.copyText(context, "");
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.TransparentStyle)
                .setView(rootView)
                .create();
        negativeButton.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Dismisses first. Then, when activedButtonPolicy is non-empty, it is parsed as a URI and
        // opened through PageRouter; an empty value means the button only closes the dialog.
        positiveButton.setOnClickListener((v -> {
            dialog.dismiss();
            if (!TextUtils.isEmpty(bean.activedButtonPolicy)) {
                PageRouter.openUri(context, Uri.parse(bean.activedButtonPolicy));
            }
        }));
        dialog.show();
    }

    /**
     * leftBtnText becomes the positive button and rightBtnText the negative one. A null or empty
     * text leaves that button out, so when both are empty the dialog has no buttons at all.
     */
    public static void showTwoButtonMessageDialog(Context context, String message, String leftBtnText, String rightBtnText) {
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        builder.setMessage(message);
        if (!TextUtils.isEmpty(leftBtnText)) {
            builder.setPositiveButtonText(leftBtnText, (dialog, which) -> {
                dialog.dismiss();
            });
        }
        if (!TextUtils.isEmpty(rightBtnText)) {
            builder.setNegativeButton(rightBtnText, (dialog, which) -> {
                dialog.dismiss();
            });
        }
        builder.create().show();
    }
    /**
     * 判断是否是自定义 schemeUrl
     */
    private static boolean handleSchemeUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Returns true only after routing a URL that starts with the app scheme, which tells the
        // WebView not to load it. For null, empty or any other URL it returns false, and the
        // WebView loads the URL itself.
        if (url.startsWith(ApiUrls.Scheme.appScheme.toString())) {
            PageRouter.openUriString(context, url);
            return true;
        }
        return false;
    }

    /**
     * Shows a remote page with one dismiss button. Back press can cancel this dialog, unlike the
     * URL dialogs built with setCancelable(false).
     */
    public static void showUrlH5Dialog(Context context, String url) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtils.showCenteredShort("网络连接失败，请稍后再试");
            return;
        }
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_h5_dialog, null);
        WebView webView = (WebView) rootView.findViewById(R.id.webView);
        Button positiveButton = (Button) rootView.findViewById(R.id.positiveButton);
        setupWebView(webView);
        webView.loadUrl(url);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.TransparentStyle)
                .setView(rootView)
                .create();
        positiveButton.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * 默认的loading弹出窗
     */
    public static LoadingDialog showDefaultLoadingDialog(Context context) {
        // Passes true, so a newly created loading dialog can be cancelled by back press or by an
        // outside touch.
        return showLoadingDialog(context, true);
    }

    /**
     * BTN_ONE keeps the layout's single button, which calls onFirst. BTN_TWO relabels that button,
     * reveals the negative button and its divider line, and wires the negative button to onSecond.
     * Every button dismisses after its callback runs.
     */
    public static void showPrivacyDialog(ButtonMode buttonMode, Context context, String title, String message, ActionCallback callback) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_builder_common_richtext_dialog, null);
        TextView titleView = rootView.findViewById(com.huawei.ads.R.id.title);
        TextView txtView = rootView.findViewById(R.id.txtView);
        TextView positiveButton = rootView.findViewById(R.id.positiveButton);
        final String URL_USERSERVIS = "https://m2.fundraise.example/v8/project/appRegisterPolicy/index.html";
        final String URL_SERVIS = "https://m2.fundraise.example/v8/project/appService/index.html";
        final String MESSAGE = "感谢您选择使用乐助宝！\n" +
                "\n" +
                "为更好的保障您的个人权益，在您使用我们的产品及服务前，请务必审慎阅读 《用户注册协议》、《服务协议》、《隐私政策》，以帮助您了解您的个人权利及我们对您的个人信息的收集/使用/保存/传输/对外提供/保护等情况。\n" +
                "\n" +
                "1.为将应用的缓存数据保存到您的设备（例如对用户基本资料数据、图片和日志进行缓存），我们会申请您的存储权限。\n" +
                "\n" +
                "2.当您通过预留联系方式联系我们的客服时，我们会申请您的手机/电话状态权限。\n" +
                "\n" +
                "3.为保障筹款项目安全，向您推送信息或进行线上崩溃/错误日志统计等，我们会申请您的地理位置和设备信息权限。\n" +
                "\n" +
                "4.为保证您在正常使用乐助宝产品及服务，我们还会申请您的网络状态权限，以查看您在使用产品及服务时的网络状态是否正常及安全。\n" +
                "\n" +
                "5.我们会努力采取各种安全技术保护您的个人信息，未经您同意，我们不会从第三方获取、共享或对外提供您的信息；我们也为您提供了访问、更正、撤回授权、删除您的个人信息的路径，以保障您的权利。\n" +
                "\n" +
                "6.我们重视青少年/儿童个人信息保护，若您是未满18周岁的未成年人，请在监护人的指导下使用乐助宝产品及服务。\n" +
                "\n" +
                "7.如您有任何疑问的，您可以通过《隐私政策》规定的联系方式联系我们，我们将在规定时限内处理您的问题。\n";
        // The three link spans use fixed character offsets into MESSAGE. Offsets 48 to 56 open the
        // register-policy page, 57 to 63 the service page, and 64 to 70 the privacy-policy URL
        // from the string resource. Any edit to MESSAGE before or inside these ranges must move
        // the offsets too, or the links will cover the wrong characters.
        SpannableString spannableString = new SpannableString(MESSAGE) ;
        URLSpanNoUnderline urlSpanNoUnderline = new URLSpanNoUnderline(URL_USERSERVIS);
        URLSpanNoUnderline ofirstUrlSpanNoUnderline = new URLSpanNoUnderline(context.getString(R.string.url_privacy_policy));
        URLSpanNoUnderline urlSpanSecondNoUnderline =  new URLSpanNoUnderline(URL_SERVIS);
        // LinkMovementMethod is what makes the URL spans respond to taps; without it the spans
        // would only be drawn.
        txtView.setMovementMethod(LinkMovementMethod.getInstance());
        // 设置多个部分的 ClickableSpan
        spannableString.setSpan(urlSpanNoUnderline, 48, 56,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the end of a range becomes part of that
        // link, while text inserted at its start does not.
        spannableString.setSpan(urlSpanSecondNoUnderline, 57, 63,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(ofirstUrlSpanNoUnderline, 64, 70,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        txtView.setText(spannableString);

        if (title != null) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.TransparentStyle)
                .setCancelable(false)
                .setView(rootView)
                .create();
        // The callback is optional: with a null callback the button still closes the dialog.
        positiveButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.onFirst();
            }
            dialog.dismiss();
        });
        if (buttonMode == ButtonMode.BTN_TWO) {
            positiveButton.setText("同意并继续");
            TextView negativeButton = rootView.findViewById(R.id.btn_negative);
            View btn_line = rootView.findViewById(R.id.btn_line);
            btn_line.setVisibility(View.VISIBLE);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onSecond();
                }
                dialog.dismiss();
            });
        }
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout((int) (0.8 * ScreenUtils.getScreenWidth(context)), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * A URL span that opens its address in an outside viewer and is drawn without an underline, in
     * a fixed color.
     */
    public static class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String url) {
            super(url);
        }
        @Override
        public void onClick(View widget) {
            String str = "url = "+getURL();
            Uri uri = Uri.parse(getURL());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // The activity is started from the application context, which has no task of its own,
            // so FLAG_ACTIVITY_NEW_TASK is required.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Application.getInstance().startActivity(intent);
        }
        @Override
        public void updateDrawState(TextPaint ds) {//给超链接定义颜色和样式
            // super applies the default link color and underline first; the two lines after it
            // override both.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);//设置：去掉下划线
            ds.setColor(Color.parseColor("#61a951"));//设置高亮颜色
        }
    }

    /**
     * Selects whether showPrivacyDialog shows one button or two.
     */
    public enum ButtonMode {
        BTN_ONE,
        BTN_TWO
    }

    /**
     * loading弹出窗
     */
    public static LoadingDialog showLoadingDialog(Context context, boolean pendingShowGuide) {
        // Reuses the held dialog when one exists. A hidden dialog is shown again and a showing one
        // is left alone, so repeated calls never stack several loading dialogs. The cancelable
        // flag applies only when the dialog is created; a later call with a different flag does
        // not change it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
            // The listener clears the field only while it still refers to the dialog being
            // dismissed, so a late dismissal of an older instance cannot drop a newer one.
            loadingDialog.setOnDismissListener(d -> {
                if (loadingDialog == d) {
                    loadingDialog = null;
                }
            });
            loadingDialog.setCanceledOnTouchOutside(pendingShowGuide);
            loadingDialog.setCancelable(pendingShowGuide);
            loadingDialog.show();
        } else {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
        return loadingDialog;
    }

    /**
     * 关闭loading弹出窗
     */
    public static void dismissLoadingDialog() {
        // The field is cleared here only when the dialog is showing; otherwise it is left to the
        // dismiss listener. Any throwable raised while dismissing is printed and swallowed, so
        // callers never see it.
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Enables JavaScript and DOM storage and hides the vertical scrollbar. On API 21 and above,
     * where the setting exists, it also allows mixed content in compatibility mode.
     */
    private static void setupWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Every dialog's WebView gets its own client instance, but all of them drive the same
        // static loading dialog. A redirect chain therefore reuses the one dialog rather than
        // opening another for each start.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Any page that finishes dismisses the shared loading dialog, including one that
                // another caller opened.
                dismissLoadingDialog();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The loading dialog is created with the WebView's context and kept in a static
                // field. Only its dismissal clears it, so a dialog whose page never
                // finishes keeps that context.
                showDefaultLoadingDialog(webView.getContext());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.log("----->>>url：" + url);
                Context context = view.getContext();
                // The privacy-policy resource URL and the register-policy address open in
                // SimpleH5Activity, with the URL passed as the url extra. Returning true keeps the
                // dialog's WebView on its current page. Every other URL is passed to
                // handleSchemeUrl.
                if (context.getString(R.string.url_privacy_policy).equals(url)
                        || "https://m2.fundraise.example/v8/project/appRegisterPolicy/index.html".equals(url)) {
                    Intent intent = new Intent(context, SimpleH5Activity.class);
                    intent.putExtra("url", url);
                    context.startActivity(intent);
                    return true;
                }
                return handleSchemeUrl(context, url);
            }
        });
    }

    /**
     * Used by showH5DialogWithViewCallback, which passes the tapped button view to it.
     */
    public interface ViewClickCallback {
        void onClick(View view);
    }

    /**
     * 显示自定义 url 的 H5 的弹框
     *
     * @param context    上下文
     * @param buttonText 按钮文字
     * @param url        弹框地址
     */
    public static void showH5ButtonDialog(Context context, String url, String buttonText, ClickCallback callback) {
        // When offline, only a toast is shown. Otherwise the callback runs before the dialog
        // closes, and with a null callback the button only closes it.
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtils.showCenteredShort("网络连接失败，请稍后再试");
            return;
        }
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_h5_dialog, null);
        WebView webView = (WebView) rootView.findViewById(R.id.webView);
        Button positiveButton = (Button) rootView.findViewById(R.id.positiveButton);
        setupWebView(webView);
        positiveButton.setText(buttonText);
        webView.loadUrl(url);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.TransparentStyle)
                .setView(rootView)
                .create();
        positiveButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClick();
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * S3 协议弹窗
     */
    public static Dialog showAgreementDialog(Context context, String title, String url, String buttonText) {
        // Returns null when offline, so callers must check the result before using it. The title
        // is set directly, so a null title shows empty text instead of hiding the view. Back press
        // cannot cancel this dialog; only the confirm button and the close icon dismiss it.
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtils.showCenteredShort("网络连接失败，请稍后再试");
            return null;
        }
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_s3_agreement_dialog, null);
        TextView titleText = rootView.findViewById(com.huawei.ads.R.id.title);
        ImageView ivClose = rootView.findViewById(R.id.ivClose);
        WebView wvAgreement = rootView.findViewById(R.id.wv_agreement);
        TextView tvConfirm = rootView.findViewById(R.id.positiveButton);
        setupWebView(wvAgreement);
        titleText.setText(title);
        wvAgreement.loadUrl(url);
        tvConfirm.setText(buttonText);
        final AlertDialog alertDialog = new AlertDialog.Builder(context,
                R.style.TransparentStyle).setCancelable(false)
                .setView(rootView)
                .create();
        tvConfirm.setOnClickListener((v -> {
            alertDialog.dismiss();
        }));
        ivClose.setOnClickListener((v -> {
            alertDialog.dismiss();
        }));
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Uses the layout that has a close view. Both the close view and the button only dismiss, and
     * back press can also cancel the dialog.
     */
    public static void showH5DialogWithButton(Context context, String buttonText, String url) {

        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtils.showCenteredShort("网络连接失败，请稍后再试");
            return;
        }
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_h5_dialog2, null);
        WebView webView = (WebView) rootView.findViewById(R.id.webView);
        View vClose = rootView.findViewById(R.id.v_close);
        Button positiveButton = (Button) rootView.findViewById(R.id.positiveButton);
        setupWebView(webView);
        positiveButton.setText(buttonText);
        webView.loadUrl(url);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.TransparentStyle)
                .setView(rootView)
                .create();
        positiveButton.setOnClickListener(v ->
                dialog.dismiss());
        vClose.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static void showH5DialogWithViewCallback(Context context, String buttonText, String url, ViewClickCallback viewClickCallback) {

        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtils.showCenteredShort("网络连接失败，请稍后再试");
            return;
        }
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_h5_dialog2, null);
        WebView webView = (WebView) rootView.findViewById(R.id.webView);
        setupWebView(webView);
        View vClose = rootView.findViewById(R.id.v_close);
        // The close view is hidden here, so the button is the only control in the layout that
        // closes the dialog; back press can still cancel it.
        vClose.setVisibility(View.GONE);
        Button positiveButton = (Button) rootView.findViewById(R.id.positiveButton);
        positiveButton.setText(buttonText);
        webView.loadUrl(url);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.TransparentStyle)
                .setView(rootView)
                .create();
        positiveButton.setOnClickListener(v -> {
            if (viewClickCallback != null) {
                // Dismisses before invoking the callback, and hands the callback the button view.
                dialog.dismiss();
                viewClickCallback.onClick(v);
            }
        });
        vClose.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
