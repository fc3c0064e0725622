/*
 * Collects fund-raising details in a bottom-anchored, full-width dialog-style screen and submits
 * them through a presenter. Each input lives in a bound view, and picker dialogs for relation,
 * hometown and diagnosis date write their picks straight into one shared
 * ProjectCollectPublisherPostBean as well as onto the label. On commit, the text fields are
 * checked and parsed into that same bean, which is handed to the presenter. The presenter reports
 * back through the ProjectShareView callback, which opens the next screen with the bean. A
 * successful result from that screen closes this one with a success result too.
 */
package com.melsarix.social.project.love.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.WheelViewDataBean;
import com.melsarix.social.bean.account.region.RegionItemBean;
import com.melsarix.social.project.love.basic.ProjectShareView;
import com.melsarix.social.project.love.bean.ProjectCollectPublisherPostBean;
import com.melsarix.social.project.love.dialog.WheelViewAddressDialog;
import com.melsarix.social.project.love.dialog.custom.WheelBean;
import com.melsarix.social.project.love.dialog.custom.WheelViewDialog;
import com.melsarix.social.project.love.verify.CollectPublisherContract;
import com.melsarix.social.project.love.verify.ProjectCollectPublishPresenter;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.DateUtils;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.ToastUtils;

import com.melsarix.social.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ProjectCreateIntelligentInfoActivity extends BaseActivity implements ProjectShareView {
    @BindView(R.id.et_goal_amount)
    EditText etGoalAmount;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_relation)
    LinearLayout llRelation;
    @BindView(R.id.tv_relation)
    TextView tvRelation;
    @BindView(R.id.ll_party)
    LinearLayout llParty;
    @BindView(R.id.et_party)
    EditText etParty;
    @BindView(R.id.tv_hometown)
    TextView tvHometown;
    @BindView(R.id.et_illness_name)
    EditText etIllnessName;
    @BindView(R.id.et_patient_age)
    EditText etPatientAge;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.et_hospital_name)
    EditText etHospitalName;
    @BindView(R.id.et_expenditure)
    EditText etExpenditure;
    /**
     * Created in initPresenter during onCreate and released in onDestroy, so it is non-null for
     * the whole visible life of the activity.
     */
    private CollectPublisherContract presenter;
    /**
     * One bean is reused for every commit attempt, so fields set by an earlier pick or attempt
     * stay set until overwritten.
     */
    private ProjectCollectPublisherPostBean postBean;

    /**
     * Position matters: onClickRelation gives each entry the id of its index plus one, for example
     * the third entry gets "3".
     */
    String[] relationOptions = {"本人", "父亲", "母亲", "妻子", "丈夫", "儿子", "女儿", "其他"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, or the platform rejects the
        // request.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_project_create_intelligent_info);
        // Anchors the window to the bottom edge, full width and only as tall as its content, over
        // a transparent background.
        getWindow().setGravity(Gravity.BOTTOM);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Binding has to follow setContentView so that the views it looks up already exist, and
        // the presenter is built after it.
        ButterKnife.bind(this);
        initPresenter();
        initView();
        StatisticsManager.getInstance().onEvent("WA_AA_pop2_pW1_inteligent");
        StatisticsManager.getInstance().onEvent("WA_AA_pop2_pW1_inteligent_e11s_submit");
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base class tears down the activity.
        presenter.onDestroy();
        super.onDestroy();
    }

    private void initPresenter() {
        postBean = new ProjectCollectPublisherPostBean();
        presenter = new ProjectCollectPublishPresenter(this, this);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }

    @Override
    public void showShare(String text) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("info", postBean);
        PageRouter.startActivityForResultWithExtras(this, ProjectIntelligentCreateActivity.class, 117, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 117) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Builds and shows a wheel picker, and `type` chooses how a pick is stored: 1 saves the first
     * item's id and name as the relation, 2 joins the items into a date.
     */
    private void showWheelDialog(String title, WheelViewDataBean data, final TextView view, final int type) {
        WheelViewDialog dialog = new WheelViewDialog();
        dialog.setCanceledOnTouchOutside2(true);
        dialog.setTitle(title);
        dialog.setWheelData(data);
        dialog.setSelectListener(new WheelViewDialog.SelectListener() {
            @Override
            public void onSelect(List<BaseBean> data) {
                // An empty pick changes nothing.
                if (data.isEmpty()) {
                    return;
                }
                String showName;
                switch (type) {
                    case 1:
                        postBean.relation = ((WheelBean) data.get(0)).id;
                        postBean.relationName = ((WheelBean) data.get(0)).name;
                        showName = postBean.relationName;
                        view.setText(showName);
                        break;
                    case 2:
                        // A date needs exactly three wheels, year, month and day, and any other
                        // count shows a toast and keeps the old value.
                        if (data.size() != 3) {
                            ToastUtils.showCenteredShort("确认日期选择异常，请重新选择");
                            return;
                        }
                        StringBuilder builder = new StringBuilder();
                        // Joins the item names with "-", so a pick of "Y", "03", "07" becomes
                        // "Y-03-07".
                        for (int i = 0; i < data.size(); i++) {
                            builder.append(((WheelBean) data.get(i)).name);
                            if (i < (data.size() - 1)) {
                                builder.append("-");
                            }
                        }
                        postBean.diseaseDate = builder.toString();
                        showName = builder.toString();
                        view.setText(showName);
                        break;
                }
            }
        });
        dialog.show(getSupportFragmentManager(), WheelViewDialog.class.getSimpleName());
    }

    /**
     * Shows a three-level region picker and writes each level's id and name into the bean.
     */
    private void showAddressDialog(final TextView view) {
        WheelViewAddressDialog dialog = new WheelViewAddressDialog();
        dialog.setTitle("请选择患者家乡");
        dialog.setLevel(WheelViewAddressDialog.AddressLevel.LEVEL_THREE);
        dialog.setSelectListener(new WheelViewAddressDialog.SelectListener() {
            @Override
            public void onSelect(List<RegionItemBean> data) {
                // A null list or fewer than three levels is ignored, so the bean keeps its earlier
                // region.
                if (data == null || data.size() < 3) {
                    return;
                }
                RegionItemBean p1 = data.get(0);
                RegionItemBean p2 = data.get(1);
                RegionItemBean p3 = data.get(2);
                postBean.provinceId = p1.id;
                postBean.cityId = p2.id;
                postBean.areaId = p3.id;
                postBean.provinceIdName = p1.name;
                postBean.cityIdName = p2.name;
                postBean.areaIdName = p3.name;
                // The label shows the three names joined with no separator.
                String showName = postBean.provinceIdName + postBean.cityIdName + postBean.areaIdName;
                view.setText(showName);
            }
        });
        dialog.show(getSupportFragmentManager(), WheelViewAddressDialog.class.getSimpleName());
    }

    @OnClick(R.id.btn_exit)
    void onClickExit() {
        finish();
    }

    @OnClick(R.id.tv_commit)
    void onClickCommit() {
        StatisticsManager.getInstance().onEvent("WA_AA_pop2_pW1_inteligent_e11c_submit");
        String publisher = etName.getText().toString().trim();
        String goalAmountStr = etGoalAmount.getText().toString().trim();
        if (TextUtils.isEmpty(goalAmountStr)) {
            showMessage("请填写目标金额");
            return;
        }
        String relationStr = tvRelation.getText().toString().trim();
        // The label still showing its placeholder counts as no selection.
        if (TextUtils.isEmpty(relationStr) || relationStr.equals("请选择")) {
            showMessage("请选择为谁筹款");
            return;
        }
        String partyStr = etParty.getText().toString().trim();
        if (TextUtils.isEmpty(partyStr)) {
            showMessage("请填写患者姓名");
            return;
        }
        postBean.patient = partyStr;
        String diseaseNameStr = etIllnessName.getText().toString().trim();
        if (TextUtils.isEmpty(diseaseNameStr)) {
            showMessage("请填写疾病名称");
            return;
        }
        String hometownStr = tvHometown.getText().toString().trim();
        if (TextUtils.isEmpty(hometownStr) || hometownStr.equals("请选择")) {
            showMessage("请填写患者家乡");
            return;
        }
        String patientAgeStr = etPatientAge.getText().toString().trim();
        String dateStr = tvDate.getText().toString().trim();
        String hospitalStr = etHospitalName.getText().toString().trim();
        String expenditureStr = etExpenditure.getText().toString().trim();
        try {
            // A value that is not a whole number, or one too large for a long, aborts the commit.
            postBean.goalAmount = Long.parseLong(goalAmountStr);
        } catch (Exception e) {
            showMessage("目标金额输入有误");
            return;
        }
        postBean.diseaseName = diseaseNameStr;
        try {
            // Age is optional: when it is empty, the bean keeps whatever age it already had.
            if (!StringUtils.isEmpty(patientAgeStr)) {
                postBean.patientAge = Integer.parseInt(patientAgeStr);
            }
        } catch (Exception e) {
            showMessage("患者年龄输入有误");
            return;
        }
        // Overwrites the date stored by the picker with the label text, which carries the same
        // joined string once a date has been picked.
        postBean.diseaseDate = dateStr;
        postBean.hospital = hospitalStr;
        try {
            if (!StringUtils.isEmpty(expenditureStr)) {
                // An optional entry is multiplied by 100 before storing, for example "12" becomes
                // 1200, while the goal amount above is stored unscaled.
                postBean.spentAmount = Long.parseLong(expenditureStr) * 100;
            }
        } catch (Exception e) {
            showMessage("已花费金额输入有误");
            return;
        }
        postBean.publisher = publisher;
        // Only reached when every check and parse has passed.
        this.presenter.onPublisherPost(postBean);
    }


    @OnClick(R.id.ll_relation)
    void onClickRelation() {
        WheelViewDataBean wheelViewDataBean = new WheelViewDataBean();
        wheelViewDataBean.level = WheelViewDialog.WheelLevel.LEVEL_FIRST;
        List<BaseBean> firstList = new ArrayList<>();
        // Rebuilds the option list on every click from relationOptions.
        for (int i = 0; i < relationOptions.length; i++) {
            WheelBean bean = new WheelBean();
            bean.name = relationOptions[i];
            bean.id = String.valueOf(i + 1);
            firstList.add(bean);
        }
        wheelViewDataBean.first = firstList;
        showWheelDialog("请选择与患者的关系", wheelViewDataBean, tvRelation, 1);
    }

    @OnClick(R.id.ll_hometown)
    void onClickIllnessCity() {
        showAddressDialog(tvHometown);
    }

    /**
     * Lazily built on the first date click and then reused for the life of the activity.
     */
    private List<BaseBean> yearList;
    private List<BaseBean> monthList;
    private List<BaseBean> dayList;

    @OnClick(R.id.ll_date)
    void onClickDate() {
        WheelViewDataBean wheelViewDataBean = new WheelViewDataBean();
        wheelViewDataBean.level = WheelViewDialog.WheelLevel.LEVEL_THREE;
        wheelViewDataBean.isDate = true;
        if (yearList == null) {
            yearList = new ArrayList<>();
            Time t = new Time();
            t.setToNow();
            int time = t.year;
            // If the current year is Y, the list runs from Y-10 through Y, eleven entries.
            for (int i = (time - 10); i <= time; i++) {
                WheelBean bean = new WheelBean();
                bean.name = String.valueOf(i);
                yearList.add(bean);
            }
        }
        if (monthList == null) {
            monthList = new ArrayList<>();
            for (int i = 1; i <= 12; i++) {
                WheelBean bean = new WheelBean();
                // Months and days are zero-padded to two digits so the joined date has fixed-width
                // parts.
                if (i < 10) {
                    bean.name = "0" + i;
                } else {
                    bean.name = String.valueOf(i);
                }
                monthList.add(bean);
            }
        }
        if (dayList == null) {
            dayList = new ArrayList<>();
            int dayCount = 0;
            // The day count comes from DateUtils.daysInMonth for the first year and first month
            // entries. If parsing or that call throws, dayCount stays 0 and the day list is left
            // empty.
            try {
                int year = Integer.valueOf(((WheelBean) yearList.get(0)).name);
                int month = Integer.valueOf(((WheelBean) monthList.get(0)).name);
                dayCount = DateUtils.daysInMonth(year, month);
            } catch (Exception e) {
                e.printStackTrace();
            }

            for (int i = 1; i <= dayCount; i++) {
                WheelBean bean = new WheelBean();
                if (i < 10) {
                    bean.name = "0" + i;
                } else {
                    bean.name = String.valueOf(i);
                }
                dayList.add(bean);
            }
        }
        wheelViewDataBean.first = yearList;
        wheelViewDataBean.second = monthList;
        wheelViewDataBean.three = dayList;
        showWheelDialog("请选确诊日期", wheelViewDataBean, tvDate, 2);
    }

    private void initView() {


    }
}
