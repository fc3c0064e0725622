/*
 * Copies the toolbar, tab layout and view pager of the list activity's layout into barTool, tabs
 * and pager, casting each to its widget type, and nulls all three on unbind. findRequiredView
 * fails on a missing id and names the field from the quoted string, so the layout must contain all
 * three ids.
 */
package com.melsarix.social.ui.activity.project.group.list;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class GroupDonateListActivity$$ViewBinder<T extends GroupDonateListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.bar_tool, "field 'barTool'");
        target.barTool = (Toolbar) finder.castView(view, R.id.bar_tool, "field 'barTool'");
        view = (View) finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = (TabLayout) finder.castView(view, R.id.tabs, "field 'tabs'");
        view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'pager'");
        target.pager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'pager'");
    }

    @Override
    public void unbind(T target) {
        target.barTool = null;
        target.tabs = null;
        target.pager = null;
    }
}
