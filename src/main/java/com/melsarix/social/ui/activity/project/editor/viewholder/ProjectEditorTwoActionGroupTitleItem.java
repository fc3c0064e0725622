/*
 * Describes a group title row with up to two actions in the project editor: a group type, styled
 * title text, two action slots each with text, colour, icon, padding and click listener, and a
 * group padding. fillParams can replace only the title and the two click listeners, and only in
 * fields, without touching a bound view; every other value comes from the Parcel. recycle keeps
 * nothing from the view. The listeners are never parcelled, so an item rebuilt from a Parcel has
 * none until fillParams provides them again.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.melsarix.social.ui.activity.project.editor.base.EditorItem;

import java.util.Map;

/**
 * 项目发起编辑Item，双Action组标题元素
 */

public class ProjectEditorTwoActionGroupTitleItem extends EditorItem<ProjectEditorTwoActionGroupTitleViewHolder> {

    public static final Parcelable.Creator<ProjectEditorTwoActionGroupTitleItem>
            CREATOR = new Parcelable.Creator<ProjectEditorTwoActionGroupTitleItem>() {
        @Override
        public ProjectEditorTwoActionGroupTitleItem createFromParcel(Parcel in) {
            return new ProjectEditorTwoActionGroupTitleItem(in);
        }

        @Override
        public ProjectEditorTwoActionGroupTitleItem[] newArray(int size) {
            return new ProjectEditorTwoActionGroupTitleItem[size];
        }
    };

    protected int groupType;
    protected CharSequence title;
    protected int titleColor;
    protected int titleSize;
    protected int titleStyle;

    protected CharSequence action1Text;
    protected int action1Color;
    protected int action1Icon;
    protected int action1Padding;
    protected View.OnClickListener action1Listener;

    protected CharSequence action2Text;
    protected int action2Color;
    protected int action2Icon;
    protected int action2Padding;
    protected View.OnClickListener action2Listener;

    protected int groupPadding;

    @Override
    public void recycle() {
        // Nothing
    }

    @Override
    public void fillParams(Map<String, Object> params) {
        super.fillParams(params);
        // An absent key keeps the current title, while a key present with a null value sets the
        // title to null.
        if (params.containsKey("title")) {
            title = (CharSequence) params.get("title");
        }
        // The listener keys put underscores around the digit, action_1_listener and
        // action_2_listener, unlike the field names.
        if (params.containsKey("action_1_listener")) {
            action1Listener = (View.OnClickListener) params.get("action_1_listener");
        }
        if (params.containsKey("action_2_listener")) {
            action2Listener = (View.OnClickListener) params.get("action_2_listener");
        }
    }

    /**
     * Reads in the same order writeToParcel writes: groupType, the title block, the action 1
     * block, the action 2 block, then groupPadding; each block must stay aligned between the two
     * methods.
     */
    protected ProjectEditorTwoActionGroupTitleItem(Parcel in) {
        super(in);
        groupType = in.readInt();
        title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        titleColor = in.readInt();
        titleSize = in.readInt();
        titleStyle = in.readInt();

        // Each action text goes through TextUtils, so a null text written for an unused action
        // reads back as null.
        action1Text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        action1Color = in.readInt();
        action1Icon = in.readInt();
        action1Padding = in.readInt();

        action2Text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        action2Color = in.readInt();
        action2Icon = in.readInt();
        action2Padding = in.readInt();

        groupPadding = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(groupType);

        TextUtils.writeToParcel(title, dest, flags);
        dest.writeInt(titleColor);
        dest.writeInt(titleSize);
        dest.writeInt(titleStyle);

        TextUtils.writeToParcel(action1Text, dest, flags);
        dest.writeInt(action1Color);
        dest.writeInt(action1Icon);
        dest.writeInt(action1Padding);

        TextUtils.writeToParcel(action2Text, dest, flags);
        dest.writeInt(action2Color);
        dest.writeInt(action2Icon);
        dest.writeInt(action2Padding);

        // groupPadding is written last, so a field added after it must also be read after it in
        // the constructor.
        dest.writeInt(groupPadding);
    }
}
