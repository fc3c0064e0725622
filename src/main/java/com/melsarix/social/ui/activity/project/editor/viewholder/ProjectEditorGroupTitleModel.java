/*
 * Holds the state of a group title bar: the background colour, a title with an optional icon,
 * action text with an optional icon, divider visibility and a click listener. Every field except
 * the listener goes through the parcel, and the constructor and writeToParcel keep the same order.
 * fillParams can replace the title and supplies the listener using upper-case keys, unlike the
 * grid model's lower-case ones.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorBaseModel;

import java.util.Map;

public class ProjectEditorGroupTitleModel extends ProjectEditorBaseModel<ProjectEditorGroupTitleViewHolder> {

    protected int backgroundColor;
    protected CharSequence title;
    protected int titleColor;
    protected int titleIcon;
    protected int titlePadding;
    protected CharSequence actionText;
    protected int actionColor;
    protected int actionIcon;
    protected int actionPadding;
    protected int dividerVisibility;
    protected View.OnClickListener actionListener;

    /**
     * Reads must follow writeToParcel exactly after super's fields.
     */
    protected ProjectEditorGroupTitleModel(Parcel in) {
        super(in);
        backgroundColor = in.readInt();
        title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        titleColor = in.readInt();
        titleIcon = in.readInt();
        titlePadding = in.readInt();
        actionText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        actionColor = in.readInt();
        actionIcon = in.readInt();
        actionPadding = in.readInt();
        dividerVisibility = in.readInt();
    }

    @Override
    public void fillParams(Map<String, Object> params) {
        super.fillParams(params);
        if (params.containsKey("TITLE")) {
            title = (CharSequence) params.get("TITLE");
        }
        if (params.containsKey("ACTION_LISTENER")) {
            actionListener = (View.OnClickListener) params.get("ACTION_LISTENER");
        }
    }

    @Override
    public void release() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(backgroundColor);
        TextUtils.writeToParcel(title, dest, flags);
        dest.writeInt(titleColor);
        dest.writeInt(titleIcon);
        dest.writeInt(titlePadding);
        TextUtils.writeToParcel(actionText, dest, flags);
        dest.writeInt(actionColor);
        dest.writeInt(actionIcon);
        dest.writeInt(actionPadding);
        dest.writeInt(dividerVisibility);
    }

    /**
     * Android uses this static CREATOR to rebuild the model through the parcel constructor.
     */
    public static final Parcelable.Creator<ProjectEditorGroupTitleModel> CREATOR = new Parcelable.Creator<ProjectEditorGroupTitleModel>() {
        @Override
        public ProjectEditorGroupTitleModel createFromParcel(Parcel in) {
            return new ProjectEditorGroupTitleModel(in);
        }

        @Override
        public ProjectEditorGroupTitleModel[] newArray(int size) {
            return new ProjectEditorGroupTitleModel[size];
        }
    };
}
