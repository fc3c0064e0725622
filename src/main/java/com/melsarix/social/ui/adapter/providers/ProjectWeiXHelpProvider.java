/*
 * Asks the user for a WeChat number on a shared title-edit layout. The holder's constructor
 * rewrites the label, shows the optional-help text and sets a hint, so the reused layout reads as
 * this field. Data moves both ways: bind writes card.content into the input and collect reads the
 * trimmed input back into the card. The check always passes, whatever the card holds.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.love.card.ProjectWeiXHelpCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;

public class ProjectWeiXHelpProvider extends ProjectItemProvider<ProjectWeiXHelpCard, ProjectWeiXHelpProvider.ProjectWeiXHelpVH> {
    public ProjectWeiXHelpProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    /**
     * Builds a filter with visible set to true on every call, so an empty content field never
     * blocks anything here.
     */
    @Override
    public ProjectFilter check(ProjectWeiXHelpCard card) {
        ProjectFilter filter = new ProjectFilter();
        filter.visible = true;
        return filter;
    }

    @Override
    public ProjectWeiXHelpVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectWeiXHelpVH(inflater.inflate(R.layout.item_project_edit_title, parent, false));
    }

    public class ProjectWeiXHelpVH extends ProjectVH<ProjectWeiXHelpCard, ProjectWeiXHelpVH> {

        @BindView(R.id.iv_project_edit_icon)
        ImageView ivProjectEditIcon;
        @BindView(R.id.tv_project_edit_label)
        TextView tvProjectEditLabel;
        @BindView(R.id.tv_project_edit_asy)
        TextView tvProjectEditAsy;
        @BindView(R.id.et_project_edit_title_content)
        EditText etProjectEditTitelContent;
        @BindView(R.id.tv_project_edit_help)
        TextView tvProjectEditHelp;

        public ProjectWeiXHelpVH(View itemView) {
            this(itemView, null);
        }

        /**
         * The bound fields are used right after super, so they must already be set when super
         * returns.
         */
        public ProjectWeiXHelpVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
            tvProjectEditLabel.setText("申请“1对1”服务");
            tvProjectEditHelp.setText("(选填)");
            tvProjectEditHelp.setVisibility(View.VISIBLE);
            etProjectEditTitelContent.setHint("填写您的微信号码");
        }

        @Override
        public void bind(ProjectWeiXHelpCard card) {
            etProjectEditTitelContent.setText(card.content);
        }

        /**
         * Trimming means text of only spaces is stored as an empty string.
         */
        @Override
        public void collect(ProjectWeiXHelpCard card) {
            card.content = etProjectEditTitelContent.getText().toString().trim();
        }
    }
}
