/*
 * Declares what a ranking screen can ask its presenter to do, beyond ReadPresenter: post a
 * signature, pick a period card or a province/city filter, and fetch the period cards for display.
 */
package com.melsarix.social.project.loveradio.presenter;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.loveradio.ReadPresenter;
import com.melsarix.social.project.loveradio.card.LoveRadioAreaCard;

import java.util.List;

/**
 * In RankPresenter, setArea and setFilter each clear the list and start a reload.
 */
public interface RankView extends ReadPresenter {
    /**
     * 设置签名
     *
     * @param signature
     */
    void setSignature(String signature);

    /**
     * 设置筛选榜单的类型
     *
     * @param areaCard
     */
    void setArea(LoveRadioAreaCard areaCard);

    /**
     * 设置筛选榜单的地区
     *
     * @param provinceId
     * @param cityId
     */
    void setFilter(int provinceId, int cityId);

    /**
     * 获取卡片
     *
     * @return
     */
    List<BaseCard> getCards();
}
