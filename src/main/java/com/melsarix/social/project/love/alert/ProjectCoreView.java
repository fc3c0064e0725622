/*
 * Empty common parent that the state, result, base, retry and empty views extend.
 */
package com.melsarix.social.project.love.alert;

public interface ProjectCoreView extends ProjectView {

}
