/*
 * Connects each widget field of the appraisal row holder to its view in the inflated row, looking
 * each one up by resource id and checking it against the expected widget class, and later clears
 * those fields again. The constructor fills every field from the source view, and unbind sets them
 * all back to null and drops the holder reference, so unbind must follow construction and can
 * succeed only once.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ornolfr.ratingview.RatingView;
import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class ProjectDetailAppraiseProvider$ProjectAppraiseVH_ViewBinding<T extends ProjectDetailAppraiseProvider.ProjectAppraiseVH>
        implements Unbinder {
    /**
     * Holder whose fields are filled; it is null once unbind has run, which is how a repeated
     * unbind is detected.
     */
    protected T target;

    public ProjectDetailAppraiseProvider$ProjectAppraiseVH_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the source view or the view is not of the
        // given class; the quoted text names the field in that error message.
        target.project_detail_comment_item_ll = Utils.findRequiredViewAsType(source, R.id.project_detail_comment_item_ll, "field 'project_detail_comment_item_ll'", LinearLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tv_created_at, "field 'tvCreatedAt'", TextView.class);
        target.rvStars = Utils.findRequiredViewAsType(source, R.id.rv_stars, "field 'rvStars'", RatingView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.sale_more_comment_bt = Utils.findRequiredViewAsType(source, R.id.sale_more_comment_bt, "field 'sale_more_comment_bt'", Button.class);
        target.support_amount_tv = Utils.findRequiredViewAsType(source, R.id.support_amount_tv, "field 'support_amount_tv'", TextView.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.project_detail_comment_item_ll = null;
        target.ivAvatar = null;
        target.tvNickname = null;
        target.tvCreatedAt = null;
        target.rvStars = null;
        target.tvContent = null;
        target.sale_more_comment_bt = null;
        target.support_amount_tv = null;

        // Dropping the reference marks this binding as cleared and stops it from keeping the
        // holder reachable.
        this.target = null;
    }
}
