/*
 * Starts a share request for a scene and passes the parsed result to a callback. A ShareUrlBuilder
 * is made from the scene and run by a ShareTaskRunner. On completion the JSON text is turned into
 * templates by TemplateFactory, with a type code chosen by comparing extra3 against the
 * favorite-list and answer-list URLs.
 */
package app.share.launch;

import android.content.Context;

import app.api2.ApiUrls;
import app.share.params.UrlBuilder;
import app.share.params.impl.ShareUrlBuilder;
import app.share.task.impl.ShareTaskRunner;
import app.template.BaseTemplate;
import app.template.TemplateFactory;

import com.lantanor.template.sdk.protocol.data.ProtocolHeader;
import com.lantanor.template.sdk.protocol.data.SceneInfo;

import java.util.List;

public class ShareLauncher {

    public static void launch(Context context, SceneInfo data, final ResultCallback callback) {
        final ShareUrlBuilder urlBuilder = new ShareUrlBuilder(data);

        new ShareTaskRunner(context, urlBuilder, new ShareTaskRunner.Callback() {
            @Override
            public void onComplete(Context context, long startTime, long endTime, UrlBuilder builder, String jsonString) {
                // When callback is null the response is dropped without being parsed.
                if (callback != null) {
                    ProtocolHeader header = new ProtocolHeader();
                    header.code = 10001;
                    List<BaseTemplate> list = null;
                    // If extra3 equals the favorite-list URL, code 6001 is used, and if it equals
                    // the answer-list URL, 6002. Any other value, including null, uses the factory
                    // overload that takes no code.
                    if (ApiUrls.getFavoriteListUrl().equals(data.extra3)) {
                        list = TemplateFactory.create(context, startTime, endTime, builder, header, jsonString, 6001);
                    } else if (ApiUrls.getAnswerListUrl().equals(data.extra3)) {
                        list = TemplateFactory.create(context, startTime, endTime, builder, header, jsonString, 6002);
                    } else {
                        list = TemplateFactory.create(context, startTime, endTime, builder, header, jsonString);
                    }
                    callback.onResult(builder, header, list);
                }
            }
        }).execute();
    }
}
