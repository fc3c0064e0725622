package app.project.dialog;

import android.content.Context;

import com.solnedex.base.dialog.ScaleDialog;

/**
 * Dialog whose window is sized as a fraction of the screen when shown; the copy of ScaleDialog
 * that the project screens and the task dialogs build on.
 */
public class BaseDialog extends ScaleDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int style) {
        super(context, style);
    }

    /**
     * Width and height as fractions of the screen; a height of zero or less keeps the height the
     * layout gives, a negative width keeps the default width.
     */
    public void setSize(float widthRatio, float heightRatio) {
        setRatio(widthRatio, heightRatio);
    }
}
