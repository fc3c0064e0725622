/*
 * Base for pages shown as fragments: it runs a one-time lazyLoad hook once the host activity
 * exists and the page is visible, and implements the BaseView and InteractionView callbacks that
 * presenters call. A LoadingDialog is created on the first showLoading and then reused.
 * showAnimation inserts a full-size AnimationLayout into the root view, and hideAnimation removes
 * it; hideLoading also calls hideAnimation. The InteractionView methods hold no logic of their own
 * and forward to BaseView methods. The root container is only known after onViewCreated, so the
 * animation methods do nothing before then.
 */
package com.melsarix.social.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melsarix.passport.Passport;
import com.melsarix.social.interaction.BaseView;
import com.melsarix.social.interaction.InteractionView;
import com.melsarix.social.ui.view.animation.AnimationLayout;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.ToastUtil;
import com.melsarix.social.util.ToastUtils;
import com.melsarix.social.widget.dialog.loading.LoadingDialog;

@Deprecated
public abstract class BaseFragment extends Fragment implements BaseView, InteractionView, BackPressHandler {
    /**
     * Set in onAttach and never cleared here; most methods below read getContext() instead.
     */
    protected Context context;
    /**
     * Root view of the page, recorded in onViewCreated only when that root is a ViewGroup. It
     * stays null otherwise, which makes showAnimation and hideAnimation do nothing.
     */
    protected ViewGroup container;
    /**
     * Non-null only while an overlay is attached. showAnimation creates it, and hideAnimation
     * removes it and resets it to null, so at most one overlay exists at a time.
     */
    protected AnimationLayout animationLayout;
    private final String TAG = getClass().getSimpleName();
    /**
     * The loading dialog
     */
    private LoadingDialog loadingDialog;
    /**
     * Whether lazyLoad() has not run yet
     */
    private boolean lazyLoadPending = true;
    /**
     * Becomes true in onActivityCreated and is never reset, so from then on a visible hint alone
     * can trigger lazyLoad.
     */
    private boolean activityCreated;

    /**
     * Runs at most once per fragment instance, because lazyLoadPending is cleared before the call
     * and never set back; a recreated view does not load again.
     */
    protected void lazyLoad() {
        // subclass override this method to load data
        // for lazy load
    }

    /**
     * Back is not consumed unless a subclass handles it.
     */
    @Override
    public boolean handleBackPressed() {
        return false;
    }

    /**
     * Called when the page becomes visible and defers to onActivityCreated if the activity is not
     * ready yet. Example: in a pager, setUserVisibleHint(true) can arrive first and return here,
     * and onActivityCreated later sees the hint and loads.
     */
    private void tryLazyLoad() {
        if (!activityCreated || !lazyLoadPending) {
            return;
        }
        // Cleared before lazyLoad runs, so a visibility change raised during loading cannot start
        // it a second time.
        lazyLoadPending = false;
        lazyLoad();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        // getUserVisibleHint is true by default, so a fragment added outside a pager loads here
        // right away.
        if (lazyLoadPending && getUserVisibleHint()) {
            lazyLoadPending = false;
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            tryLazyLoad();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (view instanceof ViewGroup) {
            this.container = (ViewGroup) view;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissed on stop so the dialog does not stay up past the visible page; the instance is
        // kept for reuse.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void netError(int errorStatue) {
        // Error states are only shown inside an attached overlay; without one the status is
        // dropped.
        if (null == animationLayout) {
            return;
        }
        animationLayout.showError(errorStatue);
    }

    @Override
    public void netErrorReload() {

    }

    @Override
    public void showMessage(String msg) {
        // Skips when detached, or when msg is null or empty.
        if (getContext() == null || TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtils.showCenteredShort(msg);
    }

    @Override
    public void login() {
        Passport.instance.toLogin(getContext(), null);
    }

    @Override
    public void intentToUri(Uri uri) {
        openUriWithAction(uri, Intent.ACTION_VIEW);
    }

    public void openUriWithAction(Uri uri, String action) {
        openUriWithActionForResult(uri, action, -1);
    }

    /**
     * Does nothing when detached; otherwise hands uri, action and result to PageRouter, with -1
     * and null fixed for the other two options.
     */
    public void openUriWithActionForResult(Uri uri, String action, int result) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        PageRouter.openUriWithOptions(context, uri, action, -1, result, null);
    }

    @Override
    public void setResult(int result, Intent intent) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.setResult(result, intent);
    }

    @Override
    public void onComplete() {
        FragmentActivity activity = getActivity();
        // Skips finish when the activity is already finishing, so repeated onComplete calls do not
        // finish it twice.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    public void showLoading() {
        showLoading(true);
    }

    @Override
    public void showLoading(boolean cancelable) {
        // Created with the current context and reused afterwards. Each call updates both cancel
        // flags; for example, showLoading(false) on an open dialog makes it uncancelable without
        // reopening it.
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(getContext());
        }
        this.loadingDialog.setCanceledOnTouchOutside(cancelable);
        this.loadingDialog.setCancelable(cancelable);
        if (!this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        // InteractionView presenters also end a page load (hideKeyboard) with hideLoading.
        hideAnimation();
    }

    // InteractionView: its presenters call these names for the BaseView actions, as in BaseActivity.
    @Override
    public void showProgress() {
        login();
    }

    @Override
    public void showEmptyState() {
        showLoading();
    }

    @Override
    public void showNetworkError() {
        hideLoading();
    }

    @Override
    public void showMessageRes(int errorCode) {
        netError(errorCode);
    }

    @Override
    public void showImage(Uri uri) {
        intentToUri(uri);
    }

    @Override
    public void setLoading(boolean cancelable) {
        showLoading(cancelable);
    }

    @Override
    public void setButtonsEnabled(boolean showToolbar, boolean fixStatueBar) {
        showAnimation(showToolbar, fixStatueBar);
    }

    @Override
    public void hideKeyboard() {
        showAnimation();
    }

    @Override
    public void setEditable(boolean showToolbar) {
        showAnimation(showToolbar);
    }

    @Override
    public void finishView() {
        onComplete();
    }

    public void showToast(String message) {
        ToastUtil.showShort(message);
    }

    @Override
    public void showAnimation() {
        showAnimation(true);
    }

    @Override
    public void showAnimation(boolean showToolbar) {
        showAnimation(showToolbar, false);
    }

    @Override
    public void showAnimation(boolean showToolbar, boolean fixStatueBar) {
        // Creates an overlay only when none exists and the root container is known. While one is
        // attached, further calls are ignored, so showToolbar and fixStatueBar only take effect on
        // the first call.
        if (animationLayout == null && this.container != null) {
            if (getContext() == null) {
                return;
            }
            animationLayout = new AnimationLayout(getContext());
            animationLayout.setActionBar(showToolbar);
            if (fixStatueBar) {
                animationLayout.resetStatusBarPadding();
            }
            // The fragment itself receives the overlay's animation events.
            animationLayout.setAnimationListener(this);
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            // Added at index 0 with match-parent size; bringChildToFront then moves it to the end
            // of the child order, so it draws over the page content.
            container.addView(animationLayout, 0, params);
            container.bringChildToFront(animationLayout);
            animationLayout.startLoading();
        }
    }

    @Override
    public void hideAnimation() {
        // Stops the overlay's loading, detaches it and drops the reference, so the next
        // showAnimation builds a fresh one.
        if (animationLayout != null && container != null) {
            animationLayout.hideLoading();
            container.removeView(animationLayout);
            animationLayout = null;
        }
    }

    public boolean usesCustomTitle() {
        return false;
    }
}
