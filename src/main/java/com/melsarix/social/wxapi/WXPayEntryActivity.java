/*
 * Receives WeChat Pay results and republishes them on the default EventBus as a WxPayEvent
 * carrying the error code, error string and extData. The IWXAPI created in onCreate parses the
 * launching intent and calls back onResp.
 */
package com.melsarix.social.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melsarix.social.R;
import com.melsarix.social.interaction.pay.WxPayEvent;
import com.melsarix.social.util.Logger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 支付
 * 用于接收 resp 回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_wx_result);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step when the existing activity is reused, and handleIntent
        // dispatches the new intent again.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a pay command whose response is a PayResp is posted and closes the activity; any
        // other response leaves it open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp instanceof PayResp) {
                PayResp result = (PayResp) resp;
                String extData = result.extData;
                EventBus.getDefault().post(new WxPayEvent(resp.errCode, resp.errStr, extData));
                Logger.log(resp.toString());
                finish();
            }
        }
    }

}
