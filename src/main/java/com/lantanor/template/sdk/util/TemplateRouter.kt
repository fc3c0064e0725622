/*
 * Turns template link strings into in-app navigation and sends exposure reports for templates.
 * handleLink strips a "url@" or "deeplink@" prefix, or accepts a bare http/https address. It then
 * passes the target either to openWebPage, which wraps it in the app's web-page route, or straight
 * to UriRouter. reportTemplate and reportEmbedVisible build TemplateDotBean records tagged with
 * the page name from getPageName and a fresh random id. Both hand those records to one lazily
 * created TemplateDotView that all calls share.
 */
package com.lantanor.template.sdk.util

import android.content.Context
import android.net.Uri
import com.melsarix.social.bean.color.ThemeColor
import com.melsarix.social.core.ui.BaseActivity
import com.melsarix.social.router.Router
import com.melsarix.social.seriousIllness.bean.TemplateDotBean
import com.melsarix.social.seriousIllness.community.TemplateDotPresenter
import com.melsarix.social.seriousIllness.community.TemplateDotView
import com.melsarix.social.util.ScreenUtil
import com.melsarix.social.util.StatisticsKeys
import com.melsarix.social.util.UriRouter
import com.lantanor.template.sdk.exportui.EmbedView
import app.template.BaseTemplate
import com.lantanor.template.sdk.view.ContainerBase
import com.lantanor.template.sdk.view.containers.Container2001
import com.umeng.analytics.MobclickAgent
import com.melsarix.social.util.CollectionUtils
import com.melsarix.social.util.StringUtils
import java.util.UUID

object TemplateRouter {
    /**
     * Null until service is first read; after that, every report goes to this same instance.
     */
    private var cachedService: TemplateDotView? = null
    /**
     * Creates the presenter on first read and returns the cached one on every later read.
     */
    private val service: TemplateDotView
        get() {
            if (cachedService == null) {
                cachedService = TemplateDotPresenter()
            }
            return cachedService!!
        }

    @JvmStatic
    fun handleLink(context: Context, toUrl: String?) {
        // Shadowing the parameter lets the prefix stripping below reassign the link.
        var toUrl = toUrl
        if (StringUtils.isEmpty(toUrl)) {
            return
        }
        // Blanks are trimmed before the prefix checks, so "  deeplink@/a " is handled as
        // "deeplink@/a".
        toUrl = toUrl!!.trim()
        if (toUrl.startsWith("url@")) {
            toUrl = toUrl.substring("url@".length)
            openWebPage(context, toUrl)
        } else if (toUrl.startsWith("deeplink@")) {
            toUrl = toUrl.substring("deeplink@".length)
            if (StringUtils.isEmpty(toUrl)) {
                return
            }

            // The four known banner route paths each record their own analytics event before
            // navigation; any other deeplink opens without one.
            if (Router.RouterPaths.bannerIllPath == toUrl) {
                MobclickAgent.onEvent(context, StatisticsKeys.dbfwBingzhongNum)
            } else if (Router.RouterPaths.bannerInfoPath == toUrl) {
                MobclickAgent.onEvent(context, StatisticsKeys.dbfwZxNum)
            } else if (Router.RouterPaths.bannerExperimentPath == toUrl) {
                MobclickAgent.onEvent(context, StatisticsKeys.dbfwZjyxNum)
            } else if (Router.RouterPaths.bannerCommunityPath == toUrl) {
                MobclickAgent.onEvent(context, StatisticsKeys.dbfwCommunityNum)
            }
            // The remainder is parsed as a URI as it stands, with no scheme check.
            UriRouter.openUri(context, Uri.parse(toUrl))
        } else if (toUrl.startsWith("http://") || toUrl.startsWith("https://")) {
            openWebPage(context, toUrl)
        }
    }

    @JvmStatic
    fun openWebPage(context: Context, url: String?) {
        if (StringUtils.isEmpty(url)) {
            return
        }
        // The target goes in the "url" query parameter of the jump route, along with a fixed-title
        // flag and the WHITE theme's ordinal as text. appendQueryParameter encodes the address, so
        // its own query string survives intact.
        UriRouter.openUri(context, Router.RouterUris.jumpUri.buildUpon().appendQueryParameter("url", url)
                .appendQueryParameter("is_fixed_title", "true")
                .appendQueryParameter("theme", ThemeColor.WHITE.ordinal.toString() + "")
                .build())
    }

    @JvmStatic
    fun reportTemplate(context: Context, template: BaseTemplate?) {
        if (template == null) {
            return
        }
        val pageName = getPageName(context)
        // Each call gets a new random id, so two separate reports never share one.
        val mid = UUID.randomUUID().toString()
        val dotBean = TemplateDotBean.getTemplate(template, 2, pageName, mid)
        service.showTemplateDot(dotBean)
    }

    @JvmStatic
    fun getPageName(context: Context): String? {
        var pageName: String? = null
        if (context is BaseActivity) {
            pageName = context.pageSession
        } else if (context is com.melsarix.social.ui.activity.BaseActivity) {
            pageName = context.pageSession
        }
        return pageName
    }

    @JvmStatic
    fun reportEmbedVisible(embedView: EmbedView) {
        // Posting to the view's message queue runs the scan later on the UI thread, after work
        // already queued such as layout.
        embedView.post {
            val templateList = ArrayList<BaseTemplate>()
            val childCount = embedView.childCount
            for (i in 0 until childCount) {
                val child = embedView.getChildAt(i)
                // Only ContainerBase children that ScreenUtil reports as on screen, and that hold
                // a template, are collected.
                if (child is ContainerBase) {
                    if (ScreenUtil.isViewOnScreen(child)) {
                        val template = child.template
                        if (template != null) {
                            templateList.add(template)
                            // A Container2001 also adds its child templates right after itself, so
                            // a container with two items adds three entries.
                            if (child is Container2001) {
                                val items = child.template.items
                                if (!CollectionUtils.isEmpty(items)) {
                                    templateList.addAll(items)
                                }
                            }
                        }
                    }
                }
            }
            // Page name and id are read inside the posted block, once per scan.
            val context = embedView.context
            val pageName = getPageName(context)
            val mid = UUID.randomUUID().toString()
            // Every entry from one scan shares the same id and type code 1.
            val dotBeans = TemplateDotBean.getTemplates(templateList, 1, pageName, mid)
            // An empty result, for example when nothing is on screen, sends no report.
            if (!CollectionUtils.isEmpty(dotBeans)) {
                service.showTemplateDots(dotBeans!!)
            }
        }
    }

}
