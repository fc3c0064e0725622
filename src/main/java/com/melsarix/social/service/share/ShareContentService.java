package com.melsarix.social.service.share;

import com.melsarix.social.bean.share.ShareInfoBean;

/**
 * 分享服务：分享准备好的内容，或加载项目后分享
 *
 * @see ShareServiceImpl
 */

public interface ShareContentService {

    /**
     * 分享内容
     *
     * @param shareInfo 分享内容
     */
    void shareContent(ShareInfoBean shareInfo);

    /**
     * 分享项目
     *
     * @param shareType   分享的类型
     * @param projectUuid 项目uuid
     */
    void shareProject(int shareType, String projectUuid);

    /**
     * 释放资源
     */
    void release();
}
