/*
 * An ImageView that can draw a centred overlay bitmap, by default a play icon, on top of its
 * normal image. The overlay comes from a layout drawable attribute or from a resource, and it is
 * drawn at its own pixel size. Its rectangle is recomputed on measure, on size change and in
 * setSuspendView. setSuspendViewIsShow decides whether onDraw paints it; the flag starts false, so
 * nothing is drawn until it is set.
 */
package com.melsarix.social.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

import com.melsarix.social.R;

public class VideoPlayImageView extends ImageView {

    private Paint paint;//画笔
    private Bitmap suspendBitmap;

    private Drawable defaultDrawable;

    /**
     * This is the overlay's own size, used for centring; it is never scaled to fit the view.
     */
    private int bitmapWidth;
    private int bitmapHeight;

    private int viewWidth;
    private int viewHeight;

    private boolean suspendViewShown;
    /**
     * The overlay's destination in view pixels, replaced by a new RectF on each recompute.
     */
    RectF suspendRect;


    public VideoPlayImageView(Context context) {
        this(context, null);
    }

    public VideoPlayImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initBitmap();
    }

    /**
     * The display size and the two margins read here are not stored; the drawable is kept as
     * defaultDrawable. The styled array is recycled as the framework requires.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        WindowManager wm = (WindowManager) context.getSystemService("window");
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VideoPlayImageView);
        int margin_left = a.getInt(1, 0);
        int margin_top = a.getInt(2, 0);

        // The attribute at index 0 is read as the overlay drawable; it is null when the layout
        // does not set it.
        defaultDrawable = a.getDrawable(0);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        if (suspendViewShown) {

            // A null source rect draws the whole bitmap into suspendRect, which is the same size
            // as the bitmap except for rounding on odd sizes.
            canvas.drawBitmap(suspendBitmap, null, suspendRect, paint);

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // getWidth and getHeight report the size from the last layout, so onSizeChanged recomputes
        // with the new size once layout assigns it.
        this.viewWidth = getWidth();
        this.viewHeight = getHeight();
        computeSuspendRect(viewWidth, viewHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeSuspendRect(w, h);
    }

    /**
     * The width and height used for centring are refreshed here, and the rectangle is recomputed
     * for the new bitmap's size.
     */
    public void setSuspendView(int resourceId) {
        suspendBitmap = BitmapFactory.decodeResource(getResources(), resourceId);
        bitmapWidth = suspendBitmap.getWidth();
        bitmapHeight = suspendBitmap.getHeight();
        computeSuspendRect(getWidth(), getHeight());
        invalidate();
    }

    public void setSuspendViewIsShow(boolean isShow) {

        // Only the flag changes; the bitmap and rectangle are kept, and invalidate triggers a
        // redraw.
        suspendViewShown = isShow;
        invalidate();
    }

    /**
     * Runs from the constructor, after the attributes are read. The play icon is used when no
     * drawable was set in the layout.
     */
    private void initBitmap() {
        paint = new Paint();
        if (defaultDrawable == null) {
            suspendBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_play_btn);
        } else {

            suspendBitmap = toBitmap(defaultDrawable);
        }

        bitmapWidth = suspendBitmap.getWidth();
        bitmapHeight = suspendBitmap.getHeight();
    }

    private void computeSuspendRect(int w, int h) {
        // Halves use integer division. A 300x200 view with a 64x64 bitmap gives
        // (118,68)-(182,132). An odd width such as 65 also yields a 64-pixel-wide rect.
        int x1 = w / 2 - bitmapWidth / 2;
        int x2 = w / 2 + bitmapWidth / 2;
        int y1 = h / 2 - bitmapHeight / 2;
        int y2 = h / 2 + bitmapHeight / 2;
        suspendRect = new RectF(x1, y1, x2, y2);
    }

    private Bitmap toBitmap(Drawable drawable) {
        // The cast requires a BitmapDrawable; any other drawable type throws ClassCastException
        // here.
        BitmapDrawable bd = (BitmapDrawable) drawable;
        return bd.getBitmap();
    }
}
