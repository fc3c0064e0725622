/*
 * Card type that adds no fields or behaviour of its own to BaseCard.
 */
package com.melsarix.social.project.create.step3.credit.step2.card;

import com.melsarix.social.bean.card.BaseCard;

public class CreditMedicalTitleCard extends BaseCard{

}
