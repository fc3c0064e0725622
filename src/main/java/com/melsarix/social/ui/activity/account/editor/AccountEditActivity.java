/*
 * Account settings screen that shows the user's avatar, nickname, phone, certification status,
 * signature and hometown, and lets the user edit them or open related pages. Edits are collected
 * in dialogs or through the photo picker and cropper, then handed to an AccountEditPresenter.
 * Results come back through the AccountEditView methods here (showUser, showAccountInfo,
 * showNickname and the like), which write into the bound views. A separate Passport info request
 * fills userInfo, which only the registration-agreement row reads. Views must be bound and the
 * toolbar set up before the presenter starts loading, because its callbacks write into both.
 */
package com.melsarix.social.ui.activity.account.editor;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.library.imagecrop.ImageCropper;
import com.melsarix.library.photopick.PhotoPickerActivity;
import com.melsarix.passport.Passport;
import com.melsarix.passport.h5.H5Activity;
import com.melsarix.passport.model.BaseResponse;
import com.melsarix.passport.model.InfoModel;
import com.melsarix.passport.service.WebServiceController;
import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.bean.account.editor.AccountEditBean;
import com.melsarix.social.bean.account.region.RegionItemBean;
import com.melsarix.social.common.EventTracker;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.interaction.account.AccountEditPresenter;
import com.melsarix.social.interaction.account.AccountEditPresenterImpl;
import com.melsarix.social.interaction.account.AccountEditView;
import com.melsarix.social.project.love.dialog.WheelViewAddressDialog;
import com.melsarix.social.realm.UserRealm;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.activity.setting.ThirdAccountActivity;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.MaskUtils;
import com.melsarix.social.widget.toast.util.ToastUtil2;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

import retrofit2.Call;
import retrofit2.Response;

import java.io.File;
import java.util.List;

public class AccountEditActivity extends BaseActivity implements View.OnClickListener, AccountEditView {

    /**
     * Assigned by AccountEditActivity_ViewBinding when ButterKnife.bind runs in onCreate, so these
     * fields must stay non-private and keep these view ids.
     */
    @BindView(R.id.avatar)
    CircleImageView circleImageView;
    @BindView(R.id.tv_nickname)
    TextView nickname;
    @BindView(R.id.tv_phone)
    TextView phone;
    /**
     * Holds the certification status text written in showAccountInfo; onClick compares this text
     * to choose which certification page to open.
     */
    @BindView(R.id.tv_name)
    TextView name;
    @BindView(R.id.tv_hometown)
    TextView tvHometown;
    @BindView(R.id.tv_signature)
    TextView tvSignature;

    /**
     * Replaced each time showNicknameDialog inflates its layout; that dialog's confirm button
     * reads from it.
     */
    private EditText nicknameInput;

    private AccountEditPresenter presenter;
    private Toolbar toolbar;
    /**
     * Null until the request in getAppInfo succeeds; while it is null, the registration row does
     * nothing.
     */
    private InfoModel.Result userInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_edit);

        // Binding must come before initView and initPresenter, because the click wiring and the
        // presenter callbacks both touch the bound fields.
        ButterKnife.bind(this);

        initView();
        // Runs after initView, so toolbar is already set when showNickname writes its title.
        initPresenter();
        getAppInfo();
    }

    /**
     * Builds and shows the signature editor, prefilled with the current signature, limited to 12
     * characters, with a live character counter; a non-empty trimmed entry goes to
     * presenter.saveSignature.
     */
    private void showSignatureDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_commit_input, null);

        TextView tvNum = (TextView) view.findViewById(R.id.tv_num);
        ((TextView) view.findViewById(R.id.tv_title)).setText("个人签名");
        tvNum.setText(getString(R.string.center_editor_signature_input_count, 0));
        EditText inputEdt = (EditText) view.findViewById(R.id.msg);
        inputEdt.setHint("请填写你的个人签名内容");

        String signature = tvSignature.getText().toString();
        // Set before setText, so the filter also applies to the prefilled text: a longer existing
        // signature is cut to 12 characters, and the counter never shows more than 12.
        inputEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});

        if (!TextUtils.isEmpty(signature)) {
            inputEdt.setText(signature);
            // The counter starts at the prefilled length; for example, a 5-character signature
            // shows 5 before any typing.
            tvNum.setText(getString(R.string.center_editor_signature_input_count, inputEdt.length()));
        }
        inputEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNum.setText(getString(R.string.center_editor_signature_input_count, s.length()));
            }
        });
        TextView tvReply = (TextView) view.findViewById(R.id.tv_reply);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.TransparentStyle)
                .setView(view).create();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the check, so an empty entry only shows a toast, and
                // the user must reopen the dialog to try again.
                dialog.dismiss();
                String content = inputEdt.getEditableText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil2.show(AccountEditActivity.this, "请输入签名");
                    return;
                }
                presenter.saveSignature(content);
            }
        });
        dialog.show();
    }

    /**
     * Requests account info from the Passport service asynchronously; on success it stores the
     * data in userInfo, otherwise userInfo keeps its previous value.
     */
    private void getAppInfo() {
        Passport passport = Passport.instance;
        WebServiceController service = passport.getService();
        Passport.Config config = passport.getConfig();
        service.getInfo(config.getAuthType(1), config.platform, new InfoModel.Callback() {
            @Override
            public void onResponse(Call<BaseResponse<InfoModel.Result>> call, Response<BaseResponse<InfoModel.Result>> rsp) {
                super.onResponse(call, rsp);
                if (isResponseSuccessful(rsp)) {
                    userInfo = rsp.body().data;
                }
            }
        });
    }

    /**
     * Creates the presenter with this activity, then starts loadUser and loadAccountInfo; their
     * results are shown through this activity's AccountEditView methods.
     */
    private void initPresenter() {
        presenter = new AccountEditPresenterImpl(this, this);
        presenter.loadUser();
        presenter.loadAccountInfo();
    }

    /**
     * The fixed title set here is replaced by the nickname once showNickname runs.
     */
    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("个人设置");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    /**
     * Sends clicks on the avatar and each settings row to onClick; the sign-out and unregister
     * rows are wired separately by the ButterKnife binding.
     */
    private void initView() {
        findViewById(R.id.avatar).setOnClickListener(this);
        findViewById(R.id.rl_nickname).setOnClickListener(this);
        findViewById(R.id.rl_tel_number).setOnClickListener(this);
        findViewById(R.id.rl_certification).setOnClickListener(this);
        findViewById(R.id.rl_signature).setOnClickListener(this);
        findViewById(R.id.rl_hometown).setOnClickListener(this);

        findViewById(R.id.rl_privacy).setOnClickListener(this);
        findViewById(R.id.mThirdAccountRL).setOnClickListener(this);
        findViewById(R.id.rl_system_setup).setOnClickListener(this);

        findViewById(R.id.rl_registration).setOnClickListener(this);
        findViewById(R.id.rl_privacy_policy).setOnClickListener(this);
        findViewById(R.id.rl_info_list).setOnClickListener(this);
        findViewById(R.id.rl_del_history).setOnClickListener(this);
        findViewById(R.id.rl_dis_agree).setOnClickListener(this);

        initToolbar();
    }

    @OnClick(R.id.rl_un_register_account)
    void onClickUnRegisterAccount() {
        showUnregisterTip();
    }

    private void showUnregisterTip() {
        // Logs the click as an event, then opens the unregister page, whose address comes from a
        // string resource.
        EventTracker.trackEvent("FileClick", "Btn_GoLogout", " ", "channel=" + "wa");
        PageRouter.openUriString(this, getString(R.string.user_un_register_user));
    }

    @OnClick(R.id.tv_sign_out)
    void onClickSignOut() {
        showLogoutDialog();
    }

    /**
     * Asks for a three-level region choice; only a selection with at least three levels is saved.
     */
    private void showHometownDialog() {
        WheelViewAddressDialog dialog = new WheelViewAddressDialog();
        dialog.setAllowUnlimited(false);
        dialog.setTitle("选择家乡");
        dialog.setLevel(WheelViewAddressDialog.AddressLevel.LEVEL_THREE);
        dialog.setSelectListener(new WheelViewAddressDialog.SelectListener() {

            @Override
            public void onSelect(List<RegionItemBean> list) {
                if (list != null && list.size() >= 3) {
                    String hometown = "";
                    for (RegionItemBean bean : list) {
                        // Each name gets a trailing space, so names A, B and C give the label A B
                        // C followed by a final space.
                        hometown += bean.name + " ";
                    }
                    // Only the first three ids are sent, even when the list is longer, while the
                    // label text includes every name.
                    presenter.saveHometown(String.valueOf(list.get(0).id), String.valueOf(list.get(1).id),
                            String.valueOf(list.get(2).id), hometown);
                }
            }
        });
        dialog.show(getSupportFragmentManager(), WheelViewAddressDialog.class.getSimpleName());
    }

    /**
     * Hands the picked file and a cache subdirectory named cropped to ImageCropper;
     * onActivityResult reads results under request code 6709 as crop results.
     */
    private void cropImage(String sourceFilePath) {
        Uri source = Uri.fromFile(new File(sourceFilePath));
        File outDir = new File(getCacheDir(), "cropped");
        Uri destination = Uri.fromFile(outDir);

        ImageCropper imageCropper = ImageCropper.of(source, destination);
        imageCropper.prepare();
        imageCropper.start(this);
    }

    /**
     * Confirmation dialog: only the styled positive button calls ApiClient.logout2, and the
     * negative button just closes the dialog.
     */
    private void showLogoutDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setMessage("是否确定退出？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButtonTextStyled("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ApiClient.logout2();

            }
        }, R.drawable.common_red_corner_selector);
        builder.create().show();
    }

    /**
     * Prefills the current nickname; on confirm, the text is sent to presenter.updateNickname as
     * typed, without trimming or an empty check.
     */
    public void showNicknameDialog(String nickname) {
        View view = getLayoutInflater().inflate(R.layout.layout_update_nickname, null);
        nicknameInput = ((EditText) view.findViewById(R.id.nickname));
        nicknameInput.setText(nickname);
        new AlertDialog.Builder(this).setTitle(R.string.action_modify_nickname).setView(view).setPositiveButton(R.string.app_sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String nickname = nicknameInput.getEditableText().toString();
                presenter.updateNickname(nickname);
                dialog.dismiss();
            }
        }).setNegativeButton(R.string.cancel, null).create().show();
    }

    @Override
    public void showSignature(String signature) {
        tvSignature.setText(signature);
    }

    @Override
    public void showAvatar(String url) {
        // Stops here once the activity is finishing, so Glide is not asked to load into a
        // finishing activity.
        if (AppContext.isActivityFinishing(this)) {
            return;
        }
        GlideApp.with(this)
                .load(url)
                .placeholder(R.mipmap.user_center_default_head_login)
                .error(R.mipmap.user_center_default_head_login)
                .into(circleImageView);
    }


    /**
     * True only when the HTTP call succeeded, a body was parsed and the body itself reports
     * success; a successful HTTP response with a failure body counts as unsuccessful.
     */
    protected <T> boolean isResponseSuccessful(Response<BaseResponse<T>> rsp) {
        return rsp.isSuccessful() && rsp.body() != null && rsp.body().isSuccessful();
    }

    @Override
    public void showNickname(String nickname) {
        this.nickname.setText(nickname);
        // Replaces the fixed title from initToolbar with the nickname; this needs initToolbar to
        // have run first, or toolbar is null.
        toolbar.setTitle(nickname);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the photo picker started from onClick; a cancel, or a result with no
        // paths, does nothing.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK && data != null) {
                List<String> pathList = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (pathList == null || pathList.isEmpty()) {
                    return;
                }
                cropImage(pathList.get(0));
            }
        } else if (requestCode == 6709) {
            handleCropResult(resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.avatar:
                // The picker answers under request code 1 (onActivityResult), one photo for the cropper.
                Bundle args = new Bundle();
                args.putInt("MAX_COUNT", 1);
                args.putBoolean("SHOW_CAMERA", true);
                PageRouter.startActivityForResultWithExtras(this, PhotoPickerActivity.class, 1, args);
                break;
            case R.id.rl_nickname:
                showNicknameDialog(nickname.getText().toString());
                break;
            case R.id.rl_tel_number:
                String number = phone.getText().toString();
                if (!TextUtils.isEmpty(number)) {
                    // The label may hold the masked number written by showUser, and that text is
                    // what goes into the phone query parameter.
                    Uri uri = ApiUrls.Routes.phoneUrl.buildUpon().appendQueryParameter("phone", number).build();
                    PageRouter.openUri(this, uri);
                }
                break;
            case R.id.rl_certification:
                String nameString = name.getText().toString();
                // Compares to the exact label that showAccountInfo writes when certStatus is true;
                // any other text, including an empty label before loading, opens the certification
                // page instead of the done page.
                if ("已认证".equals(nameString)) {
                    Uri uri = ApiUrls.Routes.autonymDoneUrl.buildUpon().build();
                    PageRouter.openUri(this, uri);
                } else {
                    Uri uri = ApiUrls.Routes.autonymUrl.buildUpon().build();
                    PageRouter.openUri(this, uri);
                }
                break;
            case R.id.rl_signature:
                showSignatureDialog();
                break;
            case R.id.rl_hometown:
                showHometownDialog();
                break;
            case R.id.rl_privacy:
                PageRouter.startActivity(this, PrivacySetActivity.class);
                break;
            case R.id.rl_system_setup:
                Uri uri = ApiUrls.Routes.systemSettingUrl.buildUpon().build();
                PageRouter.openUri(this, uri);
                break;
            case R.id.rl_registration:
                // Does nothing until getAppInfo has stored info with a non-empty agreement
                // address.
                if (userInfo != null && !TextUtils.isEmpty(userInfo.regAgreement)) {
                    startActivity(H5Activity.createIntent(this, null,
                            "注册协议", userInfo.regAgreement));
                }
                break;
            case R.id.rl_privacy_policy:
                String url = getString(R.string.url_privacy_policy);
                Logger.logTagged("AccountEditActivity","url="+url);
                startActivity(H5Activity.createIntent(this, url, null, null));
                break;
            case R.id.rl_dis_agree:
                DialogUtil.showRevertAgreementDialog(this);
                break;
            case R.id.mThirdAccountRL:
                PageRouter.startActivity(this, ThirdAccountActivity.class);
                break;
            case R.id.rl_del_history:
                startActivity(H5Activity.createIntent(this,
                        getString(R.string.del_use_history), null, null));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showHometown(String hometown) {
        tvHometown.setText(hometown);
    }

    /**
     * Fills the avatar, nickname and masked phone; showAccountInfo writes the same nickname, phone
     * and avatar views, so whichever callback runs last decides what is shown.
     */
    @Override
    public void showUser(UserRealm userRealm) {
        if (userRealm == null) {
            return;
        }
        if (!AppContext.isActivityFinishing(this)) {
            GlideApp.with(this)
                    .load(userRealm.getAvatarThumb())
                    .placeholder(R.mipmap.user_center_default_head_login)
                    .error(R.mipmap.user_center_default_head_login)
                    .into(circleImageView);
        }
        nickname.setText(userRealm.getNickname());
        String maskPhone = MaskUtils.maskPhone(userRealm.getPhone());
        phone.setText(maskPhone);
    }

    @Override
    public void showAccountInfo(AccountEditBean accountEditBean) {
        if (accountEditBean == null) return;
        tvSignature.setText(accountEditBean.signature);
        name.setText(accountEditBean.certStatus ? "已认证" : "未认证");
        // The avatar is loaded only when avatarThumb is non-empty, so an empty value keeps the
        // image already set by showUser.
        if (!AppContext.isActivityFinishing(this) && !TextUtils.isEmpty(accountEditBean.avatarThumb)) {
            GlideApp.with(this)
                    .load(accountEditBean.avatarThumb)
                    .placeholder(R.mipmap.user_center_default_head_login)
                    .error(R.mipmap.user_center_default_head_login)
                    .into(circleImageView);
        }
        nickname.setText(accountEditBean.nickname);
        // Unlike showUser, the phone is shown as received, without MaskUtils.
        phone.setText(accountEditBean.phone);
    }

    /**
     * With RESULT_OK and an output uri, uploads the cropped file's path; with result code 404,
     * shows the cropper's error message; any other code, such as a cancel, is ignored.
     */
    private void handleCropResult(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            final Uri resultUri = ImageCropper.getOutputUri(result);
            if (resultUri != null) {
                Logger.debug("crop image uri: " + resultUri);
                presenter.uploadAvatar(resultUri.getPath());
            } else {
                Logger.debug("crop image uri empty");
            }
        } else if (resultCode == 404) {
            final Throwable error = ImageCropper.getError(result);
            showMessage(error.getMessage());
        }
    }
}
