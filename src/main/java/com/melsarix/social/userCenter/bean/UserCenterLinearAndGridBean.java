/*
 * Extends the top-menu entry with a value, a redirect icon URL, a bottom margin kept as a string,
 * and separate events for showing and for clicking. The same type serves both the linear and the
 * grid menu lists.
 */
package com.melsarix.social.userCenter.bean;

import com.google.gson.annotations.SerializedName;

public class UserCenterLinearAndGridBean extends UserCenterMenuTopBean {

   public String value;

   @SerializedName("redirect_icon_url")
   public String redirectIconUrl;

   @SerializedName("show_event")
   public UserCenterEvent show_event;

   @SerializedName("click_event")
   public UserCenterEvent click_event;

   @SerializedName("margin_bottom")
   public String marginBottom;


}
