/*
 * Sends the user to a project page chosen by its pre-review status. openProject and
 * checkPreReviewStatus first fetch a PreReviewInfoBean for the uuid, showing a loading dialog
 * until the callback returns, then hand its status to routeToProjectPage. openProjectByStatus
 * skips the fetch when the caller already knows the status. routeToProjectPage sends status "0" to
 * the basic page, "2" to a URI built from LOVE_PROJECT_URI, and any other value to the result
 * page. Both routed pages receive a parcelled ProjectAlertBean.Project.
 */
package com.melsarix.social.project.love

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.StringUtils
import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.project.love.bean.PreReviewInfoBean
import com.melsarix.social.project.love.bean.ProjectAlertBean
import com.melsarix.social.project.love.model.PreReviewModel
import com.melsarix.social.project.love.model.PreReviewModelImpl
import com.melsarix.social.router.ApiUrls
import com.melsarix.social.util.DialogUtil
import com.melsarix.social.util.PageRouter
import com.melsarix.social.util.ToastUtils

/**
 * 类功能：页面跳转管理
 *
 */

object ProjectNavigator {
    /**
     * Created on first use and shared by every call on this object.
     */
    private val api: PreReviewModel by lazy { PreReviewModelImpl() }

    @JvmStatic
    fun openProject(ctx: Context?, uuid: String?) {
        checkPreReviewStatus(ctx, uuid, "0")
    }

    @JvmStatic
    fun checkPreReviewStatus(ctx: Context?, uuid: String?, channelFlag: String?) {
        ctx?.apply {
            // A null context or an empty uuid returns quietly, with no dialog or message.
            if (!TextUtils.isEmpty(uuid)) {
                DialogUtil.showDefaultLoadingDialog(this)
                api.fetchPreReviewInfo(uuid, object : LoadCallback<PreReviewInfoBean?>() {
                    override fun onLoadSuccess(t: PreReviewInfoBean?) {
                        DialogUtil.dismissLoadingDialog()
                        t?.apply {
                            // A null bean or an empty status opens nothing; routing on it would
                            // call openProject and fetch again.
                            if (!TextUtils.isEmpty(preReviewStatus)) {
                                routeToProjectPage(ctx, uuid, preReviewStatus, channelFlag)
                            }
                        }
                    }

                    // The failure code is ignored, so every failure shows the same toast.
                    override fun onLoadFailed(code: Int) {
                        DialogUtil.dismissLoadingDialog()
                        ToastUtils.showCenteredShort("加载数据失败了")
                    }

                })
            }
        }

    }

    @JvmStatic
    fun openProjectByStatus(context: Context?, uuid: String?, preReviewStatus: String?) {
        routeToProjectPage(context, uuid, preReviewStatus, "0")
    }

    /**
     *根据预审状态跳转到对应的项目页面
     */
    @JvmStatic
    fun routeToProjectPage(context: Context?, uuid: String?, preReviewStatus: String?, channelFlag: String?) {
        context?.apply {
            if (!TextUtils.isEmpty(uuid)) {
                if (TextUtils.isEmpty(preReviewStatus)) {
                    // Without a status the info is fetched first; this path replaces the caller's
                    // channelFlag with "0".
                    openProject(context, uuid)
                    return@apply
                }
                val aprojecy = ProjectAlertBean.Project()
                aprojecy.uuid = uuid
                aprojecy.preReviewStatus = preReviewStatus
                aprojecy.channelFlag = channelFlag
                val postcard: com.alibaba.android.arouter.facade.Postcard
                // For example, status "1", or any value other than "0" and "2", opens the result
                // page with the same parcelled project.
                when (preReviewStatus) {
                    "0" -> {
                        postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/qschou/project_basic")
                        postcard.withParcelable("project", aprojecy)
                        postcard.navigation()
                    }
                    "2" -> {
                        if (!StringUtils.isEmpty(uuid)) {
                            // For uuid "abc" and flag "1" this appends path abc and channelflag=1
                            // to LOVE_PROJECT_URI; a null flag is sent as the text "null".
                            PageRouter.openUri(this, ApiUrls.LOVE_PROJECT_URI.buildUpon().appendPath(uuid).appendQueryParameter("channelflag", channelFlag.toString()).build())
                        }
                    }
                    else -> {
                        postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/qschou/project_result")
                        postcard.withParcelable("project", aprojecy)
                        postcard.navigation()
                    }
                }
            }
        }


    }
}
