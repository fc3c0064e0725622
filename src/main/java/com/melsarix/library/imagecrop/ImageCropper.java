package com.melsarix.library.imagecrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Crops a picture into a file through ImageCropActivity. Build it with of(source, destination),
 * call prepare() for a square crop, then start(activity); the result comes back to the
 * activity's onActivityResult under request code 6709, with RESULT_OK and the output URI, or
 * result code 404 and the error.
 */
public class ImageCropper {

    static final int REQUEST_CROP = 6709;
    static final int RESULT_ERROR = 404;

    static final String EXTRA_SQUARE = "square";
    static final String EXTRA_ERROR = "error";

    private final Intent cropIntent;

    private ImageCropper(Uri source, Uri destination) {
        cropIntent = new Intent();
        cropIntent.setData(source);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, destination);
    }

    public static ImageCropper of(Uri source, Uri destination) {
        return new ImageCropper(source, destination);
    }

    /**
     * Crops the largest centred square of the picture.
     */
    public ImageCropper prepare() {
        cropIntent.putExtra(EXTRA_SQUARE, true);
        return this;
    }

    public void start(Activity activity) {
        cropIntent.setClass(activity, ImageCropActivity.class);
        activity.startActivityForResult(cropIntent, REQUEST_CROP);
    }

    public static Uri getOutputUri(Intent result) {
        return result.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }
}
