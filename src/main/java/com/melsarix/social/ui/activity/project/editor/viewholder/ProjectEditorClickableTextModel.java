/*
 * Holds the display settings for one tappable text row in the project editor list, and carries
 * them across a Parcel so the row survives a save and restore. The constructor reads the
 * superclass state first and then each field, in the same order writeToParcel writes them.
 * fillParams lets a caller override the icon and attach a click listener. The view holder reads
 * these protected fields directly when it binds.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorBaseModel;

import java.util.Map;

public class ProjectEditorClickableTextModel extends ProjectEditorBaseModel<ProjectEditorClickableTextViewHolder> {

    protected CharSequence text;
    protected int textColor;
    protected int gravity;
    protected int drawableRes;
    /**
     * Picks where the view holder puts the icon: 2 puts drawableRes on the right, 1 puts it on the
     * left, and any other value shows no icon.
     */
    protected int drawableMode;
    protected int textWidth;
    protected int height;
    protected int dividerVisibility;

    /**
     * The listener is not written to the parcel, so after a restore it stays null until fillParams
     * supplies "ACTION_LISTENER" again.
     */
    protected View.OnClickListener clickListener;

    protected ProjectEditorClickableTextModel(Parcel in) {
        super(in);
        // The reads must follow writeToParcel's order exactly; if either side is reordered, every
        // later int lands in the wrong field.
        text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        textColor = in.readInt();
        gravity = in.readInt();
        drawableRes = in.readInt();
        drawableMode = in.readInt();
        textWidth = in.readInt();
        height = in.readInt();
        dividerVisibility = in.readInt();
    }

    @Override
    public void fillParams(Map<String, Object> params) {
        super.fillParams(params);
        // Only keys that are present override anything, so a missing "content_icon" keeps the
        // drawableRes read from the parcel. The value is unboxed and must be an Integer.
        if (params.containsKey("content_icon"))
            drawableRes = (Integer) params.get("content_icon");
        if (params.containsKey("ACTION_LISTENER"))
            clickListener = (View.OnClickListener) params.get("ACTION_LISTENER");
    }

    @Override
    public void release() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        TextUtils.writeToParcel(text, dest, flags);
        dest.writeInt(textColor);
        dest.writeInt(gravity);
        dest.writeInt(drawableRes);
        dest.writeInt(drawableMode);
        dest.writeInt(textWidth);
        dest.writeInt(height);
        dest.writeInt(dividerVisibility);
    }

    public static final Parcelable.Creator<ProjectEditorClickableTextModel> CREATOR = new Parcelable.Creator<ProjectEditorClickableTextModel>() {
        @Override
        public ProjectEditorClickableTextModel createFromParcel(Parcel in) {
            return new ProjectEditorClickableTextModel(in);
        }

        @Override
        public ProjectEditorClickableTextModel[] newArray(int size) {
            return new ProjectEditorClickableTextModel[size];
        }
    };
}
