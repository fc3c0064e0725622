/*
 * Wires the avatar image and name text of a group-on avatar row through the ButterKnife finder and
 * nulls both fields on unbind.
 */
package com.melsarix.social.ui.adapter.publish;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class PublishGroupOnAvatarAdapter$VHItem$$ViewBinder<T extends PublishGroupOnAvatarAdapter.VHItem> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        // Fails through findRequiredView, naming the field, when the id is missing, and castView
        // converts the view to the field's type.
        target.avatar = finder.castView(finder.findRequiredView(source, R.id.avatar, "field 'avatar'"), R.id.avatar, "field 'avatar'");
        target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    }

    @Override
    public void unbind(T target) {

        target.avatar = null;
        target.name = null;
    }

}
