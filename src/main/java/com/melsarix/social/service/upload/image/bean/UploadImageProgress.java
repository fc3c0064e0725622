/*
 * Holds one image upload's progress: its identifier, path, total size and the size reached so far.
 */
package com.melsarix.social.service.upload.image.bean;

import com.melsarix.social.bean.BaseBean;

public class UploadImageProgress extends BaseBean{
    public String uuid;

    public String path;

    public long totalSize;

    public long currentSize;
}
