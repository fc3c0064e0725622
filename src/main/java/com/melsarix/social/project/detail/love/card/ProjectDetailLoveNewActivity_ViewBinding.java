/*
 * Connects a ProjectDetailLoveNewActivity to its layout. The constructor looks up each view by id
 * under the given root and stores it in a field of the target. For ten of the views it also
 * attaches a debounced click listener that calls a method on the target. Those ten views are also
 * kept in this object's own fields, so that unbind can later detach their listeners. unbind nulls
 * every target field and every listener, then drops the target, and may run only once per
 * instance.
 */
package com.melsarix.social.project.detail.love.card;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.lorbebex.library.design.DdToolBarView;
import com.lorbebex.library.design.DdToolbar;
import com.zhy.view.flowlayout.FlowLayout;

/**
 * Bind ProjectDetailLoveNewActivity widget and event.
 */
public class ProjectDetailLoveNewActivity_ViewBinding<T extends ProjectDetailLoveNewActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect that it has already
     * run.
     */
    protected T target;

    /**
     * Each holds a view that received a click listener, so that unbind can remove that listener
     * later.
     */
    private View viewToolbarMenu;
    private View viewToolbarHome;
    private View viewShare;
    private View viewManager;
    private View viewSupport;
    private View viewBack;
    private View viewRightIcon;
    private View viewSharePicture;
    private View viewDetailShare;
    private View viewLoveBroadcast;

    /**
     * Every lookup is required: Butter Knife's Utils throws IllegalStateException when an id is
     * not found under source, or when a cast fails, and the quoted text names the field or method
     * in that message. A layout that lacks any of these ids therefore fails here, before the later
     * fields are set.
     */
    public ProjectDetailLoveNewActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts in one step; if the view at this id is not a
        // DdToolbar, the failure names field 'ddToolbar'.
        target.ddToolbar = Utils.findRequiredViewAsType(source, R.id.dt_root, "field 'ddToolbar'", DdToolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        // Views that get a listener are found first as a plain View and then cast, so one
        // reference serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu' and method 'onClickMenu'");
        target.ivToolbarMenu = Utils.castView(view, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", DdToolBarView.class);
        viewToolbarMenu = view;
        // The debouncing listener ignores clicks until a runnable it posts to the view re-enables
        // it, and that flag is shared by all such listeners. So of two quick taps, even on
        // different buttons, only the first reaches the target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This anonymous listener keeps a reference to target, which is why unbind must
                // remove it.
                target.onClickMenu();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_toolbar_home, "field 'ivToolbarHome' and method 'onClickHome'");
        // Stored as a plain View with no cast, so a view of any type at this id is accepted.
        target.ivToolbarHome = view;
        viewToolbarHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickHome();
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_project_detail_tabs, "field 'tabLayout'", TabLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.qsc_swap_recycler_view, "field 'recyclerView'", QSCSwapRecyclerView.class);
        target.bottomContainer = Utils.findRequiredView(source, R.id.bottomContainer, "field 'bottomContainer'");
        view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onClickShare'");
        target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", TextView.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShare();
            }
        });
        target.ivNewMessage = Utils.findRequiredViewAsType(source, R.id.iv_new_message, "field 'ivNewMessage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_manager, "field 'tvManager' and method 'onClickManager'");
        target.tvManager = Utils.castView(view, R.id.tv_manager, "field 'tvManager'", TextView.class);
        viewManager = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickManager();
            }
        });
        // These three views get no listener here; the layout must hold a RelativeLayout and two
        // ImageButtons at these ids.
        target.flDonatiEnter = Utils.findRequiredViewAsType(source, R.id.fl_donati_enter, "field 'flDonatiEnter'", RelativeLayout.class);
        target.flImgBg = Utils.findRequiredViewAsType(source, R.id.fl_img_bg, "field 'flImgBg'", ImageButton.class);
        target.flImgClose = Utils.findRequiredViewAsType(source, R.id.fl_img_close, "field 'flImgClose'", ImageButton.class);
        view = Utils.findRequiredView(source, R.id.tvSupport, "field 'tvSupport' and method 'onClickSupport'");
        target.tvSupport = Utils.castView(view, R.id.tvSupport, "field 'tvSupport'", TextView.class);
        viewSupport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSupport();
            }
        });
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.rl_project_detail_title_bar, "field 'header'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_project_detail_title_back, "field 'back' and method 'goBack'");
        target.back = Utils.castView(view, R.id.iv_project_detail_title_back, "field 'back'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_project_detail_title_right_icon, "field 'headerRightIcon' and method 'onClickRightIcon'");
        target.headerRightIcon = Utils.castView(view, R.id.iv_project_detail_title_right_icon, "field 'headerRightIcon'", ImageView.class);
        viewRightIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRightIcon();
            }
        });
        target.headerIcon = Utils.findRequiredViewAsType(source, R.id.civ_project_detail_header_avatar, "field 'headerIcon'", CircleImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.tv_project_detail_header_user_name, "field 'name'", TextView.class);
        target.lastDay = Utils.findRequiredViewAsType(source, R.id.tv_project_detail_time, "field 'lastDay'", TextView.class);
        target.personalHelp = Utils.findRequiredViewAsType(source, R.id.tv_project_detail_personal_help, "field 'personalHelp'", TextView.class);
        target.projectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_detail_title, "field 'projectTitle'", TextView.class);
        target.label = Utils.findRequiredViewAsType(source, R.id.fl_project_detail_label, "field 'label'", FlowLayout.class);
        target.targetAmount = Utils.findRequiredViewAsType(source, R.id.tv_project_detail_target_amount, "field 'targetAmount'", TextView.class);
        target.moneyAmount = Utils.findRequiredViewAsType(source, R.id.tv_project_detail_money_amount, "field 'moneyAmount'", TextView.class);
        target.helpCount = Utils.findRequiredViewAsType(source, R.id.tv_project_detail_help_count, "field 'helpCount'", TextView.class);
        target.llspread = Utils.findRequiredViewAsType(source, R.id.ll_project_detail_spread, "field 'llspread'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_project_detail_share_picture, "field 'sharePicture' and method 'goSharePicture'");
        target.sharePicture = Utils.castView(view, R.id.tv_project_detail_share_picture, "field 'sharePicture'", TextView.class);
        viewSharePicture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goSharePicture();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_project_detail_share, "field 'detailShare' and method 'goDetailShare'");
        target.detailShare = Utils.castView(view, R.id.tv_project_detail_share, "field 'detailShare'", TextView.class);
        viewDetailShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goDetailShare();
            }
        });
        // Only the ViewStub itself is bound. Once inflated, a ViewStub is removed from the
        // hierarchy, so views from its layout cannot be reached through this binding.
        target.vsDonationTowxCard = Utils.findRequiredViewAsType(source, R.id.vs_project_detail_donation_towx_card, "field 'vsDonationTowxCard'", ViewStub.class);
        target.flParent = Utils.findRequiredViewAsType(source, R.id.fl_parent, "field 'flParent'", FrameLayout.class);
        // No target field is set for this id; the view is reached only through viewLoveBroadcast
        // and its listener.
        view = Utils.findRequiredView(source, R.id.tv_love_broadcast, "method 'onClickLoveBroadcast'");
        viewLoveBroadcast = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLoveBroadcast();
            }
        });
    }

    /**
     * Must be called at most once; a second call finds target null and throws. Once it returns,
     * the target's bound fields are null, so activity code that reads them must not run after
     * unbinding.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these fields stops the target from holding the views after unbind.
        target.ddToolbar = null;
        target.tvToolbarTitle = null;
        target.ivToolbarMenu = null;
        target.ivToolbarHome = null;
        target.tabLayout = null;
        target.recyclerView = null;
        target.bottomContainer = null;
        target.tvShare = null;
        target.ivNewMessage = null;
        target.tvManager = null;
        target.flDonatiEnter = null;
        target.flImgBg = null;
        target.flImgClose = null;
        target.tvSupport = null;
        target.appBar = null;
        target.header = null;
        target.back = null;
        target.headerRightIcon = null;
        target.headerIcon = null;
        target.name = null;
        target.lastDay = null;
        target.personalHelp = null;
        target.projectTitle = null;
        target.label = null;
        target.targetAmount = null;
        target.moneyAmount = null;
        target.helpCount = null;
        target.llspread = null;
        target.sharePicture = null;
        target.detailShare = null;
        target.vsDonationTowxCard = null;
        target.flParent = null;

        // Removing each listener breaks the path from the view back to target through the
        // anonymous listener, and taps on these views then do nothing.
        viewToolbarMenu.setOnClickListener(null);
        viewToolbarMenu = null;
        viewToolbarHome.setOnClickListener(null);
        viewToolbarHome = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewManager.setOnClickListener(null);
        viewManager = null;
        viewSupport.setOnClickListener(null);
        viewSupport = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRightIcon.setOnClickListener(null);
        viewRightIcon = null;
        viewSharePicture.setOnClickListener(null);
        viewSharePicture = null;
        viewDetailShare.setOnClickListener(null);
        viewDetailShare = null;
        viewLoveBroadcast.setOnClickListener(null);
        viewLoveBroadcast = null;

        // Set last, so that the guard at the top catches a repeated call.
        this.target = null;
    }
}
