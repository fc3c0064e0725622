/*
 * Turns a File into a Uri. From Android N it goes through the FileProvider whose authority is the
 * package name plus ".FileProvider"; on older releases it builds a plain file Uri.
 */
package com.melsarix.library.photopick.fileuri;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public class FileUriUtil {

    public static Uri toContentUri(Context context, File file) {
        if (context == null || file == null) {
            // Throwing null raises a NullPointerException, so a missing context or file fails here
            // and not inside FileProvider.
            throw null;
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context.getApplicationContext(),
                    context.getPackageName() + ".FileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }
}
