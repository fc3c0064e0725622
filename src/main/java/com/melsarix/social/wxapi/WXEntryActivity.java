/*
 * Receives WeChat SDK responses, routes them by type and then finishes the activity. Authorization
 * responses become a local broadcast with a numeric result, plus the auth code and state on
 * success. Share responses are reported to the listener held by ShareManager.
 */
package com.melsarix.social.wxapi;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.melsarix.library.las.ShareManager;
import com.melsarix.passport.test.QSCLog;
import com.melsarix.passport.thirdparty.AbstractWXEntryActivity;
import com.melsarix.passport.thirdparty.Weixin;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * 微信授权与分享回调
 */
public class WXEntryActivity extends AbstractWXEntryActivity {
    @Override
    public void onResp(BaseResp resp) {
        QSCLog.i(resp.toString());

        if (resp instanceof SendAuth.Resp) {
            //授权回调
            Intent intent = new Intent(Weixin.ACTION_WEIXIN_AUTH_RESPONSE);

            // Result values are 0 for success, -1 for denied and -2 for cancelled; any other
            // errCode leaves result unset, yet the broadcast is still sent.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    intent.putExtra("result", -1);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    intent.putExtra("result", -2);
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    intent.putExtra("result", 0);
                    intent.putExtra("code", ((SendAuth.Resp) resp).code);
                    intent.putExtra("state", ((SendAuth.Resp) resp).state);
                    break;
            }

            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        } else if (resp instanceof SendMessageToWX.Resp) {
            Intent intent = new Intent(Weixin.ACTION_WEIXIN_SHARE_RESPONSE);
            // Unlike the auth branch, unlisted error codes fall to the default and are treated
            // like denial, reporting onError to the listener.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    intent.putExtra("result", -1);
                    ShareManager.getInstance().listener.onError(new Exception("分享失败"));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    intent.putExtra("result", -2);
                    ShareManager.getInstance().listener.onCancel();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    intent.putExtra("result", 0);
                    ShareManager.getInstance().listener.onSuccess();
                    break;
                default:
                    intent.putExtra("result", -1);
                    ShareManager.getInstance().listener.onError(new Exception("分享失败"));
                    break;
            }
        }
        // Runs for every response, including types that match neither branch, so the entry
        // activity closes after each callback.
        finish();
    }

    @Override
    protected String getAppId() {
        return "YOUR_WECHAT_APP_ID";
    }
}
