/*
 * Receives tracking dots to report, either one at a time (null allowed) or as a batch.
 */
package com.melsarix.social.seriousIllness.community

import com.melsarix.social.core.lifecycle.Unsubscribable
import com.melsarix.social.seriousIllness.bean.TemplateDotBean

interface TemplateDotView : Unsubscribable {

    fun showTemplateDot(template: TemplateDotBean.TemplateBean?)

    /**
     * 拿到并展示一堆绑定的埋点
     * 同一个view渲染多次的时候，可能会出现多次绑定同一组数据的情况，
     * 所以这个方法需要实现方考虑到重复绑定的情况
     */
    fun showTemplateDots(templates: List<TemplateDotBean.TemplateBean>)
}
