/*
 * Dialog for entering a verification code from an image captcha. It builds its view once, in the
 * constructor, and wires the close button, the captcha image and the code input back into this
 * object. When the input is complete, the code goes to VerifyCallBack.onComplete. Tapping the
 * captcha image asks the callback for a new image, which the caller supplies through
 * setImgVerifyCode. When the caller shows the error tip, the entered code is cleared so it can be
 * typed again.
 */
package com.melsarix.passport;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsarix.passport.res.QSCResProxy;
import com.melsarix.passport.util.PixUtils;
import com.melsarix.passport.widget.PasswordView;

/**
 * 验证码输入窗口
 */
public class VerifyDialog implements View.OnClickListener, PasswordView.PasswordListener {
    private Dialog dialog;
    private Context mContext;
    private TextView tvErrorTip;
    private ImageView ivVerifyCode, ivClose;
    private PasswordView passwordView;
    private QSCResProxy resProxy;

    public VerifyDialog(Context mContext, String resourceType, VerifyCallBack callBack) {
        this.mContext = mContext;
        setCallBack(callBack);
        // Must be set before getDialogView runs, because the input view gets this proxy while the
        // view is being built.
        resProxy = new QSCResProxy(resourceType, mContext.getPackageName());
        if (dialog == null) {
            dialog = new Dialog(this.mContext, R.style.Theme_AppCompat_Dialog);
            // The dialog is 300dp wide, converted to pixels for the current screen, and its height
            // wraps its content.
            dialog.setContentView(getDialogView(), new RelativeLayout.LayoutParams(
                    PixUtils.dipToPx(mContext, 300)
                    , ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setCancelable(true);
        }
    }

    private View getDialogView() {
        View view = View.inflate(mContext, R.layout.dialog_verify_login, null);
        tvErrorTip = (TextView) view.findViewById(R.id.tv_error_tip);
        ivVerifyCode = (ImageView) view.findViewById(R.id.iv_verify_code);
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        passwordView = (PasswordView) view.findViewById(R.id.passwordView);
        passwordView.setResProxy(resProxy);
        // Turns off masking, so the entered characters stay visible.
        passwordView.setCipherEnable(false);
        passwordView.setPasswordListener(this);
        ivVerifyCode.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        // The error tip starts hidden. INVISIBLE still reserves its space, so showing it later
        // does not shift the layout.
        setDialogTipState(false);
        return view;
    }

    /**
     * 显示对话框
     */
    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * dialog 初始化时 设置dialog 弹出时
     * 输入验证码验证后的回调方法
     */
    private void setCallBack(VerifyCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 销毁对话框
     */
    public void dismiss() {
        // Clears the entered code before closing, so the next show starts empty. Calling this
        // while the dialog is not showing does nothing.
        if (dialog != null)
            if (dialog.isShowing()) {
                passwordView.deleteAll();
                dialog.dismiss();
            }
    }

    /**
     * 对话框是否正在显示
     */
    public boolean isShowing() {
        return dialog.isShowing();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_verify_code) {
            // The callback is expected to fetch a new captcha and pass it back through
            // setImgVerifyCode.
            if (callBack != null) callBack.refreshImgCode();
        } else if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    public void passwordComplete(String str) {
        if (callBack != null)
            callBack.onComplete(str);
    }

    @Override
    public void passwordChange(String str) {
    }

    @Override
    public void keyEnterPress(String keyName, boolean isOn) {
    }

    public void setImgVerifyCode(Bitmap imgVerifyCode) {
        ivVerifyCode.setImageBitmap(imgVerifyCode);
    }

    /**
     * @param open true -->show    false--->hide
     */
    public void setDialogTipState(boolean open) {
        tvErrorTip.setVisibility(open ? View.VISIBLE : View.INVISIBLE);
        // Showing the error also wipes the current input, so the user has to re-enter the code.
        // Hiding the error leaves the input as it is.
        if (open) {
            passwordView.deleteAll();
        }
    }

    /**
     * Set once in the constructor. It may be null, and every use checks for that.
     */
    private VerifyCallBack callBack;

    interface VerifyCallBack {

        void onComplete(String verifyCode);

        void refreshImgCode();
    }
}
