/*
 * Starts a WeChat payment through the WeChat open SDK. The constructor creates an IWXAPI on the
 * application context. pay copies an order bean field by field into a PayReq, registers its app id
 * and sends it. isWXAppInstalled lets callers check for the client first.
 */
package com.melsarix.social.service.pay;

import android.content.Context;

import com.melsarix.social.bean.pay.PayWXBean;
import com.melsarix.social.service.BaseService;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxPayPresenter extends BaseService implements WxPayView {

    private IWXAPI wxApi;
    private String extData;

    public WxPayPresenter(Context context, PayCallback callback) {
        super(context);
        // No app id is given at creation; pay registers the id carried by each order before
        // sending it.
        wxApi = WXAPIFactory.createWXAPI(getContext().getApplicationContext(), null);
    }

    @Override
    public void pay(PayWXBean wxBean) {
        PayReq request = new PayReq();
        request.appId = wxBean.appId;
        request.partnerId = wxBean.partnerId;
        request.prepayId = wxBean.prepayId;
        request.packageValue = wxBean.packageName;
        request.nonceStr = wxBean.nonce;
        request.timeStamp = wxBean.timestamp;
        request.sign = wxBean.sign;
        request.extData = extData;

        // Registration must come before sendReq so the SDK sends the request under the order's app
        // id.
        wxApi.registerApp(request.appId);
        wxApi.sendReq(request);
    }

    @Override
    public boolean isWXAppInstalled() {
        return wxApi.isWXAppInstalled();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
