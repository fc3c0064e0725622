/*
 * Hosts the combined love-and-together support page. A ProjectSupportLoveAdapter list collects the
 * amount, insurance, anonymity and payment choices, and a bottom popup lists cost items.
 * ProjectSupportPresenter is created last in onCreate. It loads the detail and support state and
 * pushes results back through the view callbacks (showLoveSupport, showSupportState,
 * showInsurance, showBottomBar), which fill the adapters. The adapter must therefore exist before
 * the presenter. Confirm sends the adapter's current values to submitPayment. The typed amount is
 * kept across stop/restart through savedMoney and across recreation through the "supportMoney"
 * Bundle key.
 */
package com.melsarix.social.ui.activity.project.support;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.bean.project.support.ProjectSupportBottomBean;
import com.melsarix.social.bean.project.support.ProjectSupportInsuranceBean;
import com.melsarix.social.bean.project.support.love.ProjectSupportLoveBean;
import com.melsarix.social.interaction.projectsupport.view.ProjectSupportDetailView;
import com.melsarix.social.interaction.projectsupport.view.ProjectSupportPresenter;
import com.melsarix.social.interaction.projectsupport.view.ProjectSupportView;
import com.melsarix.social.ui.adapter.project.support.ProjectSupportLoveAdapter;
import com.melsarix.social.ui.adapter.project.support.SupportBottomAdapter;
import com.melsarix.social.util.ColorSpanUtils;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.util.PageRouter;

import java.util.List;

public class ProjectSupportLoveAndTogetherActivity extends ProjectSupportActivity implements ProjectSupportDetailView {

    @BindView(R.id.rv_support_report)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.iv_pointer)
    ImageView mIvPointer;

    private ProjectSupportLoveAdapter adapter;

    private ProjectSupportView presenter;

    private SupportBottomAdapter bottomAdapter;

    private View bottomPopView;

    private String savedMoney;

    /**
     * Hides the bottom popup and plays the presenter's rotate-down animation on the pointer. Both
     * the pointer toggle and taps outside the list use it.
     */
    private void openWeChatDownloadPage() {
        mIvPointer.startAnimation(presenter.getRotateDownAnimation());
        bottomPopView.setVisibility(View.GONE);
    }

    @OnClick(R.id.confirm)
    void onClickConfirm() {
        // Everything submitted is read from the adapter at tap time, not from a cached copy.
        presenter.submitPayment(adapter.getPayChannel(), adapter.getRemark(), adapter.getAmount(), adapter.getInsuranceList());
    }

    @OnClick(R.id.iv_pointer)
    void pointer() {
        // The popup's visibility decides the direction of the toggle: when it is GONE it opens,
        // otherwise it closes.
        if (bottomPopView.getVisibility() == View.GONE) {
            showBottomPop();
        } else {
            openWeChatDownloadPage();
        }
    }

    private void initPresenter() {
        // The null guard makes the intent handling and the two loads run only once per presenter.
        if (this.presenter == null) {
            this.presenter = new ProjectSupportPresenter(this, this);
            this.presenter.handleIntent(getIntent());
            this.presenter.loadSupportDetail();
            this.presenter.loadSupportState();
        }
    }

    private void initView() {
        setToolbarText(R.string.activity_project_support);

        adapter = new ProjectSupportLoveAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each adapter event is forwarded to the presenter, except remark taps, which open a
        // dialog that loads the remark string as a URL.
        adapter.setListener(new ProjectSupportLoveAdapter.LoveActionListener() {
            @Override
            public void onInsuranceChanged(List<ProjectSupportInsuranceBean> list) {
                presenter.setInsuranceList(list);
            }

            @Override
            public void onAmountChanged(String amount) {
                presenter.setDefaultAmount(amount);
            }

            @Override
            public void setCheckStatus(boolean isAnonymous) {
                presenter.setCheckStatus(isAnonymous);
            }

            @Override
            public void onRemarkChanged(String remark) {
                DialogUtil.showUrlDialog(ProjectSupportLoveAndTogetherActivity.this, "产品说明", remark);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void initBottomPop() {
        // Overlays the popup on the window content root. If that root cannot be found, the popup
        // is never created, and bottomPopView stays null.
        ViewGroup contentParent = (ViewGroup) findViewById(android.R.id.content);
        if (contentParent == null) {
            return;
        }
        bottomPopView = LayoutInflater.from(this).inflate(R.layout.item_bottom_pop_recyclerview, null);
        bottomPopView.findViewById(R.id.touch_outside).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWeChatDownloadPage();
            }
        });
        // Setting a listener, even a null one, makes the list clickable, so taps on it are
        // consumed and do not reach the touch_outside close area.
        bottomPopView.findViewById(R.id.list).setOnClickListener(null);
        contentParent.addView(bottomPopView);
        // Brought to the front so it draws above the page layout set by setContentView.
        contentParent.bringChildToFront(bottomPopView);

        bottomAdapter = new SupportBottomAdapter(this);
        recyclerView = bottomPopView.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(false);
        // 去除默认滑动阴影效果
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setAdapter(bottomAdapter);
    }

    private void showBottomPop() {
        mIvPointer.startAnimation(presenter.getRotateUpAnimation());
        bottomPopView.setVisibility(View.VISIBLE);
    }

    @Override
    public void toSuccessPage(String uuid, String money, String pageSource) {
        PageRouter.openSupportState(this, uuid, money, pageSource);
    }

    @Override
    public void netErrorReload() {
        this.presenter.loadSupportDetail();
    }

    @Override
    public void showPayCancel() {
        PageRouter.openSupportFailed(this);
    }

    @Override
    public void showInsurance(List<ProjectSupportInsuranceBean> data) {
        // The list goes both to the adapter for display and to the presenter, so the presenter has
        // it even before the user changes anything.
        adapter.setInsuranceList(data);
        presenter.setInsuranceList(data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the views must be bound before initView uses them, and initPresenter
        // comes last so the presenter's callbacks find the adapters ready.
        setContentView(R.layout.activity_project_common_support);
        ButterKnife.bind(this);
        initView();
        initBottomPop();
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        this.presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        // Restores the amount captured in onStop, so returning from another screen (such as a
        // payment app) keeps what was typed.
        adapter.setAmount(savedMoney);
        super.onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle outState) {
        super.onRestoreInstanceState(outState);
        if (outState != null) {
            // adapter may be null if restoration happens before initView, so the key is only
            // applied when both the key and the adapter are present.
            if (outState.containsKey("supportMoney") && adapter != null) {
                adapter.setAmount(outState.getString("supportMoney"));
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle state) {
        if (adapter != null) {
            state.putString("supportMoney", adapter.getAmount());
        }
        super.onSaveInstanceState(state);
    }

    @Override
    protected void onStop() {
        savedMoney = adapter.getAmount();
        super.onStop();
    }


    @Override
    public void showLoveSupport(ProjectSupportLoveBean data) {
        adapter.setLoveBean(data);
    }

    @Override
    public void showSupportState(Integer status) {
        adapter.setExtraLoveEnabled(status);
    }

    @Override
    public void showBottomBar(List<ProjectSupportBottomBean> list, float supportTotal) {
        bottomAdapter.setItems(list);
        // The supportTotal is formatted into the string resource, and part of the text is
        // highlighted through ColorSpanUtils.
        total.setText(ColorSpanUtils.createColorSpan(getString(R.string.project_support_total, supportTotal), 0xFFFF004E, 4, 0));
    }
}
