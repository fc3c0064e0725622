/*
 * Draws a ProjectEditorImageButtonUnitModel. The constructor inflates the image-button layout and
 * binds the button and label, and bind copies the icon, selection state, listener and label
 * styling from the model. The button, and the label when shown, carry the model as their tag, so
 * the model can be read back from the clicked view with getTag.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.unit;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorAdapter;

public class ProjectEditorImageButtonUnitViewHolder extends ProjectEditorUnitViewHolder<ProjectEditorImageButtonUnitModel> {

    //data
    //------------------------------------------

    @BindView(R.id.button)
    ImageButton btnImage;

    @BindView(R.id.label)
    TextView txtLabel;

    //lifecycle
    //------------------------------------------

    public ProjectEditorImageButtonUnitViewHolder(Context context) {
        super(View.inflate(context, R.layout.project_editor_image_button_unit, null));

        ButterKnife.bind(this, this.itemView);
    }

    @Override
    protected void bind(ProjectEditorImageButtonUnitModel model, int position, ProjectEditorAdapter adapter) {
        super.bind(model, position, adapter);

        btnImage.setImageResource(model.imageResId);
        btnImage.setSelected(model.selected);
        btnImage.setTag(model);
        btnImage.setOnClickListener(model.clickListener);

        // An empty or null label hides the label view and clears its text, so a recycled holder
        // shows no label left over from an earlier model.
        if (TextUtils.isEmpty(model.label)) {
            txtLabel.setText(null);
            txtLabel.setVisibility(View.GONE);
        } else {
            txtLabel.setTag(model);
            txtLabel.setText(model.label);
            // textSize is taken as raw pixels, not sp; for example, 42 means 42 px on every screen
            // density.
            txtLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, model.textSize);
            if (model.selected) {
                txtLabel.setTextColor(model.selectedColor);
            } else {
                txtLabel.setTextColor(model.normalColor);
            }
            txtLabel.setVisibility(View.VISIBLE);
        }
    }
}
