/*
 * Binds the seven views of DraftProjectItemProvider.Vh from the row layout and releases them in
 * unbind. Every lookup is required and cast to the field's type, so a layout missing one of these
 * ids, or using another view type, fails as soon as a holder is bound, before onBindViewHolder
 * reads any field.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class DraftProjectItemProvider$Vh$$ViewBinder<T extends DraftProjectItemProvider.Vh> implements ButterKnife.ViewBinder<T> {
    public DraftProjectItemProvider$Vh$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // rlRoot must be a RelativeLayout; updateInfo uses it both for the context and as the
        // row's click target.
        target.rlRoot = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'"), R.id.rl_root, "field 'rlRoot'");
        target.ivIcon = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
        target.tvTitle = (TextView)finder.castView((View)finder.findRequiredView(source, 2131298394, "field 'tvTitle'"), 2131298394, "field 'tvTitle'");
        target.tvUpdateTime = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.update_time, "field 'tvUpdateTime'"), R.id.update_time, "field 'tvUpdateTime'");
        target.tvState = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_state, "field 'tvState'"), R.id.tv_state, "field 'tvState'");
        target.ivRedDot = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_red_dot, "field 'ivRedDot'"), R.id.iv_red_dot, "field 'ivRedDot'");
        target.tvCommonAction = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_common_action, "field 'tvCommonAction'"), R.id.tv_common_action, "field 'tvCommonAction'");
    }

    /**
     * Nulling each field drops the holder's references to the row's views; the fields must not be
     * read after this until bind runs again.
     */
    public void unbind(T target) {
        target.rlRoot = null;
        target.ivIcon = null;
        target.tvTitle = null;
        target.tvUpdateTime = null;
        target.tvState = null;
        target.ivRedDot = null;
        target.tvCommonAction = null;
    }
}
