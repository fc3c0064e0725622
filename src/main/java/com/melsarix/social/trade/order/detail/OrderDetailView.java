package com.melsarix.social.trade.order.detail;

import android.net.Uri;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.trade.common.bean.BottomMenuBean;

import java.util.List;

/**
 * Page side of one order's detail.
 */
public interface OrderDetailView {

    void showCards(List<BaseCard> cardList);

    void showOrderConfirmDialog();

    void addBottomMenuItem(BottomMenuBean bottomMenuBean);

    void clearBottomMenu();

    void openPage(String url, String title, String type);

    void openHome();

    void showCancelSupportDialog();

    void showCountDown(String countDown);

    void showRefundDialog();

    void showMessage(String message);

    void refreshOrder();

    void intentToUri(Uri uri, int requestCode);

    void onComplete();
}
