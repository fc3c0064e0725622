/*
 * Lets a screen start a love-project load by URL and later release it.
 */
package com.melsarix.social.service.loveproject;

import com.melsarix.social.service.DestroyListener;

public interface LoveProjectView extends DestroyListener {
    void loadLoveProject(String url);
}
