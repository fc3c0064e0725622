/*
 * Holds the patient-name field for the step-three people form: the entered text, its edit flags,
 * and a visibility flag that both constructors set to true.
 */
package com.melsarix.social.project.create.step3.people.card;

import com.melsarix.social.bean.card.BaseCard;

public class ProjectPatientNameS3Card extends BaseCard {
    public String content;
    public boolean isEditable;//是否可编辑
    public boolean noEdit;
    public boolean isVisible;//控制显隐

    public ProjectPatientNameS3Card(String content, boolean isEditable) {
        // The two-argument form leaves noEdit false.
        this(content, isEditable, false);
    }

    public ProjectPatientNameS3Card(String content, boolean isEditable, boolean noEdit) {
        this.content = content;
        this.isEditable = isEditable;
        this.noEdit = noEdit;
        this.isVisible = true;
    }
}
