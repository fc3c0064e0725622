/*
 * Wires the three TextViews of DialogText1VH to their ids in the inflated row and clears them
 * again. bind must run before onBindViewHolder touches the fields, and unbind drops the references
 * so the holder no longer keeps the views.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class DialogText1Provider$DialogText1VH$$ViewBinder<T extends DialogText1Provider.DialogText1VH> implements ButterKnife.ViewBinder<T> {
    public DialogText1Provider$DialogText1VH$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the layout lacks the id, and castView fails when the view is
        // not a TextView, so a layout change shows up as soon as a holder is bound.
        target.tvValue1 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_value1, "field 'tvValue1'"), R.id.tv_value1, "field 'tvValue1'");
        target.tvValue2 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_value2, "field 'tvValue2'"), R.id.tv_value2, "field 'tvValue2'");
        target.tvValue3 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_value3, "field 'tvValue3'"), R.id.tv_value3, "field 'tvValue3'");
    }

    public void unbind(T target) {
        target.tvValue1 = null;
        target.tvValue2 = null;
        target.tvValue3 = null;
    }
}
