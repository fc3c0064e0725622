/*
 * Card data for NewsAdapter, where picUrl is an Int resource id.
 */
package com.melsarix.social.home.bean

import com.melsarix.social.bean.BaseBean

data class HomeNewsItemBean(val picUrl:Int?,val title: String?,var content: String?,val link: String?)  : BaseBean()
