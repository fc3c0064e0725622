/*
 * Holds the state for a single-button row of the project editor and feeds
 * ProjectEditorOneButtonViewHolder, which reads its fields in bind. fillParams accepts only the
 * text and action listener keys, and updates the button text at once when the model is attached.
 * The click listener is kept in memory only. writeToParcel and the Parcel constructor carry the
 * text, colour, layout and resource values but not the listener, so a model rebuilt from a Parcel
 * has none until fillParams sets it again.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorBaseModel;

import java.util.Map;

public class ProjectEditorOneButtonModel extends ProjectEditorBaseModel<ProjectEditorOneButtonViewHolder> {
    protected CharSequence text;
    protected int textColor;
    protected int gravity;
    protected int width;
    protected int backgroundRes;
    protected int drawableLeft;
    protected android.view.View.OnClickListener actionListener;
    protected int dividerVisibility;

    @Override
    public void fillParams(Map<String, Object> params) {
        super.fillParams(params);
        final boolean isInViewHolder = isAttached();
        if(params.containsKey("text")) {
            text=(CharSequence) params.get("text");
            if(isInViewHolder)
                viewHolder.btnAction.setText(text);
        }
        if(params.containsKey("action_listener")) {
            // Stored only; even when attached, the button gets the new listener at its next bind.
            actionListener=(android.view.View.OnClickListener) params.get("action_listener");
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        TextUtils.writeToParcel(text,dest,flags);
        dest.writeInt(textColor);
        dest.writeInt(gravity);
        dest.writeInt(width);
        dest.writeInt(backgroundRes);
        dest.writeInt(drawableLeft);
        dest.writeInt(dividerVisibility);
    }

    /**
     * Nothing is read back from the view, since the button holds no typed input.
     */
    @Override
    public void release() {
    }

    protected ProjectEditorOneButtonModel(Parcel in) {
        super(in);
        text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        textColor=in.readInt();
        gravity =in.readInt();
        width=in.readInt();
        backgroundRes=in.readInt();
        drawableLeft=in.readInt();
        dividerVisibility=in.readInt();
    }

    public static final Parcelable.Creator<ProjectEditorOneButtonModel> CREATOR = new Parcelable.Creator<ProjectEditorOneButtonModel>() {
        @Override
        public ProjectEditorOneButtonModel createFromParcel(Parcel in) {
            return new ProjectEditorOneButtonModel(in);
        }

        @Override
        public ProjectEditorOneButtonModel[] newArray(int size) {
            return new ProjectEditorOneButtonModel[size];
        }
    };
}
