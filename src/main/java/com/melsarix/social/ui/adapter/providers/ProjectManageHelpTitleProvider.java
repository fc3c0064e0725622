/*
 * Shows the header row above the list of people who helped a project. bind() puts the help count
 * into an HTML string resource and, when the count is positive, shows a link area that opens the
 * project's love-list page. The provider only inflates the row and delegates to bind(). Unlike the
 * confirm header, this holder is static and navigates by itself without calling the item listener.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.bean.card.project.ProjectManageHelpTitleCard;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.PageRouter;

/**
 * 【项目好友名单】标题，前往好友好友栏
 */

public class ProjectManageHelpTitleProvider extends ItemViewProvider<ProjectManageHelpTitleCard, ProjectManageHelpTitleProvider.ProjectCommentTitleVH> {


    public ProjectManageHelpTitleProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    @Override
    public ProjectCommentTitleVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectCommentTitleVH(inflater.inflate(R.layout.item_project_manage_help_title, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(final ProjectCommentTitleVH vhComment, final ProjectManageHelpTitleCard bean) {
        vhComment.bind(bean);
    }


    public static class ProjectCommentTitleVH extends CommonVh<ProjectManageHelpTitleCard> {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_love_list)
        LinearLayout llLoveList;

        public ProjectCommentTitleVH(View itemView) {
            super(itemView);
        }

        public ProjectCommentTitleVH(View itemView, CardAdapter.OnItemClickListener mOnItemClickListener) {
            super(itemView, mOnItemClickListener);
        }

        @Override
        public void bind(final ProjectManageHelpTitleCard card) {
            super.bind(card);
            // Declared final so the click handler can use it.
            final Context context = itemView.getContext();
            // Non-positive counts hide the link area and show 0 in the title.
            int helpCount = 0;
            if (card.helpCount > 0) {
                llLoveList.setVisibility(View.VISIBLE);
                helpCount = card.helpCount;
            } else {
                llLoveList.setVisibility(View.GONE);
            }
            String str = context.getResources().getString(R.string.people_have_been_helped, helpCount);
            Spanned spanned = Html.fromHtml(str);
            tvTitle.setText(spanned);

            //点击
            llLoveList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsManager.getInstance().trackFileEvent("Button_love_list", "App_WA_programmanage", "FileClick");
                    PageRouter.openUri(context, ApiUrls.Pages.PROJECT_LOVE_LIST.buildUpon().appendPath(card.projectUuid).build());
                }
            });
        }
    }
}
