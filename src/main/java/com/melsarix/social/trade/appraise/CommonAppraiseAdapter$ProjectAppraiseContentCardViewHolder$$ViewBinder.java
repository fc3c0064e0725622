/*
 * Fills the comment text, date and photo grid fields of a project appraisal content holder from
 * its item view, and nulls them on unbind.
 */
package com.melsarix.social.trade.appraise;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CommonAppraiseAdapter$ProjectAppraiseContentCardViewHolder$$ViewBinder<T extends CommonAppraiseAdapter.ProjectAppraiseContentCardViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvComment = (TextView) finder.castView((View) finder.findRequiredView(
                source, R.id.tv_comment, "field 'tvComment'"),
                R.id.tv_comment, "field 'tvComment'");
        target.tvCommentDate = (TextView) finder.castView((View) finder.findRequiredView(
                source, R.id.tv_comment_date, "field 'tvCommentDate'"),
                R.id.tv_comment_date, "field 'tvCommentDate'");
        // The grid uses the widget library's recycler_view id rather than this app's R, so the
        // project content layout must declare that library id.
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(
                source, com.melsarix.library.widget.R.id.recycler_view, "field 'recyclerView'"),
                com.melsarix.library.widget.R.id.recycler_view, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.tvComment = null;
        target.tvCommentDate = null;
        target.recyclerView = null;
    }
}
