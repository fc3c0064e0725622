/*
 * Describes a group header row: a background color, a title, two clickable actions and a divider
 * visibility. Each action has its own text, color, start drawable and padding. fillParams can
 * replace the title and the two click listeners from a keyed map. It never touches an attached
 * view, so changes appear on the next bind. The listeners are not parceled, so a model rebuilt
 * from a Parcel has none until fillParams supplies them again.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorBaseModel;

import java.util.Map;

/**
 * ProjectBasicEditor 类型 -两个action的group title.
 */
public class ProjectEditorTwoActionGroupTitleModel extends ProjectEditorBaseModel<ProjectEditorTwoActionGroupTitleViewHolder> {

    public static final Parcelable.Creator<ProjectEditorTwoActionGroupTitleModel> CREATOR = new Parcelable.Creator<ProjectEditorTwoActionGroupTitleModel>() {
        @Override
        public ProjectEditorTwoActionGroupTitleModel createFromParcel(Parcel source) {
            return new ProjectEditorTwoActionGroupTitleModel(source);
        }

        @Override
        public ProjectEditorTwoActionGroupTitleModel[] newArray(int size) {
            return new ProjectEditorTwoActionGroupTitleModel[size];
        }
    };

    /**
     * Applied to the whole row as a color int, not as a resource id.
     */
    protected int backgroundColor;

    // // 标题 // //

    protected CharSequence title;
    protected int titleColor;
    /**
     * Drawable resource id placed at the start of the title; 0 shows none.
     */
    protected int titleDrawable;
    protected int titlePadding;

    // // action1 // //

    protected CharSequence action1Text;
    protected int action1Color;
    protected int action1Drawable;
    protected int action1Padding;
    /**
     * Receives taps on the first action. It is left out of the Parcel.
     */
    protected View.OnClickListener action1Listener;

    // // action2 // //

    protected CharSequence action2Text;
    protected int action2Color;
    protected int action2Drawable;
    protected int action2Padding;
    protected View.OnClickListener action2Listener;

    /**
     * Passed to the divider as a View visibility constant.
     */
    protected int dividerVisibility;

    protected ProjectEditorTwoActionGroupTitleModel(Parcel in) {
        super(in);

        // Fields are read in exactly the order writeToParcel writes them, so a new field must be
        // added to both methods at the same position.
        this.backgroundColor = in.readInt();
        this.title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        this.titleColor = in.readInt();
        this.titleDrawable = in.readInt();
        this.titlePadding = in.readInt();
        this.action1Text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        this.action1Color = in.readInt();
        this.action1Drawable = in.readInt();
        this.action1Padding = in.readInt();
        this.action2Text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        this.action2Color = in.readInt();
        this.action2Drawable = in.readInt();
        this.action2Padding = in.readInt();
        this.dividerVisibility = in.readInt();
    }

    /**
     * Nothing is copied back from the view, because no field here is changed by the row's views.
     */
    @Override
    public void release() {

    }

    @Override
    public void fillParams(Map<String, Object> params) {
        super.fillParams(params);

        // Each key is optional, and a missing key keeps the current value. A key that is present
        // but null sets the field to null, and a value of the wrong type throws
        // ClassCastException.
        if (params.containsKey("title")) {
            this.title = (CharSequence) params.get("title");
        }
        if (params.containsKey("action_1_listener")) {
            this.action1Listener = (View.OnClickListener) params.get("action_1_listener");
        }
        if (params.containsKey("action_2_listener")) {
            this.action2Listener = (View.OnClickListener) params.get("action_2_listener");
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // Written after the base data, in the constructor's order; the two listeners are skipped.
        dest.writeInt(this.backgroundColor);
        TextUtils.writeToParcel(this.title, dest, flags);
        dest.writeInt(this.titleColor);
        dest.writeInt(this.titleDrawable);
        dest.writeInt(this.titlePadding);
        TextUtils.writeToParcel(this.action1Text, dest, flags);
        dest.writeInt(this.action1Color);
        dest.writeInt(this.action1Drawable);
        dest.writeInt(this.action1Padding);
        TextUtils.writeToParcel(this.action2Text, dest, flags);
        dest.writeInt(this.action2Color);
        dest.writeInt(this.action2Drawable);
        dest.writeInt(this.action2Padding);
        dest.writeInt(this.dividerVisibility);
    }
}
