/*
 * Grid or list item card that reuses UserSquareCard's copying from a UserCenterLinearAndGridBean
 * and adds isGrid, which defaults to true, and isLogIn, which defaults to false.
 */
package com.melsarix.social.bean.card;

import com.melsarix.social.userCenter.bean.UserCenterLinearAndGridBean;

/**
 * 自定义九宫格的卡片
 */
public class UserCenterGridItemCard extends UserSquareCard {

    public boolean isGrid = true;
    public boolean isLogIn;


    /**
     * Leaves every inherited field unset.
     */
    public UserCenterGridItemCard() {
    }

    public UserCenterGridItemCard(UserCenterLinearAndGridBean bean) {
        super(bean);

    }

    /**
     * this(bean) runs first, so the square-card fields are copied before the flag is applied.
     */
    public UserCenterGridItemCard(UserCenterLinearAndGridBean bean, boolean isGrid) {
        this(bean);
        this.isGrid = isGrid;
    }
    public UserCenterGridItemCard(UserCenterLinearAndGridBean bean,boolean isLogIn ,boolean isGrid) {
        this(bean);
        this.isLogIn = isLogIn;
        this.isGrid = isGrid;

    }

}
