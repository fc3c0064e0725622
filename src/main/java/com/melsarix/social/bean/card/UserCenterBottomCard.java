package com.melsarix.social.bean.card;

/**
 * 个人中心地步额卡片
 */

public class UserCenterBottomCard extends BaseCard {

}
