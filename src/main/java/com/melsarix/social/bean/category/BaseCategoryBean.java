/*
 * Base type for category entries, adding a public display name to BaseBean.
 */
package com.melsarix.social.bean.category;

import com.melsarix.social.bean.BaseBean;

public class BaseCategoryBean extends BaseBean {
    public String name;
}
