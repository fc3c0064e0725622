/*
 * Fills and clears the five Bind fields of CommonFourColVh. bind looks up tv_title, tv_des,
 * iv_icon, iv_arrow and ll_item in the source view in that order, casting each view to its field's
 * type. unbind sets all five to null.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.qsc.SpanTextView;

/**
 * 绑定通用带左右图卡片的视图
 */
public class CommonFourColProvider$CommonFourColVh$$ViewBinder<T extends CommonFourColProvider.CommonFourColVh> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws when an id is missing, and castView throws when the view has a
        // different type. The layout must therefore supply all five ids with matching classes, and
        // a failure on one stops the later fields from being assigned.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.<SpanTextView>castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
        target.tvDes = finder.<SpanTextView>castView(view, R.id.tv_des, "field 'tvDes'");
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivLeft'");
        target.ivLeft = finder.<ImageView>castView(view, R.id.iv_icon, "field 'ivLeft'");
        view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivRight'");
        target.ivRight = finder.<ImageView>castView(view, R.id.iv_arrow, "field 'ivRight'");
        view = finder.findRequiredView(source, R.id.ll_item, "field 'itemVh'");
        target.itemVh = finder.<LinearLayout>castView(view, R.id.ll_item, "field 'itemVh'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvDes = null;
        target.ivLeft = null;
        target.ivRight = null;
        target.itemVh = null;
    }
}
