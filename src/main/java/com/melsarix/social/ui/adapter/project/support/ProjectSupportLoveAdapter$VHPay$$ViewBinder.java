/*
 * Sets the four view fields of the amount row holder from its layout and clears them on unbind.
 * VHPay's constructor relies on bind finishing first, because it attaches the watcher and focus
 * listener to totalAmount right after.
 */
package com.melsarix.social.ui.adapter.project.support;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectSupportLoveAdapter$VHPay$$ViewBinder<T extends ProjectSupportLoveAdapter.VHPay> implements ButterKnife.ViewBinder<T> {
    /**
     * et_amount, tv_market, love_num and check must all exist in the layout, each with the type of
     * its field.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_amount, "field 'totalAmount'");
        target.totalAmount = (EditText) finder.castView(view, R.id.et_amount, "field 'totalAmount'");
        view = finder.findRequiredView(source, R.id.tv_market, "field 'tvMarket'");
        target.tvMarket = (TextView) finder.castView(view, R.id.tv_market, "field 'tvMarket'");
        view = finder.findRequiredView(source, R.id.love_num, "field 'mLoveNum'");
        target.mLoveNum = (TextView) finder.castView(view, R.id.love_num, "field 'mLoveNum'");
        view = finder.findRequiredView(source, R.id.check, "field 'mCheckBox'");
        target.mCheckBox = (CheckBox) finder.castView(view, R.id.check, "field 'mCheckBox'");
    }

    @Override public void unbind(T target) {
        target.totalAmount = null;
        target.tvMarket = null;
        target.mLoveNum = null;
        target.mCheckBox = null;
    }
}
