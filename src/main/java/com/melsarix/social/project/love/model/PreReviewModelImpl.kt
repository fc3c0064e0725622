/*
 * Fetches pre-review info for a project through the love service API and reports it to a
 * LoadCallback. The API is resolved lazily on first fetch; each request passes through
 * server-error checking and the shared error and scheduling operator, and its subscription joins
 * the holder's subscriptions so it can be disposed.
 */
package com.melsarix.social.project.love.model

import com.melsarix.social.engine.AppEngine
import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.model.SubscriptionHolder
import com.melsarix.social.project.love.api.ProjectApi
import com.melsarix.social.project.love.bean.PreReviewInfoBean
import com.melsarix.social.util.checkServerErrors
import com.melsarix.social.util.resumeOnErrorAndSchedule
import io.reactivex.rxkotlin.addTo

class PreReviewModelImpl : SubscriptionHolder(), PreReviewModel {

    private val api: ProjectApi by lazy {
        AppEngine.getInstance().loveService
    }

    override fun fetchPreReviewInfo(projectId: String?, listener: LoadCallback<PreReviewInfoBean>) {
        api.getPreReviewInfo(projectId)
                .checkServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe({
                    listener.onLoadSuccess(it.data)
                }, {
                    listener.onLoadFailed(it)
                })
                .addTo(subscriptions)
    }

}
