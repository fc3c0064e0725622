/*
 * Empty view interface that adds no methods to BaseView.
 */
package com.melsarix.social.project.love.dialog.custom;

import com.melsarix.social.interaction.BaseView;

public interface WheelDialogView extends BaseView{

}
