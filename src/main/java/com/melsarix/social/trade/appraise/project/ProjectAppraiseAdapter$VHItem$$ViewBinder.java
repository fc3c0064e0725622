/*
 * Connects an appraisal row holder's avatar, texts, star rating, image list and append views to
 * the item layout. bind finds each required view by id in the given source, casts it and stores it
 * in the matching holder field. unbind sets all nine fields back to null. The holder's constructor
 * calls this binding before it touches the image list.
 */
package com.melsarix.social.trade.appraise.project;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectAppraiseAdapter$VHItem$$ViewBinder<T extends ProjectAppraiseAdapter.VHItem> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
        target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
        view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
        target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
        view = finder.findRequiredView(source, R.id.tv_support, "field 'tvSupport'");
        target.tvSupport = finder.castView(view, R.id.tv_support, "field 'tvSupport'");
        view = finder.findRequiredView(source, R.id.rv_stars, "field 'rvStars'");
        target.rvStars = finder.castView(view, R.id.rv_stars, "field 'rvStars'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.tv_created_at, "field 'tvCreatedAt'");
        target.tvCreatedAt = finder.castView(view, R.id.tv_created_at, "field 'tvCreatedAt'");
        // The image list id comes from the widget library's R class, not the app's R class, so the
        // item layout must use that library id.
        view = finder.findRequiredView(source, com.melsarix.library.widget.R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, com.melsarix.library.widget.R.id.recycler_view, "field 'recyclerView'");
        // The field spelled tvAppraiseAppendData is bound to the tv_appraise_append_date view; the
        // error text quotes the field name as it is spelled.
        view = finder.findRequiredView(source, R.id.tv_appraise_append_date, "field 'tvAppraiseAppendData'");
        target.tvAppraiseAppendData = finder.castView(view, R.id.tv_appraise_append_date, "field 'tvAppraiseAppendData'");
        view = finder.findRequiredView(source, R.id.tv_appraise_append, "field 'tvAppraiseAppend'");
        target.tvAppraiseAppend = finder.castView(view, R.id.tv_appraise_append, "field 'tvAppraiseAppend'");
    }

    @Override
    public void unbind(T target) {
        target.ivAvatar = null;
        target.tvNickname = null;
        target.tvSupport = null;
        target.rvStars = null;
        target.tvContent = null;
        target.tvCreatedAt = null;
        target.recyclerView = null;
        target.tvAppraiseAppendData = null;
        target.tvAppraiseAppend = null;
    }
}
