/*
 * Binds the group title text view of a title row to its holder; unbind sets that field and the
 * stored holder to null.
 */
package com.melsarix.social.ui.adapter.tag;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class GuideTagAdapter$TitleViewHolder_ViewBinding<T extends GuideTagAdapter.TitleViewHolder> implements Unbinder {
  protected T target;

  public GuideTagAdapter$TitleViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvLabelTitle = Utils.findRequiredViewAsType(source, R.id.tv_label_title, "field 'tvLabelTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLabelTitle = null;

    this.target = null;
  }
}
