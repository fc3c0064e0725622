/*
 * HomeView presenter contract adding one call that shows a nullable tag message.
 */
package com.melsarix.social.community.presenter

import com.melsarix.social.community.post.HomeView
import com.melsarix.social.mvp.binding.Presenter

interface TagListContract : Presenter<HomeView> {
    fun showTagMessage(message : String?)
}
