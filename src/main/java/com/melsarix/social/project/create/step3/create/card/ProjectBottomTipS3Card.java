/*
 * Plain data card with two public boolean flags; the one-argument constructor chains to the
 * two-argument one, so callers that omit noEdit get false.
 */
package com.melsarix.social.project.create.step3.create.card;

import com.melsarix.social.bean.card.BaseCard;

/**
 * STEP3 提示信息
 */
public class ProjectBottomTipS3Card extends BaseCard {

    public boolean isEditable;
    public boolean noEdit;

    /**
     * Equivalent to passing false for noEdit.
     */
    public ProjectBottomTipS3Card(boolean isEditable) {
        this(isEditable, false);
    }

    public ProjectBottomTipS3Card(boolean isEditable, boolean noEdit) {
        this.isEditable = isEditable;
        this.noEdit = noEdit;
    }
}
