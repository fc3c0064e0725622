/*
 * Binds a ProjectEditorLabelTextModel to a row made of a label, an EditText and a divider. bind
 * copies every display field from the model into the views. It changes the label and divider
 * layout params only when a value differs, so unchanged rows skip a relayout. The EditText's input
 * rules (length cap, input type or allowed digits) are set before its text, and the row height
 * comes from a dimension resource through setSize.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.app.Activity;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorAdapter;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorViewHolder;

public class ProjectEditorLabelTextViewHolder extends ProjectEditorViewHolder<ProjectEditorLabelTextModel> {
    @BindView(R.id.label)
    TextView txtLabel;
    @BindView(R.id.content)
    EditText edtContent;
    @BindView(R.id.divider)
    View divider;

    public ProjectEditorLabelTextViewHolder(Activity context) {
        super(View.inflate(context, R.layout.project_editor_label_text, null));
        // Fills the @BindView fields from itemView; they stay null until this runs.
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void setSize() {
        int height = itemView.getResources().getDimensionPixelSize(R.dimen.project_basic_editor_item_height);
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    @Override
    protected void bind(ProjectEditorLabelTextModel model, int position, ProjectEditorAdapter adapter) {
        super.bind(model, position, adapter);
        txtLabel.setText(model.label);

        boolean changeLabelLayout=false;
        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) txtLabel.getLayoutParams();
        //宽度与左边距分别检查
        if(lParams.width!=model.labelWidth) {
            lParams.width = model.labelWidth;
            changeLabelLayout=true;
        }
        if(lParams.leftMargin!=model.labelMarginLeft) {
            lParams.leftMargin = model.labelMarginLeft;
            changeLabelLayout=true;
        }
        // One requestLayout covers both a width change and a margin change; when neither changed,
        // the label is not laid out again.
        if(changeLabelLayout)
            txtLabel.requestLayout();


        // Replaces any filters from the layout with a single length cap. TextView also runs its
        // filters inside setText, so content longer than maxLength is cut when it is shown below.
        edtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(model.maxLength)});
        if(TextUtils.isEmpty(model.digits)) {
            edtContent.setInputType(model.inputType);
        }else {
            // setRawInputType changes only the keyboard type. setInputType would install a new key
            // listener and drop the digits restriction, which is why the two branches differ.
            edtContent.setKeyListener(DigitsKeyListener.getInstance(model.digits));
            edtContent.setRawInputType(model.inputType);
        }
        edtContent.setTextColor(model.contentTextColor);
        edtContent.setHint(model.contentHint);
        edtContent.setEnabled(model.contentEnabled);
        edtContent.setText(model.content);
        applyLeftMargin(edtContent,model.contentMarginLeft);

        applyLeftMargin(divider,model.dividerMarginLeft);
        divider.setVisibility(model.dividerVisibility);
    }

    /**
     * Sets a left margin only when it differs from the current one, which avoids needless
     * relayouts. The view must sit in a RelativeLayout, since any other params type throws
     * ClassCastException.
     */
    protected void applyLeftMargin(View v,int leftMargin){
        RelativeLayout.LayoutParams rParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
        if(rParams.leftMargin!=leftMargin) {
            rParams.leftMargin = leftMargin;
            v.requestLayout();
        }
    }

}
