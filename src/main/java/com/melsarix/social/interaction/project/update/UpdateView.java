/*
 * Contract for the project-update presenter: read the launching intent, then publish text content
 * together with uploaded images.
 */
package com.melsarix.social.interaction.project.update;

import android.content.Intent;

import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.interaction.Interaction;

import java.util.ArrayList;

public interface UpdateView extends Interaction {
    void handleIntent(Intent intent);

    void publish(String content, ArrayList<ImageBean> images);
}
