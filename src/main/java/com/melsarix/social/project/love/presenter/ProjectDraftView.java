/*
 * Contract for draft presenters: caching draft text and reporting unpublished state.
 */
package com.melsarix.social.project.love.presenter;

public interface ProjectDraftView extends ProjectCardPresenter {

    void saveDraftCache();

    /**
     * 是否为未发布状态
     */
    boolean isUnpublished();

}
