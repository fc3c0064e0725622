/*
 * Looks up every view field of the contribution header holder by resource id and casts it to its
 * declared type, including the UserLogoHeaderView avatar and the LinearLayout that holds the like
 * icon and count. unbind nulls each of these fields and then the target. Because target is then
 * null, any later unbind throws.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.project.UserLogoHeaderView;

public class LoveRadioContributeHeadProvider$LoveRadioContributeHeadVH_ViewBinding<T extends LoveRadioContributeHeadProvider.LoveRadioContributeHeadVH> implements Unbinder {
    protected T target;

    public LoveRadioContributeHeadProvider$LoveRadioContributeHeadVH_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the inflated layout or the view has another
        // type, so the layout must contain all nine ids.
        target.tvLoveTip = Utils.findRequiredViewAsType(source, R.id.tv_love_tip, "field 'tvLoveTip'", TextView.class);
        target.userLogo = Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'userLogo'", UserLogoHeaderView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvHelpTitle = Utils.findRequiredViewAsType(source, R.id.tv_help_title, "field 'tvHelpTitle'", TextView.class);
        target.tvLoveValue = Utils.findRequiredViewAsType(source, R.id.tv_love_value, "field 'tvLoveValue'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
        target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
        // The holder's constructor adds click listeners to llZan and tvLoveTip right after its
        // super call, so both must be bound by then.
        target.llZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvLoveTip = null;
        target.userLogo = null;
        target.tvNickname = null;
        target.tvHelpTitle = null;
        target.tvLoveValue = null;
        target.tvContent = null;
        target.ivZan = null;
        target.tvZan = null;
        target.llZan = null;

        // Clearing target releases the holder and makes the null check above reject a repeated
        // unbind.
        this.target = null;
    }
}
