package com.melsarix.social.interaction.publish.sale.verify.business;

import com.melsarix.social.interaction.publish.sale.verify.SaleVerityView;

/**
 * Page side of the company verification of a sale project.
 */
public interface BusinessVerityView extends SaleVerityView {

    void onSubmitFinished();
}
