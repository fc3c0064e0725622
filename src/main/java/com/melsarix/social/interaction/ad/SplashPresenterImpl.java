/*
 * Drives the launch splash screen. showSplash starts an image-saving service, then reads the
 * stored start image's path, countdown, expiry, id and state from preferences. If the image is
 * usable it shows it with a per-second countdown; otherwise it moves straight on. Every exit goes
 * through handleAction: skip, image click, timeout or nothing to show. handleAction cancels the
 * shared timer, routes to the guide on first launch or to the main page otherwise, and then tells
 * the view it is complete. onDestroy cancels the same timer so it cannot route after the screen is
 * gone.
 */
package com.melsarix.social.interaction.ad;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.service.AppService;
import com.melsarix.social.ui.Application;
import com.melsarix.social.util.PreferenceHelper;
import com.melsarix.social.util.PageRouter;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SplashPresenterImpl extends BasePresenter implements SplashPresenter {
    /**
     * Set only when an image is shown, so null here just means no countdown ran; handleAction and
     * onDestroy both cancel it.
     */
    CountDownTimer timer;
    SplashView view;

    public SplashPresenterImpl(Context context, SplashView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void handleAction(SplashAction action) {
        // Cancelling first stops a skip or click during the countdown from later firing onFinish
        // and routing a second time.
        if (timer != null) {
            timer.cancel();
        }

        // First launch wins over every action, so even an image click goes to the guide.
        if (Application.getInstance().isFirstLaunch()) {
            PageRouter.openUri(context,
                    ApiUrls.RouteUrls.GUIDE);
        } else {
            switch (action) {
                case CLICK_IMAGE:
                    // A stored click target is passed to the main route as the push_policy query
                    // parameter; an empty one opens the plain main route.
                    String url = PreferenceHelper.init(Application.getInstance()).getString("start_image_target");
                    if (!TextUtils.isEmpty(url)) {
                        PageRouter.openUri(context,
                                ApiUrls.RouteUrls.MAIN.buildUpon()
                                        .appendQueryParameter("push_policy", url)
                                        .build());
                    } else {
                        PageRouter.openUri(context,
                                ApiUrls.RouteUrls.MAIN);
                    }

                    Map<String, String> data = new HashMap<>();
                    data.put("ad_id", String.valueOf(PreferenceHelper.init(Application.getInstance()).getInt("start_image_id_new")));
                    break;
                // Skip, missing image and timeout all open the main route, as does the default
                // branch.
                case CLICK_SKIP_BUTTON:
                case NO_IMAGE_TO_SHOW:
                case COUNT_DOWN_TIME_OUT:
                    PageRouter.openUri(context,
                            ApiUrls.RouteUrls.MAIN);
                    break;
                default:
                    PageRouter.openUri(context,
                            ApiUrls.RouteUrls.MAIN);
                    break;
            }
        }

        // Runs after every branch, including first launch, so the view always closes once routing
        // has started.
        view.onComplete();
    }

    @Override
    public void showSplash() {
        try {
            // Starting the service is best effort: any throwable is printed and the splash goes on
            // with whatever is already stored.
            Intent intent = AppService.createSaveImageIntent(context);
            context.startService(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        String filePath = PreferenceHelper.init(Application.getInstance()).getString("start_image_file_name");
        int countDown = PreferenceHelper.init(Application.getInstance()).getIntOr("start_image_count_down", 5);
        long expiresAt = PreferenceHelper.init(Application.getInstance()).getLongOr("start_image_expired_at", 0L);
        int id = PreferenceHelper.init(Application.getInstance()).getInt("start_image_id_new");
        int state = PreferenceHelper.init(Application.getInstance()).getInt("start_image_state");
        String srcUrl = PreferenceHelper.init(Application.getInstance()).getString("start_image_src_link");
        File file = new File(filePath);
        // Any one of these skips the image: no stored path, file gone, state other than 1, or a
        // positive expiry (stored in seconds, hence times 1000) already past; an expiry of 0 never
        // expires.
        if (TextUtils.isEmpty(filePath) || !file.exists() || state != 1
                || (expiresAt > 0 && expiresAt * 1000L < System.currentTimeMillis())) {
            handleAction(SplashAction.NO_IMAGE_TO_SHOW);
        } else {
            view.showImage(filePath);
            // With the default countdown of 5 the timer runs 5000 ms and ticks every 1000 ms; a
            // tick with 3999 ms left shows 3 because of integer division.
            timer = new CountDownTimer(countDown * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    view.updateCountDown((int) (millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    handleAction(SplashAction.COUNT_DOWN_TIME_OUT);
                }
            }.start();
        }
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * The four outcomes handleAction routes on; only CLICK_IMAGE can add a target to the main
     * route.
     */
    public enum SplashAction {
        CLICK_SKIP_BUTTON, COUNT_DOWN_TIME_OUT, CLICK_IMAGE, NO_IMAGE_TO_SHOW
    }
}
