package app.params;

import com.lantanor.template.sdk.protocol.data.SceneInfo;

/**
 * The request a template was built for: create copies scene, subscene, action and channel from
 * sceneInfo.
 */
public class TemplateParams {
    public final SceneInfo sceneInfo;

    public TemplateParams(SceneInfo sceneInfo) {
        this.sceneInfo = sceneInfo;
    }
}
