/*
 * Binds a text-row model to a row that holds a main text, an optional action label and a divider.
 * The constructor inflates the layout and attaches the three views. bind then copies the model's
 * styling onto them, and it sets each property in both branches of every choice, so a recycled row
 * never keeps the look of the model it showed before.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorAdapter;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorViewHolder;

/**
 * 编辑项目-text 显示布局.
 */
public class ProjectEditorTextViewHolder extends ProjectEditorViewHolder<ProjectEditorTextModel> {

    @BindView(R.id.text)
    TextView txtText;
    @BindView(R.id.action)
    TextView txtAction;
    @BindView(R.id.divider)
    View divider;

    public ProjectEditorTextViewHolder(Context context) {
        super(View.inflate(context, R.layout.project_editor_text, null));
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void bind(ProjectEditorTextModel model, int index, ProjectEditorAdapter adapter) {
        super.bind(model, index, adapter);
        final ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // The height is written only when it differs from model.minHeight, which skips a layout
        // pass when a row is rebound with the same height.
        if (layoutParams.height != model.minHeight) {
            layoutParams.height = model.minHeight;
            itemView.requestLayout();
        }

        txtText.setText(model.text);
        txtText.setTextColor(model.textColor);
        // The size is read as raw pixels, so model.textStyle must hold a pixel value, not sp.
        txtText.setTextSize(TypedValue.COMPLEX_UNIT_PX, model.textStyle);
        // paddingRight picks where the drawable resource paddingTop goes: 2 puts it at the end, 1
        // puts it at the start, and any other value clears both sides.
        if (model.paddingRight == 2) {
            txtText.setCompoundDrawablesWithIntrinsicBounds(0, 0, model.paddingTop, 0);
        } else if (model.paddingRight == 1){
            txtText.setCompoundDrawablesWithIntrinsicBounds(model.paddingTop, 0, 0, 0);
        } else {
            txtText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        txtText.setCompoundDrawablePadding(model.paddingBottom);
        // A positive actionGravity caps the line count and ends the text with an ellipsis; for
        // example, 2 shows at most two lines. Zero or less restores unlimited lines, which a
        // reused view needs after it showed a capped model.
        if (model.actionGravity > 0) {
            txtText.setMaxLines(model.actionGravity);
            txtText.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            txtText.setMaxLines(Integer.MAX_VALUE);
            txtText.setEllipsize(null);
        }
        // The cast requires the text view to sit in a FrameLayout. The left margin is rewritten
        // only when it changed.
        FrameLayout.LayoutParams textLayoutParams = (FrameLayout.LayoutParams) txtText.getLayoutParams();
        if (textLayoutParams.leftMargin != model.paddingLeft) {
            textLayoutParams.leftMargin = model.paddingLeft;
            txtText.requestLayout();
        }

        // The action is hidden only when it has neither text nor icon. Its text, drawables, tag
        // and listener are cleared as well, so nothing from an earlier bind stays reachable.
        if (TextUtils.isEmpty(model.action) && model.actionIcon == 0) {
            txtAction.setText(null);
            txtAction.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            txtAction.setTag(null);
            txtAction.setOnClickListener(null);
            txtAction.setVisibility(View.GONE);
        } else {
            txtAction.setText(model.action);
            txtAction.setTextColor(model.actionColor);
            // actionPadding places actionIcon by the same rule paddingRight uses for the text
            // drawable.
            if (model.actionPadding == 2) {
                txtAction.setCompoundDrawablesWithIntrinsicBounds(0, 0, model.actionIcon, 0);
            } else if (model.actionPadding == 1){
                txtAction.setCompoundDrawablesWithIntrinsicBounds(model.actionIcon, 0, 0, 0);
            } else {
                txtAction.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            // Tagging the view with the model lets a shared listener tell which row was tapped.
            txtAction.setTag(model);
            txtAction.setOnClickListener(model.actionListener);
            txtAction.setVisibility(View.VISIBLE);
            // setOnClickListener marks a view clickable even when the listener is null, so
            // clickability is switched off here to stop a listener-less action from reacting to
            // touch.
            if (model.actionListener == null) {
                txtAction.setClickable(false);
            }
        }
        // The gap between icon and label applies only when an icon exists; otherwise it is reset
        // to zero.
        txtAction.setCompoundDrawablePadding(model.actionIcon != 0 ? itemView.getResources().getDimensionPixelSize(R.dimen.comm_gap_5) : 0);
        // maxHeight is passed on as a View visibility constant.
        divider.setVisibility(model.maxHeight);

        itemView.setEnabled(model.enabled);
        itemView.setOnClickListener(model.itemListener);
    }
}
