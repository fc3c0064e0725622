/*
 * Holds the data for a single action button: text, width, height, text size and color, start and
 * end padding, and a click listener. fillParams can replace the text, pushing it to btnAction when
 * a holder is attached, and can attach the listener. recycle is empty because the button holds no
 * user input. The Parcel constructor and writeToParcel mirror each other field by field.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.melsarix.social.ui.activity.project.editor.base.EditorItem;

import java.util.Map;

/**
 * @description 编辑单按钮
 */

public class OneButton extends EditorItem<ProjectEditorOneButtonViewHolder> {

    protected CharSequence buttonText;
    protected int buttonWidth;
    protected int buttonHeight;
    protected int textSize;
    protected int textColor;
    protected int paddingStart;
    protected int paddingEnd;

    @Override
    public void recycle() {

    }

    @Override
    public void fillParams(Map<String, Object> params) {
        super.fillParams(params);
        // Attachment is checked once, before the text is applied.
        boolean attached = isAttached();
        if (params.containsKey("text")) {
            buttonText = (CharSequence) params.get("text");
            if (attached) {
                viewHolder.btnAction.setText(buttonText);
            }
        }
        if (params.containsKey("action_listener")) {
            // The key here is lower-case "action_listener", unlike ClickableText, which reads
            // "ACTION_LISTENER".
            actionListener = (View.OnClickListener) params.get("action_listener");
        }
    }

    /**
     * The listener is not parcelled and stays null after a restore until fillParams sets it.
     */
    protected View.OnClickListener actionListener;

    /**
     * Read order: text, width, height, size, color, start padding, end padding. It must match
     * writeToParcel.
     */
    protected OneButton(Parcel in) {
        super(in);
        buttonText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        buttonWidth = in.readInt();
        buttonHeight = in.readInt();
        textSize = in.readInt();
        textColor = in.readInt();
        paddingStart = in.readInt();
        paddingEnd = in.readInt();
    }

    public static final Parcelable.Creator<OneButton> CREATOR = new Parcelable.Creator<OneButton>() {
        @Override
        public OneButton createFromParcel(Parcel in) {
            return new OneButton(in);
        }

        @Override
        public OneButton[] newArray(int size) {
            return new OneButton[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        TextUtils.writeToParcel(buttonText, dest, flags);
        dest.writeInt(buttonWidth);
        dest.writeInt(buttonHeight);
        dest.writeInt(textSize);
        dest.writeInt(textColor);
        dest.writeInt(paddingStart);
        dest.writeInt(paddingEnd);
    }
}
