/*
 * Wires the group-on number row's num text view through the ButterKnife finder and nulls it on
 * unbind.
 */
package com.melsarix.social.ui.adapter.publish;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class PublishGroupOnNumAdapter$VHItem$$ViewBinder<T extends PublishGroupOnNumAdapter.VHItem> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        // Fails through findRequiredView, naming the field, when the row layout has no num view.
        target.num = finder.castView(finder.findRequiredView(source, R.id.num, "field 'num'"), R.id.num, "field 'num'");
    }

    @Override
    public void unbind(T target) {

        target.num = null;
    }

}
