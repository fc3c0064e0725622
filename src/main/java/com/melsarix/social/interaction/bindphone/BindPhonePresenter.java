/*
 * Drives the rebind-phone screen. It checks the new number, asks a phone-change service for a code
 * and then for the change, and shows the results on a BindPhoneView. The presenter is itself the
 * callback of that service and of a countdown service, so every reply and tick comes back here.
 * The selected country is shared by sendCode and verifyCode. A sent code starts the countdown,
 * which keeps input locked until onFinish.
 */
package com.melsarix.social.interaction.bindphone;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.passport.ui.bean.CountryDisplayBean;
import com.melsarix.social.R;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.router.Router;
import com.melsarix.social.service.account.phone.PhoneChangePresenter;
import com.melsarix.social.service.account.phone.PhoneChangePresenterImpl;
import com.melsarix.social.service.account.phone.PhoneChangeView;
import com.melsarix.social.service.countdown.CountdownListener;
import com.melsarix.social.service.countdown.CountdownService;
import com.melsarix.social.service.countdown.CountdownServiceImpl;
import com.melsarix.social.util.PhoneNumberValidator;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.progress.UserLoader;
import com.melsarix.social.widget.lvmaomao.toast.ToastUtil;

public class BindPhonePresenter extends BaseInteraction implements BindPhoneActions, PhoneChangeView, CountdownListener {

    private BindPhoneView view;

    private PhoneChangePresenter phoneService;
    private CountdownService countdownService;

    /**
     * Starts as an empty bean. setCountry replaces it, and sendCode and verifyCode read its code
     * on every call.
     */
    private CountryDisplayBean country;

    public BindPhonePresenter(Context context, BindPhoneView view) {
        super(context);
        this.view = view;
        this.phoneService = new PhoneChangePresenterImpl(context, this);
        // Built with 70 * 1000 ms and this presenter as listener, so its ticks arrive in onTick
        // and onFinish.
        this.countdownService = new CountdownServiceImpl(context, 70 * 1000L, this);

        country = new CountryDisplayBean();
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent3(intent);
        // Shows the current country right after the base intent handling, so the screen starts
        // with the default or an already set country.
        view.showCountry(country);
    }

    @Override
    public void setCountry(CountryDisplayBean country) {
        this.country = country;
    }

    @Override
    public void sendCode(String authCode, String newPhone) {
        if (needLogin()) {
            return;
        }
        // With a signed-in user, phone becomes the number already bound. With no user it stays
        // equal to newPhone, so the same-number toast fires and nothing is sent.
        UserBean user = UserLoader.getCurrentUser();
        String phone = newPhone;
        if (user != null) {
            phone = user.phone;
        }
        // An empty phone here, such as a user with no bound number, makes the method return with
        // no message.
        if (!TextUtils.isEmpty(phone)) {
            if (phone.equals(newPhone)) {
                ToastUtil.showInContext(context, context.getString(R.string.center_editor_bind_phone_new_phone_number));
                return;
            }
            // The format check runs only for the CN country code. Other codes go to the service
            // unchecked.
            if ("CN".equals(country.code) && !PhoneNumberValidator.isValidPhone(newPhone)) {
                ToastUtil.showInContext(context, context.getString(R.string.login_label_error));
                return;
            }
            view.showEmptyState();
            phoneService.requestVerifyCode(newPhone, authCode, country.code);
        }
    }

    @Override
    public void verifyCode(String authCode, String newPhone) {
        // Unlike sendCode, this makes no login, same-number or format check before the change
        // request.
        view.showEmptyState();
        phoneService.changePhone(authCode, newPhone, country.code);
    }

    //phone change
    @Override
    public void onPhoneChanged(String phone) {
        view.showNetworkError();
        clearCache();
        UriRouter.openUri(context, Router.RouterUris.changePhoneSuccessUri.buildUpon().appendQueryParameter("phone", phone).build());
    }

    @Override
    public void onPhoneChangeError(String error) {
        view.showNetworkError();
        ToastUtil.showInContext(context, error);
    }

    //countdown
    @Override
    public void onFinish() {
        view.setInputEnabled(true);
        view.setSendEnabled(true);
        view.setButtonText(getContext().getString(R.string.login_label_tenth));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setInputEnabled(false);
        view.setSendEnabled(false);
        view.setButtonText(getContext().getString(R.string.login_label_fourteenth, millisUntilFinished));
        // Uses millisUntilFinished minus 30. With 50 the value is 20, so the countdown view is
        // hidden and label fifteenth gets 20. With 30 or less, the view is made visible with the
        // ok label.
        long second = millisUntilFinished - 30;
        if (second > 0) {
            view.setCountdownVisible(false);
            view.setCountdownText(getContext().getString(R.string.login_label_fifteenth, second));
        } else {
            view.setCountdownVisible(true);
            view.setCountdownText(getContext().getString(R.string.login_label_ok));
        }
    }

    @Override
    public void onCodeSent() {
        view.showNetworkError();
        // A delivered code starts the countdown, whose ticks disable input and sending until
        // onFinish.
        countdownService.startCountdown(70L, true);
        com.melsarix.social.util.ToastUtil.showShortResId(R.string.login_label_sixteenth);
    }

    @Override
    public void onCodeError(String error) {
        view.showNetworkError();
        ToastUtil.showInContext(getContext(), error);
        // After a failed send, input, button and countdown label are reset as when a countdown
        // ends, so the user can retry at once.
        view.setInputEnabled(true);
        view.setSendEnabled(true);
        view.setButtonText(getContext().getString(R.string.login_label_tenth));
        view.setCountdownVisible(true);
        view.setCountdownText(getContext().getString(R.string.login_label_ok));
    }

    @Override
    public void release() {
        super.release();
        phoneService.release();
        countdownService.onDestroy();
    }
}
