/*
 * Inflates the clickable text row and applies a ProjectEditorClickableTextModel to it on every
 * bind: height, colour, text, gravity, icon placement, click listener, width and divider
 * visibility. Every property is set on every bind, including clearing the icon, so a recycled row
 * keeps nothing from its previous model.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorAdapter;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorViewHolder;

public class ProjectEditorClickableTextViewHolder extends ProjectEditorViewHolder<ProjectEditorClickableTextModel> {

    @BindView(R.id.content)
    TextView txtContent;

    @BindView(R.id.divider)
    View divider;

    public ProjectEditorClickableTextViewHolder(Activity activity) {
        super(View.inflate(activity, R.layout.project_editor_clickable_text, null));
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void bind(ProjectEditorClickableTextModel data, int position, ProjectEditorAdapter adapter) {
        super.bind(data, position, adapter);
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, data.height);
        txtContent.setTextColor(data.textColor);
        txtContent.setText(data.text);
        txtContent.setGravity(data.gravity);
        // 2: drawable on the right, 1: drawable on the left
        if (data.drawableMode == 2) {
            txtContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, data.drawableRes, 0);
        } else if (data.drawableMode == 1) {
            txtContent.setCompoundDrawablesWithIntrinsicBounds(data.drawableRes, 0, 0, 0);
        } else {
            // Clears any icon left over from an earlier model when drawableMode is neither 1 nor
            // 2.
            txtContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        txtContent.setOnClickListener(data.clickListener);
        // The tag holds the model, so a listener shared by many rows can tell which row was tapped
        // from the view it receives.
        txtContent.setTag(data);
        setTextWidth(data.textWidth);
        divider.setVisibility(data.dividerVisibility);
    }

    /**
     * Changes the layout width of the content view only when the value differs, which avoids a
     * layout pass on every bind. The width may be a pixel size or a LayoutParams constant such as
     * MATCH_PARENT, and the view must already have layout params.
     */
    protected void setTextWidth(int width) {
        View view = txtContent;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp.width != width) {
            lp.width = width;
            view.requestLayout();
        }
    }
}
