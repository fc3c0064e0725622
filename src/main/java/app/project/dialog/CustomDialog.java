package app.project.dialog;

import android.content.Context;
import android.view.View;

/**
 * BaseDialog showing a view that the caller inflates; back closes it, a tap outside does not.
 */
public class CustomDialog extends BaseDialog {

    public CustomDialog(Context context) {
        super(context);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    /**
     * A null view is ignored.
     */
    public void setCustomView(View contentView) {
        if (contentView != null) {
            setContentView(contentView);
        }
    }
}
