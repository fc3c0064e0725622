/*
 * Holds the chosen document type for an identity field, as one of the SELECT_ codes, plus its
 * number text and display flags. The constructor defaults select to SELECT_IDENTIFICATION for null
 * or empty input and marks the card visible, while content stays null until assigned. toString
 * prints every field for logging.
 */
package com.melsarix.social.project.create.step3.people.card;

import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;

public class ProjectYourSickIdentifyS3Card extends BaseCard {

    public static final String SELECT_IDENTIFICATION = "idcard";//身份证
    public static final String SELECT_BIRTH = "birth_certificate";//出生证
    public static final String SELECT_OTHERS = "other";//其它
    public String select;
    public String content;
    public boolean isEditable;//是否可编辑
    public boolean noEdit;
    public boolean isVisible;//控制显隐
    public boolean isTipVisible = true;


    public ProjectYourSickIdentifyS3Card(String select, boolean isEditable) {
        // Sets the default first and overwrites it only for non-empty input, so null keeps idcard.
        this.select = SELECT_IDENTIFICATION;
        if (!TextUtils.isEmpty(select)) {
            this.select = select;
        }
        this.isEditable = isEditable;
        this.isVisible = true;
    }

    @Override
    public String toString() {
        return "ProjectYourSickIdentifyS3Card{" +
                "select='" + select + '\'' +
                ", content='" + content + '\'' +
                ", isEditable=" + isEditable +
                ", noEdit=" + noEdit +
                ", isVisible=" + isVisible +
                ", isTipVisible=" + isTipVisible +
                '}';
    }
}
