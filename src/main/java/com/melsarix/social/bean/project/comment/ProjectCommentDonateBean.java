/*
 * Immutable holder for one text string, set once in the constructor.
 */
package com.melsarix.social.bean.project.comment;

import com.melsarix.social.bean.BaseBean;

public class ProjectCommentDonateBean extends BaseBean {
    public final String text;

    public ProjectCommentDonateBean(String text) {
        this.text = text;
    }
}
