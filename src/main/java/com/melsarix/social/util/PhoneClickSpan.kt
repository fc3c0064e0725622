/*
 * A clickable span that opens a tel: URI for its number through UriRouter. It draws the text green
 * without an underline, taking the color from the given TextView's resources.
 */
package com.melsarix.social.util

import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.melsarix.social.R

class PhoneClickSpan(private val tel: String, private val tvTel: TextView) : ClickableSpan() {
    override fun onClick(widget: View) {
        UriRouter.openUri(widget.context, Uri.parse("tel:" + tel))
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = tvTel.context.resources.getColor(R.color.common_green)
    }
}
