package com.melsarix.social.project.loveradio.bean;

import com.google.gson.annotations.JsonAdapter;
import com.melsarix.social.bean.BaseBean;

//配资列表item bean
@JsonAdapter(OrderGoodsAdapter.class)
public class TradesBean extends BaseBean {

    /**
     * Fields are filled by OrderGoodsAdapter, not by Gson name matching, so renaming a field
     * requires changing that adapter too.
     */
    public String id;			        // 流水编号
    public String tradeNo;
    public String orderNo;
    public String userId;               //用户ID
    public String amount;		        // 单笔支持金额
    public String paidAt;		        // 支持时间
    public String txId;                  // 广播ID
    public String projectUuid;		    // 项目id
    public String projectName;		    // 项目标题
    public String address;              // 项目地址
    public String content;              // 祝福
    public String projectCount;         // 支持数量
    public String totalAmount;          // 总支持金额
    public String refundAt;             // 退款时间
    public String projectId;		    // projectId
    // 城市id
    public String cityId;			    // cityId
    // 省id
    public String proviceId;		    // proviceId
    // 项目状态
    public String projectState;			//projectState

    /**
     * Defaults to false when the adapter does not set it.
     */
    public boolean isLoveBroadcast;          //是否爱心广播
    public String loveBroadcast;             // 爱心广播
}
