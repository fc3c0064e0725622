/*
 * Connects a ProjectManageActivity to its layout. The constructor looks up each required view
 * under the source root and stores it in the activity's fields. It also attaches debounced click
 * listeners to four views, and those listeners forward taps to activity methods. unbind undoes
 * this: it clears the activity's view fields, detaches the four listeners and drops the target.
 * unbind must therefore follow the constructor and may run only once, since a second call throws.
 */
package com.melsarix.social.project.manage;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

/**
 * T may be ProjectManageActivity or any subclass of it, so a subclass can reuse this binding for
 * the inherited fields.
 */
public class ProjectManageActivity_ViewBinding<T extends ProjectManageActivity> implements Unbinder {
    /**
     * Becomes null after unbind and serves as the released flag that unbind checks before doing
     * anything.
     */
    protected T target;
    /**
     * Each of these four fields holds one view that received a click listener in the constructor,
     * so that unbind can detach it later.
     */
    private View operationsTabView;
    private View managerTabView;
    private View goProjectDetailView;
    private View walletButton;
    /**
     * source is the root of the view hierarchy to search. Each quoted description names the field
     * or method the view is needed for, so a missing view can be reported against that member.
     */
    public ProjectManageActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rlNotification = Utils.findRequiredViewAsType(source, R.id.rl_project_notification_tip, "field 'rlNotification'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pull_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.tvCurrentAmount = Utils.findRequiredViewAsType(source, R.id.tv_current_amount, "field 'tvCurrentAmount'", TextView.class);

        target.llHeadRoot = Utils.findRequiredViewAsType(source, R.id.ll_head_root, "field 'llHeadRoot'", LinearLayout.class);
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.imgFloatCs = Utils.findRequiredViewAsType(source, R.id.img_float_cs, "field 'imgFloatCs'", ImageView.class);
        target.llForward = Utils.findRequiredViewAsType(source, R.id.ll_forward, "field 'llForward'", LinearLayout.class);
        target.btnForward = Utils.findRequiredViewAsType(source, R.id.btn_forward, "field 'btnForward'", Button.class);
        target.vsDonationTowxCard = Utils.findRequiredViewAsType(source, R.id.vs_donation_towx_card, "field 'vsDonationTowxCard'", ViewStub.class);
        target.flDonatiEnter = Utils.findRequiredViewAsType(source, R.id.fl_donati_enter, "field 'flDonatiEnter'", RelativeLayout.class);
        target.flImgBg = Utils.findRequiredViewAsType(source, R.id.fl_img_bg, "field 'flImgBg'", ImageButton.class);
        target.flImgClose = Utils.findRequiredViewAsType(source, R.id.fl_img_close, "field 'flImgClose'", ImageButton.class);
        target.rvTools = Utils.findRequiredViewAsType(source, R.id.rv_tools, "field 'rvTools'", RecyclerView.class);
        target.tvManagerTab = Utils.findRequiredViewAsType(source, R.id.tv_manager_tab, "field 'tvManagerTab'", TextView.class);
        // This view is both a field and a click target, so it is found once untyped and then cast
        // for the field. That way the same instance backs both the field and the listener.
        View viewTvOperationsTab = Utils.findRequiredView(source, R.id.tv_operations_tab, "field 'tvOperationsTab' and method 'btnPTools'");
        target.tvOperationsTab = Utils.castView(viewTvOperationsTab, R.id.tv_operations_tab, "field 'tvOperationsTab'", TextView.class);
        operationsTabView = viewTvOperationsTab;
        // The debouncing listener ignores a click that follows too closely on another debounced
        // click, so a fast double tap calls btnPTools only once.
        viewTvOperationsTab.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnPTools();
            }
        });
        View viewLlManagerTab = Utils.findRequiredView(source, R.id.ll_manager_tab, "field 'llManagerTab' and method 'btnPM'");
        target.llManagerTab = Utils.castView(viewLlManagerTab, R.id.ll_manager_tab, "field 'llManagerTab'", LinearLayout.class);
        managerTabView = viewLlManagerTab;
        viewLlManagerTab.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnPM();
            }
        });
        target.llOperationsTab = Utils.findRequiredViewAsType(source, R.id.ll_operations_tab, "field 'llOperationsTab'", LinearLayout.class);
        target.managerIndicator = Utils.findRequiredView(source, R.id.manager_indicator, "field 'managerIndicator'");
        target.operationsIndicator = Utils.findRequiredView(source, R.id.operations_indicator, "field 'operationsIndicator'");
        View viewTvGoProjectDetail = Utils.findRequiredView(source, R.id.tv_go_project_detail, "field 'tvGoProjectDetail' and method 'onLoadMoreClick'");
        target.tvGoProjectDetail = Utils.castView(viewTvGoProjectDetail, R.id.tv_go_project_detail, "field 'tvGoProjectDetail'", TextView.class);
        goProjectDetailView = viewTvGoProjectDetail;
        viewTvGoProjectDetail.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLoadMoreClick();
            }
        });
        target.tvQualityScore = Utils.findRequiredViewAsType(source, R.id.tv_quality_score, "field 'tvQualityScore'", TextView.class);
        // btn_wallet has no field on the activity, only a click method, so walletButton is the
        // only reference to it that unbind can reach.
        View viewBtnWallet = Utils.findRequiredView(source, R.id.btn_wallet, "method 'btnWallet'");
        walletButton = viewBtnWallet;
        viewBtnWallet.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnWallet();
            }
        });
    }

    @Override
    public void unbind() {
        // The null check stops a second unbind and prevents any use of a binding that has already
        // been cleared.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing every field assigned in the constructor means the activity no longer points at
        // views from this layout.
        target.toolbar = null;
        target.rlNotification = null;
        target.recyclerView = null;
        target.tabs = null;
        target.tvCurrentAmount = null;
        target.llHeadRoot = null;
        target.mainContent = null;
        target.appBar = null;
        target.imgFloatCs = null;
        target.llForward = null;
        target.btnForward = null;
        target.vsDonationTowxCard = null;
        target.flDonatiEnter = null;
        target.flImgBg = null;
        target.flImgClose = null;
        target.rvTools = null;
        target.tvManagerTab = null;
        target.tvOperationsTab = null;
        target.llManagerTab = null;
        target.llOperationsTab = null;
        target.managerIndicator = null;
        target.operationsIndicator = null;
        target.tvGoProjectDetail = null;
        target.tvQualityScore = null;

        // The anonymous listeners capture target, so they are removed as well; otherwise the views
        // would still call into the activity.
        operationsTabView.setOnClickListener(null);
        operationsTabView = null;
        managerTabView.setOnClickListener(null);
        managerTabView = null;
        goProjectDetailView.setOnClickListener(null);
        goProjectDetailView = null;
        walletButton.setOnClickListener(null);
        walletButton = null;

        // Clearing target last is what makes any later unbind call fail at the check above.
        this.target = null;
    }
}
