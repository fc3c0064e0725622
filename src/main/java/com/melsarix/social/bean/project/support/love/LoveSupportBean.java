/*
 * Adds nothing to ProjectSupportBean; it only provides a distinct subtype.
 */
package com.melsarix.social.bean.project.support.love;

import com.melsarix.social.bean.project.support.ProjectSupportBean;

public class LoveSupportBean extends ProjectSupportBean {
}
