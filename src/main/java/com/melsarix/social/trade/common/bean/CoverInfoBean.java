/*
 * Display data with title, subtitle, a cover read from the "front_cover" key, a remark and a link.
 */
package com.melsarix.social.trade.common.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.common.CommonCoverBean;

public class CoverInfoBean {
  public String title;
  public String subtitle;
  @SerializedName("front_cover")
  public CommonCoverBean cover;
  public String remark;
  public String link;
}
