/*
 * ButterKnife Unbinder for the confirm-title row holder. The constructor looks up the title,
 * prompt and confirm views by id into the holder's fields and fails if any is missing or of
 * another type. unbind() nulls the same three fields and then target, so a second unbind() throws.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectManageConfirmTitleProvider$ProjectCommentTitleVH_ViewBinding<T extends ProjectManageConfirmTitleProvider.ProjectCommentTitleVH>
        implements Unbinder {
    protected T target;

    public ProjectManageConfirmTitleProvider$ProjectCommentTitleVH_ViewBinding(T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
        target.rlConfirm = Utils.findRequiredViewAsType(source, R.id.rl_confirm, "field 'rlConfirm'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Detects a repeated unbind, since target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvPrompt = null;
        target.rlConfirm = null;

        this.target = null;
    }
}
