/*
 * Wraps an Activity to expose its support FragmentManager.
 */
package com.melsarix.social.core.di

import android.app.Activity
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager

class ActivityHelper(private val activity: Activity) {

    fun getFragmentManager(): FragmentManager? {
        // Returns null when the activity is not a FragmentActivity.
        return (activity as? FragmentActivity)?.supportFragmentManager
    }
}
