/*
 * Shows a rejected fundraising project for editing: a top list of cards the user must fix and a
 * bottom list of cards that passed review, which can be collapsed. onCreate binds the views and
 * creates the presenter, which reads the launch intent. It then fills both adapters with cards and
 * asks the presenter to load the reject info, which comes back through renderRejectInfo and is
 * written into cards found by numeric card id. The smart-creation page is started with request
 * code 100, and its result is used to rebuild the amount, title and help description from string
 * templates. A FundStatus event opens an example dialog, whose upload button opens the photo
 * picker for the matching card; picker results return through onActivityResult, matched by request
 * code.
 */
package com.melsarix.social.project.create.step3.reviewstauts;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.ui.dialog.common.ProjectDialog;

import com.melsarix.social.util.StringUtils;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.check.CardCheckListener;
import com.melsarix.social.project.create.step3.ProjectDraftHelper;
import com.melsarix.social.project.create.step3.fund.ProjectFundInfoActivity;
import com.melsarix.social.project.create.step3.fund.ProjectSmartInfoActivity;
import com.melsarix.social.project.create.step3.fund.cache.FundStatus;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateHelpDescCard;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateMoneyCard;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateTitleCard;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateUploadImageCard;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateUploadLifeImageCard;
import com.melsarix.social.project.create.step3.people.bean.ImageAndThumb;
import com.melsarix.social.project.create.step3.people.bean.ProjectDraftInfo;
import com.melsarix.social.project.create.step3.people.bean.ProjectInfoWhenReject;
import com.melsarix.social.project.create.step3.people.card.ProjectPatientNameS3Card;
import com.melsarix.social.project.create.step3.people.card.ProjectYourIdentifyS3Card;
import com.melsarix.social.project.create.step3.people.card.ProjectYourNameS3Card;
import com.melsarix.social.project.create.step3.people.card.ProjectYourRelationshipS3Card;
import com.melsarix.social.project.create.step3.people.card.ProjectYourSickIdentifyS3Card;
import com.melsarix.social.project.love.CardDiffCallback;
import com.melsarix.social.project.love.ProjectPhotoHelper;
import com.melsarix.social.project.love.bean.ProjectCollectPublisherPostBean;
import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.project.love.card.ProjectContentCard;
import com.melsarix.social.project.love.card.ProjectMoneyCard;
import com.melsarix.social.project.love.card.ProjectTitleCard;
import com.melsarix.social.project.love.card.ProjectUploadImageCard;
import com.melsarix.social.project.love.card.ProjectUploadImageUnitCard;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.util.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * The overridden callbacks, such as getTopAdapter, focusItem, onUploadCardClick and
 * renderRejectInfo, are not called inside this class. The presenter is built with this activity as
 * both its context and its view, so it is the party that reaches the adapters and renders data
 * through them.
 */
public class ProjectReviewStatusActivity extends BaseActivity implements ReviewStatusView {

    @BindView(R.id.rv_view1)
    RecyclerView rvView1;
    @BindView(R.id.rv_view2)
    RecyclerView rvView2;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.tv_rejected_text)
    TextView tvRejectedText;
    @BindView(R.id.ll_smart)
    LinearLayout llSmart;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_tip_content)
    TextView tvTip;
    @BindView(R.id.ll_header_info)
    LinearLayout llHeaderInfo;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * True while rvView2 is visible. Only expandHeader and collapseHeader change it, and the
     * header click reads it to choose which one to run. initViews ends with expandHeader, so the
     * page opens expanded.
     */
    private boolean expanded; // 折叠展开的状态

    /**
     * Top list (rvView1). Cards are found here by id, such as 2001 amount, 2002 title, 2003 help
     * description, 2005 life images, and 2014, 2048 and 2049 upload cards. They are also found by
     * the request code that onActivityResult receives.
     */
    private ProjectCardAdapter cardAdapter;

    /**
     * Bottom list (rvView2), holding the passed cards 100010 to 100014 that renderRejectInfo
     * fills.
     */
    private CardAdapter bottomAdapter;

    /**
     * Created in initPresenter before initIntent and loadData use it. It holds the reject info
     * that buildDraftInfo and onActivityResult read back.
     */
    private ProjectRejectReviewContract presenter;

    /**
     * Bound to the main looper, so the delayed runnable in focusItem touches the adapter on the UI
     * thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Each example dialog is kept in a field so that a copy still showing is dismissed before a
     * new one replaces it, and so onDestroy can dismiss it.
     */
    private ProjectDialog fundExampleDialog;

    private ProjectDialog certExampleDialog;

    private ProjectDialog uploadExampleDialog;

    /**
     * Last project bean returned by the smart-creation page; fillReviewTexts reads every text
     * field from it.
     */
    private ProjectCollectPublisherPostBean smartInfo;

    /**
     * Rebuilt as a new list on each successful smart-creation result, then filled by
     * fillReviewTexts with one candidate per title resource of the chosen relation.
     */
    private List<String> titleList;

    private List<String> contentList;

    /**
     * Used modulo the list size to pick a candidate. This class only reads them, so the first
     * title and the first description are the ones applied.
     */
    private int titleIndex = 0;
    private int contentIndex = 0;

    /**
     * Generic title templates, used when relation matches none of the known codes. Entries 0 and 4
     * take the patient, 1 and 3 take the disease name, and 2 takes no argument.
     */
    private int[] titleResIds = new int[]{
            R.string.project_intelligent_create_title_1,
            R.string.project_intelligent_create_title_2,
            R.string.project_intelligent_create_title_3,
            R.string.project_intelligent_create_title_4,
            R.string.project_intelligent_create_title_5
    };

    /**
     * Generic description templates. The first two take eight arguments, and the third takes six.
     */
    private int[] contentResIds = new int[]{
            R.string.project_intelligent_create_content_1,
            R.string.project_intelligent_create_content_2,
            R.string.project_intelligent_create_content_3
    };

    /**
     * Titles for the patient writing about themselves. Entries 0, 3, 4 and 5 take the disease
     * name; the other four take no argument.
     */
    private int[] selfTitleResIds = new int[]{
            R.string.project_intelligent_create_title_self_1,
            R.string.project_intelligent_create_title_self_2,
            R.string.project_intelligent_create_title_self_3,
            R.string.project_intelligent_create_title_self_4,
            R.string.project_intelligent_create_title_self_5,
            R.string.project_intelligent_create_title_self_6,
            R.string.project_intelligent_create_title_self_7,
            R.string.project_intelligent_create_title_self_8
    };

    /**
     * Self descriptions, one per switch case 0 to 3 in fillReviewTexts. An extra entry would add
     * no description, because it has no case.
     */
    private int[] selfContentResIds = new int[]{
            R.string.project_intelligent_create_content_self_1,
            R.string.project_intelligent_create_content_self_2,
            R.string.project_intelligent_create_content_self_3,
            R.string.project_intelligent_create_content_self_4,
    };

    /**
     * Parent titles. Entry 0 takes the disease name and the rest take the patient; the
     * father/mother placeholder is narrowed after formatting.
     */
    private int[] parentTitleResIds = new int[]{
            R.string.project_intelligent_create_title_parent_1,
            R.string.project_intelligent_create_title_parent_2,
            R.string.project_intelligent_create_title_parent_3,
            R.string.project_intelligent_create_title_parent_4,
            R.string.project_intelligent_create_title_parent_5
    };

    /**
     * Parent descriptions. Only the third takes the patient's age.
     */
    private int[] parentContentResIds = new int[]{
            R.string.project_intelligent_create_content_parent_1,
            R.string.project_intelligent_create_content_parent_2,
            R.string.project_intelligent_create_content_parent_3
    };

    /**
     * Spouse titles. Entry 2 takes no argument and the others take the patient; the wife/husband
     * placeholder is narrowed afterwards.
     */
    private int[] coupleTitleResIds = new int[]{
            R.string.project_intelligent_create_title_couple_1,
            R.string.project_intelligent_create_title_couple_2,
            R.string.project_intelligent_create_title_couple_3,
            R.string.project_intelligent_create_title_couple_4,
            R.string.project_intelligent_create_title_couple_5
    };

    /**
     * Spouse descriptions. The third takes no spent amount and has the age phrase carry the
     * wife/husband placeholder.
     */
    private int[] coupleContentResIds = new int[]{
            R.string.project_intelligent_create_content_couple_1,
            R.string.project_intelligent_create_content_couple_2,
            R.string.project_intelligent_create_content_couple_3
    };

    /**
     * Child titles. Entry 0 takes the disease name then the patient; the others take the patient
     * only.
     */
    private int[] childTitleResIds = new int[]{
            R.string.project_intelligent_create_title_child_1,
            R.string.project_intelligent_create_title_child_2,
            R.string.project_intelligent_create_title_child_3,
            R.string.project_intelligent_create_title_child_4,
            R.string.project_intelligent_create_title_child_5
    };

    /**
     * Child descriptions. The first takes no spent amount or goal amount.
     */
    private int[] childContentResIds = new int[]{
            R.string.project_intelligent_create_content_child_1,
            R.string.project_intelligent_create_content_child_2,
            R.string.project_intelligent_create_content_child_3
    };

    /**
     * Adds the smart-creation request to the card action callbacks, so a card in the top list can
     * ask this page to open ProjectSmartInfoActivity.
     */
    public interface TopListListener extends ProjectFundInfoActivity.CardActionListener {
        void onSmartInfoRequested();
    }

    /**
     * The listener built in initViews shows and hides rvView2 directly; it does not go through
     * expandHeader or collapseHeader.
     */
    public interface BottomListListener extends CardAdapter.OnItemClickListener {

        /**
         * 展开
         */
        void showBottomList();

        /**
         * 折叠
         */
        void hideBottomList();
    }

    /**
     * Writes the goal amount, in yuan, into card 2001 of the top list. The cast throws ClassCastException
     * if that card is not a ProjectCreateMoneyCard; if it is missing, indexOf gives -1 for the
     * notify call.
     */
    private void refreshGoalAmount(ProjectCollectPublisherPostBean baseResponse) {
        // A null bean leaves the card untouched and sends no notify.
        if (baseResponse != null) {
            ProjectMoneyCard refreshCard = (ProjectCreateMoneyCard) cardAdapter.findBaseCardByCardId(2001);
            if (refreshCard != null) {
                // goalAmount is divided as a long, so any remainder is dropped: 500000 becomes
                // "5000" and 12345 becomes "123".
                refreshCard.content = String.valueOf(baseResponse.goalAmount / 100L);
            }
            cardAdapter.notifyItemChanged(cardAdapter.getData().indexOf(refreshCard));
        }
    }

    /**
     * readOnly comes from FundStatus.enabled. When true, only an acknowledge button is shown;
     * otherwise the user gets "upload later" and "upload now". Of the three example dialogs, only
     * this one records statistics events, both when it is shown and when either button is pressed.
     */
    private void showUploadExampleDialog(boolean readOnly) {
        // Only one instance is kept in the field, so a dialog still on screen is closed before the
        // field is overwritten; otherwise it would stay up with no reference left to dismiss it.
        if (uploadExampleDialog != null && uploadExampleDialog.isShowing()) {
            uploadExampleDialog.dismiss();
        }

        uploadExampleDialog = new ProjectDialog(this);
        uploadExampleDialog.setTitleText("患者医疗材料上传示例");
        uploadExampleDialog.setContentLayout(R.layout.dialog_project_create_s3_upload_image);
        if (readOnly) {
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
                    StatisticsManager.getInstance().trackFileEvent("APP_Btn_Pop_WA_Verify4_Later", "APP_Btn_Pop_WA_Verify4", "FileClick");
                    dialog.dismiss();
                }
            });
            // The dialog is dismissed first, and the picker is then opened for card 2014. That is
            // the same card renderRejectInfo fills with medical certificate images.
            uploadExampleDialog.setPositiveButton("立即上传", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    StatisticsManager.getInstance().trackFileEvent("APP_Btn_Pop_WA_Verify4_Now", "APP_Btn_Pop_WA_Verify4", "FileClick");
                    dialog.dismiss();
                    // The card is looked up by id 2014 in the top list; if none is found, null
                    // reaches onUploadCardClick and openImagePicker dereferences it.
                    ProjectCreateUploadImageCard ruleItem = null;
                    // Searches the current top-list data rather than a cached card, so the card
                    // found is whatever renderRejectInfo or a later removal left in the adapter.
                    for (BaseCard item : getTopAdapter().getData()) {
                        if ((item instanceof ProjectCreateUploadImageCard)
                                && (item.cardId == 2014)) {
                            ruleItem = (ProjectCreateUploadImageCard) item;
                            break;
                        }
                    }
                    onUploadCardClick(ruleItem);
                }
            });
        }
        // Back or an outside tap also dismisses the dialog.
        uploadExampleDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        // The button colour is applied after the buttons are set.
        uploadExampleDialog.setButtonTextColor(Color.parseColor("#43AC43"));
        // The popup event is tracked before show(), so it is recorded even if showing fails later.
        StatisticsManager.getInstance().trackFileEvent("APP_Pop_WA_Verify4", null, "PopupTrack");
        uploadExampleDialog.show();
    }

    /**
     * Same layout of choices as the upload example, but it targets card 2048, sends no statistics,
     * and shows a different example layout.
     */
    private void showCertExampleDialog(boolean readOnly) {
        if (certExampleDialog != null && certExampleDialog.isShowing()) {
            certExampleDialog.dismiss();
        }

        certExampleDialog = new ProjectDialog(this);
        certExampleDialog.setTitleText("大额筹款证明材料参考示例");
        certExampleDialog.setContentLayout(R.layout.dialog_project_create_s3_upload_image1);
        if (readOnly) {
            certExampleDialog.showSingleButton();
            certExampleDialog.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            certExampleDialog.setNegativeButton("稍后上传", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            // Looks up card 2048, the one renderRejectInfo fills with fund description images.
            certExampleDialog.setPositiveButton("立即上传", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    ProjectCreateUploadImageCard ruleItem = null;
                    for (BaseCard item : getTopAdapter().getData()) {
                        if ((item instanceof ProjectCreateUploadImageCard)
                                && (item.cardId == 2048)) {
                            ruleItem = (ProjectCreateUploadImageCard) item;
                            break;
                        }
                    }
                    onUploadCardClick(ruleItem);
                }
            });
        }
        certExampleDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });

        certExampleDialog.setButtonTextColor(Color.parseColor("#43AC43"));
        certExampleDialog.show();
    }

    /**
     * Same pattern again, for card 2049. That card exists only when renderRejectInfo kept it,
     * which happens when medicalCostMust is set.
     */
    private void showFundExampleDialog(boolean readOnly) {
        if (fundExampleDialog != null && fundExampleDialog.isShowing()) {
            fundExampleDialog.dismiss();
        }

        fundExampleDialog = new ProjectDialog(this);
        fundExampleDialog.setTitleText("累计筹款达50万花费证明参考示例");
        fundExampleDialog.setContentLayout(R.layout.dialog_project_create_s3_upload_image2);
        if (readOnly) {
            fundExampleDialog.showSingleButton();
            fundExampleDialog.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            fundExampleDialog.setNegativeButton("稍后上传", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            // If renderRejectInfo removed card 2049, this search finds nothing and passes null on.
            fundExampleDialog.setPositiveButton("立即上传", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Same first-match search by type and id as the other two dialogs.
                    ProjectCreateUploadImageCard ruleItem = null;
                    for (BaseCard item : getTopAdapter().getData()) {
                        if ((item instanceof ProjectCreateUploadImageCard)
                                && (item.cardId == 2049)) {
                            ruleItem = (ProjectCreateUploadImageCard) item;
                            break;
                        }
                    }
                    onUploadCardClick(ruleItem);
                }
            });
        }
        fundExampleDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });

        fundExampleDialog.setButtonTextColor(Color.parseColor("#43AC43"));
        fundExampleDialog.show();
    }

    /**
     * Attached by initBottomTip to the number inside the bottom tip. A tap opens the dialer with
     * that number filled in; the dialer waits for the user to place the call.
     */
    public final ClickableSpan dialSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "12345678"));
            Context context = widget.getContext();
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#86df85"));
        }
    };

    private void initBottomTip() {
        // The same number string is both inserted into the resource and searched for, so the span
        // bounds follow wherever the template places it.
        String template = AppContext.getApplication().getString(R.string.project_bottom_tip_s3, "12345678");
        // lastIndexOf picks the final occurrence, so if the template's own text happened to hold
        // the same digits earlier, the span would still land on the inserted copy, as long as that
        // copy comes last.
        int startIndex = template.lastIndexOf("12345678");
        int endIndex = startIndex + "12345678".length();
        SpannableStringBuilder ssb = new SpannableStringBuilder(template);

        // The end index is exclusive, so the span covers exactly the number.
        ssb.setSpan(dialSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTip.setText(ssb);
        // Without LinkMovementMethod, the TextView does not pass touches to ClickableSpan and the
        // number would not react to taps.
        tvTip.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Shows the bottom list and the up arrow. The flag is set last so the header click sees the
     * new state.
     */
    private void expandHeader() {
        ivArrow.setBackground(ivArrow.getContext().getResources().getDrawable(R.mipmap.ic_yellow_arrow_up));
        rvView2.setVisibility(View.VISIBLE);
        expanded = true;
    }

    /**
     * Mirror of expandHeader. GONE rather than INVISIBLE frees the list's space in the layout.
     */
    private void collapseHeader() {
        ivArrow.setBackground(ivArrow.getContext().getResources().getDrawable(R.mipmap.ic_yellow_arrow_down));
        rvView2.setVisibility(View.GONE);
        expanded = false;
    }

    @OnClick(R.id.btn_commit)
    public void btnCommit() {
        // The statistics event is sent before any data is collected, so it is recorded on every
        // press, whatever the result.
        StatisticsManager.getInstance().trackFileEvent("Button_Verify", "APP_WA_Project_PassPageSubmit", "FileClick");
        // The top adapter's cards are collected first and the presenter is asked afterwards, so
        // the presenter works on the collected card state. The bottom adapter is not collected
        // here.
        cardAdapter.collects();
        presenter.updateMedicalCostState();
    }

    /**
     * Direct route to the smart page; the top-list listener in initViews calls the same
     * openSmartInfoPage.
     */
    @Override
    public void onSmartInfoRequested() {
        openSmartInfoPage();
    }

    @Override
    public void netError(int code) {
        // No handling of its own; the base activity deals with the code.
        super.netError(code);
    }

    @Override
    public void netErrorReload() {
        // A reload may arrive before initPresenter has run, so presenter is checked first. The
        // retry only repeats loadRejectInfo; the cards already in the adapters are kept.
        if (presenter != null) {
            presenter.loadRejectInfo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is matched against upload cards first, so a card whose request code
        // equals 100 would take this path rather than the smart-creation branch.
        ProjectBaseCard projectBaseCard = cardAdapter.findBaseCardByRequestCode(requestCode);
        if (projectBaseCard instanceof ProjectUploadImageCard) {
            // 处理从图片选择器回来的数据
            if (data == null) {
                // A cancelled picker returns null data; the card is left as it was and no notify
                // is sent.
                return;
            }
            ProjectUploadImageCard projectUploadImageCard = (ProjectUploadImageCard) projectBaseCard;
            // The picked photos are parsed against the card they were picked for, then added to
            // that card. Only that row is redrawn.
            List<ProjectUploadImageUnitCard> cardList = ProjectPhotoHelper.parseSelectedPhotos(projectUploadImageCard, data);
            projectUploadImageCard.insertImageCards(cardList);
            cardAdapter.notifyItemChanged(cardAdapter.getData().indexOf(projectUploadImageCard));
        } else if (requestCode == 100) {
            // 智能创建回来的数据
            if (resultCode == Activity.RESULT_OK && data != null) {
                smartInfo = (ProjectCollectPublisherPostBean) data.getParcelableExtra("SmartInfo");
                if (smartInfo != null) {
                    ProjectInfoWhenReject rejectInfo = presenter.getRejectInfo();
                    if (rejectInfo != null && rejectInfo.pre_publish != null) {
                        // The patient name from the stored pre_publish replaces the one in the
                        // returned bean, so the generated texts use the name already on file.
                        smartInfo.patient = presenter.getRejectInfo().pre_publish.patient_name;
                    }

                    // Fresh lists on each result, so candidates from an earlier run, or from
                    // another relation, do not pile up.
                    titleList = new ArrayList<>();
                    contentList = new ArrayList<>();
                    fillReviewTexts();

                    // Each known relation branch adds at least one title and one description per
                    // run, so the modulo divisors below are above zero for any bean
                    // fillReviewTexts accepts.
                    int titleCount = titleList.size();
                    int contentCount = contentList.size();

                    // 更新金额、标题、页面信息描述三个数据
                    ProjectMoneyCard refreshCardAmount = (ProjectCreateMoneyCard) cardAdapter.findBaseCardByCardId(2001);
                    if (refreshCardAmount != null) {
                        refreshCardAmount.content = String.valueOf(smartInfo.goalAmount / 100L);
                    }
                    cardAdapter.notifyItemChanged(cardAdapter.getData().indexOf(refreshCardAmount));

                    ProjectTitleCard refreshCardTitle = (ProjectCreateTitleCard) cardAdapter.findBaseCardByCardId(2002);
                    if (refreshCardTitle != null) {
                        // With the generic relation there are five titles; index 0 % 5 gives 0, so
                        // the first formatted title is applied.
                        refreshCardTitle.content = titleList.get(titleIndex % titleCount);
                    }
                    cardAdapter.notifyItemChanged(cardAdapter.getData().indexOf(refreshCardTitle));

                    ProjectContentCard refreshCardHelpDesc = (ProjectCreateHelpDescCard) cardAdapter.findBaseCardByCardId(2003);
                    if (refreshCardHelpDesc != null) {
                        refreshCardHelpDesc.content = contentList.get(contentIndex % contentCount);
                    }
                    cardAdapter.notifyItemChanged(cardAdapter.getData().indexOf(refreshCardHelpDesc));
                }
            } else {
                // A result without RESULT_OK can still carry a bean. Only the amount is taken from
                // it, and the title and description stay as they were.
                if (data != null) {
                    smartInfo = data.getParcelableExtra("SmartInfo");
                    if (smartInfo != null) {
                        // refreshGoalAmount writes goalAmount in yuan, as the OK branch above
                        // does.
                        refreshGoalAmount(smartInfo);
                    }
                }

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, or the bound fields stay null.
        setContentView(R.layout.activity_project_review_status);
        ButterKnife.bind(this);

        // The order matters: initIntent and loadData use the presenter, initViews creates the
        // adapters that loadData fills, and loadData runs last so the cards exist before
        // renderRejectInfo looks them up by id.
        initToolbar();
        initPresenter();
        initIntent(getIntent());
        initViews();
        loadData();
    }

    /**
     * Builds the candidate titles and help descriptions from smartInfo by relation, the position
     * ProjectSmartInfoActivity hands back counted from 0: "0" self, "1"/"2" parent, "3"/"4"
     * spouse, "5"/"6" child, anything else generic. The argument order
     * passed to getString must match each string resource's placeholders; the cases differ on
     * purpose.
     */
    private void fillReviewTexts() {
        // 文案处理
        if (smartInfo != null) {
            // Self branch. Age, date and place are computed once and shared by all four templates;
            // the date and spent phrases are rebuilt per case because each template joins them
            // with different words.
            if ("0".equals(smartInfo.relation)) {
                for (int i = 0; i < selfTitleResIds.length; i++) {
                    int title = selfTitleResIds[i];
                    if (i == 0 || i == 3 || i == 4 || i == 5) {
                        titleList.add(getString(title, smartInfo.diseaseName));
                    } else {
                        titleList.add(getString(title));
                    }
                }

                // Province, city and area names are joined with no separator.
                String province = smartInfo.provinceIdName + smartInfo.cityIdName + smartInfo.areaIdName;
                String date = formatDiseaseDate(smartInfo.diseaseDate);
                // A null patientAge leaves the age phrase empty, so the template gets "" rather
                // than the text "null".
                String age = smartInfo.patientAge != null ? "今年" + smartInfo.patientAge + "岁，" : "";
                String inDate = "";
                String spendMoney = "";
                for (int i = 0; i < selfContentResIds.length; i++) {
                    int content = selfContentResIds[i];
                    switch (i) {
                        case 0:
                            // An empty date, which formatDiseaseDate returns for malformed input,
                            // drops the whole date phrase and its comma.
                            inDate = StringUtils.isEmpty(date) ? "" : "于" + date + "，";
                            // spentAmount is in yuan, as typed on the smart page.
                            spendMoney = smartInfo.spentAmount != null ? "现在已经花去" + smartInfo.spentAmount + "元，" : "";
                            contentList.add(getString(content, smartInfo.patient, age, province, inDate, smartInfo.hospital, smartInfo.diseaseName, spendMoney, smartInfo.goalAmount / 100L));
                            break;
                        case 1:
                            inDate = StringUtils.isEmpty(date) ? "" : date + "，";
                            spendMoney = smartInfo.spentAmount != null ? "现在为了治病已经花费了" + smartInfo.spentAmount + "元。" : "";
                            contentList.add(getString(content, smartInfo.patient, age, province, inDate, smartInfo.hospital, smartInfo.diseaseName, spendMoney, smartInfo.goalAmount / 100L));
                            break;
                        case 2:
                            inDate = StringUtils.isEmpty(date) ? "" : "然而在" + date + "，";
                            spendMoney = smartInfo.spentAmount != null ? "现在为了治病已经花费了" + smartInfo.spentAmount + "元。" : "";
                            // This template takes the hospital before the date phrase, unlike
                            // cases 0, 1 and 3.
                            contentList.add(getString(content, smartInfo.patient, age, province, smartInfo.hospital, inDate, smartInfo.diseaseName, spendMoney, smartInfo.goalAmount / 100L));
                            break;
                        case 3:
                            // inDate is not reassigned here, so this case uses the phrase built in
                            // case 2.
                            spendMoney = smartInfo.spentAmount != null ? "从确诊到现在家里为我花费了" + smartInfo.spentAmount + "元，" : "";
                            contentList.add(getString(content, smartInfo.patient, age, province, inDate, smartInfo.hospital, smartInfo.diseaseName, spendMoney, smartInfo.goalAmount / 100L));
                            break;
                    }
                }
            } else {
                // Parent branch. The publisher phrase ("my name is X,") is empty when no publisher
                // name was given.
                if ("1".equals(smartInfo.relation) || "2".equals(smartInfo.relation)) {
                    for (int i = 0; i < parentTitleResIds.length; i++) {
                        int title = parentTitleResIds[i];
                        String titleStr = null;
                        if (i == 0) {
                            titleStr = getString(title, smartInfo.diseaseName);
                        } else {
                            titleStr = getString(title, smartInfo.patient);
                        }
                        // The "父亲/母亲" placeholder in the resource text is narrowed by relation:
                        // "1" gives father, otherwise mother. The same is done for the content
                        // below.
                        if ("1".equals(smartInfo.relation)) {
                            titleStr = titleStr.replace("父亲/母亲", "父亲");
                        } else {
                            titleStr = titleStr.replace("父亲/母亲", "母亲");
                        }
                        titleList.add(titleStr);
                    }

                    String province = smartInfo.provinceIdName + smartInfo.cityIdName + smartInfo.areaIdName;
                    String date = formatDiseaseDate(smartInfo.diseaseDate);
                    String publisher = !StringUtils.isEmpty(smartInfo.publisher) ? "我叫" + smartInfo.publisher + "，" : "";
                    // Age starts empty and is set only in case 2, so the first two parent
                    // templates receive "".
                    String age = "";
                    String inDate = "";
                    String spendMoney = "";
                    for (int i = 0; i < parentContentResIds.length; i++) {
                        int content = parentContentResIds[i];
                        String temp = null;
                        switch (i) {
                            case 0:
                                inDate = StringUtils.isEmpty(date) ? "" : "在" + date + "，";
                                spendMoney = smartInfo.spentAmount != null ? "如今已经花去" + smartInfo.spentAmount + "元。" : "";
                                // Case 0 passes the province before the patient, and case 1 the
                                // other way round; each order follows its own resource.
                                temp = getString(content, publisher, province, smartInfo.patient, inDate, smartInfo.hospital, smartInfo.diseaseName, spendMoney, smartInfo.goalAmount / 100L);
                                break;
                            case 1:
                                inDate = StringUtils.isEmpty(date) ? "" : date + "，";
                                spendMoney = smartInfo.spentAmount != null ? "前期费用我们已花费了" + smartInfo.spentAmount + "元。" : "";
                                temp = getString(content, publisher, smartInfo.patient, province, inDate, smartInfo.hospital, smartInfo.diseaseName, spendMoney, smartInfo.goalAmount / 100L);
                                break;
                            case 2:
                                age = smartInfo.patientAge != null ? smartInfo.patientAge + "岁，" : "";
                                inDate = StringUtils.isEmpty(date) ? "" : date + "那天，";
                                spendMoney = smartInfo.spentAmount != null ? "我们已经花了" + smartInfo.spentAmount + "元。" : "";
                                temp = getString(content, publisher, smartInfo.patient, age, province, inDate, smartInfo.hospital, smartInfo.diseaseName, spendMoney, smartInfo.goalAmount / 100L);
                                break;
                        }
                        // temp stays null only for an index with no case. The three resources here
                        // all match a case, so three descriptions are added.
                        if (temp != null) {
                            if ("1".equals(smartInfo.relation)) {
                                temp = temp.replace("父亲/母亲", "父亲");
                            } else {
                                temp = temp.replace("父亲/母亲", "母亲");
                            }
                            contentList.add(temp);
                        }
                    }
                } else if ("3".equals(smartInfo.relation) || "4".equals(smartInfo.relation)) {
                    for (int i = 0; i < coupleTitleResIds.length; i++) {
                        int title = coupleTitleResIds[i];
                        String titleStr = null;
                        if (i != 2) {
                            titleStr = getString(title, smartInfo.patient);
                        } else {
                            titleStr = getString(title);
                        }
                        if ("4".equals(smartInfo.relation)) {
                            titleStr = titleStr.replace("妻子/丈夫", "妻子");
                        } else {
                            titleStr = titleStr.replace("妻子/丈夫", "丈夫");
                        }
                        titleList.add(titleStr);
                    }

                    String province = smartInfo.provinceIdName + smartInfo.cityIdName + smartInfo.areaIdName;
                    String date = formatDiseaseDate(smartInfo.diseaseDate);
                    String publisher = !StringUtils.isEmpty(smartInfo.publisher) ? "我叫" + smartInfo.publisher + "，" : "";
                    String age = "";
                    String inDate = "";
                    String spendMoney = "";

                    for (int i = 0; i < coupleContentResIds.length; i++) {
                        int content = coupleContentResIds[i];
                        String temp = null;
                        switch (i) {
                            case 0:
                                inDate = StringUtils.isEmpty(date) ? "" : "在" + date + "，";
                                spendMoney = smartInfo.spentAmount != null ? "如今已经花去" + smartInfo.spentAmount + "元。" : "";
                                temp = getString(content, publisher, province, smartInfo.patient, inDate, smartInfo.hospital, smartInfo.diseaseName, spendMoney, smartInfo.goalAmount / 100L);
                                break;
                            case 1:
                                // Case 1 is the only spouse template with a "this year N" age
                                // phrase.
                                age = smartInfo.patientAge != null ? "今年" + smartInfo.patientAge + "岁，" : "";
                                inDate = StringUtils.isEmpty(date) ? "" : date + "，";
                                spendMoney = smartInfo.spentAmount != null ? "我们已经花费" + smartInfo.spentAmount + "元。" : "";
                                temp = getString(content, publisher, smartInfo.patient, age, province, inDate, smartInfo.hospital, smartInfo.diseaseName, spendMoney, smartInfo.goalAmount / 100L);
                                break;
                            case 2:
                                // The age phrase itself carries the wife/husband placeholder, and
                                // the replace below narrows it together with the template text.
                                // This case passes no spent amount.
                                age = smartInfo.patientAge != null ? "家里有个" + smartInfo.patientAge + "岁的妻子/丈夫" : "";
                                inDate = StringUtils.isEmpty(date) ? "" : date + "，";
                                temp = getString(content, publisher, province, age, smartInfo.patient, inDate, smartInfo.hospital, smartInfo.diseaseName, smartInfo.goalAmount / 100L);
                                break;
                        }
                        if (temp != null) {
                            if ("4".equals(smartInfo.relation)) {
                                temp = temp.replace("妻子/丈夫", "妻子");
                            } else {
                                temp = temp.replace("妻子/丈夫", "丈夫");
                            }
                            contentList.add(temp);
                        }
                    }
                } else if ("5".equals(smartInfo.relation) || "6".equals(smartInfo.relation)) {
                    for (int i = 0; i < childTitleResIds.length; i++) {
                        int title = childTitleResIds[i];
                        String titleStr = null;
                        if (i == 0) {
                            titleStr = getString(title, smartInfo.diseaseName, smartInfo.patient);
                        } else {
                            titleStr = getString(title, smartInfo.patient);
                        }
                        if ("5".equals(smartInfo.relation)) {
                            titleStr = titleStr.replace("儿子/女儿", "儿子");
                        } else {
                            titleStr = titleStr.replace("儿子/女儿", "女儿");
                        }
                        titleList.add(titleStr);
                    }

                    String province = smartInfo.provinceIdName + smartInfo.cityIdName + smartInfo.areaIdName;
                    String date = formatDiseaseDate(smartInfo.diseaseDate);
                    String publisher = !StringUtils.isEmpty(smartInfo.publisher) ? "我叫" + smartInfo.publisher + "，" : "";
                    String age = "";
                    String inDate = "";
                    String spendMoney = "";

                    for (int i = 0; i < childContentResIds.length; i++) {
                        int content = childContentResIds[i];
                        String temp = null;
                        switch (i) {
                            case 0:
                                age = smartInfo.patientAge != null ? "今年" + smartInfo.patientAge + "岁，" : "";
                                inDate = StringUtils.isEmpty(date) ? "" : date + "，";
                                // The first child template gets the patient ahead of the
                                // publisher, and no spent amount or goal amount.
                                temp = getString(content, smartInfo.patient, publisher, province, age, inDate, smartInfo.hospital, smartInfo.diseaseName);
                                break;
                            case 1:
                                age = smartInfo.patientAge != null ? "今年刚" + smartInfo.patientAge + "岁，" : "";
                                inDate = StringUtils.isEmpty(date) ? "" : date + "，";
                                spendMoney = smartInfo.spentAmount != null ? "为了给他看病已经花费了" + smartInfo.spentAmount + "元。" : "";
                                temp = getString(content, publisher, smartInfo.patient, age, province, inDate, smartInfo.hospital, smartInfo.diseaseName, spendMoney, smartInfo.goalAmount / 100L);
                                break;
                            case 2:
                                // "6" uses the female pronoun, otherwise male, matching the
                                // daughter/son replacement below.
                                age = smartInfo.patientAge != null ? ("6".equals(smartInfo.relation) ? "她" : "他") + "才" + smartInfo.patientAge + "岁呀，" : "";
                                inDate = StringUtils.isEmpty(date) ? "" : date + "，";
                                // The spent phrase carries the son/daughter placeholder, and the
                                // replace below narrows it together with the template text.
                                spendMoney = smartInfo.spentAmount != null ? "从儿子/女儿确诊到现在我们已经花了" + smartInfo.spentAmount + "元。" : "";
                                // This template takes the disease name before the age phrase.
                                temp = getString(content, publisher, smartInfo.patient, province, inDate, smartInfo.diseaseName, age, spendMoney, smartInfo.goalAmount / 100L);
                                break;
                        }
                        if (temp != null) {
                            if ("5".equals(smartInfo.relation)) {
                                temp = temp.replace("儿子/女儿", "儿子");
                            } else {
                                temp = temp.replace("儿子/女儿", "女儿");
                            }
                            contentList.add(temp);
                        }
                    }
                } else {
                    // Generic branch, for any other relation code.
                    for (int i = 0; i < titleResIds.length; i++) {
                        int title = titleResIds[i];
                        if (i == 0 || i == 4) {
                            titleList.add(getString(title, smartInfo.patient));
                        } else if (i == 1 || i == 3) {
                            titleList.add(getString(title, smartInfo.diseaseName));
                        } else {
                            titleList.add(getString(title));
                        }
                    }

                    String province = smartInfo.provinceIdName + smartInfo.cityIdName + smartInfo.areaIdName;
                    String date = formatDiseaseDate(smartInfo.diseaseDate);
                    String age = smartInfo.patientAge != null ? "今年" + smartInfo.patientAge + "岁，" : "";
                    String inDate = "";
                    String spendMoney = "";

                    for (int i = 0; i < contentResIds.length; i++) {
                        int content = contentResIds[i];
                        switch (i) {
                            case 0:
                                inDate = StringUtils.isEmpty(date) ? "" : date + "，";
                                spendMoney = smartInfo.spentAmount != null ? "短短时间已花费" + smartInfo.spentAmount + "元，" : "";
                                // Both of the first two generic templates take the disease name
                                // before the hospital, which is the reverse of the self templates.
                                contentList.add(getString(content, smartInfo.patient, age, province, inDate, smartInfo.diseaseName, smartInfo.hospital, spendMoney, smartInfo.goalAmount / 100L));
                                break;
                            case 1:
                                inDate = StringUtils.isEmpty(date) ? "" : date + "，";
                                spendMoney = smartInfo.spentAmount != null ? "现在已经花了" + smartInfo.spentAmount + "元。" : "";
                                contentList.add(getString(content, smartInfo.patient, age, province, inDate, smartInfo.diseaseName, smartInfo.hospital, spendMoney, smartInfo.goalAmount / 100L));
                                break;
                            case 2:
                                inDate = StringUtils.isEmpty(date) ? "" : "在" + date + "，";
                                spendMoney = smartInfo.spentAmount != null ? "如今已经花去" + smartInfo.spentAmount + "元。" : "";
                                // The third generic template takes no age and no hospital.
                                contentList.add(getString(content, smartInfo.patient, province, inDate, smartInfo.diseaseName, spendMoney, smartInfo.goalAmount / 100L));
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns a dash-separated date into year, month and day text: "a-b-c" becomes "a年b月c日". Parts
     * after the third are ignored. Input with fewer than three parts, including "", gives "", and
     * the callers then drop their date phrase.
     */
    private String formatDiseaseDate(String diseaseDate) {
        String[] arr = diseaseDate.split("-");
        if (arr.length < 3) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(arr[0]).append("年")
                .append(arr[1]).append("月")
                .append(arr[2]).append("日");
        return sb.toString();
    }

    /**
     * Starts smart creation with request code 100, handled in onActivityResult. The amount comes
     * from card 2001 of the top list, is turned from yuan into fen, and is set on the draft.
     */
    private void openSmartInfoPage() {
        Intent intent = new Intent(ProjectReviewStatusActivity.this, ProjectSmartInfoActivity.class);
        // Asks the smart page not to read its own cache, so it starts from the draft put into this
        // intent.
        intent.putExtra("key_read_cache", false);
        ProjectDraftInfo draftInfo = buildDraftInfo();
        ProjectMoneyCard refreshCardAmount = (ProjectCreateMoneyCard) cardAdapter.findBaseCardByCardId(2001);
        if (refreshCardAmount != null) {
            // If the reject info had no pre_publish, the whole draft is replaced by an empty one,
            // so the user, project and review parts copied by buildDraftInfo are dropped.
            if (draftInfo == null || draftInfo.pre_publish == null) {
                draftInfo = ProjectDraftHelper.createEmptyDraft();
            }
            try {
                // Yuan to fen: card content "5000" gives 500000. Content that is not numeric
                // throws and is caught, leaving project_amount unchanged.
                long goalMoney = Long.parseLong(refreshCardAmount.content) * 100;
                // The draft's pre_publish is the same object as the presenter's reject info
                // pre_publish, so this write also changes the amount stored there.
                draftInfo.pre_publish.project_amount = "" + goalMoney;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        ProjectDraftHelper.putDraftIntoIntent(intent, draftInfo);
        startActivityForResult(intent, 100);
    }

    // 组装本地数据
    private ProjectDraftInfo buildDraftInfo() {
        // Starts from an empty draft, so missing reject info still yields a usable draft.
        ProjectDraftInfo draftInfo = ProjectDraftHelper.createEmptyDraft();
        ProjectInfoWhenReject rejectInfo = presenter.getRejectInfo();
        if (rejectInfo != null) {
            // Plain field assignments: the draft and the presenter's reject info share these
            // objects rather than holding separate copies.
            draftInfo.pre_publish_user = rejectInfo.pre_publish_user;
            draftInfo.pre_publish = rejectInfo.pre_publish;
            draftInfo.pre_publish_project = rejectInfo.pre_publish_project;
            draftInfo.pre_review = rejectInfo.pre_review;
        }
        return draftInfo;
    }

    @Override
    protected void onDestroy() {
        // Balances the event registration done in initPresenter, and lets the presenter release
        // its dialogs.
        if (presenter != null) {
            presenter.unregisterEvents();
            presenter.onDestroy();
        }
        // A dialog still showing when its activity is destroyed leaks its window, so each example
        // dialog is closed here before super.onDestroy.
        if (uploadExampleDialog != null && uploadExampleDialog.isShowing()) {
            uploadExampleDialog.dismiss();
        }
        if (certExampleDialog != null && certExampleDialog.isShowing()) {
            certExampleDialog.dismiss();
        }
        if (fundExampleDialog != null && fundExampleDialog.isShowing()) {
            fundExampleDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * FundStatus.count selects the dialog by card id, and enabled is passed as the read-only flag.
     * Any other count is ignored.
     */
    public void onEventMainThread(FundStatus fundStatus) {
        if (fundStatus == null) {
            return;
        }
        switch (fundStatus.count) {
            case 2014:
                showUploadExampleDialog(fundStatus.enabled);
                break;
            case 2048:
                showCertExampleDialog(fundStatus.enabled);
                break;
            case 2049:
                showFundExampleDialog(fundStatus.enabled);
                break;
        }
    }

    @Override
    public CardAdapter getTopAdapter() {
        return cardAdapter;
    }

    @Override
    public CardAdapter getBottomAdapter() {
        return bottomAdapter;
    }

    private void initToolbar() {
        // The title is set before setSupportActionBar so the toolbar shows it once it becomes the
        // action bar.
        toolbar.setTitle("驳回修改");
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationIcon(R.mipmap.project_s3_create_top_bar_back);
        toolbar.setTitleTextColor(getResources().getColor(R.color.color333));
        toolbar.setBackgroundColor(getResources().getColor(R.color.common_white));
    }

    private void initPresenter() {
        // Registration is balanced by unregisterEvents in onDestroy.
        presenter = new ProjectRejectReviewPresenter(this, this);
        presenter.registerEvents();
    }

    private void initIntent(Intent intent) {
        // The intent is read before loadData, so the presenter has its launch data when it builds
        // the cards and loads the reject info.
        presenter.handleIntent(intent);
    }

    private void initViews() {
        cardAdapter = new ProjectCardAdapter(this);
        bottomAdapter = new CardAdapter(this);

        // Vertical scrolling is disabled and nested scrolling is turned off, so each list lays out
        // all its rows and scrolls with the page instead of on its own.
        rvView1.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvView1.setNestedScrollingEnabled(false);
        rvView1.setHasFixedSize(true);
        // Not focusable, so the lists do not take focus from the card inputs when the page lays
        // out.
        rvView1.setFocusable(false);
        rvView1.setAdapter(cardAdapter);
        // Only the smart request, image clicks and image-unit removal do anything; the other
        // callbacks are empty.
        cardAdapter.setOnItemClickListener(new TopListListener() {

            @Override
            public void refreshHelpDesc() {

            }

            @Override
            public void refreshTitle() {

            }

            @Override
            public void startSmartCreate() {

            }


            @Override
            public void onSmartInfoRequested() {
                openSmartInfoPage();
            }

            @Override
            public void onItemOnclick(int position) {

            }

            @Override
            public void onImageClick(int position) {
                // The card is read at the clicked position from the adapter's live data.
                BaseCard baseCard = cardAdapter.getData().get(position);
                if (baseCard == null) {
                    return;
                }
                if (baseCard instanceof ProjectUploadImageCard) {
                    openImagePicker((ProjectUploadImageCard) baseCard);
                }
            }

            @Override
            public void removeImageUnit(int index, int position, ProjectCardAdapter projectCardAdapter, List<ProjectUploadImageUnitCard> unitCardList) {
                // The old state is copied before removal so DiffUtil has a before list. Both lists
                // hold the same card objects, though, so the diff cannot see a change inside a
                // card.
                List<BaseCard> oldData = new ArrayList<>();
                oldData.addAll(cardAdapter.getData());
                // Removes the image from the list passed in. refreshBtn and sort then update the
                // owning card found at index.
                unitCardList.remove(position);
                BaseCard sourceBaseCard = cardAdapter.getData().get(index);
                if (sourceBaseCard instanceof ProjectUploadImageCard) {
                    ((ProjectUploadImageCard) sourceBaseCard).refreshBtn();
                    ((ProjectUploadImageCard) sourceBaseCard).sort();
                }
                final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new CardDiffCallback(oldData, cardAdapter.getData()), true);
                result.dispatchUpdatesTo(cardAdapter);
                // The explicit redraw of index updates the card whose inner image list changed,
                // which the diff above may miss.
                cardAdapter.notifyItemChanged(index);
            }

        });

        rvView2.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        rvView2.setNestedScrollingEnabled(false);
        rvView2.setHasFixedSize(true);
        rvView2.setFocusable(false);
        rvView2.setAdapter(bottomAdapter);
        bottomAdapter.setOnItemClickListener(new BottomListListener() {
            @Override
            public void showBottomList() {
                // Shows and hides rvView2 without changing expanded, so a later header tap acts on
                // the flag's last value.
                rvView2.setVisibility(View.VISIBLE);
            }

            @Override
            public void hideBottomList() {
                rvView2.setVisibility(View.GONE);
            }

            @Override
            public void onItemOnclick(int index) {

            }
        });

        // Runs after the views are bound, since it writes into tvTip.
        initBottomTip();

        llHeaderInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expanded) {
                    collapseHeader();
                } else {
                    expandHeader();
                }
            }
        });

        // The bottom list starts shown, with expanded set to true to match.
        expandHeader();
    }

    /**
     * Focuses a top-list card after a 500 ms delay so its view can be laid out. Bounds are
     * checked again inside the runnable because the list may change meanwhile.
     */
    @Override
    public void focusItem(final int index) {
        if (cardAdapter == null) {
            return;
        }
        if (index >= cardAdapter.getItemCount()) {
            return;
        }
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (cardAdapter == null) {
                    return;
                }
                if (index >= cardAdapter.getItemCount()) {
                    return;
                }
                // Only the view type of index is used: the provider for that type receives
                // onFocus, not a particular row.
                int viewType = cardAdapter.getItemViewType(index);
                ItemViewProvider provider = cardAdapter.getProviderByViewType(viewType);
                if (provider instanceof CardCheckListener) {
                    ((CardCheckListener) provider).onFocus();
                }
            }
        }, 500);
    }

    @Override
    public void onUploadCardClick(ProjectCreateUploadImageCard projectUploadImageCard) {
        // Entry point used by the three example dialogs, which pass the card found by id.
        openImagePicker(projectUploadImageCard);
    }

    private void openImagePicker(ProjectUploadImageCard item) {
        // The card's request code is passed to the picker so onActivityResult can find the same
        // card with findBaseCardByRequestCode; getMaxNum caps how many photos can be picked.
        ProjectPhotoHelper.launchPhotoPicker(this, item.requestCode, item.getMaxNum());
    }

    private void loadData() {
        // Both card lists are built and added first, because renderRejectInfo later casts cards
        // looked up by id and expects them to be present.
        List<BaseCard> baseCards = presenter.buildRejectCards();
        List<BaseCard> passCards = presenter.buildPassCards();
        cardAdapter.addAll(baseCards);
        bottomAdapter.addAll(passCards);
        presenter.loadRejectInfo();
    }

    @Override
    public void renderRejectInfo(ProjectInfoWhenReject reject) {

        // Pre-publish states "512" and "8" ask the presenter to show its new-project dialog. The
        // page is still filled in below.
        if (TextUtils.equals(reject.pre_publish_project.state, "512") || TextUtils.equals(reject.pre_publish_project.state, "8")) {
            presenter.showNewProjectDialog();
        }

        if (reject.pre_review != null) {
            // Review status "4" or "5" with a non-empty result shows the reject text. Status "4"
            // or "5" with an empty result leaves llSmart as it is; any other status, or no review,
            // hides it.
            if ("4".equals(reject.pre_review.pre_review_status) || "5".equals(reject.pre_review.pre_review_status)) {
                if (!TextUtils.isEmpty(reject.pre_review.pre_review_result)) {
                    llSmart.setVisibility(View.VISIBLE);
                    tvRejectedText.setText(reject.pre_review.pre_review_result);
                }
            } else {
                llSmart.setVisibility(View.GONE);
            }
        } else {
            llSmart.setVisibility(View.GONE);
        }
        ProjectCreateMoneyCard moneyItem = (ProjectCreateMoneyCard) getTopAdapter().findBaseCardByCardId(2001);
        moneyItem.event_id = "APP_WA_Project_PassPageSubmit";
        // project_amount is a string in fen, divided down to yuan as a long: "500000" gives
        // "5000".
        moneyItem.content = "" + Long.valueOf(reject.pre_publish.project_amount) / 100L;

        ProjectCreateTitleCard titleItem = (ProjectCreateTitleCard) getTopAdapter().findBaseCardByCardId(2002);
        titleItem.event_id = "APP_WA_Project_PassPageSubmit";
        titleItem.content = reject.pre_publish.project_title;

        ProjectCreateHelpDescCard helpDescItem = (ProjectCreateHelpDescCard) getTopAdapter().findBaseCardByCardId(2003);
        helpDescItem.event_id = "APP_WA_Project_PassPageSubmit";
        helpDescItem.content = reject.pre_publish.project_detail;

        ProjectCreateUploadLifeImageCard lifeImageItem = (ProjectCreateUploadLifeImageCard) getTopAdapter().findBaseCardByCardId(2005);
        lifeImageItem.event_id = "APP_WA_Project_PassPageSubmit";
        // Each image entry gives only its image URL to the card builder; the thumbnail is not
        // used.
        List<ImageAndThumb> project_images = reject.pre_publish.project_image;
        if (project_images != null && !project_images.isEmpty()) {
            List<String> projectImageStrList = new ArrayList<>();
            for (ImageAndThumb image : reject.pre_publish.project_image) {
                projectImageStrList.add(image.image);
            }
            lifeImageItem.insertImageCards(ProjectPhotoHelper.buildCardsFromUrls(projectImageStrList));
        }

        ProjectCreateUploadImageCard medicalImageItem = (ProjectCreateUploadImageCard) getTopAdapter().findBaseCardByCardId(2014);
        medicalImageItem.event_id = "APP_WA_Project_PassPageSubmit";
        List<ImageAndThumb> medical_images = reject.pre_publish.medical_certificate_image;
        if (medical_images != null && !medical_images.isEmpty()) {
            List<String> medicalImageStrList = new ArrayList<>();
            for (ImageAndThumb image : reject.pre_publish.medical_certificate_image) {
                medicalImageStrList.add(image.image);
            }
            medicalImageItem.insertImageCards(ProjectPhotoHelper.buildCardsFromUrls(medicalImageStrList));
        }

        // This card is given no event id, unlike the other top cards.
        ProjectUploadImageCard bigFundMaterialCard = (ProjectCreateUploadImageCard) getTopAdapter().findBaseCardByCardId(2048);
        List<ImageAndThumb> fundImages = reject.pre_publish.fund_description_image;
        if (fundImages != null && !fundImages.isEmpty()) {
            List<String> fundImageStrList = new ArrayList<>();
            for (ImageAndThumb image : reject.pre_publish.fund_description_image) {
                fundImageStrList.add(image.image);
            }
            bigFundMaterialCard.insertImageCards(ProjectPhotoHelper.buildCardsFromUrls(fundImageStrList));
        }

        // 累计费用达50w标识
        if (reject.medicalCost.medicalCostMust) {
            ProjectUploadImageCard medicalCostImageItem = (ProjectCreateUploadImageCard) getTopAdapter().findBaseCardByCardId(2049);
            List<ImageAndThumb> medical_cost_images = reject.pre_publish.medical_cost_image;
            if (medical_cost_images != null && !medical_cost_images.isEmpty()) {
                List<String> medicalCostImageStrList = new ArrayList<>();
                for (ImageAndThumb image : reject.pre_publish.medical_cost_image) {
                    medicalCostImageStrList.add(image.image);
                }
                medicalCostImageItem.insertImageCards(ProjectPhotoHelper.buildCardsFromUrls(medicalCostImageStrList));
            }
        } else {
            cardAdapter.removeFirstItemViewByCardId(2049);
        }

        // A single full refresh after all top cards are changed, including the possible removal of
        // card 2049.
        getTopAdapter().notifyDataSetChanged();

        ProjectYourRelationshipS3Card youAreItem = (ProjectYourRelationshipS3Card) getBottomAdapter().findBaseCardByCardId(100010);
        youAreItem.event_id = "APP_WA_Project_PassPageSubmit";
        // An empty relation becomes "family".
        youAreItem.select = !TextUtils.isEmpty(reject.pre_publish.relation) ? reject.pre_publish.relation : "family";

        ProjectYourNameS3Card projectPublisherName = (ProjectYourNameS3Card) getBottomAdapter().findBaseCardByCardId(100011);
        projectPublisherName.event_id = "APP_WA_Project_PassPageSubmit";
        projectPublisherName.content = reject.pre_publish.publisher_name;

        ProjectYourIdentifyS3Card projectPublisherIdentify = (ProjectYourIdentifyS3Card) getBottomAdapter().findBaseCardByCardId(100012);
        projectPublisherIdentify.event_id = "APP_WA_Project_PassPageSubmit";
        projectPublisherIdentify.content = reject.pre_publish.publisher_certificate;

        ProjectPatientNameS3Card projectPatientName = (ProjectPatientNameS3Card) getBottomAdapter().findBaseCardByCardId(100013);
        projectPatientName.event_id = "APP_WA_Project_PassPageSubmit";
        projectPatientName.content = reject.pre_publish.patient_name;

        ProjectYourSickIdentifyS3Card projectPatientIdentify = (ProjectYourSickIdentifyS3Card) getBottomAdapter().findBaseCardByCardId(100014);
        // certType is never empty from here on, so the check at the end of this block keeps it as
        // selected.
        String certType = !TextUtils.isEmpty(reject.pre_publish.patient_certificate_type) ? reject.pre_publish.patient_certificate_type : "idcard";
        projectPatientIdentify.select = certType;
        projectPatientIdentify.content = reject.pre_publish.patient_certificate;
        projectPatientIdentify.event_id = "APP_WA_Project_PassPageSubmit";
        projectPatientIdentify.select = !TextUtils.isEmpty(certType) ? projectPatientIdentify.select : "idcard";

        // The patient's own relation is not kept with a birth-certificate ID: "myself" plus
        // "birth_certificate" becomes "family", which makes the publisher name and ID cards
        // visible again.
        if (TextUtils.isEmpty(youAreItem.select)) {
            youAreItem.select = "family";
        } else if (TextUtils.equals(projectPatientIdentify.select, "birth_certificate")
                && TextUtils.equals(youAreItem.select, "myself")) {
            youAreItem.select = "family";
        }

        // The publisher's name and ID are hidden when the publisher is the patient.
        projectPublisherName.isVisible = !TextUtils.equals(youAreItem.select, "myself");
        projectPublisherIdentify.isVisible = !TextUtils.equals(youAreItem.select, "myself");
        // For "myself" with no publisher name, the patient name is copied in, so the hidden name
        // card still holds a value.
        if (TextUtils.equals(youAreItem.select, "myself")
                && TextUtils.isEmpty(projectPublisherName.content)
                && !TextUtils.isEmpty(projectPatientName.content)) {
            projectPublisherName.content = projectPatientName.content;
        }

        // The bottom list is refreshed once, after every passed card has been set.
        getBottomAdapter().notifyDataSetChanged();
    }

}
