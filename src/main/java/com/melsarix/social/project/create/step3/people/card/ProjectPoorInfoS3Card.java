/*
 * Holds the poverty-registration answer as one of the codes ENABLE or DISABLE, plus edit flags;
 * the constructor leaves noEdit at its default false.
 */
package com.melsarix.social.project.create.step3.people.card;

import com.melsarix.social.bean.card.BaseCard;

public class ProjectPoorInfoS3Card extends BaseCard {

    public static final String ENABLE = "1";//建档立卡贫困户
    public static final String DISABLE = "2";//非建档立卡贫困户

    public String poor;
    public boolean isEditable;//是否可编辑
    public boolean noEdit;

    public ProjectPoorInfoS3Card(String poor, boolean isEditable) {
        this.poor = poor;
        this.isEditable = isEditable;
    }
}
