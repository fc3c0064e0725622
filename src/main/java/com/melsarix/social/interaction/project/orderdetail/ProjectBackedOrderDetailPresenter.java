package com.melsarix.social.interaction.project.orderdetail;

import com.melsarix.social.interaction.Presenter;

/**
 * Loads one backing order for the backed-order detail page.
 */
public interface ProjectBackedOrderDetailPresenter extends Presenter {

    void fetchOrderDetail(String orderId);
}
