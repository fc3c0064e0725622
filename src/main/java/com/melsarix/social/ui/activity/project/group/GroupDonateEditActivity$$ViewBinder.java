/*
 * Connects the ten view fields of GroupDonateEditActivity to views in the inflated layout and
 * releases them again. ButterKnife calls bind with a Finder and the source to search. Each field
 * goes through the same two steps: findRequiredView looks up the id and fails, naming the quoted
 * field, if the view is absent, then castView converts the view to the field's declared type.
 * unbind clears exactly the fields that bind set, so any field added to or removed from the
 * activity must be changed in both methods.
 */
package com.melsarix.social.ui.activity.project.group;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.project.group.widget.ProjectInfoView;

public class GroupDonateEditActivity$$ViewBinder<T extends GroupDonateEditActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each description string is used only in the failure message, so a missing R.id.toolBar
        // is reported against field 'barTool'.
        view = finder.findRequiredView(source, R.id.toolBar, "field 'barTool'");
        target.barTool = finder.castView(view, R.id.toolBar, "field 'barTool'");
        view = finder.findRequiredView(source, R.id.info, "field 'viewProjectInfo'");
        target.viewProjectInfo = finder.castView(view, R.id.info, "field 'viewProjectInfo'");
        view = finder.findRequiredView(source, R.id.name, "field 'edtName'");
        target.edtName = finder.castView(view, R.id.name, "field 'edtName'");
        view = finder.findRequiredView(source, R.id.explain, "field 'edtExplain'");
        target.edtExplain = finder.castView(view, R.id.explain, "field 'edtExplain'");
        view = finder.findRequiredView(source, R.id.count, "field 'txtCount'");
        target.txtCount = finder.castView(view, R.id.count, "field 'txtCount'");
        view = finder.findRequiredView(source, R.id.unlimit, "field 'txtUnlimit'");
        target.txtUnlimit = finder.castView(view, R.id.unlimit, "field 'txtUnlimit'");
        view = finder.findRequiredView(source, R.id.container, "field 'viewMoneyContainer'");
        // No cast is needed because viewMoneyContainer is declared as a plain View.
        target.viewMoneyContainer = view;
        view = finder.findRequiredView(source, R.id.money, "field 'edtMoney'");
        target.edtMoney = finder.castView(view, R.id.money, "field 'edtMoney'");
        view = finder.findRequiredView(source, R.id.unit, "field 'txtUnit'");
        target.txtUnit = finder.castView(view, R.id.unit, "field 'txtUnit'");
        view = finder.findRequiredView(source, R.id.next, "field 'btnNext'");
        target.btnNext = finder.castView(view, R.id.next, "field 'btnNext'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every reference lets the views be collected once the layout is gone.
        target.barTool = null;
        target.viewProjectInfo = null;
        target.edtName = null;
        target.edtExplain = null;
        target.txtCount = null;
        target.txtUnlimit = null;
        target.viewMoneyContainer = null;
        target.edtMoney = null;
        target.txtUnit = null;
        target.btnNext = null;
    }
}
