/*
 * Starts a template fetch for a listing config and delivers the parsed result. load reports the
 * scene, builds a WebView URL builder from the config and runs an HttpTemplateRequest. Its
 * callback parses the body into a fresh payload and template list, hands them to the caller, then
 * reports the outcome. Parsing and both callbacks run on a network pool thread.
 */
package app.template.report;

import android.content.Context;

import app.listing.config.ListingConfig;
import app.listing.config.UrlBuilderBase;
import app.listing.config.link.WebViewUrlBuilder;
import app.listing.config.report.ListingReporter;
import app.listing.data.ListingPayload;
import app.modulation.ModulationSdk;
import app.template.network.http.HttpTemplateRequest;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.TemplateParser;

import java.util.List;

/**
 * 拉取模版统一控制
 */

public class TemplateLoader {

    public static void load(Context context, final ListingConfig config, final ResultCallback callback) {
        final UrlBuilderBase builder = new WebViewUrlBuilder(config);
        //自身上报
        ListingReporter.reportScene(config);

        new HttpTemplateRequest(context, builder, new HttpTemplateRequest.Callback() {
            @Override
            public void onComplete(Context context, long startTimeMillis, long endTimeMillis, final UrlBuilderBase request, String data, Throwable error) {
                if (callback != null) {
                    ModulationSdk.isDebug();

                    ListingPayload payload = new ListingPayload();
                    List<TemplateBase> templateBaseList = TemplateParser.parseTemplates(context, startTimeMillis, endTimeMillis, request, payload, data);

                    //上报结果
                    callback.onResult(request, payload, templateBaseList);

                    // Error reporting runs after the caller's callback and is skipped entirely
                    // when no callback was given.
                    ListingReporter.reportError(config, error, data, templateBaseList);
                }
            }
        }).execute();
    }
}
