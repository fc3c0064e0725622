/*
 * Does the same toolbar title handling for activities built on BaseMVPActivity with a typed view
 * and presenter. The title view is found on the first setToolbarTitle call after getToolbar has
 * stored the toolbar. At that point any listener a subclass returns from getTitleClickListener is
 * attached, together with the arrow icon.
 */
package com.melsarix.social.ui.activity.base

import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.TextView
import com.melsarix.social.R
import com.melsarix.social.core.ui.BaseMVPActivity
import com.melsarix.social.mvp.binding.Presenter
import com.melsarix.social.mvp.view.MvpView
import com.melsarix.social.util.DisplayUtils

abstract class ToolbarMVPActivity<V : MvpView<P>, P : Presenter<V>> : BaseMVPActivity<V, P>() {

    private var toolbar: Toolbar? = null

    private var titleView: TextView? = null

    fun setToolbarTitle(title: String?) {
        if (titleView == null) {
            getSupportActionBar()?.setDisplayShowTitleEnabled(false)
            titleView = toolbar?.findViewById(R.id.tvToolbarTitle) as TextView?
            // A clickable title gets a "more" arrow on its right side
            getTitleClickListener()?.let {
                titleView?.setOnClickListener(it)
                val top = DisplayUtils.dp2px(3)
                val moreIcon = resources.getDrawable(R.mipmap.ic_toolbar_more)
                // The bounds move the icon down by 3dp without changing its size: top is 3dp in px
                // and bottom is minimumHeight plus that amount.
                moreIcon.setBounds(0, top, moreIcon.minimumWidth, moreIcon.minimumHeight + top)
                titleView?.setCompoundDrawables(null, null, moreIcon, null)
                titleView?.compoundDrawablePadding = DisplayUtils.dp2px(4)
            }
        }
        titleView?.text = title
    }

    override fun getToolbar(): Toolbar? {
        toolbar = findViewById(R.id.whiteToolbar) as Toolbar?
        return toolbar
    }

    /**
     * Subclasses override this to make the title clickable; it is read only when the title view is
     * first found.
     */
    protected open fun getTitleClickListener(): View.OnClickListener? {
        return null
    }
}
