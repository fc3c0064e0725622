/*
 * Gson-mapped rating record with an id, two star counts, an amount, text, a creation time and
 * photo cards; ship_stars and create_at map from snake_case keys.
 */
package com.melsarix.social.trade.appraise.my.append;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.trade.appraise.bean.ProjectAppraisePhotoCard;

import java.util.List;

public class RateBean extends BaseBean {

  public int id;

  @SerializedName("ship_stars")
  public int shipStars;

  public int amount;

  public String content;

  public int stars;

  @SerializedName("create_at")
  public String createAt;

  public List<ProjectAppraisePhotoCard> images;
}
