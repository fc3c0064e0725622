/*
 * Reports tracking dots through TemplateApi and discards both results and errors. showTemplateDots
 * filters out dots already in addedDots before sending, while showTemplateDot and sendTemplateDots
 * send whatever they get. Each request's subscription goes into compositeDisposable, so it is
 * disposed together with the presenter.
 */
package com.melsarix.social.seriousIllness.community

import com.melsarix.social.util.CollectionUtils
import com.melsarix.social.core.lifecycle.RxPresenter
import com.melsarix.social.engine.AppEngine
import com.melsarix.social.seriousIllness.api.TemplateDotApi as TemplateApi
import com.melsarix.social.seriousIllness.bean.TemplateDotBean
import com.melsarix.social.util.resumeOnErrorAndSchedule
import com.melsarix.social.util.checkTemplateServerErrors
import com.lantanor.template.sdk.protocol.data.TemplateResponse
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

class TemplateDotPresenter : RxPresenter(), TemplateDotView {
    /**
     * Fetched from AppEngine on first use rather than at construction.
     */
    private val api by lazy(ApiProvider)
    /**
     * Grows with every batch sent through showTemplateDots and is not cleared in this class, so an
     * equal dot is sent at most once by that path.
     */
    private val addedDots: MutableList<TemplateDotBean.TemplateBean> = mutableListOf()

    override fun showTemplateDot(dot: TemplateDotBean.TemplateBean?) {
        dot ?: return
        sendTemplateDots(listOf(dot))
    }

    fun sendTemplateDots(list: List<TemplateDotBean.TemplateBean>) {
        if (CollectionUtils.isEmpty(list)) {
            return
        }
        val subscribe = api!!.reportTemplateDot(TemplateDotBean.newInstance(list))
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe(SuccessIgnorer, ErrorIgnorer)
        // Tying the subscription to compositeDisposable stops a pending request from outliving the
        // presenter.
        subscribe.addTo(compositeDisposable)
    }

    override fun showTemplateDots(dots: List<TemplateDotBean.TemplateBean>) {
        if (CollectionUtils.isEmpty(dots)) {
            return
        }
        val toAdd = mutableListOf<TemplateDotBean.TemplateBean>()
        dots.forEach {
            // Membership uses TemplateBean equality, so a re-rendered view passing the same beans
            // sends nothing new.
            if (it !in addedDots) {
                toAdd.add(it)
            }
        }
        addedDots.addAll(toAdd)
        sendTemplateDots(toAdd)
    }

    private object ApiProvider : () -> TemplateApi? {
        override fun invoke(): TemplateApi? {
            return AppEngine.getInstance().seriousIllnessCService
        }
    }

    /**
     * Discards the checked response; this presenter only sends data and reads nothing back.
     */
    private object SuccessIgnorer : Consumer<TemplateResponse<Any>?> {
        override fun accept(t: TemplateResponse<Any>?) {
        }
    }

    /**
     * Consumes the error so a failed report neither reaches the user nor ends in an unhandled
     * error.
     */
    private object ErrorIgnorer : Consumer<Throwable?> {
        override fun accept(t: Throwable?) {

        }
    }
}
