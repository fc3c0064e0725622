/*
 * Holds a project's follow and verification state as parsed by Gson, each field filled from the
 * JSON key named in its SerializedName. The two lists start empty, so when Gson builds the object
 * through its no-argument constructor, a response lacking those keys leaves empty lists instead of
 * null.
 */
package com.melsarix.social.project.detail.base;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.project.detail.dream.bean.VerifyItemBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectFavoriteStateBean extends BaseBean {
  @SerializedName("is_follow")
  public boolean projectFollow;

  @SerializedName("verify_state")
  public int verifyState;

  @SerializedName("labels")
  public List<String> labels = new ArrayList<String>();

  @SerializedName("is_home")
  public boolean isHome;

  @SerializedName("is_allow")
  public boolean isAllow;

  @SerializedName("verify_item")
  public List<VerifyItemBean> verifyItem  = new ArrayList<>();

  @SerializedName("volunteer_allow")
  public boolean volunteerAllow;

  @SerializedName("analysis_status")
  public String analysisStatus;
}
