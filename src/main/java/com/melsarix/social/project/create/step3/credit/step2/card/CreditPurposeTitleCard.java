package com.melsarix.social.project.create.step3.credit.step2.card;

import com.melsarix.social.bean.card.BaseCard;

// 救助用途
public class CreditPurposeTitleCard extends BaseCard {
}
