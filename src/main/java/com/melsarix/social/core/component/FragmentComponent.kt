/*
 * Fragment-level counterpart of CommunityComponent: it turns an AlertModule into a ViewInjector
 * and a CastModule into the serious illness ActivityInjector.
 */
package com.melsarix.social.core.component

import com.melsarix.social.project.love.module.AlertModule
import com.melsarix.social.project.love.module.ViewInjector
import com.melsarix.social.seriousIllness.factory.ActivityInjector
import com.melsarix.social.seriousIllness.factory.CastModule

interface FragmentComponent {

    fun createLoveProjectSubComponent(module: AlertModule): ViewInjector

    fun createSeriousIllnessComponent(module: CastModule): ActivityInjector
}
