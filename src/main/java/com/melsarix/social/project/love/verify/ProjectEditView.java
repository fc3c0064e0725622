/*
 * Marker interface that gives the card callbacks of ProjectCardListView2 the edit-view type.
 */
package com.melsarix.social.project.love.verify;

public interface ProjectEditView extends ProjectCardListView2 {
}
