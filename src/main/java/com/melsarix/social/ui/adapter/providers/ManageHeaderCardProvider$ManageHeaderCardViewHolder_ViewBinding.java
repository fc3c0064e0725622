/*
 * Connects a ManageHeaderCardViewHolder to the views of its inflated item layout and later
 * releases them. The constructor looks up each required child by id, checks its type and stores it
 * in the holder's matching field. unbind clears those fields and then its own reference, so it may
 * run only once per binding.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ManageHeaderCardProvider$ManageHeaderCardViewHolder_ViewBinding<T extends ManageHeaderCardProvider.ManageHeaderCardViewHolder> implements Unbinder {
  protected T target;

  public ManageHeaderCardProvider$ManageHeaderCardViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.yesterdayHint = Utils.findRequiredViewAsType(source, R.id.yesterday_hint, "field 'yesterdayHint'", TextView.class);
    target.tvRaisefundPlan = Utils.findRequiredViewAsType(source, R.id.tv_raisefund_plan, "field 'tvRaisefundPlan'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tvNotes'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.llHeaderInfo = Utils.findRequiredViewAsType(source, R.id.ll_header_info, "field 'llHeaderInfo'", LinearLayout.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvCurrentAmount = Utils.findRequiredViewAsType(source, R.id.tv_current_amount, "field 'tvCurrentAmount'", TextView.class);
    target.tvBackedCount = Utils.findRequiredViewAsType(source, R.id.tv_backed_count, "field 'tvBackedCount'", TextView.class);
    target.llBackedCount = Utils.findRequiredViewAsType(source, R.id.ll_backed_count, "field 'llBackedCount'", LinearLayout.class);
    target.ivPointer = Utils.findRequiredViewAsType(source, R.id.iv_pointer, "field 'ivPointer'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yesterdayHint = null;
    target.tvRaisefundPlan = null;
    target.tvTitle = null;
    target.tvNotes = null;
    target.tvCommit = null;
    target.llHeaderInfo = null;
    target.llHeader = null;
    target.textView2 = null;
    target.tvTotalAmount = null;
    target.tvCurrentAmount = null;
    target.tvBackedCount = null;
    target.llBackedCount = null;
    target.ivPointer = null;

    // Clearing target last both drops the reference to the holder and arms the guard above for any
    // later call.
    this.target = null;
  }
}
