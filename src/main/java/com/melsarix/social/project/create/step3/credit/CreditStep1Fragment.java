/*
 * Shows the first step of the family-finance form as a scrollable list of cards, and leaves the
 * form logic to a PropertyPresenter that calls back through the CreditView methods here. onCreate
 * creates the presenter and passes it the arguments, and onViewCreated builds the list and
 * adapter. lazyLoad then asks for cards, which come back through setCards; setCards fills the list
 * only once the adapter exists. The submit button either submits at once or first shows a warning
 * about options the user chose not to disclose. A successful submit posts a step-2 CreditEvent
 * carrying the step-1 data, and the back key shows an incomplete-info dialog once, then finishes
 * the activity.
 */
package com.melsarix.social.project.create.step3.credit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.project.dialog.AlertDialogBuilder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.check.CardCheckListener;
import com.melsarix.social.project.create.step3.credit.event.CreditEvent;
import com.melsarix.social.project.create.step3.credit.presenter.CreditView;
import com.melsarix.social.project.create.step3.credit.presenter.PropertyPresenter;
import com.melsarix.social.project.create.step3.credit.step1.bean.PropertyStep1Post;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.util.DeviceInfo;
import com.melsarix.social.util.RecyclerScroller;
import com.melsarix.social.util.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 患者家庭经济情况填写 第一步
 */
public class CreditStep1Fragment extends BaseFragment
        implements View.OnClickListener, CreditView {
    /**
     * Filled by the generated view binding in onCreateView and set back to null when onDestroyView
     * unbinds.
     */
    @BindView(R.id.qsc_swap_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.btn_commit)
    TextView mSubmitBtn;

    /**
     * Created in initViews and read by the presenter through getAdapter; it stays null until the
     * view exists, which is why setCards and showStep check it.
     */
    private CardAdapter adapter;
    /**
     * Scrolls the list to a given card for showStep.
     */
    private RecyclerScroller itemTouchHelper;
    /**
     * Main-thread handler for the delayed focus in showStep; onDestroy clears its pending work.
     */
    private Handler handler;
    private Unbinder unbinder;

    private PropertyPresenter presenter;

    /**
     * Set by the first call to showIncompleteInfoDialog, so the tip appears at most once per
     * fragment instance.
     */
    private boolean incompleteTipShown;
    /**
     * Checked before the undisclosed-option warning; while true, the warning is skipped.
     */
    private boolean unpublicWarningShown;
    /**
     * Kept so that an earlier warning still on screen can be dismissed before a new one replaces
     * it.
     */
    private AlertDialogBuilder warningDialog;
    private AlertDialog incompleteDialog;

    public static CreditStep1Fragment newInstance() {
        return new CreditStep1Fragment();
    }

    /**
     * Always consumes the back key. The first press shows the incomplete-info dialog and stays on
     * the page; each later press finishes the host, if the context is an Activity.
     */
    @Override
    public boolean handleBackPressed() {
        if (!showIncompleteInfoDialog()) {
            Context context = getContext();
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
        return true;
    }

    /**
     * Loads the cards when BaseFragment triggers lazy loading; the presenter returns them through
     * setCards.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (presenter != null) {
            presenter.loadCards();
        }
    }

    /**
     * The warning is shown only when the presenter's dialog switch is on, findFirstPrivateIndex
     * gives 0 or more, and validateCards returns true; every other path submits at once. Example:
     * switch on, index 3, validateCards true, so the warning is shown and its modify button later
     * leads to card 3.
     */
    @Override
    public void onClick(View v) {
        if (presenter != null) {
            if (presenter.isDialogSwitchOn()) {
                final int position = presenter.findFirstPrivateIndex();
                if (position >= 0) {
                    if (!presenter.validateCards()) {
                        presenter.submit();
                    } else {
                        showUnpublicWarning(position);
                    }
                } else {
                    presenter.submit();
                }
            } else {
                presenter.submit();
            }
        }
    }

    @Override
    public CardAdapter getAdapter() {
        return adapter;
    }

    /**
     * Creates and configures the presenter before any view exists, so that lazyLoad and the view
     * callbacks find it ready, and records the step-1 page event.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new PropertyPresenter();
        presenter.init(getContext(), this);
        presenter.readArguments(getArguments());
        handler = new Handler(Looper.getMainLooper());
        StatisticsManager.getInstance().onEvent("WA_AA_meanstest1");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_project_credit_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Saves the entered cards to the cache before detaching the presenter. It also drops the
     * pending focus runnable from showStep, so that runnable cannot run after the fragment is
     * gone.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.saveCardsToCache();
            presenter.detach();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Unbinds once and nulls the binder, because a second unbind throws IllegalStateException.
     */
    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * Scrolls to the card at position, then after 500 ms focuses it if its view provider
     * implements CardCheckListener. The bound is checked again inside the runnable because the
     * adapter may have been refilled during the delay.
     */
    @Override
    public void showStep(final int position) {
        if (adapter != null && position < adapter.getItemCount()) {
            if (itemTouchHelper != null) {
                itemTouchHelper.scrollToPosition(position);
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null && position < adapter.getItemCount()) {
                        ItemViewProvider provider = adapter.getProviderByViewType(adapter.getItemViewType(position));
                        if (provider instanceof CardCheckListener) {
                            ((CardCheckListener) provider).onFocus();
                        }
                    }
                }
            }, 500);
        }
    }

    /**
     * Replaces the whole list with the presenter's cards; this is ignored if the view has not been
     * built yet.
     */
    @Override
    public void setCards(List<BaseCard> cards) {
        if (adapter != null) {
            adapter.clear();
            adapter.addAll(cards);
        }
    }

    /**
     * Hides loading, then shows the presenter's message, or a fixed network-failure message when
     * that message is null or empty.
     */
    @Override
    public void showTip(String msg) {
        hideLoading();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showCenteredShort(msg);
        } else {
            ToastUtils.showCenteredShort("数据无法提交，请检查您的网络");
        }
        DeviceInfo deviceInfo = DeviceInfo.getInstance();
        boolean adTrackingLimited = deviceInfo.adTrackingLimited;
    }

    /**
     * Success callback for step 1: posts a CreditEvent with step 2 and the submitted data on the
     * default EventBus.
     */
    @Override
    public void showStep1Post(PropertyStep1Post step1Post) {
        hideLoading();
        CreditEvent event = new CreditEvent();
        event.step = 2;
        event.data = step1Post;
        EventBus.getDefault().post(event);
    }

    /**
     * Warns that undisclosed options mean extra cost proof is needed at withdrawal. The modify
     * button calls showStep(position), continue submits, and the close button and cancel only
     * dismiss and log the same close event. Nothing is shown unless the context is an Activity.
     */
    public void showUnpublicWarning(final int position) {
        if (!unpublicWarningShown) {
            Context context = getContext();
            if (context instanceof Activity) {
                // Dismiss any earlier warning still on screen before the field points at the new
                // one.
                if (warningDialog != null && warningDialog.isShowing()) {
                    warningDialog.dismiss();
                }
                warningDialog = new AlertDialogBuilder(context);
                warningDialog.setTitleText(null);
                warningDialog.setTitleVisibility(View.GONE);
                warningDialog.setCloseButton(0, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        warningDialog.dismiss();
                        //关闭
                        StatisticsManager.getInstance().onEvent("WA_AA_meanstest1_pW1_e1c_close");
                    }
                });
                warningDialog.setMessageText("患者家庭情况信息中有选了不公开的选项时，后期提款需要提供患者预期治疗花费证明、医疗花费证明等材料。" +
                        "建议您公开患者家庭情况信息，您可以点击下方按钮【立即修改】去公开。");
                warningDialog.setNegativeButton("立即修改", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        showStep(position);
                        StatisticsManager.getInstance().onEvent("WA_AA_meanstest1_pW1_e2c_rewirte");
                    }
                });
                warningDialog.setPositiveButton("继续提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        if (presenter != null) {
                            presenter.submit();
                            StatisticsManager.getInstance().onEvent("WA_AA_meanstest1_pW1_e3c_continue");
                        }
                    }
                });
                warningDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                        //关闭
                        StatisticsManager.getInstance().onEvent("WA_AA_meanstest1_pW1_e1c_close");
                    }
                });
                warningDialog.setButtonTextColor(Color.parseColor("#FF9300"));
                warningDialog.show();
            }
        }
    }

    /**
     * 显示未完成提示
     *
     * @return 本次是否弹出提示（只在首次调用时为true）
     */
    public boolean showIncompleteInfoDialog() {
        // The flag is set and true is returned even when the context is not an Activity and no
        // dialog appears, so the back key is still consumed once.
        if (!incompleteTipShown) {
            Context context = this.getContext();
            if (context instanceof Activity) {
                // Close any earlier copy of the dialog before building a new one.
                if (incompleteDialog != null && incompleteDialog.isShowing()) {
                    incompleteDialog.dismiss();
                }
                View contentView = LayoutInflater.from(context).inflate(R.layout.layout_new_create_project, null);
                TextView title = (TextView) contentView.findViewById(R.id.tv_title);
                TextView desc = (TextView) contentView.findViewById(R.id.tv_desc);
                TextView btn = (TextView) contentView.findViewById(R.id.tv_new_create_project);
                ImageView iv = (ImageView) contentView.findViewById(R.id.iv_close);
                title.setText("您还没有完善患者家庭经济情况信息");
                desc.setText("填写完成患者家庭经济情况信息后才能开始筹款，建议您立即填写，只需1分钟即可填写完成。");
                btn.setText("立即填写");
                // Wraps the custom layout in a transparent-style dialog that the user can cancel.
                incompleteDialog = new AlertDialog.Builder(context, R.style.TransparentStyle)
                        .setView(contentView)
                        .setCancelable(true)
                        .create();
                // The fill-in button dismisses the dialog and has the presenter validate the cards
                // and show errors.
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        incompleteDialog.dismiss();
                        if (presenter != null) {
                            presenter.validateAndShowError();
                        }
                    }
                });
                // Show the close icon; tapping it only dismisses the dialog.
                iv.setVisibility(View.VISIBLE);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        incompleteDialog.dismiss();
                    }
                });
                incompleteDialog.show();
            }
            incompleteTipShown = true;
            return true;
        }
        return false;
    }

    /**
     * Builds a vertical list backed by a CardAdapter and attaches the scroller used by showStep.
     * It runs from onViewCreated, after the binding has filled both view fields.
     */
    private void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        adapter = new CardAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        itemTouchHelper = new RecyclerScroller();
        itemTouchHelper.setRecyclerView(mRecyclerView);
        mSubmitBtn.setText("下一步");
        mSubmitBtn.setOnClickListener(this);
    }
}
