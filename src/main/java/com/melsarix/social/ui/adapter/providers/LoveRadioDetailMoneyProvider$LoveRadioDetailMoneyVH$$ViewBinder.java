/*
 * Binds and releases the five text fields of LoveRadioDetailMoneyVH for ButterKnife. bind resolves
 * each id in source through the Finder and casts the view to the field's type. unbind nulls the
 * same fields, so after it the holder holds no views until bind runs again.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class LoveRadioDetailMoneyProvider$LoveRadioDetailMoneyVH$$ViewBinder<T extends LoveRadioDetailMoneyProvider.LoveRadioDetailMoneyVH> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, naming the quoted field, when an id is missing, so all five ids
        // must be present in the inflated row layout.
        view = finder.findRequiredView(source, R.id.tv_love_radio_money, "field 'tvLoveRadioMoney'");
        target.tvLoveRadioMoney = finder.castView(view, R.id.tv_love_radio_money, "field 'tvLoveRadioMoney'");
        view = finder.findRequiredView(source, R.id.tv_love_radio_region, "field 'tvLoveRadioRegion'");
        target.tvLoveRadioRegion = finder.castView(view, R.id.tv_love_radio_region, "field 'tvLoveRadioRegion'");
        view = finder.findRequiredView(source, R.id.tv_love_radio_project, "field 'tvLoveRadioProject'");
        target.tvLoveRadioProject = finder.castView(view, R.id.tv_love_radio_project, "field 'tvLoveRadioProject'");
        view = finder.findRequiredView(source, R.id.tv_love_radio_money_pre, "field 'tvLoveRadioMoneyPre'");
        target.tvLoveRadioMoneyPre = finder.castView(view, R.id.tv_love_radio_money_pre, "field 'tvLoveRadioMoneyPre'");
        view = finder.findRequiredView(source, R.id.tv_love_radio_money_blessing, "field 'tvLoveRadioMoneyBlessing'");
        target.tvLoveRadioMoneyBlessing = finder.castView(view, R.id.tv_love_radio_money_blessing, "field 'tvLoveRadioMoneyBlessing'");
    }

    /**
     * Nulling every field releases the holder's view references; bind must run again before the
     * holder uses any field.
     */
    @Override public void unbind(T target) {
        target.tvLoveRadioMoney = null;
        target.tvLoveRadioRegion = null;
        target.tvLoveRadioProject = null;
        target.tvLoveRadioMoneyPre = null;
        target.tvLoveRadioMoneyBlessing = null;
    }
}
