/*
 * Loads pre-review info for a uuid from the love-project service and reports it through a
 * LoadCallback. Unlike the basic-info model it does not check the uuid and passes a null uuid
 * straight to the API. The service is fetched lazily from AppEngine, and each subscription joins
 * the inherited compositeDisposable so they can all be disposed together.
 */
package com.melsarix.social.project.love.api

import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.core.lifecycle.RxPresenter
import com.melsarix.social.engine.AppEngine
import com.melsarix.social.engine.AppResponse
import com.melsarix.social.project.love.net.ProjectApi as LoveProjectApi
import com.melsarix.social.project.love.bean.PreReviewInfoBean
import com.melsarix.social.util.resumeOnErrorAndSchedule
import com.melsarix.social.util.checkServerErrors
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

class PreReviewModelImpl : RxPresenter(), PreReviewModel {

    /**
     * Resolved on first access and reused for every later request from this instance.
     */
    private val api: LoveProjectApi by lazy {
        AppEngine.getInstance().projectLoveService
    }

    override fun loadPreReviewInfo(uuid: String?, listener: LoadCallback<PreReviewInfoBean>) {
        val disposable = api.getPreReviewInfo(uuid)
                .checkServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe(PreReviewSuccessAction(listener), PreReviewErrorAction(listener))
        disposable.addTo(compositeDisposable)
    }

    private class PreReviewSuccessAction(private val listener: LoadCallback<PreReviewInfoBean>) :
            Consumer<AppResponse<PreReviewInfoBean>> {

        /**
         * Only response.data is passed on; a null data field reaches the listener as a null bean.
         */
        override fun accept(response: AppResponse<PreReviewInfoBean>) {
            val o = response.data
            listener.onLoadSuccess(o)
        }

    }

    private class PreReviewErrorAction(private val listener: LoadCallback<PreReviewInfoBean>) :
            Consumer<Throwable> {

        override fun accept(throwable: Throwable) {
            listener.onLoadFailed(throwable)
        }

    }
}
