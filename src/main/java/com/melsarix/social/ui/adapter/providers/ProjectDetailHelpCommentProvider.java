/*
 * Renders one project help/support entry as a RecyclerView row: a supporter's avatar, name,
 * highlighted title, time, message, love-point totals, an optional chain transaction id and a
 * nested list of replies. onCreateViewHolder inflates the row and passes the provider's click
 * listener into ProjectCommentVH. The holder's constructor keeps that listener in one of three
 * typed fields and attaches a TrendCommentAdapter to the nested list. onBindViewHolder then fills
 * every view from the ProjectDetailHelpCommentCard and sets click handlers that send comment,
 * reply and status actions to whichever typed listener the holder kept.
 */
package com.melsarix.social.ui.adapter.providers;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.card.project.ProjectDetailHelpCommentCard;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.project.detail.love.card.ProjectDetailLoveNewActivity;
import com.melsarix.social.project.loveradio.ui.SunChainDialog;
import com.melsarix.social.project.manage.pages.HelpRecordListActivity;
import com.melsarix.social.project.manager.ProjectManageView;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.trend.TrendCommentAdapter;
import com.melsarix.social.util.ColorSpanUtils;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DateUtils;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

import java.util.List;

public class ProjectDetailHelpCommentProvider extends ItemViewProvider<ProjectDetailHelpCommentCard, ProjectDetailHelpCommentProvider.ProjectCommentVH> {

    public ProjectDetailHelpCommentProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    /**
     * Holds the row's views, filled in by the matching _ViewBinding, plus at most one typed
     * listener; every click handler set in onBindViewHolder checks these fields in turn to route
     * its event.
     */
    public static class ProjectCommentVH extends CommonVh {
        @BindView(R.id.iv_flag)
        ImageView ivFlag;
        @BindView(R.id.iv_common)
        ImageView ivCommon;
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        com.rockerhieu.emojicon.EmojiconTextView tvContent;
        @BindView(R.id.iv_market)
        ImageView ivMarket;
        @BindView(R.id.rv_comment_list)
        RecyclerView rvCommentList;
        @BindView(R.id.tv_show_more_comment)
        TextView tvShowMoreComment;
        @BindView(R.id.ll_comment_list)
        LinearLayout llCommentList;
        @BindView(R.id.ll_love_value)
        LinearLayout llLoveValue;
        @BindView(R.id.tv_value_title)
        TextView tvValueTitle;
        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.tv_value_point)
        TextView tvValuePoint;
        @BindView(R.id.rl_love_value)
        RelativeLayout rlLoveValue;
        @BindView(R.id.tv_area_id)
        TextView tvAreaId;
        //我的帮帮详情
        HelpRecordListActivity.ItemActionListener itemListener;
        //项目详情
        ProjectDetailLoveNewActivity.CardActionListener cardListener;
        //发起人管理项目评论
        ProjectManageView manageListener;

        public ProjectCommentVH(View itemView) {
            super(itemView);
        }

        /**
         * The instanceof chain is ordered, so a listener implementing several interfaces is stored
         * only as the first match: card listener before item listener before manage listener. A
         * listener matching none leaves all three null, and the row's clicks then do nothing.
         */
        public ProjectCommentVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
            if (listener instanceof ProjectDetailLoveNewActivity.CardActionListener) {
                cardListener = (ProjectDetailLoveNewActivity.CardActionListener) listener;
            } else if (listener instanceof HelpRecordListActivity.ItemActionListener) {
                itemListener = (HelpRecordListActivity.ItemActionListener) listener;
            } else if (listener instanceof ProjectManageView) {
                manageListener = (ProjectManageView) listener;
            }
            // The nested adapter is made once per holder and reused on every bind, which is why
            // onBindViewHolder casts getAdapter() instead of creating one.
            TrendCommentAdapter commentAdapter = new TrendCommentAdapter();
            // Turning off nested scrolling and using a vertical LinearLayoutManager makes the
            // reply list lay out all its rows inside the outer scrolling list instead of scrolling
            // by itself.
            rvCommentList.setNestedScrollingEnabled(false);
            rvCommentList.setLayoutManager(new LinearLayoutManager(rvCommentList.getContext()));
            rvCommentList.setHasFixedSize(true);
            rvCommentList.setAdapter(commentAdapter);
        }
    }

    @Override
    public ProjectCommentVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Passing false for attachToRoot returns the inflated row unattached, which is what a
        // RecyclerView holder needs.
        return new ProjectCommentVH(inflater.inflate(R.layout.item_project_detail_help_comment_30, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(final ProjectCommentVH vhComment, final ProjectDetailHelpCommentCard bean) {
        // A null or empty comment list hides the flag icon, the reply list and its container
        // together.
        boolean showComment = bean.comments != null && !bean.comments.isEmpty();
        vhComment.ivFlag.setVisibility(showComment ? View.VISIBLE : View.GONE);
        vhComment.rvCommentList.setVisibility(showComment ? View.VISIBLE : View.GONE);
        //更新评论
        TrendCommentAdapter commentAdapter = (TrendCommentAdapter) vhComment.rvCommentList.getAdapter();
        // The reused adapter gets this card's comments; the same adapter object is then set on the
        // list again.
        commentAdapter.replaceItems(bean.comments);
        vhComment.rvCommentList.setAdapter(commentAdapter);
        //显示更多评论
        vhComment.tvShowMoreComment.setVisibility(bean.showMoreComment ? View.VISIBLE : View.GONE);
        vhComment.llCommentList.setVisibility(showComment ? View.VISIBLE : View.GONE);
        // lovePoint is shortened for display, with k for thousands and w for ten-thousands. With
        // an integer lovePoint, the divisions before 10F truncate, so only one decimal survives.
        if (bean.lovePoint <= 0) {
            vhComment.rlLoveValue.setVisibility(View.GONE);
        } else {
            vhComment.rlLoveValue.setVisibility(View.VISIBLE);
            String value;
            if (bean.lovePoint <= 999) {
                value = String.valueOf(bean.lovePoint);
            } else if (bean.lovePoint >= 1000 && bean.lovePoint <= 9999) {
                // Example: 1234 / 100 = 12, and 12 / 10F = 1.2, shown as "1.2k". For 1000, 1.0
                // plus the small offset prints as "1.00001", which contains ".0", so it becomes
                // "1k".
                double result = bean.lovePoint / 100 / 10F;
                result += 0.00001;
                value = String.valueOf(result);
                if (value.contains(".0")) {
                    value = (int) result + "k";
                } else {
                    value = String.format("%.1f", result) + "k";
                }
            } else if (bean.lovePoint >= 10000 && bean.lovePoint <= 99999) {
                // Same scheme one place up: 12345 / 1000 = 12, giving 1.2, shown as "1.2w"; 10000
                // gives 1.0 and shows as "1w".
                double result = bean.lovePoint / 1000 / 10F;
                result += 0.00001;
                value = String.valueOf(result);
                if (value.contains(".0")) {
                    value = (int) result + "w";
                } else {
                    value = String.format("%.1f", result) + "w";
                }
            } else {
                // From 100000 up only whole w are shown: 123456 / 10000 = 12, giving "12w".
                value = bean.lovePoint / 10000 + "w";
            }
            vhComment.tvValuePoint.setText(value);
        }

        // The added-points label and its value appear only for a positive addedLovePoint; both are
        // hidden otherwise.
        if (bean.addedLovePoint > 0) {
            vhComment.tvValueTitle.setVisibility(View.VISIBLE);
            vhComment.tvValue.setVisibility(View.VISIBLE);
            vhComment.tvValue.setText(String.valueOf(bean.addedLovePoint));
        } else {
            vhComment.tvValueTitle.setVisibility(View.GONE);
            vhComment.tvValue.setVisibility(View.GONE);
        }

        // Glide is skipped for a finishing activity, and a missing user or avatar shows the
        // default image.
        if (bean.user != null && !TextUtils.isEmpty(bean.user.avatar) && !AppContext.isActivityFinishing(vhComment.ivAvatar.getContext())) {
            GlideRequest<Drawable> request = GlideApp.with(vhComment.ivAvatar.getContext()).load(bean.user.avatar);
            request.placeholder(R.mipmap.ic_avatar_default);
            request.error(R.mipmap.ic_avatar_default);
            request.into(vhComment.ivAvatar);
        } else {
            // clear() cancels any Glide load still pending from a user shown earlier in this
            // holder, so it cannot later overwrite the default avatar set next.
            if (!AppContext.isActivityFinishing(vhComment.ivAvatar.getContext())) {
                GlideApp.with(vhComment.ivAvatar.getContext()).clear(vhComment.ivAvatar);
            }
            vhComment.ivAvatar.setImageResource(R.mipmap.ic_avatar_default);
        }
        vhComment.tvName.setText(bean.user != null ? bean.user.nickname : null);

        // A null user is treated as having no nickname.
        if (!TextUtils.isEmpty(bean.title)) {
            String nickName = bean.user != null ? bean.user.nickname : null;
            if (!TextUtils.isEmpty(nickName)) {
                // The nickname's length marks where the bold span ends and where the highlight
                // starts.
                int length = nickName.length();
                String nameAndTitle = nickName + " " + vhComment.tvTitle.getContext().getString(R.string.project_detail_support_text, bean.title);
                SpannableString spannableString = new SpannableString(nameAndTitle);
                //标题高亮
                ForegroundColorSpan highLight = new ForegroundColorSpan(Color.parseColor("#43AC43"));
                // The highlight begins 4 characters after the nickname: past the joining space and
                // the first three characters of the formatted support text. It runs to the end of
                // the string.
                spannableString.setSpan(highLight, length + 4, nameAndTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                //昵称加粗
                StyleSpan span = new StyleSpan(android.graphics.Typeface.BOLD);
                spannableString.setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                vhComment.tvTitle.setText(spannableString);
            } else {
                String text = vhComment.tvTitle.getContext().getString(R.string.project_detail_support_text, bean.title);
                vhComment.tvTitle.setText(ColorSpanUtils.createColorSpan(text, Color.parseColor("#43AC43"), 3, 0));
            }
        } else {
            vhComment.tvTitle.setText("");
        }

        // created is in seconds. A zero value hides the time view instead of showing the epoch.
        if (bean.created != 0) {
            vhComment.tvTime.setVisibility(View.VISIBLE);
            // Multiplying by 1000L converts seconds to milliseconds in long arithmetic, so a
            // seconds value like 1,600,000,000 cannot overflow an int.
            String timeTemp = DateUtils.formatDateTime(Long.valueOf(bean.created * 1000L));
            vhComment.tvTime.setText(timeTemp);
        } else {
            vhComment.tvTime.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.message)) {
            vhComment.tvContent.setVisibility(View.VISIBLE);
            vhComment.tvContent.setText(bean.message);
        } else {
            vhComment.tvContent.setVisibility(View.GONE);
        }

        // The market icon is shown only when the card has donate info with non-empty text.
        if (bean.donate != null && !TextUtils.isEmpty(bean.donate.text)) {
            vhComment.ivMarket.setVisibility(View.VISIBLE);
        } else {
            vhComment.ivMarket.setVisibility(View.GONE);
        }

        // Listeners are set again on each bind because they capture this bind's bean. A recycled
        // holder would otherwise act on the card it showed before.
        vhComment.tvShowMoreComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //显示更多评论
                if (bean.comments != null && bean.comments.size() > 0) {
                    // Clearing the flag on the bean keeps the "more" link hidden when the row is
                    // bound again.
                    bean.showMoreComment = false;
                    vhComment.tvShowMoreComment.setVisibility(View.GONE);
                    //获取最后一条评论
                    TrendCommentBean commentBean = bean.comments.get(bean.comments.size() - 1);
                    if (vhComment.cardListener != null) {
                        vhComment.cardListener.onCommentClick(commentBean.commentId, vhComment.getAdapterPosition());
                    } else if (vhComment.itemListener != null) {
                        vhComment.itemListener.onMoreClick(commentBean.commentId, vhComment.getAdapterPosition());
                    }

                }
            }
        });
        TrendCommentAdapter commentAdapter2 = (TrendCommentAdapter) vhComment.rvCommentList.getAdapter();
        commentAdapter2.setItemClickListener(new TrendCommentAdapter.ReplyClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes bean.comments, the same list handed to the nested adapter in
                // this bind. The sender's uuid, the "comment" type and both positions go to the
                // first non-null listener.
                TrendCommentBean commentBean = bean.comments.get(position);
                if (vhComment.cardListener != null) {
                    vhComment.cardListener.showShareInfo(commentBean.sender.uuid, "comment", commentBean.commentId, position, vhComment.getAdapterPosition());
                } else if (vhComment.itemListener != null) {
                    vhComment.itemListener.onReplyClick(commentBean.sender.uuid, "comment", commentBean.commentId, position, vhComment.getAdapterPosition());
                }

            }
        });
        // The status icon is the one action all three listener kinds handle; each gets the card's
        // entity, id and adapter position.
        vhComment.ivCommon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vhComment.cardListener != null) {
                    vhComment.cardListener.showPromptDialog(bean.entity, bean.id, vhComment.getAdapterPosition());
                } else if (vhComment.itemListener != null) {
                    vhComment.itemListener.onSomeoneClick(bean.entity, bean.id, vhComment.getAdapterPosition());
                } else if (vhComment.manageListener != null) {
                    vhComment.manageListener.showStatus(bean.entity, bean.id, vhComment.getAdapterPosition());
                }
            }
        });

        //上链id
        if (bean.isSick && !TextUtils.isEmpty(bean.chainId)) {
            vhComment.tvAreaId.setVisibility(View.VISIBLE);
            // An id that starts with the in-progress marker is shown whole, without underline; the
            // click handler below ignores it.
            if (bean.chainId.startsWith("正在上链中")) {
                vhComment.tvAreaId.setPaintFlags(vhComment.tvAreaId.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                vhComment.tvAreaId.setText("交易ID：" + bean.chainId);
            } else if (bean.chainId.length() > 3) {
                // Longer ids are masked to their first and last three characters, for example
                // "abcdef123456" becomes "abc***456".
                String chainId = bean.chainId.substring(0, 3) + "***" + bean.chainId.substring(bean.chainId.length() - (3), bean.chainId.length());
                // The underline is added to the existing paint flags and removed for in-progress ids.
                vhComment.tvAreaId.setPaintFlags(vhComment.tvAreaId.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                vhComment.tvAreaId.setText("交易ID：" + chainId);
            }
            vhComment.tvAreaId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check reads the displayed text, not bean.chainId, so it matches what is
                    // on screen.
                    if (v instanceof TextView) {
                        String content = ((TextView) v).getText().toString();
                        if (!content.contains("正在上链中")) {
                            String uuid = null;
                            try {
                                String id;
                                id = bean.id;
                                //交易uuid(交易id减去1008611)
                                long uuidLong = Long.parseLong(id) - 1008611L;
                                uuid = String.valueOf(uuidLong);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (!TextUtils.isEmpty(uuid)) {
                                SunChainDialog chainDialog = new SunChainDialog(vhComment.tvAreaId.getContext(), R.style.TransparentStyle);
                                chainDialog.setUuid(uuid);
                                // The dialog gets the full chainId, not the masked text shown in
                                // the row.
                                chainDialog.setTxId(bean.chainId);
                                chainDialog.show();
                            }
                        }
                    }
                }
            });
        } else {
            vhComment.tvAreaId.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(bean.chainId) && bean.addedLovePoint <= 0) {
            vhComment.llLoveValue.setVisibility(View.GONE);
        } else {
            vhComment.llLoveValue.setVisibility(View.GONE);
        }
    }
}
