/*
 * Looks up the view with id rv in the holder's layout, requires it to exist and be a RecyclerView,
 * stores it in MenuRvVH.rv, and clears that reference on unbind.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class HomeMenuRvProvider$MenuRvVH$$ViewBinder<T extends HomeMenuRvProvider.MenuRvVH>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.rv = ((RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'"));
    }

    @Override
    public void unbind(T target) {
        target.rv = null;
    }
}
