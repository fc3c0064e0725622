/*
 * Routed screen for a project's basic data. The router's injector sets project from the intent,
 * and injectComponent hands it to ProjectBasicModule, so project must be set before injection.
 * onCreate asks the presenter to load data. Photo picker results come back through
 * onActivityResult and go to the view by request code.
 */
package com.melsarix.social.project.love.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View

import com.melsarix.social.R
import com.melsarix.social.core.ui.BaseMVPActivity
import com.melsarix.social.di.component.ComponentProvider
import com.melsarix.social.project.love.PhotoPickHelper
import com.melsarix.social.project.love.basic.ProjectBasicView
import com.melsarix.social.project.love.bean.ProjectAlertBean
import com.melsarix.social.project.love.di.ProjectBasicModule
import com.melsarix.social.project.love.verify.ProjectBasicPresenter
import com.melsarix.social.util.SequenceNumber

@Route(path = "/qschou/project_basic")
class ProjectBasicActivity : BaseMVPActivity<ProjectBasicView, ProjectBasicPresenter>() {

    @JvmField
    var project: ProjectAlertBean.Project? = null

    override fun injectComponent(activityComponent: ComponentProvider) {

        super.injectComponent(activityComponent)

        // The module gets the project value at injection time; a later change to project does not
        // reach it.
        activityComponent.provideProjectActivityInjector(ProjectBasicModule().also { it.project = project }).inject(this)
    }

    override fun getToolbar(): Toolbar {
        // Looks up the view with id toolbar, then the Toolbar with the same id inside it, and sets
        // its title.
        return findViewById<View>(R.id.toolbar).findViewById<Toolbar>(R.id.toolbar).also { it.title = "基本资料" }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs whatever the resultCode is, and data is passed to parseSelectedPhotos even when
        // null. Other request codes are ignored.
        when (requestCode) {
            coverRequestCode -> view.showCoverImages(PhotoPickHelper.parseSelectedPhotos(data))
            detailRequestCode -> view.showDetailImages(PhotoPickHelper.parseSelectedPhotos(data))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.loadData()
    }

    companion object {

        // Request codes for the two image pickers
        val coverRequestCode = SequenceNumber.nextRequestCode()
        /**
         * Each code comes from SequenceNumber.nextRequestCode once, when the companion object is
         * first initialised, and is then kept for the process.
         */
        val detailRequestCode = SequenceNumber.nextRequestCode()
    }

}
