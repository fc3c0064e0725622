/*
 * Response body holding the list of default tags.
 */
package com.melsarix.social.bean.tag;

import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class GetDefaultTagsResponseBean extends BaseBean {

    public List<TagBean> tags;
}
