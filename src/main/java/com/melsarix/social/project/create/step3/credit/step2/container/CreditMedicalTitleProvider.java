/*
 * Shows a fixed heading row above the medical-coverage questions; it keeps no state and performs
 * no validation. onCreateViewHolder inflates the medical title layout with the usual click
 * listener. onBindViewHolder only writes the heading text.
 */
package com.melsarix.social.project.create.step3.credit.step2.container;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.create.step3.credit.step2.card.CreditMedicalTitleCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;

public class CreditMedicalTitleProvider extends ItemViewProvider<CreditMedicalTitleCard, CreditMedicalTitleProvider.ProjectTopTipS3VH> {

    public CreditMedicalTitleProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectTopTipS3VH onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.item_project_credit_s2_medical_title, viewGroup, false);
        return new ProjectTopTipS3VH(view, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(ProjectTopTipS3VH holder, final CreditMedicalTitleCard card) {
        // The text is constant, so rebinding a recycled holder needs no reset, and the card's
        // contents never change what the row shows.
        holder.title.setText("患者医疗保障情况");
    }

    /**
     * Holder with a single bound title view; it adds no click handling of its own.
     */
    public static class ProjectTopTipS3VH extends CommonVh {
        @BindView(R.id.title)
        TextView title;

        public ProjectTopTipS3VH(View view, CardAdapter.OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener);
        }

    }
}
