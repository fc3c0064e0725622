package com.melsarix.social.interaction.publish.sale.verify.person;

import com.melsarix.social.interaction.publish.sale.verify.SaleVerityView;

/**
 * Page side of the personal verification of a sale project.
 */
public interface PersonVerityView extends SaleVerityView {
}
