/*
 * Fragment-level provider contract returned by createForFragment: one method builds a
 * ProjectComponent from a ProjectReviewModule, the other an ActivityInjector from a
 * ComponentModule.
 */
package com.melsarix.social.di.component

import com.melsarix.social.di.providers.ActivityInjector
import com.melsarix.social.di.providers.ComponentModule
import com.melsarix.social.project.love.di.ProjectComponent
import com.melsarix.social.project.love.di.ProjectReviewModule

interface ProjectComponentFactory {
    fun provideLoveProjectApi(module: ProjectReviewModule): ProjectComponent

    fun provideCommunityApi(module: ComponentModule): ActivityInjector
}
