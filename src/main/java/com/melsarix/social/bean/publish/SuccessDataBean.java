/*
 * Response wrapper whose only payload is a single data string.
 */
package com.melsarix.social.bean.publish;

import com.melsarix.social.bean.BaseBean;

public class SuccessDataBean extends BaseBean {
    public String data;
}
