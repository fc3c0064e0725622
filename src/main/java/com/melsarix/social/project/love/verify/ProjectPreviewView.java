/*
 * Adds no methods to ProjectCardListView2, only a separate type name.
 */
package com.melsarix.social.project.love.verify;

public interface ProjectPreviewView extends ProjectCardListView2 {
}
