/*
 * Builds a non-focusable PopupWindow that shows a title and content on a semi-transparent black
 * rounded background. Builder collects settings in public fields, and build() calls the private
 * constructor, which inflates the layout, draws the background and creates the window once.
 * showAtLocation and showAsDropDown then display it at the stored anchor and offsets. A click on
 * the title row, or on the whole body when clickOnContent is set, runs the caller's listener and
 * dismisses.
 */
package app.project.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.util.DisplayUtils;

public class TipPopup implements View.OnClickListener {

    private final int cornerRadius = DisplayUtils.dp2px( 90);
    private final int smallCornerRadius = DisplayUtils.dp2px( 6);

    private PopupWindow popupWindow;

    /**
     * Public and read at show time, so it can be replaced after build. Without an anchor, neither
     * show method does anything.
     */
    public View anchor;


    private int gravity;
    private int offsetY;
    private int offsetX;

    private View.OnClickListener contentClickListener;

    public static class Builder {
        /**
         * Has no setter. Any replacement layout must contain ll_root as a LinearLayout plus
         * tv_content and title, and also rl_title_root when clickOnContent is false.
         */
        public int layoutRes = R.layout.similar_tost_popup_layout;
        public Context context;
        public View anchor;

        public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        public CharSequence content;
        public String title;
        public View.OnClickListener clickListener;
        /**
         * Used only by showAtLocation; showAsDropDown ignores it.
         */
        public int gravity = Gravity.NO_GRAVITY;
        public Corner corner = Corner.DEFAULT;
        public int offsetX;
        public int offsetY;
        public boolean clickOnContent;
        public PopupWindow.OnDismissListener dismissListener;


        public Builder(Context context) {
            this.context = context;
        }

        public Builder setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }


        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public Builder setWidth2(int width) {
            this.width = width;
            return this;
        }

        public Builder setOnDismissListener(PopupWindow.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }


        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setAnchor(View anchor) {
            this.anchor = anchor;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setCorner(Corner corner) {
            this.corner = corner;
            return this;
        }

        public Builder setClickOnContent(boolean sticky) {
            this.clickOnContent = sticky;
            return this;
        }

        public TipPopup build() {
            return new TipPopup(this);
        }
    }


    /**
     * Names the corner that points at the anchor and gets the 6dp radius; DEFAULT rounds all four
     * corners at 90dp.
     */
    public enum Corner {
        LEFT_TOP,
        LEFT_BOTTOM,
        RIGHT_TOP,
        RIGHT_BOTTOM,
        DEFAULT
    }

    private TipPopup(Builder builder) {
        configure(builder);
    }

    private void configure(Builder builder) {
        View view = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null);

        LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_root);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xaa000000);
        // GradientDrawable takes x and y radius pairs in the order top-left, top-right,
        // bottom-right, bottom-left, so indices 6 and 7 are the bottom-left corner.
        final float[] radii = new float[8];
        radii[0] = cornerRadius;
        radii[1] = cornerRadius;

        radii[2] = cornerRadius;
        radii[3] = cornerRadius;

        radii[4] = cornerRadius;
        radii[5] = cornerRadius;

        radii[6] = cornerRadius;
        radii[7] = cornerRadius;


        // the corner pointing at the anchor gets the small radius
        switch (builder.corner) {
            case LEFT_BOTTOM:
                radii[6] = smallCornerRadius;
                radii[7] = smallCornerRadius;
                break;

            case LEFT_TOP:
                radii[0] = smallCornerRadius;
                radii[1] = smallCornerRadius;
                break;
            case RIGHT_BOTTOM:
                radii[4] = smallCornerRadius;
                radii[5] = smallCornerRadius;
                break;
            case RIGHT_TOP:
                radii[2] = smallCornerRadius;
                radii[3] = smallCornerRadius;
                break;
        }

        drawable.setCornerRadii(radii);

        layout.setBackground(drawable);

        TextView textView = (TextView) view.findViewById(R.id.tv_content);
        textView.setText(builder.content);

        TextView titleTextView = (TextView) view.findViewById(R.id.title);
        titleTextView.setText(builder.title);

        // With clickOnContent the whole rounded body is clickable; otherwise only the title row
        // reacts.
        if (builder.clickOnContent) {
            layout.setOnClickListener(this);
        } else {
            view.findViewById(R.id.rl_title_root).setOnClickListener(this);
        }

        contentClickListener = builder.clickListener;

        anchor = builder.anchor;
        gravity = builder.gravity;
        offsetX = builder.offsetX;
        offsetY = builder.offsetY;

        popupWindow = new PopupWindow(view);

        popupWindow.setWidth(builder.width);
        popupWindow.setHeight(builder.height);
        // Neither focusable nor outside-touchable, so the popup takes no input focus and touches
        // outside it are not delivered to it and don't dismiss it.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);

        if (null != builder.dismissListener) {
            popupWindow.setOnDismissListener(builder.dismissListener);
        }

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    public
    void dismiss() {
        popupWindow.dismiss();
    }


    /**
     * Refuses to show when the window is already showing, so repeated calls don't stack. It also
     * refuses when the window's context is an activity that is finishing or destroyed.
     */
    private boolean canShow() {
        if (null == popupWindow || popupWindow.isShowing() || null == popupWindow.getContentView() || null == popupWindow.getContentView().getContext()) {
            return false;
        }

        Context context = popupWindow.getContentView().getContext();

        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return false;
        }

        return true;
    }

    /**
     * Positions the popup in the anchor's window using the stored gravity and offsets.
     */
    public
    void showAtLocation() {
        if (null == anchor || !canShow()) {
            return;
        }

        popupWindow.showAtLocation(anchor, gravity, offsetX, offsetY);
    }

    /**
     * Places the popup below the anchor, shifted by the stored offsets.
     */
    public void showAsDropDown() {
        if (null == anchor || !canShow()) {
            return;
        }

        popupWindow.showAsDropDown(anchor, offsetX, offsetY);
    }

    /**
     * The caller's listener runs first, then the popup always dismisses, which also runs any
     * dismiss listener set on the Builder.
     */
    @Override
    public void onClick(View v) {
        if (null != contentClickListener) {
            contentClickListener.onClick(v);
        }

        dismiss();
    }
}
