/*
 * Each getter builds a new list on every read; the three groups share no code.
 */
package com.melsarix.social.community.status

/**
 * 状态码分组
 */
object StatusCodes {
  val approvedCodes get() = listOf(
      201, 202, 203
  )

  val pendingCodes get() = listOf(
      101, 102
  )

  val draftCodes get() = listOf(
      1, 2
  )
}
