/*
 * Shows the header row above the confirmation list. The holder's bind() puts a count into an HTML
 * string resource and shows the confirm button only when that count is positive. Button taps go to
 * the provider's listener only when it is a ProjectManageView. onBindViewHolder just delegates to
 * bind(), so all per-card logic lives in the holder.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.bean.card.project.ProjectManageConfirmTitleCard;
import com.melsarix.social.project.manager.ProjectManageView;
import com.melsarix.social.ui.adapter.CardAdapter;

/**
 * 【好人名单】标题，前往核对按钮
 */

public class ProjectManageConfirmTitleProvider extends ItemViewProvider<ProjectManageConfirmTitleCard, ProjectManageConfirmTitleProvider.ProjectCommentTitleVH> {


    public ProjectManageConfirmTitleProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    @Override
    public ProjectCommentTitleVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectCommentTitleVH(inflater.inflate(R.layout.item_project_manage_confirm_title, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(final ProjectCommentTitleVH vhComment, final ProjectManageConfirmTitleCard bean) {
        vhComment.bind(bean);
    }


    /**
     * Not static, because the click handler reaches the provider's mOnItemClickListener through
     * the enclosing instance.
     */
    public class ProjectCommentTitleVH extends CommonVh<ProjectManageConfirmTitleCard> {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_prompt)
        TextView tvPrompt;
        @BindView(R.id.rl_confirm)
        RelativeLayout rlConfirm;

        public ProjectCommentTitleVH(View itemView) {
            super(itemView);
        }

        public ProjectCommentTitleVH(View itemView, CardAdapter.OnItemClickListener mOnItemClickListener) {
            super(itemView, mOnItemClickListener);
        }

        @Override
        public void bind(final ProjectManageConfirmTitleCard card) {
            super.bind(card);
            Context context = itemView.getContext();
            // Zero or negative counts hide the button and put 0 into the title.
            int confirmCount = 0;
            if (card.confirmCount > 0) {
                rlConfirm.setVisibility(View.VISIBLE);
                confirmCount = card.confirmCount;
            } else {
                rlConfirm.setVisibility(View.GONE);
            }
            String str = context.getResources().getString(R.string.people_have_been_confirm, confirmCount);
            // The resource text is parsed as HTML, so any markup in it renders as styling.
            Spanned spanned = Html.fromHtml(str);
            tvTitle.setText(spanned);

            //点击
            rlConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CardAdapter.OnItemClickListener listener = ProjectManageConfirmTitleProvider.this.mOnItemClickListener;
                    if (listener instanceof ProjectManageView) {
                        ((ProjectManageView) listener).showCountdown(card.cardId);
                        StatisticsManager.getInstance().trackFileEvent("Button_Guide_share_Confirm", "App_WA_programmanage", "FileClick");
                    }
                }
            });
        }
    }
}
