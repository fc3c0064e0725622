/*
 * Shows a comment list chosen by an integer content type. newInstance stores the type as an
 * argument. onAttach reads it back before the base attach. injectComponent passes it to the
 * community API module as count.
 */
package com.melsarix.social.community.ui

import android.content.Context
import android.os.Bundle
import com.melsarix.social.community.post.CommentListView
import com.melsarix.social.community.presenter.CommentListContract
import com.melsarix.social.di.providers.ComponentModule
import com.melsarix.social.core.ui.BaseMVPFragment
import com.melsarix.social.di.component.ProjectComponentFactory

class ContentTypeFragment : BaseMVPFragment<CommentListView, CommentListContract>() {

    companion object {
        fun newInstance(type: Int) = ContentTypeFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
            }
        }
    }

    /**
     * Stays null until onAttach finds arguments, and it is null when none were supplied.
     */
    private var type: Int? = null

    override fun injectComponent(fragmentComponent: ProjectComponentFactory) {
        super.injectComponent(fragmentComponent)
        fragmentComponent.provideCommunityApi(ComponentModule().apply {
            // Before onAttach sets type, count receives null.
            count = type
        }).inject(this)
    }

    override fun onAttach(context: Context?) {
        arguments?.apply {
            // Bundle.getInt gives 0 when the key is absent but the bundle exists.
            type = getInt("type")
        }
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
