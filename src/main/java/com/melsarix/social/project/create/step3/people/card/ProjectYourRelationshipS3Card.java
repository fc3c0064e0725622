/*
 * Holds which relationship option is chosen, stored as one of the SELECT_ codes; the constructor
 * falls back to SELECT_FAMILY for null or empty input, so select is never empty right after
 * construction.
 */
package com.melsarix.social.project.create.step3.people.card;

import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;

public class ProjectYourRelationshipS3Card extends BaseCard {

    public static final String SELECT_SELF = "myself";//本人
    public static final String SELECT_FAMILY = "family";//家人
    public static final String SELECT_GUARDIAN = "guardian";//监护人
    public static final String SELECT_OTHERS = "other";//其他
    public String select;
    public boolean isEditable;//是否可编辑
    public boolean noEdit;

    public ProjectYourRelationshipS3Card(String select, boolean isEditable) {
        this.select = SELECT_FAMILY;
        if (!TextUtils.isEmpty(select)) {
            this.select = select;
        }
        this.isEditable = isEditable;

    }
}
