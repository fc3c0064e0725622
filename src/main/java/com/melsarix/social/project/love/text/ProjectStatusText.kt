/*
 * Maps project status codes "0" to "5" to Chinese labels; any other value, including null, yields
 * null.
 */
package com.melsarix.social.project.love.text

/**
 * 项目状态相关
 */
object ProjectStatusText {

    fun describeStatus(status: String?): String? {
        return when (status) {
            "0" -> "未提交基本信息"
            "1" -> "项目内容审核中"
            "2" -> "预审核通过"
            "3" -> "预审核不通过，并删除"
            "4" -> "项目内容审核失败"
            "5" -> "项目基本信息审核失败"
            else -> null
        }
    }
}
