/*
 * Builds and shows a floating tip card in a PopupWindow. TipPopupBuilder collects the layout,
 * texts, size, anchor, offsets, gravity, corner and click settings. build() hands the builder to
 * the private constructor, whose setup() inflates the layout, paints a rounded semi-transparent
 * background, fills the two text views, wires clicks and configures the window. Afterwards show()
 * or showAsDropDown() places the window relative to anchor. A click on the wired area runs the
 * caller's listener and then dismisses the tip.
 */
package com.solnedex.base.dialog;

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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 全局的悬浮提醒卡片
 * <p>
 * 开放设置点击事件，宽、高，内容，背景的圆角、内部元素
 * <p>
 */
public class TipPopup implements View.OnClickListener {

    public enum CornerPosition {
        LEFT_TOP,
        LEFT_BOTTOM,
        RIGHT_TOP,
        RIGHT_BOTTOM,
        DEFAULT
    }

    /**
     * Used for all eight radius entries unless a CornerPosition swaps one corner's pair for
     * cornerRadius.
     */
    private final int roundRadius = DisplayUtils.dp2px(90);
    /**
     * The smaller radius given to the one corner a CornerPosition picks. For example, LEFT_TOP
     * yields 6dp at the top-left and 90dp at the other three corners.
     */
    private final int cornerRadius = DisplayUtils.dp2px(6);

    /**
     * Read by show() and showAsDropDown(). While it is null both of them do nothing.
     */
    public View anchor;
    private int offsetX;
    private int offsetY;
    private int gravity;
    private View.OnClickListener clickListener;
    private PopupWindow popupWindow;


    private TipPopup(TipPopupBuilder builder) {
        setup(builder);
    }


    private void setup(TipPopupBuilder builder) {
        View contentView = LayoutInflater.from(builder.context).inflate(builder.layoutId, null);

        //背景色以及圆角
        LinearLayout llRoot = contentView.findViewById(R.id.ll_root);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // ARGB black with alpha 0xAA (170 of 255), so the card is about two-thirds opaque.
        gradientDrawable.setColor(0xAA000000);
        // setCornerRadii reads four (x, y) pairs in the order top-left, top-right, bottom-right,
        // bottom-left. Indices 0-1 are therefore top-left and 6-7 are bottom-left, and each case
        // below overwrites exactly one pair.
        float[] cornerRadiusArray = {roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius};
        switch (builder.corner) {
            case DEFAULT:
                break;
            case LEFT_TOP:
                cornerRadiusArray[0] = cornerRadius;
                cornerRadiusArray[1] = cornerRadius;
                break;
            case RIGHT_TOP:
                cornerRadiusArray[2] = cornerRadius;
                cornerRadiusArray[3] = cornerRadius;
                break;
            case RIGHT_BOTTOM:
                cornerRadiusArray[4] = cornerRadius;
                cornerRadiusArray[5] = cornerRadius;
                break;
            case LEFT_BOTTOM:
                cornerRadiusArray[6] = cornerRadius;
                cornerRadiusArray[7] = cornerRadius;
                break;
        }
        gradientDrawable.setCornerRadii(cornerRadiusArray);
        llRoot.setBackground(gradientDrawable);
        //文本内容
        TextView tvText = contentView.findViewById(R.id.tv_content);
        tvText.setText(builder.text);
        TextView tvSubText = contentView.findViewById(R.id.tv_title);
        tvSubText.setText(builder.subText);
        //点击事件
        if (builder.closeOnClick) {
            // The whole card is the click target here. In the else branch only rl_title_root is,
            // so taps elsewhere on the card neither run the listener nor dismiss.
            llRoot.setOnClickListener(this);
        } else {
            View rlTitleRoot = contentView.findViewById(R.id.rl_title_root);
            rlTitleRoot.setOnClickListener(this);
        }
        // Kept in a field rather than set on a view. onClick runs it first and dismisses
        // afterwards, so the listener cannot prevent the dismissal.
        clickListener = builder.clickListener;

        //popupWindow 属性设置
        anchor = builder.anchor;
        // Copied into fields so the show methods can read them later without keeping the builder.
        gravity = builder.gravity;
        offsetX = builder.offsetX;
        offsetY = builder.offsetY;
        popupWindow = new PopupWindow(contentView);
        popupWindow.setWidth(builder.width);
        popupWindow.setHeight(builder.height);
        // The popup is neither outside-touchable nor focusable, so touches outside do not close it
        // and it takes no key focus. It closes only through a click or dismiss().
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        if (builder.dismissListener != null) {
            popupWindow.setOnDismissListener(builder.dismissListener);
        }
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }


    /**
     * Places the popup in the window that holds anchor, using gravity plus offsetX/offsetY. With
     * the default NO_GRAVITY the offsets count from that window's top-left.
     */
    public void show() {
        if (anchor != null && isShowAvailable()) {
            popupWindow.showAtLocation(anchor, gravity, offsetX, offsetY);
        }
    }

    /**
     * Places the popup just below anchor, shifted by offsetX/offsetY. The gravity field plays no
     * part on this path.
     */
    public void showAsDropDown() {
        if (anchor != null && isShowAvailable()) {
            popupWindow.showAsDropDown(anchor, offsetX, offsetY);
        }
    }

    private boolean isShowAvailable() {
        if (popupWindow != null && !popupWindow.isShowing() && popupWindow.getContentView() != null && popupWindow.getContentView().getContext() != null) {
            Context context = popupWindow.getContentView().getContext();
            if (!(context instanceof Activity) || !(((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
                return true;
            }
        }
        return false;
    }


    public void dismiss() {
        popupWindow.dismiss();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Runs the caller's listener with the clicked view before dismissing, then reports the
        // click to the Sensors Data tracker.
        if (clickListener != null) {
            clickListener.onClick(v);
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Fields can be set directly or through the chained setters. Anything left unset keeps the
     * initializer defaults below, or Java defaults: offsets 0, closeOnClick false and null texts.
     */
    public static class TipPopupBuilder {


        public Context context;
        public int layoutId;
        public View.OnClickListener clickListener;
        public PopupWindow.OnDismissListener dismissListener;
        public CharSequence text;
        public String subText;

        public int width;
        public int height;

        public View anchor;
        public int offsetX;
        public int offsetY;
        public int gravity;
        public CornerPosition corner;
        public boolean closeOnClick;

        {
            // This instance initializer runs before the constructor body. It gives the built-in
            // layout, wrap-content size, no gravity and DEFAULT corners.
            layoutId = R.layout.similar_tost_popup_layout;
            width = ViewGroup.LayoutParams.WRAP_CONTENT;
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
            gravity = Gravity.NO_GRAVITY;
            corner = CornerPosition.DEFAULT;
        }

        public TipPopupBuilder(Context context) {
            this.context = context;
        }


        public TipPopupBuilder setOnClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public TipPopupBuilder setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public TipPopupBuilder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public TipPopupBuilder setSubText(String subText) {
            this.subText = subText;
            return this;
        }

        public TipPopupBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        public TipPopupBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public TipPopupBuilder setAnchor(View anchor) {
            this.anchor = anchor;
            return this;
        }

        public TipPopupBuilder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public TipPopupBuilder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public TipPopupBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public TipPopupBuilder setCorner(CornerPosition corner) {
            this.corner = corner;
            return this;
        }

        public TipPopupBuilder setCloseOnClick(boolean closeOnClick) {
            this.closeOnClick = closeOnClick;
            return this;
        }

        /**
         * Each call inflates a new view and PopupWindow from the builder's current values, so one
         * builder can yield several independent popups.
         */
        public TipPopup build() {
            return new TipPopup(this);
        }
    }
}
