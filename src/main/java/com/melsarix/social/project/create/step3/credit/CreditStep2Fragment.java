/*
 * Shows the last step of the family-finance form, using the same card-list setup as step 1 but
 * driven by the presenter2 PropertyPresenter through its CreditView callbacks. onCreate attaches
 * the presenter, lazyLoad asks for cards, and showCards fills the list once initViews has made the
 * adapter. When validateCards returns true, submitting goes through a confirmation dialog saying
 * the data cannot be changed afterwards. A successful submit clears PropertyCacheStore and posts a
 * step-3 CreditEvent with no data, and the back key shows the incomplete-info dialog once, then
 * finishes the activity.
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
import com.melsarix.social.project.create.step3.credit.control.bean.PropertyCacheStore;
import com.melsarix.social.project.create.step3.credit.event.CreditEvent;
import com.melsarix.social.project.create.step3.credit.presenter2.CreditView;
import com.melsarix.social.project.create.step3.credit.presenter2.PropertyPresenter;
import com.melsarix.social.project.create.step3.credit.step2.bean.PropertyStep2Post;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.util.DeviceInfo;
import com.melsarix.social.util.RecyclerScroller;
import com.melsarix.social.util.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 患者家庭经济情况填写 第二步
 */
public class CreditStep2Fragment extends BaseFragment
        implements View.OnClickListener, CreditView {
    @BindView(R.id.qsc_swap_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_commit)
    TextView mSubmitBtn;

    /**
     * Null until initViews runs; showCards and showStep check for that.
     */
    private CardAdapter adapter;
    private RecyclerScroller itemTouchHelper;
    private Handler handler;
    private Unbinder unbinder;

    private PropertyPresenter presenter;

    /**
     * Set by the first showIncompleteInfoDialog call, so the tip shows at most once per instance.
     */
    private boolean incompleteTipShown;
    /**
     * Read by showSubmitConfirmDialog; while it is true, that method shows nothing and returns
     * false.
     */
    private boolean submitWarningShown;
    private AlertDialogBuilder warningDialog;
    private AlertDialog incompleteDialog;

    public static CreditStep2Fragment newInstance() {
        return new CreditStep2Fragment();
    }

    /**
     * Always consumes the back key: the first press shows the tip, and later presses finish the
     * host if the context is an Activity.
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

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (presenter != null) {
            presenter.loadCards();
        }
    }

    /**
     * When validateCards returns true, submitting is left to the confirmation dialog, and submit
     * runs here only if that dialog declines to show. When validateCards returns false, submit
     * runs at once.
     */
    @Override
    public void onClick(View v) {
        if (presenter != null) {
            if (presenter.validateCards()) {
                if (!showSubmitConfirmDialog()) {
                    if (presenter != null) presenter.submit();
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
     * Attaches and configures the presenter before any view exists, and logs the step-2 page
     * event.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new PropertyPresenter();
        presenter.attach(getContext(), this);
        presenter.readArguments(getArguments());
        handler = new Handler(Looper.getMainLooper());
        StatisticsManager.getInstance().onEvent("WA_AA_meanstest2");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_project_credit_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Saves the cache and releases the presenter, then removes any pending focus runnable so that
     * it cannot touch the adapter after destruction.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.saveCache();
            presenter.release();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Unbinds only once, because a second unbind throws IllegalStateException.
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
     * Scrolls to position, then focuses that card's provider after 500 ms, checking the bound
     * again since the list may have changed during the delay.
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
     * Replaces all cards; does nothing before the adapter exists.
     */
    @Override
    public void showCards(List<BaseCard> cards) {
        if (adapter != null) {
            adapter.clear();
            adapter.addAll(cards);
        }
    }

    /**
     * Hides loading, then shows the given tip, or a fixed network-failure message if the tip is
     * null or empty.
     */
    @Override
    public void showTip(String tip) {
        hideLoading();
        if (!TextUtils.isEmpty(tip)) {
            ToastUtils.showCenteredShort(tip);
        } else {
            ToastUtils.showCenteredShort("数据无法提交，请检查您的网络");
        }
        DeviceInfo deviceInfo = DeviceInfo.getInstance();
        boolean adTrackingLimited = deviceInfo.adTrackingLimited;
    }

    /**
     * Final success callback. The data argument is not passed on; instead the form cache is
     * cleared and a step-3 event with null data is posted on the default EventBus.
     */
    @Override
    public void showPropertyData(PropertyStep2Post data) {
        hideLoading();
        //清理缓存
        PropertyCacheStore.clearCache();
        CreditEvent event = new CreditEvent();
        event.step = 3;
        event.data = null;
        EventBus.getDefault().post(event);
    }

    /**
     * 显示未完成提示
     *
     * @return 本次是否弹出提示（只在首次调用时为true）
     */
    public boolean showIncompleteInfoDialog() {
        // Marks the tip as shown and returns true even when the context is not an Activity and no
        // dialog is built.
        if (!incompleteTipShown) {
            Context context = this.getContext();
            if (context instanceof Activity) {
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
                incompleteDialog = new AlertDialog.Builder(context, R.style.TransparentStyle)
                        .setView(contentView)
                        .setCancelable(true)
                        .create();
                // The fill-in button dismisses the dialog and asks the presenter to show its
                // errors.
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        incompleteDialog.dismiss();
                        if (presenter != null) {
                            presenter.showErrors();
                        }
                    }
                });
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
     * 显示提交确认提示
     *
     * @return 是否弹出了确认提示
     */
    public boolean showSubmitConfirmDialog() {
        // Returns true whenever the flag is false, including when the context is not an Activity
        // and nothing appears; in that case onClick submits nothing.
        if (!submitWarningShown) {
            Context context = getContext();
            if (context instanceof Activity) {
                // Dismiss any earlier confirmation still on screen before replacing the field.
                if (warningDialog != null && warningDialog.isShowing()) {
                    warningDialog.dismiss();
                }
                warningDialog = new AlertDialogBuilder(context);
                warningDialog.setTitleText("\n提交后不可修改\n");
                warningDialog.setMessageText(null);
                warningDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        StatisticsManager.getInstance().onEvent("WA_AA_meanstest2_pW2_e1c_cancel");
                    }
                });
                // Only this button submits; the cancel button and the back key just close the
                // dialog.
                warningDialog.setPositiveButton("确定提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        if (presenter != null) {
                            presenter.submit();
                            StatisticsManager.getInstance().onEvent("WA_AA_meanstest2_pW2_e2c_continue");
                        }
                    }
                });
                warningDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                    }
                });
                warningDialog.setButtonTextColor(Color.parseColor("#FF9300"));
                warningDialog.show();
            }
            return true;
        }
        return false;
    }

    /**
     * The same list setup as step 1, with the button labelled for the final save and submit.
     */
    private void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        adapter = new CardAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        itemTouchHelper = new RecyclerScroller();
        itemTouchHelper.setRecyclerView(mRecyclerView);
        mSubmitBtn.setText("保存并提交");
        mSubmitBtn.setOnClickListener(this);
    }
}
