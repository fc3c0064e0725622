/*
 * Request body bundling personal-information collection records under the fixed app key. The
 * static from factories wrap one record, a list, or raw key, scene and content values. The last of
 * these builds the record through CSReqSenseInfo.from, so its content is encrypted and
 * time-stamped. decrypt produces a separate copy whose records hold decrypted content.
 */
package com.melsarix.social.bean.compliance;

import com.melsarix.social.bean.BaseBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CSReqPersonalCollect extends BaseBean {
    // 产品标识

    private String app_key;

    // 个人信息收集列表
    private List<CSReqSenseInfo> list;

    /**
     * Collections.singletonList is fixed-size, so records cannot later be added to or removed from
     * this list.
     */
    public static CSReqPersonalCollect from(CSReqSenseInfo item) {
        return new CSReqPersonalCollect(Collections.singletonList(item));
    }

    public static CSReqPersonalCollect from(List<CSReqSenseInfo> list) {
        return new CSReqPersonalCollect(list);
    }

    public static CSReqPersonalCollect from(String personal_info_key, String scene_key, String content) {
        return new CSReqPersonalCollect(Collections.singletonList(CSReqSenseInfo.from(personal_info_key, scene_key, content)));
    }

    public CSReqPersonalCollect() {
    }

    public CSReqPersonalCollect(List<CSReqSenseInfo> list) {
        this.app_key = "qsc_app_android";
        this.list = list;
    }

    /**
     * Builds a fresh bean rather than changing this one; a null list gives an empty list, and each
     * record is replaced by its own decrypted copy.
     */
    public CSReqPersonalCollect decrypt() {
        CSReqPersonalCollect personalCollect = new CSReqPersonalCollect();
        personalCollect.app_key = "qsc_app_android";
        personalCollect.list = new ArrayList<>();
        if (list != null) {
            for (CSReqSenseInfo r : list) {
                personalCollect.list.add(r.decrypt());
            }
        }
        return personalCollect;
    }


    public String getApp_key() {
        return app_key;
    }

    public List<CSReqSenseInfo> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "CSReqPersonalCollect{" +
                "app_key='" + app_key + '\'' +
                ", list=" + list +
                '}';
    }

}
