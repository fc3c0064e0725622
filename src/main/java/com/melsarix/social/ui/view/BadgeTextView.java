/*
 * Draws a filled red dot in the top-right corner of a TextView when the badge visibility equals
 * View.VISIBLE. init reads the starting visibility, builds the dot's paint and sets an 8dp right
 * padding. onDraw takes the dot's size and position from that right padding, so the padding set by
 * init and updatePadding controls where the dot sits and how large it is.
 */
package com.melsarix.social.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.util.DisplayUtils;

public class BadgeTextView extends TextView {

    private Paint paint;

    /**
     * Starts as INVISIBLE, so the one-argument constructor, which passes null attributes, never
     * shows the dot until setBadgeVisibility is called.
     */
    private int badgeVisibility = View.INVISIBLE;

    /**
     * When true, the 8dp padding goes on both sides instead of only the right; onDraw only uses
     * the right padding either way.
     */
    private boolean paddingLeftEnabled = false;

    public BadgeTextView(Context context) {
        super(context);
        init(null);
    }

    public void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.badge);
            // Reads index 0 of the badge styleable; if the attribute is absent, the value falls
            // back to INVISIBLE.
            badgeVisibility = a.getInt(0, View.INVISIBLE);
            a.recycle();
        }
        paint = new Paint();
        paint.setColor(Color.parseColor("#F25B4B"));
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        if (paddingLeftEnabled) {
            setPadding(DisplayUtils.dp2px(8), 0, DisplayUtils.dp2px(8), 0);
        } else {
            setPadding(0, 0, DisplayUtils.dp2px(8), 0);

        }
    }

    public int getBadgeVisibility() {
        return badgeVisibility;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeVisibility == View.VISIBLE) {
            int width = getWidth();
            int paddingRight = getPaddingRight();
            // The centre sits half the right padding in from the right edge and down from the top,
            // with that same half as the radius, using integer division. For example, a width of
            // 200px and a right padding of 24px give a circle at (188, 12) with radius 12.
            canvas.drawCircle(width - getPaddingRight() / 2, paddingRight / 2, paddingRight / 2, paint);
        }
    }

    /**
     * Re-applies the padding and invalidates so the dot is redrawn at once.
     */
    public void setBadgeVisibility(int badgeVisibility) {
        this.badgeVisibility = badgeVisibility;
        updatePadding();
        invalidate();
    }

    public BadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void updatePadding() {
        if (paddingLeftEnabled) {
            setPadding(DisplayUtils.dp2px(8), 0, DisplayUtils.dp2px(8), 0);
        } else {
            setPadding(0, 0, DisplayUtils.dp2px(8), 0);

        }
    }
}
