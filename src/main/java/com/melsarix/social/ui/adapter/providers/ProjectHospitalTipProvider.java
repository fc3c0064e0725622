/*
 * Supplies the item type that shows a read-only hospital tip in the project editing list. The
 * provider inflates the tip layout into a ProjectHospitalTipVH. bind then copies the card's aided
 * name and aided hospital name into two text views. Nothing flows back: collect leaves the card
 * untouched, and check returns null for every card.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.love.card.ProjectHospitalTipCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;

public class ProjectHospitalTipProvider extends ProjectItemProvider<ProjectHospitalTipCard, ProjectHospitalTipProvider.ProjectHospitalTipVH> {

    public ProjectHospitalTipProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectHospitalTipVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Uses the one-argument holder constructor, so the holder passes a null click listener to
        // its superclass.
        return new ProjectHospitalTipVH(inflater.inflate(R.layout.item_project_edit_hospital_tip, parent, false));
    }

    @Override
    public ProjectFilter check(ProjectHospitalTipCard card) {
        return null;
    }

    public class ProjectHospitalTipVH extends ProjectVH<ProjectHospitalTipCard, ProjectHospitalTipVH> {

        @BindView(R.id.tv_hospital_aided_name)
        TextView tvHospitalAidedName;
        @BindView(R.id.tv_hospital_name)
        TextView tvHospitalName;

        public ProjectHospitalTipVH(View itemView) {
            this(itemView, null);
        }

        public ProjectHospitalTipVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }

        @Override
        protected void collect(ProjectHospitalTipCard projectHospitalTipCard) {

        }

        @Override
        protected void bind(ProjectHospitalTipCard projectHospitalTipCard) {

            // A null or empty value sets blank text instead of skipping the call, so text from an
            // earlier bind of this holder never stays on screen. For example, an aidedName of null
            // shows an empty field.
            if(!TextUtils.isEmpty(projectHospitalTipCard.aidedName))
                tvHospitalAidedName.setText(projectHospitalTipCard.aidedName);
            else
                tvHospitalAidedName.setText("");

            if(!TextUtils.isEmpty(projectHospitalTipCard.aidedHospitalName))
                tvHospitalName.setText(projectHospitalTipCard.aidedHospitalName);
            else
                tvHospitalName.setText("");


        }
    }
}
