/*
 * View model for one timeline row: display texts, a phone line held as a CharSequence so it can
 * carry styled spans, color values, an icon int, and first/last flags that default to false.
 */
package com.melsarix.social.project.detail.love.progress.card;

import com.melsarix.social.bean.card.BaseCard;

public class CommonTimelineCard extends BaseCard {

    public String type;

    public CharSequence tel;

    public String content;

    public String title;

    public String date;

    public int titleColor;

    public String textColor;

    public int pathColor;

    public boolean first = false;

    public boolean last = false;

    public int icon;
}
