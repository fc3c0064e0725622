/*
 * Card for the introduction text row. On top of its parent's content and padding it holds four
 * public boolean flags. Each flag is false until the code building the card sets it.
 */
package com.melsarix.social.project.create.step3.fund.cp;

import android.os.Parcel;

import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.project.love.card.ProjectContentCard;

/**
 * Card：介绍文本
 *
 */

public class ProjectCreateHelpDescCard extends ProjectContentCard{

    public boolean isSelfWrite;

    public boolean isValueChangeNotice;


    public boolean isOneHelpOne;


    public boolean isSmart;



    public ProjectCreateHelpDescCard(String content, ProjectBaseCard.Padding padding) {
        super(content, padding);
    }


    protected ProjectCreateHelpDescCard(Parcel in) {
        super(in);
    }


}
