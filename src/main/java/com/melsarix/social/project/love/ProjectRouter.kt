/*
 * Sends the user to a project page chosen by its pre-review status. loadPreReviewAndOpen shows a
 * loading dialog, fetches the status through a lazily created PreReviewModelImpl, then passes
 * uuid, status and channel flag to openProjectPage. openProject does the same with channel flag
 * "0", while openProjectWithStatus skips the fetch when the status is already known.
 */
package com.melsarix.social.project.love

import android.content.Context
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.StringUtils
import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.project.love.api.PreReviewModel
import com.melsarix.social.project.love.api.PreReviewModelImpl
import com.melsarix.social.project.love.bean.PreReviewInfoBean
import com.melsarix.social.project.love.bean.ProjectAlertBean
import com.melsarix.social.router.Router
import com.melsarix.social.util.DialogHelper
import com.melsarix.social.util.ToastUtil
import com.melsarix.social.util.UriRouter

object ProjectRouter {
    // Loads the pre-review status first, then opens the matching page
    @JvmStatic
    fun loadPreReviewAndOpen(context: Context?, uuid: String?, channelFlag: String?){
        // A null context or empty uuid returns before the loading dialog is shown, so there is
        // nothing to dismiss.
        if(context == null || TextUtils.isEmpty(uuid)){
            return
        }
        DialogHelper.getLoadingDialog(context)
        projectResultService.loadPreReviewInfo(uuid, object : LoadCallback<Any?>(){
            override fun onLoadSuccess(data: Any?) {
                // The cast accepts null, and a null bean leads to a null status and the
                // empty-status return below.
                onPreReviewLoaded(data as PreReviewInfoBean?)
            }
            fun onPreReviewLoaded(bean : PreReviewInfoBean?){
                // The dialog is dismissed before the status check, so an empty status does not
                // leave it showing.
                DialogHelper.dismissLoadingDialog()
                val status = bean?.preReviewStatus
                if(TextUtils.isEmpty(status)){
                    return
                }
                openProjectPage(context, uuid, status, channelFlag)
            }
            override fun onLoadFailed(code: Int) {
                DialogHelper.dismissLoadingDialog()
                ToastUtil.showShort("加载数据失败了")
            }
        })
    }


    @JvmStatic
    fun openProject(context: Context?, uuid: String?){
        loadPreReviewAndOpen(context, uuid, "0")
    }

    @JvmStatic
    fun openProjectWithStatus(context: Context?, uuid: String?, preReviewStatus: String?){
        openProjectPage(context, uuid, preReviewStatus, "0")
    }

    @JvmStatic
    fun openProjectPage(context: Context?, uuid: String?, preReviewStatus: String?, channelFlag: String?){
        if(context == null || TextUtils.isEmpty(uuid)) return
        if(TextUtils.isEmpty(preReviewStatus)) { openProject(context, uuid); return }
        val project = ProjectAlertBean.Project()
        project.uuid = uuid
        project.preReviewStatus = preReviewStatus
        project.channelFlag = channelFlag
        // Status "0" opens the basic-info page. "2" opens the love project URI with the channel
        // flag as the channelflag query parameter. Any other value opens the
        // result page. Both ARouter routes carry the Project as the "project" parcelable.
        when(preReviewStatus){
            "0" -> ARouter.getInstance().build("/qschou/project_basic").withParcelable("project",project).navigation()
            "2" -> {
                if (!StringUtils.isEmpty(uuid)) {
                    UriRouter.openUri(context, Router.RouterUris.projectLoveUri.buildUpon()
                            .appendPath(uuid)
                            .appendQueryParameter("channelflag", channelFlag.toString())
                            .build())
                }
            }
            else -> ARouter.getInstance().build("/qschou/project_result").withParcelable("project",project).navigation()
        }
    }

    /**
     * The model is built the first time projectResultService is read and then reused for every
     * load; Kotlin's lazy is synchronized by default.
     */
    private val serviceLazy = lazy { PreReviewModelImpl() }
    private val projectResultService: PreReviewModel
        get() = serviceLazy.value
}
