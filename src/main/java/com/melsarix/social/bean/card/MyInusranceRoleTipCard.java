/*
 * Role tip card whose only data is the role text passed to its constructor.
 */
package com.melsarix.social.bean.card;

public class MyInusranceRoleTipCard extends BaseCard {
    public String role;

    public MyInusranceRoleTipCard(String role) {
        this.role = role;
    }
}
