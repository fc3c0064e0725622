/*
 * Provides the organization-info row of the project edit form, with one input for the organization
 * name and one for its phone. The holder fills both inputs from the card on bind and copies their
 * trimmed text back on collect. check then validates those stored values and reports the first
 * problem through a ProjectFilter: visible marks success and keyword carries the message.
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
import com.melsarix.social.project.love.card.ProjectOrganizeInfoCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;

public class ProjectOrganizeInfoProvider extends ProjectItemProvider<ProjectOrganizeInfoCard, ProjectOrganizeInfoProvider.ProjectOrganizeInfoVH> {

    public ProjectOrganizeInfoProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectFilter check(ProjectOrganizeInfoCard item) {

        // The checks run in order and return at the first failure, so a bad name hides a bad
        // phone. Name "A" with phone "" yields only the name message. Name "Ab" passes, and with
        // phone "12345" the row fails on the phone for being under six characters.
        ProjectFilter filter = new ProjectFilter(true);
        if (TextUtils.isEmpty(item.organizeName) || item.organizeName.length() < 2) {
            filter.visible = false;
            filter.keyword = "请正确填写组织机构名称";
            return filter;
        }
        if (TextUtils.isEmpty(item.organizePhone) || item.organizePhone.length() < 6) {
            filter.visible = false;
            filter.keyword = "请正确填写组织机构电话";
            return filter;
        }
        return filter;
    }


    @Override
    public ProjectOrganizeInfoVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // No click listener is passed, so the holder is built through the one-argument constructor
        // with a null listener.
        return new ProjectOrganizeInfoVH(inflater.inflate(R.layout.item_project_edit_organize_info, parent, false));
    }

    public class ProjectOrganizeInfoVH extends ProjectVH<ProjectOrganizeInfoCard, ProjectOrganizeInfoVH> {

        @BindView(R.id.iv_project_edit_icon)
        ImageView ivProjectEditIcon;
        @BindView(R.id.tv_project_edit_label)
        TextView tvProjectEditLabel;
        @BindView(R.id.et_organize_name)
        EditText etOrganizeName;
        @BindView(R.id.et_organize_phone)
        EditText etOrganizePhone;

        public ProjectOrganizeInfoVH(View itemView) {
            this(itemView, null);
        }

        public ProjectOrganizeInfoVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            // The label and icon are the same for every card, so they are set once per holder here
            // instead of on each bind.
            tvProjectEditLabel.setText("组织机构信息");
            ivProjectEditIcon.setBackgroundResource(R.mipmap.ic_project_edit_organize);
            ivProjectEditIcon.setVisibility(View.VISIBLE);
        }

        @Override
        public void bind(ProjectOrganizeInfoCard card) {
            // Empty values are written as "" so that a recycled holder never keeps the text of the
            // card it showed before.
            if (!TextUtils.isEmpty(card.organizeName))
                etOrganizeName.setText(card.organizeName);
            else
                etOrganizeName.setText("");
            if (!TextUtils.isEmpty(card.organizePhone))
                etOrganizePhone.setText(card.organizePhone);
            else
                etOrganizePhone.setText("");

        }

        @Override
        public void collect(ProjectOrganizeInfoCard card) {
            card.organizeName = etOrganizeName.getText().toString().trim();
            card.organizePhone = etOrganizePhone.getText().toString().trim();
        }

    }
}
