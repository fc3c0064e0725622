/*
 * Connects WatsonApplySuccessActivity's fields and click handler to views in the inflated layout,
 * and undoes that on unbind. The constructor fills toolbar and imgCat and attaches a debouncing
 * listener on btn_type_2 that calls onClickBack. unbind clears the same references so the activity
 * no longer holds its views.
 */
package com.melsarix.social.insurance.watson.success;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.CatContentView;

public class WatsonApplySuccessActivity_ViewBinding<T extends WatsonApplySuccessActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listener set on this view.
     */
    private View viewBack;

    public WatsonApplySuccessActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.imgCat = Utils.findRequiredViewAsType(source, R.id.img_cat, "field 'imgCat'", CatContentView.class);
        view = Utils.findRequiredView(source, R.id.btn_type_2, "method 'onClickBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.imgCat = null;

        viewBack.setOnClickListener(null);
        viewBack = null;

        this.target = null;
    }
}
