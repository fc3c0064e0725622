/*
 * Binds the love project detail screen's views to fields of its activity and wires six views to
 * click handlers on it, after the base binding has bound the shared views. The constructor looks
 * up each view in the source view by id, casts it to the field's type, and also keeps the
 * clickable views in its own fields. unbind later clears the activity's fields and detaches those
 * six listeners, so the activity stops holding the views. The constructor must finish before the
 * activity reads any of these fields, and unbind must run at most once.
 */
package com.melsarix.social.project.detail.love;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.project.detail.base.ProjectDetailBaseActivity_ViewBinding;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.melsarix.social.widget.lvmaomao.progress.AngleProgressBar;

/**
 * Generic in the activity type so subclasses of ProjectDetailLoveActivity can reuse these bindings
 * on top of the base detail bindings.
 */
public class ProjectDetailLoveActivity_ViewBinding<T extends ProjectDetailLoveActivity> extends ProjectDetailBaseActivity_ViewBinding<T> {
    /**
     * Each of these six fields keeps a clickable view only so unbind can remove its listener; four
     * of them have no matching field on the activity.
     */
    private View viewTvBtn;
    private View viewLlLoveProveEmpty;
    private View viewTvExplain;
    private View viewTvDone;
    private View viewRvProveMore;
    private View viewTvChat;

    public ProjectDetailLoveActivity_ViewBinding(final T target, View source) {
        // The base bindings run first, so the shared views are already set on the target when the
        // fields below are filled.
        super(target, source);

        // Each lookup throws if the id is missing from the layout or the view is not of the
        // requested class; the quoted text names the field in that error message.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
        target.tvProjectTime = Utils.findRequiredViewAsType(source, R.id.tv_project_time, "field 'tvProjectTime'", TextView.class);
        target.simpleProgress = Utils.findRequiredViewAsType(source, R.id.simple_progress, "field 'simpleProgress'", AngleProgressBar.class);
        target.tvTargetAmount = Utils.findRequiredViewAsType(source, R.id.tv_target_amount, "field 'tvTargetAmount'", TextView.class);
        target.tvMoneyAmount = Utils.findRequiredViewAsType(source, R.id.tv_money_amount, "field 'tvMoneyAmount'", TextView.class);
        target.tvPersonalTime = Utils.findRequiredViewAsType(source, R.id.tv_personal_time, "field 'tvPersonalTime'", TextView.class);
        // vLine needs no cast, so the plain lookup returns it as a View.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.llYqb = Utils.findRequiredViewAsType(source, R.id.ll_yqb, "field 'llYqb'", LinearLayout.class);
        target.tvYqbTime = Utils.findRequiredViewAsType(source, R.id.tv_yqb_time, "field 'tvYqbTime'", TextView.class);
        target.tvProjectDetail = Utils.findRequiredViewAsType(source, R.id.tv_project_detail, "field 'tvProjectDetail'", TextView.class);
        View view;
        // The view is looked up once and serves both as the tvBtn field and as the click source;
        // the description names both uses, so a missing id reports both.
        view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'readMore'");
        target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
        viewTvBtn = view;
        // A debouncing listener drops a click that arrives while an earlier debounced click is
        // still pending, so a quick double tap calls readMore once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.readMore();
            }
        });
        target.rvTrendCover = Utils.findRequiredViewAsType(source, R.id.rv_trend_cover, "field 'rvTrendCover'", RecyclerView.class);
        target.llSponsor = Utils.findRequiredViewAsType(source, R.id.ll_sponsor, "field 'llSponsor'", LinearLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvAcceptanceContent = Utils.findRequiredViewAsType(source, R.id.tv_acceptance_content, "field 'tvAcceptanceContent'", TextView.class);
        target.llVerify = Utils.findRequiredViewAsType(source, R.id.ll_verify, "field 'llVerify'", LinearLayout.class);
        target.rvVerify = Utils.findRequiredViewAsType(source, R.id.rv_verify, "field 'rvVerify'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llLoveProve = Utils.findRequiredViewAsType(source, R.id.ll_love_prove, "field 'llLoveProve'", LinearLayout.class);
        // This empty-state layout and tv_done below both call onActionProveAdd, so a tap on either
        // starts the same add-proof flow.
        view = Utils.findRequiredView(source, R.id.ll_love_prove_empty, "field 'llLoveProveEmpty' and method 'onActionProveAdd'");
        target.llLoveProveEmpty = Utils.castView(view, R.id.ll_love_prove_empty, "field 'llLoveProveEmpty'", LinearLayout.class);
        viewLlLoveProveEmpty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onActionProveAdd();
            }
        });
        target.rvProveList = Utils.findRequiredViewAsType(source, R.id.rv_prove_list, "field 'rvProveList'", RecyclerView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivNewTag = Utils.findRequiredViewAsType(source, R.id.iv_new_tag, "field 'ivNewTag'", ImageView.class);
        // From here on the views are bound only for clicks; the activity gets no field for them,
        // and the fields of this binding are the only references kept.
        view = Utils.findRequiredView(source, R.id.tv_explain, "method 'fundFlow'");
        viewTvExplain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fundFlow();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_done, "method 'onActionProveAdd'");
        viewTvDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onActionProveAdd();
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_prove_more, "method 'proveMore'");
        viewRvProveMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.proveMore();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_chat, "method 'onClickChat'");
        viewTvChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickChat();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before super.unbind runs, so the fields below can still
        // be cleared whatever the base does with its own reference.
        ProjectDetailLoveActivity target = this.target;
        super.unbind();

        // Nulling each field lets the views be collected while the activity lives on; after this
        // the activity must not read them.
        target.tvToolbarTitle = null;
        target.tvProjectTitle = null;
        target.tvProjectTime = null;
        target.simpleProgress = null;
        target.tvTargetAmount = null;
        target.tvMoneyAmount = null;
        target.tvPersonalTime = null;
        target.vLine = null;
        target.llYqb = null;
        target.tvYqbTime = null;
        target.tvProjectDetail = null;
        target.tvBtn = null;
        target.rvTrendCover = null;
        target.llSponsor = null;
        target.ivAvatar = null;
        target.tvUserName = null;
        target.tvAcceptanceContent = null;
        target.llVerify = null;
        target.rvVerify = null;
        target.tvTitle = null;
        target.llLoveProve = null;
        target.llLoveProveEmpty = null;
        target.rvProveList = null;
        target.tvContent = null;
        target.ivNewTag = null;

        // Listeners are removed before the references are dropped; the fields end up null, so a
        // second call to unbind would fail at the first setOnClickListener.
        viewTvBtn.setOnClickListener(null);
        viewTvBtn = null;
        viewLlLoveProveEmpty.setOnClickListener(null);
        viewLlLoveProveEmpty = null;
        viewTvExplain.setOnClickListener(null);
        viewTvExplain = null;
        viewTvDone.setOnClickListener(null);
        viewTvDone = null;
        viewRvProveMore.setOnClickListener(null);
        viewRvProveMore = null;
        viewTvChat.setOnClickListener(null);
        viewTvChat = null;
    }
}
