/*
 * Presenter for the project basic-info page. loadData shows an overlay, fetches ProjectBasicResult
 * for the held project's uuid and passes it to ProjectBasicView. submit reads a bean from the
 * view, publishes it through ProjectBasicModel and asks the view to refresh on success. Navigation
 * methods build web URIs, and PageRouter opens them with the view's context.
 */
package com.melsarix.social.project.love.verify

import com.blankj.utilcode.util.ToastUtils
import com.melsarix.social.R
import com.melsarix.social.analytics.StatisticsManager
import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.mvp.binding.BaseModelPresenter
import com.melsarix.social.project.love.basic.ProjectBasicView
import com.melsarix.social.project.love.bean.ProjectAlertBean
import com.melsarix.social.project.love.bean.ProjectBasicResult
import com.melsarix.social.project.love.model.ProjectBasicModel
import com.melsarix.social.router.ApiUrls
import com.melsarix.social.util.AnimationOverlay
import com.melsarix.social.util.PageRouter

class ProjectBasicPresenterImpl : BaseModelPresenter<ProjectBasicView, ProjectBasicModel>(), ProjectBasicPresenter {

    private var loadingDialog: AnimationOverlay? = null

    @JvmField
    protected var project: ProjectAlertBean.Project? = null

    override fun openService() {
        // The service page receives the url_meiqia string resource as its "url" query parameter.
        PageRouter.openUri(view?.context, ApiUrls.Web.serviceUrl
                .buildUpon()
                .appendQueryParameter("url", view?.context?.getString(R.string.url_meiqia))
                .build())
    }

    override fun openProject() {
        // This builds the same detail URI shape as ProjectAlertPresenterImpl.handleProject:
        // projectUrl/love/{uuid}?category_id=3349.
        val uri = ApiUrls.Web.projectUrl.buildUpon()
                .appendPath("love")
                .appendPath(project?.uuid)
                .appendQueryParameter("category_id", 3349.toString())
                .build()
        PageRouter.openUri(view?.context, uri)
    }

    override fun loadData() {
        loadingDialog = AnimationOverlay()
        loadingDialog?.showOverlayWithActionBar(view?.rootView, true, null)
        
        model?.fetchProjectBasic(project?.uuid, object : LoadCallback<ProjectBasicResult>() {

            // The overlay is removed before the view is updated, and it is removed on both
            // outcomes, so it never outlives the request.
            override fun onLoadSuccess(result: ProjectBasicResult?) {
                loadingDialog?.removeOverlay()
                view?.showBasicResult(result)
            }

            override fun onLoadFailed(errorCode: Int) {
                loadingDialog?.removeOverlay()
                ToastUtils.showShort("获取失败，请稍后重试！")
            }
        })
    }

    override fun submit() {
        // Nothing is sent or logged when the view is gone or returns no bean.
        view?.getBasicBean()?.let {
            model?.publishBasicInfo(project?.uuid, it, object : LoadCallback<Any>() {
                // This overrides the Throwable variant of onLoadFailed. It runs the base handling
                // first, then toasts the exception message.
                override fun onLoadFailed(e: Throwable) {
                    super.onLoadFailed(e)
                    ToastUtils.showShort(e.message)
                }
                override fun onLoadSuccess(data: Any?) {
                    view?.refresh()
                }
            })
           // The event is logged as soon as the request is issued, without waiting for its result.
           StatisticsManager.getInstance().onEvent("WA_AA_pop3_e15c_submit")
        }
    }
}
