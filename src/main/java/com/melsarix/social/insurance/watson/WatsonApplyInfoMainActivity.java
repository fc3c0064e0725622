/*
 * Main screen of the application flow: it gathers patient personal details and illness details
 * from two child screens into one WatsonPostBean and shows a summary card for each. A card or its
 * modify link starts PatientPersonageInfoActivity with request code 200, or
 * PatientIllnessInfoActivity with 100. onActivityResult merges the returned bean into postBean and
 * fills the card. Submitting checks that both parts are present, asks for confirmation and passes
 * postBean to the presenter, whose onSubmitSuccess callback opens the success screen.
 */
package com.melsarix.social.insurance.watson;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.project.CommonCoverCard;
import com.melsarix.social.insurance.watson.success.WatsonSubmitSuccessActivity;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.GridSpaceDecoration;
import com.melsarix.social.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请页-》患者个人信息--主页面
 */

public class WatsonApplyInfoMainActivity extends BaseActivity implements WatsonApplyView {

    @BindView(R.id.tv_Illness_hint)
    TextView tvIllnessHint;
    @BindView(R.id.tv_personage_modify)
    TextView tvPersonageModify;
    @BindView(R.id.tv_illness_modify)
    TextView tvIllnessModify;
    @BindView(R.id.tv_disease_name)
    TextView tvDiseaseName;

    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.rl_illness)
    RelativeLayout rlIllness;
    @BindView(R.id.cv_personage)
    CardView cvPersonage;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_personage_hint)
    TextView tvPersonageHint;
    @BindView(R.id.ll_personage_card)
    LinearLayout llPersonageCard;
    @BindView(R.id.ll_illness_card)
    LinearLayout llIllnessCard;
    @BindView(R.id.cv_illness)
    CardView cvIllness;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.tv_disease_category)
    TextView tvDiseaseCategory;
    @BindView(R.id.tv_disease_date)
    TextView tvDiseaseDate;
    @BindView(R.id.tv_treatment_state)
    TextView tvTreatmentState;


    /**
     * Created after the views in onCreate and used only when the user confirms submission.
     */
    private WatsonApplyPresenter presenter;
    private CardAdapter adapter;

    /**
     * Stays null until the first child screen returns OK. From then on it accumulates both
     * personal and illness data.
     */
    private WatsonPostBean postBean;

    private void initPresenter() {
        presenter = new WatsonApplyPresenterImpl(this, this);
    }

    private void initToolbar() {
        toolbar.setTitle("申请使用Watson");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void initView() {
        // Initial state: hints are shown, while modify links and summary cards stay hidden until
        // the matching child screen returns.
        tvIllnessHint.setVisibility(View.VISIBLE);
        tvPersonageHint.setVisibility(View.VISIBLE);
        //修改患者信息
        tvPersonageModify.setVisibility(View.GONE);
        tvPersonageModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WatsonApplyInfoMainActivity.this, PatientPersonageInfoActivity.class);
                Bundle bundle = new Bundle();
                // The modify link passes the current postBean, so the personal screen pre-fills
                // its fields and returns the same bean with the edits applied.
                bundle.putParcelable("ILLNESS_INFO", postBean);
                intent.putExtras(bundle);
                startActivityForResult(intent, 200);
            }
        });
        //修改患者病症信息
        tvIllnessModify.setVisibility(View.GONE);
        tvIllnessModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WatsonApplyInfoMainActivity.this, PatientIllnessInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("ILLNESS_INFO", postBean);
                intent.putExtras(bundle);
                startActivityForResult(intent, 100);
            }
        });
        llIllnessCard.setVisibility(View.GONE);
        llPersonageCard.setVisibility(View.GONE);

        // Card taps start the child screen with no extras, so it begins from an empty bean. After
        // a result, these listeners are replaced by empty ones.
        cvPersonage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(WatsonApplyInfoMainActivity.this, PatientPersonageInfoActivity.class), 200);
            }
        });
        cvIllness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(WatsonApplyInfoMainActivity.this, PatientIllnessInfoActivity.class), 100);
            }
        });
        adapter = new CardAdapter(this);
        adapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
            @Override
            public void onItemOnclick(int postion) {
            }
        });
        rvImg.addItemDecoration(new GridSpaceDecoration(DisplayUtils.dp2px(this, 6), 8));
        // A layout manager already set on the RecyclerView is kept. Otherwise a 4-column grid is
        // installed in which each item takes one span.
        if (rvImg.getLayoutManager() == null) {
            GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });
            rvImg.setLayoutManager(layoutManager);
        }
        rvImg.setAdapter(adapter);
    }

    @OnClick(R.id.tv_submit)
    void onClickSubmit() {
        // postBean being null means nothing has been filled yet. A non-empty name stands for the
        // personal part, and a non-empty disease name stands for the illness part.
        if (postBean == null) {
            showMessage("请填写患者个人信息");
            return;
        }
        if (TextUtils.isEmpty(postBean.name)) {
            showMessage("请填写患者个人信息");
            return;
        }
        if (TextUtils.isEmpty(postBean.diseaseName)) {
            showMessage("请填写患者疾病信息");
            return;
        }
        // Submission cannot be edited afterwards, so it waits for confirmation. Only the positive
        // button calls presenter.submit.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("提交之后将不可以再编辑修改,确定提交吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                presenter.submit(postBean);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watson_apply_info_main);
        ButterKnife.bind(this);
        initToolbar();
        initView();
        initPresenter();
    }

    @Override
    public void onSubmitSuccess() {
        startActivity(new Intent(this, WatsonSubmitSuccessActivity.class));
        onComplete();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens leave postBean and the cards untouched. For RESULT_OK, the code
        // expects data to carry extras.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 100) {
            Bundle bundle = data.getExtras();
            // When postBean exists, only the illness fields are copied, so personal details
            // entered earlier survive. Otherwise the returned bean becomes postBean as a whole.
            if (postBean != null) {
                WatsonPostBean bean = (WatsonPostBean) bundle.getParcelable("ILLNESS_INFO");
                if (bean == null) {
                    showMessage("疾病信息不见了");
                    return;
                }
                postBean.diseaseName = bean.diseaseName;
                postBean.diseaseCategory = bean.diseaseCategory;
                postBean.diseaseDate = bean.diseaseDate;
                postBean.treatmentState = bean.treatmentState;
                postBean.diagnosticList = bean.diagnosticList;
                postBean.diseaseCategoryName = bean.diseaseCategoryName;
                postBean.treatmentStateName = bean.treatmentStateName;
                postBean.provinceId = bean.provinceId;
                postBean.cityId = bean.cityId;
                postBean.areaId = bean.areaId;
                postBean.provinceIdName = bean.provinceIdName;
                postBean.cityIdName = bean.cityIdName;
                postBean.areaIdName = bean.areaIdName;
                postBean.imgs = bean.imgs;
            } else {
                postBean = (WatsonPostBean) bundle.getParcelable("ILLNESS_INFO");
            }
            // Once illness data exists, the card itself no longer opens the screen. Further edits
            // go through tvIllnessModify, which sends postBean along.
            cvIllness.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            tvIllnessHint.setVisibility(View.GONE);
            tvIllnessModify.setVisibility(View.VISIBLE);
            llIllnessCard.setVisibility(View.VISIBLE);
            tvDiseaseName.setText("疾病名称：" + postBean.diseaseName);
            tvDiseaseCategory.setText("疾病分类：" + postBean.diseaseCategoryName);
            tvDiseaseDate.setText("确诊日期：" + postBean.diseaseDate);
            tvTreatmentState.setText("治疗情况：" + postBean.treatmentStateName);
            // Province, city and area names are concatenated with no separator.
            tvRegion.setText("意向就诊城市：" + postBean.provinceIdName + postBean.cityIdName + postBean.areaIdName);
            // With no diagnostic images the grid is cleared and the method returns.
            List<String> tempList = postBean.diagnosticList;
            if (tempList == null || tempList.isEmpty()) {
                adapter.clear();
                return;
            }
            List<CommonCoverCard> cardList = new ArrayList<>();
            // Every thumbnail gets the same size: the rlIllness width minus
            // DisplayUtils.dp2px(40). For example, a 1000-pixel row with dp2px returning 120 gives
            // 880.
            int hightAndWidth = rlIllness.getWidth() - DisplayUtils.dp2px(40);
            for (int i = 0; i < postBean.diagnosticList.size(); i++) {
                CommonCoverCard card = new CommonCoverCard();
                card.thumb = postBean.diagnosticList.get(i);
                card.widthAndHight = hightAndWidth;
                cardList.add(card);
            }
            // The grid is cleared before adding, so a later return replaces the images rather than
            // appending to them.
            adapter.clear();
            adapter.addAll(cardList);
        } else if (requestCode == 200) {
            Bundle bundle = data.getExtras();
            // Mirror of the illness branch: only the six personal fields are copied, so illness
            // data already in postBean is kept.
            if (postBean != null) {
                WatsonPostBean bean = (WatsonPostBean) bundle.getParcelable("ILLNESS_INFO");
                if (bean == null) {
                    showMessage("患者信息不见了");
                    return;
                }
                postBean.name = bean.name;
                postBean.idCard = bean.idCard;
                postBean.sex = bean.sex;
                postBean.birthday = bean.birthday;
                postBean.phone = bean.phone;
                postBean.sexName = bean.sexName;

            } else {
                postBean = (WatsonPostBean) bundle.getParcelable("ILLNESS_INFO");
            }
            // As with the illness card, later edits go through tvPersonageModify.
            cvPersonage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            tvPersonageHint.setVisibility(View.GONE);
            tvPersonageModify.setVisibility(View.VISIBLE);
            llPersonageCard.setVisibility(View.VISIBLE);
            // Each summary line is a fixed label followed by the stored value, so a null field
            // shows as the text "null".
            tvName.setText("患者姓名：" + postBean.name);
            tvIdCard.setText("身份证号：" + postBean.idCard);
            tvSex.setText("性别：" + postBean.sexName);
            tvBirthday.setText("出生日期：" + postBean.birthday);
            tvPhone.setText("联系电话：" + postBean.phone);
        }

    }
}
