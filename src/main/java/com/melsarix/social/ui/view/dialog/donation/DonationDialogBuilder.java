/*
 * Builds and controls a full-screen image dialog that links to a donation web page. Builder
 * collects the settings, build() copies them into the outer object, and the constructor calls
 * applyType, which creates a dialog only for DONATION. With the default NORMAL the dialog field
 * stays null, so show and dismiss do nothing and isShowing returns false. Tapping the image
 * notifies the click listener, opens the web page and dismisses the dialog. Tapping close shrinks
 * the image, slides it toward the saved screen location and dismisses the dialog when the fade
 * ends.
 */
package com.melsarix.social.ui.view.dialog.donation;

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

import app.project.dialog.BaseDialog;
import app.project.dialog.CustomDialog;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.PageRouter;

public class DonationDialogBuilder {
    private DialogType type;
    private Context context;
    private OnCloseListener closeListener;
    private OnDismissCallback dismissListener;
    private BaseDialog dialog;
    /**
     * Target screen point as {x, y}. Only animateToLocation reads it, so it must hold two entries
     * before the close button is tapped.
     */
    private int[] location;
    private String url;
    private Bitmap bitmap;
    private String imageUrl;
    private OnBackgroundClickListener clickListener;

    private DonationDialogBuilder(Builder build) {
        this.context = build.context;
        this.type = build.type;
        this.closeListener = build.closeListener;
        this.dismissListener = build.dismissListener;
        this.url = build.url;
        this.location = build.location;
        this.bitmap = build.bitmap;
        this.imageUrl = build.imageUrl;
        this.clickListener = build.clickListener;
        applyType(type);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Calling this again with DONATION replaces the held dialog with a new one. NORMAL leaves the
     * current dialog in place.
     */
    public void applyType(DialogType type) {
        switch (type) {
            case NORMAL:
                break;
            case DONATION:
                dialog = createDialog();
                break;
        }
    }

    /**
     * Returns a new dialog on every call. Only the dialog created through applyType is the one
     * that show, dismiss and isShowing act on.
     */
    public CustomDialog createDialog() {
        final CustomDialog dialog = new CustomDialog(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.ad_donation_dialog_layout, null, false);
        ImageButton closeButton = (ImageButton) dialogView.findViewById(R.id.img_close);
        final ImageButton bgButton = (ImageButton) dialogView.findViewById(R.id.img_bg);
        // Final copy of the close button, so the anonymous click listener can capture it.
        final ImageButton finalCloseButton = closeButton;
        // A given bitmap takes priority over imageUrl. The URL is loaded with Glide only when it
        // is non-empty and the context's activity is not finishing; otherwise the button keeps the
        // image from its layout.
        if (bitmap != null) {
            bgButton.setImageBitmap(bitmap);
        } else if (!TextUtils.isEmpty(imageUrl) && !AppContext.isActivityFinishing(context)) {
            GlideApp.with(context).load(imageUrl).into(bgButton);
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding the close button and disabling the image stops a second close, or a
                // navigation, from starting while the image is flying away.
                finalCloseButton.setVisibility(View.GONE);
                bgButton.setEnabled(false);
                animateToLocation(bgButton);
            }
        });

        bgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                // The target page goes in as the url query parameter of the app's web page route.
                // dismiss follows, so the dialog closes after routing.
                PageRouter.openUri(context, ApiUrls.WEB_PAGE.buildUpon().appendQueryParameter("url", url).build());
                dismiss();
            }
        });
        dialog.setSize(1f, 1f);
        if (closeListener != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    closeListener.onClose();
                }
            });
        }
        // This callback is set last, so it runs for every dismissal: the image tap, the end of the
        // close animation, or a direct dismiss() call.
        if (dismissListener != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    dismissListener.onDismiss();
                }
            });
        }
        dialog.setCustomView(dialogView);
        // getWindow can return null, so the custom enter and exit animation style is set only when
        // a window exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DonationDialogAnimation;
        }
        return dialog;
    }

    private void animateToLocation(ImageButton bgButton) {
        // The scale pivots on the top-left corner by default, so that corner is the point that
        // lands on the target.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0.1f, 1, 0.1f);
        scaleAnimation.setDuration(300);
        int[] bgLocation = new int[2];
        bgButton.getLocationOnScreen(bgLocation);
        // Offset from the button's screen position to the target. With location {900, 100} and the
        // button at {0, 300}, the image moves 900 right and 200 up.
        float x = location[0] - bgLocation[0];
        float y = location[1] - bgLocation[1];
        TranslateAnimation translateAnimation = new TranslateAnimation(0, x, 0, y);
        translateAnimation.setDuration(300);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        // The fade is delayed by 100 ms, so the image is still visible as it begins to shrink and
        // move.
        alphaAnimation.setStartOffset(100);
        alphaAnimation.setDuration(200);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setDuration(300);
        // Keeps the final shrunken, faded state, so the image does not snap back before the dialog
        // closes.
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
                // Dismissal is tied to the end of the fade, so the dialog closes only once the
                // image has faded out.
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        bgButton.startAnimation(animationSet);
    }

    public static class Builder {
        /**
         * With the default NORMAL, build() produces no dialog unless setType(DONATION) is called.
         */
        DialogType type = DialogType.NORMAL;
        Context context;
        OnCloseListener closeListener;
        OnDismissCallback dismissListener;
        int[] location;
        String url;
        Bitmap bitmap;
        String imageUrl;
        String title;
        OnBackgroundClickListener clickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setType(DialogType type) {
            this.type = type;
            return this;
        }

        public Builder setDismissListener(OnDismissCallback dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setClickListener(OnBackgroundClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        public Builder setLocation(int[] location) {
            this.location = location;
            return this;
        }

        public DonationDialogBuilder build() {
            return new DonationDialogBuilder(this);
        }
    }

    public interface OnCloseListener {
        void onClose();
    }

    public interface OnDismissCallback {
        void onDismiss();
    }

    public interface OnBackgroundClickListener {
        void onClick(View view);
    }
}
