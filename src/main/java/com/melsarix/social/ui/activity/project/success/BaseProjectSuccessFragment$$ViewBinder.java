/*
 * Connects the fourteen annotated view fields of BaseProjectSuccessFragment to views in its
 * inflated layout, and clears them again. ButterKnife.bind in the fragment's onCreateView leads to
 * bind, which looks up each id in source and casts the view to the field's declared type. unbind
 * sets every one of those fields back to null. Keep the two lists in step so no field is left
 * pointing at a view from an old layout.
 */
package com.melsarix.social.ui.activity.project.success;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class BaseProjectSuccessFragment$$ViewBinder<T extends BaseProjectSuccessFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is missing from source, and castView throws when the
        // found view is not of the field's type. The quoted field name is what those error
        // messages report. A layout change that drops or retypes one of these ids therefore fails
        // at bind time instead of leaving a null field.
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_step, "field 'barTool'");
        target.barTool = finder.castView(view, R.id.toolbar_step, "field 'barTool'");
        view = finder.findRequiredView(source, R.id.iv_toolbar_step, "field 'imgToolBar'");
        target.imgToolBar = finder.castView(view, R.id.iv_toolbar_step, "field 'imgToolBar'");
        view = finder.findRequiredView(source, R.id.title, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.title, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'titleIcon'");
        target.titleIcon = finder.castView(view, R.id.iv_icon, "field 'titleIcon'");
        view = finder.findRequiredView(source, R.id.explain, "field 'txtExplain'");
        target.txtExplain = finder.castView(view, R.id.explain, "field 'txtExplain'");
        view = finder.findRequiredView(source, R.id.rv_actions, "field 'rvActions'");
        target.rvActions = finder.castView(view, R.id.rv_actions, "field 'rvActions'");
        view = finder.findRequiredView(source, R.id.rv_pics, "field 'rvPics'");
        target.rvPics = finder.castView(view, R.id.rv_pics, "field 'rvPics'");
        view = finder.findRequiredView(source, R.id.hint, "field 'txtHint'");
        target.txtHint = finder.castView(view, R.id.hint, "field 'txtHint'");
        view = finder.findRequiredView(source, R.id.ll_hint, "field 'llHint'");
        target.llHint = finder.castView(view, R.id.ll_hint, "field 'llHint'");
        view = finder.findRequiredView(source, R.id.share_container, "field 'containerShare'");
        // containerShare is declared as a plain View, so it is stored without a cast.
        target.containerShare = view;
        view = finder.findRequiredView(source, R.id.iv_share_wechat, "field 'btnWechat'");
        target.btnWechat = finder.castView(view, R.id.iv_share_wechat, "field 'btnWechat'");
        view = finder.findRequiredView(source, R.id.iv_share_wechat_moment, "field 'btnWechatMoment'");
        target.btnWechatMoment = finder.castView(view, R.id.iv_share_wechat_moment, "field 'btnWechatMoment'");
        view = finder.findRequiredView(source, R.id.iv_share_qq_zone, "field 'btnQQZone'");
        target.btnQQZone = finder.castView(view, R.id.iv_share_qq_zone, "field 'btnQQZone'");
        view = finder.findRequiredView(source, R.id.iv_share_weibo, "field 'btnWeibo'");
        target.btnWeibo = finder.castView(view, R.id.iv_share_weibo, "field 'btnWeibo'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each reference lets the detached view hierarchy be collected while the fragment
        // object lives on; after this, any use of these fields throws NullPointerException until
        // bind runs again.
        target.barTool = null;
        target.imgToolBar = null;
        target.txtTitle = null;
        target.titleIcon = null;
        target.txtExplain = null;
        target.rvActions = null;
        target.rvPics = null;
        target.txtHint = null;
        target.llHint = null;
        target.containerShare = null;
        target.btnWechat = null;
        target.btnWechatMoment = null;
        target.btnQQZone = null;
        target.btnWeibo = null;
    }
}
