/*
 * Base dialog that gives a subclass its fragment component in onAttach and shows it as a
 * borderless, untitled dialog with a transparent background. In onStart the window is sized to 88%
 * of the screen width, and its height wraps the content.
 */
package com.melsarix.social.core.ui

import android.content.Context
import android.os.Bundle
import android.support.v7.app.AppCompatDialogFragment
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.melsarix.social.di.component.ProjectComponentFactory
import com.melsarix.social.di.module.FragmentHelper
import com.melsarix.social.ui.Application

abstract class BaseDialogFragment : AppCompatDialogFragment() {

    val pageName: String = this.javaClass.simpleName
    /**
     * 根view
     */
    protected var rootView: View? = null
    // 用于缓存
    private var viewCache: HashMap<*, *>? = null


    override fun onAttach(context: Context?) {
        super.onAttach(context)
        injectComponent(Application.getAppComponent().createForFragment(FragmentHelper(this)))
    }

    protected open fun injectComponent(fragmentComponent: ProjectComponentFactory) {}


    /**
     * The no-title feature is requested here because it must be set before the dialog's content
     * view is added, and that happens after onCreateView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragmentRootView = super.onCreateView(inflater, container, savedInstanceState)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return fragmentRootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The layout is set in onStart because the dialog window exists by then. For example, a
     * 1080-pixel-wide screen gives 1080 × 0.88 = 950.4, which is truncated to 950 pixels. The
     * activity!! call throws if the fragment is not attached.
     */
    override fun onStart() {
        super.onStart()
        // safety check
        if (dialog == null) {
            return
        }

        val dm = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(dm)

        // DialogFragment 宽度 屏幕0.88
        val window = dialog.window
        window?.setLayout((dm.widthPixels * 0.88).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * 强制清除缓存
     */
    open fun clearViewCache() {

        // A null cache is skipped, so calling this more than once is harmless.
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }
}
