/*
 * Binds a project's description card. The text is set first, and after layout the expand button
 * and shade are shown only when the text reaches seven lines. Tapping the button passes the full
 * description and a title string to the holder's CardActionListener, then logs an analytics event.
 * That listener comes from the adapter's click listener and is kept only if it implements the
 * interface.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.bean.card.project.ProjectLoveDescriptionCard;
import com.melsarix.social.project.detail.love.card.ProjectDetailLoveNewActivity;
import com.melsarix.social.ui.adapter.CardAdapter;

public class ProjectDetailLoveDescriptionProvider extends ItemViewProvider<ProjectLoveDescriptionCard, ProjectDetailLoveDescriptionProvider.LoveDescriptionVH> {

    public ProjectDetailLoveDescriptionProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(final LoveDescriptionVH holder, final ProjectLoveDescriptionCard card) {
        holder.tvProjectDetail.setText(card.description);
        holder.tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the whole description together with the localized project-detail title
                // string.
                holder.listener.openProtocol(card.description,holder.tvBtn.getContext().getString(R.string.project_detail));
                StatisticsManager.getInstance().trackEvent("Button_ShowFullText", "App_WA_DetailPage", "FileClick");
            }
        });
        // Posted so the check runs after the TextView has laid out the new text; before layout,
        // getLineCount can return zero or a count from the previous text.
        holder.tvProjectDetail.post(new Runnable() {
            @Override
            public void run() {
                // For example, six lines hide both the button and the shade, and seven or more
                // show both. Both branches set visibility, so a recycled holder never keeps the
                // previous card's state.
                if (holder.tvProjectDetail.getLineCount()>=7){
                    holder.tvBtn.setVisibility(View.VISIBLE);
                    holder.ivShade.setVisibility(View.VISIBLE);
                }else {
                    holder.tvBtn.setVisibility(View.GONE);
                    holder.ivShade.setVisibility(View.GONE);
                }
            }
        });
    }



    @Override
    public LoveDescriptionVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated without attaching to parent, and the adapter's click listener is passed on to
        // the holder.
        return new LoveDescriptionVH(inflater.inflate(R.layout.item_project_detail_love_detail_new, parent, false),mOnItemClickListener);
    }

    public static class LoveDescriptionVH extends CommonVh {
        @BindView(R.id.tv_project_detail)
        TextView tvProjectDetail;
        @BindView(R.id.tv_btn)
        TextView tvBtn;
        @BindView(R.id.iv_shade)
        ImageView ivShade;
        ProjectDetailLoveNewActivity.CardActionListener listener;

        public LoveDescriptionVH(View itemView) {
            super(itemView);
        }

        /**
         * listener is kept only if the adapter's listener also implements CardActionListener,
         * otherwise the field stays null.
         */
        public LoveDescriptionVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
            if (listener instanceof ProjectDetailLoveNewActivity.CardActionListener) {
                this.listener = (ProjectDetailLoveNewActivity.CardActionListener) listener;
            }
        }


    }
}
