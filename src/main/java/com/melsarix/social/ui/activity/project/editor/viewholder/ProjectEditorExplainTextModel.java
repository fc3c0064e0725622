/*
 * Holds the state of one editable text row that can show a character counter and an explanation
 * line, and parcels it so edits survive a save and restore. Text comes in through fillParams,
 * which also pushes it into the EditText when a view holder is attached. Text goes out through
 * release, which copies the trimmed EditText contents into content. The parcel constructor reads
 * fields in the same order writeToParcel writes them.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorBaseModel;

import java.util.Map;

public class ProjectEditorExplainTextModel extends ProjectEditorBaseModel<ProjectEditorExplainTextViewHolder> {

    /**
     * Public so callers can read the entered text; it is current only after release has pulled it
     * from an attached view.
     */
    public String content;
    protected int spacing;
    /**
     * Zero or less means no limit: the view holder then uses Integer.MAX_VALUE for its length
     * filter and shows a bare count.
     */
    protected int maxLength;
    protected int counterVisibility;
    protected CharSequence hint;
    protected CharSequence explainText;
    protected int divider2Visibility;
    protected boolean enabled;

    protected ProjectEditorExplainTextModel(Parcel in) {
        super(in);
        content = in.readString();
        hint = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        explainText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        // The boolean is stored as 1 or 0 because it is written with writeInt.
        enabled = in.readInt() == 1;
        maxLength = in.readInt();
        spacing = in.readInt();
        counterVisibility = in.readInt();
        divider2Visibility = in.readInt();
    }

    @Override
    public void fillParams(Map<String, Object> params) {
        super.fillParams(params);
        boolean attached = isAttached();
        if (params.containsKey("content")) {
            content = (String) params.get("content");
            // Updating the visible EditText as well keeps a later release from overwriting the new
            // value with the old on-screen text.
            if (attached) viewHolder.edtContent.setText(content);
        }
    }

    @Override
    public void release() {
        if (isAttached()) {
            // Trimming drops leading and trailing spaces the user typed. When no view is attached,
            // content keeps its last value.
            content = viewHolder.edtContent.getText().toString().trim();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(content);
        TextUtils.writeToParcel(hint, dest, flags);
        TextUtils.writeToParcel(explainText, dest, flags);
        dest.writeInt(enabled ? 1 : 0);
        dest.writeInt(maxLength);
        dest.writeInt(spacing);
        dest.writeInt(counterVisibility);
        dest.writeInt(divider2Visibility);
    }

    public static final Parcelable.Creator<ProjectEditorExplainTextModel> CREATOR = new Parcelable.Creator<ProjectEditorExplainTextModel>() {
        @Override
        public ProjectEditorExplainTextModel createFromParcel(Parcel in) {
            return new ProjectEditorExplainTextModel(in);
        }

        @Override
        public ProjectEditorExplainTextModel[] newArray(int size) {
            return new ProjectEditorExplainTextModel[size];
        }
    };
}
