package com.melsarix.social.project.love.bean

import com.melsarix.social.bean.BaseBean

/**
 * Holds an image address and an optional thumbnail address that defaults to null.
 */
data class ImgBean(val image: String?, val thumb: String? = null) : BaseBean()
