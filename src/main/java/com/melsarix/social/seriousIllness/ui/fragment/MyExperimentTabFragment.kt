/*
 * Hosts an EmbedRecyclerView with both refresh and load-more disabled, and it loads content from
 * the RequestData in the arguments the first time the fragment becomes visible. onLazyLoad
 * shows an AnimationLayoutManager over rootView and starts the load with manualStart. The callback
 * registered in onCreateView dismisses that overlay when loading completes, or forwards the error
 * code to it through setAnimationType.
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

class MyExperimentTabFragment : BaseFragment() {

    /**
     * Created only in onLazyLoad, so load callbacks that arrive before then find it null and
     * do nothing.
     */
    private var loader: AnimationLayoutManager? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_my_experiment_tab, container, false)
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
        rootView!!.findViewById<EmbedRecyclerView>(R.id.embedRecyclerView).setLoadMoreEnabled(false)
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
         * BundleArgs packs the request into the arguments Bundle, and manualStart later receives
         * those same arguments.
         */
        fun newInstance(sceneCommData: RequestData): MyExperimentTabFragment {
            val fragment = MyExperimentTabFragment()
            fragment.arguments = BundleArgs.toBundle(sceneCommData)
            return fragment
        }
    }
}
