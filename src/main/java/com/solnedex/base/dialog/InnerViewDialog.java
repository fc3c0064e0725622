/*
 * Two-button dialog whose middle area holds a view supplied by the caller. The constructor
 * inflates a fixed layout and caches its title, content container, buttons and divider, and the
 * setters then fill them in. Each button's click handler calls the stored listener and then
 * dismisses. Listeners are held in fields, so the last one passed to a setter is the one invoked.
 */
package com.solnedex.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.util.AppContextHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @see ScaleDialog
 * @see TextDialog
 */
public class InnerViewDialog extends Dialog {
    private TextView confirmButton;
    private DialogInterface.OnClickListener confirmListener;
    private TextView cancelButton;
    private DialogInterface.OnClickListener cancelListener;
    private View centerLine;
    private TextView titleView;
    private ViewGroup contentContainer;

    public InnerViewDialog(Context context) {
        this(context, R.style.bottom_in_dialog_theme);
    }

    public InnerViewDialog(Context context, int style) {
        super(context, style);
        initView(true);
    }

    /**
     * The flag only controls back-key and touch-outside cancellation; the constructor passes true,
     * so both start enabled.
     */
    private void initView(boolean showCancelButton) {
        setCancelable(showCancelButton);
        setCanceledOnTouchOutside(showCancelButton);
        setContentView(R.layout.common_inner_view_dialog);
        this.titleView = (TextView) findViewById(R.id.title);
        this.contentContainer = (ViewGroup) findViewById(R.id.ll_content);
        this.cancelButton = (TextView) findViewById(R.id.btn1);
        this.confirmButton = (TextView) findViewById(R.id.btn2);
        this.centerLine = findViewById(R.id.btn_center_line);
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
     * 设置内容body
     */
    public void setContentBody(View body) {
        if (contentContainer != null) {
            // A null body hides the whole container rather than clearing it, so any view added
            // earlier stays inside but is invisible.
            if (body == null) {
                contentContainer.setVisibility(View.GONE);
            } else {
                contentContainer.setVisibility(View.VISIBLE);
                // Old children are removed first, so the container only ever shows the latest
                // body.
                contentContainer.removeAllViews();
                contentContainer.addView(body);
            }
        }
    }

    /**
     * 设置内容body
     */
    public void setContentLayout(int contentLayoutId) {
        // The body is inflated with the application context and no parent, so its root layout
        // attributes are not applied; addView then gives it the container's default layout params.
        LayoutInflater inflater = LayoutInflater.from(AppContextHolder.getAppContext());
        setContentBody(inflater.inflate(contentLayoutId, null));
    }

    public View getContentContainer() {
        return contentContainer;
    }

    /**
     * 设置确认按钮字体颜色
     */
    public void setConfirmTextColor(int textColor) {
        if (confirmButton != null) {
            confirmButton.setTextColor(textColor);
        }
    }


    public void setConfirmButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.confirmListener = listener;
        if (confirmButton != null) {
            confirmButton.setText(text);
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The listener receives BUTTON_POSITIVE, and the dialog dismisses afterwards
                    // whether or not a listener was set.
                    if (confirmListener != null) {
                        confirmListener.onClick(InnerViewDialog.this, DialogInterface.BUTTON_POSITIVE);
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
                    // This mirrors the confirm handler but reports BUTTON_NEGATIVE; the dialog
                    // closes after the listener returns.
                    if (cancelListener != null) {
                        cancelListener.onClick(InnerViewDialog.this, DialogInterface.BUTTON_NEGATIVE);
                    }
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }


    /**
     * There are no null checks here, so the layout must contain both buttons and the divider; the
     * confirm button then takes the single-button background.
     */
    public void showSingleButton() {
        confirmButton.setVisibility(View.VISIBLE);
        centerLine.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        confirmButton.setBackgroundResource(R.drawable.common_dialog_btn_selector);
    }


    @Override
    public void dismiss() {
        // This only delegates to the platform dismiss; both button handlers go through this
        // override.
        super.dismiss();
    }
}
