/*
 * Holds a list of trade records; Gson deserializes it through the SunChainItemAdapter named in its
 * annotation.
 */
package com.melsarix.social.project.loveradio.bean;

import com.google.gson.annotations.JsonAdapter;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

// 爱心广播 配资列表返回结果
@JsonAdapter(SunChainItemAdapter.class)
public class SunChainItemBean extends BaseBean {

    public List<TradesBean> trade;
}
