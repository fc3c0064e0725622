/*
 * Connects WatsonSubmitSuccessActivity to its layout. bind stores the toolbar and cat content view
 * in the activity's fields. It then sends clicks on the first button to onClickShare and clicks on
 * the second to onClickBack, each through a debouncing listener. unbind clears only the two view
 * fields.
 */
package com.melsarix.social.insurance.watson.success;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.CatContentView;

public class WatsonSubmitSuccessActivity$$ViewBinder<T extends WatsonSubmitSuccessActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.imgCat = finder.castView((View) finder.findRequiredView(source, R.id.img_cat, "field 'imgCat'"), R.id.img_cat, "field 'imgCat'");
        View view = (View) finder.findRequiredView(source, R.id.btn_type_1, "method 'onClickShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShare();
            }
        });
        // The view variable is reused for the second button; the first button keeps its own
        // listener.
        view = (View) finder.findRequiredView(source, R.id.btn_type_2, "method 'onClickBack'");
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
