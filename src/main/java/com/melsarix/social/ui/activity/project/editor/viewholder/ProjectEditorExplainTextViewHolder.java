/*
 * Shows an ExplainTextModel as an EditText with a length filter, an optional live character
 * counter, and an optional explanation line set off by dividers. The holder is its own
 * TextWatcher. bind registers it only when the counter is visible, and each text change then calls
 * updateCount, which reads the limit from the bound model.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorAdapter;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorViewHolder;

public class ProjectEditorExplainTextViewHolder extends ProjectEditorViewHolder<ProjectEditorExplainTextModel>
        implements TextWatcher {

    @BindView(R.id.content)
    EditText edtContent;

    @BindView(R.id.count)
    TextView txtCount;

    @BindView(R.id.divider1)
    View divider1;

    @BindView(R.id.explain)
    TextView txtExplain;

    @BindView(R.id.divider2)
    View divider2;

    public ProjectEditorExplainTextViewHolder(Activity activity) {
        super(View.inflate(activity, R.layout.project_editor_explain_text, null));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Example: with maxLength 50 and 12 characters typed, the counter reads "12/50"; with
     * maxLength 0 it reads "12".
     */
    protected void updateCount() {
        if (model.counterVisibility != View.VISIBLE) return;
        int length = edtContent.getText().length();
        // A maxLength of Integer.MAX_VALUE is treated the same as no limit, so only the bare count
        // is shown.
        if (model.maxLength > 0 && model.maxLength != Integer.MAX_VALUE)
            txtCount.setText(length + "/" + model.maxLength);
        else
            txtCount.setText(String.valueOf(length));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateCount();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void bind(ProjectEditorExplainTextModel data, int position, ProjectEditorAdapter adapter) {
        super.bind(data, position, adapter);
        // The filter is set before the text, so an over-long stored value is cut to the limit when
        // setText applies the filters.
        edtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(data.maxLength > 0
                ? data.maxLength : Integer.MAX_VALUE)});
        edtContent.setText(data.content);
        edtContent.setHint(data.hint);
        edtContent.setEnabled(data.enabled);
        if (data.counterVisibility == View.VISIBLE) {
            // Removing the watcher first keeps it from being registered twice when a recycled
            // holder is bound again with the counter visible.
            edtContent.removeTextChangedListener(this);
            edtContent.addTextChangedListener(this);
            updateCount();
        } else {
            edtContent.removeTextChangedListener(this);
        }
        txtCount.setVisibility(data.counterVisibility);
        // With no explanation, the old text is cleared and both the explanation and the divider
        // above it are hidden, so a recycled row shows nothing stale.
        if (TextUtils.isEmpty(data.explainText)) {
            divider1.setVisibility(View.GONE);
            txtExplain.setText(null);
            txtExplain.setVisibility(View.GONE);
        } else {
            divider1.setVisibility(View.VISIBLE);
            txtExplain.setText(data.explainText);
            txtExplain.setVisibility(View.VISIBLE);
        }
        divider2.setVisibility(data.divider2Visibility);
    }
}
