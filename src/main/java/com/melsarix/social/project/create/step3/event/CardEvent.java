/*
 * Carries a card plus an integer action code and an optional extra value, posted on the event bus
 * so the create screen can react to card interactions.
 */
package com.melsarix.social.project.create.step3.event;

import com.melsarix.social.bean.card.BaseCard;

public class CardEvent {

    public int action;
    public BaseCard card;
    public int extra;

    public CardEvent(BaseCard card, int action) {
        this.card = card;
        this.action = action;
    }

    public CardEvent(BaseCard card, int action, int extra) {
        this.card = card;
        this.action = action;
        this.extra = extra;
    }
}
