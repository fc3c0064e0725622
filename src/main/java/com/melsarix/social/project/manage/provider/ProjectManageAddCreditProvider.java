/*
 * Shows one project-management row that asks the owner to add credit information:
 * onCreateViewHolder inflates the row, and onBindViewHolder hands the card to the holder's bind.
 * bind sets a fixed description and picks one of two button styles from the card's isCompleted
 * flag. Only an incomplete card gets a row click handler, which records an analytics event and
 * opens a page chosen by propertyVersion.
 */
package com.melsarix.social.project.manage.provider;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.project.manage.card.ProjectManageAddCreditCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.util.PageRouter;

public class ProjectManageAddCreditProvider extends ItemViewProvider<ProjectManageAddCreditCard, ProjectManageAddCreditProvider.CreditProveVH> {
    public ProjectManageAddCreditProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(CreditProveVH holder, ProjectManageAddCreditCard card) {
        holder.bind(card);
    }

    @Override
    public CreditProveVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_common_project_manage_data_info_layout, parent, false);
        return new CreditProveVH(view, mOnItemClickListener);
    }

    public class CreditProveVH extends CommonVh<ProjectManageAddCreditCard> {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_button)
        TextView tvButton;

        public CreditProveVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
        }

        @Override
        public void bind(ProjectManageAddCreditCard card) {
            super.bind(card);
            tvTitle.setText(card.title);
            tvDesc.setText("补充填写增信内容可提供项目筹款效果");
            Context context = itemView.getContext();
            // A completed card disables both the button and the whole row, and a disabled row does
            // not react to taps.
            tvButton.setEnabled(!card.isCompleted);
            itemView.setEnabled(!card.isCompleted);
            if (!card.isCompleted) {
                tvButton.setText("立即补充");
                tvButton.setBackground(context.getResources().getDrawable(R.drawable.bg_gradual_fillet_orange));
                tvButton.setTextColor(context.getResources().getColor(R.color.white));
                // The handler first records the click, then picks a page: propertyVersion 0 opens
                // the supplement page with projectUUId appended as a path segment; 2 or more opens
                // the web page with projectUUId and app_version as query parameters. With
                // propertyVersion 1 or below 0, the event is still recorded but no page opens.
                itemView.setOnClickListener(v -> {
                    StatisticsManager.getInstance().trackFileEvent("Button_financial_situation", "App_WA_programmanage", "FileClick");
                    if (card.propertyVersion == 0) {
                        PageRouter.openUri(context,
                                ApiUrls.Pages.INFO_SUPPLEMENT
                                        .buildUpon()
                                        .appendPath(card.projectUUId)
                                        .build());
                    } else if (card.propertyVersion >= 2) {
                        PageRouter.openUriString(context, Uri.parse("https://m2.crowdfund.example/v8/project/publish/projectTrust/index.html")
                                .buildUpon().appendQueryParameter("projuuid", card.projectUUId)
                                .appendQueryParameter("app_version", "6.0.9")
                                .build().toString());
                    }
                });
            } else {
                // The completed style uses the grey outline background and the stroke text colour
                // instead of the orange gradient with white text.
                tvButton.setText("已补充");
                tvButton.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.bg_line_cccccc_fillet));
                tvButton.setTextColor(context.getResources().getColor(R.color.common_white_stroke));
            }
        }
    }
}
