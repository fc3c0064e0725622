/*
 * BaseBean subtype that adds a single public error string.
 */
package com.melsarix.social.interaction;

import com.melsarix.social.bean.BaseBean;

public class JsonBase extends BaseBean {

    public String error;

}
