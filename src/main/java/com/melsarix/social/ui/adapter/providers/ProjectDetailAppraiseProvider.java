/*
 * Fills one appraisal row of a project detail list from a ProjectAppraiseCard: the reviewer's
 * avatar and nickname, a supported amount, a star rating, the comment text and a formatted
 * creation date. onCreateViewHolder inflates the row layout and wraps it in ProjectAppraiseVH with
 * the provider's click listener, and onBindViewHolder then writes a card into that holder. A null
 * card hides the whole row. Because holders are reused, every optional widget is explicitly shown
 * or hidden on each non-null bind, so no value from a previous card remains.
 */
package com.melsarix.social.ui.adapter.providers;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.ornolfr.ratingview.RatingView;
import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.card.project.ProjectAppraiseCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.progress.TimeFormatter;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class ProjectDetailAppraiseProvider extends ItemViewProvider<ProjectAppraiseCard, ProjectDetailAppraiseProvider.ProjectAppraiseVH> {

    public ProjectDetailAppraiseProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override public void onBindViewHolder(ProjectAppraiseVH holder, ProjectAppraiseCard data) {
        if (data == null) {
            // A null card hides only the container; the inner widgets keep whatever they last
            // showed until a later non-null bind.
            holder.project_detail_comment_item_ll.setVisibility(View.GONE);
        } else {
            holder.project_detail_comment_item_ll.setVisibility(View.VISIBLE);
            // Without a user, avatar and nickname are reset so a recycled row shows no previous
            // row's values.
            if (data.user != null) {
                // No Glide load is started for a context whose activity is finishing; the nickname
                // below is still set.
                if (!AppContext.isActivityFinishing(holder.ivAvatar.getContext())) {
                    GlideRequest<Drawable> drawableGlideRequest = GlideApp.with(holder.ivAvatar.getContext())
                            .load(data.user.avatarThumb);
                    // The default avatar shows while loading and also replaces a failed load, for
                    // example a null or unreachable avatarThumb.
                    drawableGlideRequest.placeholder(R.mipmap.ic_avatar_default);
                    drawableGlideRequest.error(R.mipmap.ic_avatar_default);
                    drawableGlideRequest.into(holder.ivAvatar);
                }
                holder.tvNickname.setText(data.user.nickname);
            } else {
                if (!AppContext.isActivityFinishing(holder.ivAvatar.getContext())) {
                    // Clearing cancels any pending load for this ImageView so that it cannot later
                    // overwrite the default image set below.
                    GlideApp.with(holder.ivAvatar.getContext()).clear(holder.ivAvatar);
                }
                holder.ivAvatar.setImageResource(R.mipmap.ic_avatar_default);
                holder.tvNickname.setText(null);
            }

            if (data.amount > 0) {
                // The amount is turned into a string and put into the format resource, and the
                // result is parsed as HTML, so the resource may carry markup; an amount of 20
                // fills the placeholder with "20". Zero or a negative amount hides the view
                // instead.
                String sss = holder.support_amount_tv.getContext().getString(R.string.project_detail_reward_amount, data.amount + "");
                holder.support_amount_tv.setVisibility(View.VISIBLE);
                holder.support_amount_tv.setText(Html.fromHtml(sss));
            } else {
                holder.support_amount_tv.setVisibility(View.GONE);
            }
            // The rating is set on every non-null bind, so the previous card's stars are always
            // overwritten.
            holder.rvStars.setRating(data.stars);

            // isEmpty treats null and "" alike, and both hide the content view.
            if (TextUtils.isEmpty(data.content)) {
                holder.tvContent.setVisibility(View.GONE);
            } else {
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setText(data.content);
            }

            if (TextUtils.isEmpty(data.createdAt)) {
                holder.tvCreatedAt.setVisibility(View.GONE);
            } else {
                holder.tvCreatedAt.setVisibility(View.VISIBLE);
                // The raw createdAt string is passed to TimeFormatter.formatDate only when it is
                // non-empty.
                holder.tvCreatedAt.setText(TimeFormatter.formatDate(data.createdAt));
            }

        }
    }

    @Override public ProjectAppraiseVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, inflate does not attach the view; the parent only supplies the
        // layout parameters.
        View view = inflater.inflate(R.layout.item_project_detail_sale_first_praise, parent, false);
        return new ProjectAppraiseVH(view, mOnItemClickListener);
    }

    /**
     * The binding class fills these fields by view id; sale_more_comment_bt is bound but never
     * changed by onBindViewHolder.
     */
    public static class ProjectAppraiseVH extends CommonVh {

        @BindView(R.id.sale_more_comment_bt) Button sale_more_comment_bt;
        @BindView(R.id.iv_avatar) CircleImageView ivAvatar;

        @BindView(R.id.tv_nickname) TextView tvNickname;

        @BindView(R.id.tv_created_at) TextView tvCreatedAt;

        @BindView(R.id.rv_stars) RatingView rvStars;

        @BindView(R.id.tv_content) TextView tvContent;

        @BindView(R.id.project_detail_comment_item_ll) LinearLayout project_detail_comment_item_ll;

        @BindView(R.id.support_amount_tv) TextView support_amount_tv;

        public ProjectAppraiseVH(View itemView) {
            super(itemView);
        }

        public ProjectAppraiseVH(View itemView, CardAdapter.OnItemClickListener clickListener) {
            super(itemView, clickListener);
        }
    }
}
