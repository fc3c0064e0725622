/*
 * Collects a bank card's account name, card number and bank, either for a person or for a company
 * depending on the selected tab, and hands them to the presenter, which answers through
 * showBankCard. The card number field regroups its digits into blocks of four as the user types. A
 * photo chosen in the photo picker is uploaded as a multipart form while a full-screen overlay is
 * shown below the toolbar. A returned card number is written into the number field, and failures
 * open a dialog that can relaunch the picker under the same request code. The bank is picked on a
 * separate list screen whose result arrives in onActivityResult.
 */
package com.melsarix.social.ui.activity.account.bankcard;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.library.photopick.PhotoPickerActivity;
import com.melsarix.passport.Passport;
import com.melsarix.social.R;
import com.melsarix.social.bean.RecognizeImageResultBean;
import com.melsarix.social.bean.account.bankcard.BankBean;
import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.interaction.bankcard.BankCardAddPresenter;
import com.melsarix.social.interaction.bankcard.BankCardAddPresenterImpl;
import com.melsarix.social.interaction.bankcard.BankCardAddView;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.ToastUtils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BankCardAddActivity extends BaseActivity implements BankCardAddView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_tab_1)
    TextView tvTab1;
    @BindView(R.id.tv_tab_2)
    TextView tvTab2;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_realName)
    EditText etRealName;
    @BindView(R.id.et_id_no)
    EditText etIdNo;
    @BindView(R.id.iv_bank_add_camera)
    ImageView camera;
    @BindView(R.id.iv_bank_add_camera_tips)
    ImageView cameraTips;
    /**
     * True while the camera hint can still be hidden by the next touch; dispatchTouchEvent clears
     * it and onTab2 sets it again on the first visit to that tab.
     */
    private boolean showCameraTips = true;
    /**
     * Holds the last formatted card number; the watcher compares new text against it to skip its
     * own setText, and reads it to see whether a deleted character was a space.
     */
    private StringBuilder formattedIdNo = new StringBuilder();

    /**
     * Bank code from the bank list screen; stays null until a bank is picked and is passed to
     * addBankCard as is.
     */
    private String bankCode;

    private BankCardAddPresenter presenter;
    /**
     * Set on the first switch to the second tab, so the camera hint is shown only that once.
     */
    private boolean companyTabVisited = false;
    private CommonDialog loadingDialog;
    /**
     * Kept so onDestroy can unsubscribe a pending upload and stop its callbacks from touching a
     * finished activity.
     */
    private Subscription uploadSubscription;

    private void initPresenter() {
        presenter = new BankCardAddPresenterImpl(this, this);
    }

    private void clearRealName() {
        etRealName.setText("");
    }

    /**
     * Regroups the card number on every edit: strips spaces, drops one digit when a space was
     * backspaced, inserts a space after each four digits, writes the text back and moves the
     * cursor by the number of spaces added or removed.
     */
    private void setupIdNoFormatter() {
        etIdNo.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                etIdNo.getSelectionStart();
                // Read before the setText below, which resets the selection; -1 means there is no
                // selection, and then the cursor is left alone.
                int selectionEndIndex = etIdNo.getSelectionEnd();

                // Ignore the change caused by setting the formatted text below
                if (formattedIdNo.toString().equals(charSequence.toString())) {
                    return;
                }

                // When a space was deleted, the digit before it is dropped as well
                int skippedDigitIndex = -1;
                if( charSequence.length() > 0
                        && before > 0
                        && formattedIdNo.charAt(start) == ' ') {
                    // Example: old text "1234 5", a backspace on the space gives "12345" with
                    // start 4 and before 1; charAt(4) is a space, so position 3, the digit '4', is
                    // skipped and the result is "1235".
                    skippedDigitIndex = start - 1;
                }

                // Rebuild the text with a space after every four digits
                formattedIdNo.delete(0, formattedIdNo.length());
                // Characters other than digits and spaces stay in this string but are filtered out
                // in the loop.
                String digitsOnlyNumber = charSequence.toString().replace(" ", "");

                int removedSymbols = 0;
                int offset = 0;
                for (int index = 0; index < digitsOnlyNumber.length(); index++) {
                    // skippedDigitIndex is a position in the old formatted text; subtracting the
                    // spaces emitted so far turns it into an index among the digits.
                    if(skippedDigitIndex - removedSymbols == index){
                        continue;
                    }

                    final char character = digitsOnlyNumber.charAt(index);
                    if ('0' <= character && character <= '9') {
                        formattedIdNo.append(character);
                        // A length that is a multiple of five means the fifth character of a block
                        // was just appended; for example "12345" has length 5.
                        int lastIndex = formattedIdNo.length()  % 5;
                        if(lastIndex == 0) {
                            // Puts the space before that digit, so "12345" becomes "1234 5"; no
                            // space trails a full block of four.
                            formattedIdNo.insert(formattedIdNo.length() - 1, ' ');

                            // Counts a space added at the edit position so the cursor can step
                            // past it: typing '5' after "1234" gives start 4, count 1 and offset
                            // 1, so the cursor lands at 6, the end of "1234 5".
                            if (index + removedSymbols == start) {
                                offset++;
                            }

                            removedSymbols++;
                        }
                    }
                }

                // Re-enters this watcher with text equal to formattedIdNo, which the early return
                // ignores.
                etIdNo.setText(formattedIdNo);
                if (count > 0) {
                    int newCursorPosition = start + count + offset;
                    if (selectionEndIndex != -1 && newCursorPosition >= 0 && newCursorPosition <= formattedIdNo.length()) {
                        etIdNo.setSelection(newCursorPosition);
                    }
                } else if (before > 0) {
                    // Moves the cursor back by as much as the text shrank; in the space example a
                    // selection end of 4 gives 4 - (5 - 4) = 3, just after "123".
                    int newCursorPosition = selectionEndIndex - (charSequence.length() - formattedIdNo.length());
                    if (selectionEndIndex != -1 && newCursorPosition >= 0 && newCursorPosition <= formattedIdNo.length()) {
                        etIdNo.setSelection(newCursorPosition);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Shows a dialog as large as the whole display and shifted down by the toolbar's bottom edge,
     * so the toolbar stays visible above it; size and offset are set on the window after show(),
     * then the upload layout becomes its content.
     */
    public void showUploadDialog() {
        // get bottom position of toolbar
        int position = toolbar.getBottom();
        WindowManager m = (WindowManager) getSystemService(WINDOW_SERVICE);
        loadingDialog = new CommonDialog(this, R.style.DialogAnimation);
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.show();
        Display d = m.getDefaultDisplay();
        Point size = new Point();
        d.getSize(size);
        Window dialogWindow = loadingDialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.TOP);
        p.width = size.x;
        p.height = size.y;
        p.y = position;
        dialogWindow.setAttributes(p);
        dialogWindow.setContentView(R.layout.layout_upload_image_to_recognize);
    }

    /**
     * Uploads one image for card recognition and routes the reply by result code; requestCode is
     * carried through so a retry from the failure dialog reopens the picker under the same code.
     */
    public void uploadImage(String imagePath, final int requestCode) {
        showUploadDialog();
        // The form and the call are built inside flatMap, so that work runs on the io scheduler
        // given to subscribeOn, while results are delivered on the main thread.
        uploadSubscription = Observable.just(imagePath).flatMap(s -> {
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            File file = new File(imagePath);

            Log.e("Application", "uploadImageFile file length  = " + file.length());
            Log.e("Application", "uploadImageFile  file.getName()  = " + file.getName());
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The file name is sent as the key field, next to a fixed card_type field and the file
            // part itself.
            builder.addFormDataPart("key", file.getName());
            builder.addFormDataPart("card_type", "2");

            builder.addFormDataPart("file", file.getName(), requestFile);
            List<MultipartBody.Part> parts = builder.build().parts();
            return ApiClient.getDefault().getMainService().uploadOcrCard(parts);
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<AppResponse<RecognizeImageResultBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Logger.log("图片上传失败");
                        if(loadingDialog != null)
                            loadingDialog.dismiss();
                        // A failed call shows the exception message in the same retry dialog used
                        // for a rejected response.
                        showRecognizeFailDialog(e.getMessage(), requestCode);
                    }

                    @Override
                    public void onCompleted() {
                        Logger.log("图片上传ok");
                    }

                    @Override
                    public void onNext(AppResponse<RecognizeImageResultBean> result) {
                        // The dialog is dismissed in both onNext and onError.
                        if(loadingDialog != null)
                            loadingDialog.dismiss();
                        Log.e("Application", "uploadImageFile onNext = " + result);
                        // Code 0 fills the card field; 101 logs the user out and opens login; 103
                        // only shows the server message as a toast; any other code opens the retry
                        // dialog with that message.
                        if (result.code == 0) {
                            fillCardNumber(result.data, requestCode);
                        }else if (101 == result.code){ //重新登录
                            ApiClient.logout2();
                            Passport.instance.toLogin(Application.getInstance(), null);
                        }else if(103 == result.code) {
                            ToastUtils.showCenteredShort(result.msg);
                        } else {
                            showRecognizeFailDialog(result.msg, requestCode);
                        }
                    }
                });

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press hides the camera hint, and only while it is armed; the event is always
        // passed on, so the touch still reaches its view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && showCameraTips) {
            cameraTips.setVisibility(View.GONE);
            showCameraTips = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    protected void initToolbar() {
        toolbar.setTitle(getString(R.string.back_card_add));
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("Application", " toolbar.setNavigationOnClickListener");
                StatisticsManager.getInstance().trackFileEvent("Button_GetBack", "APP_WA_MyBankCard", "FileClick");
                BankCardAddActivity.this.finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 50 is the bank list started by selectBank; the result code is not checked, and a
        // result without extras or without "bank" leaves the current bank as it was.
        if (requestCode == 50) {
            if (data != null && data.getExtras() != null) {
                BankBean bankBean = data.getExtras().getParcelable("bank");
                if (bankBean != null) {
                    tvBankName.setText(bankBean.name);
                    bankCode = bankBean.bank;
                }
            }
        }

        // Both picker codes are accepted: 1001 comes from the camera icon, and a retry reuses
        // whatever code the upload was started with.
        if (resultCode == RESULT_OK
                && data != null
                && (requestCode == 1000 || requestCode == 1001)) { // photopicker
            List<String> list = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (list != null && !list.isEmpty()) {
                // Only the first selected path is uploaded.
                String result = Uri.parse("file:///" + list.get(0)).getPath();
                Log.e("Application", "Activit onActivityResult result " + result);
                uploadImage(result, requestCode);
            }
        }
    }

    @OnClick(R.id.iv_bank_add_camera)
    void onBankAddCamera() {
        StatisticsManager.getInstance().trackFileEvent("Button_BankCardIcon", "APP_WA_MyBankCard", "FileClick");
        Bundle args = new Bundle();
        args.putInt("MAX_COUNT", 1);
        args.putBoolean("SHOW_CAMERA", true);
        // Code 1001 is matched in onActivityResult, which starts the upload.
        PageRouter.startActivityForResultWithExtras(this, PhotoPickerActivity.class, 1001, args);
    }

    @OnClick(R.id.confirm)
    void onConfirm() {
        StatisticsManager.getInstance().trackFileEvent("Button_Addition", "APP_WA_MyBankCard", "FileClick");
        // Spaces added by the formatter are removed before the number is sent; the last argument
        // is true when the second tab is selected, since the selected tab is the one marked
        // enabled.
        presenter.addBankCard(etRealName.getText().toString(),
                etIdNo.getText().toString().replaceAll(" ", ""),
                bankCode,
                tvTab2.isEnabled());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_add);
        ButterKnife.bind(this);


        // Runs after ButterKnife.bind, because the toolbar and the number field must already be
        // assigned.
        initPresenter();
        initToolbar();
        setupIdNoFormatter();
        StatisticsManager.getInstance().trackFileEvent("APP_WA_MyBankCard", "","AppPageView");
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing drops the upload's callbacks, so they no longer dismiss or open dialogs
        // after the activity is gone.
        if (uploadSubscription != null) {
            uploadSubscription.unsubscribe();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.v_tab1)
    void onTab1() {
        // The enabled flag marks the selected tab, so a tap on the selected tab does nothing and
        // the typed name is kept.
        if (tvTab1.isEnabled()) {
            return;
        }
        tvTab1.setEnabled(true);
        tvTab2.setEnabled(false);
        tvName.setText(getString(R.string.back_card_account_name));
        etRealName.setHint(getString(R.string.back_card_account_name_hint));
        clearRealName();
        camera.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.v_tab2)
    void onTab2() {
        if (tvTab2.isEnabled()) {
            return;
        }
        tvTab1.setEnabled(false);
        tvTab2.setEnabled(true);
        tvName.setText(getString(R.string.back_card_account_company_name));
        etRealName.setHint(getString(R.string.back_card_account_company_name_hint));
        clearRealName();

        // The hint appears only on the first switch to this tab, and showCameraTips is set again
        // so the next touch hides it; later switches keep it hidden.
        if (companyTabVisited) {
            cameraTips.setVisibility(View.GONE);
        } else {
            cameraTips.setVisibility(View.VISIBLE);
            showCameraTips = true;
        }
        camera.setVisibility(View.VISIBLE);

        companyTabVisited = true;
    }

    @OnClick(R.id.ll_bank_name)
    void selectBank() {
        // Request code 50 must match the check in onActivityResult that reads the chosen bank.
        PageRouter.startActivityForResult2(this, BankListNewActivity.class, 50);
        overridePendingTransition(
                R.anim.anim_bank_card_list_bottom_dialog_in,
                R.anim.anim_bank_card_list_bottom_dialog_out);

    }

    /**
     * Builds a custom alert showing the failure reason; Cancel only closes it, while Retry closes
     * it and starts the photo picker again with the caller's request code, which onActivityResult
     * turns into a new upload.
     */
    public void showRecognizeFailDialog(String reasonString, final int requestCode) {
        final View mainView = LayoutInflater.from(this).inflate(R.layout.layout_card_recognize_dialog, null);
        ImageView ivRecogniseCardTips = (ImageView) mainView.findViewById(R.id.iv_recognise_card_tips);
        //图片中间的内容
        ivRecogniseCardTips.setBackground(getResources()
                .getDrawable(R.mipmap.project_create_bank_recognize_bg));
        Button btnCancel = (Button) mainView.findViewById(R.id.btn_id_recognize_cancel);
        Button btnRetry = (Button) mainView.findViewById(R.id.btn_id_recognize_retry);
        TextView tvFailReason = (TextView) mainView.findViewById(R.id.tv_project_create_recognize_fail_reason);
        tvFailReason.setText(reasonString);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(mainView).create();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Bundle args = new Bundle();
                args.putInt("MAX_COUNT", 1);
                args.putBoolean("SHOW_CAMERA", true);
                PageRouter.startActivityForResultWithExtras(BankCardAddActivity.this, PhotoPickerActivity.class, requestCode, args);
            }
        });

        dialog.show();
    }

    @Override
    public void showBankCard(BankCardBean bankCardBean) {
        Intent intent = new Intent();
        intent.putExtra("addBankCard", bankCardBean);

        // Both branches return RESULT_OK with the bean under "addBankCard"; a non-null bean first
        // gets bankLogo and id copied from logo and cardId.
        if (bankCardBean == null) {
            setResult(RESULT_OK, intent);
            finish();
        } else {
            bankCardBean.bankLogo = bankCardBean.logo;
            bankCardBean.id = bankCardBean.cardId;
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void fillCardNumber(RecognizeImageResultBean data, final int requestCode) {
        // Setting the text runs the number watcher, so the recognized digits come out grouped in
        // fours; the field is filled the same way whichever request code started the upload.
        etIdNo.setText(data.card.number);
    }
}
