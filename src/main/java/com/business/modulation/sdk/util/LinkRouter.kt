/*
 * Routes link strings to in-app screens or to a web page screen, choosing by the link's prefix.
 * route strips a url@ or deeplink@ prefix. url targets and bare http or https links go through
 * openWebPage, which wraps them in the router's jump URI. Deep links go to UriRouter directly,
 * after click events are logged for a few banner paths. getPageTitle reads an id from either of
 * two BaseActivity types.
 */
package com.business.modulation.sdk.util

import android.content.Context
import android.net.Uri

import com.blankj.utilcode.util.StringUtils
import com.business.modulation.sdk.model.TemplateBase
import com.melsarix.social.bean.color.ThemeColor
import com.melsarix.social.core.ui.BaseActivity
import com.melsarix.social.router.Router.RouterPaths
import com.melsarix.social.router.Router.RouterUris
import com.melsarix.social.util.StatisticsKeys
import com.melsarix.social.util.UriRouter
import com.umeng.analytics.MobclickAgent

import java.util.UUID

object LinkRouter{
    /**
     * Leading and trailing whitespace is trimmed first, so " deeplink@x " routes to x. A link with
     * none of the three prefixes is ignored.
     */
    @JvmStatic
    fun route(context: Context, link: String?){
        if (StringUtils.isEmpty(link)){
            return
        }
        var realLink = link!!.trim()
        if (realLink.startsWith("url@")){
            realLink = realLink.substring("url@".length)
            openWebPage(context, realLink)
        } else if(realLink.startsWith("deeplink@")) {
            realLink = realLink.substring("deeplink@".length)
            if (StringUtils.isEmpty(realLink)){
                return
            }

            // Only the four banner paths log a click event through MobclickAgent; every deep link,
            // matched or not, is still opened below.
            when (realLink) {
                RouterPaths.bannerIllPath -> MobclickAgent.onEvent(context, StatisticsKeys.dbfwBingzhongNum)

                RouterPaths.bannerInfoPath -> MobclickAgent.onEvent(context, StatisticsKeys.dbfwZxNum)

                RouterPaths.bannerExperimentPath -> MobclickAgent.onEvent(context, StatisticsKeys.dbfwZjyxNum)

                RouterPaths.bannerCommunityPath -> MobclickAgent.onEvent(context, StatisticsKeys.dbfwCommunityNum)
            }
            UriRouter.openUri(context, Uri.parse(realLink))
        } else if (realLink.startsWith("http://") || realLink.startsWith("https://")){
            openWebPage(context, realLink)
        }
    }

    @JvmStatic
    fun openWebPage(context: Context, url: String?){
        if (StringUtils.isEmpty(url)){
            return
        }
        // The target travels as the url query parameter of RouterUris.jumpUri, which Uri.Builder
        // percent-encodes, along with is_fixed_title set to true and theme set to the ordinal of
        // ThemeColor.WHITE in string form.
        UriRouter.openUri(context, RouterUris.jumpUri.buildUpon()
                .appendQueryParameter("url", url)
                .appendQueryParameter("is_fixed_title", "true")
                .appendQueryParameter("theme", "" + ThemeColor.WHITE.ordinal)
                .build())
    }

    @JvmStatic
    fun trackTemplate(context: Context, template: TemplateBase?) {
        if (template == null) {
            return
        }
        val pagetitle = getPageTitle(context = context)
        UUID.randomUUID().toString()
    }

    @JvmStatic
    fun getPageTitle(context: Context): String? {
        // Two different BaseActivity classes are checked, the one in the core ui package first.
        // Any other Context, such as an application context, yields null.
        return if (context is BaseActivity) {
            return context.pageSession
        } else if (context is com.melsarix.social.ui.activity.BaseActivity) {
            return context.pageSession
        } else
            null
    }
}
