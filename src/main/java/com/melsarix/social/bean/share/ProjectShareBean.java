/*
 * Carries the title, link, text and cover image used when a project is shared.
 */
package com.melsarix.social.bean.share;

import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.common.CommonCoverBean;

public class ProjectShareBean extends BaseBean {
    public String title;
    public String url;
    public String content;
    public CommonCoverBean image;
}
