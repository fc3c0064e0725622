/*
 * Tree node for the personal-information list: each item carries a name and key plus a list of
 * child items of the same type, so entries can nest.
 */
package com.melsarix.social.bean.compliance;

import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class CSRespPersonInfoItem extends BaseBean {

    /**
     * 个人信息名称
     */
    private String personal_info_name;

    /**
     * 个人信息收集标识
     */
    private String personal_info_key;
    /**
     * Children reuse this type; the no-argument constructor leaves the list null, so code walking
     * the tree should check it before iterating.
     */
    private List<CSRespPersonInfoItem> list;

    public CSRespPersonInfoItem() {
    }

    public CSRespPersonInfoItem(String personal_info_name, String personal_info_key, List<CSRespPersonInfoItem> list) {
        this.personal_info_name = personal_info_name;
        this.personal_info_key = personal_info_key;
        this.list = list;
    }

    public List<CSRespPersonInfoItem> getList() {
        return list;
    }

    public String getPersonal_info_key() {
        return personal_info_key;
    }

    public String getPersonal_info_name() {
        return personal_info_name;
    }

    public void setList(List<CSRespPersonInfoItem> list) {
        this.list = list;
    }


    public void setPersonal_info_key(String personal_info_key) {
        this.personal_info_key = personal_info_key;
    }

    public void setPersonal_info_name(String personal_info_name) {
        this.personal_info_name = personal_info_name;
    }

    /**
     * Recurses through the child list via each child's toString, printing the whole subtree.
     */
    @Override
    public String toString() {
        return "CSRespPersonInfoItem{" +
                "personal_info_name='" + personal_info_name + '\'' +
                ", personal_info_key='" + personal_info_key + '\'' +
                ", list=" + list +
                '}';
    }

}
