/*
 * Empty parent shared by the dream verification beans so they can be typed together.
 */
package com.melsarix.social.bean.publish.dream;

import com.melsarix.social.bean.BaseBean;

public class BaseVerifyBean extends BaseBean {
}
