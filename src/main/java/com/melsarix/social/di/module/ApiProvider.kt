package com.melsarix.social.di.module

import com.melsarix.social.community.api.CommunityApi
import com.melsarix.social.common.api.PublicMedicalApi
import com.melsarix.social.engine.AppEngine
import com.melsarix.social.project.love.api.LoveProjectApi

/**
 * Every getter reads from the AppEngine singleton on each call, so results follow whatever
 * AppEngine holds at that moment.
 */
class ApiProvider {

    fun getLoveProjectApi(): LoveProjectApi {
        return AppEngine.getInstance().loveProjectApi
    }

    fun getPublicMedicalApi(): PublicMedicalApi {
        return AppEngine.getInstance().publicMedicalApi
    }

    fun getCommunityApi(): CommunityApi {
        return AppEngine.getInstance().communityApi
    }
}
