/*
 * Plain data card with two public boolean flags; the one-argument constructor chains to the
 * two-argument one, so callers that omit noEdit get false.
 */
package com.melsarix.social.project.create.step3.create.card;

import com.melsarix.social.bean.card.BaseCard;

/**
 * STEP3 提示信息
 */
public class ProjectTopTipS3Card extends BaseCard {

    public boolean noEdit;
    public boolean isEditable;

    public ProjectTopTipS3Card(boolean isEditable) {
        this(isEditable, false);
    }

    public ProjectTopTipS3Card(boolean isEditable, boolean noEdit) {
        this.isEditable = isEditable;
        this.noEdit = noEdit;
    }
}
