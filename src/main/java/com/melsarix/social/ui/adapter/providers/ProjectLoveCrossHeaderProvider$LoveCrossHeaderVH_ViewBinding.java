/*
 * Fills each view field of a LoveCrossHeaderVH from the header layout by id, checking each one
 * against its expected class, and nulls them all again on unbind. Each id-bound field the holder
 * declares is assigned in the constructor and cleared in unbind, so the two lists stay paired.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class ProjectLoveCrossHeaderProvider$LoveCrossHeaderVH_ViewBinding<T extends ProjectLoveCrossHeaderProvider.LoveCrossHeaderVH> implements Unbinder {

    protected T target;

    /**
     * findRequiredViewAsType fails, naming the field in its message, when an id is missing from
     * the layout or the view found there has a different class.
     */
    public ProjectLoveCrossHeaderProvider$LoveCrossHeaderVH_ViewBinding(T target, View source) {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvProjectTime = Utils.findRequiredViewAsType(source, R.id.tv_project_time, "field 'tvProjectTime'", TextView.class);
        target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
        target.tvTargetAmount = Utils.findRequiredViewAsType(source, R.id.tv_target_amount, "field 'tvTargetAmount'", TextView.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        target.tvMoneyAmount = Utils.findRequiredViewAsType(source, R.id.tv_money_amount, "field 'tvMoneyAmount'", TextView.class);
        target.tvQuota = Utils.findRequiredViewAsType(source, R.id.tv_quota, "field 'tvQuota'", TextView.class);
        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", CircleImageView.class);
        target.tvUserTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_title, "field 'tvUserTitle'", TextView.class);
        target.tvUserContent = Utils.findRequiredViewAsType(source, R.id.tv_user_content, "field 'tvUserContent'", TextView.class);
        target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
        target.llFirst = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
        // The divider is bound as a plain View, so no class check applies to it.
        target.vDevider = Utils.findRequiredView(source, R.id.v_devider, "field 'vDevider'");
    }

    @Override
    public void unbind() {
        // Reads the holder into a local before the check; a second unbind finds null and throws
        // instead of clearing twice.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivAvatar = null;
        target.tvUserName = null;
        target.tvProjectTime = null;
        target.tvProjectTitle = null;
        target.tvTargetAmount = null;
        target.tvDay = null;
        target.tvMoneyAmount = null;
        target.tvQuota = null;
        target.ivUserIcon = null;
        target.tvUserTitle = null;
        target.tvUserContent = null;
        target.rlUser = null;
        target.llFirst = null;
        target.vDevider = null;

        // Dropping the holder reference is what marks these bindings as cleared.
        this.target = null;
    }
}
