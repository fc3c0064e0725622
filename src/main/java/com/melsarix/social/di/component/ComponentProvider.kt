/*
 * Activity-level provider contract: each method takes a module and returns an injector, either
 * ProjectActivityInjector from ProjectBasicModule or ActivityInjector from ComponentModule.
 */
package com.melsarix.social.di.component

import com.melsarix.social.di.providers.ActivityInjector
import com.melsarix.social.di.providers.ComponentModule
import com.melsarix.social.project.love.di.ProjectActivityInjector
import com.melsarix.social.project.love.di.ProjectBasicModule

interface ComponentProvider {

    fun provideProjectActivityInjector(module: ProjectBasicModule): ProjectActivityInjector

    fun provideCommunityApi(module: ComponentModule): ActivityInjector
}
