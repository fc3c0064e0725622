/*
 * Wraps an Activity to expose its support FragmentManager, giving null when the activity is not a
 * FragmentActivity.
 */
package com.melsarix.social.di.module

import android.app.Activity
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager

class ActivityHelper(private val activity: Activity) {

    fun getFragmentManager(): FragmentManager? {
        return (activity as? FragmentActivity)?.supportFragmentManager
    }
}
