/*
 * Binds the title and description views of CommonTTProvider's holder. bind looks up tv_title and
 * tv_des as required views and casts them to TextView, failing if either is missing or has another
 * type. unbind nulls both fields.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CommonTTProvider$ViewHolder$$ViewBinder<T extends CommonTTProvider.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvDes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'"), R.id.tv_des, "field 'tvDes'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvDes = null;
    }
}
