/*
 * Holds a share-code response: a result code, a URL, a message and jsonp text.
 */
package com.melsarix.social.bean.share;

import com.melsarix.social.bean.BaseBean;

public class ShareCodeBean extends BaseBean {
    public int result;
    public String url;
    public String msg;
    public String jsonp;
}
