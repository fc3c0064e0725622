/*
 * Contract for the information home presenter: it loads home data by community id.
 */
package com.melsarix.social.community.presenter

import com.melsarix.social.community.post.CommunityHomeView2
import com.melsarix.social.mvp.binding.Presenter

interface InfoHomeView : Presenter<CommunityHomeView2> {
    fun loadInfoHome(communityId: String?)
}
