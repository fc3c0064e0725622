/*
 * Binds the third agreement screen's views. bind looks up the toolbar and four share icons by id,
 * casts each to its field type and stores it on the activity. It fails with the quoted field name
 * if a required id is missing from the layout. No click listeners are attached here, and unbind
 * sets all five fields back to null.
 */
package com.melsarix.social.ui.activity.project.support;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class SupportSignProtocolThreeActivity$$ViewBinder<T extends SupportSignProtocolThreeActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.ivShareWechat = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_share_wechat, "field 'ivShareWechat'"), R.id.iv_share_wechat, "field 'ivShareWechat'");
        target.ivShareWechatMoment = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_share_wechat_moment, "field 'ivShareWechatMoment'"), R.id.iv_share_wechat_moment, "field 'ivShareWechatMoment'");
        target.ivShareQqZone = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_share_qq_zone, "field 'ivShareQqZone'"), R.id.iv_share_qq_zone, "field 'ivShareQqZone'");
        target.ivShareWeibo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_share_weibo, "field 'ivShareWeibo'"), R.id.iv_share_weibo, "field 'ivShareWeibo'");
    }

    public void unbind(T target) {
        target.toolbar = null;
        target.ivShareWechat = null;
        target.ivShareWechatMoment = null;
        target.ivShareQqZone = null;
        target.ivShareWeibo = null;
    }
}
