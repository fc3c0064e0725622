/*
 * Empty detail view contract that inherits everything from ProjectBaseContract.
 */
package com.melsarix.social.project.love.presenter;

public interface ProjectDetailView extends ProjectBaseContract {

}
