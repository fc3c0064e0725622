/*
 * Collects a patient's illness details (disease name, cancer category, diagnosis date, treatment
 * state, preferred treatment city and uploaded diagnosis images) into one WatsonPostBean and
 * returns it to the caller. onCreate binds the views, then initView either starts a fresh bean or
 * restores one passed in under the "ILLNESS_INFO" extra. Each picker writes its choice into the
 * shared bean and mirrors it into a TextView. onClickConfirm validates by reading those TextViews,
 * adds the image list and disease name, and returns the bean under the same "ILLNESS_INFO" key
 * with RESULT_OK.
 */
package com.melsarix.social.insurance.watson;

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
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.WheelViewDataBean;
import com.melsarix.social.bean.account.region.RegionItemBean;
import com.melsarix.social.project.love.dialog.WheelViewAddressDialog;
import com.melsarix.social.project.love.dialog.custom.WheelBean;
import com.melsarix.social.project.love.dialog.custom.WheelViewDialog;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.view.UploadImageView;
import com.melsarix.social.util.ToastUtils;
import com.melsarix.social.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 病例信息页
 */
public class PatientIllnessInfoActivity extends BaseActivity {

    /**
     * Shared result object that every picker listener and the confirm handler write into. It is
     * replaced in initView when a previous bean is passed in.
     */
    private WatsonPostBean watsonPostBean;

    @BindView(R.id.et_illness_name)
    EditText etIllnessName;
    @BindView(R.id.ll_illness_type)
    LinearLayout llIllnessType;
    @BindView(R.id.tv_illness_type)
    TextView tvIllnessType;
    @BindView(R.id.ll_illness_date)
    LinearLayout llIllnessDate;
    @BindView(R.id.tv_illness_date)
    TextView tvIllnessDate;
    @BindView(R.id.ll_treatment_condition)
    LinearLayout llTreatmentCondition;
    @BindView(R.id.tv_treatment_condition)
    TextView tvTreatmentCondition;
    @BindView(R.id.ll_illness_city)
    LinearLayout llIllnessCity;
    @BindView(R.id.tv_illness_city)
    TextView tvIllnessCity;
    @BindView(R.id.v_upload_image)
    UploadImageView uploadImageView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Picker data built lazily on the first click and cached, so each list is created at most once
     * per activity instance.
     */
    private List<BaseBean> yearList;
    private List<BaseBean> monthList;
    private List<BaseBean> dayList;
    private List<BaseBean> illnessTypeList;

    private List<BaseBean> treatmentConditionList;

    /**
     * Parallel arrays matched by index. The last name, the catch-all category, gets id "1", and
     * the others get "2" through "10" in order.
     */
    String[] cancerTypeNames = new String[]{"肺癌", "乳腺癌", "结肠癌", "直肠癌", "宫颈癌", "胃癌", "卵巢癌", "前列腺癌", "膀胱癌", "其他类"};
    String[] cancerTypeIds = new String[]{"2", "3", "4", "5", "6", "7", "8", "9", "10", "1"};
    /**
     * Treatment ids are not stored here; onClickTreatmentCondition assigns them from position, 1
     * through 3.
     */
    String[] treatmentConditionNames = new String[]{"未进行治疗", "仅进行手术治疗", "其他治疗(如化疗)"};

    private void initToolbar() {
        toolbar.setTitle("申请使用Watson");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    /**
     * A new bean is created before the extras are read, so an absent bundle or a missing
     * parcelable still leaves a non-null bean for the pickers.
     */
    protected void initView() {
        uploadImageView.setActivity(this);
        uploadImageView.setStyle("点击上传诊断单 ( 1~8 张 )");
        watsonPostBean = new WatsonPostBean();
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }

        // Restoring a bean keeps its ids from the earlier visit, so confirming without reopening a
        // picker submits those earlier ids.
        WatsonPostBean temp = bundle.getParcelable("ILLNESS_INFO");
        if (temp == null) {
            return;
        }
        watsonPostBean = temp;
        etIllnessName.setText(temp.diseaseName);
        tvIllnessType.setText(temp.diseaseCategoryName);
        tvIllnessDate.setText(temp.diseaseDate);
        tvTreatmentCondition.setText(temp.treatmentStateName);
        // Built the same way as in showCityPicker: province, city and area names joined with no
        // separator.
        tvIllnessCity.setText(temp.provinceIdName + temp.cityIdName + temp.areaIdName);
        if (temp.imgs != null && !temp.imgs.isEmpty()) {
            uploadImageView.addImages(temp.imgs);
        }

    }

    /**
     * Forwards every result to the upload view, which was handed this activity in initView.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        uploadImageView.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Checks each field in screen order and stops at the first failure with a message. The
     * category, date, treatment and city checks read the displayed text, not the bean.
     */
    @OnClick(R.id.v_bottom_confirm)
    void onClickConfirm() {
        String illnessName = etIllnessName.getText().toString().trim();
        if (TextUtils.isEmpty(illnessName)) {
            showMessage("请填写疾病名称");
            return;
        }

        String illnessType = tvIllnessType.getText().toString().trim();
        // A label still showing its "请选择" prompt text counts as unselected, the same as empty
        // text.
        if (TextUtils.isEmpty(illnessType) || illnessType.contains("请选择")) {
            showMessage("请选择疾病分类");
            return;
        }

        String illnessDate = tvIllnessDate.getText().toString().trim();
        if (TextUtils.isEmpty(illnessDate) || illnessDate.contains("请选择")) {
            showMessage("请选择确诊日期");
            return;
        }

        String treatmentCondition = tvTreatmentCondition.getText().toString().trim();
        if (TextUtils.isEmpty(treatmentCondition) || tvTreatmentCondition.getText().toString().contains("请选择")) {
            showMessage("请选择患者治疗情况");
            return;
        }

        String illnessCity = tvIllnessCity.getText().toString().trim();
        // Only the full city prompt string counts as unselected here, not just the shorter "请选择"
        // prefix.
        if (TextUtils.isEmpty(illnessCity) || tvIllnessCity.getText().toString().contains("请选择可前往就诊的城市")) {
            showMessage("请选择意向就诊城市");
            return;
        }

        // Submission is refused while isFull() returns false, before the image list is read.
        if (!uploadImageView.isFull()) {
            showMessage("病理诊断单上传中,请稍后");
            return;
        }

        // temp stays null when the adapter list is empty, which leads to the "upload required"
        // message below.
        ArrayList<String> temp = null;
        ArrayList<ImageBean> imageBeans = uploadImageView.getAdapterList();
        if (!imageBeans.isEmpty()) {
            temp = new ArrayList<>();
            for (ImageBean imageBean : imageBeans) {
                temp.add(imageBean.imageUrl);
            }
        }
        if (temp == null || temp.isEmpty()) {
            showMessage("请上传病理诊断单");
            return;
        }
        // diagnosticList holds only the URLs for submission. imgs keeps the ImageBean list so
        // initView can show the images again later.
        watsonPostBean.diagnosticList = temp;
        watsonPostBean.imgs = uploadImageView.getAdapterList();
        watsonPostBean.diseaseName = etIllnessName.getText().toString().trim();

        // Returns the bean under the same key that initView reads, so the caller can pass it back
        // in to edit it.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ILLNESS_INFO", watsonPostBean);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        onComplete();
    }

    @OnClick(R.id.ll_illness_city)
    void onClickIllnessCity() {
        showCityPicker(tvIllnessCity);
    }

    /**
     * Three-level date wheel. Year, month and day lists are built on the first click and reused
     * afterwards.
     */
    @OnClick(R.id.ll_illness_date)
    void onClickIllnessDate() {
        WheelViewDataBean wheelViewDataBean = new WheelViewDataBean();
        wheelViewDataBean.level = WheelViewDialog.WheelLevel.LEVEL_THREE;
        wheelViewDataBean.isDate = true;
        if (yearList == null) {
            yearList = new ArrayList<>();
            Time time = new Time();
            time.setToNow();
            int year = time.year;
            // Covers the current year and the ten before it, so a current year Y gives Y-10
            // through Y, 11 entries.
            for (int i = year - 10; i <= year; i++) {
                WheelBean wheelBean = new WheelBean();
                wheelBean.name = String.valueOf(i);
                yearList.add(wheelBean);
            }
        }

        if (monthList == null) {
            monthList = new ArrayList<>();
            for (int i = 1; i <= 12; i++) {
                WheelBean wheelBean = new WheelBean();
                if (i < 10) {
                    wheelBean.name = "0" + i;
                } else {
                    wheelBean.name = String.valueOf(i);
                }
                monthList.add(wheelBean);
            }
        }

        // Day count comes from the first year and first month, January of the earliest year, so
        // the initial list has 31 entries.
        if (dayList == null) {
            dayList = new ArrayList<>();
            int day = 0;
            try {
                day = DateUtils.daysInMonth(Integer.valueOf(((WheelBean) yearList.get(0)).name), Integer.valueOf(((WheelBean) monthList.get(0)).name));
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (int i = 1; i <= day; i++) {
                WheelBean wheelBean = new WheelBean();
                if (i < 10) {
                    wheelBean.name = "0" + i;
                } else {
                    wheelBean.name = String.valueOf(i);
                }

                dayList.add(wheelBean);
            }
        }

        wheelViewDataBean.first = yearList;
        wheelViewDataBean.second = monthList;
        wheelViewDataBean.three = dayList;
        // Type 2 routes the result to the date case in showWheelDialog.
        showWheelDialog("请选确诊日期", wheelViewDataBean, tvIllnessDate, 2);
    }

    @OnClick(R.id.ll_illness_type)
    void onClickIllnessType() {
        WheelViewDataBean wheelViewDataBean = new WheelViewDataBean();
        wheelViewDataBean.level = WheelViewDialog.WheelLevel.LEVEL_FIRST;
        // Each entry carries a name and an id from the parallel arrays. Type 1 stores both into
        // the bean.
        if (illnessTypeList == null) {
            illnessTypeList = new ArrayList<>();
            for (int i = 0; i < cancerTypeNames.length; i++) {
                WheelBean wheelBean = new WheelBean();
                wheelBean.name = cancerTypeNames[i];
                wheelBean.id = cancerTypeIds[i];
                illnessTypeList.add(wheelBean);

            }
        }
        wheelViewDataBean.first = illnessTypeList;
        showWheelDialog("请选择癌症分类", wheelViewDataBean, tvIllnessType, 1);
    }

    @OnClick(R.id.ll_treatment_condition)
    void onClickTreatmentCondition() {
        WheelViewDataBean wheelViewDataBean = new WheelViewDataBean();
        wheelViewDataBean.level = WheelViewDialog.WheelLevel.LEVEL_FIRST;
        // Ids come from the 1-based loop index: first name "1", second "2", third "3".
        if (treatmentConditionList == null) {
            treatmentConditionList = new ArrayList<>();
            for (int i = 1; i <= treatmentConditionNames.length; i++) {
                WheelBean wheelBean = new WheelBean();
                wheelBean.name = treatmentConditionNames[i - 1];
                wheelBean.id = String.valueOf(i);

                treatmentConditionList.add(wheelBean);
            }
        }

        wheelViewDataBean.first = treatmentConditionList;
        showWheelDialog("请选择治疗情况", wheelViewDataBean, tvTreatmentCondition, 3);
    }

    /**
     * Binding must happen before initToolbar and initView, because both use the bound view fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_illness_info);
        ButterKnife.bind(this);
        initToolbar();
        initView();
    }

    /**
     * Shows a single- or three-level wheel. type selects which bean fields the listener fills: 1
     * category, 2 date, 3 treatment. Any other value changes nothing.
     */
    private void showWheelDialog(String title, WheelViewDataBean wheelViewDataBean, final TextView tv_content, final int type) {
        final WheelViewDialog wheelViewDialog = new WheelViewDialog();
        wheelViewDialog.setCanceledOnTouchOutside2(true);
        wheelViewDialog.setTitle(title);
        wheelViewDialog.setWheelData(wheelViewDataBean);
        wheelViewDialog.setSelectListener(new WheelViewDialog.SelectListener() {
            @Override
            public void onSelect(List<BaseBean> result) {
                // An empty selection is ignored, leaving both the bean and the label unchanged.
                if (!result.isEmpty()) {
                    switch (type) {
                        case 1:
                            watsonPostBean.diseaseCategory = ((WheelBean) result.get(0)).id;
                            watsonPostBean.diseaseCategoryName = ((WheelBean) result.get(0)).name;
                            tv_content.setText(watsonPostBean.diseaseCategoryName);
                            break;
                        case 2:
                            // Any selection other than exactly year, month and day shows a toast
                            // and keeps the previous date.
                            if (result.size() != 3) {
                                ToastUtils.showCenteredShort("确认日期选择异常，请重新选择");
                                return;
                            }
                            // Names are joined with no separator. Picking year Y, month "05" and
                            // day "09" stores Y followed by "0509".
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < result.size(); i++) {
                                builder.append(((WheelBean) result.get(i)).name);
                            }
                            watsonPostBean.diseaseDate = builder.toString();
                            tv_content.setText(builder);
                            break;
                        case 3:
                            watsonPostBean.treatmentState = ((WheelBean) result.get(0)).id;
                            watsonPostBean.treatmentStateName = ((WheelBean) result.get(0)).name;
                            tv_content.setText(watsonPostBean.treatmentStateName);
                            break;
                    }
                }
            }
        });

        wheelViewDialog.show(getSupportFragmentManager(), WheelViewDialog.class.getSimpleName());
    }

    /**
     * Three-level address picker that stores each level's numeric id as a string and its name in
     * the bean.
     */
    private void showCityPicker(final TextView tvCity) {
        final WheelViewAddressDialog wheelViewDialog = new WheelViewAddressDialog();
        wheelViewDialog.setTitle("请选择意向就诊城市");
        wheelViewDialog.setLevel(WheelViewAddressDialog.AddressLevel.LEVEL_THREE);
        wheelViewDialog.setSelectListener(new WheelViewAddressDialog.SelectListener() {
            @Override
            public void onSelect(List<RegionItemBean> result) {
                // A null result or fewer than three levels leaves the bean and the label
                // unchanged. Levels beyond the third are ignored.
                if (result != null && result.size() >= 3) {
                    RegionItemBean province = result.get(0);
                    RegionItemBean city = result.get(1);
                    RegionItemBean area = result.get(2);

                    watsonPostBean.provinceId = String.valueOf(province.id);
                    watsonPostBean.cityId = String.valueOf(city.id);
                    watsonPostBean.areaId = String.valueOf(area.id);

                    watsonPostBean.provinceIdName = province.name;
                    watsonPostBean.cityIdName = city.name;
                    watsonPostBean.areaIdName = area.name;

                    tvCity.setText(watsonPostBean.provinceIdName + watsonPostBean.cityIdName + watsonPostBean.areaIdName);
                }

            }
        });

        wheelViewDialog.show(getSupportFragmentManager(), WheelViewAddressDialog.class.getSimpleName());
    }
}
