/*
 * Payment request body whose type tag is set to the same text as its list field name, carrying the
 * posted entries.
 */
package com.melsarix.social.insurance.leukemia.bean;

import com.melsarix.social.bean.pay.PayInfoBean;

import java.util.List;

public class LeukemiaInfoBean extends PayInfoBean {

    public List<LeukemiaPostBean> baixuebing;

    public LeukemiaInfoBean() {
        this.type = "baixuebing";
    }

}
