/*
 * Card model for a large-sum fundraising description. It adds three flags to ProjectContentCard:
 * self-write mode, smart fill, and needCheck, which starts out true. Both constructors leave the
 * rest to the parent class.
 */
package com.melsarix.social.project.create.step3.fund.cp;

import android.os.Parcel;

import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.project.love.card.ProjectContentCard;

public class ProjectCreateHugeMoneyDescCard extends ProjectContentCard {
    /**
     * 是否自己写
     */
    public boolean isSelfWrite;

    /**
     * 智能填写
     */
    public boolean isSmart;

    public boolean needCheck = true;


    public ProjectCreateHugeMoneyDescCard(String title, ProjectBaseCard.Padding padding) {
        super(title, padding);
    }

    /**
     * Parcel constructor used when the card is restored from a Parcel; the parent class reads its
     * own fields.
     */
    protected ProjectCreateHugeMoneyDescCard(Parcel in) {
        super(in);
    }
}
