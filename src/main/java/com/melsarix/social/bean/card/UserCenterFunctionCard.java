/*
 * Holds child cards, a column count defaulting to 3, and a login flag; nothing here sets them.
 */
package com.melsarix.social.bean.card;

import java.util.List;

public class UserCenterFunctionCard extends BaseCard{

    public List<BaseCard> cards;
    public int columnCount = 3;
    public boolean isLogIn;


}
