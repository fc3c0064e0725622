/*
 * Declares a volunteer bean that adds no fields or methods to BaseBean.
 */
package com.melsarix.social.bean.project;

import com.melsarix.social.bean.BaseBean;

public class ProjectVolunteerBean extends BaseBean {
}
