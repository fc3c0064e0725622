/*
 * Keeps the app's loaded configuration in two public static fields and turns their raw values into
 * data the UI can use. Every getter checks for null first, so callers get null or false until a
 * config is assigned. Broadcast and activity modules carry a description template with
 * placeholders s0, s1 and so on, plus a list of filler strings. formatBroadcast fills these in and
 * picks plain text, one colored value, or bold and colored HTML by the module's type.
 * buildCustomerUrl reads popupConfig instead and builds a query URL from it.
 */
package com.melsarix.social.util;

import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.melsarix.social.bean.AppConfigBean;
import com.melsarix.social.bean.AppVersionBean;
import com.melsarix.social.bean.ClueHeadImgBean;
import com.melsarix.social.bean.LabelBean2;
import com.melsarix.social.bean.ModuleItemBean;
import com.melsarix.social.engine.ProjectHelpers.ClientInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * App config helper.
 */
public class AppConfigHelper {

    /**
     * Shared by every getter below. It stays null until code elsewhere assigns it.
     */
    public static AppConfigBean appConfig;//App配置信息

    public static AppVersionBean popupConfig;

    public static String clientType = "E";

    public static String getLoadingImg(){
        return appConfig != null ? appConfig.loadingImg : null;
    }


    /**
     * Prefers the first entry whose appClient equals "android", ignoring case. Otherwise it falls
     * back to the first entry, which may itself be null.
     */
    public static ClueHeadImgBean getClueHeadImg() {
        if (appConfig != null && appConfig.clueHeadimg != null && !appConfig.clueHeadimg.isEmpty()) {
            ClueHeadImgBean target = appConfig.clueHeadimg.get(0);
            for(ClueHeadImgBean item: appConfig.clueHeadimg) {
                if (item != null && item.appClient != null && item.appClient.equalsIgnoreCase("android")) {
                    target = item;
                    break;
                }
            }
            return target;
        } else {
            return null;
        }
    }

    public static List<String> getPatientTalk(){
        return appConfig != null ? (appConfig.patientTalk): null;
    }

    public static CharSequence getActivityInfoText() {
        if (appConfig != null && appConfig.activityInfo != null) {
            return getBroadcastText(appConfig.activityInfo);
        } else {
            return null;
        }
    }

    /**
     * Returns null, not an empty list, when there are no modules. The list can still come back
     * empty if every module formats to null.
     */
    public static List<LabelBean2> getBroadcastList() {
        if (appConfig != null && appConfig.broadcaseInfo != null && !appConfig.broadcaseInfo.isEmpty()) {
            return toBroadcastItems(appConfig.broadcaseInfo);
        }
        return null;

    }

    public static String getCluePopupImg() {
        return appConfig != null ? appConfig.cluePopupImg : null;
    }


    /**
     * Pairs each module's imageUrl with its formatted text. Modules with a null description or no
     * description are dropped.
     */
    private static List<LabelBean2> toBroadcastItems(List<ModuleItemBean> modules) {
        List<LabelBean2> items = null;
        if(modules != null && !modules.isEmpty()) {
            items = new ArrayList<>();
            for (ModuleItemBean mb : modules) {

                CharSequence value = formatBroadcast(mb);

                if(value != null) {
                    LabelBean2 lb =
                            new LabelBean2(mb.imgUrl, value);
                    items.add(lb);
                }
            }

        }
        return items;
    }

    private static CharSequence getBroadcastText(ModuleItemBean mb) {
        return formatBroadcast(mb);
    }


    /**
     * A null module or an empty description gives null. An empty or null fillerItems list gives
     * the raw description. Otherwise type 1 colors only s0, type 2 bolds s0 and bolds and colors
     * s1, and type 0 or any other value does plain substitution.
     */
    private static CharSequence formatBroadcast(ModuleItemBean mb){
        CharSequence value;
        if(mb != null && !TextUtils.isEmpty(mb.description)) {
            if (mb.fillerItems != null && !mb.fillerItems.isEmpty()) {

                int type = mb.type;
                String format = mb.description;
                List<String> params = mb.fillerItems;
                switch (type) {
                    case 0:
                        value = applyPlainParams(format,params);
                        break;
                    case 1:
                    {
                        value = applyFirstHighlight(format, params);
                        break;
                    }
                    case 2:
                    {
                        value = applyStrongHighlights(format, params);
                        break;
                    }
                    default:
                        value = applyPlainParams(format, params);
                        break;
                }
            }else {
                value = mb.description;
            }

        }else {
            value = null;
        }
        return value;

    }

    private static CharSequence applyFirstHighlight(String format, List<String> params) {
        // Every capital S in the template becomes lowercase, not just those in placeholders, so S0
        // and s0 both match.
        String temp = format.replace("S","s");
        CharSequence value;
        try
        {
            // The caller has already checked that the list is non-empty, so index 0 exists here.
            // An empty list would throw, and the catch turns that into null.
            String first = params.get(0);

            if(first != null) {
                // Only s0 is replaced. For example, "raised s0" with ["500"] becomes "raised <font
                // ...>500</font>" before it is parsed.
                temp = temp.replace("s0", "<font color='#FF9300'>" + first+"</font>");
            }
            value = Html.fromHtml(temp);
        }catch (Exception e){
            ThrowableExtension.printStackTrace(e);
            value = null;
        }

        return value;
    }

    private static CharSequence applyStrongHighlights(String format, List<String> params) {
        String value = format.replace("S","s");
        CharSequence ret;
        try
        {
            // Placeholders are replaced in index order. The switch only builds markup for indexes
            // 0 and 1, so s2 and later are replaced with an empty string.
            for (int i = 0; i < params.size(); i++) {
                String type = "s" + i;
                String data = params.get(i);
                if (data != null) {
                    StringBuilder sb = new StringBuilder();
                    switch (i) {
                        case 0:
                            sb.append("<strong>");
                            sb.append(data);
                            sb.append("</strong>");
                            break;
                        case 1:
                            sb.append("<font color='#FFBA5B'><strong> ");
                            sb.append(data);
                            sb.append("</strong></font>");
                            break;
                    }
                    value = value.replace(type, sb.toString());
                }
            }
            // Html.fromHtml turns the tags into styled spans. Any exception raised in the loop or
            // the parse gives null.
            ret = Html.fromHtml(value);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            ret = null;
        }
        return ret;
    }



    /**
     * Returns a plain String with no markup. For example, "s0 helped s1" with ["3", "today"]
     * becomes "3 helped today". A null item leaves its placeholder in the text.
     */
    private static CharSequence applyPlainParams(String format, List<String> params){
        String ret = format.replace("S","s");
        try {
            for (int i = 0 ; i < params.size(); i++)
            {
                String type = "s"+i;
                String data = params.get(i);
                if(data != null)
                {
                    ret = ret.replace(type,data);
                }
            }
        }catch (Exception e){
            ThrowableExtension.printStackTrace(e);
            ret = null;
        }
        return ret;
    }







    public static boolean shouldShowFloatCustomer() {
        return appConfig != null ? appConfig.isShowFloatCustomer : false;
    }

    /**
     * Builds a URL only when popupConfig.version is "B" (ignoring case) and the url is non-empty.
     * In every other case it returns null.
     */
    public static String buildCustomerUrl(String phoneNumber, String mainAilment) {
        String urlStr = null;
        if(popupConfig != null && !TextUtils.isEmpty(popupConfig.version)
                && popupConfig.version.equalsIgnoreCase("B") && !TextUtils.isEmpty(popupConfig.url) ) {


            String url = popupConfig.url;

            String ua = ClientInfo.getUserAgent();
            // The source value is the client user agent and the app's source tag, joined by an
            // underscore.
            ua = ua + "_" + AppConfig.getInstance().getSourceTag();

            Uri.Builder uri = Uri.parse(url).buildUpon()
                    .appendQueryParameter("phone", phoneNumber)
                    .appendQueryParameter("isapp", "1");
            if (!TextUtils.isEmpty(mainAilment)) {
                uri.appendQueryParameter("disease", mainAilment);
            }

            // The source parameter is added by string concatenation after build(), so its value is
            // not URL-encoded the way the builder's parameters are.
            urlStr = uri.build().toString() + "&source=" + ua;

        }
        return urlStr ;
    }

}
