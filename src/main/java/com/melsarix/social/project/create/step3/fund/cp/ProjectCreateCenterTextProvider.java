/*
 * Supplies the center-text hint row of the fund step. onCreateViewHolder inflates the row and
 * wraps it in a holder whose constructor sets phone-dial click handlers. bind uses cardId to
 * choose which of two panels to show, sets the content text, and fills title and body from the
 * FundItemCache entry keyed by the card's agreementUUID. check returns no filter and collect is
 * empty, so this row gathers no input.
 */
package com.melsarix.social.project.create.step3.fund.cp;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.create.step3.fund.cache.FundItem;
import com.melsarix.social.project.create.step3.fund.cache.FundItemCache;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.ui.adapter.providers.ProjectItemProvider;
import com.melsarix.social.ui.adapter.providers.ProjectVH;
import com.melsarix.social.util.PageRouter;

public class ProjectCreateCenterTextProvider extends ProjectItemProvider<ProjectCreateCenterTextCard, ProjectCreateCenterTextProvider.ProjectCreateCenterTextVH> {

    public ProjectCreateCenterTextProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    /**
     * No filter is produced for this card, whatever its content.
     */
    @Override
    public ProjectFilter check(ProjectCreateCenterTextCard item) {
        return null;
    }

    @Override
    public void onBindViewHolder(ProjectCreateCenterTextVH holder, ProjectCreateCenterTextCard item) {
        super.onBindViewHolder(holder, item);
    }

    @Override
    public ProjectCreateCenterTextVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The row is inflated against parent for its layout params but not attached, leaving
        // attachment to the list.
        return new ProjectCreateCenterTextVH(inflater.inflate(R.layout.item_project_create_s3_edit_center_text, parent, false));
    }

    public class ProjectCreateCenterTextVH extends ProjectVH<ProjectCreateCenterTextCard, ProjectCreateCenterTextVH> {


        @BindView(R.id.tv_project_edit_content)
        TextView tvProjectEditContent;
        @BindView(R.id.i_promise)
        LinearLayout iPromise;
        @BindView(R.id.ll_phone)
        LinearLayout llPhone;
        @BindView(R.id.tv_kf)
        TextView tvKf;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ProjectCreateCenterTextVH(View itemView) {
            // Holders built this way get a null click listener.
            this(itemView, null);
        }

        public ProjectCreateCenterTextVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            // The content text and tvKf both open the same tel: URI through PageRouter, so
            // changing the number means changing it in both places.
            tvProjectEditContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageRouter.openUri(itemView.getContext(), Uri.parse("tel:10000000"));
                }
            });
            tvKf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageRouter.openUri(itemView.getContext(), Uri.parse("tel:10000000"));
                }
            });
        }

        @Override
        public void bind(ProjectCreateCenterTextCard item) {
            // Only two ids change visibility: 20310 shows the promise panel and hides the phone
            // panel, and 2031 does the reverse. Any other cardId leaves both panels as a reused
            // holder last set them.
            switch (item.cardId) {
                case 20310:
                    iPromise.setVisibility(View.VISIBLE);
                    llPhone.setVisibility(View.GONE);
                    break;
                case 2031:
                    iPromise.setVisibility(View.GONE);
                    llPhone.setVisibility(View.VISIBLE);
                    break;
            }
            tvProjectEditContent.setText(item.content);
            // A missing key or a null agreementUUID gives whatever the cache returns for it; a
            // null result skips both text updates.
            FundItem fundItem = FundItemCache.getInstance().get(item.agreementUUID);
            if (fundItem != null) {
                // Empty values do not overwrite the text. For example, an entry with name "Title"
                // and value "" changes tvTitle while tvContent keeps its earlier text.
                if (!TextUtils.isEmpty(fundItem.value)) {
                    tvContent.setText(fundItem.value);
                }
                if (!TextUtils.isEmpty(fundItem.name)) {
                    tvTitle.setText(fundItem.name);
                }
            }
        }

        @Override
        public void collect(ProjectCreateCenterTextCard data) {

        }
    }
}
