/*
 * Menu entry whose mutable selected flag drives the adapters' coloring.
 */
package com.melsarix.social.seriousIllness.bean

import com.melsarix.social.bean.BaseBean

data class TrialMenuItemBean(
    val code: String?,
    val name: String,
    var selected: Boolean = false
) : BaseBean()
