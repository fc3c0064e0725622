/*
 * Builds and transforms bitmaps: QR codes with an optional centred logo, snapshots of views and
 * drawables, and a blurred, dimmed copy of an image with rounded top corners. createQrCode fills a
 * pixel array from a ZXing bit matrix and passes the result to overlayCenter when a logo is given.
 * blurBitmap runs a RenderScript blur and passes its output to roundCorners. The class has no
 * fields, and each method returns a new bitmap or null.
 */
package com.melsarix.social.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;

import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class BitmapUtils {
    /**
     * Returns null when encoding throws WriterException or IllegalArgumentException, so callers must check.
     * The bitmap size follows the matrix that encode reports, not width and height directly.
     */
    public static Bitmap createQrCode(String text, int width, int height, Bitmap logoBitmap) {
        // 设置参数
        Map<EncodeHintType, Object> map = new HashMap<>();
        map.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // Level H is ZXing's highest error correction, which leaves room for a logo covering the
        // middle. Margin 0 drops the quiet border, so the modules reach the bitmap edges.
        map.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); // 矫错级别
        map.put(EncodeHintType.MARGIN, 0);
        Bitmap resultBitmap = null;
        try {
            //生成二维矩阵,编码时指定大小
            BitMatrix encode = new MultiFormatWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, width,
                    height, map);
            int matrixWidth = encode.getWidth();
            int matrixHeight = encode.getHeight();

            //二维矩阵转为一维像素数组,也就是一直横着排了
            int[] pixels = new int[matrixWidth * matrixHeight];
            // Pixels are stored row by row at index y * matrixWidth + x, so in a 350-wide matrix
            // module (2, 1) lands at 352. Set modules become opaque black and all others opaque
            // white.
            for (int y = 0; y < matrixHeight; y++) {
                for (int x = 0; x < matrixWidth; x++) {
                    if (encode.get(x, y)) {
                        pixels[y * matrixWidth + x] = 0xff000000;
                    } else {
                        pixels[y * matrixWidth + x] = 0xffffffff;
                    }

                }
            }

            //生成二维码图片,new一个位图对象,根据像素数组设置值
            resultBitmap = Bitmap.createBitmap(matrixWidth, matrixHeight,
                    Bitmap.Config.ARGB_8888);
            resultBitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);

            //在二维码的中间加上logo
            if (logoBitmap != null) {
                // The composite is a new bitmap that replaces the plain code. If compositing fails
                // it is null, and so is the return value.
                resultBitmap = overlayCenter(resultBitmap, logoBitmap);
            }

        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return resultBitmap;
    }

    /**
     * Draws overlayBitmap scaled so its width is one fifth of the base width, centred on the base.
     * A null or zero-sized base gives null. A null or zero-sized overlay returns the base
     * unchanged.
     */
    private static Bitmap overlayCenter(Bitmap bitmap, Bitmap overlayBitmap) {
        if (bitmap == null) {
            return null;
        }
        if (overlayBitmap == null) {
            return bitmap;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int overlayWidth = overlayBitmap.getWidth();
        int overlayHeight = overlayBitmap.getHeight();
        if (bitmapWidth == 0 || bitmapHeight == 0) {
            return null;
        }

        if (overlayWidth == 0 || overlayHeight == 0) {
            return bitmap;
        }

        float wh = bitmapWidth * 1.0f / 5;
        float ratio = wh / overlayWidth;
        Bitmap resultBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
                Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(resultBitmap);
            canvas.drawBitmap(bitmap, 0, 0, null);
            // The canvas is scaled around the centre, and the overlay is then drawn at its
            // unscaled centred offset, so it ends up centred after scaling. Example: base 350
            // wide, overlay 100 wide. wh is 70 and ratio is 0.7. The overlay spans 125 to 225, and
            // scaling about 175 maps that to 140 through 210, a 70-pixel band in the middle.
            // Height uses the same ratio, so the aspect is kept.
            canvas.scale(ratio, ratio, bitmapWidth / 2, bitmapHeight / 2);
            canvas.drawBitmap(overlayBitmap, (bitmapWidth - overlayWidth) / 2,
                    (bitmapHeight - overlayHeight) / 2, null);
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
        } catch (Exception e) {
            resultBitmap = null;
            e.getStackTrace();
        }
        return resultBitmap;
    }

    public static Bitmap createQrCodeWithLogo(String qrCode, Bitmap logo) {
        return createQrCode(qrCode, 350, 350, logo);
    }

    public static Bitmap captureView(View view) {
        if (view == null) {
            return null;
        }
        // Drawing cache stays enabled on the view after this call. When the view supplies a cache
        // bitmap, that bitmap is returned directly.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        if (bitmap != null) {
            return bitmap;
        }
        // Without a cache, the view is redrawn into a new ARGB_4444 bitmap of its current size.
        // Translating by the negative scroll offsets draws the scrolled-to area rather than the
        // content origin. A view with zero width or height makes createBitmap throw here.
        bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        final Canvas oldCanvas = canvas;
        oldCanvas.translate(-view.getScrollX(), -view.getScrollY());
        view.draw(oldCanvas);
        return bitmap;
    }

    /**
     * 将Drawable转化为Bitmap
     */
    public static Bitmap drawableToBitmap(Context context, int id) {
        Drawable drawable = context.getResources().getDrawable(id);
        Canvas canvas = new Canvas();
        // The bitmap takes the drawable's intrinsic size. A drawable that reports none, as a plain
        // colour drawable reports -1, makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 对模糊度进行处理
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, int blurred) {
        if (bitmap == null)
            return null;
        Bitmap result;
        // The blur runs only on API levels above JELLY_BEAN. Older devices get the input bitmap
        // back unchanged, with no blur and no rounded corners.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            // A mutable copy with the same config receives the blurred pixels, so the caller's
            // bitmap is not changed.
            result = bitmap.copy(bitmap.getConfig(), true);
            RenderScript rs = RenderScript.create(context);
            Allocation input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            Allocation output = Allocation.createTyped(rs, input.getType());
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            script.setRadius(blurred);
            script.setInput(input);
            script.forEach(output);
            output.copyTo(result);
            // The allocations, the script and the RenderScript context are released once the copy
            // is done. The blurred copy then gets the dimmed, top-rounded treatment.
            input.destroy();
            output.destroy();
            script.destroy();
            rs.destroy();
            return roundCorners(result, 200);
        } else {
            return bitmap;
        }
    }

    /**
     * 将bitmap变成圆角
     *
     * @param bitmap 原始图片
     * @return 圆角图片
     */
    public static Bitmap roundCorners(Bitmap bitmap, int pixels) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        // The mask is a rounded rectangle with radius 30. The two 30-pixel squares drawn next fill
        // the bottom corners back in, so only the top corners stay rounded.
        canvas.drawRoundRect(new RectF(0, 0, width, height), 30, 30, paint);
        // 去掉下角的圆角
        canvas.drawRect(new Rect(0, height - 30, 30, height), paint);
        canvas.drawRect(new Rect(width - 30, height - 30, width, height), paint);
        // SRC_IN keeps the source only where the mask was painted, which cuts the image to that
        // shape.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        final Rect rect = new Rect(0, 0, width, height);
        float tdegree = 0.5f;

        float[] array = new float[]{
                tdegree, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, tdegree, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, tdegree, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 0.0f, 250
        };
        // RGB减半，透明度固定为250
        ColorMatrix cMatrix = new ColorMatrix(array);
        // Example: a pixel with red 200, green 100 and blue 50 is drawn as 100, 50, 25 with alpha
        // 250, because the alpha row ignores the input and adds only the constant.
        paint.setColorFilter(new ColorMatrixColorFilter(cMatrix));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
}
