/*
 * Base bottom-sheet dialog fragment that implements the shared view contract: a loading dialog
 * built on first use, an animation layer inserted into the sheet's root view, and URI navigation
 * through PageRouter. onViewCreated must run before showAnimation, because the layer can only be
 * added once the root view has been stored in contentView, and only when that root is a ViewGroup.
 * The loading dialog is created on the first showLoading call and closed again by hideLoading or
 * onStop. The animation layer exists from showAnimation until hideAnimation, and netError reaches
 * it only during that time.
 */
package com.melsarix.social.ui.activity.project;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melsarix.social.interaction.BaseView;
import com.melsarix.social.ui.view.animation.AnimationLayout;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.ToastUtils;
import com.melsarix.social.widget.dialog.loading.LoadingDialog;

public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment implements BaseView {

    /**
     * Non-null only between showAnimation and hideAnimation; while it is null, netError and
     * hideAnimation do nothing.
     */
    private AnimationLayout animationLayout;
    private LoadingDialog loadingDialog;

    /**
     * Set in onViewCreated only when the root view is a ViewGroup; if it stays null, showAnimation
     * and hideAnimation do nothing.
     */
    protected ViewGroup contentView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(view instanceof ViewGroup){
            this.contentView = (ViewGroup) view;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closing the dialog on stop keeps it from staying on screen after the sheet leaves the
        // foreground; the same instance is reused by the next showLoading.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void intentToUri(Uri uri) {
        openUri(uri, Intent.ACTION_VIEW);
    }

    public void openUri(Uri uri, String action) {
        // A request code of -1 is handed to PageRouter for plain opens that expect no result.
        openUriForResult(uri, action, -1);
    }

    public void openUriForResult(Uri uri, String action, int requestCode) {
        Context context = getContext();
        // With no attached context there is nothing to launch from, so the request is dropped
        // without notice.
        if (context == null) {
            return;
        }
        PageRouter.openUriWithOptions(context, uri, action, -1, requestCode, null);
    }

    @Override
    public void showLoading() {
        showLoading(true);
    }

    @Override
    public void showLoading(boolean cancelable) {
        // The dialog is built once; each call applies cancelable and shows it if hidden.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        loadingDialog.setCanceledOnTouchOutside(cancelable);
        loadingDialog.setCancelable(cancelable);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String tipsMsg) {
        Context context = getContext();
        // A detached fragment or a null or empty message produces no toast.
        if (context == null || TextUtils.isEmpty(tipsMsg)) {
            return;
        }
        ToastUtils.showCenteredShort(tipsMsg);
    }

    @Override
    public void showAnimation() {
        showAnimation(true);
    }

    @Override
    public void showAnimation(boolean layoutMatchParent) {
        showAnimation(layoutMatchParent, false);
    }

    @Override
    public void showAnimation(boolean layoutMatchParent, boolean statusSystemDefault) {
        // Only one layer exists at a time, so a second call while a layer is shown does nothing
        // and its arguments are ignored.
        if (animationLayout == null && contentView != null && getContext() != null) {
            if(getContext() != null) {
                animationLayout = new AnimationLayout(getContext());
            }
            animationLayout.setActionBar(layoutMatchParent);
            if (statusSystemDefault) {
                animationLayout.resetStatusBarPadding();
            }
            // The fragment itself receives the layer's animation callbacks.
            animationLayout.setAnimationListener(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // The layer is inserted at index 0 with MATCH_PARENT in both directions, then brought
            // to the front so it covers the rest of the content.
            contentView.addView(animationLayout, 0, params);
            contentView.bringChildToFront(animationLayout);
            animationLayout.startLoading();
        }
    }

    @Override
    public void hideAnimation() {
        if (animationLayout != null && contentView != null) {
            animationLayout.hideLoading();
            // The layout object is dropped after removal, so a later showAnimation adds a new one.
            contentView.removeView(animationLayout);
            animationLayout = null;
        }
    }

    @Override
    public void netError(int errorCode) {
        if (animationLayout == null) {
            return;
        }
        animationLayout.showError(errorCode);
    }

    @Override
    public void login() {

    }

    @Override
    public void netErrorReload() {

    }

    @Override
    public void setResult(int resultCode, Intent data) {
        // Needs an attached activity; a call after detach does nothing.
        if (getActivity() == null) {
            return;
        }
        getActivity().setResult(resultCode, data);
    }

    @Override
    public void onComplete() {
        // Completion is handled by dismissing the whole sheet's dialog.
        getDialog().dismiss();
    }
}
