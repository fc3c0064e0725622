/*
 * Connects a ProjectIncomeInfoVH to the nine views of the income item: the icon, four text labels,
 * the on/off switch, and a text view plus MarkSeekBar pair for each of income and total money. The
 * constructor looks up each view by id under source and checks its type, and fails when one is
 * missing or of another class. unbind clears every field and the stored holder.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.seekbar.MarkSeekBar;

public class ProjectIncomeInfoProvider$ProjectIncomeInfoVH_ViewBinding<T extends ProjectIncomeInfoProvider.ProjectIncomeInfoVH> implements Unbinder {
  protected T target;

  public ProjectIncomeInfoProvider$ProjectIncomeInfoVH_ViewBinding(T target, View source) {
    this.target = target;

    target.ivProjectEditIcon = Utils.findRequiredViewAsType(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'", ImageView.class);
    target.tvProjectEditLabel = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'", TextView.class);
    target.tvProjectEditHelp = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_help, "field 'tvProjectEditHelp'", TextView.class);
    target.tvProjectEditAsy = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'", TextView.class);
    target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", SwitchCompat.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tvIncome, "field 'tvIncome'", TextView.class);
    target.msbIncome = Utils.findRequiredViewAsType(source, R.id.msbIncome, "field 'msbIncome'", MarkSeekBar.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'tvTotalMoney'", TextView.class);
    target.msbTotalMoney = Utils.findRequiredViewAsType(source, R.id.msbTotalMoney, "field 'msbTotalMoney'", MarkSeekBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Without this check, a second call would go on with a null target. Here it stops with a clear
    // exception instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProjectEditIcon = null;
    target.tvProjectEditLabel = null;
    target.tvProjectEditHelp = null;
    target.tvProjectEditAsy = null;
    target.toggle = null;
    target.tvIncome = null;
    target.msbIncome = null;
    target.tvTotalMoney = null;
    target.msbTotalMoney = null;

    // Dropping the reference marks this binding as unbound and releases the holder.
    this.target = null;
  }
}
