/*
 * Holds a single image reference as a string on the common bean base.
 */
package com.melsarix.social.project.create.step3.fund;

import com.melsarix.social.bean.BaseBean;

public class ImageBean extends BaseBean {
    public String image;
}
