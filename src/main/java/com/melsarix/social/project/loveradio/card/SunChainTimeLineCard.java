/*
 * Card grouping timeline entries as a nested card list, created empty so callers can add to it
 * directly.
 */
package com.melsarix.social.project.loveradio.card;

import com.melsarix.social.bean.card.BaseCard;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间轴列表
 */
public class SunChainTimeLineCard extends BaseCard {
    
    public List<BaseCard> baseCards = new ArrayList<>(); // 时间轴列表
    
    
}
