/*
 * Implements basic-info submit and load over the ProjectApi held as data by DataPresenter. Both
 * calls share one pipeline: server-error check, the common error and scheduling operator, then
 * success or failure delivered to the listener, with each subscription kept for disposal.
 */
package com.melsarix.social.project.love.model

import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.model.DataPresenter
import com.melsarix.social.project.love.api.ProjectApi
import com.melsarix.social.project.love.bean.ProjectBasicBean
import com.melsarix.social.project.love.bean.ProjectBasicResult
import com.melsarix.social.util.checkServerErrors
import com.melsarix.social.util.resumeOnErrorAndSchedule
import io.reactivex.rxkotlin.addTo
import org.apache.commons.lang3.StringUtils

class ProjectBasicModelImpl : DataPresenter<ProjectApi>(), ProjectBasicModel {

    override fun publishBasicInfo(
        projectId: String?,
        basicBean: ProjectBasicBean,
        listener: LoadCallback<Any>
    ) {
        // A null or empty id fails at once with code 0 and makes no request.
        if (StringUtils.isEmpty(projectId)) {
            listener.onLoadFailed(0)
            return
        }
        // data is asserted non-null; projectId is non-null here because of the empty check above.
        data!!.submitBasic(projectId!!, basicBean)
                .checkServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe({
                    listener.onLoadSuccess(it.data)
                }, {
                    listener.onLoadFailed(it)
                })
                .addTo(subscriptions)
    }

    override fun fetchProjectBasic(projectId: String?, listener: LoadCallback<ProjectBasicResult>) {
        // Unlike publish, a missing id is reported as success with null, so callers get an empty
        // result rather than an error.
        if (StringUtils.isEmpty(projectId)) {
            listener.onLoadSuccess(null)
            return
        }
        data!!.getBasicInfo(projectId!!)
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
