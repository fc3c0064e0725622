/*
 * Shrinks photos and writes bitmaps or bytes to files. compressImage first reads only the image
 * bounds and picks a sample size from the longer side. It then decodes at the reduced size in
 * RGB_565, re-encodes as JPEG, saves into the app cache directory under the source file's name and
 * points the FileBean at the new path. The save helpers create the target file and overwrite it,
 * logging failures instead of throwing.
 */
package com.melsarix.social.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.melsarix.social.bean.FileBean;
import com.melsarix.social.ui.Application;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil2 {

    private static String logTag = "g";

    /**
     * 图片压缩 等比例压缩
     *
     * @param fileBean 压缩前的FileBean
     * @return 压缩后的FileBean，失败返回null
     */
    public static FileBean compressImage(FileBean fileBean) {
        try {
            Bitmap bitmap = null;
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels, so the
            // bitmap returned here is null.
            opts.inJustDecodeBounds = true;
            bitmap = BitmapFactory.decodeFile(fileBean.file, opts);

            opts.inJustDecodeBounds = false;
            int w = opts.outWidth;
            int h = opts.outHeight;
            int size = 0;
            if (w <= h) {
                size = h;
            } else {
                size = w;
            }

            int beSample = 0;
            if (size <= 1000) {
                beSample = 1;
            } else {

                // Keeps the longer side near 1000 px: 3000 gives ceil(3.0) = 3, and 1001 gives
                // ceil(1.001) = 2.
                beSample = (int) Math.ceil(size / (1000 * 1.0));
            }
            // The sample size is at least 1 on every path. A failed bounds read leaves the size at
            // -1, which takes the first branch and gives 1.
            opts.inSampleSize = beSample <= 0 ? 1 : beSample;    // 设置缩放比例

            // 默认Bitmap的像素格式是Bitmap.ARGB8888，一像素四个字节。如果图片里没有透明，可以存为Bitmap.RGB565，这样每像素只占两个字节。
            opts.inPreferredConfig = Bitmap.Config.RGB_565;

            opts.inPurgeable = true;
            opts.inInputShareable = true;
            // 和inPurgeable同时使用才有效

            bitmap = BitmapFactory.decodeFile(fileBean.file, opts);

            // If the full decode returned null, compress throws below and the catch returns null.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 100 keeps JPEG loss lowest, so the file shrinks mainly through the sample
            // size and RGB_565.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            Log.d(logTag, "等比例压缩后 bitmapsize=" + getBitmapSize(bitmap));
            Log.d(logTag, "最终大小=" + baos.toByteArray().length);
            byte[] bytes = baos.toByteArray();
            String fileName = new java.io.File(fileBean.file).getName();
            // Source files with the same name overwrite each other in the cache directory.
            String filePath = Application.getInstance().getCacheDir().getPath() + "/" + fileName;
            saveBytes(bytes, filePath);
            if (new File(filePath).length() != bytes.length) {
                throw new IOException("cache file write incomplete: " + filePath);
            }

            baos.close();
            // The FileBean passed in is changed and returned, not copied.
            fileBean.file = filePath;
            return fileBean;

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            DebugLog.logInfo("图片压缩失败");
            return null;
        }
    }

    /**
     * Picks the most exact byte count the running API level offers. getAllocationByteCount can
     * exceed getByteCount when the bitmap reuses a larger buffer.
     */
    public static int getBitmapSize(Bitmap bitmap) {
        //API 19
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return bitmap.getAllocationByteCount();
        }
        //API 12
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            return bitmap.getByteCount() ;
        } else {
            return bitmap.getRowBytes() * bitmap.getHeight() ; //earlier version
        }
    }

    /**
     * Save bitmap as PNG file
     *
     * @param data bitmap data
     */
    public static void saveBitmapAsPng(Bitmap data, String pathname) {
        // PNG is lossless, so the quality value 0 has no effect.
        saveBitmap(data, pathname, Bitmap.CompressFormat.PNG, 0);
    }

    public static void saveBitmap(Bitmap data, String filePath, Bitmap.CompressFormat format, int quality) {
        FileOutputStream fos = null;
        try {
            File f = new File(filePath);
            // createNewFile returns false when the file already exists, and the stream below
            // overwrites it either way.
            f.createNewFile();

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            data.compress(format, quality, baos);
            byte[] bitmapData = baos.toByteArray();
            // 创建文件流指向该文件
            fos = new FileOutputStream(f);
            fos.write(bitmapData);
            fos.flush();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }
    }

    public static void saveBytes(byte[] data, String filePath) {
        FileOutputStream fos = null;
        try {
            File f = new File(filePath);
            f.createNewFile();
            // 创建文件流指向该文件
            fos = new FileOutputStream(f);
            fos.write(data);
            fos.flush();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }
    }
}
