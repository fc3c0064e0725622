/*
 * Withdrawal fee row with a name and an amount, set directly as public fields.
 */
package com.melsarix.social.bean.card;

public class ProjectWithdrawFeeCard extends BaseCard {
    public String name;
    public String amount;
}
