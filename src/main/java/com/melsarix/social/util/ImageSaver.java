/*
 * Writes a Bitmap as a PNG into a "qsc" folder under the app's external DCIM files directory. It
 * then broadcasts a media-scan intent for the file and returns the file's absolute path. Failures
 * reach the caller as thrown exceptions.
 */
package com.melsarix.social.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;

public class ImageSaver {
    public static String saveBitmap(Context context, Bitmap bmp, String fileName) throws Exception {
        File sdCardDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM), "qsc");
        if (!sdCardDir.exists()) {
            // mkdir creates only the last directory level, so this throws if the parent directory
            // is also missing.
            if (!sdCardDir.mkdir()) {
                throw new Exception("没有内存卡,无法保存图片");
            }
        }
        if (TextUtils.isEmpty(fileName)) {
            throw new Exception("文件名称不能为空,无法保存图片");
        }
        // Uri.encode escapes "/", so a name that contains a slash still becomes one file directly
        // inside the folder.
        File savedImage = new File(sdCardDir, Uri.encode(fileName));
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(savedImage);
            // PNG is lossless, so the quality value of 100 does not change the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // 抛出异常继续处理
            throw e;
        } finally {
            if (out != null) {
                out.close();
            }
        }
        Uri uri = Uri.fromFile(savedImage);
        // Asks the media scanner to index the new file so gallery apps can list it.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        context.sendBroadcast(intent);
        return savedImage.getAbsolutePath();
    }
}
