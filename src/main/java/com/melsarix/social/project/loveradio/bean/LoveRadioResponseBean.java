/*
 * Pairs a list of cards with the current user's own ranking entry taken from
 * LoveRadioLovePointBean.
 */
package com.melsarix.social.project.loveradio.bean;

import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.card.BaseCard;

import java.util.List;

/**
 * bean for loveradio response
 */
public class LoveRadioResponseBean extends BaseBean {
    public List<BaseCard> baseCards;
    public LoveRadioLovePointBean.OwnRankItem ownBean;
}
