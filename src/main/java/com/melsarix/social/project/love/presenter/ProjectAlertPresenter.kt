/*
 * Drives the pre-review alert screen. loadPreReviewInfo shows a loading overlay on the view's
 * root, asks the PreReviewModel for the info, and hands the result to the view before removing the
 * overlay. handleProjectClick routes a tapped project by its preReviewStatus string, either to the
 * URI-based edit page or to the ARouter basic-info page, and sets the global
 * Application.isUpgradeNeeded flag for some statuses. The callback reads the loadingDialog field
 * when the response arrives, so it always acts on the overlay created most recently.
 */
package com.melsarix.social.project.love.presenter

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.core.presenter.ModelPresenter
import com.melsarix.social.project.love.alert.PreReviewView
import com.melsarix.social.project.love.bean.PreReviewInfoBean
import com.melsarix.social.project.love.bean.ProjectAlertBean
import com.melsarix.social.project.love.api.PreReviewModel
import com.melsarix.social.router.Router
import com.melsarix.social.ui.Application
import com.melsarix.social.util.AnimationLayoutManager
import com.melsarix.social.util.ToastUtil
import com.melsarix.social.util.UriRouter

/**
 * 爱心筹项目审核页面presenter
 */
class ProjectAlertPresenter : ModelPresenter<PreReviewView, PreReviewModel>(), ProjectAlertContract {

    private var loadingDialog: AnimationLayoutManager? = null

    override fun loadPreReviewInfo(uuid: String?) {
        // A fresh overlay is created on every call; view?.rootView is null when no view is
        // attached.
        loadingDialog?.dismiss()
        loadingDialog = AnimationLayoutManager()
        loadingDialog?.show(view?.rootView)

        model?.loadPreReviewInfo(uuid, object : LoadCallback<PreReviewInfoBean>() {
            override fun onLoadSuccess(o: PreReviewInfoBean?) {
                onPreReviewLoaded(o)
            }

            override fun onLoadFailed(i: Int) {
                // On failure the overlay stays up and switches to the animation for error code i
                // instead of being dismissed.
                loadingDialog?.setAnimationType(i)
                ToastUtil.showShort("加载数据失败了")
            }

            private fun onPreReviewLoaded(bean: PreReviewInfoBean?) {
                // The bean is forwarded even when null, and the view is updated before the overlay
                // is removed.
                view?.showPreReviewInfo(bean)
                loadingDialog?.dismiss()
            }
        })
    }

    override fun handleProjectClick(project: ProjectAlertBean.Project?) {
        // Any status other than "5", including a null project, takes the edit-page path; "4" also
        // sets Application.isUpgradeNeeded before navigating.
        if ("5" != project?.preReviewStatus) {
            if ("4" == project?.preReviewStatus) {
                Application.isUpgradeNeeded = true
            }

            // Navigation is skipped when uuid is null or empty, so a null project does nothing on
            // this path.
            if (!TextUtils.isEmpty(project?.uuid)) {
                // Builds PROJECT_EDIT_URI/love/<uuid>?category_id=3349, e.g. uuid "ab12" gives
                // .../love/ab12?category_id=3349.
                val uri = Router.RouterUris.projectEditUri
                        .buildUpon()
                        .appendPath("love")
                        .appendPath(project?.uuid)
                        .appendQueryParameter("category_id", 3349.toString())
                        .build()
                UriRouter.openUri(view?.context, uri)
            }
        } else {
            // Status "5" always sets the flag and opens the basic-info route with the whole
            // project as a Parcelable extra; this branch has no uuid check.
            Application.isUpgradeNeeded = true
            ARouter.getInstance()
                    .build("/qschou/project_basic")
                    .withParcelable("project", project)
                    .navigation()
        }
    }

}
