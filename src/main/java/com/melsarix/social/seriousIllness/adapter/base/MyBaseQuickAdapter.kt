/*
 * Adds to BaseQuickAdapter a helper for subclasses that sets the text of a TextView held by a view
 * holder and then runs TabLayoutBinder.renderEmoji on that view.
 */
package com.melsarix.social.seriousIllness.adapter.base

import android.widget.TextView

import app.util2.TabLayoutBinder

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

abstract class MyBaseQuickAdapter<T, K : BaseViewHolder>(layoutResId: Int) : BaseQuickAdapter<T, K>(layoutResId) {

    protected fun setTitleText(helper: K, i: Int, sequence: CharSequence?) {
        helper.getView<TextView>(i).apply {
            text = sequence
            TabLayoutBinder.renderEmoji(this)
        }
    }

}
