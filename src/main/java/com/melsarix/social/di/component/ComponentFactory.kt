/*
 * Declares factories that build dependency providers, one from an ActivityHelper and one from a
 * FragmentHelper.
 */
package com.melsarix.social.di.component

import com.melsarix.social.di.module.ActivityHelper
import com.melsarix.social.di.module.FragmentHelper

interface ComponentFactory {
    fun createForActivity(activityHelper: ActivityHelper): ComponentProvider

    fun createForFragment(fragmentHelper: FragmentHelper): ProjectComponentFactory
}
