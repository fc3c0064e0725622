/*
 * Generated view binder for the broadcast holder. bind looks up each annotated view by id in the
 * inflated layout and assigns it to the matching field. unbind nulls every field so the holder
 * stops referencing the views.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class HomeBroadcastProvider$HomeBroadcastVh$$ViewBinder<T extends HomeBroadcastProvider.HomeBroadcastVh> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails with the quoted field name if the layout lacks that id.
    // castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_help, "field 'tvHelp'");
    target.tvHelp = finder.castView(view, R.id.tv_help, "field 'tvHelp'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.tv_help_num, "field 'tvHelpNum'");
    target.tvHelpNum = finder.castView(view, R.id.tv_help_num, "field 'tvHelpNum'");
    view = finder.findRequiredView(source, R.id.ci_icon, "field 'ciIcon'");
    target.ciIcon = finder.castView(view, R.id.ci_icon, "field 'ciIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_title_card, "field 'tvTitleCard'");
    target.tvTitleCard = finder.castView(view, R.id.tv_title_card, "field 'tvTitleCard'");
    view = finder.findRequiredView(source, R.id.tv_content_card, "field 'tvContentCard'");
    target.tvContentCard = finder.castView(view, R.id.tv_content_card, "field 'tvContentCard'");
    view = finder.findRequiredView(source, R.id.tv_help_card, "field 'tvHelpCard'");
    target.tvHelpCard = finder.castView(view, R.id.tv_help_card, "field 'tvHelpCard'");
    // vTopLine is declared as a plain View, so the found view is assigned directly without
    // castView.
    view = finder.findRequiredView(source, R.id.v_top_line, "field 'vTopLine'");
    target.vTopLine = view;
    view = finder.findRequiredView(source, R.id.rl_project, "field 'rlProject'");
    target.rlProject = finder.castView(view, R.id.rl_project, "field 'rlProject'");
  }

  @Override
  public void unbind(T target) {
    target.icon = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvHelp = null;
    target.tvCity = null;
    target.tvHelpNum = null;
    target.ciIcon = null;
    target.tvName = null;
    target.tvTitleCard = null;
    target.tvContentCard = null;
    target.tvHelpCard = null;
    target.vTopLine = null;
    target.rlProject = null;
  }
}
