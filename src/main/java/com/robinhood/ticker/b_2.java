/*
 * Animates one character slot. a(char) sets the target, the widths and the direction. a(float)
 * turns a progress from 0 to 1 into a scroll index h, an offset i and a width. a(Canvas, Paint)
 * then draws index h and its two neighbours. Characters missing from the list are reached through
 * index -1 for the old character and -2 for the new one.
 */
package com.robinhood.ticker;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Map;

/**
 * Represents a single character cell in the ticker view.
 */
class b_2 {
    // Characters the cell can scroll through
    private final char[] a;
    // Index of each character in the list above
    private final Map<Character, Integer> b;
    // Current character
    private char d = 0x00;
    // Target character
    private char e = 0x00;
    // Measures character widths and the line height
    private final d_2 c;
    // Index being drawn
    private int h;
    // Index of the current character, -1 if not in the list
    private int f;
    // Index of the target character, -2 if not in the list
    private int g;
    // Width at the start of the animation
    private float k;
    // Current width
    private float l;
    // Width of the target character
    private float m;
    // Largest width during the animation
    private float n;
    // Vertical draw offset
    private float i;
    // Offset at which the current character was last drawn
    private float o;
    // Offset carried over from the previous animation
    private float p;
    // Scroll direction, 1 or -1
    private int q;
    // Line height
    private float j;

    /**
     * charIndices must map each entry of characters to its position, or f() picks the wrong
     * indices.
     */
    b_2(final char[] characters, final Map<Character, Integer> charIndices, final d_2 widthMeasurer) {
        this.a = characters;
        this.b = charIndices;
        this.c = widthMeasurer;
    }

    void a(final char ch) {
        this.e = ch;

        // Starting from the current width rather than the old target width lets an interrupted
        // animation continue without a jump.
        k = l;
        m = c.a(ch);
        n = Math.max(k, m);

        f();

        // Example: when both characters are missing, f = -1 and g = -2, so q = -1 and the scroll
        // is a single step.
        q = g >= f ? 1 : -1;

        // Keeps the last drawn offset so that a(float) can fade it out as progress rises.
        p = o;
        o = 0f;
    }

    char a() {
        return d;
    }

    char b() {
        return e;
    }

    float c() {
        return l;
    }

    float d() {
        return n;
    }

    private void f() {
        f = b.containsKey(d) ? b.get(d) : -1;
        g = b.containsKey(e) ? b.get(e) : -2;
    }

    void e() {
        n = l;
    }

    void a(final float progress) {
        // At the end, the target becomes the current character and the carried offsets are
        // cleared.
        if (progress == 1.0f) {
            d = e;
            o = p = 0;
        }

        final float width = c.b();
        // width cancels, so this is |g - f| * progress. For f = 2, g = 5 and progress 0.5 it gives
        // 1.5, so h = 3 and i is half a line plus half of p.
        final float realUnits = Math.abs(g - f) * width * progress / width;
        final int fullIntUnits = (int) realUnits;
        final float fractUnit = realUnits - fullIntUnits;
        i = fractUnit * width * q + (p * (1 - progress));
        h = f + fullIntUnits * q;

        j = width;

        l = k + (m - k) * progress;
    }

    void a(final Canvas canvas, final Paint textPaint) {
        // A successful draw at h makes the shown character current and records its offset in o, so
        // a new a(char) mid-animation resumes from it.
        if (a(canvas, textPaint, a, h, i)) {
            if (h >= 0) {
                d = a[h];
            } else if (h == -2) {
                // This means we're mid-animation with a new char!
                d = e;
            }

            o = i;
        }

        // Draws the next and previous indices one line height to either side.
        a(canvas, textPaint, a, h + 1, i - j);
        a(canvas, textPaint, a, h - 1, i + j);
    }

    private boolean a(final Canvas canvas, final Paint textPaint, final char[] characters, final int characterIndex, final float offset) {
        if (characterIndex >= 0 && characterIndex < characters.length) {
            canvas.drawText(characters, characterIndex, 1, 0, offset, textPaint);
            return true;
        } else if (f == -1 && characterIndex == -1) {
            // Entering a new text:
            canvas.drawText(Character.toString(d), 0, 1, 0, offset, textPaint);
            return true;
        } else if (g == -2 && characterIndex == -2) {
            // Leaving a text:
            canvas.drawText(Character.toString(e), 0, 1, 0, offset, textPaint);
            return true;
        }

        return false;
    }
}
