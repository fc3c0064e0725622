package com.melsarix.social.service.share;

import com.melsarix.social.bean.share.ShareBean;
import com.melsarix.social.service.DestroyListener;

/**
 * 分享界面的服务层
 *
 * @see SharePresenter
 */

public interface ShareService extends DestroyListener {

    /**
     * 开始分享
     *
     * @param shareType   分享的类型
     * @param projectUuid 项目uuid
     */
    void startShare(int shareType, String projectUuid);

    /**
     * 分享
     */
    void share(ShareBean shareObj);
}
