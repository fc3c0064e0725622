/*
 * Response record for one collection scene: its key, a description and how many
 * personal-information items were collected there. These instances fill CSRespPersonInfo's scene
 * list.
 */
package com.melsarix.social.bean.compliance;

import com.melsarix.social.bean.BaseBean;

public class CSSceneInfo extends BaseBean {

    /**
     * 场景标识
     */
    private String scene_key;
    /**
     * 场景信息
     */
    private String scene_info;
    /**
     * 收集个人信息数量
     */
    private  Integer collect_num;

    public CSSceneInfo() {
    }

    public CSSceneInfo(String scene_key, String scene_info, Integer collect_num) {
        this.scene_key = scene_key;
        this.scene_info = scene_info;
        this.collect_num = collect_num;
    }

    /**
     * Boxed Integer, so this returns null when the count was never set; unboxing that straight
     * into an int throws NullPointerException.
     */
    public Integer getCollect_num() {
        return collect_num;
    }

    public String getScene_info() {
        return scene_info;
    }

    public String getScene_key() {
        return scene_key;
    }

    public void setCollect_num(Integer collect_num) {
        this.collect_num = collect_num;
    }

    public void setScene_info(String scene_info) {
        this.scene_info = scene_info;
    }

    public void setScene_key(String scene_key) {
        this.scene_key = scene_key;
    }

    /**
     * Quotes the two string fields but prints collect_num without quotes.
     */
    @Override
    public String toString() {
        return "CSSceneInfo{" +
                "scene_key='" + scene_key + '\'' +
                ", scene_info='" + scene_info + '\'' +
                ", collect_num=" + collect_num +
                '}';
    }

}
