/*
 * Routed screen that shows a project's pre-review result. Before injection it works out the uuid
 * and makes sure a project exists. It then gives that project to ProjectBasicModule and asks the
 * presenter for pre-review info on every resume.
 */
package com.melsarix.social.project.love.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.view.View

import com.melsarix.social.R
import com.melsarix.social.core.ui.BaseMVPActivity
import com.melsarix.social.di.component.ComponentProvider
import com.melsarix.social.project.love.basic.PreReviewView
import com.melsarix.social.project.love.bean.ProjectAlertBean
import com.melsarix.social.project.love.di.ProjectBasicModule
import com.melsarix.social.project.love.verify.ProjectAlertPresenter

@Route(path = "/qschou/project_result")
class ProjectResultActivity : BaseMVPActivity<PreReviewView, ProjectAlertPresenter>() {

    @JvmField
    var project: ProjectAlertBean.Project? = null

    private var uuid: String? = null

    private fun initProject() {

        // An explicit "uuid" extra wins over the injected project's uuid.
        uuid = intent.getStringExtra("uuid") ?: project?.uuid

        // finish does not return, so the rest of this method and the injection still run with an
        // empty uuid.
        if (TextUtils.isEmpty(uuid)) finish()

        // Without a passed project, use one that only carries the uuid
        if (project == null) {
            // Builds a project from only the uuid, with the first argument null.
            project = ProjectAlertBean.Project(null, uuid)
        }
    }

    override fun injectComponent(activityComponent: ComponentProvider) {

        super.injectComponent(activityComponent)

        // Must run before the module is built so that the fallback project reaches it.
        initProject()

        activityComponent.provideProjectActivityInjector(ProjectBasicModule().also { it.project = project }).inject(this)
    }

    override fun getToolbar(): Toolbar {
        return findViewById<View>(R.id.toolbar).findViewById<Toolbar>(R.id.toolbar)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, for example after coming back from another screen.
        presenter.loadPreReviewInfo(uuid)
    }
}
