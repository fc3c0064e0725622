/*
 * Adds nothing to LoveProjectView; SaleVerifyFragment uses it as its view type.
 */
package com.melsarix.social.project.sold.view;

import com.melsarix.social.project.cards.LoveProjectView;

public interface SaleOtherView extends LoveProjectView {


}
