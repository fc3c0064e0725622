/*
 * Keeps the activity's toolbar and writes a title into a text view inside it. getToolbar finds the
 * toolbar by id and stores it, so setToolbarTitle can only find the title view once getToolbar or
 * setToolbar has filled that field. Before then the title is dropped, and the lookup is tried
 * again on the next call.
 */
package com.melsarix.social.ui.activity.base

import android.support.v7.widget.Toolbar
import android.widget.TextView
import com.melsarix.social.R
import com.melsarix.social.core.ui.BaseActivity

abstract class ToolbarActivity : BaseActivity() {

    private var toolbar: Toolbar? = null

    private var titleView: TextView? = null

    protected fun currentToolbar(): Toolbar? {
        return toolbar
    }

    protected fun setToolbar(toolbar: Toolbar?) {
        this.toolbar = toolbar
    }

    override fun getToolbar(): Toolbar? {
        // Each call repeats the lookup and overwrites any toolbar passed to setToolbar.
        toolbar = findViewById(R.id.whiteToolbar) as Toolbar?
        return toolbar
    }

    protected fun setToolbarTitle(title: String) {
        // The title view is looked up once; the action bar's own title is hidden in its favour
        if (titleView == null) {
            getSupportActionBar()?.setDisplayShowTitleEnabled(false)
            titleView = toolbar?.findViewById(R.id.tvToolbarTitle) as TextView?
        }
        titleView?.text = title
    }
}
