/*
 * Shows the first project card on a user's home page and routes taps on it. On each bind, the
 * provider stores the holder, context, first ProjectCardBean and pageId in its own fields. It maps
 * the bean's status, card type, project state and share count to one of six state constants. It
 * then resets the card's views to a baseline and shows the views for that state. Taps come back to
 * onClick, which reads the same stored bean and state to open a navigator page, the review status
 * screen, a spread-picture route or a share dialog. The index picked in that dialog builds and
 * sends a ShareBean. These fields are overwritten on every bind, so clicks act on whatever card
 * was bound last.
 */
package com.melsarix.social.ui.adapter.providers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.melsarix.social.bean.card.UserNewPersonalizationCard;
import com.melsarix.social.bean.share.ShareBean;
import com.melsarix.social.common.EventTracker;
import com.melsarix.social.project.create.step3.reviewstauts.ProjectReviewStatusActivity;
import com.melsarix.social.project.detail.sale.NewShareDialogFragment;
import com.melsarix.social.project.flow.ProjectNavigator;
import com.melsarix.social.service.share.ShareCallback;
import com.melsarix.social.service.share.SharePresenter;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.userCenter.bean.UserCenterPersonalizationBean;
import com.melsarix.social.userCenter.bean.ProjectCardBean;
import com.melsarix.social.util.RoundedCornersTransformation;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.ToastUtils;

import java.util.List;

/**
 * 用户首页项目状态显示
 */

public class UserNewPersonalizationProvider extends
        ItemViewProvider<UserNewPersonalizationCard, UserNewPersonalizationProvider.UserPersonalizationVh> implements View.OnClickListener {
    /**
     * 完善信息页面
     */
    public static final int STATE_PERFECT_INFOR = 1;

    /**
     * 审核中
     */
    public static final int STATE_ON_TRIAL = 2;

    /**
     * 审核失败
     */
    public static final int STATE_AUDIT_FAILURE = 3;

    /**
     * 审核失败-已删除
     */
    public static final int STATE_AUDIT_FAILURE_DELETED = 4;

    /**
     * 没人转发
     */
    public static final int STATE_NOT_FORWARDED = 5;

    /**
     * 有人转发
     */
    public static final int STATE_HSA_FORWARDED = 6;

    /**
     * Created by the first forward() call and then reused; onActionShare calls it, so a share
     * depends on forward() having run first.
     */
    private SharePresenter shareService;
    /**
     * The first card of the last bound list. It is kept when a later list is null or empty, and
     * every click and share path reads it.
     */
    private ProjectCardBean bean;
    /**
     * 用来根据项目状态跳转到各个页面
     */
    private ProjectNavigator jumpByStateAction;

    /**
     * The last holder passed to onBindViewHolder; the show methods and jumpByState write to this
     * field, not to a parameter.
     */
    private UserPersonalizationVh holder;
    private Context context;
    /**
     * Copied from the card on each bind and passed to buildShareUrl when a share is sent.
     */
    private int pageId;

    // 当前项目的状态
    private int currentProjectCardState = -1;

    public UserNewPersonalizationProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    private String raisedAmount;

    /**
     * Given to SharePresenter in forward(); each share outcome only shows a short centred toast.
     */
    private class MyShareListener implements ShareCallback {

        @Override
        public void onShareSuccess() {
            ToastUtils.showCenteredShort("分享成功");
        }

        @Override
        public void onShareFailed(String message) {
            ToastUtils.showCenteredShort("分享失败");
        }

        @Override
        public void onShareCancel() {
            ToastUtils.showCenteredShort("分享取消");
        }
    }

    @Override
    public void onBindViewHolder(UserPersonalizationVh holder, UserNewPersonalizationCard dataBean) {
        // holder and context must be set before the card is bound, because Glide loading, resource
        // lookups and the show methods all read these fields.
        this.holder = holder;
        context = holder.itemView.getContext();

        // 更新数据
        if (dataBean.personalizationBean != null) {
            // Only the list inside personalizationBean is used; when that bean is null, nothing on
            // the row is rebound.
            userPersonalizationCardBindHolder(holder, dataBean.personalizationBean.cardList);
        }

        // Stored after the card is bound; it is read only later, when a share is sent.
        this.pageId = dataBean.pageId;
    }

    @Override
    public UserPersonalizationVh onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the row is returned unattached and parent only supplies its
        // layout params.
        View view = inflater.inflate(R.layout.layout_user_center_new_project_card,
                parent, false);
        return new UserPersonalizationVh(view, mOnItemClickListener);
    }

    /**
     * 获得当前项目的状态
     */
    private int getProjectCardState(String accountType, String cardType, String state, String shareCount) {
        Logger.debug("----->>status:" + accountType + "---cardType:" + cardType + "---projectState:" + state + "--shareCount:" + shareCount);
        // Reset first, so a card type that no branch matches yields -1. updateViewLayoutByState
        // collapses the row for -1, and jumpByState has no case for it.
        currentProjectCardState = -1;
        // The checks run in this order, so an accountType of "1" or "2" gives STATE_PERFECT_INFOR
        // whatever the card type is. equals is called on accountType and cardType, so both must be
        // non-null.
        if (accountType.equals("1") || accountType.equals("2") || cardType.equals("10")) {
            // 完善信息的页面
            currentProjectCardState = STATE_PERFECT_INFOR;
        } else if (cardType.equals("13")) {
            currentProjectCardState = STATE_ON_TRIAL;
        } else if (cardType.equals("14")) {
            // With card type "14", only a project state of exactly "8" selects the deleted state;
            // null or any other value selects STATE_AUDIT_FAILURE.
            if (state != null && state.equals("8")) {
                currentProjectCardState = STATE_AUDIT_FAILURE_DELETED;
            } else {
                currentProjectCardState = STATE_AUDIT_FAILURE;
            }
        } else if (cardType.equals("11")) {
            // An empty or unparsable share count stays 0. Example: "3" gives STATE_HSA_FORWARDED,
            // while "", "abc" or "-2" give STATE_NOT_FORWARDED.
            int count = 0;
            if (!TextUtils.isEmpty(shareCount)) {
                try {
                    count = Integer.parseInt(shareCount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (count <= 0) {
                currentProjectCardState = STATE_NOT_FORWARDED;
            } else {
                currentProjectCardState = STATE_HSA_FORWARDED;
            }
        }

        return currentProjectCardState;
    }

    /**
     * 根据当前项目的状态进行跳转
     */
    private void jumpByState(View view) {
        // In each state, the clicked view's id decides which page opens and which click event is
        // tracked.
        final int btnId = view.getId();
        // 跳转到各种页面,使用ProjectNavigator,
        if (jumpByStateAction == null) {
            // Created with the first clicked view's context and reused for later clicks.
            jumpByStateAction = new ProjectNavigator(view.getContext());
        }

        // Uses the state stored at the last bind; -1 matches no case, so a click in that state
        // does nothing.
        switch (currentProjectCardState) {
            case STATE_PERFECT_INFOR: // 完善信息状态--->项目草稿流程
                if (btnId == R.id.tv_common_action) {
                    EventTracker.trackEventWithNewFlag("FileClick", "Button_halfproject_btn", "APP_WA_myself", true);
                } else {
                    EventTracker.trackEventWithNewFlag("FileClick", "Button_halfproject", "APP_WA_myself", true);
                }
                jumpByStateAction.loadDraft();
                break;
            case STATE_ON_TRIAL://审核中
                // 判断是否需要增信
                if (needAddCredit()) {
                    if (btnId == R.id.tv_common_action) {
                        jumpByStateAction.openTrustPage(bean.projectUuid);
                        EventTracker.trackEventWithNewFlag("FileClick", "Button_creditproject_btn", "APP_WA_myself", true);
                    } else {
                        jumpByStateAction.openPublishSuccess(bean.projectUuid);
                        EventTracker.trackEventWithNewFlag("FileClick", "Button_creditproject", "APP_WA_myself", true);
                    }
                } else {
                    jumpByStateAction.openPublishSuccess(bean.projectUuid);
                    EventTracker.trackEventWithNewFlag("FileClick", "Button_checking", "APP_WA_myself", true);
                }
                break;

            case STATE_AUDIT_FAILURE: // 审核失败

                if (btnId == R.id.tv_common_action) {
                    EventTracker.trackEventWithNewFlag("FileClick", "Button_refuse_btn", "APP_WA_myself", true);
                } else {
                    EventTracker.trackEventWithNewFlag("FileClick", "Button_refuse", "APP_WA_myself", true);
                }
                // 跳转到修改页面
                if (bean != null) {
                    projectJumpToRejected(bean.projectUuid);
                }
                break;
            case STATE_AUDIT_FAILURE_DELETED: // 审核失败-已经删除

                // Opens the page without tracking a click event, unlike the other states.
                jumpByStateAction.openPublishSuccess(bean.projectUuid);
                break;
            case STATE_NOT_FORWARDED: // 没人转发
                // 判断是否需要增信
                if (needAddCredit()) {
                    if (btnId == R.id.tv_common_action) {
                        EventTracker.trackEventWithNewFlag("FileClick", "Button_creditproject_btn", "APP_WA_myself", true);
                        jumpByStateAction.openTrustPage(bean.projectUuid);
                    } else {
                        jumpByStateAction.openLoveProject(bean.projectUuid);
                        EventTracker.trackEventWithNewFlag("FileClick", "Button_creditproject", "APP_WA_myself", true);
                    }

                } else {
                    // Same test as btnId. The common action button opens the share dialog; any
                    // other tapped view opens the project, or the create page when there is no
                    // bean.
                    if (view.getId() == R.id.tv_common_action) {
                        // 没人转发
                        EventTracker.trackEventWithNewFlag("FileClick", "Button_raising0_btn", "APP_WA_myself", true);
                        forward();
                    } else {
                        EventTracker.trackEventWithNewFlag("FileClick", "Button_raising0", "APP_WA_myself", true);
                        if (bean != null) {
                            jumpByStateAction.openLoveProject(bean.projectUuid);
                        } else {
                            jumpByStateAction.openCreate();
                        }
                    }
                }

                break;
            case STATE_HSA_FORWARDED: // 有人转发
                // 判断是否需要增信
                if (needAddCredit()) {
                    // When credit info is needed, the prompt text, the button row and the common
                    // button all open the trust page. The card root and the abstract open the
                    // project page.
                    if (btnId == R.id.tv_zx_prompt_detail || btnId == R.id.ll_btn_root
                            || btnId == R.id.tv_common_action) {
                        jumpByStateAction.openTrustPage(bean.projectUuid);
                        EventTracker.trackEventWithNewFlag("FileClick", "Button_creditproject_btn", "APP_WA_myself", true);
                    } else {
                        jumpByStateAction.openLoveProject(bean.projectUuid);
                        EventTracker.trackEventWithNewFlag("FileClick", "Button_creditproject", "APP_WA_myself", true);
                    }

                } else {
                    // When credit info is not needed, only the abstract, the common button and the
                    // spread-pictures id lead anywhere. A tap on the card root, the prompt text or
                    // the button row matches no branch.
                    if (btnId == R.id.ll_project_abstract) {
                        EventTracker.trackEventWithNewFlag("FileClick", "Button_raising1", "APP_WA_myself", true);
                        // 打开项目详情页面
                        if (bean != null) {
                            jumpByStateAction.openLoveProject(bean.projectUuid);
                        } else {
                            jumpByStateAction.openCreate();
                        }
                    } else if (btnId == R.id.tv_common_action) {
                        // 转发项目
                        EventTracker.trackEventWithNewFlag("FileClick", "Button_raising1_btnshare", "APP_WA_myself", true);
                        forward();
                    } else if (btnId == R.id.tv_create_spread_pictures) {
                        // 生成传播图
                        EventTracker.trackEventWithNewFlag("FileClick", "Button_raising1_btnpicture", "APP_WA_myself", true);
                        if (bean != null) {
                            PageRouter.openGroupRoute(holder.itemView.getContext(), bean.projectUuid, bean.projectTitle, bean.projectIntroduction);
                        } else {
                            ToastUtils.showCenteredShort("成传播图生成失败");
                        }
                    }
                }

                break;
        }
    }

    /**
     * 打开转发页面
     */
    private void forward() {
        // Built once with the context stored at bind time, and kept for onActionShare, which calls
        // buildShareUrl and share on it.
        if (shareService == null) {
            shareService = new SharePresenter(context, new MyShareListener());
        }
        // When the context is not an AppCompatActivity, no dialog is shown and no popup event is
        // tracked.
        if (context instanceof AppCompatActivity) {
            NewShareDialogFragment newShareDialogFragment = NewShareDialogFragment.newInstance();
            newShareDialogFragment.setShowTitle(true);
            // The dialog reports the picked share target as an index; onActionShare uses it as
            // shareTo and as an input to the URL.
            newShareDialogFragment.setShareClickListener(new NewShareDialogFragment.OnShareIndexListener() {
                @Override
                public void onClickIndex(int index) {
                    // 处理分享事件
                    onActionShare(index);
                }
            });

            AppCompatActivity appCompatActivity = (AppCompatActivity) context;
            FragmentTransaction fragmentManager = appCompatActivity.getSupportFragmentManager().beginTransaction();
            fragmentManager.add(newShareDialogFragment, "bottomSheetShareDialog");
            // commitAllowingStateLoss adds the dialog even after the activity has saved its state,
            // where commit would throw.
            fragmentManager.commitAllowingStateLoss();
            StatisticsManager.getInstance().trackFileEvent("App_WA_Personal_share_pop",null,"PopupTrack");
        }
    }

    /**
     * 当前项目是否需要增信
     */
    private boolean needAddCredit() {
        // The answer comes from the bean's isPropertyEligible(). Both the show methods and
        // jumpByState call it, so the visible layout and the tap targets follow the same answer.
        return bean.isPropertyEligible();
    }

    private void userPersonalizationCardBindHolder(UserPersonalizationVh holder, List<ProjectCardBean> projectList) {
        // Only the first project in the list is shown; a null or empty list leaves the previously
        // stored bean in place.
        if (projectList != null && projectList.size() > 0) {
            bean = projectList.get(0);
        }

        if (bean != null) {
            // 缩略图
            if (!AppContext.isActivityFinishing(context)) {
                // Rounds all four corners by 5dp converted to pixels. The default avatar is shown
                // while the image loads and also when loading fails.
                RoundedCornersTransformation transformation = new RoundedCornersTransformation(context, DisplayUtils.dp2px(5.0F), RoundedCornersTransformation.CornerType.ALL);
                GlideRequest<Drawable> glideRequest = GlideApp
                        .with(context)
                        .load(bean.projectImage);
                glideRequest.transform(transformation);
                glideRequest.placeholder(R.mipmap.ic_avatar_default);
                glideRequest.error(R.mipmap.ic_avatar_default);
                glideRequest.into(holder.imgThumbnail);
            }

            holder.tvProjectTitle.setText(bean.projectTitle);

            try {
                // projectAmount is divided by 100 with integer division. Example: "150000" and
                // "150099" both show 1500. Null or non-numeric text throws, and the catch hides
                // the view.
                int total = Integer.parseInt(bean.projectAmount) / 100;
                // The formatted resource string is rendered as HTML, so markup in the resource can
                // style the amount.
                String amount = context.getResources().getString(R.string.user_center_target_amount, total + "");
                holder.tvTotalAmount.setText(Html.fromHtml(amount));
                holder.tvTotalAmount.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                // The view is hidden here and made visible again on a later bind with a valid
                // amount.
                holder.tvTotalAmount.setVisibility(View.GONE);
            }
            // Every clickable part routes to this provider's onClick. The listeners are set again
            // on each bind because the holder can be reused.
            holder.llProjectCardRoot.setOnClickListener(this);
            holder.btnCommonAction.setOnClickListener(this);
            holder.btnCreateSpreadPictures.setOnClickListener(this);
            holder.tvZxPromptDetail.setOnClickListener(this);
            holder.llProjectAbstract.setOnClickListener(this);
            holder.llBtnRoot.setOnClickListener(this);

            // bean.status is passed as the account type. The call also stores its result in
            // currentProjectCardState, which later clicks dispatch on.
            int state = getProjectCardState(bean.status, bean.cardType, bean.projectState, bean.shareCount);


            // 已筹金额
            this.raisedAmount = bean.raisedAmount;

            // 重置当前的界面
            resetViewLayout(holder);

            // 根据不同的状态做不同的处理
            updateViewLayoutByState(state);

        }
    }


    /**
     * 根据当前项目的状态更新界面
     */
    private void updateViewLayoutByState(int state) {
        // Each show method only turns on views on top of the baseline left by resetViewLayout, so
        // this must run after that reset.
        switch (state) {
            case STATE_PERFECT_INFOR: // 完善信息状态--->项目草稿状态
                // 埋点显示
                EventTracker.trackEventWithNewFlag("FileShow", "Button_halfproject", "APP_WA_myself", true);
                showPerfectInfor();
                break;
            case STATE_ON_TRIAL://审核中
                // 显示审核中的页面
                showOnTrial();
                break;
            case STATE_AUDIT_FAILURE: // 审核失败
                // 显示审核失败的页面
                showAuditFailure();
                break;
            case STATE_NOT_FORWARDED: // 没人转发
                // 显示没人转发的页面
                showNotForwarded();
                break;
            case STATE_HSA_FORWARDED: // 有人转发
                // 显示有人转发的页面
                showhsaForwarded();
                break;

            // This covers -1 and STATE_AUDIT_FAILURE_DELETED. Setting the size to 0 and using GONE
            // collapses the row; resetViewLayout shows it again on a later bind.
            default: // 其他情况
                // 隐藏这个页面
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                params.height = 0;
                params.width = 0;
                holder.itemView.setLayoutParams(params);
                holder.itemView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Unlike the not-forwarded layout, this one also shows the spread-pictures button and keeps
     * the gradient button style set by resetViewLayout.
     */
    private void showhsaForwarded() {
        // 是否需要增信
        if (needAddCredit()) {
            showZxPrompt();
            EventTracker.trackEventWithNewFlag("FileShow", "Button_creditproject", "APP_WA_myself", true);
        } else {
            holder.tvCardTitle.setText("项目筹款中");
            holder.tvCardTitle.setVisibility(View.VISIBLE);
            holder.llBtnRoot.setVisibility(View.VISIBLE);
            holder.btnCreateSpreadPictures.setVisibility(View.VISIBLE);
            holder.btnCommonAction.setVisibility(View.VISIBLE);
            // 筹款中显示转发
            holder.btnCommonAction.setText(context.getResources().getString(R.string.forward));

            holder.tvCurrentAmount.setVisibility(View.GONE);
            EventTracker.trackEventWithNewFlag("FileShow", "Button_raising1", "APP_WA_myself", true);
        }
    }

    /**
     * Same as the forwarded layout, except that the spread-pictures button stays hidden and the
     * common button gets the orange outlined style.
     */
    private void showNotForwarded() {
        //没人转发的页面
        //是否需要增信
        if (needAddCredit()) {
            showZxPrompt();
            EventTracker.trackEventWithNewFlag("FileShow", "Button_creditproject", "APP_WA_myself", true);
        } else {
            holder.tvCardTitle.setText("项目筹款中");
            holder.tvCardTitle.setVisibility(View.VISIBLE);
            holder.llBtnRoot.setVisibility(View.VISIBLE);
            holder.btnCommonAction.setVisibility(View.VISIBLE);
            // 筹款中显示转发
            holder.btnCommonAction.setText(context.getResources().getString(R.string.forward));

            holder.tvCurrentAmount.setVisibility(View.GONE);

            holder.btnCommonAction.setBackground(context.getResources().getDrawable(R.drawable.bg_line_orange_fillet));
            holder.btnCommonAction.setTextColor(context.getResources().getColor(R.color.orange_text));
            EventTracker.trackEventWithNewFlag("FileShow", "Button_raising0", "APP_WA_myself", true);
        }
    }

    /**
     * Uses the outlined button style; a tap on the button or the card goes through jumpByState to
     * the review status screen.
     */
    private void showAuditFailure() {
        //审核失败的页面
        EventTracker.trackEventWithNewFlag("FileShow", "Button_refuse", "APP_WA_myself", true);
        holder.tvCardTitle.setText("项目被驳回");
        holder.tvCardTitle.setVisibility(View.VISIBLE);
        holder.llBtnRoot.setVisibility(View.VISIBLE);
        holder.llBtnRoot.setVisibility(View.VISIBLE);
        holder.btnCommonAction.setVisibility(View.VISIBLE);
        holder.btnCommonAction.setText("去修改筹款信息");

        holder.btnCommonAction.setBackground(context.getResources().getDrawable(R.drawable.bg_line_orange_fillet));
        holder.btnCommonAction.setTextColor(context.getResources().getColor(R.color.orange_text));
    }

    /**
     * When credit info is needed, the layout matches showZxPrompt. Otherwise the button row is
     * hidden, so only the card body stays tappable.
     */
    private void showOnTrial() {
        // 是否需要增信
        if (needAddCredit()) {
            holder.tvCardTitle.setText("项目待完善");
            holder.tvCardTitle.setVisibility(View.VISIBLE);
            holder.llBtnRoot.setVisibility(View.VISIBLE);
            holder.tvCardTitle.setVisibility(View.VISIBLE);
            holder.btnCommonAction.setText(context.getResources().getString(R.string.goto_supplement_family_property));
            holder.btnCommonAction.setVisibility(View.VISIBLE);
            holder.btnCommonAction.setBackground(context.getResources().getDrawable(R.drawable.bg_line_orange_fillet));
            holder.btnCommonAction.setTextColor(context.getResources().getColor(R.color.orange_text));

            holder.tvZxPromptDetail.setVisibility(View.VISIBLE);

            holder.tvZxPromptDetail.setText(context.getResources().getString(R.string.user_center_zx_prompt));
            EventTracker.trackEventWithNewFlag("FileShow", "Button_creditproject", "APP_WA_myself", true);
        } else {
            //审核中的页面
            holder.tvCardTitle.setText("项目审核中");
            holder.tvCardTitle.setVisibility(View.VISIBLE);
            holder.tvCurrentAmount.setVisibility(View.GONE);
            holder.tvZxPromptDetail.setVisibility(View.GONE);
            holder.llBtnRoot.setVisibility(View.GONE);
            EventTracker.trackEventWithNewFlag("FileShow", "Button_checking", "APP_WA_myself", true);
        }
    }

    /**
     * Besides the button and title, this replaces the project title set at bind when the project
     * has none.
     */
    private void showPerfectInfor() {

        // 显示完善信息的页面
        holder.btnCommonAction.setText(context.getResources().getString(R.string.perfect_information));
        holder.btnCommonAction.setVisibility(View.VISIBLE);

        holder.btnCommonAction.setBackground(context.getResources().getDrawable(R.drawable.bg_line_orange_fillet));
        holder.btnCommonAction.setTextColor(context.getResources().getColor(R.color.orange_text));

        holder.tvCardTitle.setText("项目待完善");
        holder.tvCardTitle.setVisibility(View.VISIBLE);
        holder.tvCurrentAmount.setVisibility(View.GONE);
        holder.btnCreateSpreadPictures.setVisibility(View.GONE);

        String title = bean.projectTitle;

        // Fallback title example: with no disease, draft_title is formatted with the patient name;
        // with a disease, draft_title_disease_name is formatted with the name and the disease.
        if (TextUtils.isEmpty(title)) {
            if (TextUtils.isEmpty(bean.patientDisease)) {
                String tittleDraft = holder.itemView.getResources().getString(R.string.draft_title);
                title = String.format(tittleDraft, bean.patientName);
            } else {
                String tittleDraftDise = holder.itemView.getResources().getString(R.string.draft_title_disease_name);
                title = String.format(tittleDraftDise, bean.patientName, bean.patientDisease);
            }
        }

        holder.tvProjectTitle.setText(title);
        holder.llBtnRoot.setVisibility(View.VISIBLE);
    }

    /**
     * 重置view的显示
     */
    private void resetViewLayout(UserPersonalizationVh holder) {
        // Restores the baseline every state starts from: title and abstract shown, and the prompt,
        // button row and both buttons hidden. The common button goes back to white text on the
        // gradient background. Without this, a reused row would keep views turned on by an earlier
        // state.
        if (holder != null) {
            holder.setVisible(true);
            holder.tvCardTitle.setVisibility(View.VISIBLE);
            holder.llProjectAbstract.setVisibility(View.VISIBLE);
            holder.tvZxPromptDetail.setVisibility(View.GONE);
            holder.llBtnRoot.setVisibility(View.GONE);
            holder.btnCreateSpreadPictures.setVisibility(View.GONE);
            holder.btnCommonAction.setVisibility(View.GONE);

            // 文字颜色恢复成白色
            holder.btnCommonAction.setTextColor(Color.WHITE);
            // 背景恢复成橙色渐变
            holder.btnCommonAction.setBackground(
                    context.getResources().getDrawable(R.drawable.bg_gradual_fillet_orange));

        }
    }

    /**
     * Layout for projects that need credit info, used by both forwarded states; the common button
     * then leads to the trust page through jumpByState.
     */
    private void showZxPrompt() {
        holder.tvCardTitle.setText("项目待完善");
        holder.tvCardTitle.setVisibility(View.VISIBLE);
        holder.tvZxPromptDetail.setVisibility(View.VISIBLE);
        holder.llBtnRoot.setVisibility(View.VISIBLE);
        holder.btnCommonAction.setText(context.getResources().getString(R.string.goto_supplement_family_property));
        holder.btnCommonAction.setVisibility(View.VISIBLE);
        holder.tvZxPromptDetail.setText(context.getResources().getString(R.string.user_center_zx_prompt));
        holder.btnCommonAction.setBackground(context.getResources().getDrawable(R.drawable.bg_line_orange_fillet));
        holder.btnCommonAction.setTextColor(context.getResources().getColor(R.color.orange_text));
    }

    /**
     * 处理分享事件
     */
    public void onActionShare(int index) {
        // Needs bean and shareService to be set, which a prior bind and forward() provide. The
        // bean's uuid, title and introduction fill the share content.
        ShareBean bean2 = new ShareBean();
        bean2.platform = bean.projectUuid;
        bean2.title = "【示例应用】" + bean.projectTitle;
        bean2.description = bean.projectIntroduction;
        bean2.url = shareService.buildShareUrl(bean.projectUuid, index, pageId);
        String imgUrl = bean.projectImage;

        // A network image is passed as a URL when present; otherwise the bundled default cover is
        // decoded into a bitmap.
        if (!TextUtils.isEmpty(imgUrl)) {
            bean2.picture = imgUrl;
        } else {
            Bitmap bmp = TextUtils.isEmpty(imgUrl) ? BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_default_cover) : null;
            bean2.bitmap = bmp;
        }
        // The same index also went into buildShareUrl above, so the target platform and the URL
        // stay matched.
        bean2.shareTo = index;
        bean2.scene = 0;
        bean2.source = "detail";
        bean2.tag = "App_WA_Personal_share_pop";
        shareService.share(bean2);
    }

    @Override
    public void onClick(View view) {
        // A spread-picture click is handled here before the state dispatch, whatever the current
        // state. It passes the title and the project introduction as description.
        if (view.getId() == R.id.tv_create_spread_pictures) {
            //生成传播图的点击
            EventTracker.trackEventWithNewFlag("FileClick", "Button_raising1_btnpicture", "APP_WA_myself", true);
            if (bean != null) {
                PageRouter.openGroupRoute(view.getContext(), bean.projectUuid, bean.projectTitle, bean.projectIntroduction);
            } else {
                ToastUtils.showCenteredShort("成传播图生成失败");
            }
        } else {
            // Every other view goes to jumpByState, which acts on the state stored at the last
            // bind.
            jumpByState(view);
        }
    }

    /**
     * The fields are filled by the matching _ViewBinding class, so all eleven ids must exist in
     * the inflated layout with compatible view types.
     */
    public static class UserPersonalizationVh extends CommonVh {
        @BindView(R.id.tv_card_title)
        TextView tvCardTitle;

        @BindView(R.id.img_thumbnail)
        ImageView imgThumbnail;

        @BindView(R.id.tv_project_title)
        TextView tvProjectTitle;

        @BindView(R.id.tv_total_amount)
        TextView tvTotalAmount;

        @BindView(R.id.tv_current_amount)
        TextView tvCurrentAmount;

        @BindView(R.id.tv_create_spread_pictures)
        TextView btnCreateSpreadPictures;

        @BindView(R.id.tv_common_action)
        TextView btnCommonAction;

        @BindView(R.id.ll_project_card_root)
        LinearLayout llProjectCardRoot;

        @BindView(R.id.tv_zx_prompt_detail)
        TextView tvZxPromptDetail;

        @BindView(R.id.ll_btn_root)
        LinearLayout llBtnRoot;

        @BindView(R.id.ll_project_abstract)
        LinearLayout llProjectAbstract;

        public UserPersonalizationVh(View itemView) {
            super(itemView);
        }

        public UserPersonalizationVh(View itemView,
                                     CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }

    ///////////////////////项目状态////////////////////////////////////////////////////

    /**
     * 打开项目审核状态页面
     */
    public void projectJumpToRejected(String uuid) {
        // Opens the screen only when the context is an Activity that is not finishing, passing the
        // uuid under the "uuid" extra; otherwise the tap does nothing.
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                Intent intent = new Intent(context, ProjectReviewStatusActivity.class);
                intent.putExtra("uuid", uuid);
                context.startActivity(intent);
            }
        }
    }
}
