/*
 * Renders one comment card of a project-management list. onCreateViewHolder inflates the row and
 * builds a holder that owns a nested comment list and records which of two host listener types it
 * was given. onBindViewHolder then fills that holder from a ProjectManageCommentCard, resetting
 * the text and visibility of the views it manages on each call so a recycled row does not keep the
 * previous card's values. Clicks on nested replies, the reply area and the chain id are wired per
 * bind so they capture the current card. They go to whichever host listener the holder found, the
 * management view first.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.melsarix.social.bean.card.project.ProjectManageCommentCard;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.project.loveradio.ui.SunChainDialog;
import com.melsarix.social.project.manage.pages.HelpRecordListActivity;
import com.melsarix.social.project.manager.ProjectManageView;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.trend.TrendCommentAdapter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.ColorSpanUtils;
import com.melsarix.social.util.DateUtils;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.rockerhieu.emojicon.EmojiconTextView;

/**
 * 【评论】，评论time，评论内容，好人栏
 */

public class ProjectManageCommentProvider extends ItemViewProvider<ProjectManageCommentCard, ProjectManageCommentProvider.ProjectCommentVH> {


    public ProjectManageCommentProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    @Override
    public ProjectCommentVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectCommentVH(inflater.inflate(R.layout.item_project_manage_comment, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(final ProjectCommentVH vhComment, final ProjectManageCommentCard bean) {
        //是否有评论
        boolean hasComments;
        // Null and empty lists both count as no comments; the flag icon, nested list and its
        // container are then hidden together.
        if (bean.comments == null || bean.comments.isEmpty()) {
            hasComments = false;
        } else {
            hasComments = true;
        }
        vhComment.ivFlag.setVisibility(hasComments ? View.VISIBLE : View.GONE);
        vhComment.rvCommentList.setVisibility(hasComments ? View.VISIBLE : View.GONE);
        // This adapter was created once in the holder constructor. It is reused and only its items
        // are swapped, even when the card has no comments.
        TrendCommentAdapter trendCommentAdapter = (TrendCommentAdapter) vhComment.rvCommentList.getAdapter();
        trendCommentAdapter.replaceItems(bean.comments);
        vhComment.rvCommentList.setAdapter(trendCommentAdapter);
        vhComment.llCommentList.setVisibility(hasComments ? View.VISIBLE : View.GONE);
        //爱心
        String loveValue;
        // Non-positive love points hide the whole love-value block and leave tvValuePoint as it
        // was.
        if (bean.lovePoint <= 0) {
            vhComment.rlLoveValue.setVisibility(View.GONE);
        } else {
            vhComment.rlLoveValue.setVisibility(View.VISIBLE);
            // Values up to 999 are shown as the plain number.
            if (bean.lovePoint <= 999) {
                loveValue = String.valueOf(bean.lovePoint);
            } else if (bean.lovePoint >= 1000 && bean.lovePoint <= 9999) {
                // With an integral lovePoint, the division by 100 drops the last two digits before
                // dividing by 10, so one decimal is kept by truncation, not rounding. For example,
                // 1234 becomes 12, then 1.2; 1000 becomes 1.0.
                double value = (bean.lovePoint / 100) / ((float) 10);
                // The small offset is added before the text check. For a whole value the text
                // becomes 1.00001, which contains .0, so only the integer part is printed: 1k. For
                // 1.2 the text has no .0 and %.1f prints 1.2k.
                value = value + 0.00001;
                if (String.valueOf(value).contains(".0")) {
                    loveValue = (int) value + "k";
                } else {
                    loveValue = String.format("%.1f", value) + "k";
                }
            } else if (bean.lovePoint >= 10000 && bean.lovePoint <= 99999) {
                // Same scheme one order higher with the w suffix. 15000 gives 15, then 1.5, shown
                // as 1.5w; 10000 through 10999 give 1.0 and show 1w.
                double value = (bean.lovePoint / 1000) / ((float) 10);
                value = value + 0.00001;
                if (String.valueOf(value).contains(".0")) {
                    loveValue = (int) value + "w";
                } else {
                    loveValue = String.format("%.1f", value) + "w";
                }
            } else {
                // From 100000 up only whole units remain, e.g. 123456 shows 12w.
                loveValue = (bean.lovePoint / 10000) + "w";
            }
            vhComment.tvValuePoint.setText(loveValue);
        }
        // The added amount and its label are shown only for positive values.
        if (bean.addedLovePoint > 0) {
            vhComment.tvValueTitle.setVisibility(View.VISIBLE);
            vhComment.tvValue.setVisibility(View.VISIBLE);
            vhComment.tvValue.setText(String.valueOf(bean.addedLovePoint));
        } else {
            vhComment.tvValueTitle.setVisibility(View.GONE);
            vhComment.tvValue.setVisibility(View.GONE);
        }
        //头像
        vhComment.ivAvatar.setImageResource(R.mipmap.ic_avatar_default);
        vhComment.tvName.setText("");
        if (bean.user != null) {
            if (!TextUtils.isEmpty(bean.user.avatar)) {
                // The image load is skipped when the host activity is already finishing. The
                // avatar then shows the default image.
                if (!AppContext.isActivityFinishing(vhComment.ivAvatar.getContext())) {
                    GlideRequest<Drawable> request = GlideApp.with(vhComment.ivAvatar.getContext()).load(bean.user.avatar);
                    request.error(R.mipmap.ic_avatar_default);
                    request.placeholder(R.mipmap.ic_avatar_default);
                    request.into(vhComment.ivAvatar);
                }
            }
            // The name is only set when it is non-empty. Otherwise it stays empty.
            if (!TextUtils.isEmpty(bean.user.nickname)) {
                vhComment.tvName.setText(bean.user.nickname);
            }
        }
        //支持了项目
        if (!TextUtils.isEmpty(bean.title)) {
            // A non-empty title is formatted into the support string and given a colored span; an
            // empty title clears tvTitle instead.
            Context context = vhComment.tvTitle.getContext();
            String message = context.getString(R.string.project_detail_support_text, bean.title);
            CharSequence spBuild = ColorSpanUtils.createColorSpan(message, 0xfff33939, 3, 1);
            vhComment.tvTitle.setText(spBuild);
        } else {
            vhComment.tvTitle.setText("");
        }
        //时间
        if (bean.created != 0) {
            vhComment.tvTime.setVisibility(View.VISIBLE);
            String desc = DateUtils.formatRelativeTime(bean.created);
            vhComment.tvTime.setText(desc);
        } else {
            vhComment.tvTime.setVisibility(View.GONE);
        }
        //留言
        if (!TextUtils.isEmpty(bean.message)) {
            vhComment.tvContent.setVisibility(View.VISIBLE);
            vhComment.tvContent.setText(bean.message);
        } else {
            vhComment.tvContent.setVisibility(View.GONE);
        }
        //标签
        if (bean.donate != null) {
            if (!TextUtils.isEmpty(bean.donate.text)) {
                vhComment.ivMarket.setVisibility(View.VISIBLE);
            } else {
                vhComment.ivMarket.setVisibility(View.GONE);
            }
        } else {
            vhComment.ivMarket.setVisibility(View.GONE);
        }
        ((TrendCommentAdapter) vhComment.rvCommentList.getAdapter()).setItemClickListener(new TrendCommentAdapter.ReplyClickListener() {
            @Override
            public void onItemClick(int position) {
                TrendCommentBean commentBean = bean.comments.get(position);
                if (vhComment.managerListener != null) {
                    vhComment.managerListener.showProgress(commentBean.sender.uuid, "comment", commentBean.commentId, position, vhComment.getAdapterPosition());
                } else if (vhComment.helpRecordListener != null) {
                    vhComment.helpRecordListener.onReplyClick(commentBean.sender.uuid, "comment", commentBean.commentId, position, vhComment.getAdapterPosition());
                }
            }
        });
        // The reply area reports the card's entity, its id and the row's current adapter position
        // to the same listener chosen as above.
        vhComment.llReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vhComment.managerListener != null) {
                    vhComment.managerListener.showStatus(bean.entity, bean.id, vhComment.getAdapterPosition());
                } else if (vhComment.helpRecordListener != null) {
                    vhComment.helpRecordListener.onSomeoneClick(bean.entity, bean.id, vhComment.getAdapterPosition());
                }
            }
        });

        //是否包含链证号
        if (bean.isSick && !TextUtils.isEmpty(bean.chainId)) {
            vhComment.tvAreaId.setVisibility(View.VISIBLE);
            // A value starting with 正在上链中 is shown in full with the underline cleared. The flag is
            // cleared explicitly because a recycled row may still carry it from an earlier bind.
            if (bean.chainId.startsWith("正在上链中")) {
                StringBuilder builder = new StringBuilder();
                builder.append("交易ID：").append(bean.chainId);
                vhComment.tvAreaId.setText(builder);
                vhComment.tvAreaId.setPaintFlags(vhComment.tvAreaId.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            } else {
                vhComment.tvAreaId.setPaintFlags(vhComment.tvAreaId.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                // Longer ids are masked to the first three characters, ***, then the last three:
                // abcdef123 shows abc***123. Ids of three characters or fewer are shown whole. For
                // lengths 4 to 6 the two ends overlap, e.g. abcd gives abc***bcd.
                if (bean.chainId.length() > 3) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(bean.chainId.substring(0, 3)).append("***");
                    builder.append(bean.chainId.substring(bean.chainId.length() - 3, bean.chainId.length()));
                    builder.insert(0, "交易ID：");
                    vhComment.tvAreaId.setText(builder);
                } else {
                    vhComment.tvAreaId.setText("交易ID：" + bean.chainId);
                }
            }
            vhComment.tvAreaId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v instanceof TextView) {
                        String text = ((TextView) v).getText().toString();
                        // Checks the displayed label rather than the card, so tapping a 正在上链中
                        // label does nothing.
                        if (!text.contains("正在上链中")) {
                            String uuid = null;
                            try {
                                // The dialog uuid is bean.id parsed as a long minus a fixed
                                // offset. A null or non-numeric id throws, the error is printed,
                                // uuid stays null and no dialog opens.
                                long id = Long.parseLong(bean.id) - 1008611L;
                                uuid = String.valueOf(id);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (!TextUtils.isEmpty(uuid)) {
                                final SunChainDialog dialog = new SunChainDialog(vhComment.tvAreaId.getContext(), R.style.TransparentStyle);
                                dialog.setUuid(uuid);
                                dialog.setTxId(bean.chainId);
                                dialog.show();
                            }
                        }
                    }

                }
            });
        } else {
            vhComment.tvAreaId.setVisibility(View.GONE);
        }
        // The outer love-value container stays visible when chainId is non-empty or addedLovePoint
        // is positive; isSick is not consulted here.
        if (TextUtils.isEmpty(bean.chainId) && bean.addedLovePoint <= 0) {
            vhComment.llLoveValue.setVisibility(View.GONE);
        } else {
            vhComment.llLoveValue.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Row holder whose view fields are filled by the ViewBinding class; its two listener fields
     * route click actions to the host.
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
        EmojiconTextView tvContent;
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
        @BindView(R.id.ll_reply)
        LinearLayout llReply;

        /**
         * At most one of these is non-null, chosen in the constructor by the runtime type of the
         * item listener.
         */
        ProjectManageView managerListener;
        HelpRecordListActivity.ItemActionListener helpRecordListener;


        public ProjectCommentVH(View itemView) {
            super(itemView);

        }

        public ProjectCommentVH(View itemView, CardAdapter.OnItemClickListener mOnItemClickListener) {
            super(itemView, mOnItemClickListener);
            // A listener implementing both interfaces is treated only as a ProjectManageView.
            if (mOnItemClickListener instanceof ProjectManageView) {
                managerListener = (ProjectManageView) mOnItemClickListener;
            } else if (mOnItemClickListener instanceof HelpRecordListActivity.ItemActionListener) {
                helpRecordListener = (HelpRecordListActivity.ItemActionListener) mOnItemClickListener;
            }
            // rvCommentList must already be bound when super returns, since it is used right here.
            // One adapter is created per holder and reused by every bind. Nested scrolling is
            // turned off so the inner list does not scroll on its own inside the outer list.
            TrendCommentAdapter trendCommentAdapter = new TrendCommentAdapter();
            rvCommentList.setNestedScrollingEnabled(false);
            rvCommentList.setLayoutManager(new LinearLayoutManager(rvCommentList.getContext()));
            rvCommentList.setHasFixedSize(true);
            rvCommentList.setAdapter(trendCommentAdapter);
        }
    }
}
