package com.melsarix.library.imagecrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes the crop that ImageCropper asked for, off the main thread, and finishes with the result:
 * the picture scaled down to at most MAX_SIZE pixels on its longer side, cut to its centred square
 * when square was asked for, saved as a JPEG at the output URI.
 */
public class ImageCropActivity extends Activity {

    private static final int MAX_SIZE = 1024;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Uri source = getIntent().getData();
        final Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        final boolean square = getIntent().getBooleanExtra(ImageCropper.EXTRA_SQUARE, false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Intent result = new Intent();
                int resultCode;
                try {
                    crop(source, output, square);
                    result.putExtra(MediaStore.EXTRA_OUTPUT, output);
                    resultCode = RESULT_OK;
                } catch (Exception e) {
                    result.putExtra(ImageCropper.EXTRA_ERROR, e);
                    resultCode = ImageCropper.RESULT_ERROR;
                }
                final int code = resultCode;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setResult(code, result);
                        finish();
                    }
                });
            }
        }).start();
    }

    private void crop(Uri source, Uri output, boolean square) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(source, options);
        int side = Math.max(options.outWidth, options.outHeight);
        if (side <= 0) {
            throw new IOException("not a picture: " + source);
        }
        int sampleSize = 1;
        while (side / (sampleSize * 2) >= MAX_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = decode(source, options);
        if (bitmap == null) {
            throw new IOException("not a picture: " + source);
        }
        if (square) {
            int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > MAX_SIZE) {
            float scale = (float) MAX_SIZE / longer;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        OutputStream out = getContentResolver().openOutputStream(output);
        if (out == null) {
            throw new IOException("cannot write " + output);
        }
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
    }

    private Bitmap decode(Uri source, BitmapFactory.Options options) throws IOException {
        InputStream in = getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException("cannot read " + source);
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
