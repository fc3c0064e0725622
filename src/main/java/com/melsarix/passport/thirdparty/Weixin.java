/*
 * Drives WeChat login without activity results. init creates the IWXAPI and registers a local
 * receiver, login sends a SendAuth request, and the answer comes back as a broadcast from an
 * AbstractWXEntryActivity subclass. The receiver stores the returned code and state and notifies
 * the ThirdpartyListener, so the listener must be set before the reply arrives, and onDestory must
 * follow init to unregister.
 */
package com.melsarix.passport.thirdparty;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

public class Weixin implements Thirdparty {
    public static final String KEY_CODE = "code";
    public static final String KEY_STATE = "state";
    /**
     * The name is the class name plus a suffix with no separator, for example
     * com.melsarix.passport.thirdparty.WeixinAuth.RESP.
     */
    public static final String ACTION_WEIXIN_AUTH_RESPONSE = Weixin.class.getName() + "Auth.RESP";
    public static final String ACTION_WEIXIN_SHARE_RESPONSE = Weixin.class.getName() + "Share.RESP";
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without a result extra counts as RESULT_ERROR.
            int status = intent.getIntExtra(Thirdparty.KEY_RESULT, Thirdparty.RESULT_ERROR);
            if (status == Thirdparty.RESULT_SUCCESS) {
                // On success the code and state from the reply replace the ones sent in the
                // request.
                code = intent.getStringExtra(Weixin.KEY_CODE);
                //微信授权透传回来的第三方提供的参数
                state = intent.getStringExtra(Weixin.KEY_STATE);
                listener.onComplete(Weixin.this);
            } else if (status == Thirdparty.RESULT_USER_CANCEL) {
                listener.onCancel(Weixin.this);
            } else if (status == Thirdparty.RESULT_ERROR) {
                listener.onCancel(Weixin.this);
            }
        }
    };
    private IWXAPI api;
    private ThirdpartyListener listener;
    private String scope;
    private String state, code, authType;
    private LocalBroadcastManager broadcast;

    @Override
    public String getAuthType() {
        return authType;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public JSONObject getExtra() {
        // Only code and state carry the login result here, so no extra JSON is given.
        return null;
    }

    @Override
    public String getState() {
        return state;
    }

    @Override
    public void init(Activity activity, String appId, String scope, String state, String authType) {
        api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), appId); //微信登录
        this.scope = scope;
        this.state = state;
        this.authType = authType;
        broadcast = LocalBroadcastManager.getInstance(activity);
        // Only auth replies are listened for; share replies use the other action.
        broadcast.registerReceiver(receiver, new IntentFilter(ACTION_WEIXIN_AUTH_RESPONSE));
    }

    @Override
    public boolean isInstalled(Context context) {
        return api.isWXAppInstalled();
    }

    @Override
    public void login(Activity activity) {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = scope;
        req.state = state;
        api.sendReq(req);
    }

    /**
     * Left empty because the reply arrives through the receiver.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onDestory() {
        // Unregistering needs the broadcast manager set in init; after this, no further replies
        // reach the listener.
        broadcast.unregisterReceiver(receiver);
        api = null;
    }

    @Override
    public void setThirdpartyListener(ThirdpartyListener l) {
        this.listener = l;
    }
}
