package com.melsarix.social.service.projectverify;

import com.melsarix.social.service.DestroyListener;

/**
 * Requests verification status and cancels it when destroyed.
 */
public interface ProjectVerifyView extends DestroyListener {
    /**
     * 获取项目核验状态
     *
     * @param projectId 项目ID
     * @param type      核验类型
     */
    void verifyProject(String projectId, String type);
}
