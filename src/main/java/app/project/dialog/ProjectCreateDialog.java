package app.project.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.solnedex.base.dialog.InnerViewDialog;

/**
 * Title, a content layout and two buttons (InnerViewDialog), used by the project screens to show
 * sample pictures; the positive button is the confirm button on the right. Either button
 * dismisses the dialog after its listener has run.
 */
public class ProjectCreateDialog extends InnerViewDialog {

    public ProjectCreateDialog(Context context) {
        super(context);
    }

    public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        setConfirmButton(text, listener);
    }

    public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        setCancelButton(text, listener);
    }

    /**
     * Colours the positive button's text.
     */
    public void setButtonTextColor(int textColor) {
        setConfirmTextColor(textColor);
    }
}
