/*
 * Project status card inside the ProjectInfoFragment dialog. Its title, text and action label
 * follow the project's pre-review status; the action asks the presenter to open the project, which
 * first closes the host dialog through dismissLoading.
 */
package com.melsarix.social.project.love.alert

import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.melsarix.social.R
import com.melsarix.social.app.GlideApp
import com.melsarix.social.core.mvp.BaseView
import com.melsarix.social.project.love.bean.ProjectAlertBean
import com.melsarix.social.project.love.presenter.ProjectStatusContract
import com.melsarix.social.util.AppContext
import com.melsarix.social.util.TextSpanHelper

class ProjectStateDialogFragment : BaseView<ProjectStatusContract>(R.layout.fragment_project_state), ProjectAlertView {

    /**
     * The dialog fragment that shows this card; set by ProjectFragmentInjector.
     */
    @JvmField
    var dialogFragment: Fragment? = null

    @JvmField
    var project: ProjectAlertBean.Project? = null

    override fun bindView(rootView: View) {
        super.bindView(rootView)
        val cover = rootView.findViewById<ImageView>(R.id.iv_cover)
        if (project?.coverImage.isNullOrEmpty()) {
            cover.setImageResource(R.mipmap.ic_avatar_default)
        } else if (!AppContext.isActivityFinishing(context)) {
            GlideApp.with(context)
                    .load(project?.coverImage)
                    .placeholder(R.mipmap.ic_avatar_default)
                    .error(R.mipmap.ic_avatar_default)
                    .into(cover)
        }
        val profile = rootView.findViewById<TextView>(R.id.profile)
        val action = rootView.findViewById<Button>(R.id.btn_action)
        // Statuses not listed, "3" and null included, keep the layout's texts.
        when (project?.preReviewStatus) {
            "0" -> {
                profile.setText(R.string.project_love_alert_dialog_profile0)
                action.setText(R.string.project_love_alert_dialog_action0)
            }
            "1" -> {
                profile.setText(R.string.project_love_alert_dialog_profile1)
                action.setText(R.string.project_love_alert_dialog_action1)
            }
            "2" -> {
                rootView.findViewById<TextView>(R.id.title).setText(R.string.project_love_alert_dialog_title1)
                profile.setText(R.string.project_love_alert_dialog_profile2)
                profile.setTextColor(context.resources.getColor(R.color.text_666))
                action.setText(R.string.project_love_alert_dialog_action2)
            }
            "4" -> {
                profile.setText(R.string.project_love_alert_dialog_profile4)
                action.setText(R.string.project_love_alert_dialog_action3)
            }
            "5" -> {
                profile.setText(R.string.project_love_alert_dialog_profile5)
                action.setText(R.string.project_love_alert_dialog_action3)
            }
        }
        action.setOnClickListener { model?.openProjectDetail() }
        TextSpanHelper.linkTelephone(rootView.findViewById<TextView>(R.id.tel), "12345678",
                context.getString(R.string.project_love_alert_dialog_tel, "12345678"))
    }

    override fun dismissLoading() {
        (dialogFragment as? DialogFragment)?.dismiss()
    }
}
