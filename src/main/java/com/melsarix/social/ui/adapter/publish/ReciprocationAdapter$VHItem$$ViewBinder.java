/*
 * Finds the reward row's picture, amount text, content text and divider by resource id in the
 * source view and stores them in the matching VHItem fields; unbind nulls all four again. Every
 * lookup is required, so the item layout must hold each of these ids or binding fails.
 */
package com.melsarix.social.ui.adapter.publish;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ReciprocationAdapter$VHItem$$ViewBinder<T extends ReciprocationAdapter.VHItem> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_return_pic, "field 'ivReturnPic'");
        target.ivReturnPic = (ImageView) finder.castView(view, R.id.iv_return_pic, "field 'ivReturnPic'");
        view = finder.findRequiredView(source, R.id.tv_support_money, "field 'tvSupportMoney'");
        target.tvSupportMoney = (TextView) finder.castView(view, R.id.tv_support_money, "field 'tvSupportMoney'");
        view = finder.findRequiredView(source, R.id.tv_return_content, "field 'tvReturnContent'");
        target.tvReturnContent = (TextView) finder.castView(view, R.id.tv_return_content, "field 'tvReturnContent'");
        view = finder.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
        // The divider field is declared as a plain View, so the found view is stored without a
        // cast.
        target.viewDivider = view;
    }

    @Override public void unbind(T target) {
        target.ivReturnPic = null;
        target.tvSupportMoney = null;
        target.tvReturnContent = null;
        target.viewDivider = null;
    }
}
