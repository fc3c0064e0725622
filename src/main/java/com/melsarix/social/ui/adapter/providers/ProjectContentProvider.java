/*
 * Renders and validates a free-text content item made of a title label, a text field, an optional
 * help link and an inline example panel. check requires non-empty content of at least ten
 * characters. collect stores the trimmed text. Tapping the help link and focusing the field are
 * reported, with the adapter position, to a ProjectCardView listener. The holder registers itself
 * as the field's text watcher. Whether the panel shows follows the card's helpExpanded flag on
 * each bind.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.Html;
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
import com.melsarix.social.project.love.card.ProjectContentCard;
import com.melsarix.social.project.love.dialog2.ProjectCardView;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;

public class ProjectContentProvider extends
        ProjectItemProvider<ProjectContentCard, ProjectContentProvider.ProjectContentVH> {

    public ProjectContentProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public ProjectFilter check(ProjectContentCard item) {
        ProjectFilter result = new ProjectFilter();
        result.visible = true;
        if (TextUtils.isEmpty(item.content)) {
            result.visible = false;
            result.keyword = String.format("请完善%s", item.getTitle());
        } else if (item.content.length() < 10) {
            result.visible = false;
            result.keyword = String.format("%s请大于10个字", item.getTitle());
        }
        return result;
    }

    @Override
    public ProjectContentVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectContentVH(inflater.inflate(R.layout.item_project_edit_content, parent, false));
    }

    @Override
    public void onBindViewHolder(ProjectContentVH holder, ProjectContentCard item) {
        super.onBindViewHolder(holder, item);
    }

    public class ProjectContentVH extends ProjectVH<ProjectContentCard, ProjectContentVH> {

        @BindView(R.id.et_project_edit_main_content)
        EditText etProjectEditMainContent;
        @BindView(R.id.iv_project_edit_icon)
        ImageView ivProjectEditIcon;
        @BindView(R.id.tv_project_edit_label)
        TextView tvProjectEditLabel;
        @BindView(R.id.tv_project_edit_asy)
        TextView tvProjectEditAsy;
        /**
         * The panel is inflated at most once per holder and then reused across binds.
         */
        View llhelpExpanded;
        /** Hint the layout gives the edit field, shown for items without their own hint. */
        CharSequence defaultHint;

        public ProjectContentVH(View itemView) {
            this(itemView, null);
        }

        /**
         * When expanding, the panel is inserted just after the help link's parent in rootView.
         * When collapsing, it is removed if it was ever created.
         */
        public void expandHelp(LinearLayout rootView, boolean expand) {
            if (expand) {
                if (llhelpExpanded == null) {
                    // The panel is inflated with no parent, so the layout_ attributes of its root
                    // are not applied and addView gives it rootView's default params.
                    llhelpExpanded = LayoutInflater.from(itemView.getContext()).
                            inflate(R.layout.how_to_example, null);
                }
                // The panel is skipped when already attached. Adding a view that already has a
                // parent would throw.
                if (rootView.indexOfChild(llhelpExpanded) == -1) {
                    // Point the arrow at the middle of the help link text
                    View arrow = llhelpExpanded.findViewById(R.id.arrow);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) arrow.getLayoutParams();
                    // measure(0, 0) asks for the natural size with no constraints, so the width is
                    // known before layout. For a label 120px wide and help text 80px wide, the
                    // arrow margin is 120 + 80 / 2 = 160.
                    tvProjectEditLabel.measure(0, 0);
                    lp.leftMargin = (int) (tvProjectEditLabel.getMeasuredWidth() + tvProjectEditAsy.getPaint().
                            measureText(tvProjectEditAsy.getText().toString()) / 2);
                    arrow.setLayoutParams(lp);
                    TextView tvHelpText = (TextView) llhelpExpanded.findViewById(R.id.text);
                    tvHelpText.setText(Html.fromHtml(itemView.getContext().getString(R.string.how_to_write_content)));
                    // If the help link's parent is not a direct child of rootView, indexOfChild
                    // returns -1 and the panel goes in at index 0.
                    rootView.addView(llhelpExpanded, rootView.indexOfChild((View) tvProjectEditAsy.getParent()) + 1);
                }
            } else {
                if (llhelpExpanded != null) {
                    rootView.removeView(llhelpExpanded);
                }
            }
        }

        /**
         * The icon is hidden once per holder, and bind never shows it again.
         */
        public ProjectContentVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);

            ivProjectEditIcon.setVisibility(View.GONE);
            // The hint is read before any bind, so it is the layout's own hint that bind restores.
            defaultHint = etProjectEditMainContent.getHint();

            tvProjectEditAsy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CardAdapter.OnItemClickListener mOnItemClickListener = ProjectContentProvider.this.mOnItemClickListener;
                    // instanceof is false for a null listener, so no separate null check is
                    // needed.
                    if (mOnItemClickListener instanceof ProjectCardView) {
                        ((ProjectCardView) mOnItemClickListener).onCardToggled(getAdapterPosition());
                    }
                }
            });
            etProjectEditMainContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    CardAdapter.OnItemClickListener mOnItemClickListener = ProjectContentProvider.this.mOnItemClickListener;
                    if (mOnItemClickListener instanceof ProjectCardView) {
                        ((ProjectCardView) mOnItemClickListener).onItemToggled(getAdapterPosition(), hasFocus);
                    }
                }
            });

            // The holder itself is the watcher, so setText in bind also reaches it.
            etProjectEditMainContent.addTextChangedListener(this);
        }

        @Override
        public void bind(ProjectContentCard entity) {
            // Every view is set on each bind: the help link is hidden when the card has no help
            // text, and the hint is restored when the card has none.
            tvProjectEditLabel.setText(entity.getTitle());
            etProjectEditMainContent.setText(entity.content);
            if (!TextUtils.isEmpty(entity.help)) {
                tvProjectEditAsy.getPaint().setAntiAlias(true);
                tvProjectEditAsy.setVisibility(View.VISIBLE);
                tvProjectEditAsy.setText(entity.help);
            } else {
                tvProjectEditAsy.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(entity.hintContent)) {
                // The hint is replaced when non-empty; otherwise the layout's own hint is
                // restored.
                etProjectEditMainContent.setHint(entity.hintContent);
            } else {
                etProjectEditMainContent.setHint(defaultHint);
            }
            // The help panel is handled only when the row root is a LinearLayout, since expandHelp
            // inserts into it by child index.
            if (itemView instanceof LinearLayout) {
                expandHelp((LinearLayout) itemView, entity.helpExpanded);
            }
        }

        @Override
        public void collect(ProjectContentCard entity) {
            // Leading and trailing whitespace is dropped, so "  hello  " is stored as "hello".
            entity.content = etProjectEditMainContent.getText().toString().trim();
        }

    }
}
