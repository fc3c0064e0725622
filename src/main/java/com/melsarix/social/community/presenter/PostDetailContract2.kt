/*
 * Binds a presenter contract to NoticeView, with no methods of its own.
 */
package com.melsarix.social.community.presenter

import com.melsarix.social.community.post.NoticeView
import com.melsarix.social.mvp.binding.Presenter

interface PostDetailContract2 : Presenter<NoticeView>
