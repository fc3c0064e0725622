/*
 * Shows the header of a love-cross project detail: the creator's avatar and name, start time,
 * title, funding figures and, when present, a cross-donation block. onCreateViewHolder inflates
 * the header layout, and onBindViewHolder writes each card field into the holder, resetting or
 * hiding views whose data is absent so a recycled holder carries nothing over. Images go through
 * Glide only while the host activity is not finishing, and resetAvatar is the shared path back to
 * the default avatar.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.card.project.ProjectLoveCrossHeaderCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DateUtils;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class ProjectLoveCrossHeaderProvider extends ItemViewProvider<ProjectLoveCrossHeaderCard, ProjectLoveCrossHeaderProvider.LoveCrossHeaderVH> {

    public ProjectLoveCrossHeaderProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public LoveCrossHeaderVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_project_detail_love_cross_head_new, parent, false);
        // Built without the provider's click listener.
        return new LoveCrossHeaderVH(view);
    }

    @Override
    public void onBindViewHolder(LoveCrossHeaderVH holder, ProjectLoveCrossHeaderCard card) {
        // The avatar view's context serves both Glide and the dialog below; the anonymous listener
        // captures it, which is why it is final.
        final Context context = holder.ivAvatar.getContext();
        UserBean user = card.user;
        if (user != null) {
            // Skips Glide when the host activity is finishing; starting a load there can fail.
            // Otherwise the view shows the default avatar image.
            if (!TextUtils.isEmpty(user.avatarThumb) && !AppContext.isActivityFinishing(context)) {
                // Loads the thumbnail URL and shows the default avatar while loading and if the
                // load fails.
                GlideRequest<Drawable> request = GlideApp.with(context).load(card.user.avatarThumb);
                request.placeholder(R.mipmap.ic_avatar_default);
                request.error(R.mipmap.ic_avatar_default);
                request.into(holder.ivAvatar);
            } else {
                resetAvatar(holder, context);
            }
            // Tapping the avatar opens a message dialog with the nickname and the user's
            // description, read from the card at tap time.
            holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.createMessageDialog(context, card.user.nickname, card.user.description).show();
                }
            });
            // When user is null the name, avatar and click listener are reset, so a recycled
            // holder does not show the previous card's user.
            holder.tvUserName.setText(card.user.nickname);
        } else {
            resetAvatar(holder, context);
            holder.ivAvatar.setOnClickListener(null);
            holder.tvUserName.setText("");
        }
        // createdAt goes to a seconds-based formatter and is shown after a fixed label.
        holder.tvProjectTime.setText("发起时间：" + DateUtils.formatSecondsDateTime(card.createdAt));
        holder.tvProjectTitle.setText(card.title);

        // An unlimited project hides the target row and its divider. Their texts are not updated
        // then, but they stay hidden until a limited card binds again.
        if (card.unlimited) {
            holder.llFirst.setVisibility(View.GONE);
            holder.vDevider.setVisibility(View.GONE);
        } else {
            holder.llFirst.setVisibility(View.VISIBLE);
            holder.vDevider.setVisibility(View.VISIBLE);
            holder.tvTargetAmount.setText(card.totalAmount);
            // Shows what DateUtils.daysSince returns for the creation time.
            holder.tvDay.setText(DateUtils.daysSince(card.createdAt));
        }
        holder.tvMoneyAmount.setText(card.currentAmount);
        // String.valueOf turns the count into text; TextView.setText with an int would look up a
        // string resource instead.
        holder.tvQuota.setText(String.valueOf(card.backedCount));

        // Without a cross donation the whole block is hidden, so its old texts and icon from a
        // recycled holder are never seen.
        if (card.crossDonation != null) {
            holder.rlUser.setVisibility(View.VISIBLE);
            if (!AppContext.isActivityFinishing(context)) {
                GlideRequest<Drawable> request = GlideApp.with(context).load(card.crossDonation.logo);
                request.placeholder(R.mipmap.ic_avatar_default);
                request.error(R.mipmap.ic_avatar_default);
                request.into(holder.ivUserIcon);
            }
            holder.tvUserTitle.setText(card.crossDonation.title);
            // The amount is formatted into a string resource and the result is parsed as HTML, so
            // markup in that resource renders as styled text.
            holder.tvUserContent.setText(Html.fromHtml(context.getString(R.string.project_detail_love_cross_company, card.crossDonation.amount)));
        } else {
            holder.rlUser.setVisibility(View.GONE);
        }
    }

    /**
     * Clears any Glide request on the avatar view, so a load started for an earlier card cannot
     * replace the default image later. The default image is set even when the activity is
     * finishing.
     */
    private void resetAvatar(LoveCrossHeaderVH holder, Context context) {
        if (!AppContext.isActivityFinishing(context)) {
            GlideApp.with(context).clear(holder.ivAvatar);
        }
        holder.ivAvatar.setImageResource(R.mipmap.ic_avatar_default);
    }

    /**
     * Holds the header views, which the matching view binding class assigns.
     */
    public class LoveCrossHeaderVH extends CommonVh {

        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_project_time)
        TextView tvProjectTime;
        @BindView(R.id.tv_project_title)
        TextView tvProjectTitle;
        @BindView(R.id.tv_target_amount)
        TextView tvTargetAmount;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_money_amount)
        TextView tvMoneyAmount;
        @BindView(R.id.tv_quota)
        TextView tvQuota;
        @BindView(R.id.iv_user_icon)
        CircleImageView ivUserIcon;
        @BindView(R.id.tv_user_title)
        TextView tvUserTitle;
        @BindView(R.id.tv_user_content)
        TextView tvUserContent;
        @BindView(R.id.rl_user)
        RelativeLayout rlUser;
        @BindView(R.id.ll_first)
        LinearLayout llFirst;
        @BindView(R.id.v_devider)
        View vDevider;

        public LoveCrossHeaderVH(View itemView) {
            super(itemView);
        }

        public LoveCrossHeaderVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
        }
    }

}
