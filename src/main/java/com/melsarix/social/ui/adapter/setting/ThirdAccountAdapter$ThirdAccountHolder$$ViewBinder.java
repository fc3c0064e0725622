/*
 * Connects a ThirdAccountHolder to its layout: bind finds the avatar, nickname and unbind views by
 * id, stores them on the holder and attaches a click listener that calls the holder's
 * unbindAccount method; unbind clears the three fields.
 */
package com.melsarix.social.ui.adapter.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class ThirdAccountAdapter$ThirdAccountHolder$$ViewBinder<T extends ThirdAccountAdapter.ThirdAccountHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.mUserAvatarIV, "field 'mUserAvatarIV'");
        target.mUserAvatarIV = finder.castView(view, R.id.mUserAvatarIV, "field 'mUserAvatarIV'");
        view = finder.findRequiredView(source, R.id.mNickNameTV, "field 'mNickNameTV'");
        target.mNickNameTV = finder.castView(view, R.id.mNickNameTV, "field 'mNickNameTV'");
        // The description names both the field and the method, since this one view feeds the field
        // and the click handler.
        view = finder.findRequiredView(source, R.id.unbindAccount, "field 'unbindAccount' and method 'unbindAccount'");
        target.unbindAccount = view;
        // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so a
        // double tap triggers unbindAccount once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.unbindAccount();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener stays attached to the view.
        target.mUserAvatarIV = null;
        target.mNickNameTV = null;
        target.unbindAccount = null;
    }

}
