/*
 * Declares member injection for ProjectInfoFragment through one method that takes the fragment.
 */
package com.melsarix.social.project.love.module

import com.melsarix.social.project.love.ui.fragment.ProjectInfoFragment

interface ViewInjector {
    fun injectView(fragment: ProjectInfoFragment)
}
