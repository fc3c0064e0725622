/*
 * Same pairing as DelivereDetailBean, except that the trade record sits in a field named order.
 */
package com.melsarix.social.trade.order.deliver;

import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.trade.common.bean.TradeBean;

public class LogisticResponseBean extends BaseBean {

    public TradeBean order;
    public LogisticBean  logistic;

}
