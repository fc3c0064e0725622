/*
 * Binds a row showing up to three top-ranking avatars for a project, and opens the ranking page
 * when the row is tapped. onCreateViewHolder inflates the row into a LoveHeaderVH.
 * onBindViewHolder then shows or hides the whole row, and each of its three slots, from the
 * category and the size of card.rankingList. Each shown slot loads its avatar through Glide and
 * gets its own fixed border colour. The holder keeps a CardActionListener only when the adapter's
 * click listener implements that interface, and binding here never reads it.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.card.project.ProjectDetailHelpRankCard;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.project.detail.love.card.ProjectDetailLoveNewActivity;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.PageRouter;

public class ProjectDetailHelpRankProvider extends ItemViewProvider<ProjectDetailHelpRankCard, ProjectDetailHelpRankProvider.LoveHeaderVH> {

    public ProjectDetailHelpRankProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(final LoveHeaderVH holder, final ProjectDetailHelpRankCard card) {
        holder.bind(card);
        // This view context is used for Glide and is also captured by the click handler to open
        // the ranking page.
        final Context context = holder.llRanking.getContext();
        // When categoryId is 3362 the ranking row is hidden and nothing below runs.
        if (card.categoryId!=3362){
            // A null or empty list hides the row, so a recycled holder never keeps slots from an
            // earlier card.
            if (card.rankingList!=null&&!card.rankingList.isEmpty()){
                holder.llRanking.setVisibility(View.VISIBLE);
                // A slot is shown only when the list reaches its index. For example, a list of two
                // shows the first and second slots and hides the third. After the empty check
                // above, this first test always holds.
                if (card.rankingList.size()>=1){
                    holder.rlFirst.setVisibility(View.VISIBLE);
                    // Glide is skipped for a blank URL or a finishing activity. Either way the
                    // view is reset to the default image so a recycled holder shows no other
                    // donor's avatar.
                    if(!TextUtils.isEmpty(card.rankingList.get(0).avatarThumb) && !AppContext.isActivityFinishing(context)) {
                        // Placeholder and error use the same default image, so a slow or failed
                        // load looks the same as a blank URL.
                        GlideRequest<Drawable> request = GlideApp.with(context).load(card.rankingList.get(0).avatarThumb);
                        request.placeholder(R.drawable.ic_banner_default);
                        request.error(R.drawable.ic_banner_default);
                        request.into(holder.ivAvatarFirst);
                    } else {
                        // Clearing drops any earlier request still tied to this view, so it cannot
                        // later overwrite the default set next. The clear is skipped for a
                        // finishing activity, matching the guard above.
                        if (!AppContext.isActivityFinishing(context)) GlideApp.with(context).clear(holder.ivAvatarFirst);
                        holder.ivAvatarFirst.setImageResource(R.drawable.ic_banner_default);
                    }
                    // Border width and colour are set on every bind, so each slot keeps its rank
                    // colour whichever card the holder showed before.
                    holder.ivAvatarFirst.setBorderWidth(DisplayUtils.dp2px(2));
                    holder.ivAvatarFirst.setBorderColor(0xffebcf43);
                }else {
                    holder.rlFirst.setVisibility(View.GONE);
                }
                // Same steps as the first slot, reading index 1 and using the second slot's border
                // colour.
                if (card.rankingList.size()>=2){
                    holder.rlSecond.setVisibility(View.VISIBLE);
                    if(!TextUtils.isEmpty(card.rankingList.get(1).avatarThumb) && !AppContext.isActivityFinishing(context)) {
                        GlideRequest<Drawable> request = GlideApp.with(context).load(card.rankingList.get(1).avatarThumb);
                        request.placeholder(R.drawable.ic_banner_default);
                        request.error(R.drawable.ic_banner_default);
                        request.into(holder.ivAvatarSecond);
                    } else {
                        if (!AppContext.isActivityFinishing(context)) GlideApp.with(context).clear(holder.ivAvatarSecond);
                        holder.ivAvatarSecond.setImageResource(R.drawable.ic_banner_default);
                    }
                    holder.ivAvatarSecond.setBorderWidth(DisplayUtils.dp2px(2));
                    holder.ivAvatarSecond.setBorderColor(0xffaac6d2);
                }else {
                    holder.rlSecond.setVisibility(View.GONE);
                }

                // Same steps again for index 2, with the third slot's border colour.
                if (card.rankingList.size()>=3){
                    holder.rlThree.setVisibility(View.VISIBLE);
                    if(!TextUtils.isEmpty(card.rankingList.get(2).avatarThumb) && !AppContext.isActivityFinishing(context)) {
                        GlideRequest<Drawable> request = GlideApp.with(context).load(card.rankingList.get(2).avatarThumb);
                        request.placeholder(R.drawable.ic_banner_default);
                        request.error(R.drawable.ic_banner_default);
                        request.into(holder.ivAvatarThree);
                    } else {
                        if (!AppContext.isActivityFinishing(context)) GlideApp.with(context).clear(holder.ivAvatarThree);
                        holder.ivAvatarThree.setImageResource(R.drawable.ic_banner_default);
                    }
                    holder.ivAvatarThree.setBorderWidth(DisplayUtils.dp2px(2));
                    holder.ivAvatarThree.setBorderColor(0xfff8bf7b);
                }else {
                    holder.rlThree.setVisibility(View.GONE);
                }
                // A new listener is attached on each bind and captures this card. A tap therefore
                // logs the analytics event and then opens the ranking page for the card currently
                // bound.
                holder.llRanking.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatisticsManager.getInstance().trackEvent("Button_TabListLoveContributions", "App_WA_DetailPage", "FileClick");
                        // The project's UUID is appended as the last path segment of the ranking
                        // URI.
                        PageRouter.openUri(context, ApiUrls.Uris.LOVE_RANKING
                                .buildUpon()
                                .appendPath(card.projectUuid)
                                .build());
                    }

                });
            }else {
                holder.llRanking.setVisibility(View.GONE);
            }
        } else {
            // The category check alone hides the row here, whatever the ranking list holds.
            holder.llRanking.setVisibility(View.GONE);
        }

    }



    @Override
    public LoveHeaderVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated without attaching to parent so the list can attach the row itself. The
        // adapter's click listener is handed to the holder.
        return new LoveHeaderVH(inflater.inflate(R.layout.item_project_detail_help_rank, parent, false), mOnItemClickListener);
    }

    /**
     * Holds the ranking row, its three slot containers and their avatar views. Each annotated
     * field is filled by the matching view binding.
     */
    public static class LoveHeaderVH extends CommonVh {
        @BindView(R.id.iv_avatar_first)
        com.melsarix.social.widget.lvmaomao.avatar.CircleImageView ivAvatarFirst;
        @BindView(R.id.iv_avatar_second)
        com.melsarix.social.widget.lvmaomao.avatar.CircleImageView ivAvatarSecond;
        @BindView(R.id.iv_avatar_three)
        com.melsarix.social.widget.lvmaomao.avatar.CircleImageView ivAvatarThree;
        @BindView(R.id.ll_ranking)
        LinearLayout llRanking;
        @BindView(R.id.rl_first)
        RelativeLayout rlFirst;
        @BindView(R.id.rl_second)
        RelativeLayout rlSecond;
        @BindView(R.id.rl_three)
        RelativeLayout rlThree;
        /**
         * Set only when the adapter's click listener also implements CardActionListener, otherwise
         * it stays null.
         */
        ProjectDetailLoveNewActivity.CardActionListener listener;
        /**
         * This constructor leaves listener null.
         */
        public LoveHeaderVH(View itemView) {
            super(itemView);
        }

        public LoveHeaderVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
            if (listener instanceof ProjectDetailLoveNewActivity.CardActionListener) {
                this.listener = (ProjectDetailLoveNewActivity.CardActionListener) listener;
            }
        }


    }
}
