/*
 * Presenter contract for the result dialog: close it, or close it and go to the project's detail.
 */
package com.melsarix.social.project.love.verify

import com.melsarix.social.mvp.binding.Presenter
import com.melsarix.social.project.love.basic.ProjectAlertView

interface ProjectResultPresenter : Presenter<ProjectAlertView> {
    fun goToDetail()
    fun close()
}
