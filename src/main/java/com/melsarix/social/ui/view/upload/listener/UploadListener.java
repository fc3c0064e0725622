/*
 * Callbacks an upload grid sends to its host: the inherited image actions plus video play, add,
 * retry and selection clearing.
 */
package com.melsarix.social.ui.view.upload.listener;

import com.melsarix.social.ui.adapter.upload.UploadImageAdapter;
import com.melsarix.social.ui.view.upload.bean.VideoBean;

public interface UploadListener extends UploadImageAdapter.ImageActionListener {

    void playVideo(VideoBean videoBean);

    void addVideo();

    void retryUpload(VideoBean videoBean);

    void clearSelection();
}
