/*
 * Embeds a template recycler list for one SceneInfo and covers it with a loading overlay until
 * data arrives. newInstance turns the scene into the arguments bundle. onCreateView inflates the
 * layout, attaches the load callbacks and turns off refresh and load-more. onLazyLoad later shows
 * the overlay and starts the list with those same arguments.
 */
package com.melsarix.social.community.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bundle.BundleConverter
import app.bundle.ResponseCallback
import com.melsarix.social.R
import com.melsarix.social.core.ui.BaseFragment
import com.melsarix.social.util.AnimationOverlay
import com.lantanor.template.sdk.exportui.EmbedRecyclerView
import com.lantanor.template.sdk.protocol.data.SceneInfo

class SceneTabFragment : BaseFragment() {

    companion object {
        fun newInstance(sceneCommData: SceneInfo) = SceneTabFragment().apply {
            arguments = BundleConverter.toBundle(sceneCommData)
        }
    }

    /**
     * Created only in onLazyLoad, so callbacks that fire before that reach a null overlay and do
     * nothing.
     */
    private var presenter: AnimationOverlay? = null

    override fun onLazyLoad() {
        super.onLazyLoad()
        presenter = AnimationOverlay().apply {
            showOverlay(rootView)
        }
        // Starts loading only after the overlay is shown, so onComplete or onError always finds
        // it.
        rootView!!.findViewById<EmbedRecyclerView>(R.id.embedRecyclerView).manualStart(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_my_experiment_tab, container, false)
        rootView!!.findViewById<EmbedRecyclerView>(R.id.embedRecyclerView).run {
            // On success the overlay is removed; on error the reason code is passed to
            // setOverlayProgress and the overlay stays up.
            setOnDataLoadListener(object : ResponseCallback() {
                override fun onComplete() {
                    super.onComplete()
                    presenter?.removeOverlay()
                }

                override fun onError(reason: Int) {
                    super.onError(reason)
                    presenter?.setOverlayProgress(reason)
                }
            })
            // Both are off, so the list loads once per manualStart and has no pull-to-refresh or
            // paging.
            setRefreshEnabled(false)
            setLoadMoreEnabled(false)
        }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
