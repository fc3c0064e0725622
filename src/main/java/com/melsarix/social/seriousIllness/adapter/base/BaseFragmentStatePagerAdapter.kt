/*
 * Adds nothing to FragmentStatePagerAdapter; it only gives pager adapters a shared abstract base
 * type.
 */
package com.melsarix.social.seriousIllness.adapter.base

import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

abstract class BaseFragmentStatePagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager)
