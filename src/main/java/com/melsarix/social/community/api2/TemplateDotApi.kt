/*
 * Declares reporting of template dots, one at a time or as a list; both accept nulls.
 */
package com.melsarix.social.community.api2

import com.melsarix.social.model.Destroyable
import com.melsarix.social.seriousIllness.bean.TemplateDotBean

interface TemplateDotApi : Destroyable {

  fun reportTemplateDot(bean: TemplateDotBean.TemplateBean?)

  fun reportTemplateDots(dots: List<TemplateDotBean.TemplateBean?>)
}
