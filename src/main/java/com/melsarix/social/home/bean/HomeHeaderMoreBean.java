/*
 * The more entry of a list heading: a label and a url.
 */
package com.melsarix.social.home.bean;

import com.melsarix.social.bean.BaseBean;

public class HomeHeaderMoreBean extends BaseBean {
    public String title;
    public String url;
}
