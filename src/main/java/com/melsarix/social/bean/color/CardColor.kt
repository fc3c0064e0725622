package com.melsarix.social.bean.color

/**
 * 卡片样式颜色
 * */
enum class CardColor {
    //绿色
    GREEN,
    //白色
    WHITE,
    //红色
    RED
}
