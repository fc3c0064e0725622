/*
 * Wires the views of the patient-info list item into a ProjectSickPersonInfoVH and later releases
 * them. The constructor looks up each of the fourteen views in the given source view by its
 * resource id and stores it in the matching holder field. unbind sets those same fields back to
 * null and drops the holder reference. The holder's fields hold views only between construction of
 * this binding and unbind, and unbind may be called once.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectSickPersonInfoProvider$ProjectSickPersonInfoVH_ViewBinding<T extends ProjectSickPersonInfoProvider.ProjectSickPersonInfoVH> implements Unbinder {
    /**
     * Holds the holder until unbind and is null afterwards, which is how unbind detects a second
     * call.
     */
    protected T target;

    public ProjectSickPersonInfoProvider$ProjectSickPersonInfoVH_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup finds the view by id inside source and casts it to the given class. If the
        // id is missing or the view has another type, Utils throws and uses the description string
        // to name the field, so a layout lacking any of these ids fails here at construction.
        target.ivProjectEditIcon = Utils.findRequiredViewAsType(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'", ImageView.class);
        target.tvProjectEditLabel = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'", TextView.class);
        target.tvProjectEditHelp = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_help, "field 'tvProjectEditHelp'", TextView.class);
        target.tvProjectEditAsy = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'", TextView.class);
        target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", SwitchCompat.class);
        target.etSickName = Utils.findRequiredViewAsType(source, R.id.et_sick_name, "field 'etSickName'", EditText.class);
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
        target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
        target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
        target.rgContainer = Utils.findRequiredViewAsType(source, R.id.rg_container, "field 'rgContainer'", RadioGroup.class);
        target.tvSickCodeLabel = Utils.findRequiredViewAsType(source, R.id.tv_sick_code_label, "field 'tvSickCodeLabel'", TextView.class);
        target.etSickCode = Utils.findRequiredViewAsType(source, R.id.et_sick_code, "field 'etSickCode'", EditText.class);
        target.camera = Utils.findRequiredViewAsType(source, R.id.iv_project_verify_camera, "field 'camera'", ImageView.class);
        target.cameraTips = Utils.findRequiredViewAsType(source, R.id.iv_project_verify_camera_tips, "field 'cameraTips'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Only the view references are dropped, and the holder object itself is left in place.
        target.ivProjectEditIcon = null;
        target.tvProjectEditLabel = null;
        target.tvProjectEditHelp = null;
        target.tvProjectEditAsy = null;
        target.toggle = null;
        target.etSickName = null;
        target.textView2 = null;
        target.radio1 = null;
        target.radio2 = null;
        target.rgContainer = null;
        target.tvSickCodeLabel = null;
        target.etSickCode = null;
        target.camera = null;
        target.cameraTips = null;

        // Clearing the reference makes any later unbind throw and stops this binding from keeping
        // the holder reachable.
        this.target = null;
    }
}
