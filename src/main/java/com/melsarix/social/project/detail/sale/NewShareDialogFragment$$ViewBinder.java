/*
 * Connects NewShareDialogFragment to its layout. bind looks up each view by id, assigns the title
 * and Other row fields, and gives each share target a click listener that calls the matching
 * handler method. unbind clears only the two view fields.
 */
package com.melsarix.social.project.detail.sale;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

/**
 * findRequiredView throws if an id is missing from the layout and names the field or method in its
 * message, so every listed id must exist in the inflated view. DebouncingOnClickListener drops
 * clicks that come in quick succession, so a double tap reaches a handler only once, and that
 * handler then dismisses the sheet.
 */
public class NewShareDialogFragment$$ViewBinder<T extends com.melsarix.social.project.detail.sale.NewShareDialogFragment> implements butterknife.ButterKnife.ViewBinder<T> { @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) { View view; view = finder.findRequiredView(source, R.id.shareTitle, "field 'tvShareTitle'"); target.tvShareTitle = finder.castView(view, R.id.shareTitle, "field 'tvShareTitle'"); view = finder.findRequiredView(source, R.id.ll_Other, "field 'llOther'"); target.llOther = finder.castView(view, R.id.ll_Other, "field 'llOther'"); view = finder.findRequiredView(source, R.id.wechatMomentView, "method 'onClickWechatMoment'"); view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick( android.view.View v ) { target.onClickWechatMoment(); } }); view = finder.findRequiredView(source, R.id.wechatView, "method 'onClickWechat'"); view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick( android.view.View v ) { target.onClickWechat(); } }); view = finder.findRequiredView(source, R.id.qqView, "method 'onClickQqView'"); view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick( android.view.View v ) { target.onClickQqView(); } }); view = finder.findRequiredView(source, R.id.qzoneView, "method 'onClickQzoneCode'"); view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick( android.view.View v ) { target.onClickQzoneCode(); } }); view = finder.findRequiredView(source, R.id.weiboView, "method 'onClickWeibo'"); view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick( android.view.View v ) { target.onClickWeibo(); } }); view = finder.findRequiredView(source, R.id.ie_view, "method 'onClickIE'"); view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick( android.view.View v ) { target.onClickIE(); } }); view = finder.findRequiredView(source, R.id.copy_view, "method 'onClickCopy'"); view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick( android.view.View v ) { target.onClickCopy(); } }); view = finder.findRequiredView(source, R.id.refresh_view, "method 'onClickRefresh'"); view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick( android.view.View v ) { target.onClickRefresh(); } }); }

   /**
    * Only the fields are nulled; the click listeners set in bind stay on the views.
    */
   @Override public void unbind(T target) { target.tvShareTitle = null; target.llOther = null; }
}
