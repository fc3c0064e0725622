/*
 * Collects a patient's name, ID card number, sex, birth date and phone number, and hands them back
 * to the caller as a WatsonPostBean under the "ILLNESS_INFO" key. onCreate binds the views, then
 * initView either starts a fresh bean or adopts and pre-fills the one passed in. Sex and birth
 * date are picked in a WheelViewDialog whose callback writes straight into that shared bean. Name,
 * ID card and phone are copied from the text fields only as onClickConfirm validates them. A
 * successful confirm sets RESULT_OK with the bean and calls onComplete.
 */
package com.melsarix.social.insurance.watson;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.format.Time;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.WheelViewDataBean;
import com.melsarix.social.project.love.dialog.custom.WheelBean;
import com.melsarix.social.project.love.dialog.custom.WheelViewDialog;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.DateUtils;
import com.melsarix.social.util.IdCardUtil2;
import com.melsarix.social.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 患者个人信息
 */

public class PatientPersonageInfoActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The bean being edited. initView assigns it before any click handler can run, and both the
     * picker callback and onClickConfirm write into it.
     */
    private WatsonPostBean patientInfo;
    /**
     * Wheel data for the birth date picker, built on the first open and reused on later opens.
     */
    private List<BaseBean> birthYears;
    private List<BaseBean> birthMonths;
    private List<BaseBean> birthDays;

    /**
     * Picker labels. A label's index plus one becomes its id.
     */
    String[] sexNames = new String[]{"男", "女"};

    private void initToolbar() {
        toolbar.setTitle("申请使用Watson");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void initView() {
        // Starts with an empty bean so onClickConfirm has an object to fill even when the caller
        // passed no extras.
        patientInfo = new WatsonPostBean();
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) return;
        WatsonPostBean bean = (WatsonPostBean) bundle.getParcelable("ILLNESS_INFO");
        if (bean == null) return;
        // Adopting the caller's bean means fields this screen never touches travel back unchanged
        // in the result.
        patientInfo = bean;
        etName.setText(patientInfo.name);
        etIdCard.setText(patientInfo.idCard);
        tvSex.setText(patientInfo.sexName);
        tvBirthday.setText(patientInfo.birthday);
        etPhone.setText(patientInfo.phone);
    }


    @OnClick(R.id.ll_sex)
    void onClickSex() {
        WheelViewDataBean bean = new WheelViewDataBean();
        bean.level = WheelViewDialog.WheelLevel.LEVEL_FIRST;
        List<BaseBean> sexList = new ArrayList<>();
        for (int i = 0; i < sexNames.length; i++) {
            WheelBean data = new WheelBean();
            data.name = sexNames[i];
            // Ids are one-based: index 0 gives id "1" and index 1 gives "2". The callback stores
            // this id in patientInfo.sex.
            data.id = String.valueOf(i + 1);
            sexList.add(data);
        }
        bean.first = sexList;
        showWheelDialog("请选择性别", bean, tvSex, 1);
    }

    @OnClick(R.id.ll_birthday)
    void onClickBirthday() {
        WheelViewDataBean bean = new WheelViewDataBean();
        bean.level = WheelViewDialog.WheelLevel.LEVEL_THREE;
        bean.isDate = true;
        // Years cover 81 values, from eighty years before the current year up to the current year.
        // With current year Y, the first wheel entry is Y-80.
        if (birthYears == null) {
            birthYears = new ArrayList<>();
            Time time = new Time();
            time.setToNow();
            int yearNow = time.year;
            for (int i = yearNow - 80; i <= yearNow; i++) {
                WheelBean data = new WheelBean();
                data.name = String.valueOf(i);
                birthYears.add(data);
            }
        }
        if (birthMonths == null) {
            birthMonths = new ArrayList<>();
            for (int i = 1; i <= 12; i++) {
                WheelBean data = new WheelBean();
                // Months are zero-padded to two characters, "01" to "12", so the joined birthday
                // string keeps a fixed width.
                if (i < 10) {
                    data.name = "0" + i;
                } else {
                    data.name = String.valueOf(i);
                }
                birthMonths.add(data);
            }
        }
        if (birthDays == null) {
            birthDays = new ArrayList<>();
            int days = 0;
            try {
                // The day count is taken once from the first year and first month in the lists,
                // and the list is then cached. If the parse or lookup throws, days stays 0 and the
                // day list is empty.
                days = DateUtils.daysInMonth(Integer.valueOf(((WheelBean) birthYears.get(0)).name), Integer.valueOf(((WheelBean) birthMonths.get(0)).name));
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (int i = 1; i <= days; i++) {
                WheelBean data = new WheelBean();
                if (i < 10) {
                    data.name = "0" + i;
                } else {
                    data.name = String.valueOf(i);
                }
                birthDays.add(data);
            }
        }
        bean.first = birthYears;
        bean.second = birthMonths;
        bean.three = birthDays;
        showWheelDialog("请选择出生日期", bean, tvBirthday, 2);
    }

    @OnClick(R.id.btn_confirm)
    void onClickConfirm() {

        // Checks run in screen order and stop at the first failure, showing one message. Name and
        // ID number are stored on patientInfo as soon as they pass, so a later failure leaves them
        // updated in the bean without returning a result.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            showMessage("请填写患者姓名");
            return;
        }
        patientInfo.name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(etIdCard.getText().toString().trim())) {
            showMessage("请填写患者身份证号码");
            return;
        }
        // The trimmed number must be non-empty and must then pass IdCardUtil2.isValidIdCard before
        // it is stored.
        if (!IdCardUtil2.isValidIdCard(etIdCard.getText().toString().trim())) {
            showMessage("请正确填写身份证号码");
            return;
        }
        patientInfo.idCard = etIdCard.getText().toString().trim();
        // Sex and birthday are checked on their labels, which hold the placeholder prompt until a
        // pick is made. Their bean fields are set only by the picker callback.
        if (TextUtils.isEmpty(tvSex.getText()) || "请选择".equals(tvSex.getText())) {
            showMessage("请选择患者性别");
            return;
        }
        if (TextUtils.isEmpty(tvBirthday.getText()) || "请选择".equals(tvBirthday.getText())) {
            showMessage("请选择患者出生日期");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            showMessage("请填写患者手机号码");
            return;
        }
        // Only the length is checked: any trimmed input of exactly 11 characters passes.
        if (etPhone.getText().toString().trim().length() != 11) {
            showMessage("请填写正确的手机号码");
            return;
        }
        patientInfo.phone = etPhone.getText().toString().trim();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // This is the key callers use to send the bean in, so they read the result from the same
        // extra.
        bundle.putParcelable("ILLNESS_INFO", patientInfo);

        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        onComplete();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_personage_info);
        // Binding must come before initToolbar and initView, which use the bound toolbar and
        // fields.
        ButterKnife.bind(this);
        initToolbar();
        initView();
    }

    /**
     * Opens a picker and routes the choice by type. Type 1 stores the sex id and label; type 2
     * joins three picked names into the birthday. textView is the label updated alongside the
     * bean.
     */
    private void showWheelDialog(String title, WheelViewDataBean bean, final TextView textView, final int type) {
        WheelViewDialog dialog = new WheelViewDialog();
        dialog.setCanceledOnTouchOutside2(true);
        dialog.setTitle(title);
        dialog.setWheelData(bean);
        dialog.setSelectListener(new WheelViewDialog.SelectListener() {
            @Override
            public void onSelect(List<BaseBean> selectDataList) {
                // An empty selection changes nothing.
                if (selectDataList.isEmpty()) {
                    return;
                }
                switch (type) {
                    case 1:
                        patientInfo.sex = ((WheelBean) selectDataList.get(0)).id;
                        patientInfo.sexName = ((WheelBean) selectDataList.get(0)).name;
                        textView.setText(patientInfo.sexName);
                        break;
                    case 2:
                        // A birthday needs exactly three picks. Any other count shows a toast and
                        // keeps the old value.
                        if (selectDataList.size() != 3) {
                            ToastUtils.showCenteredShort("日期选择异常，请重新选择");
                            return;
                        }
                        // Names are joined with no separator, so a four-digit year, "05" and "07"
                        // give an eight-character string in year-month-day order.
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < selectDataList.size(); i++) {
                            sb.append(((WheelBean) selectDataList.get(i)).name);
                        }
                        patientInfo.birthday = sb.toString();
                        textView.setText(sb);
                        break;
                }
            }
        });
        dialog.show(getSupportFragmentManager(), WheelViewDialog.class.getSimpleName());
    }
}
