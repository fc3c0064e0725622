/*
 * Reports which templates are on screen and opens links from template content. reportTemplate and
 * reportEmbeddedTemplates tag their TemplateDotBean objects with the activity's page session from
 * pageSessionOf and a fresh batch id, then send them through one TemplateDotApi that getReporter
 * creates on first use. route reads a prefixed link string and either opens it as an in-app web
 * page through openWebUrl or hands it to PageRouter as a URI.
 */
package app.share.util

import android.content.Context
import android.net.Uri
import app.template.BaseTemplate
import com.melsarix.social.util.CollectionUtils
import com.melsarix.social.util.StringUtils
import com.melsarix.social.bean.color.ThemeType
import com.melsarix.social.community.api2.TemplateDotApi
import com.melsarix.social.community.api2.TemplateDotPresenter
import com.melsarix.social.core.ui.BaseActivity
import com.melsarix.social.router.ApiUrls
import com.melsarix.social.router.ApiUrls.HomeUrls
import com.melsarix.social.seriousIllness.bean.TemplateDotBean
import com.melsarix.social.util.DisplayUtils
import com.melsarix.social.util.PageRouter
import com.lantanor.template.sdk.exportui.EmbedView
import com.lantanor.template.sdk.view.ContainerBase
import com.lantanor.template.sdk.view.containers.Container2001
import java.util.UUID

object TemplateDotReporter {

    /**
     * Assigned by getReporter on first use and reused by every later report; as a lateinit it must
     * not be read before that call.
     */
    private lateinit var reporter: TemplateDotApi

    @JvmStatic
    fun reportTemplate(context: Context, template: BaseTemplate?) {
        if (template == null) return

        val pageSession = pageSessionOf(context)
        // A new random id on each call, so reporting the same template twice yields two different
        // batch ids.
        val templateShowBatch = UUID.randomUUID().toString()
        getReporter()
            .reportTemplateDot(TemplateDotBean.create(template, 2, pageSession, templateShowBatch))
    }

    private fun getReporter(): TemplateDotApi {
        if (!this::reporter.isInitialized) {
            reporter = TemplateDotPresenter()
        }
        return reporter
    }

    @JvmStatic
    fun pageSessionOf(context: Context): String? {
        // Only these two BaseActivity types carry a page session; any other Context, such as an
        // application context, gives null and the bean is built with a null session.
        if (context is BaseActivity<*, *>) {
            return context.pageSession
        }
        if (context is com.melsarix.social.ui.activity.BaseActivity<*, *>) {
            return context.pageSession
        }
        return null
    }

    @JvmStatic
    fun reportEmbeddedTemplates(embedView: EmbedView) {
        // The scan runs later from the view's message queue, so it sees the children as they are
        // when the runnable executes, not at call time.
        embedView.post(
            Runnable {
                val templates = ArrayList<BaseTemplate>()
                var i = 0
                val childCount = embedView.childCount
                while (i < childCount) {
                    val child = embedView.getChildAt(i)
                    // Only direct children are scanned, and one counts only when it is a template
                    // container that passes DisplayUtils.isViewVisible and holds a template.
                    if (child is ContainerBase && DisplayUtils.isViewVisible(child)) {
                        val template = child.template
                        if (template != null) {
                            templates.add(template)
                            // A Container2001 also reports its template's items right after
                            // itself, so a container with three tab items adds four entries.
                            if (child is Container2001) {
                                val tabList = child.template.items
                                if (!CollectionUtils.isEmpty(tabList)) {
                                    templates.addAll(tabList)
                                }
                            }
                        }
                    }
                    i++
                }

                val pageSession = pageSessionOf(embedView.context)
                // One batch id is shared by every template found in this scan, whereas
                // reportTemplate uses a new one per template.
                val templateShowBatch = UUID.randomUUID().toString()
                val dotBeanList = TemplateDotBean.createList(templates, 1, pageSession, templateShowBatch)
                if (CollectionUtils.isEmpty(dotBeanList)) return@Runnable

                getReporter().reportTemplateDots(dotBeanList)
            }
        )
    }

    @JvmStatic
    fun openWebUrl(context: Context, url: String?) {
        if (StringUtils.isEmpty(url)) return
        // The target travels as the url query parameter of ApiUrls.webUri, percent-encoded by
        // Uri.Builder; the theme value is the decimal ordinal of ThemeType.WHITE, so reordering
        // that enum changes what is sent.
        PageRouter.openUri(
            context,
            ApiUrls.webUri.buildUpon()
                .appendQueryParameter("url", url)
                .appendQueryParameter("is_fixed_title", "true")
                .appendQueryParameter("theme", ThemeType.WHITE.ordinal.toString() + "")
                .build()
        )
    }

    @JvmStatic
    fun route(context: Context, rawUrl: String?) {
        if (StringUtils.isEmpty(rawUrl)) return
        val link = rawUrl!!.trim()
        if (link.startsWith("url@")) {
            openWebUrl(context, link.substring("url@".length))
        } else if (link.startsWith("deeplink@")) {
            val target = link.substring("deeplink@".length)
            if (StringUtils.isEmpty(target)) return
            if (HomeUrls.homeRoute1 == target ||
                HomeUrls.homeRoute2 == target ||
                HomeUrls.homeRoute3 == target ||
                HomeUrls.homeRoute4 == target
            ) {
                PageRouter.openUri(context, Uri.parse(target))
            } else {
                PageRouter.openUri(context, Uri.parse(target))
            }
        } else if (link.startsWith("http://") || link.startsWith("https://")) {
            openWebUrl(context, link)
        }
    }
}
