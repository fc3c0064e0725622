package app.helper;

import android.widget.TextView;

public class TextHelper {

    /**
     * Shows text in the view; a null view is skipped and null text shows as empty.
     */
    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text != null ? text : "");
        }
    }
}
