/*
 * Runs the last step of creating a fundraising project. It shows a RecyclerView of cards: money,
 * title, help-description and upload-image cards, supplied by a presenter that this activity also
 * serves as a view for. onCreate binds the views, builds the adapter and creates the presenter,
 * then adds the presenter's cards, so the adapter and presenter must both exist before
 * restoreDraft runs. The smart-create button opens ProjectSmartInfoActivity with request code 100.
 * Its SmartInfo result is turned by fillSmartTexts into rotating lists of generated titles and
 * descriptions, and is copied into ProjectCreateCache by fillFromSmartInfo. FundStatus events open
 * example dialogs whose upload button finds an upload card by id and launches the photo picker;
 * the picker's result returns to onActivityResult, keyed by that card's request code.
 */
package com.melsarix.social.project.create.step3.fund;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.util.StringUtils;
import app.ui.dialog.common.ProjectDialog;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.compliance.CSReqSenseInfo;
import com.melsarix.social.common.PersonalInfoCollector;
import com.melsarix.social.project.check.CardCheckListener;
import com.melsarix.social.project.create.step3.CommonProblemsDialogFragment;
import com.melsarix.social.project.create.step3.ProjectCreateCacheHelper;
import com.melsarix.social.project.create.step3.ProjectCreateCache;
import com.melsarix.social.project.create.step3.ProjectDraftHelper;
import com.melsarix.social.project.create.step3.fund.cache.FundStatus;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateHelpDescCard;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateMoneyCard;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateTitleCard;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateUploadImageCard;
import com.melsarix.social.project.create.step3.people.bean.ProjectDraftInfo;
import com.melsarix.social.project.create.step3.people.bean.ProjectOutline;
import com.melsarix.social.project.flow.ProjectDraftLauncher;
import com.melsarix.social.project.flow.ResponseLoader;
import com.melsarix.social.project.love.CardDiffCallback;
import com.melsarix.social.project.love.ProjectPhotoHelper;
import com.melsarix.social.project.love.bean.ProjectCollectPublisherPostBean;
import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.project.love.card.ProjectUploadImageCard;
import com.melsarix.social.project.love.card.ProjectUploadImageUnitCard;
import com.melsarix.social.project.love.dialog2.ClickCallback;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.RecyclerScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as both the screen and the ProjectFundListView that FundStepPresenter is built with. This
 * class also calls some of those view methods itself: onPeopleInfoLoaded from restoreDraft,
 * refreshDraftState from the smart button, and addImageCard from the dialogs.
 */
public class ProjectFundInfoActivity extends BaseActivity implements ProjectFundListView {

    @BindView(R.id.list)
    protected RecyclerView list;
    @BindView(R.id.ll_smart)
    LinearLayout llSmart;
    @BindView(R.id.tv_go_projectlist)
    TextView tvGoProjectlist;
    @BindView(R.id.ll_draft_prompt)
    LinearLayout llDraftPrompt;
    /**
     * Created lazily by getFundPresenter and then reused for the rest of the activity's life.
     */
    private ResponseLoader cardProvider;
    private ProjectCardAdapter cardAdapter;
    /**
     * Bound to the list in initViews. removeCardAt uses it to scroll a card into view before
     * giving it focus.
     */
    private RecyclerScroller listScrollHelper;
    /**
     * Assigned in initPresenter. Handlers that can run on user or lifecycle events null-check it
     * before use.
     */
    private ProjectFundView presenter;
    /**
     * Bound by a numeric resource id rather than an R constant, so that number must match the id
     * the inflated layout gives its toolbar.
     */
    @BindView(2131297899)
    protected Toolbar toolbar;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    /**
     * Each of the three dialog fields holds only the most recently shown instance. Its show method
     * dismisses the previous one before replacing it, and onDestroy dismisses it if it is still on
     * screen.
     */
    private ProjectDialog uploadExampleDialog;
    private ProjectDialog largeAmountDialog;
    private ProjectDialog cumulativeExampleDialog;
    /**
     * The last SmartInfo extra returned for request code 100, whether or not the result was OK.
     * fillSmartTexts reads it.
     */
    private ProjectCollectPublisherPostBean smartInfo;
    /**
     * Runs the delayed focus task posted by removeCardAt. onDestroy removes every pending callback
     * so that task cannot fire after the activity is gone.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Lets onResume skip showNextStep on the resume that directly follows onCreate and call it
     * only on later resumes.
     */
    private boolean firstResume = true;
    /**
     * Created on the first tap of the common-problems link and reused on later taps.
     */
    private CommonProblemsDialogFragment commonProblemsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_people_info_list);
        // Binding must come before the init methods below, because all of them use the @BindView
        // fields.
        ButterKnife.bind(ProjectFundInfoActivity.this);

        // restoreDraft needs both cardAdapter, created in initViews, and presenter, created in
        // initPresenter, so it runs last of the four.
        initViews();
        initToolbar();
        initPresenter();
        restoreDraft();

        StatisticsManager.getInstance().trackFileEvent("APP_WA_ProjectInfo_LastStep", null, "AppPageView");

        StatisticsManager.getInstance().onEvent("WA_AA_pnp3");
        StatisticsManager.getInstance().onEvent("WA_AA_pnp3_e15s_submit");
        // Shows the creation notice at most once for each time the launcher flag is set.
        showEntryWarning();
        //上报用户感知信息
        PersonalInfoCollector.uploadSenseInfo(CSReqSenseInfo.from("callforhelp", "create_fund", ""));
    }

    @Override
    protected void onDestroy() {
        // While a presenter exists, leaving the screen does one of two things. If isFormValid
        // returns true, the create cache is cleared. Otherwise the adapter first collects its
        // cards' contents and then showSmartInfoPage is called. showDraftPrompt runs in both
        // cases.
        if (null != presenter) {
            if (presenter.isFormValid()) {
                ProjectCreateCacheHelper.clearCache();
            } else {
                cardAdapter.collects();
                presenter.showSmartInfoPage();
            }
            presenter.showDraftPrompt();
        }

        // Drops any pending focus task from removeCardAt, since that task reads this activity's
        // adapter and views.
        if (null != mainHandler) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        //页面销毁时关闭仍在显示的示例弹窗
        if (null != uploadExampleDialog && uploadExampleDialog.isShowing()) {
            uploadExampleDialog.dismiss();
        }
        if (null != largeAmountDialog && largeAmountDialog.isShowing()) {
            largeAmountDialog.dismiss();
        }
        if (null != cumulativeExampleDialog && cumulativeExampleDialog.isShowing()) {
            cumulativeExampleDialog.dismiss();
        }
        // super.onDestroy runs last, after the presenter calls and the dialog cleanup above.
        super.onDestroy();
    }

    //患者医疗材料上传示例弹窗
    private void showUploadExampleDialog(boolean isOne) {
        //判断上次dialog是否还显示着
        if (null != uploadExampleDialog && uploadExampleDialog.isShowing()) {
            // Closing the previous instance first keeps at most one upload-example dialog on
            // screen and lets the field track the new one.
            uploadExampleDialog.dismiss();
        }
        // A fresh ProjectDialog is built on every call, so its buttons and listeners always match
        // the current isOne value.
        uploadExampleDialog = new ProjectDialog(this);
        uploadExampleDialog.setTitleText("患者医疗材料上传示例");
        uploadExampleDialog.setContentLayout(R.layout.dialog_project_create_s3_upload_image);

        // isOne comes from FundStatus.enabled through onEventMainThread. true shows one
        // acknowledgement button; false shows a later button and an upload-now button.
        if (isOne) {
            uploadExampleDialog.showSingleButton();
            uploadExampleDialog.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            uploadExampleDialog.setNegativeButton("稍后上传", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Of the three example dialogs, only this one records click events for its two
                    // buttons.
                    StatisticsManager.getInstance().trackFileEvent("APP_Btn_Pop_WA_Verify4_Later",
                            "APP_Btn_Pop_WA_Verify4", "FileClick");
                    dialog.dismiss();
                }
            });
            uploadExampleDialog.setPositiveButton("立即上传", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    StatisticsManager.getInstance().trackFileEvent("APP_Btn_Pop_WA_Verify4_Now",
                            "APP_Btn_Pop_WA_Verify4", "FileClick");
                    dialog.dismiss();
                    // Scans the adapter's current cards for the upload card whose cardId is 2014,
                    // the same value onEventMainThread switches on to open this dialog. The first
                    // match wins.
                    ProjectCreateUploadImageCard card = null;
                    List<BaseCard> list = getCardAdapter().getData();
                    for (BaseCard baseCard : list) {
                        if (baseCard instanceof ProjectCreateUploadImageCard) {
                            if (baseCard.cardId == 2014) {
                                card = (ProjectCreateUploadImageCard) baseCard;
                                break;
                            }
                        }
                    }
                    // addImageCard hands the card to openImagePicker, so the picked photos come
                    // back to onActivityResult under this card's requestCode.
                    addImageCard(card);
                }
            });
        }

        // Cancelling by back press or an outside tap only dismisses the dialog; it records no
        // event and opens no picker.
        uploadExampleDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });

        uploadExampleDialog.setButtonTextColor(Color.parseColor("#43AC43"));
        // The popup event is tracked every time this dialog is shown, in either button mode.
        StatisticsManager.getInstance().trackFileEvent("APP_Pop_WA_Verify4", null, "PopupTrack");
        uploadExampleDialog.show();
    }

    //大额筹款证明材料
    private void showLargeAmountDialog(boolean isOne) {
        //判断上次dialog是否还显示着
        if (null != largeAmountDialog && largeAmountDialog.isShowing()) {
            // Same replace-then-show rule as the upload example dialog, applied to the
            // large-amount dialog field.
            largeAmountDialog.dismiss();
        }

        largeAmountDialog = new ProjectDialog(this);
        largeAmountDialog.setTitleText("大额筹款证明材料参考示例");
        largeAmountDialog.setContentLayout(R.layout.dialog_project_create_s3_upload_image1);

        if (isOne) {
            largeAmountDialog.showSingleButton();
            largeAmountDialog.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            largeAmountDialog.setNegativeButton("稍后上传", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            // Same flow as the upload example dialog, but it looks for cardId 2048 and records no
            // analytics events.
            largeAmountDialog.setPositiveButton("立即上传", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    ProjectCreateUploadImageCard card = null;
                    List<BaseCard> list = getCardAdapter().getData();
                    for (BaseCard baseCard : list) {
                        if (baseCard instanceof ProjectCreateUploadImageCard) {
                            if (baseCard.cardId == 2048) {
                                card = (ProjectCreateUploadImageCard) baseCard;
                                break;
                            }
                        }
                    }
                    addImageCard(card);
                }
            });
        }

        largeAmountDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });

        largeAmountDialog.setButtonTextColor(Color.parseColor("#43AC43"));
        largeAmountDialog.show();
    }

    //累计筹款dialog
    private void showCumulativeExampleDialog(boolean isOne) {
        // Closes any previous cumulative dialog so at most one is shown.
        if (null != cumulativeExampleDialog && cumulativeExampleDialog.isShowing()) {
            cumulativeExampleDialog.dismiss();
        }

        cumulativeExampleDialog = new ProjectDialog(this);
        cumulativeExampleDialog.setTitleText("累计筹款达50万花费证明参考示例");
        cumulativeExampleDialog.setContentLayout(R.layout.dialog_project_create_s3_upload_image2);

        if (isOne) {
            cumulativeExampleDialog.showSingleButton();
            cumulativeExampleDialog.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            cumulativeExampleDialog.setNegativeButton("稍后上传", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            // Same flow again, matching cardId 2049, the value onEventMainThread uses to open this
            // dialog.
            cumulativeExampleDialog.setPositiveButton("立即上传", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    ProjectCreateUploadImageCard card = null;
                    List<BaseCard> list = getCardAdapter().getData();
                    for (BaseCard baseCard : list) {
                        if (baseCard instanceof ProjectCreateUploadImageCard) {
                            if (baseCard.cardId == 2049) {
                                card = (ProjectCreateUploadImageCard) baseCard;
                                break;
                            }
                        }
                    }
                    addImageCard(card);
                }
            });
        }

        cumulativeExampleDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });

        cumulativeExampleDialog.setButtonTextColor(Color.parseColor("#43AC43"));
        cumulativeExampleDialog.show();
    }

    //加载卡片并显示草稿提示
    private void restoreDraft() {
        // Fills the empty adapter with the presenter's cards. getCardList is read here, after
        // initPresenter's refreshCards, saveDraft and clearCards calls have already run.
        cardAdapter.addAll(presenter.getCardList());

        ProjectDraftInfo draftInfo = presenter.getDraftInfo();
        // When there is no draft, the prompt keeps its layout visibility. A draft without an
        // outline hides the prompt, and a draft with one shows it.
        if (null != draftInfo) {
            onPeopleInfoLoaded(draftInfo.outline != null, draftInfo.outline);
        }
    }

    private void initPresenter() {
        // The presenter receives this activity both as its context and as its ProjectFundView.
        presenter = new FundStepPresenter(this, this);
        // The launch intent is handed over before any card call, and the three card calls run in
        // this fixed order.
        presenter.setIntent(getIntent());
        presenter.refreshCards();
        presenter.saveDraft();
        presenter.clearCards();
    }

    private void initToolbar() {
        toolbar.setTitle("最后一步，编辑筹款内容");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationIcon(R.mipmap.project_s3_create_top_bar_back);
        toolbar.setTitleTextColor(getResources().getColor(R.color.color333));
        toolbar.setBackgroundColor(getResources().getColor(R.color.common_white));

        // Navigation taps use the same guard as onBackPressed: while isSmartInfoComplete returns
        // true, the tap is tracked and then ignored; otherwise onComplete runs.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsManager.getInstance().trackFileEvent("Button_Back",
                        "APP_WA_ProjectInfo_LastStep", "FileClick");
                if (presenter != null && presenter.isSmartInfoComplete()) {
                    return;
                }
                onComplete();
            }
        });
    }

    private void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        list.setLayoutManager(manager);
        list.setHasFixedSize(true);
        cardAdapter = new ProjectCardAdapter(this);
        list.setAdapter(cardAdapter);
        // Receives card actions from ProjectCardAdapter. Each method below reads the adapter's
        // live card list and updates it in place.
        cardAdapter.setOnItemClickListener(new CardActionListener() {
            @Override
            public void refreshHelpDesc() {
                // Advances descIndex before reading, so each tap moves to the next generated text
                // and wraps with modulo. With 3 texts and descIndex 0, taps show indices 1, 2, 0,
                // 1. descList is only built in onActivityResult's request-code-100 branch.
                int count = descList.size();
                descIndex++;
                ProjectCreateHelpDescCard card = (ProjectCreateHelpDescCard) cardAdapter.findBaseCardByCardId(2003);
                card.content = descList.get(descIndex % count);
                cardAdapter.notifyItemChanged(cardAdapter.getData().indexOf(card));
            }

            @Override
            public void startSmartCreate() {
                // A card's smart-create action does the same thing as the smart button:
                // refreshDraftState opens the smart-create screen.
                refreshDraftState();
            }

            @Override
            public void refreshTitle() {
                // Rotates the title card, cardId 2002, through titleList the same way. With the
                // eight self titles and titleIndex 0, taps show indices 1 through 7 and then 0
                // again.
                int count = titleList.size();
                titleIndex++;
                ProjectCreateTitleCard card = (ProjectCreateTitleCard) cardAdapter.findBaseCardByCardId(2002);
                card.content = titleList.get(titleIndex % count);
                cardAdapter.notifyItemChanged(cardAdapter.getData().indexOf(card));
            }

            @Override
            public void removeImageUnit(int cardIndex, int unitIndex, ProjectCardAdapter adapter, List<ProjectUploadImageUnitCard> unitArray) {
                // A shallow copy of the card list, taken before anything changes, so DiffUtil has
                // an old list to compare against the live one.
                List<BaseCard> oldList = new ArrayList();
                oldList.addAll(cardAdapter.getData());
                // unitArray is the unit list the adapter passed in. Removing by index shifts every
                // later unit down by one.
                unitArray.remove(unitIndex);
                BaseCard baseCard = cardAdapter.getData().get(cardIndex);
                if (baseCard instanceof ProjectUploadImageCard) {
                    ProjectUploadImageCard projectUploadImageCard = (ProjectUploadImageCard) baseCard;
                    // refreshBtn and sort run after the removal, so they see the shortened unit
                    // list.
                    projectUploadImageCard.refreshBtn();
                    projectUploadImageCard.sort();
                }
                // DiffUtil runs with move detection over the snapshot and the live list using
                // CardDiffCallback. Both lists hold the same card object at cardIndex, so the
                // explicit notifyItemChanged below makes sure the edited card is rebound.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CardDiffCallback(oldList, cardAdapter.getData()), true);
                diffResult.dispatchUpdatesTo(cardAdapter);
                cardAdapter.notifyItemChanged(cardIndex);
            }

            @Override
            public void onImageClick(int cardIndex) {
                // Only upload-image cards open the picker. A tap on any other card type at that
                // position is ignored.
                BaseCard baseCard = cardAdapter.getData().get(cardIndex);
                if (baseCard instanceof ProjectUploadImageCard) {
                    openImagePicker((ProjectUploadImageCard) baseCard);
                }
            }

            @Override
            public void onItemOnclick(int i) {

            }
        });

        listScrollHelper = new RecyclerScroller();
        listScrollHelper.setRecyclerView(list);

        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsManager.getInstance().trackFileEvent("Button_Verify",
                        "APP_WA_ProjectInfo_LastStep", "FileClick");
                // With a presenter, submitting calls showSmartInfoPage, then has the adapter
                // collect its cards, then calls showProgress, in that order.
                if (null != presenter) {
                    presenter.showSmartInfoPage();
                    cardAdapter.collects();
                    presenter.showProgress();
                }

                // Making the button focusable, requesting focus from touch and then clearing it
                // takes focus away from whichever card view held it.
                btnCommit.setFocusable(true);
                btnCommit.requestFocusFromTouch();
                btnCommit.clearFocus();
            }
        });
    }

    //用于智能创建
    private List<String> titleList, descList;
    /**
     * Rotation counters into titleList and descList. They are never reset, so a later smart-create
     * result starts at the old counter taken modulo the new list's size.
     */
    private int titleIndex = 0;
    private int descIndex = 0;

    /**
     * Appends generated titles and descriptions built from smartInfo to titleList and descList, so
     * the caller must create both lists first, as onActivityResult does. The relation code selects
     * one of five branches: "0", "1" or "2", "3" or "4", "5" or "6", and any other value. Each
     * branch has its own resource arrays. getString formats each template with the arguments
     * given, so their order must match the string's placeholders; extra arguments are ignored and
     * missing ones throw.
     */
    private void fillSmartTexts() {
        if (null != smartInfo) {
            //----------筹款标题Start--------------------------------------------------------------------
            if ("0".equals(smartInfo.relation)) {
                // Of the eight self titles, indices 0, 3, 4 and 5 get the disease name as their
                // one argument; the other four get none.
                for (int i = 0; i < selfTitleResIds.length; i++) {
                    int strRes = selfTitleResIds[i];
                    if (i == 0 || i == 3 || i == 4 || i == 5) {
                        titleList.add(getString(strRes, smartInfo.diseaseName));
                    } else {
                        titleList.add(getString(strRes));
                    }
                }
                //----------筹款标题End--------------------------------------------------------------------

                //----------筹款内容Start--------------------------------------------------------------------

                //省份、城市、区域
                String location = smartInfo.provinceIdName + smartInfo.cityIdName + smartInfo.areaIdName;
                //确定日期
                String confirmDate = formatDate(smartInfo.diseaseDate);
                // Each optional phrase starts empty and gets text only when its data exists, so a
                // missing age, date or spent amount drops out of the sentence. For example,
                // patientAge 30 yields a short phrase around 30 ending in a comma.
                String age = "";
                if (null != smartInfo.patientAge) {
                    age = "今年" + smartInfo.patientAge + "岁，";
                }

                // confirmDate1 and costTotal are shared across the loop. Each case rewrites them
                // in its own wording when data exists. Case 3 leaves confirmDate1 as case 2 set
                // it.
                String confirmDate1 = "";
                String costTotal = "";

                for (int i = 0; i < selfContentResIds.length; i++) {
                    int resId = selfContentResIds[i];
                    switch (i) {
                        case 0:
                            if (!StringUtils.isEmpty(confirmDate)) {
                                confirmDate1 = "于" + confirmDate + "，";
                            }
                            if (null != smartInfo.spentAmount) {
                                costTotal = "现在已经花去" + smartInfo.spentAmount + "元，";
                            }
                            // The goal amount is divided by 100, the same scale the money card
                            // uses: goalAmount 5000000 appears as 50000 in the text.
                            descList.add(getString(resId, smartInfo.patient, age, location, confirmDate1, smartInfo.hospital, smartInfo.diseaseName, costTotal, smartInfo.goalAmount / 100));
                            break;
                        case 1:
                            if (!StringUtils.isEmpty(confirmDate)) {
                                confirmDate1 = confirmDate + "，";
                            }
                            if (null != smartInfo.spentAmount) {
                                costTotal = "现在为了治病已经花费了" + smartInfo.spentAmount + "元。";
                            }
                            descList.add(getString(resId, smartInfo.patient, age, location, confirmDate1, smartInfo.hospital, smartInfo.diseaseName, costTotal, smartInfo.goalAmount / 100));
                            break;
                        case 2:
                            if (!StringUtils.isEmpty(confirmDate)) {
                                confirmDate1 = "然而在" + confirmDate + "，";
                            }
                            if (null != smartInfo.spentAmount) {
                                costTotal = "现在为了治病已经花费了" + smartInfo.spentAmount + "元。";
                            }
                            // Case 2's template takes the hospital before the date phrase, unlike
                            // cases 0, 1 and 3.
                            descList.add(getString(resId, smartInfo.patient, age, location, smartInfo.hospital, confirmDate1, smartInfo.diseaseName, costTotal, smartInfo.goalAmount / 100));
                            break;
                        case 3:
                            if (null != smartInfo.spentAmount) {
                                costTotal = "从确诊到现在家里为我花费了" + smartInfo.spentAmount + "元，";
                            }
                            descList.add(getString(resId, smartInfo.patient, age, location, confirmDate1, smartInfo.hospital, smartInfo.diseaseName, costTotal, smartInfo.goalAmount / 100));
                            break;
                    }
                }
            } else if ("1".equals(smartInfo.relation) || "2".equals(smartInfo.relation)) {
                //--------筹款标题-----------------------------------------------------------------------------------------------------------
                for (int i = 0; i < parentTitleResIds.length; i++) {
                    // The first parent title takes the disease name and the other four take the
                    // patient name.
                    int resId = parentTitleResIds[i];
                    String content;
                    if (i == 0) {
                        content = getString(resId, smartInfo.diseaseName);
                    } else {
                        content = getString(resId, smartInfo.patient);
                    }
                    // The slash-joined parent wording in each title is narrowed to its first
                    // option when relation is "1" and to its second otherwise.
                    content = content.replace("父亲/母亲", "1".equals(smartInfo.relation) ? "父亲" : "母亲");
                    titleList.add(content);
                }
                //--------筹款正文内容----------------------------------------------------------------------------------------------------------
                //省份、城市、区域
                String location = smartInfo.provinceIdName + smartInfo.cityIdName + smartInfo.areaIdName;
                //确定日期
                String confirmDate = formatDate(smartInfo.diseaseDate);
                String age = "";
                String confirmDate1 = "";
                String authorName = "";
                // The publisher-name phrase is added only when publisher is non-empty. Otherwise
                // it stays empty in every template.
                if (!StringUtils.isEmpty(smartInfo.publisher)) {
                    authorName = "我叫" + smartInfo.publisher + "，";
                }
                String costTotal = "";

                // The three parent descriptions differ in wording and argument order. Only case 2
                // sets age, so the age appears only in the third text.
                for (int i = 0; i < parentContentResIds.length; i++) {
                    int resId = parentContentResIds[i];
                    String content = "";
                    switch (i) {
                        case 0:
                            if (!StringUtils.isEmpty(confirmDate)) {
                                confirmDate1 = "在" + confirmDate + "，";
                            }
                            if (null != smartInfo.spentAmount) {
                                costTotal = "如今已经花去" + smartInfo.spentAmount + "元。";
                            }
                            content = getString(resId, authorName, location, smartInfo.patient, confirmDate1, smartInfo.hospital, smartInfo.diseaseName, costTotal, smartInfo.goalAmount / 100);
                            break;
                        case 1:
                            if (!StringUtils.isEmpty(confirmDate)) {
                                confirmDate1 = confirmDate + "，";
                            }
                            if (null != smartInfo.spentAmount) {
                                costTotal = "前期费用我们已花费了" + smartInfo.spentAmount + "元。";
                            }
                            content = getString(resId, authorName, smartInfo.patient, location, confirmDate1, smartInfo.hospital, smartInfo.diseaseName, costTotal, smartInfo.goalAmount / 100);
                            break;
                        case 2:
                            if (null != smartInfo.patientAge) {
                                age = smartInfo.patientAge + "岁，";
                            }
                            if (!StringUtils.isEmpty(confirmDate)) {
                                confirmDate1 = confirmDate + "那天，";
                            }
                            if (null != smartInfo.spentAmount) {
                                costTotal = "我们已经花了" + smartInfo.spentAmount + "元。";
                            }
                            content = getString(resId, authorName, smartInfo.patient, age, location, confirmDate1, smartInfo.hospital, smartInfo.diseaseName, costTotal, smartInfo.goalAmount / 100);
                            break;
                    }
                    // The replacement runs on the formatted text, so it narrows the slash wording
                    // wherever the resource string contains it.
                    content = content.replace("父亲/母亲", "1".equals(smartInfo.relation) ? "父亲" : "母亲");
                    descList.add(content);
                }
            } else if ("3".equals(smartInfo.relation) || "4".equals(smartInfo.relation)) {
                //--------筹款标题-----------------------------------------------------------------------------------------------------------
                for (int i = 0; i < coupleTitleResIds.length; i++) {
                    // Couple title index 2 takes no argument; the other four take the patient
                    // name.
                    int resId = coupleTitleResIds[i];
                    String content;
                    if (i == 2) {
                        content = getString(resId);
                    } else {
                        content = getString(resId, smartInfo.patient);
                    }
                    // The slash wording becomes its second option when relation is "3" and its
                    // first option otherwise.
                    content = content.replace("妻子/丈夫", "3".equals(smartInfo.relation) ? "丈夫" : "妻子");
                    titleList.add(content);
                }
                //--------筹款正文内容----------------------------------------------------------------------------------------------------------
                //省份、城市、区域
                String location = smartInfo.provinceIdName + smartInfo.cityIdName + smartInfo.areaIdName;
                //确定日期
                String confirmDate = formatDate(smartInfo.diseaseDate);
                String age = "";
                String confirmDate1 = "";
                String authorName = "";
                if (!StringUtils.isEmpty(smartInfo.publisher)) {
                    authorName = "我叫" + smartInfo.publisher + "，";
                }
                String costTotal = "";

                for (int i = 0; i < coupleContentResIds.length; i++) {
                    int resId = coupleContentResIds[i];
                    String content = "";
                    switch (i) {
                        case 0:
                            if (!StringUtils.isEmpty(confirmDate)) {
                                confirmDate1 = "在" + confirmDate + "，";
                            }
                            if (null != smartInfo.spentAmount) {
                                costTotal = "如今已经花去" + smartInfo.spentAmount + "元。";
                            }
                            content = getString(resId, authorName, location, smartInfo.patient, confirmDate1, smartInfo.hospital, smartInfo.diseaseName, costTotal, smartInfo.goalAmount / 100);
                            break;
                        case 1:
                            if (null != smartInfo.patientAge) {
                                age = "今年" + smartInfo.patientAge + "岁，";
                            }
                            if (!StringUtils.isEmpty(confirmDate)) {
                                confirmDate1 = confirmDate + "，";
                            }
                            if (null != smartInfo.spentAmount) {
                                costTotal = "我们已经花费" + smartInfo.spentAmount + "元。";
                            }
                            content = getString(resId, authorName, smartInfo.patient, age, location, confirmDate1, smartInfo.hospital, smartInfo.diseaseName, costTotal, smartInfo.goalAmount / 100);
                            break;
                        case 2:
                            if (null != smartInfo.patientAge) {
                                // This age phrase contains the slash wording itself, and the
                                // replacement after the switch narrows it like the rest of the
                                // text.
                                age = "家里有个" + smartInfo.patientAge + "岁的妻子/丈夫";
                            }
                            if (!StringUtils.isEmpty(confirmDate)) {
                                confirmDate1 = confirmDate + "，";
                            }
                            // Case 2 passes no spent-amount phrase, so this template has eight
                            // arguments instead of nine.
                            content = getString(resId, authorName, location, age, smartInfo.patient, confirmDate1, smartInfo.hospital, smartInfo.diseaseName, smartInfo.goalAmount / 100);
                            break;
                    }
                    content = content.replace("妻子/丈夫", "3".equals(smartInfo.relation) ? "丈夫" : "妻子");
                    descList.add(content);
                }
            } else if ("5".equals(smartInfo.relation) || "6".equals(smartInfo.relation)) {
                //--------筹款标题-----------------------------------------------------------------------------------------------------------
                for (int i = 0; i < childTitleResIds.length; i++) {
                    int resId = childTitleResIds[i];
                    String content;
                    if (i == 0) {
                        // Child title index 0 takes the disease name and the patient name; the
                        // other four take only the patient name.
                        content = getString(resId, smartInfo.diseaseName, smartInfo.patient);
                    } else {
                        content = getString(resId, smartInfo.patient);
                    }
                    if ("5".equals(smartInfo.relation)) {
                        content = content.replace("儿子/女儿", "儿子");
                    } else {
                        content = content.replace("儿子/女儿", "女儿");
                    }
                    titleList.add(content);
                }
                //--------筹款正文内容----------------------------------------------------------------------------------------------------------
                String location = smartInfo.provinceIdName + smartInfo.cityIdName + smartInfo.areaIdName;
                //确定日期
                String confirmDate = formatDate(smartInfo.diseaseDate);
                String authorName = "";
                if (!StringUtils.isEmpty(smartInfo.publisher)) {
                    authorName = "我叫" + smartInfo.publisher + "，";
                }
                String age = "";
                String confirmDate1 = "";
                String totalAmount = "";
                for (int i = 0; i < childContentResIds.length; i++) {
                    int resId = childContentResIds[i];
                    String content = "";
                    switch (i) {
                        case 0:
                            if (null != smartInfo.patientAge) {
                                age = "今年" + smartInfo.patientAge + "岁，";
                            }
                            if (!StringUtils.isEmpty(confirmDate)) {
                                confirmDate1 = confirmDate + "，";
                            }
                            // Case 0 is passed neither a spent amount nor a goal amount.
                            content = getString(resId, smartInfo.patient, authorName, location, age, confirmDate1, smartInfo.hospital, smartInfo.diseaseName);
                            break;
                        case 1:
                            if (null != smartInfo.patientAge) {
                                age = "今年刚" + smartInfo.patientAge + "岁，";
                            }
                            if (!StringUtils.isEmpty(confirmDate)) {
                                confirmDate1 = confirmDate + "，";
                            }
                            if (null != smartInfo.spentAmount) {
                                totalAmount = "为了给他看病已经花费了" + smartInfo.spentAmount + "元。";
                            }
                            content = getString(resId, authorName, smartInfo.patient, age, location, confirmDate1, smartInfo.hospital, smartInfo.diseaseName, totalAmount, smartInfo.goalAmount / 100);
                            break;
                        case 2:
                            if (null != smartInfo.patientAge) {
                                // The pronoun depends on relation: one form for "6" and the other
                                // for every other child relation.
                                age = ("6".equals(smartInfo.relation) ? "她" : "他") + "才" + smartInfo.patientAge + "岁呀，";
                            }
                            if (!StringUtils.isEmpty(confirmDate)) {
                                confirmDate1 = confirmDate + "，";
                            }
                            if (null != smartInfo.spentAmount) {
                                // This phrase contains the slash child wording, which the
                                // replacement below narrows to one word.
                                totalAmount = "从儿子/女儿确诊到现在我们已经花了" + smartInfo.spentAmount + "元。";
                            }
                            content = getString(resId, authorName, smartInfo.patient, location, confirmDate1, smartInfo.diseaseName, age, totalAmount, smartInfo.goalAmount / 100);
                            break;
                    }
                    // Relation "5" keeps the first option of the slash wording; any other value in
                    // this branch keeps the second.
                    if ("5".equals(smartInfo.relation)) {
                        content = content.replace("儿子/女儿", "儿子");
                    } else {
                        content = content.replace("儿子/女儿", "女儿");
                    }
                    descList.add(content);
                }
            } else {
                //--------筹款标题-----------------------------------------------------------------------------------------------------------
                for (int i = 0; i < titleResIds.length; i++) {
                    // Default titles: indices 0 and 4 take the patient name, 1 and 3 take the
                    // disease name, and 2 takes none.
                    int resId = titleResIds[i];
                    String content;
                    switch (i) {
                        case 0:
                            content = getString(resId, smartInfo.patient);
                            break;
                        case 1:
                        case 3:
                            content = getString(resId, smartInfo.diseaseName);
                            break;
                        case 4:
                            content = getString(resId, smartInfo.patient);
                            break;
                        default:
                            content = getString(resId);
                    }
                    titleList.add(content);
                }
                //--------筹款正文内容----------------------------------------------------------------------------------------------------------
                //省份、城市、区域
                String location = smartInfo.provinceIdName + smartInfo.cityIdName + smartInfo.areaIdName;
                //确定日期
                String confirmDate = formatDate(smartInfo.diseaseDate);
                String age = "";
                // In the default branch, age is built once before the loop and used by cases 0 and
                // 1.
                if (null != smartInfo.patientAge) {
                    age = "今年" + smartInfo.patientAge + "岁，";
                }
                String confirmDate1 = "";
                String totalAmount = "";

                for (int i = 0; i < contentResIds.length; i++) {
                    int resId = contentResIds[i];
                    switch (i) {
                        case 0:
                            if (!StringUtils.isEmpty(confirmDate)) {
                                confirmDate1 = confirmDate + "，";
                            }
                            if (null != smartInfo.spentAmount) {
                                totalAmount = "短短时间已花费" + smartInfo.spentAmount + "元，";
                            }
                            descList.add(getString(resId, smartInfo.patient, age, location, confirmDate1, smartInfo.diseaseName, smartInfo.hospital, totalAmount, smartInfo.goalAmount / 100));
                            break;
                        case 1:
                            if (!StringUtils.isEmpty(confirmDate)) {
                                confirmDate1 = confirmDate + "，";
                            }
                            if (null != smartInfo.spentAmount) {
                                totalAmount = "现在已经花了" + smartInfo.spentAmount + "元。";
                            }
                            descList.add(getString(resId, smartInfo.patient, age, location, confirmDate1, smartInfo.diseaseName, smartInfo.hospital, totalAmount, smartInfo.goalAmount / 100));
                            break;
                        case 2:
                            if (!StringUtils.isEmpty(confirmDate)) {
                                confirmDate1 = "在" + confirmDate + "，";
                            }
                            if (null != smartInfo.spentAmount) {
                                totalAmount = "如今已经花去" + smartInfo.spentAmount + "元。";
                            }

                            // Case 2 passes neither age nor hospital; its template takes six
                            // arguments.
                            descList.add(getString(resId, smartInfo.patient, location, confirmDate1, smartInfo.diseaseName, totalAmount, smartInfo.goalAmount / 100));
                            break;
                    }
                }
            }
        }
    }

    /**
     * Eight self title templates. fillSmartTexts passes the disease name only at fixed indices, so
     * reordering this array changes which strings get an argument.
     */
    private int[] selfTitleResIds = {
            R.string.project_intelligent_create_title_self_1,
            R.string.project_intelligent_create_title_self_2,
            R.string.project_intelligent_create_title_self_3,
            R.string.project_intelligent_create_title_self_4,
            R.string.project_intelligent_create_title_self_5,
            R.string.project_intelligent_create_title_self_6,
            R.string.project_intelligent_create_title_self_7,
            R.string.project_intelligent_create_title_self_8,
    };

    /**
     * Five parent title templates. Index 0 is the one formatted with the disease name.
     */
    private int[] parentTitleResIds = {
            R.string.project_intelligent_create_title_parent_1,
            R.string.project_intelligent_create_title_parent_2,
            R.string.project_intelligent_create_title_parent_3,
            R.string.project_intelligent_create_title_parent_4,
            R.string.project_intelligent_create_title_parent_5,
    };

    /**
     * Five couple title templates. Index 2 is formatted with no argument.
     */
    private int[] coupleTitleResIds = {
            R.string.project_intelligent_create_title_couple_1,
            R.string.project_intelligent_create_title_couple_2,
            R.string.project_intelligent_create_title_couple_3,
            R.string.project_intelligent_create_title_couple_4,
            R.string.project_intelligent_create_title_couple_5,
    };

    /**
     * Five child title templates. Index 0 takes two arguments.
     */
    private int[] childTitleResIds = {
            R.string.project_intelligent_create_title_child_1,
            R.string.project_intelligent_create_title_child_2,
            R.string.project_intelligent_create_title_child_3,
            R.string.project_intelligent_create_title_child_4,
            R.string.project_intelligent_create_title_child_5,
    };

    /**
     * Five default title templates. Their argument choice by index is fixed in fillSmartTexts'
     * switch.
     */
    private int[] titleResIds = {
            R.string.project_intelligent_create_title_1,
            R.string.project_intelligent_create_title_2,
            R.string.project_intelligent_create_title_3,
            R.string.project_intelligent_create_title_4,
            R.string.project_intelligent_create_title_5,
    };

    //1. 本人
    private int[] selfContentResIds = {
            R.string.project_intelligent_create_content_self_1,
            R.string.project_intelligent_create_content_self_2,
            R.string.project_intelligent_create_content_self_3,
            R.string.project_intelligent_create_content_self_4,
    };
    //2.父母
    private int[] parentContentResIds = {
            R.string.project_intelligent_create_content_parent_1,
            R.string.project_intelligent_create_content_parent_2,
            R.string.project_intelligent_create_content_parent_3,
    };
    //3.配偶
    private int[] coupleContentResIds = {
            R.string.project_intelligent_create_content_couple_1,
            R.string.project_intelligent_create_content_couple_2,
            R.string.project_intelligent_create_content_couple_3,
    };
    //4.儿子 女儿
    private int[] childContentResIds = {
            R.string.project_intelligent_create_content_child_1,
            R.string.project_intelligent_create_content_child_2,
            R.string.project_intelligent_create_content_child_3,
    };

    /**
     * Three default description templates. Cases 0 to 2 in fillSmartTexts each pass a different
     * argument list, so each index must stay paired with its template.
     */
    private int[] contentResIds = {
            R.string.project_intelligent_create_content_1,
            R.string.project_intelligent_create_content_2,
            R.string.project_intelligent_create_content_3,
    };

    //将"年-月-日"格式的日期转为"x年x月x日"，格式不符时返回空串
    private String formatDate(String monthDate) {
        String date = "";

        // Only the first three dash-separated parts are used: "A-B-C-D" gives A, B and C. A value
        // with no dash splits into one part, so the result is empty and every date phrase built
        // from it stays empty.
        String[] dateArray = monthDate.split("-");
        if (dateArray.length >= 3) {
            date = dateArray[0] + "年" + dateArray[1] + "月" + dateArray[2] + "日";
        }

        return date;
    }

    @Override
    public void refreshCardList() {
        // Only hides the smart-create area; the card list itself is not changed here.
        llSmart.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_common_problems)
    void commonProblems() {
        StatisticsManager.getInstance().trackFileEvent("Button_Question",
                "APP_WA_ProjectInfo_LastStep", "FileClick");
        // The fragment is created once and kept. On each tap its arguments are replaced with index
        // 3, and it is made non-cancelable, so back or an outside touch does not close it.
        if (null == commonProblemsDialog) {
            commonProblemsDialog = new CommonProblemsDialogFragment();
        }
        Bundle args = new Bundle();
        args.putInt("index", 3);
        commonProblemsDialog.setArguments(args);
        commonProblemsDialog.setCancelable(false);
        commonProblemsDialog.show(getSupportFragmentManager(), "CommonProblemsDialogFragment");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Image results are matched first, by looking up the card that owns the request code. This
        // check comes before the 100 check, so an upload card's request code must not be 100.
        ProjectBaseCard baseCard = cardAdapter.findBaseCardByRequestCode(requestCode);
        if (baseCard instanceof ProjectUploadImageCard) {
            // When no data comes back, the card is left as it was.
            if (null == data) {
                return;
            }
            //先将已经选中的图片显示出来
            ProjectUploadImageCard uploadImageCard = (ProjectUploadImageCard) baseCard;
            // Parsed photos are added to the card, and only that card is rebound.
            List<ProjectUploadImageUnitCard> cards = ProjectPhotoHelper.parseSelectedPhotos(uploadImageCard, data);
            //刷新材料上传卡片
            uploadImageCard.insertImageCards(cards);
            cardAdapter.notifyItemChanged(cardAdapter.getData().indexOf(baseCard));
            return;
        }
        // 100 is the request code refreshDraftState starts the smart-create screen with.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                if (null != data) {
                    smartInfo = data.getParcelableExtra("SmartInfo");
                    if (smartInfo != null) {
                        // New lists on every successful result, so texts from an earlier result
                        // are replaced rather than added to.
                        titleList = new ArrayList();
                        descList = new ArrayList();
                        fillSmartTexts();
                        int titleAmount = titleList.size();
                        int descAmount = descList.size();
                        ProjectCreateTitleCard titleCard = (ProjectCreateTitleCard) cardAdapter.findBaseCardByCardId(2002);
                        if (null != titleCard) {
                            // The starting text uses the carried-over counter: titleIndex 6 with
                            // five parent titles shows index 1.
                            titleCard.content = titleList.get(titleIndex % titleAmount);
                            // isSmart marks the card's content as generated. The
                            // other-request-code branch below clears this flag.
                            titleCard.isSmart = true;
                        }
                        cardAdapter.notifyItemChanged(cardAdapter.getData().indexOf(titleCard));
                        ProjectCreateHelpDescCard helpDescCard = (ProjectCreateHelpDescCard) cardAdapter.findBaseCardByCardId(2003);
                        if (null != helpDescCard) {
                            helpDescCard.content = descList.get(descIndex % descAmount);
                            helpDescCard.isSmart = true;
                        }
                        cardAdapter.notifyItemChanged(cardAdapter.getData().indexOf(helpDescCard));

                        // Cache and money card are updated after the title and description cards.
                        fillFromSmartInfo(smartInfo);
                    }
                }
            } else {
                // A non-OK result can still carry SmartInfo. smartInfo is overwritten even when
                // the extra is null, and the cache and money card are updated, but the generated
                // texts are left alone.
                if (null != data) {
                    ProjectCollectPublisherPostBean postBean = data.getParcelableExtra("SmartInfo");
                    smartInfo = postBean;
                    if (null != postBean) {
                        fillFromSmartInfo(smartInfo);
                    }
                }
            }
        } else {
            // A request code that is not 100 and not claimed by any upload card empties the title
            // and description cards and clears their isSmart flags.
            ProjectCreateTitleCard titleCard = (ProjectCreateTitleCard) cardAdapter.findBaseCardByCardId(2002);
            if (null != titleCard) {
                titleCard.content = "";
                titleCard.isSmart = false;
            }
            cardAdapter.notifyItemChanged(cardAdapter.getData().indexOf(titleCard));
            ProjectCreateHelpDescCard helpDescCard = (ProjectCreateHelpDescCard) cardAdapter.findBaseCardByCardId(2003);
            if (null != helpDescCard) {
                helpDescCard.content = "";
                helpDescCard.isSmart = false;
            }
            cardAdapter.notifyItemChanged(cardAdapter.getData().indexOf(helpDescCard));
        }
    }

    @Override
    public void onBackPressed() {
        StatisticsManager.getInstance().trackFileEvent("Button_Back",
                "APP_WA_ProjectInfo_LastStep", "FileClick");
        // While isSmartInfoComplete returns true, back presses are tracked and then swallowed.
        if (presenter != null && presenter.isSmartInfoComplete()) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick(R.id.btn_smart_info)
    void onClickSmart() {
        StatisticsManager.getInstance().trackFileEvent("Button_BeginCreate",
                "APP_WA_ProjectInfo_LastStep", "FileClick");
        // Takes the same path as a card's startSmartCreate action.
        refreshDraftState();
    }

    /**
     * Adds the card actions ProjectCardAdapter reports to the adapter's item-click listener.
     * initViews supplies the only implementation in this class.
     */
    public interface CardActionListener extends CardAdapter.OnItemClickListener {
        void refreshHelpDesc();

        void startSmartCreate();

        void refreshTitle();

        void removeImageUnit(int cardIndex, int unitIndex, ProjectCardAdapter adapter, List<ProjectUploadImageUnitCard> mArray);

        void onImageClick(int position);
    }

    @Override
    public ProjectCardAdapter getCardAdapter() {
        return cardAdapter;
    }

    @Override
    public ResponseLoader getFundPresenter() {
        // Built once with argument 2 and attached to this activity; later calls return the same
        // loader.
        if (cardProvider == null) {
            cardProvider = new ResponseLoader(2);
            cardProvider.attach(this);
        }
        return cardProvider;
    }

    //打开智能创建页面，并带上当前草稿及目标金额
    @Override
    public void refreshDraftState() {
        Intent intent = new Intent(this, ProjectSmartInfoActivity.class);
        // Starts from the presenter's draft. Only when a money card exists is a missing draft, or
        // one without pre_publish, replaced by an empty draft and given the current amount.
        ProjectDraftInfo draftInfo = presenter.getDraftInfo();
        ProjectCreateMoneyCard moneyCard = (ProjectCreateMoneyCard) cardAdapter.findBaseCardByCardId(2001);
        if (null != moneyCard) {
            if (null == draftInfo || null == draftInfo.pre_publish) {
                draftInfo = ProjectDraftHelper.createEmptyDraft();
            }
            try {
                // The card amount is multiplied by 100: content "500" becomes project_amount
                // "50000". Empty or non-numeric content throws NumberFormatException, which is
                // printed, and project_amount keeps its earlier value.
                draftInfo.pre_publish.project_amount = "" + Long.parseLong(moneyCard.content) * 100L;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        ProjectDraftHelper.putDraftIntoIntent(intent, draftInfo);
        // Request code 100 routes the reply to the smart-info branch of onActivityResult.
        startActivityForResult(intent, 100);
    }

    public void onEventMainThread(FundStatus status) {
        // status.count is matched against upload card ids 2014, 2048 and 2049. Each id opens the
        // dialog whose upload button searches for that same id, status.enabled picks single-button
        // mode, and any other value is ignored.
        switch (status.count) {
            case 2014:
                showUploadExampleDialog(status.enabled);
                break;
            case 2048:
                showLargeAmountDialog(status.enabled);
                break;
            case 2049:
                showCumulativeExampleDialog(status.enabled);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped on the first resume after onCreate; every later return to this screen calls
        // showNextStep.
        if (null != presenter && !firstResume) {
            presenter.showNextStep();
        }
        firstResume = false;
    }

    //入口标记为真时弹出创建说明提示，只弹一次
    private void showEntryWarning() {
        // The static flag is cleared before the dialog is shown, so recreating this activity does
        // not show the notice again until the flag is set once more.
        if (ProjectDraftLauncher.sLaunchPending) {
            ProjectDraftLauncher.sLaunchPending = false;
            DialogUtil.showStringDialog((Context) this, "温馨提示", getResources().getString(R.string.description_of_create_entry), (ClickCallback) null);
        }
    }

    @Override
    public void removeCardAt(int position) {
        // Leaves the adapter's data unchanged. It scrolls to the position and, 500 ms later, asks
        // that position's view provider to take focus if it implements CardCheckListener.
        // Positions at or past the item count are ignored.
        if (null == this.cardAdapter || position >= cardAdapter.getItemCount()) {
            return;
        }
        if (null != listScrollHelper) {
            listScrollHelper.scrollToPosition(position);
        }
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The bounds check is repeated because the list can shrink during the delay.
                if (null == cardAdapter || position >= cardAdapter.getItemCount()) {
                    return;
                }
                ItemViewProvider provider = cardAdapter.getProviderByViewType(cardAdapter.getItemViewType(position));
                if (provider instanceof CardCheckListener) {
                    ((CardCheckListener) provider).onFocus();
                }
            }
        }, 500);
    }

    @Override
    public void onPeopleInfoLoaded(boolean hasInfo, ProjectOutline outline) {
        // restoreDraft passes true only when the draft has an outline. The link is wired only
        // while the prompt is visible.
        if (hasInfo) {
            llDraftPrompt.setVisibility(View.VISIBLE);
            tvGoProjectlist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the project list route through PageRouter.
                    PageRouter.openUriString(ProjectFundInfoActivity.this, ApiUrls.HomeUrls.PROJECT_LIST);
                }
            });
        } else {
            llDraftPrompt.setVisibility(View.GONE);
        }
    }

    @Override
    public void addImageCard(ProjectUploadImageCard imageCard) {
        // Delegates straight to the picker, passing the card chosen by the dialog's id search.
        openImagePicker(imageCard);
    }

    private void openImagePicker(ProjectUploadImageCard imageCard) {
        // The card's requestCode is how onActivityResult later finds this card again, and
        // getMaxNum caps how many photos can be picked.
        ProjectPhotoHelper.launchPhotoPicker(this, imageCard.requestCode, imageCard.getMaxNum());
    }

    private void fillFromSmartInfo(ProjectCollectPublisherPostBean smartInfo) {
        if (null != smartInfo) {
            // Loads the shared create cache, overwrites it with the smart-create values and saves
            // it back in one pass.
            ProjectCreateCache cache = ProjectCreateCacheHelper.loadCache();
            // goalAmount and spentAmount are copied only when non-null, so earlier cached values
            // survive. Every other field is overwritten, even with null.
            if (null != smartInfo.goalAmount) {
                // The cache stores the goal amount unscaled while the card shows it divided by
                // 100: 5000000 is cached as "5000000" and shown as "50000".
                cache.project_amount = String.valueOf(smartInfo.goalAmount);
            }
            cache.relationId = smartInfo.relation;
            cache.relationName = smartInfo.relationName;
            cache.patient_disease = smartInfo.diseaseName;
            cache.provinceId = smartInfo.provinceId;
            cache.cityId = smartInfo.cityId;
            cache.areaId = smartInfo.areaId;
            cache.provinceIdName = smartInfo.provinceIdName;
            cache.cityIdName = smartInfo.cityIdName;
            cache.areaIdName = smartInfo.areaIdName;
            cache.diseaseDate = smartInfo.diseaseDate;
            cache.hospital = smartInfo.hospital;
            if (null != smartInfo.spentAmount) {
                cache.spentAmount = smartInfo.spentAmount;
            }

            ProjectCreateCacheHelper.saveCache(cache);

            ProjectCreateMoneyCard moneyCard = (ProjectCreateMoneyCard) cardAdapter.findBaseCardByCardId(2001);
            if (null != moneyCard && null != smartInfo.goalAmount) {
                moneyCard.content = smartInfo.goalAmount / 100 + "";
            }
            // Rebinds the money card at its current index in the adapter.
            cardAdapter.notifyItemChanged(cardAdapter.getData().indexOf(moneyCard));
        }
    }

    @Override
    public void goNextStep() {
    }
}
