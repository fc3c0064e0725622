/*
 * Looks up the project row holder's image, text and arrow views by resource id and casts each one
 * to its field type; the image must be a RoundImageView. unbind nulls every field and then the
 * target. A second unbind therefore throws. Each lookup throws if the inflated layout lacks the id
 * or holds a view of a different class.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.RoundImageView;

public class LoveRadioDetailItemProvider$LoveRadioDetailItemVH_ViewBinding<T extends LoveRadioDetailItemProvider.LoveRadioDetailItemVH> implements Unbinder {
    protected T target;

    public LoveRadioDetailItemProvider$LoveRadioDetailItemVH_ViewBinding(T target, View source) {
        this.target = target;

        // The layout's iv_img must be a RoundImageView or a subclass of it; a plain ImageView
        // would fail this typed lookup.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvHelpNum = Utils.findRequiredViewAsType(source, R.id.tv_help_num, "field 'tvHelpNum'", TextView.class);
        target.tvProveNum = Utils.findRequiredViewAsType(source, R.id.tv_prove_num, "field 'tvProveNum'", TextView.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        // ivRight is bound like the others, but the holder only ever toggles its visibility.
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivImg = null;
        target.tvTitle = null;
        target.tvHelpNum = null;
        target.tvProveNum = null;
        target.tvProgress = null;
        target.tvStatus = null;
        target.ivRight = null;

        // Dropping target releases the holder and lets the null check above reject a repeated
        // unbind.
        this.target = null;
    }
}
