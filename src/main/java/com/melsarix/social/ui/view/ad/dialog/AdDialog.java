/*
 * Builds and controls a donation-style ad popup. AdDialogBuilder collects the context, image
 * source, target link, callbacks and a screen point, and build2 hands them to the private
 * constructor, which copies them and then picks a dialog by type. Only DONATION inflates a dialog;
 * NORMAL leaves it null, so show and dismiss then do nothing and isShowing reports false. Tapping
 * the image reports the click, opens the target link through the router and dismisses. Tapping
 * close shrinks the image and moves it toward the stored screen point, and the dialog is dismissed
 * when the fade ends.
 */
package com.melsarix.social.ui.view.ad.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;

import com.solnedex.base.dialog.CustomViewDialog;
import com.solnedex.base.dialog.ScaleDialog;
import com.melsarix.social.R;
import com.melsarix.social.app.ImageLoader;
import com.melsarix.social.router.Router;
import com.melsarix.social.util.AppContextHolder;
import com.melsarix.social.util.UriRouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 广告弹窗
 */

public class AdDialog {
    private ScaleDialog dialog;
    private Context context;
    private Bitmap bitmap;
    private AdType adType;
    private OnAdClickListener clickListener;
    private String targetUrl;
    private String imageUrl;
    private String adId;
    private int[] location;

    private OnCloseCallback closeCallback;
    private OnDismissCallback dismissCallback;

    /**
     * Any type other than DONATION leaves dialog untouched, and it is still null on a fresh
     * instance.
     */
    public void setType(AdType adType) {
        switch (adType) {
            case DONATION:
                dialog = createDialog();
                break;
            case NORMAL:
                break;
        }
    }

    public CustomViewDialog createDialog() {
        final CustomViewDialog customViewDialog = new CustomViewDialog(context);
        View customView = LayoutInflater.from(context)
                .inflate(R.layout.ad_donation_dialog_layout, null, false);
        final ImageButton closeButton = ((ImageButton) customView.findViewById(R.id.img_close));
        final ImageButton bgButton = (ImageButton) customView.findViewById(R.id.img_bg);
        // A ready bitmap wins over the URL. The URL is loaded only when it is non-empty and the
        // host activity isn't finishing; otherwise the image stays blank.
        if (bitmap != null) {
            bgButton.setImageBitmap(bitmap);
        } else if (!TextUtils.isEmpty(imageUrl) && !AppContextHolder.isActivityFinishing(context)) {
            ImageLoader.with(context).load(imageUrl).into(bgButton);
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Hiding close and disabling the image first stops a second close tap or an ad tap
                // from firing while the animation runs, and that animation ends by dismissing.
                closeButton.setVisibility(View.GONE);
                bgButton.setEnabled(false);
                animateToTarget(bgButton);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        bgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onAdClick(v);
                }
                // The ad link goes in as the url query parameter of the router's jump URI, so the
                // router decides which screen opens it.
                UriRouter.openUri(context, Router.RouterUris.jumpUri.buildUpon()
                        .appendQueryParameter("url", targetUrl)
                        .build());
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        customViewDialog.setRatio(1, 1);
        // Callbacks are attached as dismiss listeners, so they run on any dismissal, whether it
        // comes from the ad tap, the close animation or the caller's dismiss.
        if (closeCallback != null) {
            customViewDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    closeCallback.onClose();
                }
            });
        }
        if (dismissCallback != null) {
            customViewDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dismissCallback.onDismiss3();
                }
            });
        }
        customViewDialog.setCustomView(customView);
        // The transition style is set only when the dialog already has a window.
        if (customViewDialog.getWindow() != null) {
            customViewDialog.getWindow().getAttributes().windowAnimations = R.style.DonationDialogAnimation;
        }
        return customViewDialog;
    }

    /**
     * location must hold a two-element screen point before close is tapped. The offset is that
     * point minus the image's current screen position. With location (100, 1800) and the image at
     * (200, 600), the image moves by (-100, 1200) while it scales from full size to a tenth around
     * its top-left corner, so that corner ends on the point.
     */
    private void animateToTarget(final ImageButton bgButton) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0.1f, 1, 0.1f);
        scaleAnimation.setDuration(300);
        int[] loc = new int[2];
        bgButton.getLocationOnScreen(loc);
        float horizontal = location[0] - loc[0];
        float vertical = location[1] - loc[1];
        TranslateAnimation translateAnimation = new TranslateAnimation(0, horizontal, 0, vertical);
        translateAnimation.setDuration(300);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        // The fade waits 100 ms so the shrink is visible before the image vanishes.
        alphaAnimation.setStartOffset(100);
        alphaAnimation.setDuration(200);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setDuration(300);
        // Fill-after holds the shrunken, faded end state, so the image doesn't snap back before
        // the dialog closes.
        animationSet.setFillAfter(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismissal is tied to the fade's end, not to the set's, so the dialog closes once
                // the fade finishes.
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        bgButton.startAnimation(animationSet);
    }

    /**
     * Does nothing when no dialog was created, as with NORMAL.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public interface OnAdClickListener {
        void onAdClick(View v);
    }

    public interface OnCloseCallback {
        void onClose();
    }

    public interface OnDismissCallback {
        void onDismiss3();
    }

    /**
     * Every builder field is copied first. setType must stay last because createDialog reads the
     * context, image, link and callbacks from these fields.
     */
    private AdDialog(AdDialogBuilder builder) {
        context = builder.context;
        adType = builder.adType;
        closeCallback = builder.closeCallback;
        dismissCallback = builder.dismissCallback;
        targetUrl = builder.targetUrl;
        location = builder.location;
        bitmap = builder.bitmap;
        imageUrl = builder.imageUrl;
        adId = builder.adId;
        clickListener = builder.clickListener;
        setType(adType);
    }


    /**
     * Setters return the builder for chaining. adType starts as NORMAL, so without
     * setAdType(DONATION) the built dialog never shows.
     */
    public static class AdDialogBuilder {
        Context context;
        AdType adType = AdType.NORMAL;
        OnAdClickListener clickListener;
        OnCloseCallback closeCallback;
        OnDismissCallback dismissCallback;
        String targetUrl;
        String imageUrl;
        String adId;
        int[] location;
        Bitmap bitmap;

        public AdDialogBuilder(Context context) {
            this.context = context;
        }

        public AdDialogBuilder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public AdDialogBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public AdDialogBuilder setAdType(AdType adType) {
            this.adType = adType;
            return this;
        }

        public AdDialogBuilder setClickListener(OnAdClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public AdDialogBuilder setDismissCallback(OnDismissCallback dismissCallback) {
            this.dismissCallback = dismissCallback;
            return this;
        }

        public AdDialogBuilder setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
            return this;
        }

        /**
         * Screen coordinates the close animation flies toward: index 0 is x and index 1 is y.
         */
        public AdDialogBuilder setLocation(int[] location) {
            this.location = location;
            return this;
        }

        public AdDialog build2() {
            return new AdDialog(this);
        }
    }
}
