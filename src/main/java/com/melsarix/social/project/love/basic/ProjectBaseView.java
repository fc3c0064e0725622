/*
 * Common root for the project views here; it only inherits the ProjectListView card list contract.
 */
package com.melsarix.social.project.love.basic;

public interface ProjectBaseView extends ProjectListView {
}
