/*
 * Hosts a template-SDK EmbedView inside a pull-to-refresh NestedScrollView and drives all of its
 * loads. onViewReady wires the refresh, load-result and scroll listeners; onFirstResume then shows
 * the loading animation, fills the shared extras bundle and starts the first load. Pull-to-refresh
 * and the animation's retry reuse that same bundle. refreshMode decides whether a load result ends
 * the swipe spinner or the loading animation. After each completed load, and whenever scrolling
 * stops, the embed's visibility is reported to TemplateRouter.
 */
package com.melsarix.social.seriousIllness.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.view.View
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout
import com.melsarix.social.R
import com.melsarix.social.callback.ScrollStopListener
import com.melsarix.social.core.mvp.BaseView
import com.melsarix.social.core.paging.LoadType
import com.melsarix.social.seriousIllness.presenter.VideoPageContract
import com.melsarix.social.ui.view.animation.AnimationListener
import com.melsarix.social.util.AnimationLayoutManager
import com.lantanor.template.sdk.args.ResponseCallback
import com.lantanor.template.sdk.exportui.EmbedView
import com.lantanor.template.sdk.util.TemplateRouter

class EmbedFragment : BaseView<VideoPageContract>(R.layout.fragment_tab_ill), EmptyView {

    private val swipeToLoadLayout by lazy {
        rootView!!.findViewById(R.id.swipeToLoadLayout) as SwipeToLoadLayout
    }
    private val swipeTarget by lazy {
        rootView!!.findViewById(R.id.swipe_target) as NestedScrollView
    }
    private val embedView by lazy {
        rootView!!.findViewById<EmbedView>(R.id.embedView)
    }

    // 刷新加载动画
    private var loadingHelper: AnimationLayoutManager? = null

    /**
     * Null until the first pull-to-refresh. Once it is REFRESH it is never reset, so every later
     * result, including a retry started from the animation, takes the spinner branch.
     */
    private var refreshMode: LoadType? = null

    /**
     * Filled only in onFirstResume. Every manualStart call passes this same instance, so refreshes
     * and retries repeat the first load's arguments.
     */
    private val extras = Bundle()

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewReady() {
        super.onViewReady()
        // refresh tip
        loadingHelper = AnimationLayoutManager()

        swipeToLoadLayout.isRefreshEnabled = true
        swipeToLoadLayout.isLoadMoreEnabled = false

        swipeToLoadLayout.setOnRefreshListener {
            refreshMode = LoadType.REFRESH
            embedView.manualStart(extras)
        }

        embedView.setForceRefresh(true)

        embedView.setOnDataLoadListener(object : ResponseCallback() {
            override fun onErrorCode(errorCode: Int) {
                super.onErrorCode(errorCode)
                // Before any pull, the error code goes to the animation so it can pick its state.
                // After a pull, only the spinner is stopped.
                if (refreshMode != LoadType.REFRESH) {
                    loadingHelper?.setAnimationType(errorCode)
                    return
                }
                swipeToLoadLayout.isRefreshing = false
            }

            override fun onComplete() {
                super.onComplete()
                if (refreshMode == LoadType.REFRESH) {
                    swipeToLoadLayout.isRefreshing = false
                } else {
                    loadingHelper?.dismiss()
                }
                // Reported on every completed load, so content that has just arrived is counted
                // without waiting for a scroll.
                TemplateRouter.reportEmbedVisible(embedView)
            }
        })
        swipeTarget.setOnTouchListener(object : ScrollStopListener() {
            override fun onScrollStopped(view: View) {
                TemplateRouter.reportEmbedVisible(embedView)
            }
        })
    }

    override fun onFirstResume() {
        super.onFirstResume()
        // Retry does not reset refreshMode. Before any pull, its result is still handled by the
        // animation branch.
        loadingHelper?.show(rootView, object : AnimationListener {
            override fun netErrorReload() {
                embedView.manualStart(extras)
            }
        })
        // The extras are filled before the manualStart below, so the first request already carries
        // them.
        extras.run {
            putInt("extra_key_scene", 2)
            putInt("extra_key_subscene", 1)
            putInt("extra_key_action", 0)
            putString("extra_key_channel", "")
        }
        embedView.manualStart(extras)
    }
}
