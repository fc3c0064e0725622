/*
 * Declares one load method per home tab for a SeriousIllnessHomeView, eight in all and all alike.
 * Each takes only a nullable LoadType, with no channel or id, so an implementation must know by
 * itself what each tab fetches. The tab order is fixed by the method names.
 */
package com.melsarix.social.seriousIllness.presenter

import com.melsarix.social.core.paging.LoadType
import com.melsarix.social.core.presenter.PresenterContract
import com.melsarix.social.seriousIllness.view.SeriousIllnessHomeView

interface CommunityTabContract : PresenterContract<SeriousIllnessHomeView> {
    /**
     * 首页第一个tab
     */
    fun loadFirstTab(type: LoadType?)

    /**
     * 首页第2个tab
     */
    fun loadSecondTab(type: LoadType?)

    /**
     * 首页第3个tab
     */
    fun loadThirdTab(type: LoadType?)

    /**
     * 首页第4个tab
     */
    fun loadFourthTab(type: LoadType?)

    /**
     * 首页第5个tab
     */
    fun loadFifthTab(type: LoadType?)

    /**
     * 首页第6个tab
     */
    fun loadSixthTab(type: LoadType?)

    /**
     * 首页第7个tab
     */
    fun loadSeventhTab(type: LoadType?)

    /**
     * 首页第8个tab
     */
    fun loadEighthTab(type: LoadType?)
}
