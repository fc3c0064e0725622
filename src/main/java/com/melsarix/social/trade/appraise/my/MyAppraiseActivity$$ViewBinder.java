/*
 * Fills MyAppraiseActivity's five view fields from a view source and clears them again. bind looks
 * up each id with findRequiredView, which fails with the given field description when the view is
 * missing, and then casts the view to the field's type. unbind sets every field back to null, so
 * the activity must not touch these views after unbinding.
 */
package com.melsarix.social.trade.appraise.my;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class MyAppraiseActivity$$ViewBinder<T extends com.melsarix.social.trade.appraise.my.MyAppraiseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.iv_user_avatar, "field 'ivUserAvatar'");
        target.ivUserAvatar = finder.castView(view, R.id.iv_user_avatar, "field 'ivUserAvatar'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum'");
        target.tvCommentNum = finder.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'");
        view = finder.findRequiredView(source, R.id.swapRecyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.swapRecyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.ivUserAvatar = null;
        target.tvUserName = null;
        target.tvCommentNum = null;
        target.recyclerView = null;
    }
}
