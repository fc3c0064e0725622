/*
 * Fills the header row of a project detail list from a ProjectLoveHeaderCard: title, progress,
 * amounts, backer count, initiator, top-three ranking avatars, a state or time line, free-fee
 * texts, a description link and an optional donation card. onCreateViewHolder inflates the row and
 * builds a LoveHeaderVH carrying the provider's click listener, and onBindViewHolder fills it each
 * time the row is bound. Holders are reused, so each view whose visibility is toggled gets it set
 * again on every bind. Images are loaded with Glide only while the hosting activity is not
 * finishing, and clearAvatar falls back to the default image.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.passport.h5.H5Activity;
import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.card.project.ProjectLoveHeaderCard;
import com.melsarix.social.bean.support.KeyHolder;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.project.detail.love.card.ProjectDetailLoveNewActivity;
import com.melsarix.social.project.manager.bean.TextCardBean;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.HomeProjectProgress;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

import de.greenrobot.event.EventBus;

/**
 * Connects the header card type to its holder type for the item provider machinery.
 */
public class ProjectDetailLoveHeaderProvider extends ItemViewProvider<ProjectLoveHeaderCard, ProjectDetailLoveHeaderProvider.LoveHeaderVH> {

    /**
     * The listener is kept by the base class as mOnItemClickListener and handed to every holder
     * this provider creates.
     */
    public ProjectDetailLoveHeaderProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(LoveHeaderVH holder, final ProjectLoveHeaderCard card) {
        holder.bind(card);
        // Captured as final so the click listeners created below can open pages with it.
        final Context context = holder.ivAvatar.getContext();
        // Category 3362 hides the initiator, free-fee, ranking, tag and time views and skips
        // their setup entirely.
        if (card.categoryId == 3362) {
            holder.llInitiator.setVisibility(View.GONE);
            holder.rlFree.setVisibility(View.GONE);
            holder.llRanking.setVisibility(View.GONE);
            holder.ivTag.setVisibility(View.GONE);
            holder.tvProjectTime.setVisibility(View.GONE);
        } else {
            if (card.user != null) {
                // Glide is not started for a finishing activity; with an empty avatar URL the
                // default image is shown.
                if (!TextUtils.isEmpty(card.user.avatarThumb) && !AppContext.isActivityFinishing(holder.ivAvatar.getContext())) {
                    GlideRequest<Drawable> glideRequest = GlideApp.with(holder.ivAvatar.getContext()).load(card.user.avatarThumb);
                    glideRequest.placeholder(R.drawable.ic_banner_default);
                    glideRequest.error(R.drawable.ic_banner_default);
                    glideRequest.into(holder.ivAvatar);
                } else if (TextUtils.isEmpty(card.user.avatarThumb)) {
                    clearAvatar(holder.ivAvatar);
                }
                holder.tvUserName.setText(card.user.nickname);
            }
            // The tag appears only for template "love", compared ignoring case, together with
            // category 3349.
            if ("love".equalsIgnoreCase(card.template) && card.categoryId == 3349) {
                holder.ivTag.setVisibility(View.VISIBLE);
            } else {
                holder.ivTag.setVisibility(View.GONE);
            }
            // The ranking strip shows only for a non-empty list. Each slot is shown when the list
            // reaches its index. For example, with two entries the first and second slots are
            // visible and the third is GONE.
            if (card.rankingList != null && !card.rankingList.isEmpty()) {
                holder.llRanking.setVisibility(View.VISIBLE);
                if (card.rankingList.size() >= 1) {
                    holder.rlFirst.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(card.rankingList.get(0).avatarThumb) && !AppContext.isActivityFinishing(holder.ivAvatar.getContext())) {
                        GlideRequest<Drawable> glideRequest = GlideApp.with(holder.ivAvatar.getContext()).load(card.rankingList.get(0).avatarThumb);
                        glideRequest.placeholder(R.drawable.ic_banner_default);
                        glideRequest.error(R.drawable.ic_banner_default);
                        glideRequest.into(holder.ivAvatarFirst);
                    } else if (TextUtils.isEmpty(card.rankingList.get(0).avatarThumb)) {
                        clearAvatar(holder.ivAvatarFirst);
                    }
                    // Each of the three slots gets a 2dp border with its own fixed ARGB color.
                    holder.ivAvatarFirst.setBorderWidth(DisplayUtils.dp2px(2));
                    holder.ivAvatarFirst.setBorderColor(0xFFEBCF43);
                } else {
                    holder.rlFirst.setVisibility(View.GONE);
                }
                if (card.rankingList.size() >= 2) {
                    holder.rlSecond.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(card.rankingList.get(1).avatarThumb) && !AppContext.isActivityFinishing(holder.ivAvatar.getContext())) {
                        GlideRequest<Drawable> glideRequest = GlideApp.with(holder.ivAvatar.getContext()).load(card.rankingList.get(1).avatarThumb);
                        glideRequest.placeholder(R.drawable.ic_banner_default);
                        glideRequest.error(R.drawable.ic_banner_default);
                        glideRequest.into(holder.ivAvatarSecond);
                    } else if (TextUtils.isEmpty(card.rankingList.get(1).avatarThumb)) {
                        clearAvatar(holder.ivAvatarSecond);
                    }
                    holder.ivAvatarSecond.setBorderWidth(DisplayUtils.dp2px(2));
                    holder.ivAvatarSecond.setBorderColor(0xFFAAC6D2);
                } else {
                    holder.rlSecond.setVisibility(View.GONE);
                }

                if (card.rankingList.size() >= 3) {
                    holder.rlThree.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(card.rankingList.get(2).avatarThumb) && !AppContext.isActivityFinishing(holder.ivAvatar.getContext())) {
                        GlideRequest<Drawable> glideRequest = GlideApp.with(holder.ivAvatar.getContext()).load(card.rankingList.get(2).avatarThumb);
                        glideRequest.placeholder(R.drawable.ic_banner_default);
                        glideRequest.error(R.drawable.ic_banner_default);
                        glideRequest.into(holder.ivAvatarThree);
                    } else if (TextUtils.isEmpty(card.rankingList.get(2).avatarThumb)) {
                        clearAvatar(holder.ivAvatarThree);
                    }
                    holder.ivAvatarThree.setBorderWidth(DisplayUtils.dp2px(2));
                    holder.ivAvatarThree.setBorderColor(0xFFF8BF7B);
                } else {
                    holder.rlThree.setVisibility(View.GONE);
                }
                // The listener is set again on every bind so that it captures the current card. It
                // opens the ranking URI with the project uuid appended as one path segment.
                holder.llRanking.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PageRouter.openUri(context, ApiUrls.Uris.LOVE_RANKING.buildUpon().appendPath(card.projectUuid).build());
                    }
                });
            } else {
                holder.llRanking.setVisibility(View.GONE);
            }

            // Only states 1, 8192, 16, 8 and 512 show the time line. Any other value hides it.
            switch (card.state) {
                case 1:
                    holder.tvProjectTime.setVisibility(View.VISIBLE);
                    holder.tvProjectTime.setText(context.getString(R.string.project_state_wait_audit));
                    break;
                case 8192:
                    if (!TextUtils.isEmpty(card.timeLeft)) {
                        holder.tvProjectTime.setVisibility(View.VISIBLE);
                        SpannableStringBuilder styledText = new SpannableStringBuilder(card.timeLeft);
                        // The first two characters are never colored, and neither is the unit
                        // suffix. For example, "剩余12小时" has length 6, so the span is [2, 4) and
                        // covers "12". For "剩余3天" (length 4) the span is [2, 3) and covers "3".
                        // Text with neither suffix is shown uncolored.
                        if (card.timeLeft.endsWith("小时")) {
                            styledText.setSpan(
                                    new ForegroundColorSpan(0xFFF25B4B),
                                    2,
                                    card.timeLeft.length() - 2,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else if (card.timeLeft.endsWith("天")) {
                            styledText.setSpan(
                                    new ForegroundColorSpan(0xFFF25B4B),
                                    2,
                                    card.timeLeft.length() - 1,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        holder.tvProjectTime.setText(styledText);
                    } else {
                        holder.tvProjectTime.setVisibility(View.GONE);
                    }
                    break;
                case 16:
                    holder.tvProjectTime.setVisibility(View.VISIBLE);
                    holder.tvProjectTime.setText(context.getString(R.string.project_state_freeze));
                    break;
                case 8:
                    holder.tvProjectTime.setVisibility(View.VISIBLE);
                    holder.tvProjectTime.setText(context.getString(R.string.project_state_failed));
                    break;
                case 512:
                    holder.tvProjectTime.setVisibility(View.VISIBLE);
                    holder.tvProjectTime.setText(context.getString(R.string.project_state_success));
                    break;
                default:
                    holder.tvProjectTime.setVisibility(View.GONE);
                    break;
            }
            // These two views are shown here because the category-3362 branch hides them on a
            // holder that may be reused.
            holder.llInitiator.setVisibility(View.VISIBLE);
            holder.rlFree.setVisibility(View.VISIBLE);
        }
        // The fields below are filled for every category, including 3362.
        holder.tvProjectTitle.setText(card.title);
        holder.hpProgress.setProgress(card.progress);
        holder.tvTargetAmount.setText(card.totalAmount);
        holder.tvMoneyAmount.setText(card.currentAmount);
        // The count is converted to a String so that setText does not treat the int as a resource
        // id.
        holder.tvQuota.setText(String.valueOf(card.backedCount));
        //免费金内容
        if ("love".equalsIgnoreCase(card.template)) {
            // Only the love template with category 3349 gets the "sick" description. Every other
            // combination gets the "other" description. The title is the default one in all three
            // cases.
            if (3349 == card.categoryId) {
                holder.tvFreeContent.setText(R.string.project_detail_love_free_fee_description_sick);
                holder.tvFreeTitle.setText(holder.tvFreeTitle.getContext().getString(R.string.project_detail_love_free_fee_title_default));
            } else {
                holder.tvFreeTitle.setText(holder.tvFreeTitle.getContext().getString(R.string.project_detail_love_free_fee_title_default));
                holder.tvFreeContent.setText(R.string.project_detail_love_free_fee_description_other);
            }
        } else {
            holder.tvFreeTitle.setText(holder.tvFreeTitle.getContext().getString(R.string.project_detail_love_free_fee_title_default));
            holder.tvFreeContent.setText(R.string.project_detail_love_free_fee_description_other);
        }

        // The description row shows only when desc is non-empty. On click, a rules value starting
        // with "http" opens in H5Activity, any other non-empty rules value goes through
        // PageRouter, and otherwise a non-empty rulesString is shown as an HTML dialog. When both
        // are empty the click does nothing.
        if (!TextUtils.isEmpty(card.desc)) {
            holder.llAd.setVisibility(View.VISIBLE);
            holder.tvDesc.setText(card.desc);
            holder.llAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(card.rules)) {
                        if (card.rules.startsWith("http")) {
                            context.startActivity(H5Activity.createIntent(context, card.rules, null, null));
                        } else {
                            PageRouter.openUriString(context, card.rules);
                        }
                    } else if (!TextUtils.isEmpty(card.rulesString)) {
                        DialogUtil.showHtmlDialog(context, null, card.rulesString, null);
                    }
                }
            });
        } else {
            holder.llAd.setVisibility(View.GONE);
        }
        // The nested bean is passed through as is. A null bean asks the holder to hide an
        // already-inflated donation card.
        if (card.textCardBean != null) {
            holder.showDonationInfo(card.textCardBean.textCardBean);
        } else {
            holder.showDonationInfo(null);
        }


    }

    /**
     * attachToRoot is false because the list adds the row view to the parent itself.
     */
    @Override
    public LoveHeaderVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_project_detail_love_head_new, parent, false);
        return new LoveHeaderVH(view, mOnItemClickListener);
    }

    /**
     * Cancels any pending Glide request for the view, so a load started by an earlier bind cannot
     * land on a reused holder. The cancel is skipped while the activity is finishing, and the
     * default image is set in either case.
     */
    private static void clearAvatar(ImageView view) {
        if (!AppContext.isActivityFinishing(view.getContext())) {
            GlideApp.with(view.getContext()).clear(view);
        }
        view.setImageResource(R.drawable.ic_banner_default);
    }

    /**
     * Holds the header's views. The annotated fields are filled by the ViewBinding class for this
     * holder, and the donation-card views are found manually after their stub is inflated.
     */
    public static class LoveHeaderVH extends CommonVh {

        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;

        @BindView(R.id.tv_project_title)
        TextView tvProjectTitle;
        @BindView(R.id.tv_project_time)
        TextView tvProjectTime;

        @BindView(R.id.ll_initiator)
        LinearLayout llInitiator;
        @BindView(R.id.rl_free)
        RelativeLayout rlFree;

        @BindView(R.id.iv_avatar_first)
        CircleImageView ivAvatarFirst;
        @BindView(R.id.iv_avatar_second)
        CircleImageView ivAvatarSecond;
        @BindView(R.id.iv_avatar_three)
        CircleImageView ivAvatarThree;
        @BindView(R.id.ll_ranking)
        LinearLayout llRanking;
        @BindView(R.id.rl_first)
        RelativeLayout rlFirst;
        @BindView(R.id.rl_second)
        RelativeLayout rlSecond;
        @BindView(R.id.rl_three)
        RelativeLayout rlThree;
        @BindView(R.id.iv_tag)
        ImageView ivTag;


        @BindView(R.id.tv_target_amount)
        TextView tvTargetAmount;
        @BindView(R.id.tv_money_amount)
        TextView tvMoneyAmount;
        @BindView(R.id.v_line)
        View vLine;
        @BindView(R.id.ll_quota)
        LinearLayout llQuota;
        @BindView(R.id.tv_quota)
        TextView tvQuota;

        @BindView(R.id.tv_free_title)
        TextView tvFreeTitle;
        @BindView(R.id.tv_free_content)
        TextView tvFreeContent;

        @BindView(R.id.hp_progress)
        HomeProjectProgress hpProgress;

        @BindView(R.id.ll_ad)
        LinearLayout llAd;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.iv_rules)
        ImageView ivRules;
        @BindView(R.id.vs_donation_towx_card)
        ViewStub vsDonationTowxCard;
        /**
         * These three views exist only after the stub has been inflated, and they stay null until
         * then.
         */
        TextView tvDescribe;
        LinearLayout llDonationTowxRoot;
        Button btnGowx;
        /**
         * Set by the stub's inflate listener. It guards against a second inflate, which a ViewStub
         * does not allow.
         */
        private boolean isGoToWXCardInflate = false;
        /**
         * Set only when the item click listener also implements CardActionListener. Otherwise it
         * stays null.
         */
        ProjectDetailLoveNewActivity.CardActionListener listener;

        //捐助微信卡片
        public void showDonationInfo(final TextCardBean cardBean) {
            // The card is shown only for a non-null bean with non-empty txt. The first such call
            // registers the inflate listener before inflating, so the flag is already true when
            // inflate() returns. Later calls reuse the views that were found then.
            if (cardBean != null && !TextUtils.isEmpty(cardBean.txt)) {
                if (!isGoToWXCardInflate) {
                    vsDonationTowxCard.setOnInflateListener(new ViewStub.OnInflateListener() {
                        @Override
                        public void onInflate(ViewStub stub, View inflated) {
                            isGoToWXCardInflate = true;
                        }
                    });
                    vsDonationTowxCard.inflate();
                    tvDescribe = (TextView) itemView.findViewById(R.id.tv_describe);//内容
                    btnGowx = (Button) itemView.findViewById(R.id.btn_gowx);
                    llDonationTowxRoot = (LinearLayout) itemView.findViewById(R.id.ll_donation_towx_root);
                }
                // The click handler is replaced on each call so that it posts a KeyHolder carrying
                // the current bean's url to the default EventBus.
                btnGowx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new KeyHolder(cardBean.url));
                    }
                });
                tvDescribe.setText(cardBean.txt);
            } else {
                // Before the stub has been inflated there is nothing to hide, and
                // llDonationTowxRoot is still null.
                if (isGoToWXCardInflate) {
                    llDonationTowxRoot.setVisibility(View.GONE);
                }
            }


        }

        public LoveHeaderVH(View itemView) {
            super(itemView);
        }

        /**
         * The listener is also kept as a CardActionListener when it implements that type.
         */
        public LoveHeaderVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            if (onItemClickListener instanceof ProjectDetailLoveNewActivity.CardActionListener) {
                listener = (ProjectDetailLoveNewActivity.CardActionListener) onItemClickListener;
            }
        }

    }
}
