/*
 * Response record describing one kind of personal information: its name, key, purpose, content and
 * the scenes where it was collected. Content is stored as received and only decrypted when read
 * through getContent. app_key starts as the fixed product key, but the setter can replace it.
 */
package com.melsarix.social.bean.compliance;

import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.common.ComplianceManager;

import java.util.List;

public class CSRespPersonInfo extends BaseBean {
    private String app_key = "qsc_app_android";
    /**
     * 个人信息名称
     */
    private String personal_info_name;
    /**
     * 个人信息收集标识
     */
    private String personal_info_key;
    /**
     * 加密后的内容
     */
    private String content;
    /**
     * 目的
     */
    private String purpose;

    /**
     * 场景列表
     */
    private List<CSSceneInfo> list;

    public String getApp_key() {
        return app_key;
    }

    /**
     * Calls ComplianceManager.AesCipherUtil.decrypt on every read without caching. Because of
     * that, setContent must be given the encrypted form for a set-then-get to return the plain
     * text.
     */
    public String getContent() {
        return ComplianceManager.AesCipherUtil.decrypt(content);
    }

    public List<CSSceneInfo> getList() {
        return list;
    }

    public String getPersonal_info_key() {
        return personal_info_key;
    }

    public String getPersonal_info_name() {
        return personal_info_name;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setList(List<CSSceneInfo> list) {
        this.list = list;
    }

    public void setPersonal_info_key(String personal_info_key) {
        this.personal_info_key = personal_info_key;
    }

    public void setPersonal_info_name(String personal_info_name) {
        this.personal_info_name = personal_info_name;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    /**
     * Shows content in its stored encrypted form, unlike getContent.
     */
    @Override
    public String toString() {
        return "CSRespPersonInfo{" +
                "app_key='" + app_key + '\'' +
                ", personal_info_name='" + personal_info_name + '\'' +
                ", personal_info_key='" + personal_info_key + '\'' +
                ", content='" + content + '\'' +
                ", purpose='" + purpose + '\'' +
                ", list=" + list +
                '}';
    }
}
