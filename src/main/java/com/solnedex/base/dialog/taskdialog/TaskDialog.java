/*
 * A dialog shell with a close button, a title and a FrameLayout to which callers add content
 * views. The constructor inflates the base layout and looks up the views before calling setRatio,
 * so every setter works right after construction. Tapping the close button notifies the
 * TaskDialogCloseListener, if one is set, and then dismisses.
 */
package com.solnedex.base.dialog.taskdialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.solnedex.base.dialog.ScaleDialog;
import com.melsarix.social.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TaskDialog extends ScaleDialog implements View.OnClickListener {

    private ImageButton closeButton;
    private TextView titleView;
    private FrameLayout contentContainer;

    private TaskDialogCloseListener closeListener;

    public TaskDialog(Context context) {
        this(context, R.style.bottom_in_dialog_theme);
    }

    public TaskDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
        setRatio(0.81333333F, -1F);

    }

    private void initViews() {
        setContentView(R.layout.dialog_view_base_layout);

        closeButton = (ImageButton) findViewById(R.id.img_close);
        titleView = (TextView) findViewById(R.id.tv_title);
        contentContainer = (FrameLayout) findViewById(R.id.fl_content);

        closeButton.setOnClickListener(this);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleVisibility(int visible) {
        titleView.setVisibility(visible);
    }

    public void addContent(View contentView) {
        if (contentView != null) {
            contentContainer.addView(contentView);
        }
    }

    public void setCloseListener(TaskDialogCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Removes every view added through addContent. DialogTaskController calls it on construction,
     * so each new controller starts with an empty container.
     */
    public void disableOutsideCancel() {
        if (contentContainer.getChildCount() > 0) {
            contentContainer.removeAllViews();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the close button is handled, and its listener runs before dismiss while the dialog
        // is still showing. Clicks on any view are tracked.
        if (v.getId() == R.id.img_close) {
            if (closeListener != null) {
                closeListener.onClose();
            }
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface TaskDialogCloseListener {
        void onClose();
    }
}
