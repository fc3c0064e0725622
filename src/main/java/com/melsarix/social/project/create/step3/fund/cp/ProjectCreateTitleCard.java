/*
 * Title card that adds four public boolean flags to ProjectTitleCard, while both constructors only
 * delegate to the superclass.
 */
package com.melsarix.social.project.create.step3.fund.cp;

import android.os.Parcel;

import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.project.love.card.ProjectTitleCard;

public class ProjectCreateTitleCard extends ProjectTitleCard {
    public boolean isSmart;
    public boolean isOneHelpOne;
    /**
     * 是否自定义
     */
    public boolean isSelfWrite;
    /**
     * 是否监听内容变化提示用户
     */
    public boolean isValueChangeNotice;

    public ProjectCreateTitleCard(String name, ProjectBaseCard.Padding padding) {
        super(name, padding);
    }

    /**
     * Restores the card through the superclass only; this constructor does not read the four flags
     * added here.
     */
    protected ProjectCreateTitleCard(Parcel parent) {
        super(parent);
    }

}
