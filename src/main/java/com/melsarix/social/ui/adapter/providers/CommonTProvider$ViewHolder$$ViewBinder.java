/*
 * Binds the title holder's only view. bind finds the required tv_title view, casts it to TextView
 * and stores it in tvTitle. unbind sets tvTitle back to null.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CommonTProvider$ViewHolder$$ViewBinder<T extends CommonTProvider.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
    }
}
