/*
 * Maps a nullable status integer to an icon and a label; null or any value outside -1 to 3 gets
 * the status_4 icon and an empty label.
 */
package com.melsarix.social.community.status

import com.melsarix.social.R

object StatusMapper {
  fun getIconRes(integer: Int?): Int {
    return when (integer) {
      0 -> R.mipmap.ic_t6_status_0
      1 -> R.mipmap.ic_t6_status_1
      2 -> R.mipmap.ic_t6_status_2
      3 -> R.mipmap.ic_t6_status_3
      -1 -> R.mipmap.ic_t6_status__1
      else -> R.mipmap.ic_t6_status_4
    }
  }


  fun getStatusText(integer: Int?): String {
    return when (integer) {
      0 -> "我要申请"
      1 -> "继续填写"
      2 -> "处理中"
      3 -> "已通过"
      -1 -> "已拒绝"
      else -> ""
    }
  }

}
