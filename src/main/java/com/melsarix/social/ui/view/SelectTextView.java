/*
 * A TextView with two looks, selected and unselected, switched by setCheck. Each look swaps the
 * background drawable and the text colour. Every constructor starts it unselected.
 */
package com.melsarix.social.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melsarix.social.R;

public class SelectTextView extends TextView {
    private boolean checked;

    public SelectTextView(Context context) {
        super(context);
        initView(context);
    }

    public SelectTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SelectTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Any background or text colour set in XML is overwritten here.
        setCheck(false);
    }

    /**
     * The flag is only stored and reported by getCheck. This view has no click handling, so
     * callers must call setCheck to change state.
     */
    public void setCheck(boolean value) {
        checked = value;
        if (checked) {
            setBackgroundResource(R.drawable.project_category_select_bg1);
            setTextColor(Color.parseColor("#FF9300"));
        } else {
            setBackgroundResource(R.drawable.project_category_unselect_bg1);
            setTextColor(Color.parseColor("#666666"));
        }
    }

    public boolean getCheck() {
        return checked;
    }

}
