package com.melsarix.social.interaction.project.orderdetail;

import java.util.List;

/**
 * Rows of the backed-order page: the order itself first, then each logistics step.
 */
public interface ProjectBackedOrderDetailView {

    void showOrderDetail(List<Object> items);

    void showError(String error);
}
