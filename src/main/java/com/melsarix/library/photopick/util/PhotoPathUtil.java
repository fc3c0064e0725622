package com.melsarix.library.photopick.util;

import com.melsarix.library.photopick.fileuri.FileUriHelper;

public class PhotoPathUtil {

    /**
     * Path of the picked photo as a plain file path.
     */
    public static String getPhotoPath(String path) {
        return FileUriHelper.getFilePath(path);
    }
}
