/*
 * Response wrapper for splash content: an error code and message, the data payload and a request
 * id.
 */
package com.melsarix.social.ui.view.ad.bean;

import com.melsarix.social.bean.BaseBean;

public class SplashInfoBean extends BaseBean {

    public int errcode;
    public String errmsg;
    public DataBean data;
    public String request_id;

}
