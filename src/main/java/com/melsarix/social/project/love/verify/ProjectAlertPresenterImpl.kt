/*
 * Presenter for the pre-review screen. It shows a loading overlay, asks PreReviewModel for the
 * pre-review info and gives the result to PreReviewView. handleProject then routes a project by
 * its preReviewStatus, either to the basic-info page through ARouter or to the project's web
 * detail page. Both status paths that leave this screen set Application.shouldRefreshProjects.
 */
package com.melsarix.social.project.love.verify

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.mvp.binding.BaseModelPresenter
import com.melsarix.social.project.love.basic.PreReviewView
import com.melsarix.social.project.love.bean.PreReviewInfoBean
import com.melsarix.social.project.love.bean.ProjectAlertBean
import com.melsarix.social.project.love.model.PreReviewModel
import com.melsarix.social.router.ApiUrls
import com.melsarix.social.ui.Application
import com.melsarix.social.util.AnimationOverlay
import com.melsarix.social.util.PageRouter
import com.melsarix.social.util.ToastUtils

class ProjectAlertPresenterImpl : BaseModelPresenter<PreReviewView, PreReviewModel>(), ProjectAlertPresenter {

    private var loadingDialog: AnimationOverlay? = null

    /**
     * Each call removes the previous overlay, then creates a new one and stores it.
     */
    override fun loadPreReviewInfo(uuid: String?) {
        loadingDialog?.removeOverlay()
        loadingDialog = AnimationOverlay()
        loadingDialog?.showOverlayWithActionBar(view?.rootView, true, null)
        // The model reports the outcome through the LoadCallback. Both overrides use the view and
        // the overlay held at callback time, and both tolerate a null view.
        model?.fetchPreReviewInfo(uuid, object : LoadCallback<PreReviewInfoBean>() {
            override fun onLoadFailed(errorCode: Int) {
                loadingDialog?.setOverlayProgress(errorCode)
                ToastUtils.showCenteredShort("加载数据失败了")
            }

            override fun onLoadSuccess(bean: PreReviewInfoBean?) {
                // The bean is passed to the view even if it is null, and only then is the overlay
                // removed.
                view?.showPreReviewInfo(bean)
                loadingDialog?.removeOverlay()
            }
        })
    }

    override fun handleProject(project: ProjectAlertBean.Project?) {
        // 状态 "5" 进入基础信息页，其余情况打开项目详情
        when (project?.preReviewStatus) {
            "5" -> {
                Application.shouldRefreshProjects = true
                val postcard = ARouter.getInstance().build("/qschou/project_basic")
                postcard.withParcelable("project", project)
                postcard.navigation()
                return
            }
            "4" -> Application.shouldRefreshProjects = true
        }

        // A null or empty uuid skips navigation. For uuid "abc", the URI becomes projectUrl +
        // /love/abc?category_id=3349.
        if (!TextUtils.isEmpty(project?.uuid)) {
            val uri = ApiUrls.Web.projectUrl
                    .buildUpon()
                    .appendPath("love")
                    .appendPath(project?.uuid)
                    .appendQueryParameter("category_id", 3349.toString())
                    .build()

            // If the view is gone, a null context is passed on.
            PageRouter.openUri(view?.context, uri)
        }
    }
}
