/*
 * Enumerates the three theme colors: green, white and red.
 */
package com.melsarix.social.bean.color

enum class ThemeColor {
    /**
     * 绿色
     */
    GREEN,
    /**
     * 白色
     */
    WHITE,
    /**
     * 红色
     */
    RED
}
