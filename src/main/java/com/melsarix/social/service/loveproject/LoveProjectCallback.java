package com.melsarix.social.service.loveproject;

import com.melsarix.social.bean.publish.love.LoveProjectBean;

/**
 * Receives the outcome of a love project load, one of these two calls per request.
 */
public interface LoveProjectCallback {
    void showLoveProject(LoveProjectBean loveProjectBean);

    void showError(Throwable throwable);
}
