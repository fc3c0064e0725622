/*
 * Builds styled text for TextViews. One method makes a phone number inside a description tappable
 * through PhoneClickSpan; the other colors the given substrings.
 */
package com.melsarix.social.util

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.melsarix.social.R
import com.melsarix.social.ui.Application

object PhoneLinkHelper {

    fun setPhoneLink(tvDesc: TextView?, phone: String, desc: String) {
        tvDesc ?: return
        // An empty phone or description leaves the TextView unchanged.
        if (phone.isEmpty() || desc.isEmpty()) {
            return
        }
        val spString = SpannableString(desc)
        val span = PhoneClickSpan(phone, tvDesc)
        // Only the first occurrence of the number gets the span.
        val phoneIndex = spString.indexOf(phone)
        if (phoneIndex >= 0) {
            spString.setSpan(span, phoneIndex, phoneIndex + phone.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        tvDesc.text = spString
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tvDesc.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 给字符串添加高亮
     *
     * @param all       所有字符串
     * @param highlights 需要高亮的字符串
     * @return 可高亮的字符串
     */
    fun highlightTexts(all: String, highlights: Array<String>, highlightColor: Int = R.color.common_green): SpannableString {
        val spannableString = SpannableString(all)
        // highlightColor is a color resource id, resolved against the application context.
        val color = Application.getContext().resources.getColor(highlightColor)

        highlights.forEach {
            // Each highlight colors only its first match in all.
            val highlightIndex = all.indexOf(it)
            val colorSpan = ForegroundColorSpan(color)
            if (highlightIndex >= 0) {
                spannableString.setSpan(colorSpan, highlightIndex, highlightIndex + it.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }

        return spannableString
    }
}
