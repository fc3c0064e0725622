/*
 * Callbacks for upload progress percentage, error messages and both resulting URLs.
 */
package com.melsarix.social.video.media;

/**
 * 视频上传进度监听器
 *
 */
public interface UploadListener {
    public void onProgress(int progress);

    public void onError(String message);

    public void onUploaded(String videoUrl, String imageUrl);
}
