/*
 * Connects a MyInsuranceProductListProvider.ViewHolder to its item layout by finding the image,
 * title, price, price unit and description views by id and storing them in the holder. unbind
 * nulls those five fields and the holder reference.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class MyInsuranceProductListProvider$ViewHolder_ViewBinding<T extends MyInsuranceProductListProvider.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Each view is required: a missing id or a view of another type throws, so the layout must
     * contain all five.
     */
    public MyInsuranceProductListProvider$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind sees the null target and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivImage = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvPriceUnit = null;
        target.tvDesc = null;

        this.target = null;
    }
}
