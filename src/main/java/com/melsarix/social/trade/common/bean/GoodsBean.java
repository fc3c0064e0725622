/*
 * Goods line with a string id, title, cover, quantity, amount and a type drawn from the three TYPE
 * constants.
 */
package com.melsarix.social.trade.common.bean;

import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.common.CommonCoverBean;

public class GoodsBean extends BaseBean {

    public static final String TYPE_REWARD = "sale";
    public static final String TYPE_WANT = "dream";
    public static final String TYPE_INSURANCE = "insurance";

    public String id;

    public String title;

    public CommonCoverBean image;

    public int quantity;
    public String amount;
    public String type;

    /**
     * Stores goodsId as its decimal string, so 42 becomes "42"; title and image are left null by
     * this constructor.
     */
    public GoodsBean(int goodsId, int quantity, String type, String amount) {
        this.id = String.valueOf(goodsId);
        this.quantity = quantity;
        this.type = type;
        this.amount = amount;
    }
}
