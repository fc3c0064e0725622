package lib.ui.widget.text.span;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Colours parts of a text view's text in place; the spans already in the text are kept.
 */
public final class ColorHelper {

    private static final Pattern NUMBER = Pattern.compile("\\d+");

    /** The green used for highlighted text across the app. */
    private static final int NUMBER_COLOR = 0xff43ac43;

    private ColorHelper() {
    }

    /**
     * Shows every run of digits in the view's current text in green.
     */
    public static void setNumberSpan(TextView view) {
        if (view == null || view.getText() == null) {
            return;
        }
        SpannableString text = new SpannableString(view.getText());
        Matcher matcher = NUMBER.matcher(text);
        while (matcher.find()) {
            text.setSpan(new ForegroundColorSpan(NUMBER_COLOR), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(text);
    }
}
