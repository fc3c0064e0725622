/*
 * Wraps a Fragment, exposing the fragment itself and its child FragmentManager for nested
 * fragments.
 */
package com.melsarix.social.core.di

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager

class FragmentHelper(private var fragment: Fragment) {

    fun getFragment(): Fragment {
        return fragment
    }

    fun getChildFragmentManager(): FragmentManager {
        return fragment.childFragmentManager
    }
}
