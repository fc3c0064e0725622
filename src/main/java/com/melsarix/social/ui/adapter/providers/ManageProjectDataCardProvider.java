/*
 * Binds a project statistics card: forward, help and follow counts and days left, plus a phone
 * line that opens the dialer. Each bind sets the texts and sets the click listener again, reading
 * the values directly from the ManageProjectDataCard.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.project.manager.card.ManageProjectDataCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.PageRouter;

public class ManageProjectDataCardProvider extends ItemViewProvider<ManageProjectDataCard, ManageProjectDataCardProvider.ManageProjectDataCardViewHolder> {

    public ManageProjectDataCardProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(ManageProjectDataCardViewHolder projectDataCardViewHolder, final ManageProjectDataCard projectData) {
        // Captured once so the click listener can use it after binding returns.
        final Context context = projectDataCardViewHolder.tvTel.getContext();
        // The string resource is parsed as HTML, so markup in project_data_tel is rendered as
        // styled text instead of shown literally.
        projectDataCardViewHolder.tvTel.setText(Html.fromHtml(projectDataCardViewHolder.tvTel.getContext().getString(R.string.project_data_tel)));
        projectDataCardViewHolder.tvTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL places the number in the dialer and waits for the user to act, so no
                // call permission is needed.
                PageRouter.openUriWithAction(context, Uri.parse("tel:5550100"), Intent.ACTION_DIAL);
            }
        });
        // Values are shown as provided, with no formatting or empty check.
        projectDataCardViewHolder.tvForwardCount.setText(projectData.forwardCount);
        projectDataCardViewHolder.tvHelpCount.setText(projectData.helpCount);
        projectDataCardViewHolder.tvFollowedCount.setText(projectData.followCount);
        projectDataCardViewHolder.tvLeftDay.setText(projectData.leftDays);
    }

    /**
     * Fields are package-visible so that ButterKnife.bind can assign them from
     * layout_manage_project_data.
     */
    public class ManageProjectDataCardViewHolder extends CommonVh {
        @BindView(R.id.tv_forward_count)
        TextView tvForwardCount;

        @BindView(R.id.tv_help_count)
        TextView tvHelpCount;

        @BindView(R.id.tv_followed_count)
        TextView tvFollowedCount;

        @BindView(R.id.tv_left_day)
        TextView tvLeftDay;

        @BindView(R.id.tv_tel)
        TextView tvTel;

        public ManageProjectDataCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ManageProjectDataCardViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.layout_manage_project_data, parent, false);
        return new ManageProjectDataCardViewHolder(view);
    }
}
