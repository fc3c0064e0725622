package com.melsarix.social.project.love.alert

import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.melsarix.social.R
import com.melsarix.social.analytics.StatisticsManager
import com.melsarix.social.core.mvp.BaseView
import com.melsarix.social.project.love.bean.PreReviewInfoBean
import com.melsarix.social.project.love.bean.ProjectAlertBean
import com.melsarix.social.project.love.presenter.ProjectAlertContract
import com.melsarix.social.router.ApiUrls
import com.melsarix.social.util.DateUtils
import com.melsarix.social.util.PageRouter
import com.melsarix.social.util.TextSpanHelper
import org.apache.commons.lang3.StringUtils
import java.util.Date

/**
 * 项目审核/预审核结果提示页 (the ProjectAlertContract counterpart of basic.ProjectLoveResultFragment)
 */
class ProjectLoveResultFragment : BaseView<ProjectAlertContract>(R.layout.activity_project_love_result), PreReviewView {

    @JvmField
    protected var project: ProjectAlertBean.Project? = null

    override fun showPreReviewInfo(bean: PreReviewInfoBean?) {
        // The status is stored first because getFailureTitle reads it from project later on.
        project?.preReviewStatus = bean?.preReviewStatus
        val pageTitle = when (bean?.preReviewStatus) {
            "0" -> {
                // Status "0" opens the basic information page with this project and closes this
                // screen. It returns early, so the toolbar title is never set.
                val postcard = ARouter.getInstance().build("/qschou/project_basic")
                postcard.withParcelable("project", project)
                postcard.navigation()
                finishActivity()
                return
            }
            "1" -> {
                // Without a creation time, the current time is used to pick the waiting-time text.
                val now = bean?.projectCreatedTime ?: Date()
                val timeStr = DateUtils.timeFormat.format(now)
                var text = "明天10点之前"
                // These are string comparisons, so they order times correctly only with
                // fixed-width two-digit hours and minutes. For example, "09:30" gets "10点之前",
                // "15:00" gets "10分钟之内", and "22:00" keeps the default.
                if (timeStr >= "00:00" && timeStr < "10:00") {
                    text = "10点之前"
                }
                if (timeStr >= "10:00" && timeStr < "21:50") {
                    text = "10分钟之内"
                }

                val tvDesc = rootView!!.findViewById<TextView>(R.id.tvDesc)
                val string = context.getString(R.string.project_result_tip, text)
                tvDesc.text = TextSpanHelper.highlightTexts(string, text)

                // Only an explicit false shows the follow prompt. A null value leaves the layout
                // as it is.
                if (bean?.followed == false) {
                    rootView!!.findViewById<ImageView>(R.id.ivType).visibility = View.GONE
                    rootView!!.findViewById<ImageView>(R.id.ivCheck).visibility = View.VISIBLE
                    rootView!!.findViewById<RelativeLayout>(R.id.rlGzMask).visibility = View.VISIBLE
                    val tvGzTip = rootView!!.findViewById<TextView>(R.id.tvGzTip)
                    val text1 = "暖心帮"
                    val text2 = "“项目发起成功通知”"
                    val gzTips = context.getString(R.string.project_love_result_gz_tip, text1, text2)
                    tvGzTip.text = TextSpanHelper.highlightTexts(gzTips, text1, text2)
                }

                // A null propertyComplete counts as incomplete and shows the section.
                if (bean?.propertyComplete == true) {
                    rootView!!.findViewById<RelativeLayout>(R.id.rlZengXin).visibility = View.GONE
                } else {
                    rootView!!.findViewById<RelativeLayout>(R.id.rlZengXin).visibility = View.VISIBLE
                }

                "提交成功"
            }
            "2" -> {
                // Without a uuid no page is opened, but the screen still closes.
                if (!StringUtils.isEmpty(project?.uuid)) {
                    val builder = ApiUrls.PRE_REVIEW_PASSED.buildUpon()
                    val uri = builder.appendPath(project?.uuid).build()
                    PageRouter.openUri(context, uri)
                }
                finishActivity()
                return
            }
            else -> {
                // Covers every other status, including null and unknown codes.
                rootView!!.findViewById<ImageView>(R.id.ivType).setImageResource(R.mipmap.ic_mao_type_cry)
                val tvTitle = rootView!!.findViewById<TextView>(R.id.tvTitle)
                tvTitle.text = getFailureTitle()
                val tvDesc = rootView!!.findViewById<TextView>(R.id.tvDesc)
                tvDesc.text = "失败原因：${bean?.preReviewResult}"

                val btnAddThings = rootView!!.findViewById<Button>(R.id.btnAddThings)
                btnAddThings.visibility = View.VISIBLE

                rootView!!.findViewById<RelativeLayout>(R.id.rlZengXin).visibility = View.GONE

                btnAddThings.setOnClickListener {
                    // The button hands the project to the presenter and then closes this screen.
                    model?.handleProjectClick(project)
                    finishActivity()
                }
                "审核结果"
            }
        }
        val toolbarView = rootView!!.findViewById<Toolbar>(R.id.toolbar)
        // findViewById returns the view itself when its id matches, so this gives the same
        // toolbar.
        val toolbar = toolbarView.findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = pageTitle
    }

    private fun setupButtons(view: View) {
        // The first argument is the displayed number and the second is the number dialed.
        TextSpanHelper.linkTelephone(view.findViewById(R.id.tvTel), "12345678", "12345678")
        view.findViewById<Button>(R.id.btnZengXin).setOnClickListener {
            // Without a uuid the target URI cannot be built, so the click does nothing.
            if (TextUtils.isEmpty(project?.uuid)) {
                return@setOnClickListener
            }
            val builder = ApiUrls.ZENG_XIN.buildUpon()
            val uri = builder.appendPath(project?.uuid).build()
            PageRouter.openUri(context, uri)
            StatisticsManager.getInstance().onEvent("WA_AA_pops_e2c_creditwrite")
        }
        // These two events are logged each time the buttons are set up, not on click.
        StatisticsManager.getInstance().onEvent("WA_AA_pops")
        StatisticsManager.getInstance().onEvent("WA_AA_pops_e2s_creditwrite")
    }

    private fun getFailureTitle(): String {
        // Only status "5" gets the basic-information failure title. Every other status gets the
        // content failure title.
        return when (project?.preReviewStatus) {
            "5" -> "项目基本信息审核失败"
            else -> "项目内容审核失败"
        }
    }

    override fun bindView(rootView: View) {
        super.bindView(rootView)
        // Runs after super so the base view setup has finished before the buttons are wired.
        setupButtons(rootView)
    }

}
