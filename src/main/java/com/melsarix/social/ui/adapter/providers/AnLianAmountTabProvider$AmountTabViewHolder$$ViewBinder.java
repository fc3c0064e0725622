/*
 * Binds the amount-tab holder's twelve fields to the views with the matching ids in its row. It
 * also wires the three check rows so that a tap calls the holder's matching handler. bind must run
 * on an inflated row before the holder touches any field. unbind clears the same twelve fields
 * again.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class AnLianAmountTabProvider$AmountTabViewHolder$$ViewBinder<T extends AnLianAmountTabProvider.AmountTabViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field if the row has no view with
        // this id, so a missing id shows up at bind time rather than as a later null field.
        view = (View) finder.findRequiredView(source, R.id.view_100, "field 'mView100'");
        // This field is declared as a plain View, so it is stored without the castView step the
        // TextView and LinearLayout fields go through.
        target.mView100 = view;
        view = (View) finder.findRequiredView(source, R.id.tv_100, "field 'mTv100'");
        target.mTv100 = (TextView) finder.castView(view, R.id.tv_100, "field 'mTv100'");
        view = (View) finder.findRequiredView(source, R.id.tv_text_100, "field 'mTvText100'");
        target.mTvText100 = (TextView) finder.castView(view, R.id.tv_text_100, "field 'mTvText100'");
        // The description names both the field and the click method, because a missing view here
        // breaks both the field and the handler.
        view = (View) finder.findRequiredView(source, R.id.ll_100_check, "field 'mLl100Check' and method 'on100Check'");
        target.mLl100Check = (LinearLayout) finder.castView(view, R.id.ll_100_check, "field 'mLl100Check'");
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so on100Check does not run twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.on100Check();
            }
        });
        // The 200 group repeats the 100 pattern with its own ids and on200Check, and the 300 group
        // below does the same with on300Check.
        view = (View) finder.findRequiredView(source, R.id.view_200, "field 'mView200'");
        target.mView200 = view;
        view = (View) finder.findRequiredView(source, R.id.tv_200, "field 'mTv200'");
        target.mTv200 = (TextView) finder.castView(view, R.id.tv_200, "field 'mTv200'");
        view = (View) finder.findRequiredView(source, R.id.tv_text_200, "field 'mTvText200'");
        target.mTvText200 = (TextView) finder.castView(view, R.id.tv_text_200, "field 'mTvText200'");
        view = (View) finder.findRequiredView(source, R.id.ll_200_check, "field 'mLl200Check' and method 'on200Check'");
        target.mLl200Check = (LinearLayout) finder.castView(view, R.id.ll_200_check, "field 'mLl200Check'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.on200Check();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.view_300, "field 'mView300'");
        target.mView300 = view;
        view = (View) finder.findRequiredView(source, R.id.tv_300, "field 'mTv300'");
        target.mTv300 = (TextView) finder.castView(view, R.id.tv_300, "field 'mTv300'");
        view = (View) finder.findRequiredView(source, R.id.tv_text_300, "field 'mTvText300'");
        target.mTvText300 = (TextView) finder.castView(view, R.id.tv_text_300, "field 'mTvText300'");
        view = (View) finder.findRequiredView(source, R.id.ll_300_check, "field 'mLl300Check' and method 'on300Check'");
        target.mLl300Check = (LinearLayout) finder.castView(view, R.id.ll_300_check, "field 'mLl300Check'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.on300Check();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the views be released with the holder. The click listeners set
        // in bind stay attached to the views.
        target.mView100 = null;
        target.mTv100 = null;
        target.mTvText100 = null;
        target.mLl100Check = null;
        target.mView200 = null;
        target.mTv200 = null;
        target.mTvText200 = null;
        target.mLl200Check = null;
        target.mView300 = null;
        target.mTv300 = null;
        target.mTvText300 = null;
        target.mLl300Check = null;
    }
}
