/*
 * Changes the account's phone number in two steps. changePhone checks the new number and asks
 * PhoneChangeService to send a verify code. saveProfile then submits that code to change the
 * phone. This presenter is the callback for both the phone service and a countdown service, so
 * results return through the code, phone-change, tick and finish callbacks. A sent code starts a
 * countdown that locks the phone and country inputs, and the selected country supplies the code
 * sent with each request.
 */
package com.melsarix.social.interaction.phone;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.passport.ui.bean.CountryDisplayBean;
import com.melsarix.social.R;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.compliance.CSReqSenseInfo;
import com.melsarix.social.common.PersonalInfoCollector;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.router.Router;
import com.melsarix.social.service.countdown.CountdownListener;
import com.melsarix.social.service.countdown.CountdownService;
import com.melsarix.social.service.countdown.CountdownServiceImpl;
import com.melsarix.social.service.phone.PhoneChangePresenter;
import com.melsarix.social.service.phone.PhoneChangeService;
import com.melsarix.social.service.phone.PhoneChangeView;
import com.melsarix.social.util.PhoneUtils;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.ToastUtils;
import com.melsarix.social.util.progress.UserLoader;
import com.melsarix.social.widget.toast.util.ToastUtil2;

/**
 * 更换手机页面控制器
 */
public class PhoneBindPresenter extends BasePresenter implements PhoneBindView, CountdownListener,
        PhoneChangeView {

    private PhoneBindPageView view;
    private PhoneChangePresenter phoneService;
    private CountdownService countdownService;
    /**
     * Starts as an empty CountryDisplayBean until setCountry replaces it; its code decides whether
     * mainland number validation runs and is sent with both requests.
     */
    private CountryDisplayBean country;

    public PhoneBindPresenter(Context context, PhoneBindPageView view) {
        super(context);
        this.view = view;
        this.phoneService = new PhoneChangeService(context, this);
        this.countdownService = new CountdownServiceImpl(context, 70000L, this);
        this.country = new CountryDisplayBean();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setPhoneEnabled(false);
        view.setCodeEnabled(false);
        view.setHintText(getContext().getString(R.string.login_label_fourteenth, millisUntilFinished));

        // The button uses the remaining time minus 30. For example, 100 gives 70, which is above
        // zero, so the button stays disabled with a countdown label. 20 gives -10, so the button
        // is re-enabled with the OK label while the hint keeps counting.
        millisUntilFinished -= 30;
        if (millisUntilFinished > 0) {
            view.setButtonEnabled(false);
            view.setButtonText(getContext().getString(R.string.login_label_fifteenth, millisUntilFinished));
        } else {
            view.setButtonEnabled(true);
            view.setButtonText(getContext().getString(R.string.login_label_ok));
        }
    }

    @Override
    public void onFinish() {
        view.setPhoneEnabled(true);
        view.setCodeEnabled(true);
        view.setHintText(getContext().getString(R.string.login_label_tenth));
    }

    @Override
    public void onPhoneChangeError(String msg) {
        view.hideLoading();
        ToastUtil2.showCenteredShort(context, msg);
    }

    @Override
    public void onPhoneChangeSuccess(String phone) {
        view.hideLoading();
        initEngine();
        // Opens the success page, passing the new number as the "phone" query parameter.
        PageRouter.openUri(context, Router.RouterUris.changePhoneSuccessUri.buildUpon()
                .appendQueryParameter("phone", phone)
                .build());
    }

    @Override
    public void onCodeError(String errorMsg) {
        view.hideLoading();
        ToastUtil2.showCenteredShort(getContext(), errorMsg);
        view.setPhoneEnabled(true);
        view.setCodeEnabled(true);
        view.setHintText(getContext().getString(R.string.login_label_tenth));
        view.setButtonEnabled(true);
        view.setButtonText(getContext().getString(R.string.login_label_ok));
    }

    @Override
    public void onCodeSent() {
        view.hideLoading();
        // Starting the countdown is what later drives onTick and onFinish.
        countdownService.startCountdown(70, true);
        ToastUtils.showCenteredShort(R.string.login_label_sixteenth);
    }


    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Pushes the currently held country to the view, which is the empty default unless
        // setCountry ran earlier.
        view.setCountry(country);
    }

    @Override
    public void saveProfile(String code, String phone) {
        view.showLoading();
        // The outcome comes back through onPhoneChangeSuccess or onPhoneChangeError.
        phoneService.changePhone(code, phone, this.country.code);

        // Both collector calls run right after the request starts, without waiting for its result.
        PersonalInfoCollector.echoAgain(code);
        PersonalInfoCollector.uploadSenseInfo(CSReqSenseInfo.from("avatar", "settings", code));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        phoneService.onDestroy();
        countdownService.onDestroy();
    }


    @Override
    public void changePhone(String country, String newPhone) {
        // Returns early when needLogin() reports true.
        if (needLogin()) {
            return;
        }
        String oldPhone;
        UserBean user = UserLoader.getCurrentUser();
        if (user != null) {
            oldPhone = user.phone;
        } else {
            // With no current user, oldPhone equals newPhone, so the toast below runs and no code
            // is sent. If the user's phone is empty, nothing happens at all.
            oldPhone = newPhone;
        }

        if (!TextUtils.isEmpty(oldPhone)) {
            if (oldPhone.equals(newPhone)) {
                ToastUtil2.showCenteredShort(context, context.getString(R.string.center_editor_bind_phone_new_phone_number));
            } else {
                // Only "CN" numbers are checked with PhoneUtils.isMobileNumber; for other
                // countries the code is requested directly. Both the country argument and the held
                // country's code are sent.
                if ("CN".equals(this.country.code)) {
                    if (!PhoneUtils.isMobileNumber(newPhone)) {
                        ToastUtil2.showCenteredShort(context, context.getString(R.string.login_label_error));
                    } else {
                        view.showLoading();
                        phoneService.sendVerifyCode(newPhone, country, this.country.code);
                    }
                } else {
                    view.showLoading();
                    phoneService.sendVerifyCode(newPhone, country, this.country.code);
                }
            }
        }
    }

    @Override
    public void setCountry(CountryDisplayBean country) {
        // The value must not be null, because changePhone and saveProfile read its code.
        this.country = country;
    }
}
