/*
 * Implements PostDetailContract2 for a NoticeView using only what BasePresenter provides.
 */
package com.melsarix.social.community.presenter

import com.melsarix.social.community.post.NoticeView
import com.melsarix.social.mvp.binding.BasePresenter

class PostDetailPresenter : BasePresenter<NoticeView>(), PostDetailContract2
