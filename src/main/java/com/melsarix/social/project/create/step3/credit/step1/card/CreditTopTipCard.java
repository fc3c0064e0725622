/*
 * Card type with no members beyond those of BaseCard.
 */
package com.melsarix.social.project.create.step3.credit.step1.card;

import com.melsarix.social.bean.card.BaseCard;

public class CreditTopTipCard extends BaseCard {
}
