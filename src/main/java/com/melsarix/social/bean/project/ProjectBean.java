/*
 * Adds nothing to BaseBean; it only gives project data its own type.
 */
package com.melsarix.social.bean.project;

import com.melsarix.social.bean.BaseBean;

public class ProjectBean extends BaseBean {
}
