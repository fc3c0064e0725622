/*
 * Connects CommonTIAProvider's holder to its layout. bind looks up the name and icon views by id,
 * casts them to TextView and ImageView and stores them in the holder, failing with the quoted
 * field name when either is missing or has another type. unbind nulls both fields so the holder
 * drops its references to the view tree.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CommonTIAProvider$ViewHolder$$ViewBinder<T extends CommonTIAProvider.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.insurancePlanName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.insurance_plan_name, "field 'insurancePlanName'"), R.id.insurance_plan_name, "field 'insurancePlanName'");
        target.insurancePlanIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.insurance_plan_icon, "field 'insurancePlanIcon'"), R.id.insurance_plan_icon, "field 'insurancePlanIcon'");
    }

    @Override
    public void unbind(T target) {
        target.insurancePlanName = null;
        target.insurancePlanIcon = null;
    }
}
