/*
 * Supplies an optional service-code entry card. The holder's constructor turns a generic
 * title-edit layout into the service-code form with an underlined explanation link and an
 * "optional" help label. bind copies the card's content into the edit field, and collect writes it
 * back trimmed. check returns a filter with visible true for every card, so this entry never
 * blocks the form.
 */
package com.melsarix.social.ui.adapter.providers;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.love.card.ProjectServiceCodeCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.util.DialogUtil;

public class ProjectSerivceCodeProvider extends ProjectItemProvider<ProjectServiceCodeCard, ProjectSerivceCodeProvider.ProjectServiceCodeVH> {

    public ProjectSerivceCodeProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public ProjectFilter check(ProjectServiceCodeCard card) {
        ProjectFilter filter = new ProjectFilter();
        filter.visible = true;
        return filter;
    }

    @Override
    public ProjectServiceCodeVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Built through the one-argument constructor, so the holder's own listener is null.
        return new ProjectServiceCodeVH(inflater.inflate(R.layout.item_project_edit_title, parent, false));
    }


    public class ProjectServiceCodeVH extends ProjectVH<ProjectServiceCodeCard, ProjectServiceCodeVH> {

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

        public ProjectServiceCodeVH(View itemView) {
            this(itemView, null);
        }

        public ProjectServiceCodeVH(View itemView, CardAdapter.OnItemClickListener listener) {
            // The bound fields are used right after super(...), so the superclass constructor must
            // already have bound them, or these calls would hit null views.
            super(itemView, listener);
            tvProjectEditLabel.setText("服务码");
            // setFlags replaces the whole paint flag set, clearing anti-aliasing along with the
            // rest, so anti-aliasing has to be switched back on after this call and not before.
            tvProjectEditAsy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            tvProjectEditAsy.getPaint().setAntiAlias(true);//抗锯齿
            tvProjectEditAsy.setVisibility(View.VISIBLE);
            tvProjectEditAsy.setText("什么是服务码");
            etProjectEditTitelContent.setHint("线下志愿者服务凭证");
            ivProjectEditIcon.setVisibility(View.GONE);
            tvProjectEditHelp.setText("(选填)");
            tvProjectEditHelp.setVisibility(View.VISIBLE);
            tvProjectEditAsy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The message explains that the service code is an offline volunteer's service
                    // voucher, to be filled in when a volunteer guided the project and ignored
                    // otherwise.
                    DialogUtil.showTwoButtonMessageDialog(itemView.getContext(), "服务码是线下志愿者的服务凭证，如果你发起项目是由志愿者指导发起的，可以填写志愿者提供的服务码，若无志愿者指导可以忽略", "我知道了", "");
                }
            });
        }

        @Override
        public void bind(ProjectServiceCodeCard card) {
            etProjectEditTitelContent.setText(card.content);
        }

        @Override
        public void collect(ProjectServiceCodeCard card) {
            // For example, " AB12 " typed by the user is stored as "AB12".
            card.content = etProjectEditTitelContent.getText().toString().trim();
        }
    }
}
