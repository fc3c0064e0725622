/*
 * Hosts the first form page of the project-creation flow: a list of input cards in a RecyclerView,
 * an agreement checkbox with its protocol text, a submit button and a draft prompt. A
 * ProjectCreatePresenter is created in onCreate with this fragment as its view. It builds the
 * cards in lazyLoad and drives validation and submission, while this fragment renders cards,
 * errors, focus and navigation. Card interactions arrive as CardPosition events on the EventBus
 * and become analytics calls. An abTestGroup value of "B" switches both the protocol text, which
 * is then loaded from the server, and the submit path.
 */
package com.melsarix.social.project.create.step3.create;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.passport.h5.H5Activity;
import com.melsarix.passport.util.ToastUtil;
import com.melsarix.social.R;
import com.melsarix.social.bean.NewProtoBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.project.create.step3.CommonProblemsDialogFragment;
import com.melsarix.social.project.create.step3.ProjectDraftHelper;
import com.melsarix.social.project.create.step3.card.CardPosition;
import com.melsarix.social.project.create.step3.create.card.ProjectMoneyS3Card;
import com.melsarix.social.project.create.step3.create.card.ProjectNameS3Card;
import com.melsarix.social.project.create.step3.create.card.ProjectPhoneS3Card;
import com.melsarix.social.project.create.step3.create.card.ProjectSicknameS3Card;
import com.melsarix.social.project.create.step3.people.ProjectPeopleInfoActivity;
import com.melsarix.social.project.create.step3.people.bean.PrePublish;
import com.melsarix.social.project.create.step3.people.bean.ProjectCreateStep1Post;
import com.melsarix.social.project.create.step3.people.bean.ProjectDraftInfo;
import com.melsarix.social.project.create.step3.people.bean.ProjectOutline;
import com.melsarix.social.project.check.CardCheckListener;
import com.melsarix.social.project.flow.ProjectDraftCallback;
import com.melsarix.social.project.flow.ResponseLoader;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.ToastUtils;
import com.melsarix.social.util.RecyclerScroller;
import com.melsarix.social.widget.ProtocolSpan;

import de.greenrobot.event.EventBus;

import rx.Subscriber;
import rx.Subscription;

import java.util.List;

import rx.schedulers.Schedulers;

public class ProjectCreateFragment extends BaseFragment implements ProjectCreateView {

    @BindView(R.id.qsc_swap_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_draft_prompt)
    protected LinearLayout llDraftPrompt;
    @BindView(R.id.tv_go_projectlist)
    protected TextView tvGoProjectlist;
    @BindView(R.id.btn_commit)
    protected TextView btn_commit;
    @BindView(R.id.cb_agree)
    protected CheckBox cbAgree;

    @BindView(R.id.flCheck)
    protected View flCheck;

    @BindView(R.id.tv_problem)
    protected TextView tvProblem;
    @BindView(R.id.tvProtocol)
    protected TextView tvProtocol;

    @BindView(R.id.bar_tool)
    protected Toolbar barTool;

    private CardAdapter adapter;
    /**
     * Created and attached in onCreate and detached in onDestroy, so it outlives the view between
     * onDestroyView and onDestroy.
     */
    private ProjectCreatePresenter presenter;
    /**
     * Wraps mRecyclerView once initViews has set it up, so focusItem can scroll to a card.
     */
    private RecyclerScroller scroller;
    /**
     * Created lazily by getLoader or by the position-2 card event, whichever runs first; both
     * write this field, so one attached loader serves both.
     */
    private ResponseLoader loader;
    private CommonProblemsDialogFragment commonProblemsDialog;
    /**
     * Pending group-B protocol request, held so onDestroyView can cancel it.
     */
    private Subscription protocolSubscription;
    /**
     * Makes onResume skip its refresh once. Starting true means the first onResume after creation
     * skips it, and a tapped protocol link sets it again so returning from that page does not
     * refetch. Example: create, then onResume skips and sets false; the user leaves for another
     * screen and returns, so refreshLoginState and fetchProjectDraft run.
     */
    private boolean resumePending = true;

    /**
     * Called from onViewCreated after ButterKnife has bound the views, so every bound field is set
     * here.
     */
    private void initViews() {

        if (Application.abTestGroup.equals("B")) {
            tvProblem.setVisibility(View.GONE);
            //加载了动态协议
            protocolSubscription = ApiClient.getDefault().getMainService().getStep1Protocols()
                    //IO线程，请求网络
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    //結果在UI线程显示
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<AppResponse<List<NewProtoBean>>>() {
                        @Override
                        public void onNext(AppResponse<List<NewProtoBean>> o) {

                            // Only a non-empty list replaces the text. A null or empty response,
                            // and onError, leave tvProtocol as inflated with no click listener.
                            if (o != null && o.data != null && !o.data.isEmpty()) {
                                // The whole-view listener is cleared and LinkMovementMethod is
                                // set, so taps reach the links inside the text instead.
                                tvProtocol.setOnClickListener(null);
                                tvProtocol.setFocusableInTouchMode(true);
                                tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
                                tvProtocol.setText(ProtocolSpan.createAgreementText(getContext(), o.data, "", (protocolName, protocolUrl, isH5) -> {
                                    // Set before leaving so the onResume that follows the return
                                    // skips the draft refresh.
                                    resumePending = true;
                                    // An isH5 of 1 opens the URL in H5Activity; any other value
                                    // shows an explanation dialog whose two buttons check or
                                    // uncheck the agreement box.
                                    if (isH5 == 1) {
                                        getContext().startActivity(H5Activity.createIntent(getContext(), protocolUrl, null, null));
                                    } else {
                                        DialogUtil.showIdentifyExplainDialogWithText(getActivity(), v -> {
                                            cbAgree.setChecked(true);
                                        }, v -> {
                                            cbAgree.setChecked(false);
                                        }, protocolName, protocolUrl);
                                    }

                                }));
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        } else {
            // For groups other than B, a fixed explanation dialog sets the checkbox, and the
            // common-problems link stays visible.
            tvProtocol.setOnClickListener(v -> DialogUtil.showIdentifyExplainDialog(getActivity(), v1 -> {
                cbAgree.setChecked(true);
            }, v1 -> {
                cbAgree.setChecked(false);
            }));
            tvProblem.setVisibility(View.VISIBLE);
        }

        // The toolbar is installed only when the host is an AppCompatActivity; otherwise the
        // title, icon and navigation handling are not set up.
        if (null != context && context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).setSupportActionBar(barTool);
            ActionBar actionBar = ((AppCompatActivity) context).getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            barTool.setTitle("填写信息申请救助");
            barTool.setNavigationIcon(R.mipmap.project_s3_create_top_bar_back);
            barTool.setTitleTextColor(getResources().getColor(R.color.color333));
            barTool.setBackgroundColor(getResources().getColor(R.color.common_white));
            barTool.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsManager.getInstance().trackFileEvent("Button_Close", "APP_WA_ProjectInfo_Submit", "FileClick");

                    // Navigation closes the screen only when there is no presenter or
                    // hasInvalidInput() returns false, the same check handleBackPressed relies on.
                    if (presenter == null || !presenter.hasInvalidInput()) {
                        if (null != getActivity() && !getActivity().isFinishing()) {
                            getActivity().finish();
                        }
                    }
                }
            });
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        // The adapter exists only from here on, so showCards ignores any call made before the view
        // is created.
        this.adapter = new CardAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        scroller = new RecyclerScroller();
        scroller.setRecyclerView(mRecyclerView);
    }

    /**
     * Reports only for cards whose event_id is the submit page id; a null, empty or different id
     * produces no event.
     */
    private void trackInputEvent(String type, String eventId) {
        if (!TextUtils.isEmpty(eventId) && eventId.equals("APP_WA_ProjectInfo_Submit")) {
            StatisticsManager.getInstance().trackFileEvent(type, "APP_WA_ProjectInfo_Submit", "FileClick");
        }
    }

    @Override
    public void onSubmitFinished() {
        onComplete();
    }

    @Override
    public boolean handleBackPressed() {
        StatisticsManager.getInstance().trackFileEvent("Button_Close", "APP_WA_ProjectInfo_Submit", "FileClick");

        // With a presenter, the result is hasInvalidInput(); without one, the base class decides.
        return presenter != null ? presenter.hasInvalidInput() : super.handleBackPressed();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Cards are built here on lazy load rather than in onCreate.
        if (presenter != null) {
            presenter.initCards();
        }
    }

    @OnClick(R.id.tv_problem)
    void commonProblems() {
        StatisticsManager.getInstance().trackFileEvent("APP_Pop_WA_Submit1", null, "PopupTrack");
        StatisticsManager.getInstance().onEvent("WA_AA_pnp1_eqc_question");
        // One dialog instance is reused across taps, and its arguments are replaced with index 1
        // before each show.
        if (commonProblemsDialog == null) {
            commonProblemsDialog = new CommonProblemsDialogFragment();
        }
        Bundle args = new Bundle();
        args.putInt("index", 1);
        commonProblemsDialog.setArguments(args);
        commonProblemsDialog.show(getChildFragmentManager(), "CommonProblemsDialogFragment");

        // Set after show and kept on the reused instance, so every dismissal tracks a close event.
        commonProblemsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                StatisticsManager.getInstance().trackFileEvent("APP_Btn_Pop_WA_Submit1_Close", "APP_Btn_Pop_WA_Submit1", "FileClick");
            }
        });
    }

    @Override
    public void showCards(List<BaseCard> cards) {
        // Replaces the whole list rather than appending.
        if (adapter != null) {
            adapter.clear();
            adapter.addAll(cards);
        }
    }

    @Override
    public ResponseLoader getLoader() {
        // Lazily creates a loader with 0 and attaches it to the context on first use; later calls
        // return the same instance.
        if (loader == null) {
            loader = new ResponseLoader(0);
            loader.attach(getContext());
        }
        return loader;
    }

    @Override
    public void showError(String message) {
        // Clears the loading state shown by onClickSubmit; a null or empty message only clears it,
        // without a toast.
        hideLoading();
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showLong(message);
        }
    }

    @OnClick(R.id.btn_commit)
    @Override
    public void onClickSubmit(View view) {
        // Without agreement, the checkbox area shakes and a toast asks the user to read and agree;
        // no loading, cache write or request happens.
        if (!cbAgree.isChecked()) {
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
            flCheck.startAnimation(animation);
            ToastUtil.showShort(getActivity(), "认证需要阅读并同意《身份证明信息使用说明》");
            return;
        }
        StatisticsManager.getInstance().trackFileEvent("Button_Submit", "APP_WA_ProjectInfo_Submit", "FileClick");

        showLoading(true);

        if (presenter != null) {
            // Card contents are written to the cache before either request path starts.
            presenter.saveCardsToCache();
            // Group B only validates the basic info at this point; other groups submit the
            // step-one form directly.
            if (Application.abTestGroup.equals("B")) {
                presenter.validateBasicInfo();
            } else {
                presenter.submitStep1Form();
            }

            StatisticsManager.getInstance().onEvent("WA_AA_pnp1_e8c_submit");
        }
        // take the focus away from the input cards
        btn_commit.setFocusable(true);
        btn_commit.requestFocusFromTouch();
        btn_commit.clearFocus();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ProjectCreatePresenter();
        presenter.attach(getContext(), this);
        // Reads the fragment arguments, the same bundle fillPrePublish later takes the draft from.
        presenter.restoreState(getArguments());
        // Paired with unregister in onDestroy, so CardPosition events reach onEventMainThread for
        // the fragment's whole life, not just while its view exists.
        EventBus.getDefault().register(this);

        StatisticsManager.getInstance().trackFileEvent("APP_WA_ProjectInfo_Submit", null, "AppPageView");

        StatisticsManager.getInstance().onEvent("WA_AA_pnp1");
        StatisticsManager.getInstance().onEvent("WA_AA_pnp1_e8s_submit");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_project_create_s3, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Cards are cached once more before the presenter is detached, and detach comes last.
            presenter.saveCardsToCache();
            presenter.onResume();
            presenter.detach();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops the protocol callback from touching tvProtocol and cbAgree after
        // their view is destroyed.
        if (protocolSubscription != null) {
            protocolSubscription.unsubscribe();
            protocolSubscription = null;
        }
        super.onDestroyView();
    }

    /**
     * Here position selects the kind of card event, not a list index. 0 reports a one-time show
     * event per card, 1 reports an input click, and 2 may start a loader request and report the
     * entered content. Each branch requires the card to be in presenter.cards, so events from
     * cards outside this list are ignored.
     */
    public void onEventMainThread(CardPosition cardPosition) {
        if (null != cardPosition && null != cardPosition.card && cardPosition.position == 0 &&
                null != presenter.cards && presenter.cards.contains(cardPosition.card) && !cardPosition.card.pv_reported) {
            if (cardPosition.card instanceof ProjectMoneyS3Card) {
                StatisticsManager.getInstance().onEvent("WA_AA_pnp1_e3s_inputmoney");
            } else if (cardPosition.card instanceof ProjectNameS3Card) {
                StatisticsManager.getInstance().onEvent("WA_AA_pnp1_e4s_inputname");
            } else if (cardPosition.card instanceof ProjectPhoneS3Card) {
                StatisticsManager.getInstance().onEvent("WA_AA_pnp1_e5s_inputphone.number");
            } else if (cardPosition.card instanceof ProjectSicknameS3Card) {
                StatisticsManager.getInstance().onEvent("WA_AA_pnp1_e6s_inputillness");
            }

            // Marking the card turns later position-0 events for it into no-ops, even for card
            // types that matched no branch.
            cardPosition.card.pv_reported = true;
        }

        if (null != cardPosition && null != cardPosition.card && cardPosition.position == 1 &&
                null != presenter.cards && presenter.cards.contains(cardPosition.card)) {

            if (cardPosition.card instanceof ProjectMoneyS3Card) {
                trackInputEvent("Input_Amount", cardPosition.card.event_id);
                StatisticsManager.getInstance().onEvent("WA_AA_pnp1_e3c_inputmoney");
            } else if (cardPosition.card instanceof ProjectNameS3Card) {
                trackInputEvent("Input_PatientName", cardPosition.card.event_id);
                StatisticsManager.getInstance().onEvent("WA_AA_pnp1_e4c_inputname");
            } else if (cardPosition.card instanceof ProjectPhoneS3Card) {
                trackInputEvent("Input_UserPhone", cardPosition.card.event_id);
                StatisticsManager.getInstance().onEvent("WA_AA_pnp1_e5c_inputphone.number");
            } else if (cardPosition.card instanceof ProjectSicknameS3Card) {
                trackInputEvent("Input_Desease", cardPosition.card.event_id);
                StatisticsManager.getInstance().onEvent("WA_AA_pnp1_e6c_inputillness");
            }
        }

        if (null != cardPosition && null != cardPosition.card && cardPosition.position == 2 &&
                null != presenter.cards && presenter.cards.contains(cardPosition.card)) {

            if (null != presenter.cards && presenter.cards.contains(cardPosition.card)) {
                if (cardPosition.card instanceof ProjectMoneyS3Card
                        || cardPosition.card instanceof ProjectNameS3Card
                        || cardPosition.card instanceof ProjectPhoneS3Card
                        || cardPosition.card instanceof ProjectSicknameS3Card) {

                    // For the four input card types, a loader is ensured, and when getPostLogin()
                    // is false, load runs with no callback.
                    if (loader == null) {
                        loader = new ResponseLoader(0);
                        loader.attach(getContext());
                    }
                    if (!presenter.getPostLogin()) {
                        loader.load((ProjectDraftCallback) null);
                    }
                }
            }

            // Runs for any card in the list at position 2, not only the four input types.
            reportCardEvent(cardPosition);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login state and draft are refreshed on every resume except the ones resumePending marks
        // to skip.
        if (presenter != null && !resumePending) {
            presenter.refreshLoginState();
            presenter.fetchProjectDraft();
        }
        resumePending = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public CardAdapter getAdapter() {
        return adapter;
    }

    private void reportCardEvent(CardPosition cardPosition) {
        // Only cards whose event_id is the submit page id are tracked. The card's content goes out
        // as the second argument, with null sent as an empty string. A card of another type leaves
        // eventId null and is still tracked.
        if (!TextUtils.isEmpty(cardPosition.card.event_id) && cardPosition.card.event_id.equals("APP_WA_ProjectInfo_Submit")) {

            String eventId = null;
            String pageName = null;

            if (cardPosition.card instanceof ProjectMoneyS3Card) {
                eventId = "Input_Amount";
                pageName = ((ProjectMoneyS3Card) cardPosition.card).content;
            } else if (cardPosition.card instanceof ProjectNameS3Card) {
                eventId = "Input_PatientName";
                pageName = ((ProjectNameS3Card) cardPosition.card).content;
            } else if (cardPosition.card instanceof ProjectPhoneS3Card) {
                eventId = "Input_UserPhone";
                pageName = ((ProjectPhoneS3Card) cardPosition.card).content;
            } else if (cardPosition.card instanceof ProjectSicknameS3Card) {
                eventId = "Input_Desease";
                pageName = ((ProjectSicknameS3Card) cardPosition.card).content;
            }

            if (pageName == null) {
                pageName = "";
            }

            StatisticsManager.getInstance().trackFileEvent(eventId, pageName, "APP_WA_ProjectInfo_Submit");
        }
    }

    @Override
    public void focusItem(int position) {
        // Only positions below the item count are handled; for example, with 4 cards, position 4
        // does nothing. The list scrolls first, then onFocus is called if the provider for that
        // item's view type implements CardCheckListener.
        if (adapter != null && position < adapter.getItemCount()) {
            if (scroller != null) {
                scroller.scrollToPosition(position);
            }

            if (adapter != null && position < adapter.getItemCount()) {
                ItemViewProvider provider = adapter.getProviderByViewType(adapter.getItemViewType(position));
                if (provider instanceof CardCheckListener) {
                    ((CardCheckListener) provider).onFocus();
                }
            }
        }
    }

    @Override
    public void openPeopleInfo(ProjectCreateStep1Post data) {
        // The draft travels in the intent, and the host activity finishes, so going back from the
        // next page does not return here.
        hideLoading();
        Intent intent = new Intent(getActivity(), ProjectPeopleInfoActivity.class);
        fillPrePublish(intent, data);
        startActivity(intent);
        if (null != getActivity() && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    public void showDraftPrompt(boolean show, ProjectOutline outline) {
        if (show) {
            llDraftPrompt.setVisibility(View.VISIBLE);
            // The listener is set again each time the prompt is shown.
            tvGoProjectlist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showCenteredShort("发起第一页，跳转到用户发起的项目列表");
                    PageRouter.openUriString(getActivity(), ApiUrls.HomeUrls.MY_PROJECT_LIST);
                }
            });
        } else {
            llDraftPrompt.setVisibility(View.GONE);
        }
    }

    /**
     * Copies amount, phone, patient name and disease from the step-one result into the draft from
     * the arguments, or into a new empty draft when there is none or it lacks pre_publish, and
     * puts it in the intent. With null data, the intent gets no draft.
     */
    private void fillPrePublish(Intent intent, ProjectCreateStep1Post data) {
        if (null != data) {
            ProjectDraftInfo draft = ProjectDraftHelper.getDraftFromBundle(getArguments());
            if (draft == null || draft.pre_publish == null) {
                draft = ProjectDraftHelper.createEmptyDraft();
            }

            PrePublish prePublish = draft.pre_publish;
            prePublish.project_amount = data.project_amount;
            prePublish.publisher_phone = data.publisher_phone;
            prePublish.patient_name = data.patient_name;
            prePublish.patient_disease = data.patient_disease;

            ProjectDraftHelper.putDraftIntoIntent(intent, draft);
        }
    }
}
