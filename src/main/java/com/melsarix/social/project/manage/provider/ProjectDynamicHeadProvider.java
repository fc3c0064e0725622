/*
 * Renders the header of the patient dynamics list: a title showing the dynamic count and an add
 * button. A tap on the button records an analytics event, builds the add-dynamic URI for the
 * card's uuid and passes it to showToggle on the ProjectManageView. That happens only when the
 * provider's item-click listener implements ProjectManageView. The holder just carries the two
 * bound views.
 */
package com.melsarix.social.project.manage.provider;

import android.net.Uri;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.project.manage.card.ProjectDynamicHeadCard;
import com.melsarix.social.project.manager.ProjectManageView;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;

/**
 * description：添加动态头布局提供者
 */

public class ProjectDynamicHeadProvider extends ItemViewProvider<ProjectDynamicHeadCard,
        ProjectDynamicHeadProvider.DynamicHeadVH> {
    public ProjectDynamicHeadProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(DynamicHeadVH holder, final ProjectDynamicHeadCard card) {
        // The count is wrapped in a font tag so only the number takes the given color. A count of
        // 12 renders as "12 条患者动态" with 12 colored.
        holder.tvTitle.setText(Html.fromHtml("<font color='#00B500'>" + card.count + " </font>条患者动态"));
        holder.cvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a uuid the tap is ignored entirely, and nothing is tracked.
                if (TextUtils.isEmpty(card.uuid)) return;
                StatisticsManager.getInstance().trackFileEvent("Button_add_patient_dynamic",
                        "App_WA_programmanage", "FileClick");
                // The uuid is appended as one extra path segment to the add-dynamic base URI.
                Uri uri = ApiUrls.Paths.ADD_PATIENT_DYNAMIC.buildUpon().appendPath(card.uuid).build();
                if (mOnItemClickListener instanceof ProjectManageView) {
                    ProjectManageView manageView = (ProjectManageView) mOnItemClickListener;
                    manageView.showToggle(uri.toString(), true);
                }
            }
        });
    }

    @Override
    public DynamicHeadVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new DynamicHeadVH(inflater.inflate(
                R.layout.item_manage_dynamic_head, parent, false), mOnItemClickListener);
    }

    public class DynamicHeadVH extends CommonVh {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.cv_add)
        CardView cvAdd;

        /**
         * Adds no state of its own. Views come from the generated binding, and the listener goes
         * to the base holder.
         */
        public DynamicHeadVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
        }
    }
}
