/*
 * Adds nothing to ProjectStateView; SaleVerifyFragment uses it as its view type.
 */
package com.melsarix.social.project.sold.view;

import com.melsarix.social.project.love.alert.ProjectStateView;

public interface SaleOtherView extends ProjectStateView {


}
