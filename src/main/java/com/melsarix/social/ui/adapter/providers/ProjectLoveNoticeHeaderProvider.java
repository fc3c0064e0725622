/*
 * Fills the love-ranking header with up to three top entries taken from item.rankingList.
 * onBindViewHolder first resets the second and third slots to placeholder content through
 * setVisibilityAll. It then writes entries 0, 1 and 2 into the first, second and third slots, as
 * far as the list reaches, so slots two and three of a recycled holder drop content from a longer
 * earlier list. Each slot's value text goes through assembleLovePoint, which shortens large counts
 * to a k or w form. onCreateViewHolder inflates the header layout and hands the click listener to
 * HeaderVH, whose fields the generated ViewBinding class fills.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.card.project.ProjectLoveNoticeHeaderCard;
import com.melsarix.social.bean.project.ProjectLoveNoticeBean;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

/**
 * 爱心排行榜头部Provider
 *
 */

public class ProjectLoveNoticeHeaderProvider extends ItemViewProvider<ProjectLoveNoticeHeaderCard, ProjectLoveNoticeHeaderProvider.HeaderVH> {
    public ProjectLoveNoticeHeaderProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    /**
     * Shortens a numeric love-point string for the value box. Text that is not a valid int, is
     * zero or negative, or is at most 999 comes back unchanged. Values from 1000 to 9999 become
     * tenths of a thousand with a k suffix. Values from 10000 to 99999 become tenths of ten
     * thousand with a w suffix. From 100000 up, the result is whole ten-thousands with w.
     */
    private String assembleLovePoint(String lovePoint) {
        // Stays 0 when parsing fails (null, empty, decimals, non-digits, or values beyond int
        // range), which routes such input to the unchanged return below.
        int point = 0;
        try {
            point = Integer.valueOf(lovePoint);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns the original string, which is null when the input was null.
        if (point <= 0) {
            return lovePoint;
        }

        if (point <= 999) {
            // 1000以下原样显示
        } else if (point >= 1000 && point <= 9999) {
            // 1.x千,去尾
            double value = point / 100 / 10.0F;
            // Some tenths fall just below their value as floats. For 2100 the value is 2.1F, about
            // 2.0999999046 as a double, which contains ".0" and would print "2k"; adding 1e-05
            // gives 2.10000990..., which prints "2.1k".
            value += 1e-05;

            // After the nudge, only a whole number of thousands has ".0" right after the point.
            // For example, 2000 gives "2.00001" and prints "2k", while 1234 gives about 1.20001
            // and prints "1.2k" through %.1f.
            if (String.valueOf(value).contains(".0")) {
                lovePoint = (int) value + "k";
            } else {
                lovePoint = String.format("%.1f", value) + "k";
            }

        } else if (point >= 10000 && point <= 99999) {
            // 1.x万,去尾
            double value = point / 1000 / 10.0F;
            value += 1e-05;

            if (String.valueOf(value).contains(".0")) {
                lovePoint = (int) value + "w";
            } else {
                lovePoint = String.format("%.1f", value) + "w";
            }
        } else {
            // Integer division truncates: 123456 / 10000 = 12, giving "12w".
            lovePoint = (point / 10000) + "w";
        }

        return lovePoint;
    }

    /**
     * Resets only the second and third slots to their empty look. The crown is gone, the avatar is
     * the default, and the value box is INVISIBLE, so it still takes space. The name, description
     * and contribution get fixed placeholder text, and the contribution gets the hint colour.
     */
    private void setVisibilityAll(HeaderVH holder) {
        holder.ivCrownSecond.setVisibility(View.GONE);
        holder.ivAvatarSecond.setImageResource(R.mipmap.ic_avatar_default);
        holder.rlLoveValueSecond.setVisibility(View.INVISIBLE);
        holder.tvNameSecond.setText("\u6682\u65e0");
        holder.tvDescriptionSecond.setText("\u548c0\u4e2a\u4eba\u8d21\u732e\u7231\u5fc3");
        holder.tvContributeSecond.setText("\uff0d");
        holder.tvContributeSecond.setTextColor(holder.tvContributeSecond.getResources().getColor(R.color.common_text_color_hint));

        holder.ivCrownThree.setVisibility(View.GONE);
        holder.ivAvatarThree.setImageResource(R.mipmap.ic_avatar_default);
        holder.rlLoveValueThree.setVisibility(View.INVISIBLE);
        holder.tvNameThree.setText("\u6682\u65e0");
        holder.tvDescriptionThree.setText("\u548c0\u4e2a\u4eba\u8d21\u732e\u7231\u5fc3");
        holder.tvContributeThree.setText("\uff0d");
        holder.tvContributeThree.setTextColor(holder.tvContributeSecond.getResources().getColor(R.color.common_text_color_hint));
    }

    /**
     * Minimum list sizes at which the first, second and third slots get filled.
     */
    private static final int SIZE_ONE = 1;
    private static final int SIZE_TWO = 2;
    private static final int SIZE_THREE = 3;

    @Override
    public void onBindViewHolder(HeaderVH holder, ProjectLoveNoticeHeaderCard item) {
        // Must run before the per-slot blocks, which override these defaults only for the entries
        // present.
        setVisibilityAll(holder);
        // One context serves image loading, resource lookups and the finishing check for all three
        // slots.
        Context context = holder.ivCrownFirst.getContext();
        // rankingList is used without a null check, as is each used entry's userInfo.
        final int listSize = item.rankingList.size();

        if (listSize >= SIZE_ONE) {
            ProjectLoveNoticeBean first = item.rankingList.get(0);

            // Skips loading an image into a finishing activity. Otherwise, or when there is no
            // avatar URL, the slot shows the default avatar.
            if (!TextUtils.isEmpty(first.userInfo.avatarThumb) && !AppContext.isActivityFinishing(context)) {
                GlideRequest<Drawable> requestManager = GlideApp.with(context).load(first.userInfo.avatarThumb);
                // Placeholder and error drawables are set on the same request before into() starts
                // the load.
                requestManager.placeholder(R.drawable.ic_banner_default);
                requestManager.error(R.drawable.ic_banner_default);
                requestManager.into(holder.ivAvatarFirst);
            } else {
                holder.ivAvatarFirst.setImageResource(R.mipmap.ic_avatar_default);
            }

            // Border width and colour are set on every bind; each slot uses its own fixed opaque
            // ARGB colour.
            holder.ivAvatarFirst.setBorderWidth(DisplayUtils.dp2px(2));
            holder.ivAvatarFirst.setBorderColor(0xFFEBCF43);

            // Hides the first slot's value badge when the value equals that string resource and
            // shows it otherwise.
            if (context.getResources().getString(R.string.setting_label_zero).equals(first.lovePoint)) {
                holder.rlLoveValueFirst.setVisibility(View.INVISIBLE);
            } else {
                holder.rlLoveValueFirst.setVisibility(View.VISIBLE);
            }
            // The value text is set even when the box is hidden; slots two and three set it only
            // when they show the box.
            holder.tvValueFirst.setText(assembleLovePoint(first.lovePoint));

            holder.tvNameFirst.setText(first.userInfo.nickname);
            holder.tvDescriptionFirst.setText("\u548c" + first.friendCount + "\u4e2a\u4eba\u8d21\u732e\u7231\u5fc3");
            // The score gets a fixed suffix and the green colour.
            holder.tvContributeFirst.setText(first.score + "\u5143");
            holder.tvContributeFirst.setTextColor(context.getResources().getColor(R.color.common_green));
        }

        if (listSize >= SIZE_TWO) {
            ProjectLoveNoticeBean second = item.rankingList.get(1);
            holder.ivCrownSecond.setVisibility(View.VISIBLE);
            // There is no else branch here, so with no avatar URL or a finishing activity, the
            // default avatar from setVisibilityAll stays.
            if (!TextUtils.isEmpty(second.userInfo.avatarThumb) && !AppContext.isActivityFinishing(context)) {
                GlideRequest<Drawable> requestManager = GlideApp.with(context).load(second.userInfo.avatarThumb);
                requestManager.placeholder(R.drawable.ic_banner_default);
                requestManager.error(R.drawable.ic_banner_default);
                requestManager.into(holder.ivAvatarSecond);
            }

            holder.ivAvatarSecond.setBorderWidth(DisplayUtils.dp2px(2));
            holder.ivAvatarSecond.setBorderColor(0xFFAAC6D2);

            // When lovePoint equals the setting_label_zero string, the box keeps the INVISIBLE
            // state from the reset; otherwise its text is filled and it is shown.
            if (!context.getResources().getString(R.string.setting_label_zero).equals(second.lovePoint)) {
                holder.tvValueSecond.setText(assembleLovePoint(second.lovePoint));
                holder.rlLoveValueSecond.setVisibility(View.VISIBLE);
            }
            holder.tvNameSecond.setText(second.userInfo.nickname);
            holder.tvDescriptionSecond.setText("\u548c" + second.friendCount + "\u4e2a\u4eba\u8d21\u732e\u7231\u5fc3");
            holder.tvContributeSecond.setText(second.score + "\u5143");
            // Green replaces the hint colour that the reset applied.
            holder.tvContributeSecond.setTextColor(holder.tvContributeSecond.getResources().getColor(R.color.common_green));
        }

        // The third slot follows the second slot's steps with index 2 and its own border colour.
        if (listSize >= SIZE_THREE) {
            ProjectLoveNoticeBean third = item.rankingList.get(2);
            holder.ivCrownThree.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(third.userInfo.avatarThumb) && !AppContext.isActivityFinishing(context)) {
                GlideRequest<Drawable> requestManager = GlideApp.with(context).load(third.userInfo.avatarThumb);
                requestManager.placeholder(R.drawable.ic_banner_default);
                requestManager.error(R.drawable.ic_banner_default);
                requestManager.into(holder.ivAvatarThree);
            }
            holder.ivAvatarThree.setBorderWidth(DisplayUtils.dp2px(2));
            holder.ivAvatarThree.setBorderColor(0xFFF8BF7B);

            if (!context.getResources().getString(R.string.setting_label_zero).equals(third.lovePoint)) {
                holder.tvValueThree.setText(assembleLovePoint(third.lovePoint));
                holder.rlLoveValueThree.setVisibility(View.VISIBLE);
            }
            holder.tvNameThree.setText(third.userInfo.nickname);
            holder.tvDescriptionThree.setText("\u548c" + third.friendCount + "\u4e2a\u4eba\u8d21\u732e\u7231\u5fc3");
            holder.tvContributeThree.setText(third.score + "\u5143");
            holder.tvContributeThree.setTextColor(holder.tvContributeSecond.getResources().getColor(R.color.common_green));
        }
    }

    @Override
    public HeaderVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        return new HeaderVH(inflater.inflate(R.layout.item_project_love_notice_header, parent, false), mOnItemClickListener);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its provider. Its fields are
     * package-private, so the generated binding can assign them.
     */
    public class HeaderVH extends CommonVh {
        /**
         * Fields are declared in second, first, three order; the slot names, not the declaration
         * order, decide what onBindViewHolder writes where.
         */
        @BindView(R.id.iv_crown_second)
        ImageView ivCrownSecond;
        @BindView(R.id.iv_avatar_second)
        CircleImageView ivAvatarSecond;
        @BindView(R.id.rl_love_value_second)
        RelativeLayout rlLoveValueSecond;
        @BindView(R.id.tv_value_second)
        TextView tvValueSecond;
        @BindView(R.id.tv_name_second)
        TextView tvNameSecond;
        @BindView(R.id.tv_description_second)
        TextView tvDescriptionSecond;
        @BindView(R.id.tv_contribute_second)
        TextView tvContributeSecond;

        @BindView(R.id.iv_crown_first)
        ImageView ivCrownFirst;
        @BindView(R.id.iv_avatar_first)
        CircleImageView ivAvatarFirst;
        @BindView(R.id.rl_love_value_first)
        RelativeLayout rlLoveValueFirst;
        @BindView(R.id.tv_value_first)
        TextView tvValueFirst;
        @BindView(R.id.tv_name_first)
        TextView tvNameFirst;
        @BindView(R.id.tv_description_first)
        TextView tvDescriptionFirst;
        @BindView(R.id.tv_contribute_first)
        TextView tvContributeFirst;

        @BindView(R.id.iv_crown_three)
        ImageView ivCrownThree;
        @BindView(R.id.iv_avatar_three)
        CircleImageView ivAvatarThree;
        @BindView(R.id.rl_love_value_three)
        RelativeLayout rlLoveValueThree;
        @BindView(R.id.tv_value_three)
        TextView tvValueThree;
        @BindView(R.id.tv_name_three)
        TextView tvNameThree;
        @BindView(R.id.tv_description_three)
        TextView tvDescriptionThree;
        @BindView(R.id.tv_contribute_three)
        TextView tvContributeThree;

        public HeaderVH(View itemView) {
            super(itemView);
        }

        public HeaderVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }
}
