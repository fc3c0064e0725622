/*
 * Carries out payment on the device for an order that has already been created. payByChannel sends
 * Alipay orders through PayTask on an io thread and WeChat orders through the WeChat SDK, or
 * offers the WeChat download when the app is missing. Alipay's result map and the WxPayEvent
 * delivered by EventBus both end in notifySuccess or notifyFailure. Those two methods choose
 * PayCallback methods by the payType stored in payByChannel. The instance registers on EventBus in
 * its constructor, so onDestroy must be called to unregister it and cancel pending Alipay work.
 */
package com.melsarix.social.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.alipay.sdk.app.PayTask;
import com.melsarix.social.R;
import com.melsarix.social.bean.pay.PaySocialResponseBeanGo;
import com.melsarix.social.interaction.pay.WxPayEvent;
import com.melsarix.social.service.pay.PayCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import java.util.Map;

import rx.schedulers.Schedulers;

public class PayViewImpl implements PayView {
    private Context context;
    private IWXAPI wxApi;
    /**
     * Set by payByChannel and read by both notify methods; it stays 0 until payByChannel runs, and
     * neither switch handles 0.
     */
    private int payType;
    private String orderNo;
    private PayCallback callback;
    protected rx.subscriptions.CompositeSubscription subscriptions;


    public PayViewImpl(Context context, PayCallback callback) {
        this.context = context;
        this.callback = callback;
        // Built from the application context; the app id is supplied later, for each request, in
        // sendWxPayRequest.
        this.wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), null);
        this.subscriptions = new rx.subscriptions.CompositeSubscription();
        // After registration, onEventMainThread receives WxPayEvent posts on the main thread;
        // EventBus keeps a reference to this object until onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setTradeNo(String tradeNo) {

    }

    private void showWxInstallDialog() {
        View dialogView = View.inflate(context, R.layout.layout_project_support_to_browser_wx, null);
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.TransparentStyle).setView(dialogView).create();
        Button sure = (Button) dialogView.findViewById(R.id.btn_sure);
        Button cancel = (Button) dialogView.findViewById(R.id.btn_cancel);

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openWxDownloadPage();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Both buttons call dismiss, so this listener runs for either choice, even after the
        // download page has been opened.
        dialog.setOnDismissListener(d -> notifyFailure(null));

        dialog.show();
    }

    private void openWxDownloadPage() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://android.myapp.com/myapp/detail.htm?apkName=com.tencent.mm"));
        context.startActivity(intent);
    }

    @Override
    public void payAlipay(final String param) {
        subscriptions.add(Observable.just(param)
                .map(new Func1<String, Map<String, String>>() {
                    @Override
                    public Map<String, String> call(String data) {
                        // payV2 is a blocking call, which is why this map runs on the io
                        // scheduler. The cast requires context to be an Activity; otherwise the
                        // ClassCastException reaches onError and the generic failure message is
                        // reported.
                        return new PayTask((Activity) context).payV2(data, true);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Map<String, String>>() {
                    @Override
                    public void onError(Throwable e) {
                        notifyFailure("支付失败");
                    }

                    @Override
                    public void onNext(Map<String, String> result) {
                        // A null result map produces no callback.
                        if (result != null) {
                            handleAlipayResult(result);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));


    }

    @Override
    public boolean isWXAppInstalled() {
        return wxApi.isWXAppInstalled();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        subscriptions.clear();
        subscriptions = null;
    }

    //微信支付回调
    public void onEventMainThread(WxPayEvent event) {
        // An event with a null or empty projectUuid is dropped without any callback.
        if (TextUtils.isEmpty(event.projectUuid)) {
            return;
        }
        // Example with payType 10: errorCode 1 passes event.errorStr to showPayMessage, or calls
        // onPayFinish if that text is empty; -2 passes null, which takes the quiet branch.
        switch (event.errorCode) {
            case 0://成功
                notifySuccess();
                break;
            case 1:
                notifyFailure(event.errorStr);
                break;
            case -2:
                notifyFailure((String) null);
                break;
            default:
                notifyFailure("支付失败");
                break;
        }
    }

    @Override
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public String getOrderNo() {
        return orderNo;
    }

    @Override
    public void payByChannel(int payType, int payment, String trackName, PaySocialResponseBeanGo data) {
        // Stored before dispatch, because the result can arrive later through the Alipay
        // subscriber or EventBus and must use this channel type.
        this.payType = payType;
        // payment 3 pays with Alipay, using data.noneWx as the order string; any other value takes
        // the WeChat path.
        if (payment == 3) {
            payAlipay(data.noneWx);
        } else {
            //检查是否安装微信
            if (wxApi.isWXAppInstalled()) {
                sendWxPayRequest(data, trackName);
            } else {
                showWxInstallDialog();
            }
        }
    }

    private void sendWxPayRequest(PaySocialResponseBeanGo data, String trackName) {
        PayReq payReq = new PayReq();
        payReq.appId = data.appId;
        payReq.partnerId = data.partnerId;
        payReq.prepayId = data.prepayId;
        payReq.packageValue = data.packageStr;
        payReq.nonceStr = data.nonceStr;
        payReq.timeStamp = data.timestamp;
        payReq.sign = data.sign;
        payReq.extData = trackName;
        // Every PayReq field comes from the order response except extData, which carries
        // trackName; the response's app id is registered immediately before sendReq.
        wxApi.registerApp(payReq.appId);
        wxApi.sendReq(payReq);
    }

    private void handleAlipayResult(Map<String, String> result) {
        // resultStatus is compared as a string. Only 9000 counts as success, each listed code
        // sends its own message, and an unlisted code produces no callback.
        if (result.get("resultStatus").equals("9000")) {
            notifySuccess();
        } else if (result.get("resultStatus").equals("6001")) {
            //用户中途取消
            notifyFailure("用户中途取消");
        } else if (result.get("resultStatus").equals("4000")) {
            //订单支付失败
            notifyFailure("订单支付失败");
        } else if (result.get("resultStatus").equals("8000")) {
            //正在处理中
            notifyFailure("正在处理中");
        } else if (result.get("resultStatus").equals("5000")) {
            //重复请求
            notifyFailure("重复请求");
        } else if (result.get("resultStatus").equals("6002")) {
            //网络连接出错
            notifyFailure("网络连接出错");
        } else if (result.get("resultStatus").equals("6004")) {
            //支付结果未知
            notifyFailure("支付结果未知");
        }
    }

    public void notifySuccess(PaySocialResponseBeanGo... data) {
        // payType 10 reports success through onPayStart. payType 20 passes the first vararg
        // response, or null if none is given; the calls in this class pass no arguments.
        switch (payType) {
            case 10:
                callback.onPayStart();
                break;
            case 20:
                if (data != null && data.length > 0) {
                    callback.onSocialPaySuccess(data[0]);
                } else {
                    callback.onSocialPaySuccess(null);
                }
                break;
        }
    }

    /**
     * A null or empty errorStr (WeChat's -2, the install offer's close) ends quietly: payType 10
     * calls onPayFinish and 20 onPayCancel; a message goes to showPayMessage or showPayError.
     */
    public void notifyFailure(String errorStr) {
        switch (payType) {
            case 10:
                if (TextUtils.isEmpty(errorStr)) {
                    callback.onPayFinish();
                } else {
                    callback.showPayMessage(errorStr);
                }
                break;
            case 20:
                if (TextUtils.isEmpty(errorStr)) {
                    callback.onPayCancel();
                } else {
                    callback.showPayError(errorStr);
                }
                break;
        }
    }

}
