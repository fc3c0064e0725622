/*
 * Money card for the project creation flow that adds one public flag, isValueChangeNotice, to
 * ProjectMoneyCard; each constructor, the Parcel one included, only forwards to the parent.
 */
package com.melsarix.social.project.create.step3.fund.cp;

import android.os.Parcel;

import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.project.love.card.ProjectMoneyCard;

public class ProjectCreateMoneyCard extends ProjectMoneyCard {
    public boolean isValueChangeNotice;

    public ProjectCreateMoneyCard(String title, boolean isSingle) {
        super(title, isSingle);
    }

    public ProjectCreateMoneyCard(String title, boolean isSingle, ProjectBaseCard.Padding padding, boolean isRequired) {
        super(title, isSingle, padding, isRequired);
    }

    protected ProjectCreateMoneyCard(Parcel in) {
        super(in);
    }
}
