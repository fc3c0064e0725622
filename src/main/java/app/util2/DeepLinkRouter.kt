/*
 * Turns prefixed link strings into navigation: route strips the prefix and opens the rest either
 * through openWebUrl as an in-app web page or through PageRouter as a URI, and pageSessionOf reads
 * the page session of the two BaseActivity types.
 */
package app.util2

import android.content.Context
import android.net.Uri
import com.melsarix.social.util.StringUtils
import com.business.modulation.sdk.model.TemplateBase
import com.melsarix.social.bean.color.ThemeType
import com.melsarix.social.core.ui.BaseActivity
import com.melsarix.social.router.ApiUrls
import com.melsarix.social.util.PageRouter
import java.util.UUID

object DeepLinkRouter {

    @JvmStatic
    fun openWebUrl(context: Context, url: String?) {
        if (StringUtils.isEmpty(url)) return
        // The theme parameter is the decimal ordinal of ThemeType.WHITE, so its value follows the
        // enum's declaration order.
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
            // A bare deeplink@ with nothing after it opens nothing.
            if (StringUtils.isEmpty(target)) return
            PageRouter.openUri(context, Uri.parse(target))
        } else if (link.startsWith("http://") || link.startsWith("https://")) {
            openWebUrl(context, link)
        }
    }

    @JvmStatic
    fun trackTemplate(context: Context, template: TemplateBase?) {
        if (template == null) return
        // 结果未被使用
        pageSessionOf(context)
        UUID.randomUUID().toString()
    }

    @JvmStatic
    fun pageSessionOf(context: Context): String? {
        if (context is BaseActivity<*, *>) {
            return context.pageSession
        }
        if (context is com.melsarix.social.ui.activity.BaseActivity<*, *>) {
            return context.pageSession
        }
        return null
    }
}
