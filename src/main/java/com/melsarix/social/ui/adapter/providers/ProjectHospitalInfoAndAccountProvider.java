/*
 * Shows a read-only summary of the patient's hospital stay and the hospital's bank account. The
 * holder has no input and no listeners. bind() fills nine labels, each with a fixed Chinese
 * prefix, and collect() writes nothing back.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.love.card.ProjectHospitalInfoAndAccountCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;

public class ProjectHospitalInfoAndAccountProvider extends ProjectItemProvider<ProjectHospitalInfoAndAccountCard, ProjectHospitalInfoAndAccountProvider.ProjectHospitalInfoAndAccountVH> {

    public ProjectHospitalInfoAndAccountProvider(CardAdapter.OnItemClickListener mOnItemClick) {
        super(mOnItemClick);
    }

    /**
     * Returns null for every card. This is the same value ProjectHospitalProvider.check gives a
     * card that passes all of its rules.
     */
    @Override
    public ProjectFilter check(ProjectHospitalInfoAndAccountCard card) {
        return null;
    }

    @Override
    public ProjectHospitalInfoAndAccountVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectHospitalInfoAndAccountVH(inflater.inflate(R.layout.item_project_manager_hospital_info_and_account, parent, false));
    }

    public class ProjectHospitalInfoAndAccountVH extends ProjectVH<ProjectHospitalInfoAndAccountCard, ProjectHospitalInfoAndAccountVH> {

        @BindView(R.id.tv_patient_name)
        TextView tvPatientName;

        @BindView(R.id.tv_hospital_name)
        TextView tvHospitalName;

        @BindView(R.id.tv_hospital_number)
        TextView tvHospitalNumber;

        @BindView(R.id.tv_hospital_depertment)
        TextView tvHospitalDepertment;

        @BindView(R.id.tv_hospital_bed_no)
        TextView tvHospitalBedNo;

        @BindView(R.id.tv_hospital_account_name)
        TextView tvHospitalAccountName;

        @BindView(R.id.tv_bank_account_name)
        TextView tvBankAccountName;

        @BindView(R.id.tv_bank_card_account)
        TextView tvBankCardAccount;

        @BindView(R.id.tv_subbranch_address)
        TextView tvSubbranchAddress;

        public ProjectHospitalInfoAndAccountVH(View itemView) {

            this(itemView, null);
        }

        /**
         * Unlike the editable providers, this constructor sets no header text, icon or listeners.
         */
        public ProjectHospitalInfoAndAccountVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }

        /**
         * Each line is a fixed prefix joined with the card field by string concatenation. A null
         * field therefore shows as the text "null" after its prefix. The bank line reads
         * hospitalBankType directly, not a bank object.
         */
        @Override
        protected void bind(ProjectHospitalInfoAndAccountCard card) {
            tvPatientName.setText("患者姓名：" + card.patientName);
            tvHospitalName.setText("所在医院：" + card.hospitalName);
            tvHospitalNumber.setText("住院号：" + card.hospitalNumber);
            tvHospitalDepertment.setText("科室：" + card.hospitalDepertment);
            tvHospitalBedNo.setText("床号：" + card.hospitalBedNo);
            tvHospitalAccountName.setText("开户名称：" + card.hospitalBankAccountName);
            tvBankAccountName.setText("开户银行：" + card.hospitalBankType);
            tvBankCardAccount.setText("银行卡号：" + card.hospitalBankAccountNumber);
            tvSubbranchAddress.setText("开户支行：" + card.hospitalBankAddress);
        }

        /**
         * The summary is read-only, so there is nothing to copy back into the card.
         */
        @Override
        protected void collect(ProjectHospitalInfoAndAccountCard data) {

        }
    }
}
