/*
 * Builds a standard request from caller data and runs it on the shared network pool. It then picks
 * a parser by the request's base URL and hands the parsed templates to the caller's callback.
 */
package com.lantanor.template.sdk.protocol;

import android.content.Context;

import com.lantanor.template.sdk.endpoints.Endpoints;
import com.lantanor.template.sdk.model.BaseTemplate;
import com.lantanor.template.sdk.model.TemplateParser;
import com.lantanor.template.sdk.protocol.data.ProtocolResult;
import com.lantanor.template.sdk.protocol.data.RequestData;
import com.lantanor.template.sdk.protocol.request.RequestBase;
import com.lantanor.template.sdk.protocol.request.standard.StandardRequest;
import com.lantanor.template.sdk.protocol.task.network.NetworkTask;

import java.util.List;

/**
 * 异步拉取模板数据并解析后回调
 */
public class TemplateFetcher {

    /**
     * Returns at once. The callback later runs on a pool thread, not the caller's thread, so any
     * view work inside it has to be moved to the main thread.
     */
    public static void fetch(final Context context, final RequestData data, final ProtocolCallback callback) {

        StandardRequest request = new StandardRequest(data);

        if (request != null) {

            new NetworkTask(context, request, new NetworkTask.Listener() {
                @Override
                public void onFetched(Context context, long start, long finish,
                                      RequestBase request, String response) {
                    // With no callback, the fetched response is discarded and never parsed.
                    if (callback != null) {
                        final ProtocolResult result = new ProtocolResult();
                        result.code = 10001;

                        List<BaseTemplate> models;
                        // The favourite-list and answer-list endpoints are parsed with a fixed
                        // type argument. Every other URL, including a null baseUrl, goes to the
                        // generic parser.
                        if (Endpoints.favoriteListUrl().equals(data.baseUrl)) {
                            models = TemplateParser.parseTemplatesByType(context, start, finish, request, result, response, 6001);
                        } else if (Endpoints.answerListUrl().equals(data.baseUrl)) {
                            models = TemplateParser.parseTemplatesByType(context, start, finish, request, result, response, 6002);
                        } else {
                            models = TemplateParser.parseTemplates(context, start, finish, request, result, response);
                        }

                        callback.onResult(request, result, models);
                    }
                }
            }).start();
        }
    }
}
