/*
 * Request side of proof management: set the project for paging, load pages by type, delete an
 * entry, and tear down through DestroyListener.
 */
package com.melsarix.social.service.projectprove;

import com.melsarix.social.service.DestroyListener;

public interface ProjectProveView extends DestroyListener {

    /**
     * 设置项目ID
     */
    void setProjectId(String projectId);

    /**
     * 删除证明材料
     */
    void deleteProve(String projectId, String proveId, String type);

    /**
     * 获取项目证明列表
     */
    void loadProveList(String type);
}
