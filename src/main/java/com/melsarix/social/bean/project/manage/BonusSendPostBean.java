/*
 * Request body for sending a red packet, holding only the amount as a float.
 */
package com.melsarix.social.bean.project.manage;

import com.melsarix.social.bean.BaseBean;

/**
 * 发送红包的传输参数
 */

public class BonusSendPostBean extends BaseBean {

    public float amount;

    public BonusSendPostBean(float amount) {
        this.amount = amount;
    }

}
