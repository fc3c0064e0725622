/*
 * A dialog shell with a title, a close button and a content frame that callers fill through
 * addContent. The layout is inflated in the constructor, so setTitle, addContent and clearContent
 * work as soon as the object exists. Tapping the close button first notifies the optional
 * CloseListener and then dismisses the dialog.
 */
package app.task.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import app.project.dialog.BaseDialog;

import com.melsarix.social.R;

/**
 * <p>任务弹框基础Dialog</p>
 */

public class TaskBaseDialog extends BaseDialog implements View.OnClickListener {
    private ImageButton closeButton;
    private TextView titleView;
    private FrameLayout contentLayout;

    private CloseListener closeListener;

    /**
     * Within this class, onClose is fired only by the close-button click, not by other ways of
     * dismissing the dialog.
     */
    public interface CloseListener {
        void onClose();
    }

    public TaskBaseDialog(Context context) {
        this(context, R.style.bottom_in_dialog_theme);
    }

    public TaskBaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
        setSize(0.81333333f, -1);
    }

    private void initViews() {
        setContentView(R.layout.dialog_view_base_layout);
        closeButton = (ImageButton) findViewById(R.id.img_close);
        titleView = (TextView) findViewById(R.id.tv_title);
        contentLayout = (FrameLayout) findViewById(R.id.fl_content);

        closeButton.setOnClickListener(this);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleVisibility(int visibility) {
        titleView.setVisibility(visibility);
    }

    public void addContent(View view) {
        if (view != null) {
            contentLayout.addView(view);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                // The listener runs before dismiss(), so it still sees the dialog as showing.
                if (closeListener != null) closeListener.onClose();
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Passing null removes the listener, because onClick checks for null.
     */
    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void clearContent() {
        // Controllers that share this dialog call this so that views left by an earlier controller
        // are removed.
        if (contentLayout.getChildCount() > 0) {
            contentLayout.removeAllViews();
        }
    }
}
