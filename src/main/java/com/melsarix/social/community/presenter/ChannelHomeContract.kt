/*
 * Presenter contract for a CommunityHeaderView, adding a single call that shows a message.
 */
package com.melsarix.social.community.presenter

import com.melsarix.social.community.post.CommunityHeaderView
import com.melsarix.social.mvp.binding.Presenter

interface ChannelHomeContract : Presenter<CommunityHeaderView> {
    fun showMessage(message:String)
}
