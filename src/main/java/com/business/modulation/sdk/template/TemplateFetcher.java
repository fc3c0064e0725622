/*
 * Loads templates for a page: it builds an API request spec from the page config, prepares
 * error-report scene data, then runs an HTTP request on a background pool. When the response
 * arrives, the raw text is parsed into templates, handed to the callback, and then passed with any
 * error to ErrorReporter.
 */
package com.business.modulation.sdk.template;

import android.content.Context;

import com.business.modulation.sdk.SdkConfig;
import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.TemplateParser;
import com.business.modulation.sdk.config.PageConfig;
import com.business.modulation.sdk.config.RequestSpec;
import com.business.modulation.sdk.config.api.ApiRequestSpec;
import com.business.modulation.sdk.config.report.ErrorReporter;
import com.business.modulation.sdk.template.network.http.HttpTemplateRequest;
import com.business.modulation.sdk.response.ResponseData;

import java.util.List;

/**
 * 类名 ： TemplateFetcher
 * 其他说明：模版请求类
 *
 */

public class TemplateFetcher {
    public static void fetch(Context context, PageConfig config, final TemplateCallback callback) {
        RequestSpec apiRequest = new ApiRequestSpec(config);
        if (apiRequest != null) {
            // Called before the request is started, so it always precedes the reportError call
            // made in the result listener.
            ErrorReporter.buildSceneParams(config);
            new HttpTemplateRequest(context, apiRequest, new HttpTemplateRequest.OnResultListener() {
                @Override
                public void onResult(Context context, long beginTs, long endTs, RequestSpec request, String data, Throwable error) {
                    // The listener runs on a network pool thread, not the main thread, so
                    // onTemplatesLoaded is called there too; with a null callback nothing is
                    // parsed or reported.
                    if (callback != null) {
                        SdkConfig.isDebug();
                        ResponseData result = new ResponseData();
                        List<TemplateBase> templateData = TemplateParser.parseTemplates(context, beginTs, endTs, request, result, data);
                        callback.onTemplatesLoaded(request, result, templateData);
                        ErrorReporter.reportError(config, error, data, templateData);
                    }
                }
            }).execute();
        }
    }
}
