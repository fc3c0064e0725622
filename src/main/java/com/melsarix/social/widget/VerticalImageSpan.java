/*
 * Image span that centers its drawable on the text for alignments other than ALIGN_BOTTOM and
 * ALIGN_BASELINE, which fall back to ImageSpan. getSize shapes the line metrics around the
 * drawable, and draw places it at the text's vertical center.
 */
package com.melsarix.social.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    public VerticalImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (mVerticalAlignment == ALIGN_BOTTOM || mVerticalAlignment == ALIGN_BASELINE) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
            return;
        }

        // center the drawable vertically on the text
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        Drawable drawable = getDrawable();
        // Centers on the midpoint of ascent and descent around baseline y. With y 100, ascent -30
        // and descent 10 the midpoint is 90, and a drawable with bounds bottom 40 gets transY 70,
        // spanning 70 to 110.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - drawable.getBounds().bottom / 2;

        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (mVerticalAlignment == ALIGN_BOTTOM || mVerticalAlignment == ALIGN_BASELINE) {
            return super.getSize(paint, text, start, end, fm);
        }

        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            // 文字行高
            int fontHeight = pfm.bottom - pfm.top;
            // 图片行高
            int drHeight = rect.bottom - rect.top;
            // Makes the line as tall as the drawable. For a drawable of 40 and a font height of
            // 48, top is 8 and bottom 32, so ascent is -32 and descent 8; the returned width is
            // the bounds' right edge.
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;
            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        return rect.right;
    }
}
