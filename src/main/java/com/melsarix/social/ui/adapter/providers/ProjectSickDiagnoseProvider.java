/*
 * Handles the diagnosis card of a project form. The holder shows the disease name, hospital
 * address and hospital name, and forwards taps on the address and the hospital name to the
 * provider's listener. collect reads back only the disease name. check names the first missing
 * item among disease, address and hospital; because collect never writes the address or the
 * hospital, it cannot satisfy those two tests.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.hospital.HospitalDisplayBean;
import com.melsarix.social.project.love.card.ProjectSickDiagnoseCard;
import com.melsarix.social.project.love.dialog2.ProjectDetailView;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;

/**
 * 诊断证明选取
 */
public class ProjectSickDiagnoseProvider extends ProjectItemProvider<ProjectSickDiagnoseCard, ProjectSickDiagnoseProvider.ProjectSickDiagnoseVH> {


    public ProjectSickDiagnoseProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public ProjectFilter check(ProjectSickDiagnoseCard card) {
        // The filter is returned even when all three tests pass, left as ProjectFilter(true) built
        // it with no keyword set here. A card whose outputHospital has an empty name fails the
        // third test just as a null one does.
        ProjectFilter filter = new ProjectFilter(true);
        if (TextUtils.isEmpty(card.diseaseName)) {
            filter.visible = false;
            filter.keyword = "请填写所患疾病名称";
        } else if (TextUtils.isEmpty(card.hospitalAddress)) {
            filter.visible = false;
            filter.keyword = "请选择医院地址";
        } else if(card.outputHospital == null || TextUtils.isEmpty(card.outputHospital.name)) {
            filter.visible = false;
            filter.keyword = "请选择医院名称";
        }
        return filter;
    }

    @Override
    public ProjectSickDiagnoseVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The one-argument constructor passes a null listener to the holder; onClick reads the
        // provider's listener instead, so taps still reach it.
        return new ProjectSickDiagnoseVH(inflater.inflate(R.layout.item_project_edit_sick_diagnose_info, parent, false));
    }

    public class ProjectSickDiagnoseVH extends ProjectVH<ProjectSickDiagnoseCard, ProjectSickDiagnoseVH> implements View.OnClickListener {

        @BindView(R.id.iv_project_edit_icon)
        ImageView ivProjectEditIcon;
        @BindView(R.id.tv_project_edit_label)
        TextView tvProjectEditLabel;
        @BindView(R.id.tv_project_edit_help)
        TextView tvProjectEditHelp;
        @BindView(R.id.tv_project_edit_asy)
        TextView tvProjectEditAsy;
        @BindView(R.id.toggle)
        SwitchCompat toggle;
        @BindView(R.id.tv_sick_name)
        TextView tvSickName;
        @BindView(R.id.tv_hospital_address)
        TextView tvHospitalAddress;
        @BindView(R.id.tv_hospital_name)
        TextView tvHospitalName;

        public ProjectSickDiagnoseVH(View itemView) {
            this(itemView, null);
        }

        public ProjectSickDiagnoseVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
            // Both text views send taps to onClick in this holder, which tells them apart by view
            // id.
            tvHospitalAddress.setOnClickListener(this);
            tvHospitalName.setOnClickListener(this);
            ivProjectEditIcon.setVisibility(View.VISIBLE);
            ivProjectEditIcon.setBackgroundResource(R.mipmap.ic_project_edit_diagnose);
            tvProjectEditLabel.setText("诊断信息");
        }

        @Override
        public void onClick(View v) {
            // Only a listener that is a ProjectDetailView gets a callback: an address tap calls
            // onItemCompleted and a hospital-name tap calls onItemYielded, each with this holder's
            // adapter position. With any other listener the tap does nothing.
            switch (v.getId()) {
                case R.id.tv_hospital_address:
                    if (ProjectSickDiagnoseProvider.this.mOnItemClickListener instanceof ProjectDetailView) {
                        ((ProjectDetailView) ProjectSickDiagnoseProvider.this.mOnItemClickListener).onItemCompleted(getAdapterPosition());
                    }
                    break;

                case R.id.tv_hospital_name:
                    if (ProjectSickDiagnoseProvider.this.mOnItemClickListener instanceof ProjectDetailView) {
                        ((ProjectDetailView) ProjectSickDiagnoseProvider.this.mOnItemClickListener).onItemYielded(getAdapterPosition());
                    }
                    break;
            }
        }

        @Override
        public void bind(ProjectSickDiagnoseCard card) {
            // Null or empty values are shown as "", so a recycled holder does not keep the
            // previous card's text.
            if (!TextUtils.isEmpty(card.diseaseName)) {
                tvSickName.setText(card.diseaseName);
            } else {
                tvSickName.setText("");
            }

            if (!TextUtils.isEmpty(card.hospitalAddress)) {
                tvHospitalAddress.setText(card.hospitalAddress);
            } else {
                tvHospitalAddress.setText("");
            }

            HospitalDisplayBean outputHospital = card.outputHospital;
            // A null outputHospital clears the view; a non-null one is shown by its name even when
            // that name is empty.
            if (outputHospital != null) {
                tvHospitalName.setText(outputHospital.name);
            } else {
                tvHospitalName.setText("");
            }
        }

        @Override
        public void collect(ProjectSickDiagnoseCard card) {
            // Only the disease name is copied back, trimmed, and it is read from a TextView.
            card.diseaseName = tvSickName.getText().toString().trim();
        }
    }
}
