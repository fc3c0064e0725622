/*
 * Generated-style ButterKnife binding for the initiator holder. It fills the avatar and name
 * fields from the row view, failing if either id is missing or has the wrong view type. unbind()
 * nulls both fields and the target, and a second unbind() throws.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class ProjectDetailLoveInitiatorProvider$LoveInitiator_ViewBinding<T extends ProjectDetailLoveInitiatorProvider.LoveInitiator> implements Unbinder {
    protected T target;

    public ProjectDetailLoveInitiatorProvider$LoveInitiator_ViewBinding(T target, View source) {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind() has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivAvatar = null;
        target.tvUserName = null;

        this.target = null;
    }
}
