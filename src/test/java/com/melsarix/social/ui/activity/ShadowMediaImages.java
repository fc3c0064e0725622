package com.melsarix.social.ui.activity;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.io.IOException;

/**
 * Puts the framework's own MediaStore.Images.Media.getBitmap back in place of Robolectric's shadow of it, which hands
 * back a blank 100x100 bitmap whatever the uri holds (in either graphics mode). The framework's method opens the uri
 * through the content resolver and decodes what it reads, as on a device; the gallery pick (SAFTransparentActivity)
 * saves each picked photo through it. A test that checks a picked photo's pixels runs with
 * {@code @Config(shadows = ShadowMediaImages.class)}.
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowMediaImages {

    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        return reflector(MediaReflector.class).getBitmap(resolver, uri);
    }

    @ForType(MediaStore.Images.Media.class)
    interface MediaReflector {
        @Static
        @Direct
        Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException;
    }
}
