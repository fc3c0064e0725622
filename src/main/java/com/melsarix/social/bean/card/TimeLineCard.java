/*
 * One step of a timeline: flags for first, last, current and uncommitted, title and time text, a
 * button state and an identity value.
 */
package com.melsarix.social.bean.card;

public class TimeLineCard extends BaseCard {

    public boolean isFirst;
    public boolean isLast;
    public boolean isCurrent;
    public boolean isUnCommit;
    public String title;
    public String time;
    public int buttonState;
    public int identity;


    public TimeLineCard(boolean isFirst, boolean isLast, boolean isCurrent, boolean isUnCommit, String title, String time, int buttonState, int identity) {
        this.isFirst = isFirst;
        this.isLast = isLast;
        this.isCurrent = isCurrent;
        this.isUnCommit = isUnCommit;
        this.title = title;
        this.time = time;
        this.buttonState = buttonState;
        this.identity = identity;
        // Every instance gets cardId 100, whatever the other arguments are.
        this.cardId = 100;

    }
}
