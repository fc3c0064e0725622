/*
 * Fills the six view fields of an insurance row holder from the row layout by id and clears them
 * on unbind. VHInsurance calls ButterKnife.bind in its constructor before it uses mSwCheck, so
 * these fields must be set by then.
 */
package com.melsarix.social.ui.adapter.project.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.groupview.SwitchView;

public class ProjectSupportLoveAdapter$VHInsurance$$ViewBinder<T extends ProjectSupportLoveAdapter.VHInsurance> implements ButterKnife.ViewBinder<T> {
    /**
     * Every view is required. castView checks that each view matches its field type, so sw_check
     * must be a SwitchView and iv_icon an ImageView; a mismatch or a missing id stops the bind
     * with the field name in the message.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
        target.mIvIcon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
        target.mTvMoney = (TextView) finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
        view = finder.findRequiredView(source, R.id.sw_check, "field 'mSwCheck'");
        target.mSwCheck = (SwitchView) finder.castView(view, R.id.sw_check, "field 'mSwCheck'");
        view = finder.findRequiredView(source, R.id.unit, "field 'mUnit'");
        target.mUnit = (TextView) finder.castView(view, R.id.unit, "field 'mUnit'");
    }

    /**
     * Drops every view reference, so the holder no longer keeps the row's views and all six fields
     * are null afterwards.
     */
    @Override public void unbind(T target) {
        target.mIvIcon = null;
        target.mTvTitle = null;
        target.mTvContent = null;
        target.mTvMoney = null;
        target.mSwCheck = null;
        target.mUnit = null;
    }
}
