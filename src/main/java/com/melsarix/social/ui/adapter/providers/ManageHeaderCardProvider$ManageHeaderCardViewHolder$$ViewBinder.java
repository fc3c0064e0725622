/*
 * Fills the header holder's view fields from its inflated layout and clears them again. bind runs
 * from ButterKnife.bind in the holder's constructor. For each id it looks the view up under
 * source, casts it to the field's type and assigns it; the quoted field names only label error
 * messages. unbind nulls every field, so any use of the holder's views after it throws a
 * NullPointerException.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ManageHeaderCardProvider$ManageHeaderCardViewHolder$$ViewBinder<T extends ManageHeaderCardProvider.ManageHeaderCardViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup and holds only the view just found.
    View view;
    // findRequiredView fails at once when the layout lacks the id. Renaming an id in
    // layout_manage_header without updating the matching @Bind therefore breaks the row instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.yesterday_hint, "field 'yesterdayHint'");
    // castView fails if the view found is not the field's type, for example an ImageView under
    // yesterday_hint for this TextView field.
    target.yesterdayHint = finder.castView(view, R.id.yesterday_hint, "field 'yesterdayHint'");
    view = finder.findRequiredView(source, R.id.tv_raisefund_plan, "field 'tvRaisefundPlan'");
    target.tvRaisefundPlan = finder.castView(view, R.id.tv_raisefund_plan, "field 'tvRaisefundPlan'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_notes, "field 'tvNotes'");
    target.tvNotes = finder.castView(view, R.id.tv_notes, "field 'tvNotes'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view = finder.findRequiredView(source, R.id.ll_header_info, "field 'llHeaderInfo'");
    target.llHeaderInfo = finder.castView(view, R.id.ll_header_info, "field 'llHeaderInfo'");
    view = finder.findRequiredView(source, R.id.ll_header, "field 'llHeader'");
    target.llHeader = finder.castView(view, R.id.ll_header, "field 'llHeader'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'");
    target.tvTotalAmount = finder.castView(view, R.id.tv_total_amount, "field 'tvTotalAmount'");
    view = finder.findRequiredView(source, R.id.tv_current_amount, "field 'tvCurrentAmount'");
    target.tvCurrentAmount = finder.castView(view, R.id.tv_current_amount, "field 'tvCurrentAmount'");
    view = finder.findRequiredView(source, R.id.tv_backed_count, "field 'tvBackedCount'");
    target.tvBackedCount = finder.castView(view, R.id.tv_backed_count, "field 'tvBackedCount'");
    view = finder.findRequiredView(source, R.id.ll_backed_count, "field 'llBackedCount'");
    target.llBackedCount = finder.castView(view, R.id.ll_backed_count, "field 'llBackedCount'");
    view = finder.findRequiredView(source, R.id.iv_pointer, "field 'ivPointer'");
    target.ivPointer = finder.castView(view, R.id.iv_pointer, "field 'ivPointer'");
  }

  /**
   * Clears the same thirteen fields that bind assigns. A field added to one method must also be
   * added to the other.
   */
  @Override public void unbind(T target) {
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
  }
}
