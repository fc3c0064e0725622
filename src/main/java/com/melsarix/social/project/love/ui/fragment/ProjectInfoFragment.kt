/*
 * Hosts a project-status screen for a single project that is handed in through the fragment
 * arguments. newInstance stores the project in a Bundle and onAttach reads it back. inject then
 * passes it to an AlertModule, whose subcomponent injects this fragment.
 */
package com.melsarix.social.project.love.ui.fragment

import android.content.Context
import android.os.Bundle
import com.melsarix.social.core.component.FragmentComponent
import com.melsarix.social.core.ui.MvpFragment
import com.melsarix.social.project.love.alert.ProjectAlertView
import com.melsarix.social.project.love.bean.ProjectAlertBean
import com.melsarix.social.project.love.module.AlertModule
import com.melsarix.social.project.love.presenter.ProjectStatusContract

class ProjectInfoFragment : MvpFragment<ProjectAlertView, ProjectStatusContract>() {

    private var project: ProjectAlertBean.Project? = null

    /**
     * The argument is read before super.onAttach, so project is already set for anything that call
     * triggers. Arguments survive fragment recreation, so the project is restored on each attach.
     * When there are no arguments, project keeps its previous value.
     */
    override fun onAttach(context: Context?) {
        val arguments = arguments
        if (arguments != null) {
            project = arguments.getParcelable("project")
        }
        super.onAttach(context)
    }

    override fun inject(fragmentComponent: FragmentComponent) {
        super.inject(fragmentComponent)
        val module = AlertModule()
        module.project = project
        fragmentComponent.createLoveProjectSubComponent(module).injectView(this)

    }


    companion object ProjectInfoFragmentCompanion {
        @JvmStatic
        fun newInstance(project: ProjectAlertBean.Project?): ProjectInfoFragment {
            val loveProjectStatusFragment = ProjectInfoFragment()
            val args = Bundle()
            args.putParcelable("project", project)
            loveProjectStatusFragment.arguments = args
            return loveProjectStatusFragment
        }
    }
}
