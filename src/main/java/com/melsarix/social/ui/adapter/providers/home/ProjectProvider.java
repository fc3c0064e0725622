/*
 * Renders a project card in a card list: raised and target amounts, a progress bar, title, owner
 * name and avatar, and a cover picture, and opens the project's detail page on tap. The adapter
 * calls onCreateViewHolder to inflate item_home_project into a ProjectVH, whose fields the binding
 * class fills. It then calls onBindViewHolder to copy a ProjectCard into those views. Images load
 * through Glide only while the hosting activity is not finishing, and the else branches reset
 * views so a recycled holder does not keep another card's data.
 */
package com.melsarix.social.ui.adapter.providers.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.card.home.ProjectCard;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.ui.view.HomeProjectProgress;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.PageRouter;

/**
 * 项目信息
 */
public class ProjectProvider extends ItemViewProvider<ProjectCard, ProjectProvider.ProjectVH> {

    /**
     * The base provider keeps the listener as mOnItemClickListener, and onCreateViewHolder hands
     * it to each holder it creates.
     */
    public ProjectProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(ProjectVH holder, final ProjectCard itemCard) {
        // Any bound view supplies the context, which Glide and the click handler use later.
        Context context = holder.tvCurrentAmount.getContext();

        // The amounts are appended to fixed text without formatting, so the card shows whatever
        // string form the amount fields have.
        holder.tvCurrentAmount.setText("\u5df2" + "\u7b79" + itemCard.currentAmount + "\u5143");
        holder.tvTotalAmount.setText("\u76ee\u6807" + itemCard.totalAmount + "\u5143");
        // progress arrives as a string and is parsed with Float.valueOf. For example, "42.5" sets
        // 42.5, and "abc" throws and is caught, setting 0. A null or empty string also sets 0, so
        // the bar never keeps a recycled value.
        if (!TextUtils.isEmpty(itemCard.progress)) {
            try {
                holder.hpProgress.setProgress(Float.valueOf(itemCard.progress));
            } catch (Exception e) {
                holder.hpProgress.setProgress(0);
                e.printStackTrace();
            }
        } else {
            holder.hpProgress.setProgress(0);
        }
        holder.tvProjectTitle.setText(itemCard.title);

        // With no user, the name view is cleared so it does not show the previous card's
        // nickname.
        UserBean user = itemCard.user;
        if (user != null) {
            holder.tvName.setText(user.nickname);
        } else {
            holder.tvName.setText("");
        }

        // The avatar is loaded only for a user with a non-empty avatar URL, with the default image
        // as both placeholder and error fallback. In every other case the default is set directly.
        if (itemCard.user != null && !TextUtils.isEmpty(itemCard.user.avatar)) {
            holder.tvName.setText(itemCard.user.nickname);
            // When the activity is finishing, no request is started and cvAvatar keeps whatever it
            // showed before.
            if (!AppContext.isActivityFinishing(context)) {
                GlideRequest<Drawable> request = GlideApp.with(context).load(itemCard.user.avatar);
                request.error(R.mipmap.ic_avatar_default);
                request.placeholder(R.mipmap.ic_avatar_default);
                request.into(holder.cvAvatar);
            }
        } else {
            holder.cvAvatar.setImageResource(R.mipmap.ic_avatar_default);
        }

        // When the cover is empty, ivPic is reset to the default banner, so a recycled holder does
        // not keep the previous picture.
        if (!TextUtils.isEmpty(itemCard.coverImage) && !AppContext.isActivityFinishing(context)) {
            GlideRequest<Drawable> request = GlideApp.with(context).load(itemCard.coverImage);
            request.placeholder(R.mipmap.bg_banner_default);
            request.error(R.mipmap.bg_banner_default);
            request.into(holder.ivPic);
        } else {
            // Glide's clear cancels any pending request into ivPic, so a slow earlier load cannot
            // replace the default banner set next.
            if (!AppContext.isActivityFinishing(context)) {
                GlideApp.with(context).clear(holder.ivPic);
            }
            holder.ivPic.setImageResource(R.mipmap.bg_banner_default);
        }

        // The listener is replaced on every bind and captures this card. A tap appends the card's
        // uuid as a path segment to ApiUrls.Project.DETAIL and routes through PageRouter, not the
        // adapter's item click listener.
        holder.llProjectCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = ApiUrls.Project.DETAIL.buildUpon().appendPath(itemCard.uuid).build();
                PageRouter.openUri(context, uri);
            }
        });
    }

    @Override
    public ProjectVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false so the RecyclerView attaches the row itself, while parent still
        // supplies layout params.
        return new ProjectVH(inflater.inflate(R.layout.item_home_project, parent, false), mOnItemClickListener);
    }

    /**
     * The fields are package-private so the binding class in this package can assign and clear
     * them.
     */
    public class ProjectVH extends CommonVh {
        @BindView(R.id.cv_avatar)
        ImageView cvAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_project_title)
        TextView tvProjectTitle;
        @BindView(R.id.tv_total_amount)
        TextView tvTotalAmount;
        @BindView(R.id.tv_current_amount)
        TextView tvCurrentAmount;
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.ll_project_card)
        LinearLayout llProjectCard;
        @BindView(R.id.hp_progress)
        HomeProjectProgress hpProgress;

        public ProjectVH(View itemView) {
            super(itemView);
        }

        public ProjectVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }
}
