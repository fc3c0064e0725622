/*
 * Backs the basic-info editing screen. loadBasic shows a loading overlay, fetches the project's
 * basic data through ProjectBasicModel by the held project's uuid, and passes it to the view.
 * submitBasic takes the edited bean from the view, publishes it, and tells the view when the save
 * succeeds. The other two methods only build URIs and open them through UriRouter. The project
 * field has to be set before any of these calls, or a null uuid is passed on.
 */
package com.melsarix.social.project.love.presenter

import com.blankj.utilcode.util.ToastUtils
import com.melsarix.social.R
import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.core.presenter.ModelPresenter
import com.melsarix.social.analytics.StatisticsManager
import com.melsarix.social.project.love.alert.ProjectBasicView
import com.melsarix.social.project.love.api.ProjectBasicModel
import com.melsarix.social.project.love.bean.ProjectAlertBean
import com.melsarix.social.project.love.bean.ProjectBasicResult
import com.melsarix.social.router.Router
import com.melsarix.social.util.AnimationLayoutManager
import com.melsarix.social.util.UriRouter

/**
 * 项目基础信息编辑页 presenter
 */
class ProjectBasicPresenter : ModelPresenter<ProjectBasicView, ProjectBasicModel>(),
        ProjectBasicContract {

    @JvmField
    protected var project: ProjectAlertBean.Project? = null
    private var loadingDialog: AnimationLayoutManager? = null

    override fun loadBasic() {
        loadingDialog = AnimationLayoutManager()
        loadingDialog?.show(view?.rootView)
        // The anonymous callback reads loadingDialog from the presenter, so it dismisses whichever
        // overlay is current when the result arrives.
        model?.loadProjectBasic(project?.uuid, object : LoadCallback<ProjectBasicResult>() {

            override fun onLoadSuccess(result: ProjectBasicResult?) {
                onBasicLoaded(result)
            }

            // Unlike the pre-review screen, a failure here dismisses the overlay and passes a
            // retry message to ToastUtils.showShort.
            override fun onLoadFailed(i: Int) {
                loadingDialog?.dismiss()
                ToastUtils.showShort("获取失败，请稍后重试！")
            }

            private fun onBasicLoaded(result: ProjectBasicResult?) {
                // The overlay is removed before the view renders, and a null result is forwarded
                // unchanged.
                loadingDialog?.dismiss()
                view?.showBasicResult(result)
            }

        })


    }

    override fun openProjectPage() {
        // Same URI shape as the pre-review alert's edit path:
        // PROJECT_EDIT_URI/love/<uuid>?category_id=3349.
        val uri = Router.RouterUris.projectEditUri
                .buildUpon()
                .appendPath("love")
                .appendPath(project?.uuid)
                .appendQueryParameter("category_id", 3349.toString())
                .build()
        UriRouter.openUri(view?.context, uri)

    }

    override fun submitBasic() {
        // Nothing is sent when no view is attached or the view returns no bean.
        val basic = view?.getProjectBasic() ?: return
        model?.publishProjectBasic(project?.uuid, basic, object : LoadCallback<Any>() {

            override fun onLoadSuccess(o: Any?) {
                view?.onBasicSaved()
            }

            override fun onLoadFailed(e: Throwable) {
                // The superclass handling runs first, then the exception message, which may be
                // null, goes to ToastUtils.showShort.
                super.onLoadFailed(e)
                ToastUtils.showShort(e.message)
            }
        })
        // The analytics event is logged once the request has started, before its outcome is known,
        // on every submit that gets past the bean check.
        StatisticsManager.getInstance().onEvent("WA_AA_pop3_e15c_submit")
    }

    override fun openSupport() {
        // Wraps the support URL from string resources in JUMP_URI as its url query parameter;
        // without a context the parameter value is null.
        val uri = Router.RouterUris.jumpUri.buildUpon()
                .appendQueryParameter("url", view?.context?.getString(R.string.url_meiqia))
                .build()
        UriRouter.openUri(view?.context, uri)
    }


}
