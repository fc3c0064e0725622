/*
 * Connects WatsonApplyFailureActivity to its layout. bind looks up the toolbar and cat content
 * view by id and stores them in the activity's fields. It also wires the second button to
 * onClickBack through a debouncing listener. unbind clears the two view fields.
 */
package com.melsarix.social.insurance.watson.failure;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.CatContentView;

public class WatsonApplyFailureActivity$$ViewBinder<T extends WatsonApplyFailureActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description when an id is absent, so the layout
        // must contain all three ids used here.
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.imgCat = finder.castView((View) finder.findRequiredView(source, R.id.img_cat, "field 'imgCat'"), R.id.img_cat, "field 'imgCat'");
        View view = (View) finder.findRequiredView(source, R.id.btn_type_2, "method 'onClickBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.imgCat = null;
    }
}
