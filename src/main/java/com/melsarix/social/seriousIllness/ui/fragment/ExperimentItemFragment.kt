/*
 * Hosts an EmbedRecyclerView that loads its content from the RequestData packed into the
 * arguments, and it starts only the first time the fragment becomes visible. onLazyLoad shows
 * an AnimationLayoutManager over rootView and then calls manualStart. The load callback registered
 * in onCreateView dismisses that overlay on completion or passes the error code to it. Refresh is
 * disabled and setDot(true) is applied to the list.
 */
package com.melsarix.social.seriousIllness.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melsarix.social.R
import com.melsarix.social.core.ui.BaseFragment
import com.melsarix.social.util.AnimationLayoutManager
import com.lantanor.template.sdk.args.BundleArgs
import com.lantanor.template.sdk.args.ResponseCallback
import com.lantanor.template.sdk.exportui.EmbedRecyclerView
import com.lantanor.template.sdk.protocol.data.RequestData

class ExperimentItemFragment : BaseFragment() {

    /**
     * Null until onLazyLoad, so the safe calls skip any callback that arrives before then.
     */
    private var loader: AnimationLayoutManager? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_experiment_item, container, false)
        rootView!!.findViewById<EmbedRecyclerView>(R.id.embedRecyclerView).setOnDataLoadListener(object : ResponseCallback() {
            override fun onComplete() {
                super.onComplete()
                loader?.dismiss()
            }

            override fun onErrorCode(code: Int) {
                super.onErrorCode(code)
                loader?.setAnimationType(code)
            }
        })
        rootView!!.findViewById<EmbedRecyclerView>(R.id.embedRecyclerView).setRefreshEnabled(false)
        rootView!!.findViewById<EmbedRecyclerView>(R.id.embedRecyclerView).setDot(true)
        return rootView
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        loader = AnimationLayoutManager().apply {
            show(rootView)
        }
        rootView!!.findViewById<EmbedRecyclerView>(R.id.embedRecyclerView).manualStart(arguments)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * BundleArgs turns the request into the arguments Bundle, and manualStart later receives
         * that same Bundle.
         */
        fun newInstance(sceneCommData: RequestData): ExperimentItemFragment {
            val fragment = ExperimentItemFragment()
            fragment.arguments = BundleArgs.toBundle(sceneCommData)
            return fragment
        }
    }
}
