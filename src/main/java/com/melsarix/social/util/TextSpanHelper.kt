/*
 * Applies spans to text. One helper turns a phone number inside a TextView's text into a green,
 * non-underlined link that opens a tel: URI through PageRouter. The other colors the given
 * substrings and returns the spanned string. linkTelephone takes its color from the view's
 * context, and highlightTexts takes it from the Application context.
 */
package com.melsarix.social.util

import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.melsarix.social.R
import com.melsarix.social.ui.Application

object TextSpanHelper {
    /**
     * Returns without touching the view when the view is null or either string is empty. The
     * LinkMovementMethod set at the end is what lets the ClickableSpan receive taps.
     */
    fun linkTelephone(view: TextView?, tel: String, allText: String) {
        if (view == null || TextUtils.isEmpty(tel) || TextUtils.isEmpty(allText)) {
            return
        }

        val string = SpannableString(allText)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(v: View) {
                PageRouter.openUri(v.context, Uri.parse("tel:" + tel))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                // The color is read from the view's context each time the span is drawn.
                ds.color = view.getContext().resources.getColor(R.color.common_green)
            }
        }
        // Only the first occurrence of the number is linked; if it is absent, no span is set.
        val start = string.indexOf(tel)
        if (start >= 0) {
            string.setSpan(clickableSpan, start, start + tel.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        view.setText(string)
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Example: allText "Pay 20 now" with texts "20" and "x" colors characters 4 to 6 and ignores
     * "x". colorRes comes after the vararg, so callers must pass it by name to change it.
     */
    fun highlightTexts(allText: String, vararg texts: String, colorRes: Int = R.color.common_green): SpannableString {
        val string = SpannableString(allText)
        val app = Application.getContext()
        val color = app.resources.getColor(colorRes)
        // Each text highlights only its first occurrence; a text missing from allText is skipped.
        for (text in texts) {
            val start = allText.indexOf(text)
            val colorSpan = ForegroundColorSpan(color)
            if (start >= 0) {
                string.setSpan(colorSpan, start, start + text.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
        return string
    }
}
