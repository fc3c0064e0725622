/*
 * Holds one amount field as text plus two flags; the two-argument constructor chains to the
 * three-argument one with noEdit false.
 */
package com.melsarix.social.project.create.step3.create.card;

import com.melsarix.social.bean.card.BaseCard;

/**
 * STEP3 筹款金额
 */
public class ProjectMoneyS3Card extends BaseCard {

    /**
     * Raw amount text; ProjectMoneyS3Provider writes the trimmed field text here after each edit
     * and parses it as an int in onCheck.
     */
    public String content;
    public boolean noEdit;
    public boolean isEditable;


    public ProjectMoneyS3Card(String content, boolean isEditable) {
        this(content, isEditable, false);
    }

    public ProjectMoneyS3Card(String content, boolean isEditable, boolean noEdit) {
        this.content = content;
        this.isEditable = isEditable;
        this.noEdit = noEdit;
    }
}
