/*
 * Declares how the activity-level component builds injectors for the love project and serious
 * illness features, each from its own module.
 */
package com.melsarix.social.core.component

import com.melsarix.social.project.love.module.ActivityInjector
import com.melsarix.social.project.love.module.ResultModule
import com.melsarix.social.seriousIllness.factory.CastModule

interface CommunityComponent {
    fun createLoveProjectComponent(module: ResultModule): ActivityInjector

    fun createSeriousIllnessComponent(module: CastModule): com.melsarix.social.seriousIllness.factory.ActivityInjector
}
