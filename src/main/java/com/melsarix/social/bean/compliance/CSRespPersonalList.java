/*
 * Top-level response wrapper holding the list of personal-information tree items in a public
 * field.
 */
package com.melsarix.social.bean.compliance;

import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class CSRespPersonalList extends BaseBean {

    /**
     * 个人信息收集列表
     */
    public List<CSRespPersonInfoItem> personal_list;

    public CSRespPersonalList() {
    }

    public CSRespPersonalList(List<CSRespPersonInfoItem> personal_list) {
        this.personal_list = personal_list;
    }

}
