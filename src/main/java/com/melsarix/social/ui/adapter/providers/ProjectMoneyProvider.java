/*
 * Provides the target-amount row of the project edit form. The holder shows a fixed label and an
 * input field, writes the card's amount into the field on bind and reads it back, trimmed, on
 * collect. check then parses that stored text and reports the result through a ProjectFilter:
 * visible marks success and keyword carries the message to show.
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
import com.melsarix.social.project.love.card.ProjectMoneyCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;

public class ProjectMoneyProvider extends ProjectItemProvider<ProjectMoneyCard, ProjectMoneyProvider.ProjectMoneyVH> {

    public ProjectMoneyProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectFilter check(ProjectMoneyCard item) {
        ProjectFilter filter = new ProjectFilter();
        filter.visible = true;
        try {
            if (TextUtils.isEmpty(item.content) || Integer.parseInt(item.content) == 0) {
                filter.visible = false;
                filter.keyword = "请正确填写目标金额";
            }
            if (Integer.parseInt(item.content) > 500000) {
                filter.visible = false;
                filter.keyword = "目标金额过高，请重新填写";
            }
        } catch (Exception e) {
            filter.visible = false;
            filter.keyword = "请正确填写目标金额";
        }
        return filter;
    }


    @Override
    public void onBindViewHolder(ProjectMoneyVH holder, ProjectMoneyCard item) {
        super.onBindViewHolder(holder, item);
    }

    @Override
    public ProjectMoneyVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectMoneyVH(inflater.inflate(R.layout.item_project_edit_money, parent, false), mOnItemClickListener);
    }

    public class ProjectMoneyVH extends ProjectVH<ProjectMoneyCard, ProjectMoneyVH> {

        @BindView(R.id.iv_project_edit_icon)
        ImageView ivProjectEditIcon;
        @BindView(R.id.tv_project_edit_label)
        TextView tvProjectEditLabel;
        @BindView(R.id.tv_project_edit_asy)
        TextView tvProjectEditAsy;
        @BindView(R.id.et_project_edit_money_content)
        EditText etProjectEditMoneyContent;
        @BindView(R.id.tv_border)//不允许编辑使用的
        TextView tvBorder;

        public ProjectMoneyVH(View itemView) {
            this(itemView, null);
        }

        public ProjectMoneyVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            tvProjectEditLabel.setText("目标金额");
            // The watcher is registered once here rather than in bind, so recycling the holder
            // does not stack up watchers on the field.
            etProjectEditMoneyContent.addTextChangedListener(this);
        }

        @Override
        public void bind(ProjectMoneyCard card) {
            etProjectEditMoneyContent.setText(card.content);
            etProjectEditMoneyContent.setEnabled(card.isEditable);
            tvBorder.setVisibility(card.noEdit ? View.VISIBLE : View.GONE);
        }

        @Override
        public void collect(ProjectMoneyCard card) {
            // Trimming here means check sees " 100 " as "100".
            card.content = etProjectEditMoneyContent.getText().toString().trim();
        }

    }
}
