/*
 * Shows a dialog for one ProjectAlertBean.Project through the MVP base dialog with a
 * ProjectResultPresenter. newInstance stores the project in the arguments under "project",
 * onAttach reads it back into the field, and injectComponent hands that field to a
 * ProjectReviewModule used to inject the fragment. The field has to be set before injectComponent
 * runs, or the module receives null.
 */
package com.melsarix.social.project.love.ui.alert

import android.content.Context
import android.os.Bundle
import com.melsarix.social.core.ui.BaseMVPDialogFragment
import com.melsarix.social.di.component.ProjectComponentFactory
import com.melsarix.social.project.love.basic.ProjectAlertView
import com.melsarix.social.project.love.bean.ProjectAlertBean
import com.melsarix.social.project.love.di.ProjectReviewModule
import com.melsarix.social.project.love.verify.ProjectResultPresenter

class ProjectAlertFragment : BaseMVPDialogFragment<ProjectAlertView, ProjectResultPresenter>() {
    private var project: ProjectAlertBean.Project? = null

    override fun injectComponent(fragmentComponent: ProjectComponentFactory) {
        super.injectComponent(fragmentComponent)
        fragmentComponent.provideLoveProjectApi(ProjectReviewModule().apply {
            this.project = this@ProjectAlertFragment.project
        }).inject(this)
    }

    override fun onAttach(context: Context?) {
        // A missing bundle or a null stored project leaves the field null. It is read before
        // super.onAttach so that any injection started from the base class's attach already sees
        // it.
        arguments?.apply {
            this@ProjectAlertFragment.project = getParcelable("project")
        }
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(project: ProjectAlertBean.Project?): ProjectAlertFragment =
                ProjectAlertFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("project", project)
                    }
                }
    }
}
