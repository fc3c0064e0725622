/*
 * Message dialog with a title, message text, optional close icon and confirm and cancel buttons.
 * The constructor inflates a fixed layout and caches its views, and setters then fill in text,
 * colours and visibility. Each button's handler invokes the stored listener and then dismisses.
 * showConfirmOnly and showCancelOnly switch the two-button row to a single button.
 */
package com.solnedex.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melsarix.social.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @see ScaleDialog
 * @see InnerViewDialog
 */
public class TextDialog extends Dialog {
    private TextView confirmButton;
    private DialogInterface.OnClickListener confirmListener;
    private TextView cancelButton;
    private DialogInterface.OnClickListener cancelListener;
    private View centerLine;
    private TextView titleView;
    private TextView messageView;
    private View closeButton;

    public TextDialog(Context context) {
        this(context, R.style.bottom_in_dialog_theme);
    }

    public TextDialog(Context context, int style) {
        super(context, style);
        initView(true);
    }

    /**
     * The flag sets both back-key and touch-outside cancellation; the constructor passes true, and
     * setCancelOptions can change either afterwards.
     */
    private void initView(boolean showCancelButton) {
        setCancelable(showCancelButton);
        setCanceledOnTouchOutside(showCancelButton);
        setContentView(R.layout.common_text_dialog);
        this.titleView = (TextView) findViewById(R.id.title);
        this.messageView = (TextView) findViewById(R.id.tv_content);
        this.cancelButton = (TextView) findViewById(R.id.btn1);
        this.confirmButton = (TextView) findViewById(R.id.btn2);
        this.centerLine = findViewById(R.id.btn_center_line);
        this.closeButton = findViewById(R.id.iv_close);
    }

    /**
     * 设置点击外部取消 以及按返回键取消
     */
    public void setCancelOptions(boolean cancelable, boolean canceledOnTouchOutside) {
        // The two switches are independent: for example, cancelable true with
        // canceledOnTouchOutside false lets the back key close the dialog but ignores taps outside
        // it.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    /**
     * 设置title文字
     *
     * @param title title文字
     */
    public void setTitleText(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * 设置title可见性
     *
     * @param visibility {@link View#setVisibility(int)}
     */
    public void setTitleVisibility(int visibility) {
        if (titleView != null) {
            titleView.setVisibility(visibility);
        }
    }

    /**
     * The close icon has no built-in dismiss, so the passed listener is the only code that runs
     * and must dismiss the dialog itself if that is wanted.
     */
    public void setCloseButton(int visibility, View.OnClickListener listener) {
        if (closeButton != null) {
            closeButton.setVisibility(visibility);
            closeButton.setOnClickListener(listener);
        }
    }

    /**
     * 设置message文字
     *
     * @param message message文字
     */
    public void setMessageText(CharSequence message) {
        if (messageView != null) {
            // Null or empty text hides the message view entirely; a non-empty value makes it
            // visible again, so a later call restores it.
            if (TextUtils.isEmpty(message)) {
                messageView.setVisibility(View.GONE);
            } else {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(message);
            }
        }
    }

    /**
     * @param gravity 设置message对齐方式
     * @see TextView#setGravity(int)
     */
    public void setMessageGravity(int gravity) {
        // Gravity applies only to the message text, for example Gravity.CENTER to center a short
        // line.
        if (messageView != null) {
            messageView.setGravity(gravity);
        }
    }

    /**
     * 设置确认按钮字体颜色
     */
    public void setConfirmTextColor(int textColor) {
        if (confirmButton != null) {
            confirmButton.setTextColor(textColor);
        }
    }

    /**
     * 设置取消按钮字体颜色
     */
    public void setCancelTextColor(int textColor) {
        if (cancelButton != null) {
            cancelButton.setTextColor(textColor);
        }
    }

    public void setConfirmButton(CharSequence text, DialogInterface.OnClickListener listener) {
        // The listener is read from the field at click time, so calling this again replaces the
        // old listener; with a null listener the button still dismisses.
        this.confirmListener = listener;
        if (confirmButton != null) {
            confirmButton.setText(text);
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (confirmListener != null) {
                        confirmListener.onClick(TextDialog.this, DialogInterface.BUTTON_POSITIVE);
                    }
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public void setCancelButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.cancelListener = listener;
        if (cancelButton != null) {
            cancelButton.setText(text);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (cancelListener != null) {
                        // Cancel reports BUTTON_NEGATIVE and then dismisses, the same as the
                        // confirm handler.
                        cancelListener.onClick(TextDialog.this, DialogInterface.BUTTON_NEGATIVE);
                    }
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * This assumes the layout holds both buttons and the divider; it hides the cancel side and
     * gives the confirm button the single-button background.
     */
    public void showConfirmOnly() {
        confirmButton.setVisibility(View.VISIBLE);
        centerLine.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        confirmButton.setBackgroundResource(R.drawable.common_dialog_btn_selector);
    }

    /**
     * This mirrors showConfirmOnly: the cancel button stays and takes the single-button
     * background, while the confirm button and divider are hidden.
     */
    public void showCancelOnly() {
        confirmButton.setVisibility(View.GONE);
        centerLine.setVisibility(View.GONE);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setBackgroundResource(R.drawable.common_dialog_btn_selector);
    }


    @Override
    public void dismiss() {
        // This only delegates to the platform dismiss; both button handlers go through this
        // override.
        super.dismiss();
    }
}
