/*
 * Receives callbacks from the WeChat SDK and turns them into local broadcasts. onCreate builds the
 * IWXAPI for the app id a subclass supplies and hands it the launching intent, and onNewIntent
 * repeats this for later intents. The SDK then calls onResp, which maps auth and share results to
 * Thirdparty result codes, broadcasts them for listeners such as Weixin, and finishes the
 * activity.
 */
package com.melsarix.passport.thirdparty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;

import com.melsarix.passport.test.QSCLog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public abstract class AbstractWXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    /**
     * If the SDK does not accept the intent, the activity closes at once; exceptions from the SDK
     * are printed and do not finish the activity.
     */
    protected void handleIntent(Intent intent) {
        try {
            if (!api.handleIntent(intent, this))
                this.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract String getAppId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The api must exist before handleIntent runs, so it is created before the first intent is
        // passed on.
        api = WXAPIFactory.createWXAPI(this, getAppId());
        this.handleIntent(this.getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //must call setIntent for the later call getIntent has the newest Intent data
        this.setIntent(intent);
        this.handleIntent(intent);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        QSCLog.i(resp.toString());
        if (resp instanceof SendAuth.Resp) {
            Intent intent = new Intent(Weixin.ACTION_WEIXIN_AUTH_RESPONSE);
            SendAuth.Resp res = (SendAuth.Resp) resp;
            // Error codes other than the three handled leave KEY_RESULT unset, which the receiver
            // in Weixin reads as RESULT_ERROR by default; only a success carries the authorization
            // code and state.
            switch (res.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    intent.putExtra(Thirdparty.KEY_RESULT, Thirdparty.RESULT_SUCCESS);
                    intent.putExtra(Weixin.KEY_CODE, ((SendAuth.Resp) resp).code);
                    intent.putExtra(Weixin.KEY_STATE, ((SendAuth.Resp) resp).state);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    intent.putExtra(Thirdparty.KEY_RESULT, Thirdparty.RESULT_USER_CANCEL);
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    intent.putExtra(Thirdparty.KEY_RESULT, Thirdparty.RESULT_ERROR);
                    break;
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
        else if (resp instanceof SendMessageToWX.Resp) {
            Intent intent = new Intent(Weixin.ACTION_WEIXIN_SHARE_RESPONSE);
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    intent.putExtra(Thirdparty.KEY_RESULT, Thirdparty.RESULT_SUCCESS);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    intent.putExtra(Thirdparty.KEY_RESULT, Thirdparty.RESULT_USER_CANCEL);
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    intent.putExtra(Thirdparty.KEY_RESULT, Thirdparty.RESULT_ERROR);
                    break;
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
        // Every response ends the activity, including types other than auth and share.
        this.finish();
    }
}
