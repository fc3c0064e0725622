/*
 * Result of a publish: the new item's uuid, title, cover and create value.
 */
package com.melsarix.social.bean.publish;

import com.melsarix.social.bean.BaseBean;

public class PublishSuccessBean extends BaseBean{
    public String uuid;
    public String title;
    public String cover;
    public String create;
}
