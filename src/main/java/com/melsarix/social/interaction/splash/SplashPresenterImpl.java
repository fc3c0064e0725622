/*
 * Runs the launch splash screen. show starts a background service, reads the cached start-image
 * settings from preferences, and then does one of two things: it displays the image with a
 * per-second countdown, or it dismisses at once. Both the timer's finish and the no-image branch
 * call dismiss. dismiss stops the timer, routes to the guide screen or the main screen, and closes
 * the view. The countdown timer is the one piece of mutable state shared by show, dismiss and
 * release.
 */
package com.melsarix.social.interaction.splash;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.router.Router;
import com.melsarix.social.service.AppService;
import com.melsarix.social.ui.Application;
import com.melsarix.social.util.PreferenceHelper;
import com.melsarix.social.util.StatisticsKeys;
import com.melsarix.social.util.UriRouter;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;

/**
 * 闪屏的逻辑层实现。
 *
 */
public class SplashPresenterImpl extends BaseInteraction implements SplashPresenter {

    /**
     * Receives the image, each countdown update and the final finish call.
     */
    SplashView view;

    /**
     * Assigned only when show finds a displayable image and stays null otherwise, which is why
     * release and dismiss null-check it.
     */
    CountDownTimer countDownTimer;

    /**
     * Cancelling the countdown here stops onFinish from calling dismiss, and opening a screen,
     * after the presenter is released.
     */
    @Override
    public void release() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public SplashPresenterImpl(Context context, SplashView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void show() {
        // A failure to start the service is printed and swallowed, so the splash still goes on to
        // the image check.
        try {// 启动后台服务
            Intent intent = AppService.createSaveImageIntent(context);
            context.startService(intent);
        } catch (Throwable throwable) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(throwable);
        }
        String imagePath = PreferenceHelper.init(Application.getInstance())
                .getString("start_image_file_name");
        // Countdown length in seconds, 5 when unset.
        int countDown = PreferenceHelper.init(Application.getInstance())
                .getIntOr("start_image_count_down", 5);
        // Expiry in seconds; 0, the default, means the image never expires.
        long expiredAt = PreferenceHelper.init(Application.getInstance())
                .getLongOr("start_image_expired_at", 0);
        final int imageIdNew = PreferenceHelper.init(Application.getInstance())
                .getInt("start_image_id_new");
        final int imageState = PreferenceHelper.init(Application.getInstance())
                .getInt("start_image_state");
        final String imageSrcPath = PreferenceHelper.init(Application.getInstance())
                .getString("start_image_src_link");
        final File file = new File(imagePath);
        // The image is shown only when the path is non-empty, the file exists, the state is 1 and
        // the image has not expired. Seconds are scaled to milliseconds before comparing, so
        // expiredAt 100 becomes 100,000 ms, which is already past and leads to NO_IMAGE_TO_SHOW. A
        // non-positive expiredAt skips the check.
        if (!TextUtils.isEmpty(imagePath) && file.exists() && imageState == 1
                && !(expiredAt > 0 && expiredAt * 1000L < System.currentTimeMillis())) {// 文件存在，显示图片
            view.showImage(imagePath);
            // Total length is countDown*1000 ms with a 1000 ms tick, so the default of 5 gives
            // 5000 ms.
            countDownTimer = new CountDownTimer(countDown * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 4999 ms remaining shows as 4.
                    view.updateCountDown((int) (millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    dismiss(DismissReason.COUNT_DOWN_TIME_OUT);
                }
            };
            countDownTimer.start();
        } else {// 没有可显示的图片，直接关闭
            dismiss(DismissReason.NO_IMAGE_TO_SHOW);
        }
    }

    @Override
    public void dismiss(DismissReason reason) {
        // Cancelling first means a dismiss during the countdown, such as a skip or image click, is
        // not followed by a second dismiss from onFinish.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The guide check overrides the reason: when it is true, no main-screen target is opened
        // and no ad click event is logged.
        if (Application.getInstance().isFirstLoadGuide()) {
            // 需要显示引导页
            UriRouter.openUri(context, Router.RouterUris.guideUri);
        } else {
            switch (reason) {
                case CLICK_IMAGE:// 点击图片，带上图片配置的跳转目标打开首页
                    String policy = PreferenceHelper.init(Application.getInstance())
                            .getString("start_image_target");
                    // An empty target opens the plain main URI; otherwise the target is passed as
                    // the push_policy query parameter.
                    if (!TextUtils.isEmpty(policy)) {
                        UriRouter.openUri(context, Router.RouterUris.mainUri.buildUpon()
                                .appendQueryParameter("push_policy", policy)
                                .build());
                    } else {
                        UriRouter.openUri(context, Router.RouterUris.mainUri);
                    }
                    HashMap<String, String> map = new HashMap<>();
                    // The ad id is read from preferences again and sent as a string with the click
                    // analytics event.
                    map.put("ad_id", String.valueOf(PreferenceHelper.init(Application.getInstance()).getInt("start_image_id_new")));
                    MobclickAgent.onEvent(context, StatisticsKeys.adClickNumber, map);
                    break;
                case COUNT_DOWN_TIME_OUT:
                case CLICK_SKIP_BUTTON:
                case NO_IMAGE_TO_SHOW:
                // Every other reason opens the main screen with no parameters.
                default:
                    UriRouter.openUri(context, Router.RouterUris.mainUri);
                    break;
            }
        }
        // Reached on both the guide and main paths, so the splash always closes after navigating.
        view.finishView();
    }

    public enum DismissReason {

        CLICK_SKIP_BUTTON,// 点击跳过按钮

        COUNT_DOWN_TIME_OUT,// 倒计时结束

        CLICK_IMAGE,// 点击图片

        NO_IMAGE_TO_SHOW,// 没有图片需要显示
    }

}
