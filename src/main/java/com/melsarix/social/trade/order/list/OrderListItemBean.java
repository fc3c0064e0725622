/*
 * Serializable order list row pairing a trade with its project detail and insurance; equality and
 * hashing are derived from order and project only.
 */
package com.melsarix.social.trade.order.list;

import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.project.template.ProjectDetailBean;
import com.melsarix.social.trade.common.bean.InsuranceBean;
import com.melsarix.social.trade.common.bean.TradeBean;

import java.io.Serializable;

public class OrderListItemBean extends BaseBean implements Serializable {

    public TradeBean order;
    public ProjectDetailBean project;
    public InsuranceBean insurance;


    /**
     * Null-safe comparison of order and project; insurance is not compared, so two rows differing
     * only in insurance are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || OrderListItemBean.class != o.getClass()) return false;

        OrderListItemBean that = (OrderListItemBean) o;

        if (order != null ? !order.equals(that.order) : that.order != null) return false;
        return project != null ? project.equals(that.project) : that.project == null;

    }

    /**
     * Combines the hashes as 31 * h(order) + h(project), with null counting as 0, matching the
     * fields that equals compares.
     */
    @Override
    public int hashCode() {
        int result = order != null ? order.hashCode() : 0;
        result = 31 * result + (project != null ? project.hashCode() : 0);
        return result;
    }
}
