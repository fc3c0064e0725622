/*
 * Shows a list for a type string. newInstance stores the type in arguments, the community
 * component injects the fragment, and onCreate reads the type back and passes it to the view.
 */
package com.melsarix.social.community.ui

import android.os.Bundle
import com.melsarix.social.di.component.ProjectComponentFactory
import com.melsarix.social.community.post.IllnessContentView
import com.melsarix.social.community.presenter.PostListContract
import com.melsarix.social.di.providers.ComponentModule
import com.melsarix.social.core.ui.BaseMVPFragment

class TypedListFragment : BaseMVPFragment<IllnessContentView, PostListContract>() {

  private var type: String? = null

  companion object Factory {
    fun newInstance(type: String?): TypedListFragment {
      val fragment = TypedListFragment()
      val bundle = Bundle()
      // A null type is stored as is and read back as null.
      bundle.putString("type", type)
      fragment.arguments = bundle
      return fragment
    }
  }

  override fun injectComponent(fragmentComponent: ProjectComponentFactory) {
    super.injectComponent(fragmentComponent)
    fragmentComponent.provideCommunityApi(ComponentModule()).inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      type = it.getString("type")
    }
    // Passed even when arguments are missing, so showMessage may get null.
    viewMVP.showMessage(type)
  }
}
