/*
 * Posts template dots to the user service, skipping beans the list path already sent. Both entry
 * points end in sendDots, which drops nulls, wraps the rest via TemplateDotBean.newInstance and
 * keeps the subscription in subscriptions.
 */
package com.melsarix.social.community.api2

import com.blankj.utilcode.util.ObjectUtils
import com.melsarix.social.model.SubscriptionHolder
import com.melsarix.social.community.api.TemplateDotApi as UserService
import com.melsarix.social.engine.AppEngine
import com.melsarix.social.seriousIllness.bean.TemplateDotBean
import com.melsarix.social.util.checkTemplateServerErrors
import com.melsarix.social.util.resumeOnErrorAndSchedule
import io.reactivex.rxkotlin.addTo

class TemplateDotPresenter : SubscriptionHolder(), TemplateDotApi {

  private val apiLazy = lazy { AppEngine.getInstance().getUserService() }
  private val api: UserService?
    get() = apiLazy.value

  /**
   * Grows for the presenter's whole life; only reportTemplateDots reads or fills it, so single
   * dots are always sent.
   */
  private val reportedDots = ArrayList<TemplateDotBean.TemplateBean?>()

  override fun reportTemplateDot(bean: TemplateDotBean.TemplateBean?) {
    if (bean == null) return
    sendDots(listOf(bean))
  }

  override fun reportTemplateDots(dots: List<TemplateDotBean.TemplateBean?>) {
    if (ObjectUtils.isEmpty(dots)) return
    val unreportedData = mutableListOf<TemplateDotBean.TemplateBean?>()
    dots.forEach {
      // Checks only earlier calls: with a already reported, [a, b] sends [b], but [c, c] sends c
      // twice.
      if (!reportedDots.contains(it)) {
        unreportedData.add(it)
      }
    }
    reportedDots.addAll(unreportedData)
    sendDots(unreportedData)
  }

  fun sendDots(dots: List<TemplateDotBean.TemplateBean?>) {
    if (ObjectUtils.isEmpty(dots)) return
    // Throws if getUserService gave null; any error that reaches subscribe is ignored.
    api!!.postTemplateDot(TemplateDotBean.newInstance(dots.filterNotNull()))
      .checkTemplateServerErrors()
      .resumeOnErrorAndSchedule()
      .subscribe({ }, { }).addTo(subscriptions)
  }
}
