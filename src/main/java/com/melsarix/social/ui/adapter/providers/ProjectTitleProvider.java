/*
 * Supplies the fundraising-title card. It inflates the title row, validates the card's text, and
 * its holder moves that text between the card and an edit box. bind also shows the help link and,
 * through expandHelp, adds or removes a cached how-to panel inside the row to match the card's
 * helpExpanded flag. Tapping the link only reports onCardToggled with the adapter position to a
 * ProjectCardView listener; the panel itself follows helpExpanded each time the card is bound.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.engine.ProjectHelper;
import com.melsarix.social.project.love.card.ProjectTitleCard;
import com.melsarix.social.project.love.dialog2.ProjectCardView;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;

/**
 * 筹款标题
 */

public class ProjectTitleProvider extends ProjectItemProvider<ProjectTitleCard, ProjectTitleProvider.ProjectTitleVH> {

    public ProjectTitleProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectTitleVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_project_edit_title, parent, false);
        return new ProjectTitleVH(view);
    }

    @Override
    public ProjectFilter check(ProjectTitleCard card) {
        // The filter starts visible, and a failing test sets visible to false with its message in
        // keyword. Null or empty content fails first and returns at once, so the length test never
        // sees null. Content shorter than ProjectHelper.Defaults.defaultTabIndex characters fails
        // with the string-resource message.
        ProjectFilter result = new ProjectFilter();
        result.visible = true;
        if (TextUtils.isEmpty(card.content)) {
            result.visible = false;
            result.keyword = "请正确填写筹款标题";
            return result;
        }
        if (card.content.length() < ProjectHelper.Defaults.defaultTabIndex) {
            result.visible = false;
            result.keyword = Application.getInstance().getResources().getString(R.string.project_title_min_content);
        }

        return result;
    }

    public class ProjectTitleVH extends ProjectVH<ProjectTitleCard, ProjectTitleVH> {
        @BindView(R.id.iv_project_edit_icon)
        ImageView ivProjectEditIcon;
        @BindView(R.id.tv_project_edit_label)
        TextView tvProjectEditLabel;
        @BindView(R.id.tv_project_edit_asy)
        TextView tvProjectEditAsy;
        @BindView(R.id.et_project_edit_title_content)
        EditText etProjectEditTitleContent;

        /**
         * Inflated only on first expansion and then reused, so every expansion shows the same
         * panel instance.
         */
        View llhelpExpanded; //教你最基本的写标题

        public void expandHelp(LinearLayout parent, boolean helpExpanded) {
            if (helpExpanded) {
                if (llhelpExpanded == null) {
                    llhelpExpanded = LayoutInflater.from(itemView.getContext()).inflate(R.layout.how_to_example, null);
                }
                // indexOfChild gives -1 only when the panel is not yet a child. Adding a view that
                // already has a parent throws, so this test stops repeat binds from adding it
                // twice.
                if (parent.indexOfChild(llhelpExpanded) == -1) {

                    View arrow = llhelpExpanded.findViewById(R.id.arrow);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) arrow.getLayoutParams();
                    // measure(0,0) uses unspecified specs, so the label has a measured width even
                    // before layout. The arrow margin is the label width plus half the link text's
                    // width, which places the arrow near the middle of the link. Example: a 200px
                    // label and 80px link text give a margin of 240.
                    tvProjectEditLabel.measure(0,0);
                    layoutParams.leftMargin = (int) (tvProjectEditLabel.getMeasuredWidth() + tvProjectEditAsy.getPaint().measureText(tvProjectEditAsy.getText().toString()) / 2);
                    arrow.setLayoutParams(layoutParams);

                    TextView text = (TextView) llhelpExpanded.findViewById(R.id.text);
                    text.setText(Html.fromHtml(itemView.getContext().getString(R.string.how_to_write_title)));

                    // The panel goes directly after the container that holds the help link.
                    parent.addView(llhelpExpanded, parent.indexOfChild((View) tvProjectEditAsy.getParent()) + 1);
                }
            } else {
                if (llhelpExpanded != null) {
                    // removeView does nothing when the panel is not attached, so collapsing twice
                    // is harmless.
                    parent.removeView(llhelpExpanded);
                }
            }
        }

        public ProjectTitleVH(View itemView) {
            this(itemView, null);
        }

        public ProjectTitleVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            tvProjectEditLabel.setText("筹款标题");
            tvProjectEditAsy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ProjectTitleProvider.this.mOnItemClickListener instanceof ProjectCardView) {
                        ((ProjectCardView) ProjectTitleProvider.this.mOnItemClickListener).onCardToggled(getAdapterPosition());
                    }
                }
            });
            // The length filter rejects typed or pasted input beyond 30 characters.
            etProjectEditTitleContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        }

        @Override
        public void bind(ProjectTitleCard data) {
            etProjectEditTitleContent.setText(data.content);
            // The paint is reset before showing because bind runs again for each recycled row.
            if (!TextUtils.isEmpty(data.help)) {
                tvProjectEditAsy.getPaint().setAntiAlias(true);//抗锯齿
                tvProjectEditAsy.setVisibility(View.VISIBLE);
                tvProjectEditAsy.setText(data.help);
            } else {
                tvProjectEditAsy.setVisibility(View.GONE);
            }

            // The help panel is managed only when the row root is a LinearLayout; otherwise
            // helpExpanded has no effect.
            if (itemView instanceof LinearLayout) {
                expandHelp((LinearLayout) itemView, data.helpExpanded);
            }
        }

        @Override
        public void collect(ProjectTitleCard data) {
            // Stored trimmed, so leading and trailing spaces are not kept in the card.
            data.content = etProjectEditTitleContent.getText().toString().trim();
        }
    }
}
