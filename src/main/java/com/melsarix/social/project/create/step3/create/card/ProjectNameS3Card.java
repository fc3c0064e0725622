/*
 * Holds one text value and two flags for the card; the two-argument constructor chains to the
 * three-argument one, so omitting noEdit yields false.
 */
package com.melsarix.social.project.create.step3.create.card;

import com.melsarix.social.bean.card.BaseCard;

/**
 * STEP3 项目名称
 */
public class ProjectNameS3Card extends BaseCard {

    public String content;
    public boolean noEdit;
    public boolean isEditable;

    public ProjectNameS3Card(String content, boolean isEditable) {
        this(content, isEditable, false);
    }

    public ProjectNameS3Card(String content, boolean isEditable, boolean noEdit) {
        this.content = content;
        this.isEditable = isEditable;
        this.noEdit = noEdit;
    }
}
