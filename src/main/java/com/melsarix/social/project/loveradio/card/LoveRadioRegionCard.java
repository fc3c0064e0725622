/*
 * Region selection card holding province and city names with their ids and an address.
 */
package com.melsarix.social.project.loveradio.card;

import com.melsarix.social.project.love.card.ProjectBaseCard;

public class LoveRadioRegionCard extends ProjectBaseCard {

    public String provinceName;
    public int provinceId;
    public String cityName;             //城市
    public int districtId;              //城市id
    public String address;
}
