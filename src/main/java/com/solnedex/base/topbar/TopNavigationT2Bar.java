/*
 * Reduced title bar that inflates its own layout and keeps a back button, one right button, a
 * title, a divider and a root, showing only the title at first. No click handler is attached to
 * the back button here, so callers who show it through getLeftView have to set their own.
 */
package com.solnedex.base.topbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.util.statusbar.ImmersiveView;

public class TopNavigationT2Bar extends LinearLayout {

    private View toolbarContainer;
    private ImageView leftView;
    private ImageView rightViewR;
    private TextView titleView;
    private View toolBarDivider;
    private View toolbarRoot;

    public TopNavigationT2Bar(Context context) {
        // Calls the superclass directly so that initView runs only once on this path and the
        // layout is inflated a single time.
        super(context);
        initView(context);
    }

    public TopNavigationT2Bar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * A missing id leaves a null field, and the setBackgroundColor calls below then throw
     * NullPointerException.
     */
    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.top_navigation_bar_t2_layout, this);
        toolbarContainer = findViewById(R.id.toolbar_container);
        leftView = findViewById(R.id.btn_left);
        rightViewR = findViewById(R.id.btn_right_r);
        titleView = findViewById(R.id.title_text);
        toolbarRoot = findViewById(R.id.toolbar_root);
        ImmersiveView immersiveView = findViewById(R.id.immerse_view);
        toolBarDivider = findViewById(R.id.main_toolbar_header_divider);

        // Transparent child backgrounds let the container color or drawable show behind the
        // buttons and title.
        leftView.setBackgroundColor(Color.TRANSPARENT);
        titleView.setBackgroundColor(Color.TRANSPARENT);
        rightViewR.setBackgroundColor(Color.TRANSPARENT);
        // The back button starts hidden here, while TopNavigationBar shows its back button by
        // default.
        leftView.setVisibility(GONE);
        titleView.setVisibility(VISIBLE);
        rightViewR.setVisibility(GONE);
    }

    public ImageView getLeftView() {
        return leftView;
    }

    public ImageView getRightViewR() {
        return rightViewR;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public View getToolBarDivider() {
        return toolBarDivider;
    }

    public View getToolbarRoot() {
        return toolbarRoot;
    }

    /**
     * Colors the inner container, not the bar itself.
     */
    public void setBackgroudColor(int color) {
        toolbarContainer.setBackgroundColor(color);
    }

    /**
     * setBackground needs API level 16; the annotation only silences the lint warning.
     */
    @SuppressLint("NewApi")
    public void setBackgroudDrawable(Drawable drawable) {
        toolbarContainer.setBackground(drawable);
    }
}
