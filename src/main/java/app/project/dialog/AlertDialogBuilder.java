package app.project.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.solnedex.base.dialog.TextDialog;

/**
 * Title, message and two buttons (TextDialog); the positive button is the confirm button on the
 * right, the negative one the cancel button on the left. Either button dismisses the dialog after
 * its listener has run.
 */
public class AlertDialogBuilder extends TextDialog {

    public AlertDialogBuilder(Context context) {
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
