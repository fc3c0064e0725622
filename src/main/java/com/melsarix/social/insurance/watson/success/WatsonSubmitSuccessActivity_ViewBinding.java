/*
 * Binds WatsonSubmitSuccessActivity's toolbar and imgCat fields and its two click handlers to the
 * inflated layout, then reverses all of it in unbind. btn_type_1 triggers onClickShare and
 * btn_type_2 triggers onClickBack. Each goes through a debouncing listener that suppresses rapid
 * repeat clicks.
 */
package com.melsarix.social.insurance.watson.success;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.CatContentView;

public class WatsonSubmitSuccessActivity_ViewBinding<T extends WatsonSubmitSuccessActivity> implements Unbinder {
    protected T target;

    /**
     * Both button views are held only so unbind can remove their listeners.
     */
    private View viewShare;
    private View viewBack;

    public WatsonSubmitSuccessActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // One local is reused for both buttons. Each view is stored in its own field before the
        // next lookup overwrites the local.
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.imgCat = Utils.findRequiredViewAsType(source, R.id.img_cat, "field 'imgCat'", CatContentView.class);
        view = Utils.findRequiredView(source, R.id.btn_type_1, "method 'onClickShare'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShare();
            }
        });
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
        // Calling unbind twice throws, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.imgCat = null;

        viewShare.setOnClickListener(null);
        viewShare = null;
        viewBack.setOnClickListener(null);
        viewBack = null;

        this.target = null;
    }
}
