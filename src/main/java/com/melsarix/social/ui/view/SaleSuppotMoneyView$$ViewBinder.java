/*
 * ButterKnife binder for SaleSuppotMoneyView. bind looks up each of the three TextViews by id in
 * the source, casts it and stores it in the matching field on the target. unbind clears those
 * fields again.
 */
package com.melsarix.social.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class SaleSuppotMoneyView$$ViewBinder<T extends SaleSuppotMoneyView> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and the field description string goes into
        // that error. castView converts the found view to the field's type.
        view = (View) finder.findRequiredView(source, R.id.mSaleSupportMoneyTV, "field 'mSaleSupportMoneyTV'");
        target.mSaleSupportMoneyTV = finder.castView(view, R.id.mSaleSupportMoneyTV, "field 'mSaleSupportMoneyTV'");
        view = (View) finder.findRequiredView(source, R.id.mRedEnvelopeTV, "field 'mRedEnvelopeTV'");
        target.mRedEnvelopeTV = finder.castView(view, R.id.mRedEnvelopeTV, "field 'mRedEnvelopeTV'");
        view = (View) finder.findRequiredView(source, R.id.mSaleRealSupportMoneyTV, "field 'mSaleRealSupportMoneyTV'");
        target.mSaleRealSupportMoneyTV = finder.castView(view, R.id.mSaleRealSupportMoneyTV, "field 'mSaleRealSupportMoneyTV'");

    }

    @Override
    public void unbind(T target) {

        // Clearing the fields means the target no longer holds view references after unbind.
        target.mSaleSupportMoneyTV = null;
        target.mRedEnvelopeTV = null;
        target.mSaleRealSupportMoneyTV = null;
    }
}
