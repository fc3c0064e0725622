/*
 * A Glide bitmap transformation that center-crops the source to the target aspect ratio and draws
 * it with rounded corners. It reuses bitmaps from Glide's pool. Four flags let chosen corners be
 * painted square over the rounded shape.
 */
package com.melsarix.social.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

/**
 * 按目标宽高比居中裁剪并绘制圆角，可指定角落保持直角
 */
public class RoundedCornersTransformation implements Transformation<Bitmap> {

    /**
     * ALL keeps every corner rounded. LEFT squares the right-hand corners.
     */
    public enum CornerType {
        ALL, LEFT
    }

    private BitmapPool bitmapPool;
    private float radius;

    /**
     * When a flag is true, transform paints that corner square over the rounded rectangle.
     */
    private boolean roundTopLeft;
    private boolean roundTopRight;
    private boolean roundBottomLeft;
    private boolean roundBottomRight;

    public RoundedCornersTransformation(Context context, float radius) {
        bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    /**
     * LEFT rounds only the left-hand corners, the right-hand ones stay square.
     */
    public RoundedCornersTransformation(Context context, float radius, CornerType cornerType) {
        this(context, radius);
        // For LEFT, the top-right and bottom-right flags are true, so those corners get squared.
        boolean squareRight = cornerType == CornerType.LEFT;
        setRoundedCorners(false, squareRight, false, squareRight);
    }

    public void setRoundedCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        roundTopLeft = topLeft;
        roundTopRight = topRight;
        roundBottomLeft = bottomLeft;
        roundBottomRight = bottomRight;
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        // Keeps as much of the source as fits the target ratio. A source of 1000x800 with a
        // 200x100 target gives a 1000x500 crop. A 600x400 source with a 100x100 target gives
        // 400x400.
        Bitmap source = resource.get();

        int finalWidth;//新的宽度
        int finalHeight;//新的高度
        if (outWidth > outHeight) {
            finalWidth = source.getWidth();
            finalHeight = (int) (source.getWidth() * ((float) outHeight / outWidth));
            if (finalHeight > source.getHeight()) {//原始大小不满足
                finalHeight = source.getHeight();
                finalWidth = (int) (source.getHeight() * ((float) outWidth / outHeight));
            }
        } else if (outWidth < outHeight) {
            finalHeight = source.getHeight();
            finalWidth = (int)(source.getHeight() * ((float) outWidth / outHeight));
            if (finalWidth > source.getWidth()) {//原始大小不满足
                finalWidth = source.getWidth();
                finalHeight = (int) (source.getWidth() * ((float) outHeight / outWidth));
            }
        }else{//取较短边作为边长
            // Square target uses the shorter source side for both sides.
            finalHeight = finalWidth = Math.min(source.getWidth(), source.getHeight());
        }

        //根据前后大小进行圆角变换
        float radius = this.radius * ((float) finalHeight / outHeight);

        // The pool may return a recycled bitmap or null. On null, a new ARGB_8888 bitmap of the
        // crop size is created.
        Bitmap bitmap = bitmapPool.get(finalWidth, finalHeight, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        //居中切图，不然拉伸
        int leftToSpare = (source.getWidth() - finalWidth) / 2;
        // Shifting the shader by half the spare pixels centers the crop. In the 1000x800 to
        // 1000x500 case, the top offset is 150 and the left offset is 0.
        int topToSpare = (source.getHeight() - finalHeight) / 2;
        if ( leftToSpare!= 0 || topToSpare != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-leftToSpare, -topToSpare);
            shader.setLocalMatrix(matrix);
        }

        paint.setShader(shader);
        paint.setAntiAlias(true);

        // The radius has already been scaled from target to crop size. A radius of 10 for a target
        // 100 high becomes 50 on a 500-high crop, so it looks the same once scaled down.
        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        //根据设置进行角落设置
        if (roundTopLeft) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (roundTopRight) {
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }
        if (roundBottomLeft) {
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        if (roundBottomRight) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }

        // The result is wrapped with the pool, so the bitmap goes back to the pool when Glide
        // releases the resource.
        return BitmapResource.obtain(bitmap, bitmapPool);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
