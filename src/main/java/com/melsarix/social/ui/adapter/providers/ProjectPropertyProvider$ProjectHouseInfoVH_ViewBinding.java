/*
 * Butter Knife view binding for the house and car property holder. The constructor finds all
 * sixteen annotated views in the inflated item and assigns them to the holder's fields: the label
 * views, the toggle, two radio groups with their four count and three status buttons, the price
 * text and the MarkSeekBar. unbind nulls them all along with the stored target. The holder's
 * constructor wires listeners on toggle, seekBar and rgBtn, so these fields must be set before
 * that code runs.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.seekbar.MarkSeekBar;

public class ProjectPropertyProvider$ProjectHouseInfoVH_ViewBinding<T extends ProjectPropertyProvider.ProjectHouseInfoVH> implements Unbinder {
  protected T target;

  public ProjectPropertyProvider$ProjectHouseInfoVH_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the layout or the
    // view is not of the given class, so the item layout must carry all sixteen ids with matching
    // view types.
    target.ivProjectEditIcon = Utils.findRequiredViewAsType(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'", ImageView.class);
    target.tvProjectEditLabel = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'", TextView.class);
    target.tvProjectEditHelp = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_help, "field 'tvProjectEditHelp'", TextView.class);
    target.tvProjectEditAsy = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'", TextView.class);
    target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", SwitchCompat.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", RadioButton.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", RadioButton.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", RadioButton.class);
    target.btn4 = Utils.findRequiredViewAsType(source, R.id.btn4, "field 'btn4'", RadioButton.class);
    target.btnStatus1 = Utils.findRequiredViewAsType(source, R.id.btn_status1, "field 'btnStatus1'", RadioButton.class);
    target.btnStatus2 = Utils.findRequiredViewAsType(source, R.id.btn_status2, "field 'btnStatus2'", RadioButton.class);
    target.btnStatus3 = Utils.findRequiredViewAsType(source, R.id.btn_status3, "field 'btnStatus3'", RadioButton.class);
    target.tvProjectPrice = Utils.findRequiredViewAsType(source, R.id.tv_project_price, "field 'tvProjectPrice'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", MarkSeekBar.class);
    target.rgBtn = Utils.findRequiredViewAsType(source, R.id.rg_btn, "field 'rgBtn'", RadioGroup.class);
    target.rgBtnStatus = Utils.findRequiredViewAsType(source, R.id.rg_btn_status, "field 'rgBtnStatus'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind is one-shot: the first call clears target, so a second call throws. Nulling the
    // fields drops the holder's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProjectEditIcon = null;
    target.tvProjectEditLabel = null;
    target.tvProjectEditHelp = null;
    target.tvProjectEditAsy = null;
    target.toggle = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.btnStatus1 = null;
    target.btnStatus2 = null;
    target.btnStatus3 = null;
    target.tvProjectPrice = null;
    target.seekBar = null;
    target.rgBtn = null;
    target.rgBtnStatus = null;

    this.target = null;
  }
}
