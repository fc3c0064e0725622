/*
 * Common FragmentStatePagerAdapter base for the channel pagers, passing a possibly null
 * FragmentManager to the superclass.
 */
package com.melsarix.social.seriousIllness.adapter.base

import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

/**
 * description: Fragment的适配器
 */
abstract class BaseFragmentPagerAdapter : FragmentStatePagerAdapter {

    constructor(fm: FragmentManager?) : super(fm)

}
