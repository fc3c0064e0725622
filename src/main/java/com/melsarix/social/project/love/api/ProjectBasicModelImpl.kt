/*
 * Implements ProjectBasicModel over the LoveProjectApi held by SingleModelPresenter. Each call
 * first checks the uuid with StringUtils.isEmpty, then runs the request through checkServerErrors
 * and resumeOnErrorAndSchedule. The subscribers are small Consumer classes that unwrap
 * AppResponse.data or forward the Throwable to the caller's LoadCallback. Every subscription is
 * added to compositeDisposable, so disposing that container stops any pending callbacks.
 */
package com.melsarix.social.project.love.api

import com.blankj.utilcode.util.StringUtils
import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.core.lifecycle.SingleModelPresenter
import com.melsarix.social.engine.AppResponse
import com.melsarix.social.project.love.net.ProjectApi as LoveProjectApi
import com.melsarix.social.project.love.bean.ProjectBasicBean
import com.melsarix.social.project.love.bean.ProjectBasicResult
import com.melsarix.social.util.resumeOnErrorAndSchedule
import com.melsarix.social.util.checkServerErrors
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

class ProjectBasicModelImpl : SingleModelPresenter<LoveProjectApi>(), ProjectBasicModel {


    override fun loadProjectBasic(uuid: String?, listener: LoadCallback<ProjectBasicResult>) {
        // When StringUtils.isEmpty(uuid) holds, the load reports success with null instead of a
        // failure, and no request is made.
        if (StringUtils.isEmpty(uuid)) {
            listener.onLoadSuccess(null)
            return
        }

        // uuid!! depends on the guard above; api!! throws if the inherited api is null.
        val disposable = api!!.getProjectBasic(uuid!!)
                .checkServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe(BasicSuccessAction(listener), BasicErrorAction(listener))
        disposable.addTo(compositeDisposable)
    }

    override fun publishProjectBasic(uuid: String?,
                                     bean: ProjectBasicBean,
                                     listener: LoadCallback<Any>) {
        // The publish path treats the same check as a failure and calls onLoadFailed with code 0
        // synchronously, before any request.
        if (StringUtils.isEmpty(uuid)) {
            listener.onLoadFailed(0)
            return
        }

        val disposable = api!!.saveProjectBasic(uuid!!, bean)
                .checkServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe(PublishSuccessAction(listener), PublishErrorAction(listener))
        disposable.addTo(compositeDisposable)

    }

    /**
     * Each Consumer holds only the listener it forwards to; success passes response.data, which
     * may be null.
     */
    private class BasicSuccessAction(private val listener: LoadCallback<ProjectBasicResult>) :
            Consumer<AppResponse<ProjectBasicResult>> {

        override fun accept(response: AppResponse<ProjectBasicResult>) {
            val result = response.data
            listener.onLoadSuccess(result)
        }

    }

    /**
     * Errors from the stream arrive as a Throwable and go to the Throwable overload of
     * onLoadFailed, not the Int one.
     */
    private class BasicErrorAction(private val listener: LoadCallback<ProjectBasicResult>) :
            Consumer<Throwable> {

        override fun accept(throwable: Throwable) {
            listener.onLoadFailed(throwable)
        }

    }

    /**
     * The publish result is forwarded untyped as Any; the presenter ignores its value.
     */
    private class PublishSuccessAction(private val listener: LoadCallback<Any>) : Consumer<AppResponse<Any>> {

        override fun accept(response: AppResponse<Any>) {
            listener.onLoadSuccess(response.data)
        }

    }

    private class PublishErrorAction(private val listener: LoadCallback<Any>) : Consumer<Throwable> {

        override fun accept(throwable: Throwable) {
            listener.onLoadFailed(throwable)
        }

    }
}
