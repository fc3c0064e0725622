/*
 * Binds the reply icon and reply text views of a seller reply card into the holder and clears both
 * on unbind. The adapter writes only the text, after passing the reply string through
 * Html.fromHtml.
 */
package com.melsarix.social.trade.appraise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CommonAppraiseAdapter$AppraiseReplyCardViewHolder$$ViewBinder<T extends CommonAppraiseAdapter.AppraiseReplyCardViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivAppraiseReply = (ImageView) finder.castView((View) finder.findRequiredView(
                source, R.id.iv_appraise_reply, "field 'ivAppraiseReply'"),
                R.id.iv_appraise_reply, "field 'ivAppraiseReply'");
        target.tvAppraiseReply = (TextView) finder.castView((View) finder.findRequiredView(
                source, R.id.tv_appraise_reply, "field 'tvAppraiseReply'"),
                R.id.tv_appraise_reply, "field 'tvAppraiseReply'");
    }

    @Override
    public void unbind(T target) {
        target.ivAppraiseReply = null;
        target.tvAppraiseReply = null;
    }
}
