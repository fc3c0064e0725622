package com.melsarix.social.service.project.record;

import com.melsarix.social.service.DestroyListener;

/**
 * 记录界面的服务层
 *
 * @see RecordPresenter
 */

public interface RecordService extends DestroyListener {

    /**
     * 加载记录数据
     *
     * @param projectUuid 项目uuid
     * @param uuid        模版或者用户uuid
     * @param refreshType 刷新方式
     */
    void loadRecords(String projectUuid, String uuid, String refreshType);

    /**
     * 根据用户uuid加载记录数据
     *
     * @param projectUuid 项目uuid
     * @param userUuid    用户uuid
     * @param refreshType 刷新方式
     */
    void loadRecordsByOwner(String projectUuid, String userUuid, String refreshType);
}
