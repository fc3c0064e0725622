/*
 * Card carrying a list of progress text lines; the list starts null.
 */
package com.melsarix.social.project.loveradio.card;

import com.melsarix.social.bean.card.BaseCard;

import java.util.List;

/**
 * 项目进展
 */
public class SunChainProgressCard extends BaseCard {

    public List<String> progress;     // 项目进展

}
