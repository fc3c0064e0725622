/*
 * Provides the editable row for the patient's inpatient number, department and bed number. The
 * holder sets its header once. bind() fills the three inputs from the card, and collect() writes
 * their trimmed text back. check() then reports the first empty field.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.love.card.ProjectHospitalCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;

public class ProjectHospitalProvider extends ProjectItemProvider<ProjectHospitalCard, ProjectHospitalProvider.ProjectHospitalVH> {

    public ProjectHospitalProvider(CardAdapter.OnItemClickListener mOnItemClick) {
        super(mOnItemClick);
    }

    /**
     * The rules run in order: inpatient number, department, then bed number. The first empty one
     * returns a hidden filter with its prompt. If all three are filled, the method returns null,
     * not a visible filter. Callers must therefore treat null as the passing result.
     */
    @Override
    public ProjectFilter check(ProjectHospitalCard card) {
        ProjectFilter result = new ProjectFilter(true);
        if (TextUtils.isEmpty(card.hospitalNumber)) {
            result.visible = false;
            result.keyword = "请正确填写患者住院号";
            return result;
        } else if (TextUtils.isEmpty(card.hospitalDepartment)) {
            result.visible = false;
            result.keyword = "请填写患者所在科室";
            return result;
        } else if (TextUtils.isEmpty(card.hospitalBedNo)) {
            result.visible = false;
            result.keyword = "请填写患者所在床号";
            return result;
        }
        return null;
    }

    @Override
    public ProjectHospitalVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectHospitalVH(inflater.inflate(R.layout.item_project_edit_hospital, parent, false));
    }

    public class ProjectHospitalVH extends ProjectVH<ProjectHospitalCard, ProjectHospitalVH> {

        @BindView(R.id.iv_project_edit_icon)
        ImageView ivProjectEditIcon;

        @BindView(R.id.tv_project_edit_label)
        TextView tvProjectEditLabel;

        @BindView(R.id.et_hospital_bed_no)
        EditText etHospitalBedNo;

        @BindView(R.id.et_hospital_depertment)
        EditText etHospitalDepertment;

        @BindView(R.id.et_hospital_number)
        EditText etHospitalNumber;

        public ProjectHospitalVH(View itemView) {
            this(itemView, null);
        }

        /**
         * The header text and icon never change, so they are set here once instead of on every
         * bind().
         */
        public ProjectHospitalVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            tvProjectEditLabel.setText("住院信息");
            ivProjectEditIcon.setBackgroundResource(R.mipmap.ic_project_edit_payee);
            ivProjectEditIcon.setVisibility(View.VISIBLE);
        }

        /**
         * An empty or null field clears its input explicitly. A recycled row then cannot show text
         * left over from another card.
         */
        @Override
        public void bind(ProjectHospitalCard card) {
            if (!TextUtils.isEmpty(card.hospitalNumber)) {
                etHospitalNumber.setText(card.hospitalNumber);
            } else {
                etHospitalNumber.setText("");
            }
            if (!TextUtils.isEmpty(card.hospitalDepartment)) {
                etHospitalDepertment.setText(card.hospitalDepartment);
            } else {
                etHospitalDepertment.setText("");
            }
            if (!TextUtils.isEmpty(card.hospitalBedNo)) {
                etHospitalBedNo.setText(card.hospitalBedNo);
            } else {
                etHospitalBedNo.setText("");
            }
        }

        /**
         * Because of the trimming, input made only of spaces is stored as an empty string. check()
         * then rejects it like a field that was never filled.
         */
        @Override
        public void collect(ProjectHospitalCard card) {
            card.hospitalNumber = etHospitalNumber.getText().toString().trim();
            card.hospitalDepartment = etHospitalDepertment.getText().toString().trim();
            card.hospitalBedNo = etHospitalBedNo.getText().toString().trim();
        }
    }
}
