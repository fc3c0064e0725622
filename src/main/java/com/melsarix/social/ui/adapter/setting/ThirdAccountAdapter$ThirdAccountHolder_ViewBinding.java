/*
 * Attaches a ThirdAccountHolder to its row view. The constructor finds the avatar image, nickname
 * text and unbind view by id and stores them on the holder. Debounced clicks on the unbind view
 * are routed to the holder's unbindAccount method. unbind clears all of this.
 */
package com.melsarix.social.ui.adapter.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ThirdAccountAdapter$ThirdAccountHolder_ViewBinding<T extends ThirdAccountAdapter.ThirdAccountHolder> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.unbindAccount so that unbind can still detach the click listener after
   * the holder's field has been nulled.
   */
  private View unbindAccountView;

  public ThirdAccountAdapter$ThirdAccountHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mUserAvatarIV = Utils.findRequiredViewAsType(source, R.id.mUserAvatarIV, "field 'mUserAvatarIV'", ImageView.class);
    target.mNickNameTV = Utils.findRequiredViewAsType(source, R.id.mNickNameTV, "field 'mNickNameTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.unbindAccount, "field 'unbindAccount' and method 'unbindAccount'");
    target.unbindAccount = view;
    unbindAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v
      ) {
        target.unbindAccount();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUserAvatarIV = null;
    target.mNickNameTV = null;
    target.unbindAccount = null;

    // Removing the listener drops the anonymous listener's reference to the holder.
    unbindAccountView.setOnClickListener(null);
    unbindAccountView = null;

    this.target = null;
  }
}
