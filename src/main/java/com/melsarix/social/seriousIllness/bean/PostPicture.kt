/*
 * Carries a nullable picture url plus a leftCount that defaults to zero.
 */
package com.melsarix.social.seriousIllness.bean

import com.melsarix.social.bean.BaseBean

data class PostPicture (
    val url : String?,
    val leftCount : Int = 0
) : BaseBean()
