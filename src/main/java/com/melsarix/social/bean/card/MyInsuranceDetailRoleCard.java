/*
 * Card whose only data is the role text shown in an insurance detail.
 */
package com.melsarix.social.bean.card;

public class MyInsuranceDetailRoleCard extends BaseCard {
    public String role;

    public MyInsuranceDetailRoleCard(String role) {
        this.role = role;
    }
}
