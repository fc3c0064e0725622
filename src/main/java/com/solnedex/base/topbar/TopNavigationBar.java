/*
 * Title bar view that inflates a fixed layout, looks up its back button, two right buttons, title,
 * link text, logo, divider and root, and gives the buttons, texts and logo transparent
 * backgrounds. Only the back button and the title start out visible; callers reach each child
 * through the getters to fill it in or show it. Tapping the back button finishes the hosting
 * Activity, and the container's background can be replaced with a color or a drawable.
 */
package com.solnedex.base.topbar;

import android.annotation.SuppressLint;
import android.app.Activity;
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

public class TopNavigationBar extends LinearLayout {

    private View toolbarContainer;
    private ImageView leftView;
    private ImageView rightViewL;
    private ImageView rightViewR;
    private TextView titleView;
    private TextView titleLinkView;
    private ImageView logoView;
    private View toolBarDivider;
    private View toolbarRoot;

    public TopNavigationBar(Context context) {
        // Calls the superclass constructor directly, so initView runs once here and the layout
        // is inflated once into this bar.
        super(context);
        initView(context);
    }

    public TopNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Every lookup assumes the layout holds that id; a missing one leaves a null field, and the
     * setBackgroundColor calls below then throw NullPointerException.
     */
    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.top_navigation_bar_layout, this);
        toolbarContainer = findViewById(R.id.toolbar_container);
        leftView = findViewById(R.id.btn_left);
        rightViewL = findViewById(R.id.btn_right_l);
        rightViewR = findViewById(R.id.btn_right_r);
        titleView = findViewById(R.id.title_text);
        titleLinkView = findViewById(R.id.text_link);
        logoView = findViewById(R.id.logo);
        toolbarRoot = findViewById(R.id.toolbar_root);
        ImmersiveView immersiveView = findViewById(R.id.immerse_view);
        toolBarDivider = findViewById(R.id.main_toolbar_header_divider);

        // Transparent child backgrounds let the color or drawable set on the container show behind
        // the buttons and text.
        leftView.setBackgroundColor(Color.TRANSPARENT);
        rightViewL.setBackgroundColor(Color.TRANSPARENT);
        titleView.setBackgroundColor(Color.TRANSPARENT);
        titleLinkView.setBackgroundColor(Color.TRANSPARENT);
        logoView.setBackgroundColor(Color.TRANSPARENT);
        rightViewR.setBackgroundColor(Color.TRANSPARENT);

        // Default look is a back arrow and a title; the logo, link and right buttons stay GONE
        // until a caller shows them through the getters.
        leftView.setVisibility(VISIBLE);
        logoView.setVisibility(GONE);
        titleView.setVisibility(VISIBLE);
        titleLinkView.setVisibility(GONE);
        rightViewL.setVisibility(GONE);
        rightViewR.setVisibility(GONE);

        leftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getContext();
                // Only an Activity context is finished; if the bar was inflated with a context
                // that is not an Activity, the tap does nothing.
                if (context != null && context instanceof Activity) {
                    Activity activity = (Activity) context;
                    activity.finish();
                }
            }
        });
    }

    /**
     * Callers may call setOnClickListener on this view to replace the finishing behaviour set in
     * initView.
     */
    public ImageView getLeftView() {
        return leftView;
    }

    public ImageView getRightViewL() {
        return rightViewL;
    }

    public ImageView getRightViewR() {
        return rightViewR;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public ImageView getLogoView() {
        return logoView;
    }

    public View getToolBarDivider() {
        return toolBarDivider;
    }

    public View getToolbarRoot() {
        return toolbarRoot;
    }

    public TextView getTitleLinkView() {
        return titleLinkView;
    }

    /**
     * Colors the inner container, not the bar itself.
     */
    public void setBackgroudColor(int color) {
        toolbarContainer.setBackgroundColor(color);
    }

    /**
     * View.setBackground exists from API level 16; the annotation only silences lint, so on older
     * levels this call fails at runtime.
     */
    @SuppressLint("NewApi")
    public void setBackgroudDrawable(Drawable drawable) {
        toolbarContainer.setBackground(drawable);
    }
}
