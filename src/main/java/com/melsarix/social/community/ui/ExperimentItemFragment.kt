/*
 * Shows an embedded recycler for a scene. newInstance turns the SceneInfo into arguments, and
 * onCreateView inflates the layout and attaches a load listener. onLazyLoad covers the view with
 * an AnimationOverlay and starts loading with those arguments. The listener removes the overlay on
 * completion and forwards error offsets to it.
 */
package com.melsarix.social.community.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melsarix.social.R
import com.melsarix.social.core.ui.BaseFragment
import com.melsarix.social.util.AnimationOverlay
import com.lantanor.template.sdk.protocol.data.SceneInfo
import app.bundle.BundleConverter
import app.bundle.ResponseCallback
import kotlinx.android.synthetic.main.fragment_experiment_item.view.embedRecyclerView

class ExperimentItemFragment : BaseFragment() {

  private var dataLoader: AnimationOverlay? = null

  companion object Factory {
    fun newInstance(sceneCommData: SceneInfo): ExperimentItemFragment {
      val fragment = ExperimentItemFragment()
      fragment.arguments = BundleConverter.toBundle(sceneCommData)
      return fragment
    }
  }

  override fun onLazyLoad() {
    super.onLazyLoad()
    // A new overlay is made each time onLazyLoad runs, replacing the reference to any earlier one.
    dataLoader = AnimationOverlay()
    dataLoader?.showOverlay(rootView)
    // Needs onCreateView to have set rootView, or the !! throws.
    rootView!!.embedRecyclerView.manualStart(arguments)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    rootView = inflater.inflate(R.layout.fragment_experiment_item, container, false)
    rootView!!.embedRecyclerView.setOnDataLoadListener(object : ResponseCallback() {

      override fun onComplete() {
        super.onComplete()
        dataLoader?.removeOverlay()
      }

      override fun onError(offset: Int) {
        super.onError(offset)
        dataLoader?.setOverlayProgress(offset)
      }
    })
    rootView!!.embedRecyclerView.setRefreshEnabled(false)
    rootView!!.embedRecyclerView.setDot(true)
    return rootView
  }
}
