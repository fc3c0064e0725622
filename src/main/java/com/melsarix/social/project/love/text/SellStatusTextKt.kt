/*
 * Maps sell status codes to labels; "-1", null and unknown codes all give the unfilled label.
 */
package com.melsarix.social.project.love.text

object SellStatusText {

    @JvmStatic
    fun describeSellStatus(status: String?): String {
        return when (status) {
            "0" -> "未变卖"
            "1" -> "变卖中"
            "2" -> "已变卖"
            "-1" -> "未填写"
            else -> "未填写"
        }
    }
}
