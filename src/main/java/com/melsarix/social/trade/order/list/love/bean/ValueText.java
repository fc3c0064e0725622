/*
 * Wraps one string under the JSON key value, for fields the server sends as an object.
 */
package com.melsarix.social.trade.order.list.love.bean;

import com.melsarix.social.bean.BaseBean;

public class ValueText extends BaseBean{
    public String value;
}
