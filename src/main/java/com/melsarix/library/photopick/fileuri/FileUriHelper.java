package com.melsarix.library.photopick.fileuri;

import android.content.ContentResolver;
import android.net.Uri;
import android.text.TextUtils;

public class FileUriHelper {

    /**
     * Plain file path of a picked photo: a "file://" uri string becomes its path, anything else
     * is returned as given.
     */
    public static String getFilePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        Uri uri = Uri.parse(path);
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        return path;
    }
}
