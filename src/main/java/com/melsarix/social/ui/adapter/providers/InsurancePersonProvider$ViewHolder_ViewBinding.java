/*
 * Wires the view fields of an InsurancePersonProvider.ViewHolder to views inside an inflated row,
 * and later releases them. The constructor looks up thirteen views by resource ID in the source
 * view and stores each one on the target. unbind nulls the same thirteen fields and then drops the
 * target, so it has to run after the constructor and can only run once.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class InsurancePersonProvider$ViewHolder_ViewBinding<T extends InsurancePersonProvider.ViewHolder> implements Unbinder {
  protected T target;

  public InsurancePersonProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source for the ID and casts the view to the given class. A missing
    // view, or one of another type, fails here with an exception that uses the quoted field
    // description, so the layout must contain every ID below.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTimeInterval = Utils.findRequiredViewAsType(source, R.id.tv_time_interval, "field 'tvTimeInterval'", TextView.class);
    target.tvPersonRelation = Utils.findRequiredViewAsType(source, R.id.tv_person_relation, "field 'tvPersonRelation'", TextView.class);
    target.llPersonRelation = Utils.findRequiredViewAsType(source, R.id.ll_person_relation, "field 'llPersonRelation'", LinearLayout.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    target.llSecurity = Utils.findRequiredViewAsType(source, R.id.ll_security, "field 'llSecurity'", LinearLayout.class);
    target.tvSecurity = Utils.findRequiredViewAsType(source, R.id.tv_security, "field 'tvSecurity'", TextView.class);
    target.llProfession = Utils.findRequiredViewAsType(source, R.id.ll_profession, "field 'llProfession'", LinearLayout.class);
    // The llEmail field is filled from the ll_email_lable ID, which matches the @BindView on the
    // holder.
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email_lable, "field 'llEmail'", LinearLayout.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvTimeInterval = null;
    target.tvPersonRelation = null;
    target.llPersonRelation = null;
    target.tvProfession = null;
    target.llSecurity = null;
    target.tvSecurity = null;
    target.llProfession = null;
    target.llEmail = null;
    target.tvPhoneNumber = null;
    target.tvId = null;
    target.tvPrice = null;
    target.tvEmail = null;

    // Dropping the target releases the holder and makes any later unbind hit the check above.
    this.target = null;
  }
}
