/*
 * Renders text as a QR code bitmap with ZXing and turns views or drawable resources into bitmaps.
 * createQrBitmap encodes the text to a BitMatrix. It maps set modules to black and the rest to
 * white row by row, then copies them into an ARGB_8888 bitmap. Encoding errors give null.
 */
package com.melsarix.social.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QrCodeUtil {
    public static Bitmap createQrBitmap(String text, int w, int h) {
        Bitmap qrBitmap = null;
        try {
            MultiFormatWriter writer = new MultiFormatWriter();
            Map<EncodeHintType,Object> hashMapHints = new HashMap<>();
            hashMapHints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Medium error correction and a quiet zone two modules wide, with the text encoded as
            // UTF-8.
            hashMapHints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
            hashMapHints.put(EncodeHintType.MARGIN,2);
            BitMatrix bitMatrix = writer.encode(text, BarcodeFormat.QR_CODE, w, h,hashMapHints);

            // 生成的矩阵尺寸可能与请求的尺寸不同
            int matrixWidth = bitMatrix.getWidth();
            int matrixHeight = bitMatrix.getHeight();
            int[] pixels = new int[matrixWidth * matrixHeight];

            for (int y = 0; y < matrixHeight; y++) {
                for (int x = 0; x < matrixWidth; x++) {
                    // Row-major index: pixel (x, y) lands at y * width + x, which matches the
                    // stride passed to setPixels.
                    pixels[y * matrixWidth + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }

            qrBitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
            qrBitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        } catch (WriterException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (IllegalArgumentException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return qrBitmap;
    }

    public static Bitmap createDefaultQrBitmap(String text) {
        // 200 × 200 is only the requested size; the returned matrix may differ.
        int w = 200;
        int h = 200;

        return createQrBitmap(text, w, h);
    }

    /**
     * Prefers the view's drawing cache, which stays enabled afterwards and belongs to the view, so
     * it may change when the cache is rebuilt. If no cache is produced, the view is drawn into a
     * new ARGB_4444 bitmap filled with the same background color.
     */
    public static Bitmap viewToBitmap(View view) {
        if (view == null) {
            return null;
        }
        int color = 0xFFF3F3F3;
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheBackgroundColor(color);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        if (bitmap != null) {
            return bitmap;
        }
        bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        // 背景色
        canvas.drawColor(color);
        // Shifting by the scroll offset draws the visible content at the bitmap's origin.
        canvas.translate(-view.getScrollX(), -view.getScrollY());
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Uses the drawable's intrinsic size, so it needs a positive width and height. Drawables that
     * report -1, such as plain colors, make createBitmap throw.
     */
    public static Bitmap drawableToBitmap(Context context, int drawableId){
        Drawable drawable = context.getResources().getDrawable(drawableId);
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
