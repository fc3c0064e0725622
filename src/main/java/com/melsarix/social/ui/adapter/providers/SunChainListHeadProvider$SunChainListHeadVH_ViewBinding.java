/*
 * Looks up the ten views a SunChainListHeadVH needs: the user, date and three value labels, the
 * image and shadow, and the three caption labels. Each is stored in the holder's field of the same
 * name. unbind nulls every one of those fields, then the stored holder, so the row's views are no
 * longer referenced.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class SunChainListHeadProvider$SunChainListHeadVH_ViewBinding<T extends SunChainListHeadProvider.SunChainListHeadVH> implements Unbinder {
    protected T target;

    public SunChainListHeadProvider$SunChainListHeadVH_ViewBinding(T target, View source) {
        this.target = target;

        // Construction stops at the first ID that is missing or maps to another view type, with an
        // exception naming that field.
        target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.supportNum = Utils.findRequiredViewAsType(source, R.id.support_num, "field 'supportNum'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
        target.lovePoint = Utils.findRequiredViewAsType(source, R.id.love_point, "field 'lovePoint'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.ivShadow = Utils.findRequiredViewAsType(source, R.id.iv_shadow, "field 'ivShadow'", ImageView.class);
        target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
        target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
        target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tvType3'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time finds target null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvUser = null;
        target.tvDate = null;
        target.supportNum = null;
        target.amount = null;
        target.lovePoint = null;
        target.ivImage = null;
        target.ivShadow = null;
        target.tvType1 = null;
        target.tvType2 = null;
        target.tvType3 = null;

        this.target = null;
    }
}
