package com.melsarix.social.trade.order.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.OrderDetailAvatarCard;
import com.melsarix.social.bean.card.OrderDetailDeliveryCard;
import com.melsarix.social.bean.card.OrderDetailPayCard;
import com.melsarix.social.bean.card.OrderDetailStatusCard;
import com.melsarix.social.bean.card.project.OrderDetailContactQscCard;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.router.Router;
import com.melsarix.social.trade.common.OrderRefundStatus;
import com.melsarix.social.trade.common.OrderStatus;
import com.melsarix.social.trade.common.bean.BottomMenuBean;
import com.melsarix.social.trade.common.bean.TradeBean;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.UriRouter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Loads one order and shows it as status, delivery address, project, amounts and contact cards,
 * with the bottom actions its state allows: cancel or pay an unpaid order, ask for a refund
 * before shipping, follow the logistics and confirm receipt after shipping, and follow or edit a
 * running refund.
 */
public class OrderDetailPresenterImpl extends BasePresenter implements OrderDetailPresenter {

    static final int REQUEST_REFUND = 103;
    static final int REQUEST_LOGISTIC = 102;

    private OrderDetailView view;
    private String orderNo;
    private OrderBean orderBean;

    public OrderDetailPresenterImpl(Context context, OrderDetailView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void init() {
        orderNo = null;
        orderBean = null;
    }

    @Override
    public void handleIntent(Intent intent) {
        if (intent == null) {
            view.onComplete();
            return;
        }
        Uri data = intent.getData();
        if (data != null) {
            List<String> segments = data.getPathSegments();
            if (segments.size() == 3 && "order".equals(segments.get(1))) {
                orderNo = segments.get(2);
            }
            if (TextUtils.isEmpty(orderNo)) {
                orderNo = data.getQueryParameter("order_id");
            }
            if (TextUtils.isEmpty(orderNo)) {
                orderNo = data.getQueryParameter("order");
            }
        }
        if (TextUtils.isEmpty(orderNo)) {
            orderNo = intent.getStringExtra("orderId");
        }
        if (TextUtils.isEmpty(orderNo)) {
            orderNo = intent.getStringExtra("order_no");
        }
        if (TextUtils.isEmpty(orderNo)) {
            view.onComplete();
        }
    }

    @Override
    public void loadOrder() {
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        subscriptions.add(ApiClient.getDefault().getMainService().getOrderDetail(orderNo)
                .map(new Func1<AppResponse<OrderBean>, OrderBean>() {
                    @Override
                    public OrderBean call(AppResponse<OrderBean> appResponse) {
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        }
                        return appResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends OrderBean>>() {
                    @Override
                    public Observable<? extends OrderBean> call(Throwable throwable) {
                        return ErrorHandler2.toErrorObservable(throwable, "获取订单详情失败");
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(OrderBean bean) {
                        if (bean == null || bean.order == null) {
                            return;
                        }
                        orderBean = bean;
                        view.showCards(buildCards(bean));
                        view.showCountDown("");
                        showMenus(bean);
                    }
                }));
    }

    private String getTemplate(OrderBean bean) {
        if (bean.project != null) {
            return bean.project.template;
        }
        if (bean.insurance != null) {
            return bean.insurance.template;
        }
        return null;
    }

    private List<BaseCard> buildCards(OrderBean bean) {
        TradeBean order = bean.order;
        String template = getTemplate(bean);
        List<BaseCard> cards = new ArrayList<>();
        String statusDes = OrderRefundStatus.getTitle(order.refundState);
        if (TextUtils.isEmpty(statusDes)) {
            statusDes = OrderStatus.getTitle(order.state);
        }
        cards.add(new OrderDetailStatusCard(order.state, statusDes, template));
        if (order.address != null) {
            OrderDetailDeliveryCard deliveryCard = new OrderDetailDeliveryCard();
            deliveryCard.recipient = order.address.recipient;
            deliveryCard.phone = order.address.phone;
            deliveryCard.address = order.address.address;
            cards.add(deliveryCard);
        }
        if (bean.project != null) {
            cards.add(new OrderDetailAvatarCard(bean.project));
        } else if (bean.insurance != null) {
            cards.add(new OrderDetailAvatarCard(bean.insurance));
        }
        int grey = Color.parseColor("#999999");
        cards.add(new OrderDetailPayCard("订单金额", order.amount, grey));
        if (order.couponAmount > 0) {
            cards.add(new OrderDetailPayCard("优惠券", String.valueOf(order.couponAmount), grey));
        }
        cards.add(new OrderDetailPayCard("实付金额", order.actualAmount, Color.parseColor("#43AC43")));
        cards.add(new OrderDetailPayCard("订单编号", order.orderNo, grey));
        if (!TextUtils.isEmpty(order.createdAt)) {
            cards.add(new OrderDetailPayCard("下单时间", order.createdAt, grey));
        }
        if (!TextUtils.isEmpty(order.payAt)) {
            cards.add(new OrderDetailPayCard("付款时间", order.payAt, grey));
        }
        cards.add(new OrderDetailContactQscCard(!TextUtils.isEmpty(bean.customerService), true, order.orderNo,
                bean.customerService, bean.project == null ? null : bean.project.uuid, template, bean.orderComplaint));
        return cards;
    }

    private void showMenus(OrderBean bean) {
        TradeBean order = bean.order;
        view.clearBottomMenu();
        if (order.refundState != 0) {
            view.addBottomMenuItem(new BottomMenuBean(BottomMenuBean.ID_MODIFY_REFUND, "修改退款申请"));
            return;
        }
        if (order.state == OrderStatus.WAIT_PAY.code) {
            view.addBottomMenuItem(new BottomMenuBean(BottomMenuBean.ID_CANCEL_ORDER, getContext().getString(R.string.order_list_aciton_cancle)));
            view.addBottomMenuItem(new BottomMenuBean(BottomMenuBean.ID_PAY_NOW, getContext().getString(R.string.order_list_aciton_pay)));
        } else if (order.state == OrderStatus.WAIT_SHIPPING.code) {
            view.addBottomMenuItem(new BottomMenuBean(BottomMenuBean.ID_BUYER_REFUND, "申请退款"));
        } else if (order.state == OrderStatus.WAIT_CONFIRM.code) {
            view.addBottomMenuItem(new BottomMenuBean(BottomMenuBean.ID_LOGISTIC, getContext().getString(R.string.order_list_aciton_logistic)));
            view.addBottomMenuItem(new BottomMenuBean(BottomMenuBean.ID_CONFIRM_RECEIPT, getContext().getString(R.string.order_list_aciton_confirm)));
        } else if (order.state == OrderStatus.FINISHED.code && bean.project != null && "sale".equals(bean.project.template)) {
            view.addBottomMenuItem(new BottomMenuBean(BottomMenuBean.ID_BUY_MORE, getContext().getString(R.string.order_list_aciton_buy_more)));
        }
    }

    @Override
    public void openOrderProgress() {
        if (orderBean != null && orderBean.order.state == OrderStatus.WAIT_CONFIRM.code) {
            openLogistic();
        }
    }

    private void openLogistic() {
        view.intentToUri(Uri.parse(Router.RouterPaths.orderPath).buildUpon().appendPath(orderNo)
                .appendPath("logistic").build(), REQUEST_LOGISTIC);
    }

    private void openRefund(boolean modify) {
        Uri.Builder builder = Router.RouterUris.refundUri.buildUpon()
                .appendQueryParameter("order", orderNo)
                .appendQueryParameter("amount", orderBean.order.actualAmount);
        if (modify) {
            builder.appendQueryParameter("modify", "1");
        }
        view.intentToUri(builder.build(), REQUEST_REFUND);
    }

    @Override
    public void onBottomMenuClick(BottomMenuBean bottomMenuBean) {
        if (orderBean == null) {
            return;
        }
        switch (bottomMenuBean.id) {
            case BottomMenuBean.ID_CANCEL_ORDER:
                view.showCancelSupportDialog();
                break;
            case BottomMenuBean.ID_PAY_NOW:
            case BottomMenuBean.ID_BUY_MORE:
                // Paying goes through the project's support page.
                if (orderBean.project != null) {
                    UriRouter.openProjectDetail(getContext(), orderBean.project.uuid, orderBean.project.template);
                }
                break;
            case BottomMenuBean.ID_BUYER_REFUND:
                openRefund(false);
                break;
            case BottomMenuBean.ID_MODIFY_REFUND:
                openRefund(true);
                break;
            case BottomMenuBean.ID_LOGISTIC:
                openLogistic();
                break;
            case BottomMenuBean.ID_CONFIRM_RECEIPT:
                view.showOrderConfirmDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void confirmReceipt() {
        send(ApiClient.getDefault().getMainService().confirmOrderReceipt(orderNo), "确认收货失败");
    }

    @Override
    public void cancelSupport() {
        send(ApiClient.getDefault().getMainService().cancelOrder(orderNo), "取消订单失败");
    }

    private void send(Observable<AppResponse<String>> request, final String errorMessage) {
        subscriptions.add(request
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> appResponse) {
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        }
                        return appResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends String>>() {
                    @Override
                    public Observable<? extends String> call(Throwable throwable) {
                        return ErrorHandler2.toErrorObservable(throwable, errorMessage);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(String s) {
                        view.refreshOrder();
                    }
                }));
    }

    @Override
    public void destroy() {
        onDestroy();
    }
}
