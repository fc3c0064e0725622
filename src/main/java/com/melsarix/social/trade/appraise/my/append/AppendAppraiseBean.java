/*
 * Gson-mapped appended appraisal holding image strings, text content and a repliedId whose JSON
 * key is the same as the field name.
 */
package com.melsarix.social.trade.appraise.my.append;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class AppendAppraiseBean extends BaseBean {

  public List<String> images;

  public String content;

  @SerializedName("repliedId")
  public String repliedId;
}
