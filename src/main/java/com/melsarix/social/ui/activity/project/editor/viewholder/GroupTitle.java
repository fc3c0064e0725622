/*
 * Holds the data for a group heading: level, title, subtitle, text color, size, gravity and four
 * paddings. fillParams may replace the title from "TITLE" and attach a click listener. This
 * changes only the model field, never a bound view. recycle is empty because a heading has no user
 * input. The Parcel constructor and writeToParcel share one field order.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.melsarix.social.ui.activity.project.editor.base.EditorItem;

import java.util.Map;

/**
 * @description 编辑组标题
 */

public class GroupTitle extends EditorItem<ProjectEditorGroupTitleViewHolder> {

    protected int level;
    protected CharSequence title;
    protected int textColor;
    protected int textSize;
    protected int gravity;
    protected CharSequence subtitle;
    protected int paddingStart;
    protected int paddingTop;
    protected int paddingEnd;
    protected int paddingBottom;

    @Override
    public void recycle() {

    }

    @Override
    public void fillParams(Map<String, Object> params) {
        super.fillParams(params);
        if (params.containsKey("TITLE")) {
            // Only the stored title changes. An attached holder shows the new title only after it
            // binds again.
            title = (CharSequence) params.get("TITLE");
        }
        if (params.containsKey("ACTION_LISTENER")) {
            // The listener is not parcelled and has to be supplied again after a restore.
            actionListener = (View.OnClickListener) params.get("ACTION_LISTENER");
        }
    }

    protected View.OnClickListener actionListener;

    /**
     * Read order: level, title, color, size, gravity, subtitle, then start, top, end and bottom
     * padding. It must match writeToParcel.
     */
    protected GroupTitle(Parcel in) {
        super(in);
        level = in.readInt();
        title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        textColor = in.readInt();
        textSize = in.readInt();
        gravity = in.readInt();
        subtitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        paddingStart = in.readInt();
        paddingTop = in.readInt();
        paddingEnd = in.readInt();
        paddingBottom = in.readInt();
    }

    public static final Parcelable.Creator<GroupTitle> CREATOR = new Parcelable.Creator<GroupTitle>() {
        @Override
        public GroupTitle createFromParcel(Parcel in) {
            return new GroupTitle(in);
        }

        @Override
        public GroupTitle[] newArray(int size) {
            return new GroupTitle[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(level);
        TextUtils.writeToParcel(title, dest, flags);
        dest.writeInt(textColor);
        dest.writeInt(textSize);
        dest.writeInt(gravity);
        TextUtils.writeToParcel(subtitle, dest, flags);
        dest.writeInt(paddingStart);
        dest.writeInt(paddingTop);
        dest.writeInt(paddingEnd);
        dest.writeInt(paddingBottom);
    }
}
