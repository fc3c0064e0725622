/*
 * Renders a ProjectCommentBottomCard as one tappable text view. onCreateViewHolder inflates the
 * layout and wraps it in a CommentBottomVH, which keeps the adapter's click listener as a
 * ProjectManageView callback when it is one. onBindViewHolder only wires the tap, which calls
 * showEmpty on that callback and records an analytics event.
 */
package com.melsarix.social.project.manage.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.project.manage.card.ProjectCommentBottomCard;
import com.melsarix.social.project.manager.ProjectManageView;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;

public class ProjectCommentBottomProvider extends ItemViewProvider<ProjectCommentBottomCard, ProjectCommentBottomProvider.CommentBottomVH> {

    public ProjectCommentBottomProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(CommentBottomVH holder, final ProjectCommentBottomCard card) {
        // The card's data is never read; each bind only replaces the listener on the recycled
        // view.
        holder.tvThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback the tap is ignored and no event is sent; otherwise showEmpty
                // runs before the event is recorded.
                if(holder.callback != null) {
                    holder.callback.showEmpty();
                    StatisticsManager.getInstance().trackFileEvent("Button_gothanks", "App_WA_programmanage", "FileClick");
                }
            }
        });
    }

    @Override
    public CommentBottomVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new CommentBottomVH(inflater.inflate(R.layout.item_card_comment_bottom, parent, false), mOnItemClickListener);
    }

    public class CommentBottomVH extends CommonVh {
        @BindView(R.id.tv_thanks)
        TextView tvThanks;

        ProjectManageView callback;

        public CommentBottomVH(View view, CardAdapter.OnItemClickListener adapterItemClick) {
            super(view, adapterItemClick);
            // callback stays null when the listener is not a ProjectManageView.
            if(adapterItemClick instanceof ProjectManageView) {
                callback = (ProjectManageView) adapterItemClick;
            }
        }
    }
}
