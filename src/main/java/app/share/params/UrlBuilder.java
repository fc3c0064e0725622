/*
 * Base for request builders: holds the scene data and leaves the URL and cookie text to
 * subclasses.
 */
package app.share.params;

import com.lantanor.template.sdk.protocol.data.SceneInfo;

public abstract class UrlBuilder {
    public final SceneInfo data;

    public UrlBuilder(SceneInfo data) {
        this.data = data;
    }

    public abstract String url();
    public abstract String cookie();
}
