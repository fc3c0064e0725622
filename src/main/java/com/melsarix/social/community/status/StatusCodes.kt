package com.melsarix.social.community.status

/**
 * 状态码分组
 */
object StatusCodes {
  /**
   * Each call builds a new list, so callers may hold or compare results freely.
   */
  fun getApprovedCodes() = listOf(
      201, 202, 203
  )

  fun getPendingCodes() = listOf(
      101, 102
  )

  fun getDraftCodes() = listOf(
      1, 2
  )
}
