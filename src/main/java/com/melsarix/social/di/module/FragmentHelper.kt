/*
 * Wraps a Fragment to hand out the fragment itself and its child FragmentManager.
 */
package com.melsarix.social.di.module

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager

class FragmentHelper(private var fragment: Fragment) {
    fun getChildFragmentManager(): FragmentManager? = fragment.childFragmentManager

    fun getFragment(): Fragment = fragment
}
