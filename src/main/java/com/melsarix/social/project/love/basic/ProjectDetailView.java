/*
 * Marker type that adds no methods to BaseView.
 */
package com.melsarix.social.project.love.basic;

import com.melsarix.social.interaction.BaseView;

public interface ProjectDetailView extends BaseView {
}
