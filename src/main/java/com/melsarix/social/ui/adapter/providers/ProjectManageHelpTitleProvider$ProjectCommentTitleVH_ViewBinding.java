/*
 * ButterKnife Unbinder for the help-title row holder. The constructor binds the title text and the
 * love-list container by id, failing if either is absent or mistyped. unbind() clears both fields
 * and target, so calling it twice throws.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectManageHelpTitleProvider$ProjectCommentTitleVH_ViewBinding<T extends ProjectManageHelpTitleProvider.ProjectCommentTitleVH>
        implements Unbinder {
    protected T target;

    public ProjectManageHelpTitleProvider$ProjectCommentTitleVH_ViewBinding(T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llLoveList = Utils.findRequiredViewAsType(source, R.id.ll_love_list, "field 'llLoveList'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.llLoveList = null;

        this.target = null;
    }
}
