/*
 * Pairs a trade record with its logistics record under the field names trade and logistic.
 */
package com.melsarix.social.trade.order.deliver;

import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.trade.common.bean.TradeBean;

public class DelivereDetailBean extends BaseBean {

    public TradeBean trade;
    public LogisticBean logistic;

}
