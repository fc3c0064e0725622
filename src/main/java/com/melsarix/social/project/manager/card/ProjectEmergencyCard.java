package com.melsarix.social.project.manager.card;

import com.melsarix.social.bean.card.BaseCard;

/**
 * 紧急情况卡片
 */
public class ProjectEmergencyCard extends BaseCard {
}
