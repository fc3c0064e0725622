/*
 * Wires the fields of OrderListAdapter.VHItem to views found under the given source; it is used
 * when the VHItem constructor calls ButterKnife.bind with the row view. Each field is looked up by
 * its R.id with findRequiredView and then cast to the field's type with castView. The quoted field
 * description names the field in any error those calls raise. unbind sets every field back to
 * null.
 */
package com.melsarix.social.trade.order.list.common.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.melsarix.social.R;

public class OrderListAdapter$VHItem$$ViewBinder<T extends OrderListAdapter.VHItem> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Field names don't follow the ids: projectIcon comes from iv_bank_logo, itemTitle from
        // tv_supervise_time, currStatus from tv_document_name and tvChat from btn_contact.
        view = (View) finder.findRequiredView(source, R.id.iv_bank_logo, "field 'projectIcon'");
        target.projectIcon = (ImageView) finder.castView(view, R.id.iv_bank_logo, "field 'projectIcon'");
        view = (View) finder.findRequiredView(source, R.id.tv_supervise_time, "field 'itemTitle'");
        target.itemTitle = (TextView) finder.castView(view, R.id.tv_supervise_time, "field 'itemTitle'");
        view = (View) finder.findRequiredView(source, R.id.update_time, "field 'updateTime'");
        target.updateTime = (TextView) finder.castView(view, R.id.update_time, "field 'updateTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_document_name, "field 'currStatus'");
        target.currStatus = (TextView) finder.castView(view, R.id.tv_document_name, "field 'currStatus'");
        view = (View) finder.findRequiredView(source, R.id.rl_project_detail, "field 'rlProjectDetail'");
        // rlProjectDetail is declared as a plain View, so it is assigned without a cast.
        target.rlProjectDetail = view;
        view = (View) finder.findRequiredView(source, R.id.cv_avatar, "field 'cvAvatar'");
        target.cvAvatar = (CircleImageView) finder.castView(view, R.id.cv_avatar, "field 'cvAvatar'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
        target.tvState = (TextView) finder.castView(view, R.id.tv_state, "field 'tvState'");
        view = (View) finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
        target.tvAmount = (TextView) finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
        view = (View) finder.findRequiredView(source, R.id.rv_actions, "field 'rvActions'");
        target.rvActions = (RecyclerView) finder.castView(view, R.id.rv_actions, "field 'rvActions'");
        view = (View) finder.findRequiredView(source, R.id.btn_contact, "field 'tvChat'");
        target.tvChat = (TextView) finder.castView(view, R.id.btn_contact, "field 'tvChat'");
    }

    @Override
    public void unbind(T target) {
        // Drops every view reference set in bind, in the same field order.
        target.projectIcon = null;
        target.itemTitle = null;
        target.updateTime = null;
        target.currStatus = null;
        target.rlProjectDetail = null;
        target.cvAvatar = null;
        target.tvName = null;
        target.tvState = null;
        target.tvAmount = null;
        target.rvActions = null;
        target.tvChat = null;
    }
}
