/*
 * Card carrying a family-property model, which is created empty along with the card so data starts
 * non-null.
 */
package com.melsarix.social.project.create.step3.credit.step2.card;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.create.step3.credit.control.bean.item.FamilyProperty;

public class CreditPropertyFolderCard extends BaseCard {

    // 家庭财产
    public FamilyProperty data = new FamilyProperty();
}
