/*
 * Shows an embedded template view inside a pull-to-refresh scroll view, with an overlay for the
 * first load and its errors. onResume sets up the refresh gesture, the data callbacks and a
 * scroll-stop listener. onPause shows the overlay, fills the shared extras and starts the first
 * load. loadType decides whether a finished or failed load ends the refresh spinner or updates the
 * overlay.
 */
package com.melsarix.social.community.post

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.view.View
import app.bundle.ResponseCallback
import com.lantanor.template.sdk.util.TemplateRouter
import com.aspsine.swipetoloadlayout.OnRefreshListener
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout
import com.melsarix.social.R
import com.melsarix.social.community.presenter.CourseHomeView
import com.melsarix.social.callback.ScrollStopListener
import com.melsarix.social.loadmode.LoadType
import com.melsarix.social.mvp.view.BaseView
import com.melsarix.social.ui.view.animation.AnimationListener
import com.melsarix.social.util.AnimationOverlay
import com.lantanor.template.sdk.exportui.EmbedView

class IllTabFragment : BaseView<CourseHomeView>(R.layout.fragment_tab_ill), IllTabView {
    /**
     * Created once in onResume and reused after that; onPause uses it only if onResume has already
     * run.
     */
    private var stateHelper: AnimationOverlay? = null

    private var loadType: LoadType? = null

    /**
     * A single bundle shared by the first load, the pull refresh and the overlay reload, so all
     * three send the same extras.
     */
    private val extras: Bundle = Bundle()

    private val swipeLayout: SwipeToLoadLayout by lazy {
        rootView!!.findViewById<SwipeToLoadLayout>(R.id.swipeToLoadLayout)
    }

    private val scrollView: NestedScrollView by lazy {
        rootView!!.findViewById<NestedScrollView>(R.id.swipe_target)
    }


    private val embedView: EmbedView by lazy {
        rootView!!.findViewById<EmbedView>(R.id.embedView)
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onResume() {
        super.onResume()
        stateHelper = stateHelper ?: AnimationOverlay()
        swipeLayout.setRefreshEnabled(true)
        // Only pull-to-refresh is offered; this screen has no load-more.
        swipeLayout.setLoadMoreEnabled(false)
        swipeLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh() {
                // Marks the load as a refresh so the data callbacks end the spinner instead of
                // touching the overlay; the overlay reload and the pause load clear the mark.
                this@IllTabFragment.loadType = LoadType.REFRESH
                embedView.manualStart(extras)
            }
        })
        embedView.setForceRefresh(true)
        embedView.setOnDataLoadListener(object : ResponseCallback() {
            override fun onComplete() {
                super.onComplete()
                if (this@IllTabFragment.loadType == LoadType.REFRESH) {
                    swipeLayout.setRefreshing(false)
                } else {
                    // Reached for the first load and the overlay reload, both of which leave
                    // loadType null.
                    stateHelper?.removeOverlay()
                }
                TemplateRouter.reportEmbedVisible(embedView)
            }

            override fun onError(errorCode: Int) {
                super.onError(errorCode)
                if (this@IllTabFragment.loadType == LoadType.REFRESH) {
                    swipeLayout.setRefreshing(false)
                    // 加载失败
                } else {
                    // The overlay receives the raw error code for a first load or a reload; a
                    // failed refresh only stops the spinner.
                    stateHelper?.setOverlayProgress(errorCode)
                }
            }

        })
        // Reports the embed's visibility again each time scrolling stops, in addition to each
        // completed load.
        scrollView.setOnTouchListener(object : ScrollStopListener() {
            override fun onScrollStopped(view: View) {
                TemplateRouter.reportEmbedVisible(embedView)
            }
        })
    }


    override fun onPause() {
        super.onPause()
        // The overlay's reload restarts the same request as a first load, so its result goes to
        // the overlay.
        stateHelper?.showOverlay(rootView, object : AnimationListener {
            override fun netErrorReload() {
                this@IllTabFragment.loadType = null
                embedView.manualStart(extras)
            }
        })
        extras.putInt("extra_key_scene",2)
        extras.putInt("extra_key_subscene",1)
        extras.putInt("extra_key_action",0)
        extras.putString("extra_key_channel","");
        // Cleared so that a mark left by an earlier pull does not route this load to the spinner.
        loadType = null
        embedView.manualStart(extras)
    }


}
