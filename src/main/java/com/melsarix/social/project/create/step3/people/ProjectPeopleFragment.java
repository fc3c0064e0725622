/*
 * A fragment where someone applying for help enters their own details and the patient's details,
 * each on a card in a RecyclerView. ProjectPeopleInfoPresenter builds and validates the cards and
 * handles drafts and submission, and it calls back through ProjectPeopleView methods such as
 * showCards, setCurrentStep and fillStep2Data. The order of set-up matters: onCreate creates the
 * presenter and registers with EventBus, onCreateView binds the views, onViewCreated creates the
 * adapter, and lazyLoad asks the presenter for cards. An ID photo picked in the photo picker is
 * uploaded for recognition, and the recognised fields are passed to the presenter. EventBus
 * delivers card analytics events and the poverty-help tip request.
 */
package com.melsarix.social.project.create.step3.people;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.project.dialog.AlertDialogBuilder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.library.photopick.PhotoPickerActivity;
import com.melsarix.passport.Passport;
import com.melsarix.passport.util.ToastUtil;
import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.bean.RecognizeImageResultBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.common.EventTracker;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.project.check.CardCheckListener;
import com.melsarix.social.project.create.step3.CommonProblemsDialogFragment;
import com.melsarix.social.project.create.step3.ProjectDraftHelper;
import com.melsarix.social.project.create.step3.card.CardPosition;
import com.melsarix.social.project.create.step3.fund.ProjectCreateStep2Post;
import com.melsarix.social.project.create.step3.fund.ProjectFundInfoActivity;
import com.melsarix.social.project.create.step3.people.bean.PrePublish;
import com.melsarix.social.project.create.step3.people.bean.ProjectDraftInfo;
import com.melsarix.social.project.create.step3.people.bean.ProjectOutline;
import com.melsarix.social.project.create.step3.people.card.ProjectPatientNameS3Card;
import com.melsarix.social.project.create.step3.people.card.ProjectYourIdentifyS3Card;
import com.melsarix.social.project.create.step3.people.card.ProjectYourNameS3Card;
import com.melsarix.social.project.create.step3.people.card.ProjectYourSickIdentifyS3Card;
import com.melsarix.social.project.create.step3.people.event.PoorInfoHelpEvent;
import com.melsarix.social.project.flow.ProjectDraftCallback;
import com.melsarix.social.project.flow.ResponseLoader;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.RecyclerScroller;
import com.melsarix.social.util.ToastUtils;

import de.greenrobot.event.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 发起项目时填写发起人与患者信息的页面
 */
public class ProjectPeopleFragment extends BaseFragment implements ProjectPeopleView {

    /**
     * Bound in onCreateView. It holds the cards that the presenter supplies through showCards.
     */
    @BindView(R.id.qsc_swap_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Used by setCurrentStep to bring a card into view. It is created together with the adapter in
     * initToolbarAndList.
     */
    private RecyclerScroller recyclerScroller;
    private CardAdapter cardAdapter;

    /**
     * Main-looper handler for the delayed card focus in setCurrentStep. onDestroy clears its
     * callbacks so that a pending focus runnable cannot run after the fragment is gone.
     */
    private Handler mainHandler;
    /**
     * Each call to showUploadImageDialog replaces this with a new dialog. It is dismissed when the
     * upload returns a result or an error, and again in onDestroy.
     */
    private CommonDialog uploadDialog;
    /**
     * Holds only the most recent upload, so onDestroy unsubscribes that one alone.
     */
    private Subscription uploadSubscription;
    /**
     * Replaced on each PoorInfoHelpEvent after the previous dialog is dismissed, so at most one
     * tip dialog is on screen.
     */
    private AlertDialogBuilder tipDialog;

    /**
     * After a submit, focus is moved onto this button and then cleared.
     */
    @BindView(R.id.btn_commit)
    protected TextView btn_commit;

    /**
     * Submission is blocked until this is checked. The protocol dialog's two buttons set and clear
     * it.
     */
    @BindView(R.id.cb_agree)
    protected CheckBox cbAgree;

    /**
     * Shaken when the user submits without agreeing.
     */
    @BindView(R.id.flCheck)
    protected View flCheck;

    /**
     * Visibility is driven by showOutline.
     */
    @BindView(R.id.ll_draft_prompt)
    protected LinearLayout llDraftPrompt;
    @BindView(R.id.tv_go_projectlist)
    protected TextView tvGoProjectlist;

    /**
     * Installed as the support action bar when the host is an AppCompatActivity.
     */
    @BindView(R.id.toolbar)
    protected Toolbar barTool;

    /**
     * Created in onCreate and released in onDestroy. It owns the card list, whose cards field is
     * read by onEventMainThread, and it handles validation, draft caching and submission.
     */
    private ProjectPeopleInfoPresenter presenter;
    /**
     * Created lazily and reused on every open; only its arguments are replaced.
     */
    private CommonProblemsDialogFragment commonProblemsDialog;
    /**
     * Created lazily by getPresenter or by a card input event, and built the same way on both
     * paths.
     */
    private ResponseLoader responseLoader;

    /**
     * Makes onResume skip loadOutline on the first resume, so the outline is reloaded only when
     * the user returns to this page.
     */
    private boolean firstResume = true;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views, so barTool and mRecyclerView are non-null
        // here.
        initToolbarAndList();
    }

    private void initToolbarAndList() {
        // The toolbar set-up runs only for an AppCompatActivity host. The list set-up below runs
        // for every host.
        if (context != null && context instanceof AppCompatActivity) {
            AppCompatActivity compatActivity = (AppCompatActivity) context;
            compatActivity.setSupportActionBar(barTool);
            ActionBar supportActionBar = compatActivity.getSupportActionBar();
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
            barTool.setTitle("填写信息申请救助");
            barTool.setNavigationIcon(R.mipmap.project_s3_create_top_bar_back);
            barTool.setTitleTextColor(getResources().getColor(R.color.color333));
            barTool.setBackgroundColor(getResources().getColor(R.color.common_white));
            barTool.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsManager.getInstance().trackFileEvent("Button_Back", "APP_WA_ProjectInfo_Apply", "FileClick");
                    // validateCards returning true means the back action was consumed, matching
                    // handleBackPressed, so the activity is left open.
                    if (presenter != null && presenter.validateCards()) {
                        return;
                    }
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    getActivity().finish();
                }
            });
        }
        // A posted runnable runs after layout, so getTop and getBottom log the toolbar's measured
        // position rather than zeros.
        barTool.post(new Runnable() {
            @Override
            public void run() {
                Log.e("Application", "barTool getTop  = " + barTool.getTop());
                Log.e("Application", "barTool getBottom  = " + barTool.getBottom());
            }
        });
        Rect rect = new Rect();
        // The visible frame is read at set-up time and only logged.
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        Log.e("Application", "barTool getWindowVisibleDisplayFrame  = " + rect.top);
        Log.e("Application", "barTool getWindowVisibleDisplayFrame  = " + rect.bottom);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        // The adapter exists only from this point on. showCards checks for null, so cards
        // delivered earlier are dropped.
        cardAdapter = new CardAdapter(getActivity());
        mRecyclerView.setAdapter(cardAdapter);
        recyclerScroller = new RecyclerScroller();
        recyclerScroller.setRecyclerView(mRecyclerView);
    }

    /**
     * Reports the click only when the card's event_id equals the page id. A null or empty id is
     * skipped through TextUtils.isEmpty.
     */
    private void trackInputEvent(String fileName, String event_id){
        if (!TextUtils.isEmpty(event_id) && event_id.equals("APP_WA_ProjectInfo_Apply")) {
            StatisticsManager.getInstance().trackFileEvent(fileName, "APP_WA_ProjectInfo_Apply", "FileClick");
        }
    }

    /**
     * 拦截返回事件
     *
     * @return 是否已处理返回事件
     */
    @Override
    public boolean handleBackPressed() {
        // The back press is tracked before the decision, whether or not navigation happens.
        StatisticsManager.getInstance().trackFileEvent("Button_Back", "APP_WA_ProjectInfo_Apply", "FileClick");
        // With a presenter, the validateCards result is returned as the handled flag, so true
        // keeps the user on the page. Without one, the base class decides.
        return presenter != null ? presenter.validateCards() : super.handleBackPressed();
    }

    @Override
    public void showErrorMessage(String message) {
        // Loading is always hidden. A null or empty message only hides it and shows no toast.
        hideLoading();
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showLong(message);
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (presenter != null) {
            // initCards is expected to fill the list through showCards once the adapter exists.
            presenter.initCards();
        }
    }

    public void hideCardTips() {
        if (presenter != null) {
            presenter.hideCardTips();
        }
    }


    /**
     * 显示上传图片的dialog对话框
     */
    public void showUploadImageDialog() {
        // The toolbar's bottom edge becomes the dialog's top offset, so the overlay starts just
        // under the toolbar. It is read at call time and would be 0 before layout.
        final int topBarHeight = barTool.getBottom();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        uploadDialog = new CommonDialog(context, R.style.DialogAnimation);
        uploadDialog.setCanceledOnTouchOutside(true);
        // The dialog is shown before its window attributes are edited and its content is set.
        uploadDialog.show();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        Point screenPoint = new Point();
        defaultDisplay.getSize(screenPoint);
        Window window = uploadDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.TOP);
        lp.width = screenPoint.x;
        lp.height = screenPoint.y;
        // Example: on a 1080x1920 screen with the toolbar bottom at 168, the window is 1080 wide
        // and 1920 tall and is placed 168 px from the top, with gravity TOP.
        lp.y = topBarHeight;
        window.setAttributes(lp);
        window.setContentView(R.layout.layout_upload_image_to_recognize);
    }


    /**
     * 打开常见问题弹窗
     */
    @OnClick(R.id.ll_commen_problem)
    void showCommonProblems() {
        StatisticsManager.getInstance().trackFileEvent("Button_Question", "APP_WA_ProjectInfo_Apply", "FileClick");
        if (commonProblemsDialog == null) {
            commonProblemsDialog = new CommonProblemsDialogFragment();
        }
        Bundle bundle = new Bundle();
        // Arguments are rebuilt on every open, because the same dialog instance is reused.
        bundle.putInt("index", 2);
        commonProblemsDialog.setArguments(bundle);
        commonProblemsDialog.show(getChildFragmentManager(), "CommonProblemsDialogFragment");
    }

    @Override
    public ResponseLoader getPresenter() {
        if (responseLoader == null) {
            // Same construction as in the card input handler, so whichever path runs first creates
            // the single shared loader.
            responseLoader = new ResponseLoader(1);
            responseLoader.attach(getContext());
        }
        return responseLoader;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("Application", "onActivityResult requestCode " + requestCode);
        Log.e("Application", "onActivityResult resultCode " + resultCode);
        Log.e("Application", "onActivityResult data " + data);
        // Only successful results carrying data from request codes 1000 and 1001 start an upload.
        // Other results are only logged.
        if (resultCode == Activity.RESULT_OK && data != null && (requestCode == 1000
                || requestCode == 1001)) {
            List<String> photoList = data.getStringArrayListExtra("SELECTED_PHOTOS");
            // Only the first selected photo is used. The retry path opens the picker with
            // MAX_COUNT 1 anyway.
            if (photoList != null && !photoList.isEmpty()) {
                // The picker path is wrapped as a file URI and its path component is passed on,
                // together with the request code that later chooses whose fields are filled.
                Uri uri = Uri.parse("file:///" + photoList.get(0));
                String file = uri.getPath();
                Log.e("Application", "Activit onActivityResult result " + file);
                uploadImageFile(file, requestCode);
            }
        }
    }

    @OnClick(R.id.tv_project_apply_protocol)
    void onClickProtocol() {
        // The dialog's first callback marks the agreement and its second clears it.
        DialogUtil.showIdentifyExplainDialog(getActivity(), view -> {
            cbAgree.setChecked(true);
        }, view -> {
            cbAgree.setChecked(false);
        });
    }

    @Override
    @OnClick(R.id.btn_commit)
    public void onClickSubmit(View v) {
        // Without agreement, nothing is tracked, cached or submitted. The checkbox area shakes and
        // a toast explains why.
        if (!cbAgree.isChecked()) {
            Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
            flCheck.startAnimation(shake);
            ToastUtil.showShort(getActivity(), "认证需要阅读并同意《身份证明信息使用说明》");
            return;
        }
        StatisticsManager.getInstance().trackFileEvent("Button_NextStep", "APP_WA_ProjectInfo_Apply", "FileClick");
        if (presenter != null) {
            // 先保存缓存数据
            presenter.saveCache();
            presenter.submit();
            StatisticsManager.getInstance().onEvent("WA_AA_pnp2_e17c_submit");
        }
        // Making the button focusable, focusing it from touch and then clearing focus takes focus
        // away from whichever card field held it.
        btn_commit.setFocusable(true);
        btn_commit.requestFocusFromTouch();
        btn_commit.clearFocus();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached and restores the draft from the fragment arguments before any
        // view exists. This is why showCards and the adapter handle the not-yet-created case.
        presenter = new ProjectPeopleInfoPresenter();
        presenter.attach(getContext(), this);
        presenter.restoreDraft(getArguments());
        mainHandler = new Handler(Looper.getMainLooper());
        // Registration comes after the presenter is created, so the onEventMainThread handlers can
        // read presenter.cards. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        StatisticsManager.getInstance().trackFileEvent("APP_WA_ProjectInfo_Apply", null, "AppPageView");
        StatisticsManager.getInstance().onEvent("WA_AA_pnp2");
        StatisticsManager.getInstance().onEvent("WA_AA_pnp1_e8s_submit");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_project_create_s3, container, false);
        // Binding here makes every @BindView field and @OnClick handler usable from onViewCreated
        // onward.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // 先保存缓存数据
            presenter.saveCache();
            presenter.release();
        }
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        if (uploadSubscription != null) {
            // Unsubscribing stops a late upload result from touching the dismissed dialog or the
            // presenter.
            uploadSubscription.unsubscribe();
        }
        if (uploadDialog != null) {
            uploadDialog.dismiss();
        }
        if (mainHandler != null) {
            // A null token removes every pending runnable, including any delayed focus from
            // setCurrentStep.
            mainHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // 卡片的曝光(0)、点击(1)和输入(2)事件埋点
    public void onEventMainThread(CardPosition cardPosition) {
        // Exposure events for cards the presenter no longer holds are ignored. pv_reported makes
        // each card's exposure count once.
        if (cardPosition != null && cardPosition.card != null && cardPosition.position == 0) {
            if (presenter.cards != null && presenter.cards.contains(cardPosition.card) && !cardPosition.card.pv_reported) {
                if (cardPosition.card instanceof ProjectYourNameS3Card) {
                    StatisticsManager.getInstance().onEvent("WA_AA_pnp2_e6s_inputselfname");
                } else if (cardPosition.card instanceof ProjectYourIdentifyS3Card) {
                    StatisticsManager.getInstance().onEvent("WA_AA_pnp2_e7s_inputselfID");
                } else if (cardPosition.card instanceof ProjectPatientNameS3Card) {
                    StatisticsManager.getInstance().onEvent("WA_AA_pnp2_e8s_inputpatientname");
                } else if (cardPosition.card instanceof ProjectYourSickIdentifyS3Card) {
                    // A single exposure of the patient ID card reports all four of its sub-events
                    // together.
                    StatisticsManager.getInstance().onEvent("WA_AA_pnp2_e9s_IDtypeID");
                    StatisticsManager.getInstance().onEvent("WA_AA_pnp2_e10s_IDtypebirth");
                    StatisticsManager.getInstance().onEvent("WA_AA_pnp2_e11s_IDtypeother");
                    StatisticsManager.getInstance().onEvent("WA_AA_pnp2_e12s_inputpatientID");
                }
                cardPosition.card.pv_reported = true;
            }
        }
        if (cardPosition != null && cardPosition.card != null && cardPosition.position == 1) {
            if (presenter.cards != null && presenter.cards.contains(cardPosition.card)) {
                if (cardPosition.card instanceof ProjectYourNameS3Card) {
                    StatisticsManager.getInstance().onEvent("WA_AA_pnp2_e6c_inputselfname");
                    trackInputEvent("Input_UserName", cardPosition.card.event_id);
                } else if (cardPosition.card instanceof ProjectYourIdentifyS3Card) {
                    StatisticsManager.getInstance().onEvent("WA_AA_pnp2_e7c_inputselfID");
                    trackInputEvent("Input_UserIdentityCard", cardPosition.card.event_id);
                } else if (cardPosition.card instanceof ProjectPatientNameS3Card) {
                    StatisticsManager.getInstance().onEvent("WA_AA_pnp2_e8c_inputpatientname");
                    trackInputEvent("Input_PatientName", cardPosition.card.event_id);
                } else if (cardPosition.card instanceof ProjectYourSickIdentifyS3Card) {
                    // Only subPositions 9 to 12 report a click. Any other value records nothing
                    // for this card.
                    if (cardPosition.subPosition == 9) {
                        StatisticsManager.getInstance().onEvent("WA_AA_pnp2_e9c_IDtypeID");
                    } else if (cardPosition.subPosition == 10) {
                        StatisticsManager.getInstance().onEvent("WA_AA_pnp2_e10c_IDtypebirth");
                    } else if (cardPosition.subPosition == 11) {
                        StatisticsManager.getInstance().onEvent("WA_AA_pnp2_e11c_IDtypeother");
                    } else if (cardPosition.subPosition == 12) {
                        StatisticsManager.getInstance().onEvent("WA_AA_pnp2_e12c_inputpatientID");
                        trackInputEvent("Input_PatientIdentityCard", cardPosition.card.event_id);
                    }
                }
            }
        }
        // For input on one of the four card types, the shared loader is run with no callback.
        if (cardPosition != null && cardPosition.card != null && cardPosition.position == 2) {
            if (presenter.cards != null && presenter.cards.contains(cardPosition.card)) {
                if (cardPosition.card instanceof ProjectYourNameS3Card
                        || cardPosition.card instanceof ProjectYourIdentifyS3Card
                        || cardPosition.card instanceof ProjectPatientNameS3Card
                        || cardPosition.card instanceof ProjectYourSickIdentifyS3Card) {
                    if (responseLoader == null) {
                        responseLoader = new ResponseLoader(1);
                        responseLoader.attach(getContext());
                    }
                    responseLoader.load((ProjectDraftCallback) null);
                }
            }
            // This runs for every input event with a card, even one not in presenter.cards,
            // because trackCardInput makes its own page-id check.
            trackCardInput(cardPosition);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null && !firstResume) {
            presenter.loadOutline();
        }
        firstResume = false;
    }

    @Override
    public CardAdapter getAdapter() {
        return cardAdapter;
    }

    @Override
    public void showCards(List<BaseCard> cards) {
        if (cardAdapter != null) {
            cardAdapter.clear();
            cardAdapter.addAll(cards);
        }
    }

    /**
     * Card types outside the four listed leave eventName null, and a null content is sent as an
     * empty string. Unlike trackInputEvent, the entered content goes in the second argument and
     * the page id in the third.
     */
    private void trackCardInput(CardPosition cardPosition) {
        if (!TextUtils.isEmpty(cardPosition.card.event_id) && cardPosition.card.event_id.equals("APP_WA_ProjectInfo_Apply")) {
            String eventName = null;
            String content = null;
            if (cardPosition.card instanceof ProjectYourNameS3Card) {
                eventName = "Input_UserName";
                content = ((ProjectYourNameS3Card) cardPosition.card).content;
            } else if (cardPosition.card instanceof ProjectYourIdentifyS3Card) {
                eventName = "Input_UserIdentityCard";
                content = ((ProjectYourIdentifyS3Card) cardPosition.card).content;
            } else if (cardPosition.card instanceof ProjectPatientNameS3Card) {
                eventName = "Input_PatientName";
                content = ((ProjectPatientNameS3Card) cardPosition.card).content;
            } else if (cardPosition.card instanceof ProjectYourSickIdentifyS3Card) {
                eventName = "Input_PatientIdentityCard";
                content = ((ProjectYourSickIdentifyS3Card) cardPosition.card).content;
            }
            if (content == null) {
                content = "";
            }
            StatisticsManager.getInstance().trackFileEvent(eventName, content, "APP_WA_ProjectInfo_Apply");
        }
    }

    /* ==== 图片识别 [BEGIN] ==== */

    public void showRecognizeFailure(String reason, final int requestCode) {
        EventTracker.trackEvent("PopupTrack", "APP_WA_Pop_RecognitionFailure", "", "source=APP_WA_Pop_RecognitionFailure");
        View view = LayoutInflater.from(context).inflate(R.layout.layout_card_recognize_dialog, null);
        Button btnCancel = (Button) view.findViewById(R.id.btn_id_recognize_cancel);
        Button btnRetry = (Button) view.findViewById(R.id.btn_id_recognize_retry);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_project_create_recognize_fail_reason);
        tvContent.setText(reason);
        // The dialog is created before the button listeners, because each listener dismisses this
        // same instance.
        final AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setView(view)
                .create();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                EventTracker.trackEvent("FileClick", "Button_CancelClick", "APP_WA_Pop_RecognitionFailure", "source=APP_WA_Pop_RecognitionFailure_Button_CancelClick");
            }
        });
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.trackEvent("FileClick", "Button_UploadAgainClick", "APP_WA_Pop_RecognitionFailure", "source=APP_WA_Pop_RecognitionFailure_Button_UploadAgainClick");
                alertDialog.dismiss();
                Bundle bundle = new Bundle();
                // The picker is limited to one photo with the camera option on, which matches
                // onActivityResult reading only the first entry.
                bundle.putInt("MAX_COUNT", 1);
                bundle.putBoolean("SHOW_CAMERA", true);
                PageRouter.startActivityForResultWithExtras(ProjectPeopleFragment.this.getActivity(), PhotoPickerActivity.class, requestCode, bundle);
            }
        });
        alertDialog.show();
    }

    /**
     * 上传证件图片并识别
     *
     * @param result      图片文件路径
     * @param requestCode 入口标示
     */
    public void uploadImageFile(String result, int requestCode) {
        // The overlay is shown on the calling thread before the background work starts. Every
        // outcome of the subscription below dismisses it.
        showUploadImageDialog();
        // Because of subscribeOn(io), the multipart body is built and the request is made off the
        // main thread. observeOn sends the callbacks to the main thread, where the dialogs and the
        // presenter are touched.
        uploadSubscription = Observable.just(result).flatMap(new Func1<String, Observable<AppResponse<RecognizeImageResultBean>>>() {
            @Override
            public Observable<AppResponse<RecognizeImageResultBean>> call(String s) {
                MultipartBody.Builder builder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);
                // Reads the captured path rather than the emitted s. Observable.just(result) makes
                // them the same value.
                File file = new File(result);
                Log.e("Application", "uploadImageFile file length  = " + file.length());
                Log.e("Application", "uploadImageFile  file.getName()  = " + file.getName());
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // The form carries three parts: the file name as key, card_type set to 1, and the
                // file itself.
                builder.addFormDataPart("key", file.getName());
                builder.addFormDataPart("card_type","1");
                builder.addFormDataPart("file", file.getName(), requestBody);
                List<MultipartBody.Part> parts = builder.build().parts();
                return ApiClient.getDefault().getMainService().uploadOcrCard(parts);
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<AppResponse<RecognizeImageResultBean>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // A network or parse error dismisses the overlay and shows a toast. It
                        // does not open the retry dialog.
                        throwable.printStackTrace();
                        Logger.log("图片上传失败");
                        if (uploadDialog != null) {
                            uploadDialog.dismiss();
                        }
                        ToastUtils.showLong("图片上传失败，请重试");
                    }

                    @Override
                    public void onCompleted() {
                        Logger.log("图片上传ok");
                    }

                    @Override
                    public void onNext(AppResponse<RecognizeImageResultBean> response) {
                        if (uploadDialog != null) {
                            uploadDialog.dismiss();
                        }
                        Log.e("Application", "uploadImageFile onNext = " + response);
                        // The response code chooses the path. 0 applies the data, 101 logs the
                        // user out and opens login, 103 only shows the message, and any other
                        // code, such as 500, opens the retry dialog with the message.
                        if (response.code == 0) {
                            applyRecognition(response.data, requestCode);
                        } else if (101 == response.code) {
                            // 重新登录
                            ApiClient.logout2();
                            Passport.instance.toLogin(Application.getAppContext(), null);
                        } else if (103 == response.code) {
                            ToastUtils.showLong(response.msg);
                        } else {
                            showRecognizeFailure(response.msg, requestCode);
                        }
                    }
                });
    }
    /* ==== 图片识别 [END] ==== */


    @Override
    public void setCurrentStep(final int position) {
        // Out-of-range positions are ignored. For example, with 5 items, position 3 scrolls and
        // focuses, while position 5 does nothing.
        if (cardAdapter != null && position < cardAdapter.getItemCount()) {
            // 滚动到指定位置
            if (recyclerScroller != null) {
                recyclerScroller.scrollToPosition(position);
            }
            // 延迟后让该位置的卡片获取焦点
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (cardAdapter != null && position < cardAdapter.getItemCount()) {
                        // Focus goes to the provider for that item's view type, and only providers
                        // that implement CardCheckListener get onFocus.
                        ItemViewProvider provider = cardAdapter.getProviderByViewType(cardAdapter.getItemViewType(position));
                        if (provider instanceof CardCheckListener) {
                            ((CardCheckListener) provider).onFocus();
                        }
                    }
                }
            }, 150);
        }
    }

    @Override
    public void fillStep2Data(ProjectCreateStep2Post post) {
        hideLoading();
        Intent intent = new Intent(getActivity(), ProjectFundInfoActivity.class);
        fillDraftIntent(intent, post);
        startActivity(intent);
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    public void showOutline(boolean isShow, ProjectOutline projectOutline) {
        // projectOutline is not read here. The link listener is set again on every call.
        llDraftPrompt.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tvGoProjectlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到项目列表
                PageRouter.openUriString(getActivity(), ApiUrls.HomeUrls.projectList);
            }
        });
    }

    private void fillDraftIntent(Intent intent, ProjectCreateStep2Post post) {
        // A null post leaves the intent without a draft.
        if (post == null) {
            return;
        }
        ProjectDraftInfo projectDraftInfo = ProjectDraftHelper.getDraftFromBundle(getArguments());
        // With no draft in the arguments, or one without pre_publish, an empty draft is used, and
        // its pre_publish is then filled.
        if (projectDraftInfo == null || projectDraftInfo.pre_publish == null) {
            projectDraftInfo = ProjectDraftHelper.createEmptyDraft();
        }
        PrePublish pp = projectDraftInfo.pre_publish;
        // assist is always set to 0, and the other fields are copied from the submitted post.
        pp.assist = "0";
        pp.relation = post.relation;
        pp.patient_name = post.patient_name;
        pp.patient_certificate_type = post.patient_certificate_type;
        pp.patient_certificate = post.patient_certificate;
        pp.publisher_name = post.publisher_name;
        pp.publisher_certificate = post.publisher_certificate;
        pp.poor = post.poor;
        // medicalCost comes from the presenter's draft, not from the arguments, so values kept by
        // the presenter are carried forward.
        projectDraftInfo.medicalCost = presenter.getDraftInfo().medicalCost;
        ProjectDraftHelper.putDraftIntoIntent(intent, projectDraftInfo);
    }

    private void applyRecognition(final RecognizeImageResultBean item, int requestCode) {
        // Request code 1000 fills the patient's fields. Every other code, including 1001, fills
        // the publisher's.
        if (1000 == requestCode) {
            presenter.applyPatientRecognition(item);
        } else {
            presenter.applyPublisherRecognition(item);
        }
    }

    public void onEventMainThread(PoorInfoHelpEvent event) {
        // The dialog needs an Activity context, and without one the event is ignored. An open tip
        // dialog is closed before a new one is built.
        if (getContext() instanceof Activity) {
            if (tipDialog != null && tipDialog.isShowing()) {
                tipDialog.dismiss();
            }
            tipDialog = new AlertDialogBuilder(getContext());
            tipDialog.setTitleText("什么是建档立卡贫困户？");
            tipDialog.setMessageText("建档立卡贫困户是指：建立了贫困档案，获得建档立卡贫困户证件和《扶贫手册》的贫困家庭。");
            tipDialog.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Dismisses the same builder through the field, which still refers to this
                    // dialog until the next event replaces it.
                    tipDialog.dismiss();
                }
            });
            tipDialog.setButtonTextColor(Color.parseColor("#F29737"));
            // Switched to the single-button style before it is shown.
            tipDialog.showConfirmOnly();
            tipDialog.show();
        }
    }
}
