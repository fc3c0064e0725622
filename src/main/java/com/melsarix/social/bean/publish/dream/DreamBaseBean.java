/*
 * Empty common parent of the organization and personal verification beans; it adds nothing to
 * BaseBean.
 */
package com.melsarix.social.bean.publish.dream;

import com.melsarix.social.bean.BaseBean;

public class DreamBaseBean extends BaseBean {
}
