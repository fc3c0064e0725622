/*
 * An AppCompatTextView with selected and unselected looks switched by setCheck. The selected
 * background can be replaced through setSelectBg; the unselected background and both text colours
 * are fixed. It starts unselected.
 */
package com.melsarix.social.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.melsarix.social.R;

public class SelectableTextView extends AppCompatTextView {
    private boolean checked;

    public SelectableTextView(Context context) {
        super(context);
        initView(context);
    }

    public SelectableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SelectableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Field initializers run before the constructor body, so both background ids are already
        // set when this first setCheck runs.
        setCheck(false);
    }

    public void setCheck(boolean value) {
        checked = value;
        if (checked) {
            setBackgroundResource(selectBgRes);
            setTextColor(Color.parseColor("#FF9300"));
        } else {
            setBackgroundResource(unselectBgRes);
            setTextColor(Color.parseColor("#666666"));
        }
    }

    public boolean getCheck() {
        return checked;
    }

    private int selectBgRes = R.drawable.project_category_select_bg1;
    /**
     * This unselected drawable differs from the one SelectTextView uses.
     */
    private int unselectBgRes = R.drawable.project_category_unselect_bg;

    /**
     * The new drawable shows only on the next setCheck(true); the current look is not refreshed.
     */
    public void setSelectBg(int resid) {
        selectBgRes = resid;
    }

}
