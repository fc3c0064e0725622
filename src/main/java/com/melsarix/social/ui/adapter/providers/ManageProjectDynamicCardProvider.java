/*
 * Binds the project updates card: a line showing how many updates exist and a publish button. Both
 * clicks build a page URI from an ApiUrls base plus the card's uuid and pass it to showToggle, but
 * only when the provider's click listener is a ProjectManageView. With any other listener, or
 * none, the taps do nothing.
 */
package com.melsarix.social.ui.adapter.providers;

import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.project.manager.card.ManageProjectDynamicCard;
import com.melsarix.social.project.manager.ProjectManageView;
import com.melsarix.social.ui.adapter.CardAdapter;

public class ManageProjectDynamicCardProvider extends ItemViewProvider<ManageProjectDynamicCard, ManageProjectDynamicCardProvider.ManageProjectDynamicCardViewHolder> {

    public ManageProjectDynamicCardProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(ManageProjectDynamicCardViewHolder viewHolder, final ManageProjectDynamicCard projectDynamic) {
        viewHolder.tvPublish.getContext();
        // The count is substituted into project_manage_dynamic_view before the result is parsed as
        // HTML, so a count of 3 fills the resource's format argument with 3.
        viewHolder.tvCatDynamic.setText(Html.fromHtml(viewHolder.tvCatDynamic.getContext().getString(R.string.project_manage_dynamic_view, projectDynamic.count)));
        viewHolder.tvCatDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built at click time from the uuid of the card captured at bind. Unlike the
                // publish handler, no emptiness check runs first.
                Uri uri = ApiUrls.Project.PROJECT_MANAGER_DYNAMIC_LIST.buildUpon()
                        .appendPath(projectDynamic.uuid).build();
                // instanceof is false for null, so a missing listener is skipped without a cast.
                if(mOnItemClickListener instanceof ProjectManageView){
                    ((ProjectManageView) mOnItemClickListener).showToggle(uri.toString(), true);
                }
            }
        });
        viewHolder.tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing needs both uuid and template to be non-empty, though only uuid goes
                // into the URI.
                if(TextUtils.isEmpty(projectDynamic.uuid)
                        || TextUtils.isEmpty(projectDynamic.template)){
                    return;
                }
                Uri uri = ApiUrls.Project.PROJECT_MANAGER_DYNAMIC_SEND.buildUpon()
                        .appendPath(projectDynamic.uuid)
                        .build();
                if(mOnItemClickListener instanceof ProjectManageView){
                    ((ProjectManageView) mOnItemClickListener).showToggle(uri.toString(), true);
                }
            }
        });
    }

    /**
     * Fields are assigned by ButterKnife.bind against the layout_manage_project_dynamic view
     * inflated in onCreateViewHolder.
     */
    public class ManageProjectDynamicCardViewHolder extends CommonVh {


        @BindView(R.id.tv_cat_dynamic)
        TextView tvCatDynamic;

        @BindView(R.id.tv_publish)
        TextView tvPublish;

        @BindView(R.id.iv_pointer)
        ImageView ivPointer;

        public ManageProjectDynamicCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ManageProjectDynamicCardViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.layout_manage_project_dynamic, parent, false);
        return new ManageProjectDynamicCardViewHolder(view);
    }

}
