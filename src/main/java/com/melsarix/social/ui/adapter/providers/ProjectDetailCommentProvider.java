/*
 * Renders one project-detail comment card inside a card list. onCreateViewHolder inflates the row,
 * and the ProjectCommentVH constructor sets up a nested list for replies. onBindViewHolder then
 * fills the avatar, name, time, title, message, love-point badge, chain id and replies from a
 * ProjectCommentCard each time a holder is bound. The listener passed to the provider is sorted by
 * the holder into one of three typed listener fields. Every click handler forwards to whichever
 * field is set, passing the holder's adapter position.
 */
package com.melsarix.social.ui.adapter.providers;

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
import com.melsarix.social.bean.card.project.ProjectCommentCard;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.project.detail.love.card.ProjectDetailLoveNewActivity;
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

public class ProjectDetailCommentProvider extends ItemViewProvider<ProjectCommentCard, ProjectDetailCommentProvider.ProjectCommentVH> {
    /**
     * The listener is kept by ItemViewProvider and read back as mOnItemClickListener when holders
     * are created.
     */
    public ProjectDetailCommentProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public void onBindViewHolder(final ProjectCommentVH vhComment, final ProjectCommentCard bean) {
        // One flag drives the flag icon, the replies list and its container, so they appear and
        // disappear together; a null list and an empty list are treated alike.
        boolean hasData = (bean.comments != null && !bean.comments.isEmpty());
        vhComment.ivFlag.setVisibility(hasData ? View.VISIBLE : View.GONE);
        vhComment.rvCommentList.setVisibility(hasData ? View.VISIBLE : View.GONE);
        // Reuses the adapter made once in the holder constructor instead of creating one per bind;
        // the cast relies on that adapter being a TrendCommentAdapter.
        TrendCommentAdapter commentAdapter = (TrendCommentAdapter) vhComment.rvCommentList.getAdapter();
        commentAdapter.replaceItems(bean.comments);
        vhComment.rvCommentList.setAdapter(commentAdapter);
        // Read from the card, so after the button is pressed and the flag cleared, the button
        // stays hidden when this card is bound again.
        vhComment.tvShowMoreComment.setVisibility(bean.showMoreComment ? View.VISIBLE : View.GONE);
        vhComment.llCommentList.setVisibility(hasData ? View.VISIBLE : View.GONE);

        // A zero or negative total hides the whole badge, and tvValuePoint is left untouched.
        if (bean.lovePoint <= 0) {
            vhComment.rlLoveValue.setVisibility(View.GONE);
        } else {
            vhComment.rlLoveValue.setVisibility(View.VISIBLE);
            // abbreviate large values with a "k" or "w" suffix
            String lovePoint;
            if (bean.lovePoint >= 0 && bean.lovePoint <= 999) {
                lovePoint = String.valueOf(bean.lovePoint);
            } else if (bean.lovePoint >= 1000 && bean.lovePoint <= 9999) {
                // Integer division by 100 drops the last two digits before dividing by 10, so the
                // value is truncated, not rounded: 1999 gives 19, then 1.9, shown as "1.9k".
                double num1 = (bean.lovePoint / 100) / 10.0f + 0.00001;
                // The small epsilon keeps a ".0" only for whole values: 2000 gives 2.00001, which
                // contains ".0" and prints as "2k", while 1500 gives 1.50001, which does not and
                // prints as "1.5k".
                boolean isint = String.valueOf(num1).contains(".0");
                if (isint) {
                    lovePoint = (int) num1 + "k";
                } else {
                    lovePoint = String.format("%.1f", num1) + "k";
                }
            } else if (bean.lovePoint >= 10000 && bean.lovePoint <= 99999) {
                // Same scheme in units of ten thousand: 12345 gives 12, then 1.2, shown as "1.2w",
                // and 30000 gives 3.00001, shown as "3w".
                double num1 = (bean.lovePoint / 1000) / 10.0f + 0.00001;
                boolean isint = String.valueOf(num1).contains(".0");
                if (isint) {
                    lovePoint = (int) num1 + "w";
                } else {
                    lovePoint = String.format("%.1f", num1) + "w";
                }
            } else {
                // From 100000 up only whole units of ten thousand are kept, truncated: 123456
                // gives "12w".
                lovePoint = (bean.lovePoint / 10000) + "w";
            }
            vhComment.tvValuePoint.setText(lovePoint);
        }
        // The added points and their label are shown or hidden together; zero or less hides both.
        if (bean.addedLovePoint > 0) {
            vhComment.tvValueTitle.setVisibility(View.VISIBLE);
            vhComment.tvValue.setVisibility(View.VISIBLE);
            vhComment.tvValue.setText(String.valueOf(bean.addedLovePoint));
        } else {
            vhComment.tvValueTitle.setVisibility(View.GONE);
            vhComment.tvValue.setVisibility(View.GONE);
        }
        if (bean.user != null) {
            // Glide is not started for a finishing activity. An empty avatar shows the default
            // avatar instead.
            if (!TextUtils.isEmpty(bean.user.avatar) && !AppContext.isActivityFinishing(vhComment.ivAvatar.getContext())) {
                GlideRequest<Drawable> request = GlideApp.with(vhComment.ivAvatar.getContext()).load(bean.user.avatar);
                request.error(R.mipmap.ic_avatar_default);
                request.placeholder(R.mipmap.ic_avatar_default);
                request.into(vhComment.ivAvatar);
            } else {
                resetAvatar(vhComment.ivAvatar);
            }
            // Setting an empty string instead of skipping keeps a recycled row from showing the
            // previous card's name.
            if (!TextUtils.isEmpty(bean.user.nickname)) {
                vhComment.tvName.setText(bean.user.nickname);
            } else {
                vhComment.tvName.setText("");
            }
        } else {
            resetAvatar(vhComment.ivAvatar);
            vhComment.tvName.setText("");
        }
        if (!TextUtils.isEmpty(bean.title)) {
            // The title is inserted into a string resource and then passed through ColorSpanUtils
            // to color part of the result; an empty title clears the text.
            String who = vhComment.tvTitle.getContext().getString(R.string.project_detail_support_text, bean.title);
            vhComment.tvTitle.setText(ColorSpanUtils.createColorSpan(who, 0xFFF33939, 3, 1));
        } else {
            vhComment.tvTitle.setText("");
        }
        String time;
        // A created value of 0 counts as missing and hides the time view entirely.
        if (bean.created != 0) {
            vhComment.tvTime.setVisibility(View.VISIBLE);
            time = DateUtils.formatRelativeTime(bean.created);
            vhComment.tvTime.setText(time);
        } else {
            vhComment.tvTime.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(bean.message)) {
            vhComment.tvContent.setVisibility(View.GONE);
        } else {
            vhComment.tvContent.setVisibility(View.VISIBLE);
            vhComment.tvContent.setText(bean.message);
        }
        // The market icon appears only when the card has a donate object with non-empty text.
        if (bean.donate != null && !TextUtils.isEmpty(bean.donate.text)) {
            vhComment.ivMarket.setVisibility(View.VISIBLE);
        } else {
            vhComment.ivMarket.setVisibility(View.GONE);
        }
        // Replaced on each bind so it acts on this card. It clears the card's flag so later binds
        // keep the button hidden, then asks for more replies after the last loaded one, identified
        // by its commentId. With no loaded replies the click does nothing.
        vhComment.tvShowMoreComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.comments != null && bean.comments.size() > 0) {
                    bean.showMoreComment = false;
                    vhComment.tvShowMoreComment.setVisibility(View.GONE);
                    TrendCommentBean commentBean = bean.comments.get(bean.comments.size() - 1);
                    // At most one listener field is set, so this only picks whichever exists; with
                    // manageListener alone the click just hides the button.
                    if (null != vhComment.loveListener) {
                        vhComment.loveListener.onCommentClick(commentBean.commentId, vhComment.getAdapterPosition());
                    } else if (null != vhComment.helpListener) {
                        vhComment.helpListener.onMoreClick(commentBean.commentId, vhComment.getAdapterPosition());
                    }
                }
            }
        });
        ((TrendCommentAdapter) vhComment.rvCommentList.getAdapter()).setItemClickListener(new TrendCommentAdapter.ReplyClickListener() {
            @Override
            public void onItemClick(int position) {
                // position is used as an index into bean.comments, the list handed to the nested
                // adapter in this bind; the outer row's adapter position goes along as a second
                // index.
                TrendCommentBean commentBean = bean.comments.get(position);
                if (null != vhComment.loveListener) {
                    vhComment.loveListener.showShareInfo(commentBean.sender.uuid,
                            "comment", commentBean.commentId, position, vhComment.getAdapterPosition());
                } else if (null != vhComment.helpListener) {
                    vhComment.helpListener.onReplyClick(commentBean.sender.uuid,
                            "comment", commentBean.commentId, position, vhComment.getAdapterPosition());
                }
            }
        });
        vhComment.ivCommon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same listener order as above, but here manageListener is also asked, and it
                // receives only this click.
                if (null != vhComment.loveListener) {
                    vhComment.loveListener.showPromptDialog(bean.entity, bean.id, vhComment.getAdapterPosition());
                } else if (null != vhComment.helpListener) {
                    vhComment.helpListener.onSomeoneClick(bean.entity, bean.id, vhComment.getAdapterPosition());
                } else if (null != vhComment.manageListener) {
                    vhComment.manageListener.showStatus(bean.entity, bean.id, vhComment.getAdapterPosition());
                }
            }
        });
        // The chain id row appears only for cards flagged isSick that also have a non-empty
        // chainId.
        if (bean.isSick && !TextUtils.isEmpty(bean.chainId)) {
            vhComment.tvAreaId.setVisibility(View.VISIBLE);
            // An id starting with this fixed prefix is shown in full and without underline; the
            // click handler below ignores text containing that prefix.
            if (bean.chainId.startsWith("\u6b63\u5728\u4e0a\u94fe\u4e2d")) {
                vhComment.tvAreaId.setPaintFlags(vhComment.tvAreaId.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                vhComment.tvAreaId.setText("\u4ea4\u6613ID\uff1a" + bean.chainId);
            } else if (bean.chainId.length() > 3) {
                // Other ids longer than three characters are masked to their first and last three
                // characters and underlined: "abcdef12" becomes "abc***f12".
                String newText = bean.chainId.substring(0, 3) + "***" + bean.chainId.substring(bean.chainId.length() - 3, bean.chainId.length());
                vhComment.tvAreaId.setPaintFlags(vhComment.tvAreaId.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                vhComment.tvAreaId.setText("\u4ea4\u6613ID\uff1a" + newText);
            }
            vhComment.tvAreaId.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The prefix test runs on the displayed text rather than on bean.chainId, so
                    // it follows whatever the bind wrote into the view.
                    if (v instanceof TextView && !((TextView) v).getText().toString().contains("\u6b63\u5728\u4e0a\u94fe\u4e2d")) {
                        // the chain uuid is the record id minus a fixed offset
                        String uuIdStr = null;
                        // If bean.id is null or not a number, parsing throws, uuIdStr stays null
                        // and no dialog opens.
                        try {
                            uuIdStr = String.valueOf(Long.parseLong(bean.id) - 1008611L);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!TextUtils.isEmpty(uuIdStr)) {
                            SunChainDialog sunChainDialog = new SunChainDialog(vhComment.tvAreaId.getContext(), R.style.TransparentStyle);
                            sunChainDialog.setUuid(uuIdStr);
                            // The dialog receives the full chainId, not the masked text shown in
                            // the row.
                            sunChainDialog.setTxId(bean.chainId);
                            sunChainDialog.show();
                        }
                    }
                }
            });
        } else {
            vhComment.tvAreaId.setVisibility(View.GONE);
        }
        // The outer container is visible when chainId is non-empty or points were added, whatever
        // the value of isSick.
        if (!TextUtils.isEmpty(bean.chainId) || bean.addedLovePoint > 0) {
            vhComment.llLoveValue.setVisibility(View.VISIBLE);
        } else {
            vhComment.llLoveValue.setVisibility(View.GONE);
        }
    }

    /**
     * Cancels any Glide load still aimed at the view, so an earlier card's avatar cannot arrive
     * late and replace the default. It then sets the default image. The clear is skipped for a
     * finishing activity, matching the load path.
     */
    private static void resetAvatar(ImageView view) {
        if (!AppContext.isActivityFinishing(view.getContext())) {
            GlideApp.with(view.getContext()).clear(view);
        }
        view.setImageResource(R.mipmap.ic_avatar_default);
    }

    @Override
    public ProjectCommentVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself; the
        // provider's listener is passed on so the holder can pick its typed listener.
        return new ProjectCommentVH(inflater.inflate(R.layout.item_project_detail_comment_30, parent, false), mOnItemClickListener);
    }

    /**
     * Besides the bound views, the holder keeps up to one of three typed listeners; with the
     * view-only constructor all three stay null.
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
        /**
         * At most one of these is non-null; click handlers test them in the order declared here.
         */
        ProjectDetailLoveNewActivity.CardActionListener loveListener;
        HelpRecordListActivity.ItemActionListener helpListener;
        ProjectManageView manageListener;

        public ProjectCommentVH(View view) {
            super(view);
        }

        public ProjectCommentVH(View inflate, CardAdapter.OnItemClickListener mOnItemClickListener) {
            super(inflate, mOnItemClickListener);
            // The else-if chain keeps only the first matching type, so a listener implementing
            // several interfaces lands in one field only.
            if (mOnItemClickListener instanceof ProjectDetailLoveNewActivity.CardActionListener) {
                loveListener = (ProjectDetailLoveNewActivity.CardActionListener) mOnItemClickListener;
            } else if (mOnItemClickListener instanceof HelpRecordListActivity.ItemActionListener) {
                helpListener = (HelpRecordListActivity.ItemActionListener) mOnItemClickListener;
            } else if (mOnItemClickListener instanceof ProjectManageView) {
                manageListener = (ProjectManageView) mOnItemClickListener;
            }
            // The nested list is configured once per holder and reused by every bind, relying on
            // the super constructor having bound rvCommentList. Disabling nested scrolling leaves
            // scroll gestures to the outer list. Fixed size tells RecyclerView that item changes
            // do not alter the list's own size.
            TrendCommentAdapter adapter = new TrendCommentAdapter();
            rvCommentList.setNestedScrollingEnabled(false);
            rvCommentList.setLayoutManager(new LinearLayoutManager(rvCommentList.getContext()));
            rvCommentList.setHasFixedSize(true);
            rvCommentList.setAdapter(adapter);
        }
    }

}
