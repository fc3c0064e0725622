/*
 * Binds CommonCoverVH's single field. bind finds iv_photo in the source, throwing if it is absent,
 * casts it to ImageView and stores it in ivPhoto; unbind sets ivPhoto back to null.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

/**
 * 绑定图片卡片的视图
 */
public class CommonCoverProvider$CommonCoverVH$$ViewBinder<T extends CommonCoverProvider.CommonCoverVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
        target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    }

    @Override
    public void unbind(T target) {
        target.ivPhoto = null;
    }
}
