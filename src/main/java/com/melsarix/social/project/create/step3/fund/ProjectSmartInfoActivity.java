/*
 * Collects a fundraising project's key facts (goal amount, who the money is for, disease,
 * hometown, diagnosis date, hospital and amount already spent) and returns them to the caller as a
 * ProjectCollectPublisherPostBean under the "SmartInfo" extra. On start the input watchers are
 * attached first, then the screen is pre-filled from a draft in the launching intent and, unless
 * "key_read_cache" is false, from the saved create cache. Each watcher, picker dialog and pre-fill
 * method writes into the one shared postBean, so the bean tracks the on-screen text as it changes.
 * Submit validates the required fields and returns RESULT_OK; closing, back or "write myself"
 * return RESULT_CANCELED with the partly filled bean.
 */
package com.melsarix.social.project.create.step3.fund;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.Time;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.WheelViewDataBean;
import com.melsarix.social.bean.account.region.RegionItemBean;
import com.melsarix.social.project.create.step3.ProjectCreateCache;
import com.melsarix.social.project.create.step3.ProjectCreateCacheHelper;
import com.melsarix.social.project.create.step3.ProjectDraftHelper;
import com.melsarix.social.project.create.step3.people.bean.PrePublish;
import com.melsarix.social.project.create.step3.people.bean.ProjectDraftInfo;
import com.melsarix.social.project.love.bean.ProjectCollectPublisherPostBean;
import com.melsarix.social.project.love.dialog.WheelViewAddressDialog;
import com.melsarix.social.project.love.dialog.custom.WheelBean;
import com.melsarix.social.project.love.dialog.custom.WheelViewDialog;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.IdCardUtil2;
import com.melsarix.social.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 项目信息
 */
public class ProjectSmartInfoActivity extends BaseActivity implements View.OnFocusChangeListener {

    @BindView(R.id.et_expenditure)
    EditText etExpenditure;
    @BindView(R.id.et_goal_amount)
    EditText etGoalAmount;
    @BindView(R.id.et_hospital_name)
    EditText etHospitalName;
    @BindView(R.id.et_illness_name)
    EditText etIllnessName;
    @BindView(R.id.iv_jt)
    ImageView ivJt;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.ll_relation)
    LinearLayout llRelation;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_hometown)
    TextView tvHometown;
    @BindView(R.id.tv_relation)
    TextView tvRelation;
    @BindView(R.id.tv_goal_amount)
    TextView tv_goal_amount;
    @BindView(R.id.tv_hometown_text)
    TextView tv_hometown_text;
    @BindView(R.id.tv_illness_name)
    TextView tv_illness_name;
    @BindView(R.id.tv_relation_text)
    TextView tv_relation_text;

    /**
     * Single result object shared by every watcher, dialog callback and fill method; whatever it
     * holds when the screen closes is what the caller receives, on both the OK and the cancel
     * paths.
     */
    private ProjectCollectPublisherPostBean postBean = new ProjectCollectPublisherPostBean();

    /**
     * Draft taken from the launching intent; kept only as a field, all its use happens inside
     * fillFromDraft.
     */
    private ProjectDraftInfo draftInfo;
    /**
     * Wheel entries for the diagnosis date picker, built on the first date click and reused
     * afterwards, so they reflect the day that first click happened.
     */
    private List<BaseBean> yearItems;
    private List<BaseBean> monthItems;
    private List<BaseBean> dayItems;

    /**
     * Defaults to true when the intent carries no "key_read_cache" extra; when false only the
     * draft is applied.
     */
    private boolean readCache = true;

    /**
     * Last relation index reported to analytics; starting at -1 means the first pick is always
     * reported, and picking the same relation again is not.
     */
    private int lastRelationIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_smart_info);
        ButterKnife.bind(this);
        StatisticsManager.getInstance().trackFileEvent("APP_WA_Project_GetInfo", null, "PopupTrack");

        initToolbar();
        // Must run before readIntentCache: the watchers attached here fire on the setText calls
        // made while pre-filling, which is how typed-style parsing (for example yuan to cents)
        // also applies to pre-filled values.
        initViews();
        readIntentCache();
    }

    private void readIntentCache() {
        readCache = getIntent().getBooleanExtra("key_read_cache", true);
        ProjectCreateCache cache = ProjectCreateCacheHelper.loadCache();
        draftInfo = ProjectDraftHelper.getDraftFromIntent(getIntent());
        // The draft is applied before the cache, so any non-empty cache field shown afterwards
        // overwrites the value the draft put on screen and into postBean.
        fillFromDraft(cache, draftInfo);
        if (readCache) {
            StatisticsManager.getInstance().onEvent("WA_AA_pnp3_pW1_inteligent");
            StatisticsManager.getInstance().onEvent("WA_AA_pnp3_pW1_inteligent_e9s_submit");
            fillFromCache(cache);
        }
    }

    /**
     * Array position doubles as the relation code sent in postBean.relation: 0 is the patient
     * themself, 7 is "other", and 1 to 6 are family members.
     */
    String[] relationNames = {"本人", "父亲", "母亲", "丈夫", "妻子", "儿子", "女儿", "其他"};

    /**
     * Copies each usable cache field into postBean and its view; a field that is empty, or zero
     * for numbers, is skipped so the current value stays. A null cache does nothing.
     */
    public void fillFromCache(ProjectCreateCache cache) {
        if (cache == null) {
            return;
        }
        // project_amount is held in cents and shown in yuan, e.g. "300000" is stored as 300000 and
        // displayed as "3000"; the amount watcher then re-parses "3000" into 300000, so the two
        // agree.
        if (!TextUtils.isEmpty(cache.project_amount) && Long.valueOf(cache.project_amount) != 0) {
            postBean.goalAmount = Long.valueOf(cache.project_amount);
            etGoalAmount.setText(String.valueOf(Long.valueOf(cache.project_amount) / 100));
        }
        // A stored relation name wins; otherwise only the coarse "myself" and "other" values can
        // be mapped to codes 0 and 7, while "family" is skipped because it does not say which
        // member.
        if (!TextUtils.isEmpty(cache.relationName)) {
            postBean.relation = cache.relationId;
            postBean.relationName = cache.relationName;
            tvRelation.setText(postBean.relationName);
        } else if (!TextUtils.isEmpty(cache.relation) && !"family".equals(cache.relation)) {
            if ("myself".equals(cache.relation)) {
                postBean.relation = "0";
                postBean.relationName = relationNames[0];
                tvRelation.setText(relationNames[0]);
            } else if ("other".equals(cache.relation)) {
                postBean.relation = "7";
                postBean.relationName = relationNames[7];
                tvRelation.setText(relationNames[7]);
            }
        }
        if (!TextUtils.isEmpty(cache.patient_disease)) {
            postBean.diseaseName = cache.patient_disease;
            etIllnessName.setText(postBean.diseaseName);
        }
        // The hometown is taken only as a complete set: all three names non-empty and all three
        // ids non-zero, so a partial region never reaches the bean.
        if (!TextUtils.isEmpty(cache.provinceIdName) && !TextUtils.isEmpty(cache.cityIdName) && !TextUtils.isEmpty(cache.areaIdName)
                && cache.provinceId != 0 && cache.cityId != 0 && cache.areaId != 0) {
            postBean.provinceId = cache.provinceId;
            postBean.cityId = cache.cityId;
            postBean.areaId = cache.areaId;
            postBean.provinceIdName = cache.provinceIdName;
            postBean.cityIdName = cache.cityIdName;
            postBean.areaIdName = cache.areaIdName;
            tvHometown.setText(postBean.provinceIdName + postBean.cityIdName + postBean.areaIdName);
        }
        if (!TextUtils.isEmpty(cache.diseaseDate)) {
            postBean.diseaseDate = cache.diseaseDate;
            tvDate.setText(postBean.diseaseDate);
        }
        if (!TextUtils.isEmpty(cache.hospital)) {
            postBean.hospital = cache.hospital;
            etHospitalName.setText(postBean.hospital);
        }
        // Zero is read as "not filled", so a cached spend of 0 is not shown.
        if (cache.spentAmount != 0) {
            postBean.spentAmount = cache.spentAmount;
            etExpenditure.setText(String.valueOf(postBean.spentAmount));
        }
    }

    /**
     * Applies the draft's pre_publish block; returns at once when the draft or that block is
     * missing. Besides visible fields it fills patient, publisher and patient age, which have no
     * input on this screen.
     */
    public void fillFromDraft(ProjectCreateCache cache, ProjectDraftInfo draftInfo) {
        if (draftInfo == null || draftInfo.pre_publish == null) {
            return;
        }
        PrePublish prePublish = draftInfo.pre_publish;
        if (!TextUtils.isEmpty(prePublish.project_amount)) {
            // The draft amount is divided by 100 for display; setting the text fires the amount
            // watcher, which replaces goalAmount with the displayed number times 100.
            postBean.goalAmount = Long.valueOf(prePublish.project_amount) / 100;
            etGoalAmount.setText(postBean.goalAmount + "");
        }
        if (!TextUtils.isEmpty(prePublish.relation)) {
            // A "family" draft only says the patient is a relative, so the exact member is taken
            // from the cache when its relationId is one of the family codes 1 to 6; otherwise the
            // relation is cleared and the placeholder is shown so the user must pick one.
            if ("family".equals(prePublish.relation)) {
                String[] tempArray = new String[]{"1","2","3","4","5","6"};
                if(!TextUtils.isEmpty(cache.relationId)&&Arrays.asList(tempArray).contains(cache.relationId)) {
                    postBean.relation = cache.relationId;
                    postBean.relationName = cache.relationName;
                    tvRelation.setText(postBean.relationName);
                }else{
                    postBean.relation = null;
                    postBean.relationName = null;
                    tvRelation.setText("请选择");
                }


            } else if ("myself".equals(prePublish.relation)) {
                postBean.relation = "0";
                postBean.relationName = relationNames[0];
                tvRelation.setText(relationNames[0]);
            } else if ("other".equals(prePublish.relation)) {
                postBean.relation = "7";
                postBean.relationName = relationNames[7];
                tvRelation.setText(relationNames[7]);
            }
        }
        if (!TextUtils.isEmpty(prePublish.patient_disease)) {
            postBean.diseaseName = prePublish.patient_disease;
            etIllnessName.setText(postBean.diseaseName);
        }
        if (!TextUtils.isEmpty(prePublish.patient_name)) {
            postBean.patient = prePublish.patient_name;
        }
        if (!TextUtils.isEmpty(prePublish.publisher_name)) {
            postBean.publisher = prePublish.publisher_name;
        }
        // 计算年龄
        if ("idcard".equals(prePublish.patient_certificate_type)
                && IdCardUtil2.isValidIdCard(prePublish.patient_certificate)) {
            postBean.patientAge = IdCardUtil2.getAge(prePublish.patient_certificate);
        }
    }

    /**
     * Sets up an untitled toolbar whose exit icon behaves like back: it reports the close and
     * returns RESULT_CANCELED with the bean as it stands.
     */
    private void initToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationIcon(R.mipmap.ic_exit);
        toolbar.setTitleTextColor(getResources().getColor(R.color.color333));
        toolbar.setBackgroundColor(getResources().getColor(R.color.common_white));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsManager.getInstance().trackFileEvent("Button_Close","APP_WA_Project_GetInfo","FileClick");
                setResult(RESULT_CANCELED,new Intent().putExtra("SmartInfo", postBean));
                // Unlike onBackPressed, this path does not call super.onBackPressed after
                // onComplete.
                onComplete();

            }
        });
    }

    /**
     * Attaches one watcher per input that keeps postBean in step with the text and turns a field
     * label back to the normal color once its value looks valid; the watchers never set the
     * warning color, which only submit does.
     */
    private void initViews() {
        etGoalAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String amountStr = s.toString();
                    if (!TextUtils.isEmpty(amountStr)) {
                        // Typed yuan become cents, e.g. "2000" gives 200000. The label returns to
                        // normal only for 1000 to 500000 yuan, but the bean takes the amount
                        // either way; empty or non-numeric text leaves the previous goalAmount.
                        long amount = Long.valueOf(amountStr) * 100;
                        if (amount >= 1000 * 100 && amount <= 500000 * 100) {
                            setNormalColor(tv_goal_amount);
                        }
                        postBean.goalAmount = amount;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        tvRelation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // "请选择" is the placeholder text, so it is ignored and leaves postBean as it is.
                if (!"请选择".equals(s.toString())) {
                    setNormalColor(tv_relation_text);
                    String relationName = s.toString().trim();
                    if (relationNames[0].equals(relationName)) {
                        postBean.relation = "0";
                        postBean.relationName = relationNames[0];
                    } else if (relationNames[7].equals(relationName)) {
                        postBean.relation = "7";
                        postBean.relationName = relationNames[7];
                    } else {
                        // The relation code is the name's position in relationNames, e.g. "母亲"
                        // gives "2"; a name not in the array changes nothing.
                        int position = Arrays.asList(relationNames).indexOf(relationName);
                        if (position != -1) {
                            postBean.relation = position + "";
                            postBean.relationName = relationNames[position];
                        }
                    }
                }
            }
        });
        etIllnessName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The label color is restored only for 1 to 20 characters, the same range submit
                // enforces. Clearing the field does not clear diseaseName.
                if (!TextUtils.isEmpty(s) && s.length() >= 1 && s.length() <= 20) {
                    setNormalColor(tv_illness_name);
                }
                String illnessName = s.toString();
                if (!TextUtils.isEmpty(illnessName)) {
                    postBean.diseaseName = illnessName;
                }
            }
        });
        tvHometown.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the label color is handled here; the hometown fields in postBean are
                // written by the address dialog, not derived from this text.
                if (!"请选择".equals(s.toString())) {
                    setNormalColor(tv_hometown_text);
                }
            }
        });
        etHospitalName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String hospital = s.toString();
                // Written on every change, including the empty string, so clearing the field also
                // clears the bean's hospital.
                postBean.hospital = hospital;
            }
        });
        etExpenditure.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String amountStr = s.toString();
                if (!TextUtils.isEmpty(amountStr)) {
                    try {
                        // The spend is kept as a plain whole number without cents conversion;
                        // empty text keeps the previous value and unparsable text is only logged.
                        postBean.spentAmount = Long.parseLong(amountStr);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Only these four inputs report to onFocusChange, which is what keeps its switch from
        // hitting the default branch.
        etGoalAmount.setOnFocusChangeListener(this);
        etIllnessName.setOnFocusChangeListener(this);
        etHospitalName.setOnFocusChangeListener(this);
        etExpenditure.setOnFocusChangeListener(this);
    }

    /**
     * Back reports the close, returns RESULT_CANCELED with the current bean, calls onComplete and
     * then lets the default back handling run.
     */
    @Override
    public void onBackPressed() {
        StatisticsManager.getInstance().trackFileEvent("Button_Close","APP_WA_Project_GetInfo","FileClick");
        setResult(RESULT_CANCELED,new Intent().putExtra("SmartInfo", postBean));
        onComplete();
        super.onBackPressed();
    }

    /**
     * Opens the relation picker, reusing one dialog instance and resetting its arguments on every
     * open so "SelectIndex" carries the current relation code, which is null until one is chosen.
     */
    @OnClick(R.id.ll_relation)
    void onClickRelation() {
        StatisticsManager.getInstance().trackFileEvent("Choose_DonationDemand", "APP_WA_Project_GetInfo", "FileClick");
        if (relationDialog == null) {
            relationDialog = new CharacterRelationDialogFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("SelectIndex", postBean.relation);
        relationDialog.setArguments(bundle);
        relationDialog.setOnRelationSelectedListener(
                new CharacterRelationDialogFragment.OnRelationSelectedListener() {
                    @Override
                    public void onRelationSelected(int position, String relationName) {
                        // The picked position is used as the code, matching the indexes of
                        // relationNames.
                        postBean.relation = position + "";
                        postBean.relationName = relationName;
                        if (position != lastRelationIndex) {
                            //发送统计
                            StatisticsManager.getInstance().trackFileEvent(
                                    "Choose_DonationDemand",
                                    relationName,
                                    "APP_WA_Project_GetInfo");
                            StatisticsManager.getInstance().trackFileEvent("Choose_DonationDemand",
                                    "APP_Pop_WA_Verify1", "FileClick");
                            lastRelationIndex = position;
                        }
                        // Setting the text also runs the relation watcher, which derives the same
                        // code and name again from the shown name.
                        tvRelation.setText(postBean.relationName);
                    }
                });
        relationDialog.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                StatisticsManager.getInstance().trackFileEvent("Choose_DonationDemand_Close", "APP_Pop_WA_Verify1", "FileClick");
            }
        });
        StatisticsManager.getInstance().trackFileEvent("APP_Pop_WA_Verify1", null, "PopupTrack");
        relationDialog.show(getSupportFragmentManager(), "CharacterRelationDialogFragment");
    }

    /**
     * Builds a three-column year, month and day picker that offers dates only up to today, newest
     * first, then opens it with type 2 so the pick becomes the diagnosis date.
     */
    @OnClick(R.id.tv_date)
    void onClickDate() {
        StatisticsManager.getInstance().trackFileEvent("Choose_DeseaseDate", "APP_WA_Project_GetInfo", "FileClick");
        WheelViewDataBean wheelViewDataBean = new WheelViewDataBean();
        wheelViewDataBean.level = WheelViewDialog.WheelLevel.LEVEL_THREE;
        wheelViewDataBean.isDate = true;
        Time t = new Time();
        t.setToNow();
        if (yearItems == null) {
            yearItems = new ArrayList<>();
            // Eleven years: the current year and the ten before it.
            for (int i = t.year; i >= t.year - 10; i--) {
                WheelBean wheelBean = new WheelBean();
                wheelBean.name = String.valueOf(i);
                yearItems.add(wheelBean);
            }
        }
        if (monthItems == null) {
            monthItems = new ArrayList<>();
            // Time.month is zero-based, so adding 1 gives the calendar month; from the fifth month
            // this yields "05" down to "01", with single digits zero-padded.
            for (int i = t.month + 1; i >= 1; i--) {
                WheelBean wheelBean = new WheelBean();
                if (i < 10) {
                    wheelBean.name = "0" + i;
                } else {
                    wheelBean.name = String.valueOf(i);
                }
                monthItems.add(wheelBean);
            }
        }
        if (dayItems == null) {
            dayItems = new ArrayList<>();
            // Days run from today's day of the month down to 1, padded the same way as months.
            // Both lists are fixed to the current month, whichever year is picked.
            for (int i = t.monthDay; i >= 1; i--) {
                WheelBean wheelBean = new WheelBean();
                if (i < 10) {
                    wheelBean.name = "0" + i;
                } else {
                    wheelBean.name = String.valueOf(i);
                }
                dayItems.add(wheelBean);
            }
        }
        wheelViewDataBean.first = yearItems;
        wheelViewDataBean.second = monthItems;
        wheelViewDataBean.three = dayItems;
        showWheelDialog("请选确诊日期", wheelViewDataBean, tvDate, 2);
    }

    /**
     * Shows a wheel picker and routes its selection by type: 1 stores the first item's id and name
     * as the relation, 2 joins the three items into the diagnosis date. An empty selection is
     * ignored.
     */
    private void showWheelDialog(String title, WheelViewDataBean wheelViewDataBean, final TextView tv, final int type) {
        WheelViewDialog dialog = new WheelViewDialog();
        dialog.setCanceledOnTouchOutside2(true);
        dialog.setTitle(title);
        dialog.setWheelData(wheelViewDataBean);
        dialog.setSelectListener(new WheelViewDialog.SelectListener() {
            @Override
            public void onSelect(List<BaseBean> data) {
                if (data.isEmpty()) {
                    return;
                }
                switch (type) {
                    case 1:
                        postBean.relation = ((WheelBean) data.get(0)).id;
                        postBean.relationName = ((WheelBean) data.get(0)).name;
                        tv.setText(postBean.relationName);
                        break;
                    case 2:
                        // Any selection without exactly three columns is rejected with a toast and
                        // nothing is stored.
                        if (data.size() != 3) {
                            ToastUtils.showLong("确认日期选择异常，请重新选择");
                            return;
                        }
                        // Item names are joined with hyphens, so year, "05" and "09" give a
                        // year-month-day string such as "<year>-05-09".
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < data.size(); i++) {
                            sb.append(((WheelBean) data.get(i)).name);
                            if (i < data.size() - 1) {
                                sb.append("-");
                            }
                        }
                        postBean.diseaseDate = sb.toString();
                        tv.setText(sb);
                        StatisticsManager.getInstance().trackFileEvent("Choose_DeseaseDate", postBean.diseaseDate, "APP_WA_Project_GetInfo");
                        break;
                }
            }
        });
        dialog.show(getSupportFragmentManager(), WheelViewDialog.class.getSimpleName());
    }

    /**
     * Opens the region picker that fills the patient's hometown into tvHometown.
     */
    @OnClick(R.id.ll_hometown)
    void onClickIllnessCity() {
        StatisticsManager.getInstance().trackFileEvent("Choose_Hometown", "APP_WA_Project_GetInfo", "FileClick");
        showAddressDialog(tvHometown);
    }

    private void showAddressDialog(final TextView tv) {
        WheelViewAddressDialog dialog = new WheelViewAddressDialog();
        dialog.setTitle("请选择患者家乡");
        dialog.setLevel(WheelViewAddressDialog.AddressLevel.LEVEL_THREE);
        dialog.setSelectListener(new WheelViewAddressDialog.SelectListener() {
            @Override
            public void onSelect(List<RegionItemBean> data) {
                // The hometown is stored only when the picker returns at least three levels;
                // province, city and area are taken from the first three entries and shown as
                // their names run together with no separator.
                if (data != null && data.size() >= 3) {
                    RegionItemBean provinceBean = data.get(0);
                    RegionItemBean cityBean = data.get(1);
                    RegionItemBean areaBean = data.get(2);
                    postBean.provinceId = provinceBean.id;
                    postBean.cityId = cityBean.id;
                    postBean.areaId = areaBean.id;
                    postBean.provinceIdName = provinceBean.name;
                    postBean.cityIdName = cityBean.name;
                    postBean.areaIdName = areaBean.name;
                    tv.setText(postBean.provinceIdName + postBean.cityIdName + postBean.areaIdName);
                    StatisticsManager.getInstance().trackFileEvent("Choose_Hometown", tv.getText().toString(), "APP_WA_Project_GetInfo");
                }
            }
        });
        dialog.show(getSupportFragmentManager(), WheelViewAddressDialog.class.getSimpleName());
    }

    /**
     * Leaves without validation, returning RESULT_CANCELED with whatever the bean already holds.
     */
    @OnClick(R.id.tv_self_write)
    void onClickSelfWrite() {
        StatisticsManager.getInstance().trackFileEvent("Button_Writeself", "APP_WA_Project_GetInfo", "FileClick");
        setResult(RESULT_CANCELED,new Intent().putExtra("SmartInfo", postBean));
        onComplete();
    }

    /**
     * Normal and warning colors are applied to the field labels, not to the inputs, to mark which
     * field failed submit validation.
     */
    private void setNormalColor(TextView textView){
        textView.setTextColor(getResources().getColor(R.color.color333));
    }

    private void setWarningColor(TextView textView){
        textView.setTextColor(getResources().getColor(R.color.create_project_warning));
    }

    @OnClick(R.id.tv_commit)
    void onClickCommit() {
        // 抢走输入框焦点，触发失焦统计
        tvCommit.setFocusable(true);
        // Moving focus to the commit button makes the focused input lose focus, so onFocusChange
        // logs its final text before any validation below can return early.
        tvCommit.requestFocusFromTouch();
        tvCommit.clearFocus();

        StatisticsManager.getInstance().trackFileEvent("Button_GetProjectInfo","APP_WA_Project_GetInfo","FileClick");
        StatisticsManager.getInstance().onEvent("WA_AA_pnp3_pW1_inteligent_e9c_submit");

        // Fields are checked in a fixed order (amount, relation, illness name, hometown) and the
        // first failure shows a message, paints its label with the warning color and stops; date,
        // hospital and spend are optional.
        String goalAmountStr = etGoalAmount.getText().toString().trim();
        if (TextUtils.isEmpty(goalAmountStr)) {
            showMessage("请填写筹款金额");
            setWarningColor(tv_goal_amount);
            return;
        }
        long amount = 0;
        try {
            amount = Long.valueOf(goalAmountStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }
        // The limit is in yuan: 1000 to 500000 inclusive, e.g. 999 and 500001 are rejected.
        if (amount < 1000 || amount > 500000) {
            showMessage("筹款金额限填 1000元至50万元");
            setWarningColor(tv_goal_amount);
            return;
        } else {
            setNormalColor(tv_goal_amount);
        }

        String relationStr = tvRelation.getText().toString().trim();
        // The relation is judged from the shown text, so a placeholder or empty label fails even
        // if postBean still holds a relation code.
        if (TextUtils.isEmpty(relationStr) || relationStr.equals("请选择")) {
            showMessage("请选择为谁筹款");
            setWarningColor(tv_relation_text);
            return;
        }
        setNormalColor(tv_relation_text);

        String illnessName = etIllnessName.getText().toString().trim();
        if (TextUtils.isEmpty(illnessName)) {
            showMessage("请填写疾病名称");
            setWarningColor(tv_illness_name);
            return;
        }
        if (illnessName.length() < 1 || illnessName.length() > 20) {
            showMessage("请填写正确的疾病名称/简称，限填1-20个字");
            setWarningColor(tv_illness_name);
            return;
        }
        setNormalColor(tv_illness_name);

        String illnessSite = tvHometown.getText().toString().trim();
        // Like the relation, the hometown check reads the label text, not the region ids in
        // postBean.
        if (TextUtils.isEmpty(illnessSite) || illnessSite.equals("请选择")) {
            showMessage("请填写患者家乡");
            setWarningColor(tv_hometown_text);
            return;
        }
        setNormalColor(tv_hometown_text);
        String date = tvDate.getText().toString().trim();

        String hospitalName = etHospitalName.getText().toString().trim();
        String expenditure = etExpenditure.getText().toString().trim();

        try {
            // The validated yuan amount is stored as cents, e.g. 2000 becomes 200000, overwriting
            // whatever the watcher last stored.
            postBean.goalAmount = amount * 100;
        } catch (Exception e) {
            showMessage("目标金额输入有误");
            return;
        }
        postBean.diseaseName = illnessName;
        // The date comes from the label as shown; if none was picked this is the label's current
        // text rather than a value from the picker.
        postBean.diseaseDate = date;
        postBean.hospital = hospitalName;
        try {
            // spentAmount is parsed only when StringUtils.isEmpty returns false for the text. A
            // parse failure shows a message and aborts the submit, so no result is set.
            if (!StringUtils.isEmpty(expenditure)) {
                postBean.spentAmount = Long.parseLong(expenditure);
            }
        } catch (Exception exp) {
            showMessage("已花费金额输入有误");
            return;
        }

        // Reached only after every check passes; this is the sole path that returns RESULT_OK.
        setResult(RESULT_OK, new Intent().putExtra("SmartInfo", postBean));
        onComplete();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Created on the first relation click and kept for later opens.
     */
    private CharacterRelationDialogFragment relationDialog;

    /**
     * Reports focus changes of the four inputs: gaining focus sends the field's event as a click,
     * and losing focus sends the field's current text under that event.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String content = null;
        String reviewEvent = null;
        switch (v.getId()) {
            case R.id.et_goal_amount:
                content = etGoalAmount.getText().toString();
                reviewEvent = "Input_Amount";
                break;
            case R.id.et_illness_name:
                content = etIllnessName.getText().toString();
                reviewEvent = "Input_Desease";
                break;
            case R.id.et_hospital_name:
                content = etHospitalName.getText().toString();
                reviewEvent = "Choose_Hospital";
                break;
            case R.id.et_expenditure:
                content = etExpenditure.getText().toString();
                reviewEvent = "Choose_SpendAmount";
                break;
            default:
                break;
        }
        // This runs for both gain and loss; the commit button's focus step relies on the loss
        // branch to report the last value typed.
        if (hasFocus) {
            StatisticsManager.getInstance().trackFileEvent(reviewEvent, "APP_WA_Project_GetInfo", "FileClick");
        } else {
            StatisticsManager.getInstance().trackFileEvent(reviewEvent, content, "APP_WA_Project_GetInfo");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
