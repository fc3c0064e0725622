/*
 * Does ButterKnife's field binding for HomeRecyclerLoveBroadCastVH. bind finds each of the seven
 * required views by id and stores it on the holder. unbind sets them all back to null. The
 * holder's constructor attaches a listener to tvHelp, so that field must already be bound by the
 * time the constructor reaches that line.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

/**
 * 外部类注解实现类
 */
public class HomeRecyclerLoveBroadCastCardProvider$HomeRecyclerLoveBroadCastVH$$ViewBinder<T extends HomeRecyclerLoveBroadCastCardProvider.HomeRecyclerLoveBroadCastVH>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, and a missing id stops binding with the quoted field name.
        view = finder.findRequiredView(source, R.id.ci_icon, "field 'ciIcon'");
        target.ciIcon = finder.castView(view, R.id.ci_icon, "field 'ciIcon'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.tv_help, "field 'tvHelp'");
        target.tvHelp = finder.castView(view, R.id.tv_help, "field 'tvHelp'");
        view = finder.findRequiredView(source, R.id.v_top_line, "field 'vTopLine'");
        // vTopLine is declared as a plain View, so the found view is stored without a cast.
        target.vTopLine = view;
        view = finder.findRequiredView(source, R.id.rl_project, "field 'rlProject'");
        target.rlProject = finder.castView(view, R.id.rl_project, "field 'rlProject'");
    }

    @Override
    public void unbind(T target) {
        // Every field that bind set is cleared here, including the view that was stored without a
        // cast.
        target.ciIcon = null;
        target.tvName = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvHelp = null;
        target.vTopLine = null;
        target.rlProject = null;
    }
}
