/*
 * Callbacks for a video being added or removed and for an upload starting and finishing, on top of
 * the inherited image action callbacks.
 */
package com.melsarix.social.ui.view.upload.listener;

import com.melsarix.social.ui.adapter.upload.ImageUploadAdapter;
import com.melsarix.social.ui.view.upload.bean.VideoBean;

public interface VideoUploadListener extends ImageUploadAdapter.ImageActionListener {
    void onVideoAdded(VideoBean data);

    void onVideoRemoved(VideoBean data);

    public void onUploadStart();

    public void onUploadFinish();
}
