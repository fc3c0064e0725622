/*
 * Holds the banner entries for one card; the list starts null and is assigned directly by whoever
 * builds the card.
 */
package com.melsarix.social.bean.card.home;

import com.melsarix.social.bean.BannerBean;
import com.melsarix.social.bean.card.BaseCard;

import java.util.ArrayList;

public class BannerCard extends BaseCard {
    public ArrayList<BannerBean> bannerBeans;
}
