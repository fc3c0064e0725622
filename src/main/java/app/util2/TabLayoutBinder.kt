/*
 * Binds a SlidingTabLayout to a ViewPager and handles sticker tags in text views as image spans.
 * insertImageSpan puts one icon over a given name at the cursor, removeBracketTag deletes a whole
 * bracketed tag before the cursor or else sends one backspace, and renderEmoji replaces each match
 * from PostIcon's pattern map with an icon. Icon sizes come from the text size through iconSize
 * unless renderEmojiWithSize is given a size.
 */
package app.util2

import android.support.v4.view.ViewPager
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import com.flyco.tablayout.SlidingTabLayout
import com.melsarix.social.seriousIllness.bean.PostIcon
import com.melsarix.social.widget.VerticalImageSpan
import java.util.regex.Pattern

object TabLayoutBinder {

    // 以文字大小（四舍五入）作为图标边长
    private fun iconSize(textView: TextView): Int {
        // For a text size of 41.6 px this gives 42.
        return (textView.textSize + 0.5).toInt()
    }

    fun bindViewPager(tabLayout: SlidingTabLayout, viewPager: ViewPager) {
        tabLayout.setViewPager(viewPager)
    }

    /**
     * 判断 TextView 最后一行是否被“省略”(ellipsized)。
     */
    fun isEllipsized(textView: TextView?): Boolean {
        if (textView == null) return false
        // Before the first layout pass there is no Layout, so the answer is false rather than
        // measured.
        val layout = textView.layout ?: return false
        val lines = textView.lineCount
        // getEllipsisCount is the number of characters hidden on that line, so any positive count
        // means the last line was shortened.
        return layout.getEllipsisCount(lines - 1) > 0
    }

    fun insertImageSpan(editText: EditText?, name: String?, iconRes: Int?) {
        if (editText == null || name == null || iconRes == null) return
        val context = editText.context

        // 以当前文本大小作为图标尺寸
        val drawable = context.resources.getDrawable(iconRes) ?: return
        val size = iconSize(editText)
        drawable.setBounds(0, 0, size, size)

        val spannable = SpannableString(name)
        val span = VerticalImageSpan(drawable, 2)
        // The span covers the whole name, so it shows as a single icon while the name's characters
        // stay in the Editable.
        spannable.setSpan(span, 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // selectionStart is -1 when the field has no selection, and that case inserts at the
        // start.
        val start = Math.max(editText.selectionStart, 0)
        editText.text.insert(start, spannable)
    }

    /**
     * 光标前是 “[表情名]” 时整体删除，否则按一次退格键。
     */
    fun removeBracketTag(editText: EditText?, sticker: List<String>?) {
        if (editText == null || sticker == null) return
        val selectionStart = editText.selectionStart
        // Nothing to delete when the cursor is at the very start.
        if (selectionStart <= 0) return

        val text = editText.text.toString()
        val substring = text.substring(0, selectionStart)
        val indexOfBracketLeft = substring.lastIndexOf("[")
        val indexOfBracketRight = substring.lastIndexOf("]")

        // A tag needs ']' right before the cursor and a '[' somewhere earlier; for "hi[smile]"
        // with the cursor at 9, left is 2, right is 8 and the name is "smile".
        if (indexOfBracketLeft != -1 && indexOfBracketRight == selectionStart - 1) {
            val name = substring.substring(indexOfBracketLeft + 1, selectionStart - 1)
            if (sticker.contains(name)) {
                // Deletes from '[' through the cursor, brackets included, in one step; range 2 to
                // 9 in the example above.
                editText.editableText.delete(indexOfBracketLeft, selectionStart)
                return
            }

            // 中括号内不是表情名时，走一次 Backspace 键事件
            sendBackspace(editText)
            return
        }

        sendBackspace(editText)
    }

    fun renderEmoji(textView: TextView?) {
        if (textView == null) return
        renderEmojiWithSize(textView, iconSize(textView))
    }

    fun renderEmojiWithSize(textView: TextView?, emojiSizePx: Int?) {
        if (textView == null) return

        // A null size becomes 0, which picks the resource-loading span below instead of a drawable
        // with explicit bounds.
        val emojiSize = emojiSizePx ?: 0
        val context = textView.context

        // Works on a copy that keeps the existing spans and is set back on the view at the end,
        // even when no pattern matched.
        val spannable = Spannable.Factory.getInstance().newSpannable(textView.text)
        val emotioners = PostIcon.getPatternMap()

        for (entry in emotioners.entries) {
            val pattern: Pattern = entry.key
            val resId: Int = entry.value.toInt()
            val matcher = pattern.matcher(spannable)

            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()

                // 只有区间内已有的图片都被移除后才重新设置图片
                val imageSpans = spannable.getSpans(start, end, ImageSpan::class.java)
                var isEmpty = true
                for (span in imageSpans) {
                    val segmentStart = spannable.getSpanStart(span)
                    val segmentEnd = spannable.getSpanEnd(span)
                    // A span lying fully inside the match is removed, so rendering the same text
                    // again replaces its icons instead of stacking them; one reaching outside the
                    // match stops the loop, leaves later spans in place and blocks the new icon.
                    if (segmentStart >= start && segmentEnd <= end) {
                        spannable.removeSpan(span)
                    } else {
                        isEmpty = false
                        break
                    }
                }

                if (isEmpty) {
                    // With no positive size the span loads the resource itself; otherwise the
                    // drawable is bounded to emojiSize by emojiSize px, and the match is skipped
                    // when the resource yields no drawable.
                    if (emojiSize <= 0) {
                        spannable.setSpan(VerticalImageSpan(context, resId, 2), start, end, 33)
                    } else {
                        val drawable = context.resources.getDrawable(resId)
                        if (drawable != null) {
                            drawable.setBounds(0, 0, emojiSize, emojiSize)
                            val span = VerticalImageSpan(drawable, 2)
                            spannable.setSpan(span, start, end, 33)
                        }
                    }
                }
            }
        }
        textView.text = spannable
    }

    private fun sendBackspace(editText: EditText?) {
        if (editText == null) return
        // A DEL press and release go straight to the view's key handlers, so the EditText deletes
        // as it would for a hardware backspace key.
        val down = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
        val up = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
        editText.onKeyDown(KeyEvent.KEYCODE_DEL, down)
        editText.onKeyUp(KeyEvent.KEYCODE_DEL, up)
    }
}
