/*
 * Gson model with three nested objects mapped from the JSON keys card, broadcast and huzhu. The
 * nested classes declare no fields, so Gson fills nothing inside them.
 */
package com.melsarix.social.project.loveradio.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class HomeLoveBroadcastBean extends BaseBean {

    @SerializedName("card")
    public Card card;
    @SerializedName("broadcast")
    public Broadcast broadcast;
    @SerializedName("huzhu")
    public Huzhu huzhu;

    public static class Card {

    }

    public static class Broadcast {

    }

    public static class Huzhu {

    }
}
