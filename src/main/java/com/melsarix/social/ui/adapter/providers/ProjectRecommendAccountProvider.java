/*
 * Validates and carries a patient's admission details for one card. The view holder shows the
 * card's name and hospital, and collect copies five trimmed entries from edit fields into the
 * card. check reports the first of those five that is still empty. A non-null filter from check
 * always has visible set false and a keyword prompting for the missing entry; null means all five
 * are filled.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.love.card.ProjectRecommendAccountCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;

public class ProjectRecommendAccountProvider extends ProjectItemProvider<ProjectRecommendAccountCard, ProjectRecommendAccountProvider.ProjectRecommendAccountVH> {

    private Context context;

    public ProjectRecommendAccountProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public ProjectFilter check(ProjectRecommendAccountCard card) {
        // Fields are tested in screen order and the first empty one wins. For example, with
        // admissionNumberI "A12" and departmentI "" the keyword asks for the department, and
        // bedNumberI, floorNum and tel are not examined.
        ProjectFilter filter = new ProjectFilter(true);
        if (TextUtils.isEmpty(card.admissionNumberI)) {
            filter.visible = false;
            filter.keyword = "请正确填写患者住院号";
            return filter;
        } else if (TextUtils.isEmpty(card.departmentI)) {
            filter.visible = false;
            filter.keyword = "请填写患者所在科室";
            return filter;
        } else if (TextUtils.isEmpty(card.bedNumberI)) {
            filter.visible = false;
            filter.keyword = "请填写患者所在床号";
            return filter;
        } else if (TextUtils.isEmpty(card.floorNum)) {
            filter.visible = false;
            filter.keyword = "填写患者所在楼层号";
            return filter;
        } else if (TextUtils.isEmpty(card.tel)) {
            filter.visible = false;
            filter.keyword = "填写所在科室座机电话";
            return filter;
        }
        return null;
    }

    @Override
    public ProjectRecommendAccountVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated with attachToRoot false, so the parent only supplies layout params; this holder
        // is also given the provider's listener.
        return new ProjectRecommendAccountVH(inflater.inflate(R.layout.item_project_recommend_account, parent, false), this.mOnItemClickListener);
    }

    public class ProjectRecommendAccountVH extends ProjectVH<ProjectRecommendAccountCard, ProjectRecommendAccountVH> {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_hospital)
        TextView tvHospital;
        @BindView(R.id.et_hospital_number)
        EditText etHospitalNumber;
        @BindView(R.id.et_hospital_office)
        EditText etHospitalOffice;
        @BindView(R.id.et_bed_number)
        EditText etBedNumber;
        @BindView(R.id.et_floor_num)
        EditText etFloorNum;
        @BindView(R.id.et_tel)
        EditText etTel;

        public ProjectRecommendAccountVH(View itemView) {
            this(itemView, null);
        }

        public ProjectRecommendAccountVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
        }

        @Override
        protected void bind(final ProjectRecommendAccountCard card) {
            // Writes to the enclosing provider's field, so every holder of this provider
            // overwrites the same context on each bind.
            ProjectRecommendAccountProvider.this.context = tvName.getContext();
            tvName.setText("患者姓名：" + card.name);
            tvHospital.setText("所在医院：" + card.hospital);
        }

        @Override
        protected void collect(final ProjectRecommendAccountCard card) {
            // Trimming stores an entry of only spaces as "", which check then reports as missing.
            // bind never fills these edit fields, so they hold whatever the user typed.
            card.admissionNumberI = etHospitalNumber.getText().toString().trim();
            card.departmentI = etHospitalOffice.getText().toString().trim();
            card.bedNumberI = etBedNumber.getText().toString().trim();
            card.floorNum = etFloorNum.getText().toString().trim();
            card.tel = etTel.getText().toString().trim();
        }
    }
}
