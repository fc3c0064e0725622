/*
 * Builds a CommunityComponent from an ActivityHelper and a FragmentComponent from a
 * FragmentHelper.
 */
package com.melsarix.social.core.component

import com.melsarix.social.core.di.ActivityHelper
import com.melsarix.social.core.di.FragmentHelper

interface ComponentFactory : com.melsarix.social.di.component.ComponentFactory {
    fun createActivityComponent(activityHelper: ActivityHelper): CommunityComponent

    fun createFragmentComponent(fragmentHelper: FragmentHelper): FragmentComponent
}
