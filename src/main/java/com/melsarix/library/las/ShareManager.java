package com.melsarix.library.las;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.melsarix.library.las.listener.BaseShareListener;
import com.melsarix.library.las.listener.ShareCallback;
import com.melsarix.library.photopick.fileuri.FileUriUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Shares a web page or a picture to one platform, picked by index: 1 QQ, 2 Qzone, 3 WeChat
 * friends, 4 WeChat moments, 5 Weibo. WeChat goes through the WeChat SDK with the app id of
 * ShareSdkConfig, and its answer comes back through the app's WXEntryActivity, which reports to
 * listener; QQ and Qzone go through the QQ SDK, which answers the listener itself; Weibo is handed
 * to the Weibo app with a send intent, which gives no answer. Pictures are a URL or a local path;
 * remote ones are downloaded into the cache directory off the main thread, and results are
 * reported on the main thread.
 */
public class ShareManager {

    private static final int PLATFORM_QQ = 1;
    private static final int PLATFORM_QZONE = 2;
    private static final int PLATFORM_WECHAT = 3;
    private static final int PLATFORM_WECHAT_MOMENTS = 4;
    private static final int PLATFORM_WEIBO = 5;

    /**
     * Warning code: the web page picture could not be loaded, so the page is shared without it.
     */
    private static final int WARNING_PICTURE_UNAVAILABLE = 1;

    private static final int THUMB_SIZE = 150;
    private static final int IMAGE_SIZE = 1280;

    private static final String WEIBO_PACKAGE = "com.sina.weibo";

    // Keys and values of the QQ SDK share bundle (QQShare / QzoneShare).
    private static final String QQ_KEY_TYPE = "req_type";
    private static final String QQ_KEY_TITLE = "title";
    private static final String QQ_KEY_SUMMARY = "summary";
    private static final String QQ_KEY_TARGET_URL = "targetUrl";
    private static final String QQ_KEY_IMAGE_URL = "imageUrl";
    private static final String QQ_KEY_IMAGE_LOCAL_URL = "imageLocalUrl";
    private static final String QQ_KEY_EXT_INT = "cflag";
    private static final int QQ_TYPE_DEFAULT = 1;
    private static final int QQ_TYPE_IMAGE = 5;
    private static final int QQ_FLAG_QZONE_AUTO_OPEN = 1;

    private static final ShareManager INSTANCE = new ShareManager();

    /**
     * Listener of the share started last. Each share sets it before it starts, and the platform
     * callbacks (WXEntryActivity) report the result through it.
     */
    public ResultListener listener;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    /**
     * What a platform reports back about a share.
     */
    public interface ResultListener {
        void onSuccess();

        void onError(Exception error);

        void onWarning(int code);

        void onCancel();
    }

    /**
     * Shares a web page whose picture is a URL or a local path.
     */
    public void share(Context context, int platform, String title, String description, String url, String picture, BaseShareListener listener) {
        sendWebPage(context, platform, title, description, url, picture, null, wrap(listener));
    }

    /**
     * Shares a web page with a picture already in memory.
     */
    public void share(Context context, int platform, String title, String description, String url, Bitmap bitmap, BaseShareListener listener) {
        sendWebPage(context, platform, title, description, url, null, bitmap, wrap(listener));
    }

    /**
     * Shares a picture only.
     */
    public void share(Context context, int platform, String picture, BaseShareListener listener) {
        sendPicture(context, platform, picture, wrap(listener));
    }

    public void shareWeb(Context context, int platform, String title, String description, String url, String picture, ShareCallback callback) {
        sendWebPage(context, platform, title, description, url, picture, null, wrap(callback));
    }

    public void shareImage(Context context, int platform, String picture, ShareCallback callback) {
        sendPicture(context, platform, picture, wrap(callback));
    }

    private void sendWebPage(final Context context, final int platform, final String title, final String description,
                             final String url, final String picture, final Bitmap bitmap, final ResultListener listener) {
        this.listener = listener;
        switch (platform) {
            case PLATFORM_WECHAT:
            case PLATFORM_WECHAT_MOMENTS:
                final IWXAPI api = createWxApi(context, listener);
                if (api == null) {
                    return;
                }
                if (TextUtils.isEmpty(picture)) {
                    sendWxWebPage(api, platform, title, description, url, bitmap, listener);
                    return;
                }
                // The thumbnail is loaded first; without it the page is still shared.
                loadPicture(context, picture, new PictureCallback() {
                    @Override
                    public void onLoaded(File file) {
                        Bitmap thumb = file == null ? null : decodeFile(file, THUMB_SIZE);
                        if (thumb == null) {
                            listener.onWarning(WARNING_PICTURE_UNAVAILABLE);
                        }
                        sendWxWebPage(api, platform, title, description, url, thumb, listener);
                    }
                });
                break;
            case PLATFORM_QQ:
                Bundle qqParams = new Bundle();
                qqParams.putInt(QQ_KEY_TYPE, QQ_TYPE_DEFAULT);
                qqParams.putString(QQ_KEY_TITLE, title);
                qqParams.putString(QQ_KEY_SUMMARY, description);
                qqParams.putString(QQ_KEY_TARGET_URL, url);
                if (!TextUtils.isEmpty(picture)) {
                    qqParams.putString(QQ_KEY_IMAGE_URL, picture);
                }
                sendToQq(context, qqParams, false, listener);
                break;
            case PLATFORM_QZONE:
                Bundle qzoneParams = new Bundle();
                qzoneParams.putInt(QQ_KEY_TYPE, QQ_TYPE_DEFAULT);
                qzoneParams.putString(QQ_KEY_TITLE, title);
                qzoneParams.putString(QQ_KEY_SUMMARY, description);
                qzoneParams.putString(QQ_KEY_TARGET_URL, url);
                ArrayList<String> images = new ArrayList<>();
                if (!TextUtils.isEmpty(picture)) {
                    images.add(picture);
                }
                qzoneParams.putStringArrayList(QQ_KEY_IMAGE_URL, images);
                sendToQzone(context, qzoneParams, listener);
                break;
            case PLATFORM_WEIBO:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, title);
                intent.putExtra(Intent.EXTRA_TEXT, joinText(title, description, url));
                sendToWeibo(context, intent, listener);
                break;
            default:
                listener.onError(new Exception("不支持的分享平台"));
                break;
        }
    }

    private void sendPicture(final Context context, final int platform, String picture, final ResultListener listener) {
        this.listener = listener;
        if (TextUtils.isEmpty(picture)) {
            listener.onError(new Exception("分享图片为空"));
            return;
        }
        final IWXAPI api;
        if (platform == PLATFORM_WECHAT || platform == PLATFORM_WECHAT_MOMENTS) {
            api = createWxApi(context, listener);
            if (api == null) {
                return;
            }
        } else {
            api = null;
        }
        loadPicture(context, picture, new PictureCallback() {
            @Override
            public void onLoaded(File file) {
                if (file == null) {
                    listener.onError(new Exception("分享图片加载失败"));
                    return;
                }
                switch (platform) {
                    case PLATFORM_WECHAT:
                    case PLATFORM_WECHAT_MOMENTS:
                        Bitmap bitmap = decodeFile(file, IMAGE_SIZE);
                        if (bitmap == null) {
                            listener.onError(new Exception("分享图片加载失败"));
                            return;
                        }
                        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
                        message.thumbData = toThumbData(bitmap);
                        sendWxMessage(api, platform, "img", message, listener);
                        break;
                    case PLATFORM_QQ:
                    case PLATFORM_QZONE:
                        Bundle params = new Bundle();
                        params.putInt(QQ_KEY_TYPE, QQ_TYPE_IMAGE);
                        params.putString(QQ_KEY_IMAGE_LOCAL_URL, file.getAbsolutePath());
                        // Qzone takes a picture only through the QQ share with the Qzone flag.
                        sendToQq(context, params, platform == PLATFORM_QZONE, listener);
                        break;
                    case PLATFORM_WEIBO:
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_STREAM, FileUriUtil.toContentUri(context, file));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        sendToWeibo(context, intent, listener);
                        break;
                    default:
                        listener.onError(new Exception("不支持的分享平台"));
                        break;
                }
            }
        });
    }

    /**
     * Returns null after reporting an error when WeChat is not installed.
     */
    private IWXAPI createWxApi(Context context, ResultListener listener) {
        String appId = ShareSdkManager.getConfig().getWxAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        if (!api.isWXAppInstalled()) {
            listener.onError(new Exception("未安装微信"));
            return null;
        }
        api.registerApp(appId);
        return api;
    }

    private void sendWxWebPage(IWXAPI api, int platform, String title, String description, String url, Bitmap thumb,
                               ResultListener listener) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        if (thumb != null) {
            message.thumbData = toThumbData(thumb);
        }
        sendWxMessage(api, platform, "webpage", message, listener);
    }

    private void sendWxMessage(IWXAPI api, int platform, String type, WXMediaMessage message, ResultListener listener) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = platform == PLATFORM_WECHAT_MOMENTS ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        if (!api.sendReq(req)) {
            listener.onError(new Exception("分享失败"));
        }
    }

    private void sendToQq(Context context, Bundle params, boolean toQzone, ResultListener listener) {
        Activity activity = findActivity(context);
        if (activity == null) {
            listener.onError(new Exception("分享失败"));
            return;
        }
        if (toQzone) {
            params.putInt(QQ_KEY_EXT_INT, QQ_FLAG_QZONE_AUTO_OPEN);
        }
        Tencent tencent = Tencent.createInstance(ShareSdkManager.getConfig().getQqAppId(), context.getApplicationContext());
        tencent.shareToQQ(activity, params, toUiListener(listener));
    }

    private void sendToQzone(Context context, Bundle params, ResultListener listener) {
        Activity activity = findActivity(context);
        if (activity == null) {
            listener.onError(new Exception("分享失败"));
            return;
        }
        Tencent tencent = Tencent.createInstance(ShareSdkManager.getConfig().getQqAppId(), context.getApplicationContext());
        tencent.shareToQzone(activity, params, toUiListener(listener));
    }

    private void sendToWeibo(Context context, Intent intent, ResultListener listener) {
        intent.setPackage(WEIBO_PACKAGE);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            listener.onError(new Exception("未安装微博"));
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static IUiListener toUiListener(final ResultListener listener) {
        return new IUiListener() {
            @Override
            public void onComplete(Object response) {
                listener.onSuccess();
            }

            @Override
            public void onError(UiError error) {
                listener.onError(new Exception(error.errorMessage));
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        };
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static String joinText(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (TextUtils.isEmpty(part)) {
                continue;
            }
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(part);
        }
        return text.toString();
    }

    private interface PictureCallback {
        /**
         * Called on the main thread with the local file of the picture, or null when it could
         * not be had.
         */
        void onLoaded(File file);
    }

    private void loadPicture(final Context context, final String picture, final PictureCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file;
                try {
                    file = toLocalFile(context, picture);
                } catch (IOException e) {
                    e.printStackTrace();
                    file = null;
                }
                final File result = file;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLoaded(result);
                    }
                });
            }
        }).start();
    }

    /**
     * A remote picture is downloaded into the cache directory under a name made from its URL, so
     * sharing the same picture again downloads it again over the same file.
     */
    private static File toLocalFile(Context context, String picture) throws IOException {
        if (picture.startsWith("http://") || picture.startsWith("https://")) {
            File file = new File(context.getCacheDir(), "las_share_" + Integer.toHexString(picture.hashCode()));
            HttpURLConnection connection = (HttpURLConnection) new URL(picture).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                InputStream in = connection.getInputStream();
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                } finally {
                    out.close();
                    in.close();
                }
            } finally {
                connection.disconnect();
            }
            return file;
        }
        File file = picture.startsWith("file://") ? new File(Uri.parse(picture).getPath()) : new File(picture);
        if (!file.isFile()) {
            throw new IOException("no such picture: " + picture);
        }
        return file;
    }

    /**
     * Decodes the file scaled down by powers of two until its longer side is at most maxSide
     * pixels, or returns null when it is not a picture.
     */
    private static Bitmap decodeFile(File file, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int side = Math.max(options.outWidth, options.outHeight);
        if (side <= 0) {
            return null;
        }
        int sampleSize = 1;
        while (side / (sampleSize * 2) >= maxSide) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    /**
     * The WeChat thumbnail: at most THUMB_SIZE pixels on the longer side, as a JPEG whose quality
     * is lowered until it fits WeChat's thumbnail size limit.
     */
    private static byte[] toThumbData(Bitmap bitmap) {
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap,
                Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        do {
            out.reset();
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 10;
        } while (out.size() > WXMediaMessage.THUMB_LENGTH_LIMIT && quality > 10);
        return out.toByteArray();
    }

    private static ResultListener wrap(final BaseShareListener shareListener) {
        return new ResultListener() {
            @Override
            public void onSuccess() {
                shareListener.onComplete();
            }

            @Override
            public void onError(Exception error) {
                shareListener.onError(error);
            }

            @Override
            public void onWarning(int code) {
                shareListener.onWarning(code);
            }

            @Override
            public void onCancel() {
                shareListener.onCancel();
            }
        };
    }

    private static ResultListener wrap(final ShareCallback callback) {
        return new ResultListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(Exception error) {
                callback.onFailure(error);
            }

            @Override
            public void onWarning(int code) {
                callback.onWarning(code);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        };
    }
}
