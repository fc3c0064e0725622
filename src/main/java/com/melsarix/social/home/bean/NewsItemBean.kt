/*
 * Row data for IllAdapter, where a null picId shows lay2 instead.
 */
package com.melsarix.social.home.bean

import com.melsarix.social.bean.BaseBean

data class NewsItemBean(val picId:Int?,val title: String?, var time: String?,val link: String?)  : BaseBean()
