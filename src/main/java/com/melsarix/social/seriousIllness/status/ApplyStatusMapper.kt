/*
 * Maps an apply status code (0 to 3 or -1) to its display label and its icon resource.
 */
package com.melsarix.social.seriousIllness.status

import com.melsarix.social.R

object ApplyStatusMapper {
    fun getStatusText(status: Int?): String {
        return when (status) {
            0 -> "我要申请"
            1 -> "继续填写"
            2 -> "处理中"
            3 -> "已通过"
            -1 -> "已拒绝"
            else -> ""
        }
    }

    /**
     * Null or unlisted codes get the ic_t6_status_4 icon, just as the text method returns an empty
     * string for them.
     */
    fun getStatusIcon(status: Int?): Int {
        return when (status) {
            0 -> R.mipmap.ic_t6_status_0
            1 -> R.mipmap.ic_t6_status_1
            2 -> R.mipmap.ic_t6_status_2
            3 -> R.mipmap.ic_t6_status_3
            -1 -> R.mipmap.ic_t6_status__1
            else -> R.mipmap.ic_t6_status_4
        }
    }
}
