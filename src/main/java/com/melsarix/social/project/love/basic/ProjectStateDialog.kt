/*
 * Fills a project-state dialog from a ProjectAlertBean.Project. It binds the project into the
 * layout's view model, loads the cover image and sets the profile text and action label by
 * preReviewStatus, with a title and colour change for status "2". It also turns the telephone line
 * into a link. All of this runs from onViewCreated, so project must be set before the view is
 * created. close dismisses the dialog only when hostFragment is a DialogFragment.
 */
package com.melsarix.social.project.love.basic

import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.melsarix.social.R
import com.melsarix.social.app.GlideApp
import com.melsarix.social.binding.ProjectAlertBinding
import com.melsarix.social.mvp.view.BindingViewModelView
import com.melsarix.social.project.love.bean.ProjectAlertBean
import com.melsarix.social.project.love.verify.ProjectResultPresenter
import com.melsarix.social.util.AppContext
import com.melsarix.social.util.TextSpanHelper

class ProjectStateDialog :
        BindingViewModelView<ProjectAlertBinding, ProjectAlertBean.Project, ProjectResultPresenter>(R.layout.fragment_project_state),
        ProjectAlertView {

    /**
     * Fragment whose dialog close dismisses; null or any other Fragment type makes close do
     * nothing.
     */
    @JvmField
    protected var hostFragment: Fragment? = null

    /**
     * Data shown by the dialog; it is read only once, in bindProjectView.
     */
    @JvmField
    protected var project: ProjectAlertBean.Project? = null

    private fun bindProjectView() {

        // The project is passed as is, null included; the views are then adjusted by hand below.
        bindViewModel(project)

        // Throws if called before the root view exists, which is why only onViewCreated calls
        // this.
        val dialogView = rootView!!

        // TextUtils.isEmpty counts null as empty, so a missing project or cover both show the
        // default avatar.
        if (TextUtils.isEmpty(project?.coverImage)) {
            dialogView.findViewById<ImageView>(R.id.iv_cover).setImageResource(R.mipmap.ic_avatar_default)
        } else if (!AppContext.isActivityFinishing(context)) {
            // The default avatar shows while loading and again if loading fails.
            GlideApp.with(context)
                    .load(project?.coverImage)
                    .placeholder(R.mipmap.ic_avatar_default)
                    .error(R.mipmap.ic_avatar_default)
                    .into(dialogView.findViewById<ImageView>(R.id.iv_cover))
        }

        // Texts depend on the pre-review status
        when (project?.preReviewStatus) {
            "0" -> {
                dialogView.findViewById<TextView>(R.id.profile).setText(R.string.project_love_alert_dialog_profile0)
                dialogView.findViewById<Button>(R.id.btn_action).setText(R.string.project_love_alert_dialog_action0)
            }

            "1" -> {

                dialogView.findViewById<TextView>(R.id.profile).setText(R.string.project_love_alert_dialog_profile1)
                dialogView.findViewById<Button>(R.id.btn_action).setText(R.string.project_love_alert_dialog_action1)
            }

            "2" -> {
                // Only status "2" changes the title and the profile colour; other statuses keep
                // the layout's title.
                dialogView.findViewById<TextView>(R.id.title).setText(R.string.project_love_alert_dialog_title1)
                dialogView.findViewById<TextView>(R.id.profile).setText(R.string.project_love_alert_dialog_profile2)
                dialogView.findViewById<TextView>(R.id.profile).setTextColor(context.resources.getColor(R.color.text_666))
                dialogView.findViewById<Button>(R.id.btn_action).setText(R.string.project_love_alert_dialog_action2)
            }

            "4" -> {

                dialogView.findViewById<TextView>(R.id.profile).setText(R.string.project_love_alert_dialog_profile4)
                // Statuses "4" and "5" share the same action label and differ only in the profile
                // text. Any other or null status leaves the layout's texts untouched.
                dialogView.findViewById<Button>(R.id.btn_action).setText(R.string.project_love_alert_dialog_action3)
            }

            "5" -> {
                dialogView.findViewById<TextView>(R.id.profile).setText(R.string.project_love_alert_dialog_profile5)
                dialogView.findViewById<Button>(R.id.btn_action).setText(R.string.project_love_alert_dialog_action3)
            }
        }

        // The same number is given as the link target and formatted into the displayed string.
        TextSpanHelper.linkTelephone(
                dialogView.findViewById<TextView>(R.id.tel),
                "12345678",
                context.getString(R.string.project_love_alert_dialog_tel, "12345678"))
    }

    override fun onViewCreated(rootView: View) {

        super.onViewCreated(rootView)

        bindProjectView()
    }

    /**
     * Returns quietly when hostFragment is null or not a DialogFragment.
     */
    override fun close() {

        val dialogFragment = hostFragment as? DialogFragment ?: return

        dialogFragment.dismiss()
    }
}
