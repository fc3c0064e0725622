/*
 * Renders one personal-center card: a top row with icon, title, value and link, and below it a
 * project card built from the first project in the card's list. onBindViewHolder stores the
 * holder, context, project, page id and a derived card state in provider fields. The project
 * card's layout comes from getProjectCardState, then resetViewLayout, then updateViewLayoutByState
 * and one show method. The provider is the click listener for every bound view, and onClick,
 * jumpByState, forward and onActionShare read those same fields, so a click acts on whatever card
 * was bound last. Sharing goes through a dialog whose chosen index feeds a ShareBean passed to
 * SharePresenter.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.card.UserPersonalizationCard;
import com.melsarix.social.bean.share.ShareBean;
import com.melsarix.social.common.EventTracker;
import com.melsarix.social.project.detail.sale.NewShareDialogFragment;
import com.melsarix.social.project.flow.ProjectNavigator;
import com.melsarix.social.service.share.ShareCallback;
import com.melsarix.social.service.share.SharePresenter;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.userCenter.bean.ProjectCardBean;
import com.melsarix.social.userCenter.bean.UserCenterEvent;
import com.melsarix.social.userCenter.bean.UserCenterLinearAndGridBean;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.RoundedCornersTransformation;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.ToastUtils;

import java.util.List;

/**
 * 个人中心 顶部列表
 */
public class UserPersonalizationProvider extends ItemViewProvider<UserPersonalizationCard, UserPersonalizationProvider.UserPersonalizationVh> implements View.OnClickListener {
    /**
     * Link of the top row, overwritten on each bind and parsed when ll_item is clicked.
     */
    private String mUri;
    private Context context;
    private String mUserId;
    /**
     * First project of the most recently bound list; it is only replaced when a later list is
     * non-empty, so a null or empty list leaves the previous project in place.
     */
    private ProjectCardBean bean;

    /**
     * -1 means no recognised state; jumpByState matches no case for it, so clicks then do nothing.
     */
    private int currentProjectCardState = -1;
    private String raisedAmount;
    /**
     * Created on the first forward() call; onActionShare uses it and relies on forward() having
     * run first.
     */
    private SharePresenter shareService;
    /**
     * Created lazily with the context of the first clicked view and reused for every later click.
     */
    private ProjectNavigator jumpByStateAction;
    /**
     * Last holder passed to onBindViewHolder; the show methods and the share-image branch write to
     * this one, not to a parameter.
     */
    private UserPersonalizationVh holder;
    /**
     * Passed to buildShareUrl when a share link is built.
     */
    private int pageId;
    /**
     * Replaced only when the card has a linearAndGridBean, so a card without one keeps the event
     * from an earlier bind.
     */
    private UserCenterEvent clickEvent;

    /**
     * One holder for both parts of the layout: the top row views and the project card views, all
     * filled by the generated binding class.
     */
    @SuppressWarnings("WeakerAccess")
    public static class UserPersonalizationVh extends CommonVh {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_description)
        TextView tvDescription;

        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.v_bottom)
        View vBottom;


        //项目等的控件

        /* 三角 */
        @BindView(R.id.img_triangle)
        ImageView imgTriangle;

        /* 项目背景 */
        @BindView(R.id.ll_project_root)
        LinearLayout llProjectRoot;

        /* 项目缩略图 */
        @BindView(R.id.img_thumbnail)
        ImageView imgThumbnail;

        /* 项目标题 */
        @BindView(R.id.tv_project_title)
        TextView tvProjectTitle;

        /* 总金额 */
        @BindView(R.id.tv_total_amount)
        TextView tvTotalAmount;

        /* 当前筹款金额 */
        @BindView(R.id.tv_current_amount)
        TextView tvCurrentAmount;

        /* 项目审核状态描述 */
        @BindView(R.id.tv_audit_status_describe)
        TextView tvAuditStatusDescribe;

        /* 生成关注分享图 */
        @BindView(R.id.tv_create_spread_pictures)
        TextView btnCreateSpreadPictures;

        /* 继续或分享项目 */
        @BindView(R.id.tv_common_action)
        TextView btnCommonAction;

        /* 项目卡片背景 */
        @BindView(R.id.ll_project_card_root)
        LinearLayout llProjectCardRoot;

        /* 项目审核中 */
        @BindView(R.id.tv_project_state_auditing)
        TextView tvProjectStateAuditing;

        /* 项目补充资料 */
        @BindView(R.id.tv_zx_prompt_detail)
        TextView tvZxPromptDetail;

        /**
         * Divider that the credit prompt states hide and the reset shows.
         */
        @BindView(R.id.v_line)
        View vLine;

        /**
         * Button row; it is also a click target, routed to the trust page in the
         * forwarded-with-credit state.
         */
        @BindView(R.id.ll_btn_root)
        LinearLayout llBtnRoot;

        /**
         * Project summary area; in the forwarded state without a credit prompt, a click here opens
         * the project.
         */
        @BindView(R.id.ll_project_abstract)
        LinearLayout llProjectAbstract;

        public UserPersonalizationVh(View itemView) {
            super(itemView);
        }

        /**
         * Variant that hands the adapter's item listener to CommonVh; onCreateViewHolder uses this
         * one.
         */
        public UserPersonalizationVh(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }

    public UserPersonalizationProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public UserPersonalizationVh onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false so the parent supplies layout params while the adapter attaches
        // the view itself.
        return new UserPersonalizationVh(inflater.inflate(R.layout.item_user_center_project_card_layout, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(UserPersonalizationVh holder, UserPersonalizationCard card) {
        // Stored before anything else, because the show methods called below reach the views
        // through this field.
        this.holder = holder;
        // The context comes from a bound view, so it is the context the item was inflated with.
        context = holder.ivIcon.getContext();
        mUserId = card.userId;
        pageId = card.pageId;
        /* 填充最上面的列表部分*/
        userItemCardBindHolder(holder, card.linearAndGridBean);

        // Tracking click event is taken only when the top-row data exists.
        if (card.linearAndGridBean != null) {
            clickEvent = card.linearAndGridBean.click_event;
        }

        // Without project data the triangle and the whole project area are hidden; the card state
        // fields are left as they were.
        if (card.personalizationBean != null) {
            /* 填充下面的项目部分*/
            userPersonalizationCardBindHolder(holder, card.personalizationBean.cardList);
        } else {
            holder.imgTriangle.setVisibility(View.GONE);
            holder.llProjectRoot.setVisibility(View.GONE);
        }
        // The show event is recorded on every bind, so it fires again each time the holder is
        // rebound.
        dotShowEvent(card.linearAndGridBean);
    }

    /**
     * Records a "FileShow" event from show_event; a null bean or a null event records nothing.
     */
    private void dotShowEvent(UserCenterLinearAndGridBean userPersonalizationBean) {
        if (userPersonalizationBean != null) {
            UserCenterEvent showEvent = userPersonalizationBean.show_event;
            if (showEvent != null) {
                EventTracker.trackEventWithInfo("FileShow", showEvent.fileName, showEvent.fileValue, showEvent.extraInfo);
            }
        }
    }

    /* 个人中心-顶部列表样式 */
    private void userItemCardBindHolder(UserPersonalizationVh holder, UserCenterLinearAndGridBean data) {
        /*图标*/
        if (!AppContext.isActivityFinishing(context)) {
            // Glide is not started for a finishing activity, since Glide refuses loads into a
            // destroyed activity; the icon then keeps whatever it showed before.
            GlideRequest<Drawable> request = GlideApp.with(context).load(data.icon);
            // The default avatar covers both the loading phase and a failed or null icon URL.
            request.placeholder(R.mipmap.ic_avatar_default);
            request.error(R.mipmap.ic_avatar_default);
            request.into(holder.ivIcon);
        }

        // One field serves all holders, so only the last bound link is opened on click.
        mUri = data.url;
        // The provider handles the click; onClick tells the views apart by id.
        holder.llItem.setOnClickListener(this);
        holder.tvTitle.setText(data.title);
        holder.tvDescription.setText(data.value);
        /*图标*/
        holder.ivArrow.setVisibility(View.VISIBLE);
    }

    private void userPersonalizationCardBindHolder(UserPersonalizationVh holder, List<ProjectCardBean> beans) {
        // Both are shown first; updateViewLayoutByState may hide them again for states with no
        // layout.
        holder.imgTriangle.setVisibility(View.VISIBLE);
        holder.llProjectRoot.setVisibility(View.VISIBLE);
        // Only the first project is shown; later entries are ignored.
        if (null != beans && beans.size() > 0) {
            bean = beans.get(0);
        }

        if (bean != null) {
            /* 项目封面 */
            if (!AppContext.isActivityFinishing(context)) {
                // 5 dp is converted to pixels so the rounded corners look the same on every screen
                // density.
                RoundedCornersTransformation transform = new RoundedCornersTransformation(context, DisplayUtils.dp2px(5.0f), RoundedCornersTransformation.CornerType.ALL);
                GlideRequest<Drawable> request = GlideApp.with(context).load(bean.projectImage);
                request.transform(transform);
                request.placeholder(R.mipmap.ic_avatar_default);
                request.error(R.mipmap.ic_avatar_default);
                request.into(holder.imgThumbnail);
            }
            /* 项目标题 */
            holder.tvProjectTitle.setText(bean.projectTitle);

            //总金额
            try {
                // Integer division drops the remainder: "123456" becomes 1234, "99" becomes 0.
                int total = Integer.parseInt(bean.projectAmount) / 100;
                String targetAmountText = context.getResources().getString(R.string.user_center_target_amount, "" + total);
                // Html.fromHtml lets the string resource carry markup around the inserted number.
                holder.tvTotalAmount.setText(Html.fromHtml(targetAmountText));
                holder.tvTotalAmount.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                holder.tvTotalAmount.setVisibility(View.GONE);
            }
            // Every project view goes to onClick; tv_create_spread_pictures is handled there
            // directly, the rest through jumpByState by state and view id.
            holder.llProjectCardRoot.setOnClickListener(this);
            holder.btnCommonAction.setOnClickListener(this);
            holder.btnCreateSpreadPictures.setOnClickListener(this);
            holder.tvZxPromptDetail.setOnClickListener(this);
            holder.llProjectAbstract.setOnClickListener(this);
            holder.llBtnRoot.setOnClickListener(this);
            // Also stores the state in currentProjectCardState, which later clicks depend on.
            int cardState = getProjectCardState(bean.status, bean.cardType, bean.projectState, bean.shareCount);
            raisedAmount = bean.raisedAmount;
            // The reset must come before the state-specific changes, because a recycled holder
            // keeps the visibilities from its previous state.
            resetViewLayout(holder);
            //根据项目卡片的状态来更新布局
            updateViewLayoutByState(cardState);
        }

    }

    /**
     * Maps raw status strings to a card state and stores it in currentProjectCardState. persona
     * and cardType must be non-null since equals is called on them; entrustStatus and
     * forwardCountStr may be null.
     */
    private int getProjectCardState(String persona, String cardType, String entrustStatus, String forwardCountStr) {
        // Logs the raw inputs for each bind.
        Logger.logInfo("----->>status:" + persona + "---cardType:" + cardType + "---projectState:" + entrustStatus + "--shareCount:" + forwardCountStr);

        // Reset first so that no earlier state survives, even if the mapping below finds no match.
        currentProjectCardState = -1;
        /*项目卡片的状态类型*/
        int projectCardState = -1;
        // Checked first, so it wins over every cardType: persona "1" with cardType "13" gives
        // STATE_PERFECT_INFOR, not STATE_ON_TRIAL. Any cardType not listed below leaves -1.
        if (persona.equals("1") || persona.equals("2") || cardType.equals("10")) {
            projectCardState = STATE_PERFECT_INFOR;
        } else if (cardType.equals("13")) {
            /* 审核中 */
            projectCardState = STATE_ON_TRIAL;
        } else if (cardType.equals("14")) {
            /* 审核失败 */
            if (entrustStatus != null && entrustStatus.equals("8")) {
                /* 审核失败，但不能重新提交 */
                projectCardState = STATE_AUDIT_FAILURE_DELETED;
            } else {
                /* 审核失败，可以重新提交 */
                projectCardState = STATE_AUDIT_FAILURE;
            }
        } else if (cardType.equals("11")) {
            //审核已经通过
            int forwardCount = 0;
            // An empty or null count stays 0 and yields STATE_NOT_FORWARDED.
            if (!TextUtils.isEmpty(forwardCountStr)) {
                try {
                    // A non-numeric value such as "abc" throws, the count stays 0 and the state is
                    // STATE_NOT_FORWARDED; "3" gives STATE_HSA_FORWARDED.
                    forwardCount = Integer.parseInt(forwardCountStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (forwardCount <= 0) {
                projectCardState = STATE_NOT_FORWARDED;
            } else {
                projectCardState = STATE_HSA_FORWARDED;
            }
        }
        // jumpByState reads this later, so the click behaviour follows the last computed state.
        currentProjectCardState = projectCardState;
        return projectCardState;
    }

    //**********根据不同的状态显示不同的项目界面**********
    //完善资料
    public static final int STATE_PERFECT_INFOR = 1;

    //审核中
    public static final int STATE_ON_TRIAL = 2;

    //审核失败 可以再次重新提交
    public static final int STATE_AUDIT_FAILURE = 3;

    //审核失败 不可以重新提交 ，点击只能查看
    public static final int STATE_AUDIT_FAILURE_DELETED = 4;

    //未转发
    public static final int STATE_NOT_FORWARDED = 5;

    //已经转发
    public static final int STATE_HSA_FORWARDED = 6;

    /**
     * Fires the exposure events for the state and then adjusts the already reset layout.
     * STATE_AUDIT_FAILURE_DELETED and -1 have no branch and reach the final else, which hides the
     * card.
     */
    private void updateViewLayoutByState(int projectState) {
        if (projectState == STATE_PERFECT_INFOR) {
            // Event names are fixed strings; each state records its own exposure event.
            StatisticsManager.getInstance().onEvent("WA_AA_pnpc_e1s_continuewrite");
            holder.tvCurrentAmount.setVisibility(View.GONE);
            holder.tvAuditStatusDescribe.setVisibility(View.GONE);
            /* 生成关注分享图 */
            holder.btnCreateSpreadPictures.setVisibility(View.GONE);
            /*继续完善*/
            holder.btnCommonAction.setVisibility(View.VISIBLE);
            // Sets the button label that showPerfectInfor, called below, sets again.
            holder.btnCommonAction.setText(context.getResources().getString(R.string.perfect_information));

            // An empty title falls back to a draft title built from the patient name, with the
            // disease name added when it is present.
            String title = bean.projectTitle;
            if (TextUtils.isEmpty(title)) {
                if (TextUtils.isEmpty(bean.patientDisease)) {
                    title = String.format(holder.itemView.getResources().getString(R.string.draft_title), bean.patientName);
                } else {
                    title = String.format(holder.itemView.getResources().getString(R.string.draft_title_disease_name), bean.patientName, bean.patientDisease);
                }
            }
            holder.tvProjectTitle.setText(title);
            // Also shows the button row, which the reset left hidden; the title fallback runs
            // again there with the same result.
            showPerfectInfor();
        } else if (projectState == STATE_ON_TRIAL) {
            StatisticsManager.getInstance().onEvent("WA_AA_pnpc_e2s_auditing");
            showOnTrial();
        } else if (projectState == STATE_AUDIT_FAILURE) {
            StatisticsManager.getInstance().onEvent("WA_AA_pnpc_e3s_auditfailurerewrite");
            /*显示审核未通过界面*/
            showAuditFailure();
        } else if (projectState == STATE_NOT_FORWARDED) {
            // Two exposure events are recorded for this state, one for the card and one for the
            // button.
            StatisticsManager.getInstance().onEvent("WA_AA_pnpc_e4s_firstsharecard");
            StatisticsManager.getInstance().onEvent("WA_AA_pnpc_e5s_firstsharebutton");
            showNotForwarded();
        } else if (projectState == STATE_HSA_FORWARDED) {
            // Three events, one for each element shown in this state: card, share image and share
            // button.
            StatisticsManager.getInstance().onEvent("WA_AA_pnpc_e6s_sharecard");
            StatisticsManager.getInstance().onEvent("WA_AA_pnpc_e7s_shareimage");
            StatisticsManager.getInstance().onEvent("WA_AA_pnpc_e8s_sharebutton");
            showhsaForwarded();
        } else {
            /* 项目卡片布局消失 */
            holder.llProjectCardRoot.setVisibility(View.GONE);
            // Paired with hiding the card so that no stray pointer remains above an empty area.
            holder.imgTriangle.setVisibility(View.GONE);
        }
    }

    /**
     * Restores the base layout: card, summary and divider shown, every prompt, status text and
     * button hidden.
     */
    private void resetViewLayout(UserPersonalizationVh holder) {
        // Only visibilities are reset here; button text, tvCurrentAmount and the layout weight
        // changed by showhsaForwarded are left as they were.
        if (holder != null) {
            holder.llProjectCardRoot.setVisibility(View.VISIBLE);
            holder.llProjectAbstract.setVisibility(View.VISIBLE);
            holder.vLine.setVisibility(View.VISIBLE);
            holder.tvProjectStateAuditing.setVisibility(View.GONE);
            holder.tvZxPromptDetail.setVisibility(View.GONE);
            holder.llBtnRoot.setVisibility(View.GONE);

            holder.tvAuditStatusDescribe.setVisibility(View.GONE);
            holder.btnCreateSpreadPictures.setVisibility(View.GONE);
            holder.btnCommonAction.setVisibility(View.GONE);
        }
    }

    /**
     * Two layouts: with a credit prompt, a button row plus prompt text and no divider; otherwise
     * only the auditing label above a visible divider.
     */
    private void showOnTrial() {
        //项目正在审核时候
        if (needAddCredit()) {
            //需要完善资料
            holder.llBtnRoot.setVisibility(View.VISIBLE);
            holder.btnCommonAction.setText(context.getResources().getString(R.string.supplement_family_property));
            holder.btnCommonAction.setVisibility(View.VISIBLE);
            holder.vLine.setVisibility(View.GONE);
            holder.tvProjectStateAuditing.setVisibility(View.GONE);
            holder.tvZxPromptDetail.setVisibility(View.VISIBLE);
            holder.tvZxPromptDetail.setText(context.getResources().getString(R.string.user_center_zx_prompt));
        } else {
            /* 项目审核中*/
            holder.tvCurrentAmount.setVisibility(View.GONE);
            holder.tvZxPromptDetail.setVisibility(View.GONE);
            holder.llBtnRoot.setVisibility(View.GONE);
            holder.vLine.setVisibility(View.VISIBLE);
            holder.tvProjectStateAuditing.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requires bean to be non-null; every caller runs only after a project was bound.
     */
    private boolean needAddCredit() {
        return bean.isPropertyEligible();
    }

    /*显示资料审核失败的UI*/
    private void showAuditFailure() {
        // Shows the resubmit button and the failure description; the reset already hid the prompt
        // and auditing views.
        holder.llBtnRoot.setVisibility(View.VISIBLE);
        holder.btnCommonAction.setVisibility(View.VISIBLE);
        holder.btnCommonAction.setText(context.getResources().getString(R.string.project_verify_progress_re_commit));
        holder.tvAuditStatusDescribe.setVisibility(View.VISIBLE);
        holder.tvAuditStatusDescribe.setText(context.getResources().getString(R.string.audit_failure_submit));
    }

    /*显示未完成的草稿的UI*/
    private void showPerfectInfor() {
        // Besides the label, this makes the button row visible, which updateViewLayoutByState
        // alone does not do.
        holder.llBtnRoot.setVisibility(View.VISIBLE);
        holder.btnCommonAction.setVisibility(View.VISIBLE);
        holder.btnCommonAction.setText(context.getResources().getString(R.string.perfect_information));
        String title = bean.projectTitle;
        // Same fallback as in updateViewLayoutByState: an empty title uses the patient name, and
        // the disease name is included when present.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(bean.patientDisease)) {
            title = String.format(holder.itemView.getResources().getString(R.string.draft_title), bean.patientName);
        } else if (TextUtils.isEmpty(title)) {
            title = String.format(holder.itemView.getResources().getString(R.string.draft_title_disease_name), bean.patientName, bean.patientDisease);
        }
        holder.tvProjectTitle.setText(title);
    }

    /*显示未转发时候*/
    private void showNotForwarded() {
        // The credit prompt takes priority over the share button in this state.
        boolean needAddCredit = needAddCredit();
        if (needAddCredit) {
            showZxPrompt();
        } else {
            holder.llBtnRoot.setVisibility(View.VISIBLE);
            holder.btnCommonAction.setVisibility(View.VISIBLE);
            holder.btnCommonAction.setText(context.getResources().getString(R.string.forward));
            holder.tvCurrentAmount.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by the two forwarded states when credit is needed: it hides the divider and shows the
     * prompt text with the supplement button.
     */
    private void showZxPrompt() {
        holder.vLine.setVisibility(View.GONE);
        holder.tvZxPromptDetail.setVisibility(View.VISIBLE);
        holder.llBtnRoot.setVisibility(View.VISIBLE);
        holder.btnCommonAction.setText(context.getResources().getString(R.string.supplement_family_property));
        holder.btnCommonAction.setVisibility(View.VISIBLE);
        holder.tvZxPromptDetail.setText(context.getResources().getString(R.string.user_center_zx_prompt));
    }

    /*显示转发之后的情况*/
    private void showhsaForwarded() {
        /*需要补充资料*/
        if (needAddCredit()) {
            showZxPrompt();
        } else {
            // Weight 0.5 with INVISIBLE keeps the description taking space in its LinearLayout
            // parent without drawing it, which sizes the two buttons beside it. resetViewLayout
            // does not restore the weight, so it stays on this holder.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.tvAuditStatusDescribe.getLayoutParams();
            layoutParams.weight = 0.5f;
            holder.tvAuditStatusDescribe.setLayoutParams(layoutParams);
            holder.tvAuditStatusDescribe.setVisibility(View.INVISIBLE);
            holder.llBtnRoot.setVisibility(View.VISIBLE);
            holder.btnCreateSpreadPictures.setVisibility(View.VISIBLE);
            holder.btnCommonAction.setVisibility(View.VISIBLE);
            holder.btnCommonAction.setText(context.getResources().getString(R.string.accelerated_fundraising));
            holder.tvCurrentAmount.setVisibility(View.GONE);
        }
    }

    /**
     * Three routes: ll_item tracks and opens the top-row link, tv_create_spread_pictures opens the
     * share-image page, and every other view goes to jumpByState.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_item) {
            if (clickEvent != null) {
                EventTracker.trackEventWithInfo("FileShow", clickEvent.fileName, clickEvent.fileValue, clickEvent.extraInfo);
            }
            // mUri is the link from the last bind, not necessarily from the row that was clicked.
            PageRouter.openUri(context, Uri.parse(mUri));
        } else if (v.getId() == R.id.tv_create_spread_pictures) {
            StatisticsManager.getInstance().onEvent("WA_AA_pnpc_e7c_shareimage");
            if (null != bean) {
                // Uses the clicked view's context rather than the field, so the page opens from
                // the view's own context.
                Context context = v.getContext();
                PageRouter.openGroupRoute(context, bean.projectUuid, bean.projectTitle, bean.projectIntroduction);
            } else {
                // Shown when no project has been bound yet.
                ToastUtils.showCenteredShort("成传播图生成失败");
            }
        } else {
            jumpByState(v);
        }
    }

    /**
     * Picks the destination from currentProjectCardState and the clicked view id, recording a
     * click event for most of them.
     */
    private void jumpByState(View v) {
        /**
         *根据状态跳转界面
         */
        int viewId = v.getId();

        if (jumpByStateAction == null) {
            jumpByStateAction = new ProjectNavigator(v.getContext());
        }
        // No case matches -1, so a card without a recognised state ignores clicks.
        switch (currentProjectCardState) {
            // No break, on purpose: after its event, STATE_AUDIT_FAILURE runs the
            // STATE_AUDIT_FAILURE_DELETED code and opens the same page.
            case STATE_AUDIT_FAILURE:
                StatisticsManager.getInstance().onEvent("WA_AA_pnpc_e3c_auditfailurerewrite");
            case STATE_AUDIT_FAILURE_DELETED:
                /*審核未通過，可重新提交*/
                jumpByStateAction.openPublishSuccess(bean.projectUuid);
                break;
            // With a credit prompt, the button opens the trust page and any other view opens the
            // project. Without one, the button opens the share dialog and other views open the
            // project, or the create flow if no project is bound.
            case STATE_NOT_FORWARDED:
                if (needAddCredit()) {
                    if (viewId == R.id.tv_common_action) {
                        jumpByStateAction.openTrustPage(bean.projectUuid);
                    } else {
                        jumpByStateAction.openLoveProject(bean.projectUuid);
                    }
                } else {
                    if (v.getId() == R.id.tv_common_action) {
                        StatisticsManager.getInstance().onEvent("WA_AA_pnpc_e5c_firstsharebutton");
                        forward();
                    } else {
                        StatisticsManager.getInstance().onEvent("WA_AA_pnpc_e4c_firstsharecard");
                        if (bean != null) {
                            jumpByStateAction.openLoveProject(bean.projectUuid);
                        } else {
                            jumpByStateAction.openCreate();
                        }
                    }
                }
                break;
            // With a credit prompt, the prompt, the button row and the button open the trust page,
            // and other views open the project. Without one, only the summary, the button and the
            // share-image id react; clicks on the card root or the row do nothing.
            case STATE_HSA_FORWARDED:
                if (needAddCredit()) {
                    if (viewId == R.id.tv_zx_prompt_detail ||
                            viewId == R.id.ll_btn_root ||
                            viewId == R.id.tv_common_action) {
                        jumpByStateAction.openTrustPage(bean.projectUuid);
                    } else {
                        jumpByStateAction.openLoveProject(bean.projectUuid);
                    }
                } else {
                    if (viewId == R.id.ll_project_abstract) {
                        StatisticsManager.getInstance().onEvent("WA_AA_pnpc_e6c_sharecard");
                        if (bean != null) {
                            jumpByStateAction.openLoveProject(bean.projectUuid);
                        } else {
                            jumpByStateAction.openCreate();
                        }
                    } else if (viewId == R.id.tv_common_action) {
                        StatisticsManager.getInstance().onEvent("WA_AA_pnpc_e8c_sharebutton");
                        forward();
                    } else if (viewId == R.id.tv_create_spread_pictures) {
                        StatisticsManager.getInstance().onEvent("WA_AA_pnpc_e7c_shareimage");
                        if (null != bean) {
                            Context context = holder.itemView.getContext();
                            PageRouter.openGroupRoute(context, bean.projectUuid, bean.projectTitle, bean.projectIntroduction);
                        } else {
                            ToastUtils.showCenteredShort("成传播图生成失败");
                        }
                    }
                }
                break;
            // Any view opens the draft, whichever one was clicked.
            case STATE_PERFECT_INFOR:
                StatisticsManager.getInstance().onEvent("WA_AA_pnpc_e1c_continuewrite");
                jumpByStateAction.loadDraft();
                break;
            // The click event is recorded before the credit check, so it fires for every view in
            // this state.
            case STATE_ON_TRIAL:
                StatisticsManager.getInstance().onEvent("WA_AA_pnpc_e2c_auditing");
                if (needAddCredit()) {
                    if (viewId == R.id.tv_common_action) {
                        jumpByStateAction.openTrustPage(bean.projectUuid);
                    } else {
                        jumpByStateAction.openPublishSuccess(bean.projectUuid);
                    }
                } else {
                    jumpByStateAction.openPublishSuccess(bean.projectUuid);
                }
                break;
        }
    }

    /**
     * Creates the presenter on first use and shows the share sheet only when the context is an
     * AppCompatActivity; for any other context nothing is shown and no popup event is recorded.
     */
    private void forward() {
        if (shareService == null) {
            shareService = new SharePresenter(context, new MyShareListener());
        }
        if (context instanceof AppCompatActivity) {
            NewShareDialogFragment dialogFragment = NewShareDialogFragment.newInstance();
            // The dialog is told to hide its extra options, leaving only the share targets.
            dialogFragment.setOtherHidden(true);
            dialogFragment.setShareClickListener(new NewShareDialogFragment.OnShareIndexListener() {
                @Override
                public void onClickIndex(int index) {
                    onActionShare(index);
                }
            });
            FragmentTransaction transaction = ((AppCompatActivity) context)
                    .getSupportFragmentManager()
                    .beginTransaction();

            transaction.add(dialogFragment, "bottomSheetShareDialog");
            // commitAllowingStateLoss lets the dialog be added even after the activity saved its
            // state, at the cost that it may not be restored afterwards.
            transaction.commitAllowingStateLoss();
            StatisticsManager.getInstance().trackFileEvent("App_WA_Personal_share_pop", null, "PopupTrack");
        }
    }

    /**
     * Builds the share payload from the bound project and sends it through shareService, which
     * must already exist, so this runs only after forward().
     */
    public void onActionShare(int platform) {
        ShareBean shareBean = new ShareBean();
        shareBean.platform = bean.projectUuid;
        // A fixed prefix is added in front of the project title.
        shareBean.title = "【示例应用】" + bean.projectTitle;

        shareBean.description = bean.projectIntroduction;

        // The link depends on project id, chosen target and the page id stored at bind time.
        shareBean.url = shareService.buildShareUrl(bean.projectUuid, platform, pageId);
        String thumbnail = bean.projectImage;
        // A remote image URL is used when present; otherwise the bundled default cover is decoded
        // into a bitmap and sent instead.
        if (!TextUtils.isEmpty(thumbnail)) {
            shareBean.picture = thumbnail;
        } else if (TextUtils.isEmpty(thumbnail)) {
            Bitmap babyPic = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_default_cover);
            shareBean.bitmap = babyPic;
        }
        shareBean.shareTo = platform;
        shareBean.scene = 0;
        shareBean.source = "detail";
        // Same tag as the popup event recorded in forward(), so the share and the popup can be
        // matched.
        shareBean.tag = "App_WA_Personal_share_pop";
        shareService.share(shareBean);
    }

    /**
     * Shows a centered toast for each result: cancelled, failed or succeeded; the error message
     * from a failure is not shown.
     */
    private class MyShareListener implements ShareCallback {

        @Override
        public void onShareCancel() {
            ToastUtils.showCenteredShort("分享取消");
        }

        @Override
        public void onShareFailed(String errorMessage) {
            ToastUtils.showCenteredShort("分享失败");
        }

        @Override
        public void onShareSuccess() {
            ToastUtils.showCenteredShort("分享成功");
        }
    }
}
