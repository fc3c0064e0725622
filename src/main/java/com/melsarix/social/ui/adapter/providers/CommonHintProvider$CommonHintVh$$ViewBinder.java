/*
 * Connects CommonHintVh to its layout. bind finds tv_des in the source, throwing if it is absent,
 * and stores it in tvDes as a TextView; unbind sets tvDes to null.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

/**
 * 绑定通用提示卡片的视图
 */
public class CommonHintProvider$CommonHintVh$$ViewBinder<T extends CommonHintProvider.CommonHintVh> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
        target.tvDes = finder.<TextView>castView(view, R.id.tv_des, "field 'tvDes'");
    }

    @Override
    public void unbind(T target) {
        target.tvDes = null;
    }
}
