/*
 * Answers the passport module's questions about login state and phone binding, and starts its
 * screens. isLogined returns false in every case, and isBinded decides from the code and the
 * current user's phone. toBind and toLogin build an Intent carrying the intercepted URL and start
 * LoginActivity or PhoneAutoLoginActivity. They add FLAG_ACTIVITY_NEW_TASK when the context is not
 * an Activity.
 */
package com.melsarix.social.passport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melsarix.passport.LoginActivity;
import com.melsarix.passport.PhoneAutoLoginActivity;
import com.melsarix.passport.service.IPassportDispatch;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.util.BundleUtil;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PreferenceHelper;
import com.melsarix.social.util.progress.UserLoader;

public class PassportDispatcher implements IPassportDispatch {

    @Override
    public boolean isLogined() {
        return false;
    }

    /**
     * 用于判读用户手机号是否绑定
     */
    @Override
    public boolean isBinded(String code) {

        Logger.log("==DispatchEventImpl isBinded========");

        // code 为 "12" 时直接视为已绑定
        if (code != null && code.equals("12")) {
            // A code of "12" returns true before the current user is even looked at.
            return true;
        }

        // With no current user the result is false. With a user the result is true only when phone
        // is null or empty, and false when a number is present.
        UserBean currentUserInfo = UserLoader.getCurrentUser();

        if (null == currentUserInfo) {
            return false;
        } else {
            if (TextUtils.isEmpty(currentUserInfo.phone)) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void toBind(Context context, String url) {
        Logger.log("==DispatchEventImpl toBind ==");
        Logger.log("==DispatchEventImpl toBind url ==" + url);

        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("intercepted_url", url);
        // The "key_guest_user_headimg" extra is set to the marker "bindPhone" rather than an
        // image.
        intent.putExtra("key_guest_user_headimg", "bindPhone");

        UserBean currentUserInfo = UserLoader.getCurrentUser();
        // Nickname and avatar extras are added only when a current user exists. Without one, the
        // login screen gets only the URL and the marker.
        if (null != currentUserInfo) {
            intent.putExtra("nickname", currentUserInfo.nickname);
            intent.putExtra("avatar", currentUserInfo.avatarThumb);
        }

        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK makes
        // Android throw, so the flag is added in that case only.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void toLogin(Context context, String url, String phoneNumber) {

        PreferenceHelper shared = PreferenceHelper.getInstance();
        // A flag that was never stored defaults to false, which selects the plain LoginActivity.
        boolean preNumSuccess = shared.getBooleanOr("sanyan_pre_num_success", false);

        Logger.log("DispatchEventImpl toLogin preNumSuccess========" + preNumSuccess);

        Intent intent;
        if (preNumSuccess) {
            // Only the auto-login path carries extras built from the stored preferences.
            Bundle bundle = BundleUtil.createSanYanBundle(shared);
            intent = new Intent(context, PhoneAutoLoginActivity.class);
            intent.putExtras(bundle);
        } else {
            intent = new Intent(context, LoginActivity.class);
        }

        Logger.log("==DispatchEventImpl toLogin==");
        Logger.log("==DispatchEventImpl toLogin url==" + url);
        Logger.log("==DispatchEventImpl toLogin  phone==" + phoneNumber);

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // These extras are set after putExtras, so they override any same-named keys in the
        // bundle.
        intent.putExtra("intercepted_url", url);
        intent.putExtra("login_phone", phoneNumber);
        context.startActivity(intent);
    }
}
