/*
 * Binds the toolbar and CatContentView of a WatsonApplyFailureActivity and routes taps on the back
 * button to onClickBack. unbind undoes all of this. A second unbind throws, because the first call
 * clears the target reference at its end.
 */
package com.melsarix.social.insurance.watson.failure;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.CatContentView;

public class WatsonApplyFailureActivity_ViewBinding<T extends WatsonApplyFailureActivity> implements
        Unbinder {
    protected T target;

    /**
     * Held so unbind can detach the listener, since the activity has no field for this view.
     */
    private View backButton;

    public WatsonApplyFailureActivity_ViewBinding(final T target, View view) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar
                .class);
        target.imgCat = Utils.findRequiredViewAsType(view, R.id.img_cat, "field 'imgCat'",
                CatContentView.class);
        backButton = Utils.findRequiredView(view, R.id.btn_type_2, "method 'onClickBack'");
        // Debounced, so a burst of quick taps calls onClickBack only once.
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.toolbar = null;
        target.imgCat = null;

        // Clearing the listener releases the captured reference to the activity held by the
        // anonymous listener.
        backButton.setOnClickListener(null);
        backButton = null;

        this.target = null;
    }
}
