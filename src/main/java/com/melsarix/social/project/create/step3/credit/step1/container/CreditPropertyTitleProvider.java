/*
 * Shows a fixed section heading for the patient's family property situation: onCreateViewHolder
 * inflates the title layout, and onBindViewHolder writes the same text into it for every card.
 */
package com.melsarix.social.project.create.step3.credit.step1.container;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.create.step3.credit.step1.card.CreditPropertyTitleCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;

public class CreditPropertyTitleProvider extends ItemViewProvider<CreditPropertyTitleCard, CreditPropertyTitleProvider.ProjectTopTipS3VH> {

    public CreditPropertyTitleProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(ProjectTopTipS3VH holder, CreditPropertyTitleCard card) {
        // The card argument is not read, so every card of this type shows identical text.
        holder.title.setText("患者家庭财产情况");
    }

    @Override
    public ProjectTopTipS3VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false: parent only supplies layout parameters, and the unattached view
        // is returned to the caller.
        return new ProjectTopTipS3VH(inflater.inflate
                (R.layout.item_project_credit_s1_property_title, parent, false), mOnItemClickListener);
    }

    public static class ProjectTopTipS3VH extends CommonVh {
        @BindView(R.id.tv_content)
        TextView title;

        public ProjectTopTipS3VH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }
}
