/*
 * Container that switches between three lazily created child layouts: loading, error and empty.
 * Each show method creates its layout if needed. It adds the layout as a child only the first
 * time, tracked in shownState. It then makes that layout and the container visible and hides the
 * other two. The getters and setLayouts create or replace instances without adding them, so the
 * next show call attaches them.
 */
package com.solnedex.base.loading;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.solnedex.base.anim.AnimationLayout;
import com.solnedex.base.loading.common.LoadErrorLayout;
import com.solnedex.base.loading.common.LoadNoneLayout;
import com.solnedex.base.loading.common.LoadingLayout;

import java.util.HashMap;
import java.util.Map;

public class CommonLoadLayout extends LinearLayout {

    private AnimationLayout loadingLayout;
    private AnimationLayout errorLayout;
    private AnimationLayout noneLayout;
    // Records which child layouts have already been added.
    private Map<Object, Boolean> shownState;

    public CommonLoadLayout(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        shownState = new HashMap<>();
    }

    public void showError() {
        // Created on first use, unless a getter or setLayouts made it earlier.
        if (errorLayout == null) {
            errorLayout = new LoadErrorLayout(getContext());
        }
        // addView runs once per layout instance; later calls only change visibility.
        if (!isShown(errorLayout)) {
            addView(errorLayout);
            recordShown(errorLayout, true);
        }
        // Siblings that were never created are null and are skipped by setViewVisibility.
        setViewVisibility(loadingLayout, GONE);
        setViewVisibility(errorLayout, VISIBLE);
        setViewVisibility(noneLayout, GONE);
        // Makes the container visible again after hideAll set it to GONE.
        setViewVisibility(this, VISIBLE);
    }


    public void showNone() {
        if (noneLayout == null) {
            noneLayout = new LoadNoneLayout(getContext());
        }
        if (!isShown(noneLayout)) {
            addView(noneLayout);
            recordShown(noneLayout, true);
        }
        setViewVisibility(loadingLayout, GONE);
        setViewVisibility(errorLayout, GONE);
        setViewVisibility(noneLayout, VISIBLE);
        setViewVisibility(this, VISIBLE);
    }


    public void showLoading() {

        if (loadingLayout == null) {
            loadingLayout = new LoadingLayout(getContext());
        }
        if (!isShown(loadingLayout)) {
            addView(loadingLayout);
            recordShown(loadingLayout, true);
        }

        setViewVisibility(loadingLayout, VISIBLE);
        setViewVisibility(errorLayout, GONE);
        setViewVisibility(noneLayout, GONE);
        setViewVisibility(this, VISIBLE);
    }

    public AnimationLayout getLoadErrorLayout(){
        // Creates the layout if needed but does not add it as a child; the matching show method
        // does that on first use.
        if(errorLayout == null){
            errorLayout = new LoadErrorLayout(getContext());
        }
        return errorLayout;
    }

    public AnimationLayout getLoadNoneLayout(){
        if(noneLayout == null){
            noneLayout = new LoadNoneLayout(getContext());
        }
        return noneLayout;
    }

    public AnimationLayout getLoadingLayout(){
        if(loadingLayout == null){
            loadingLayout = new LoadingLayout(getContext());
        }
        return loadingLayout;
    }

    public void setLayouts(AnimationLayout loading , AnimationLayout error , AnimationLayout none){
        // Null arguments become fresh default layouts. The new instances have no shownState entry,
        // so the next show call adds them as children.
        loadingLayout = loading == null ? new LoadingLayout(getContext()) : loading;
        errorLayout = error == null ? new LoadErrorLayout(getContext()) : error;
        noneLayout = none == null ? new LoadNoneLayout(getContext()) : none;
    }

    public void hideAll() {
        setViewVisibility(loadingLayout, GONE);
        setViewVisibility(errorLayout, GONE);
        setViewVisibility(noneLayout, GONE);
        // Hides all three children and the container itself, so a later show call must restore the
        // container too.
        setVisibility(GONE);
    }

    private void recordShown(View view, boolean shown) {
        if (view != null) {
            shownState.put(view, shown);
        }
    }

    private boolean isShown(View view) {
        // Absent entries count as not added; the stored Boolean is unboxed only after the null
        // check.
        return view != null && shownState.get(view) != null && shownState.get(view);
    }

    private void setViewVisibility(View view, int visible) {
        // Null views are skipped, which lets callers pass layouts that were never created.
        if (view != null) {
            view.setVisibility(visible);
        }
    }

}
