/*
 * One personal-information collection record holding the info key, the scene key, the content and
 * the collect time. The three-argument constructor stores content already encrypted by
 * ComplianceManager.AesCipherUtil. It also stamps collect_time with
 * ComplianceManager.currentTime(), so getContent returns ciphertext rather than the text passed
 * in. decrypt reverses only the content, into a new record, copying keys and time unchanged; the
 * no-argument constructor leaves every field null.
 */
package com.melsarix.social.bean.compliance;

import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.common.ComplianceManager;

public class CSReqSenseInfo extends BaseBean {

    private String personal_info_key;

    private String scene_key;
    /**
     * 加密后的内容
     */
    private String content;
    /**
     * 采集个人信息时间
     */
    private String collect_time;

    public static CSReqSenseInfo from(String personal_info_key, String scene_key, String content) {
        return new CSReqSenseInfo(personal_info_key, scene_key, content);
    }

    public CSReqSenseInfo() {
    }

    /**
     * Leaves this record encrypted; the copy keeps the original collect_time rather than taking a
     * new timestamp.
     */
    public CSReqSenseInfo decrypt() {

        CSReqSenseInfo senseInfo = new CSReqSenseInfo();

        senseInfo.personal_info_key = this.personal_info_key;

        senseInfo.scene_key = this.scene_key;

        senseInfo.content = ComplianceManager.AesCipherUtil.decrypt(this.content);

        senseInfo.collect_time = this.collect_time;



        return senseInfo;
    }

    public CSReqSenseInfo(String personal_info_key, String scene_key, String content) {
        this.personal_info_key = personal_info_key;
        this.scene_key = scene_key;
        this.content = ComplianceManager.AesCipherUtil.encrypt(content);
        this.collect_time = ComplianceManager.currentTime();
    }


    public String getCollect_time() {
        return collect_time;
    }

    public String getContent() {
        return content;
    }


    public String getPersonal_info_key() {
        return personal_info_key;
    }

    public String getScene_key() {
        return scene_key;
    }

    /**
     * Prints the stored encrypted content, not the plain text.
     */
    @Override
    public String toString() {
        return "CSReqSenseInfo{" +
                "personal_info_key='" + personal_info_key + '\'' +
                ", scene_key='" + scene_key + '\'' +
                ", content='" + content + '\'' +
                ", collect_time='" + collect_time + '\'' +
                '}';
    }

}
