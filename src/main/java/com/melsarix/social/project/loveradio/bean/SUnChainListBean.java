/*
 * Gson target for a page of trades. It holds a next value and two trade lists, read separately
 * from the keys trade and trades.
 */
package com.melsarix.social.project.loveradio.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

/**
 * 获取阳光链列表
 */
public class SUnChainListBean extends BaseBean {
    @SerializedName("next")
    public String next;
    @SerializedName("trade")
    public List<TradesBean> trade;
    @SerializedName("trades")
    public List<TradesBean> trades;
}
