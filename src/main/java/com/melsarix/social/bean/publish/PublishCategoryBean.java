/*
 * One publish category: an int icon reference plus name and detail text.
 */
package com.melsarix.social.bean.publish;

import com.melsarix.social.bean.BaseBean;

public class PublishCategoryBean extends BaseBean {
    public int categoryIcon;
    public String categoryName;
    public String categoryDetail;
}
