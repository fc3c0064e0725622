/*
 * Shows emoji tags as inline images in text views and edits them as whole units. insertEmoji puts
 * one tag at the cursor, already covered by an image span. renderEmoji and renderEmojiWithSize
 * scan the existing text for PostIcon's tag patterns and cover each match with a
 * VerticalImageSpan. deleteEmojiTag removes a whole bracketed tag in one step when it sits just
 * before the cursor. Image sizes follow the view's text size through getTextPixelSize unless an
 * explicit size is given.
 */
package com.business.modulation.sdk.util

import android.support.v4.view.ViewPager
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView

import com.flyco.tablayout.SlidingTabLayout
import com.melsarix.social.seriousIllness.bean.PostIcon
import com.melsarix.social.widget.VerticalImageSpan

import kotlin.math.max

object EmojiHelper{

    fun bindViewPager(tabLayout: SlidingTabLayout, viewPager: ViewPager) {
        tabLayout.setViewPager(viewPager)
    }

    /**
     * The drawable gets square bounds equal to the rounded text size so it matches the characters
     * around it. The span covers the whole tag, so the field's text still holds the tag while the
     * image is shown.
     */
    fun insertEmoji(text: EditText?, tag: String?, resId: Int?) {
        if (text == null || tag == null || resId == null) return
        val drawable = text.context.resources.getDrawable(resId)
        if (drawable != null) {
            val textSize = getTextPixelSize(text)
            drawable.setBounds(0, 0, textSize, textSize)
            val spannableString = SpannableString(tag)
            val span = VerticalImageSpan(drawable, 2)
            spannableString.setSpan(span, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // selectionStart is -1 when the field has no cursor, so max clamps the insert position
            // to the start.
            text.text.insert(max(text.selectionStart, 0), spannableString)
        }
    }

    /**
     * Sends a key-down and key-up pair for DEL through the field's own handlers, so a plain
     * character is deleted just as a backspace key press would delete it.
     */
    private fun sendBackspace(text: EditText?) {
        if (text == null) return
        val downEvent = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
        val upEvent = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
        text.onKeyDown(KeyEvent.KEYCODE_DEL, downEvent)
        text.onKeyUp(KeyEvent.KEYCODE_DEL, upEvent)
    }

    fun deleteEmojiTag(text: EditText?, keystones: List<String>?) {
        if (text == null || keystones == null) {
            return
        }
        val index = text.selectionStart
        // With the cursor at position 0 nothing is deleted and no key is sent.
        if (index > 0) {
            val string = text.text.toString()
            val substring = string.substring(0, index)
            val leftBracketIndex = substring.lastIndexOf("[")
            val rightBracketIndex = substring.lastIndexOf("]")
            // A tag is taken as a unit only when the character just before the cursor is ] and
            // some [ precedes it. For "hi[smile]" with the cursor at 9, [ is at 2 and ] at 8, so
            // the key is "smile" and, if keystones lists it, characters 2 to 9 are deleted.
            if (leftBracketIndex == -1 || rightBracketIndex != index - 1) {
                sendBackspace(text)
            } else {
                val key = substring.substring(leftBracketIndex + 1, index - 1)
                // Brackets around an unlisted key fall back to a single-character backspace.
                if (keystones.contains(key)) {
                    text.editableText.delete(leftBracketIndex, index)
                } else {
                    sendBackspace(text)
                }
            }
        }
    }

    fun renderEmoji(x: TextView?) {
        if (x == null) return
        // Images take the view's current text size in pixels.
        renderEmojiWithSize(x, getTextPixelSize(x))
    }

    /** Replaces the emoji tags in the text of [x] with image spans, sized [size] when it is positive. */
    fun renderEmojiWithSize(x: TextView?, size: Int?) {
        if (x == null) return
        // A null size becomes 0, and like any non-positive size it selects the constructor taking
        // the context and resource id, not fixed bounds.
        val ordIcoSize = size ?: 0
        val context = x.context
        // Edits go to a new Spannable built from the current text, which is assigned back once at
        // the end.
        val spannable = Spannable.Factory.getInstance().newSpannable(x.text)
        for ((key, value) in PostIcon.getPatternMap()) {
            val matcher = key.matcher(spannable)
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                var hasChild = true
                // Image spans lying wholly inside the match are removed so the new one replaces
                // them. A span reaching outside the match stops the check, and no new span is set
                // for that match.
                for (span in spannable.getSpans(start, end, ImageSpan::class.java)) {
                    if (spannable.getSpanStart(span) >= start && spannable.getSpanEnd(span) <= end) {
                        spannable.removeSpan(span)
                    } else {
                        hasChild = false
                        break
                    }
                }
                if (hasChild) {
                    if (ordIcoSize <= 0) {
                        spannable.setSpan(VerticalImageSpan(context, value, 2), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } else {
                        val drawable = context.resources.getDrawable(value)
                        if (drawable != null) {
                            // A positive size gives square bounds of size by size pixels.
                            drawable.setBounds(0, 0, ordIcoSize, ordIcoSize)
                            spannable.setSpan(VerticalImageSpan(drawable, 2), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
            }
        }
        x.text = spannable
    }


    fun isEllipsized(post: TextView?): Boolean {
        if (post == null) return false
        val layout = post.layout ?: return false
        // Only the last line's ellipsis count is read; a view with no layout yet reports false.
        val ellipsisCount = layout.getEllipsisCount(post.lineCount - 1)
        return ellipsisCount > 0
    }

    /**
     * 用于获取TextView中文字的像素大小。
     */
    private fun getTextPixelSize(post: TextView): Int {
        val fontSize = post.textSize
        // Adding 0.5 before truncating rounds to the nearest pixel: a textSize of 41.6 becomes 42,
        // and 41.4 becomes 41.
        return (fontSize + 0.5).toInt()
    }
}
