/*
 * Card model for the manage header. It combines banner text and button with amount and supporter
 * figures.
 */
package com.melsarix.social.project.manager.card;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.manager.bean.ProjectManageStateButtonBean;

public class ManageHeaderCard extends BaseCard {

    public String uuid;
    public String title;
    public String notes;
    /**
     * Colours are held as ints here, unlike the string colours of ProjectManageStateBean.
     */
    public int bottomColor;
    public int topColor;
    public String template;
    public ProjectManageStateButtonBean button;

    /**
     * Amounts and counts stay strings, so they can be shown without formatting.
     */
    public String targetAmount;
    public String currentAmount;
    public String supportNumber;
    public String todayTotal;
}
