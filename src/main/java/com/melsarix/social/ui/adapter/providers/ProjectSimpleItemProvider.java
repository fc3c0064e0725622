/*
 * Renders a compact project row from a ProjectListCard and sends taps on it to project screens
 * chosen by its pre-review status. onCreateViewHolder inflates the row, and onBindViewHolder hands
 * each card to the holder's bindData. bindData fills icon, title, date and red dot, resets the row
 * in initView, then runs newlogic to set the state text, the action button, the listeners and an
 * auditState code. A tap fetches the current status for projectUUID, writes it into the card,
 * reruns newlogic, and dispatches on auditState and the tapped view's id to a ProjectNavigator
 * call. auditState, projectUUID and projectListCard are per-holder state that binding and clicks
 * share.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.callback.LoadCallback;
import com.melsarix.social.bean.card.ProjectListCard;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.project.flow.ProjectNavigator;
import com.melsarix.social.project.love.bean.PreReviewInfoBean;
import com.melsarix.social.project.love.model.PreReviewModel;
import com.melsarix.social.project.love.model.PreReviewModelImpl;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.RoundedCornersTransformation;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.ToastUtils;
import com.melsarix.social.util.DisplayUtils;

/**
 * 项目列表（精简列表）
 */
public class ProjectSimpleItemProvider extends ItemViewProvider<ProjectListCard, ProjectSimpleItemProvider.Vh> {

    public ProjectSimpleItemProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(Vh holder, ProjectListCard card) {
        holder.bindData(card);
    }

    @Override
    public Vh onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the list attaches the row itself; the provider's listener
        // goes to the holder.
        return new Vh(inflater.inflate(R.layout.item_card_project_simple_list, parent, false), mOnItemClickListener);
    }

    /**
     * Holds one row's views plus the state that a later click reads, so it must be rebound through
     * bindData before each reuse.
     */
    static class Vh extends CommonVh implements View.OnClickListener {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.update_time)
        TextView tvUpdateTime;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.iv_red_dot)
        ImageView ivRedDot;
        @BindView(R.id.tv_common_action)
        TextView tvCommonAction;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;
        @BindView(R.id.tv_zx_prompt_detail)
        TextView tvZxPromptDetail;
        /**
         * Created on the first click and reused for later clicks on the same holder.
         */
        private PreReviewModel projectResultService;

        private String projectUUID;
        /**
         * Built on the first dispatch from the tapped view's context and kept for later taps.
         */
        private ProjectNavigator action;
        private ProjectListCard projectListCard;
        /**
         * One day in seconds (86400), because it is compared against second-based differences in
         * newlogic.
         */
        private final int ONE_DAY = 24 * 60 * 60;
        /**
         * 5 matches none of the named codes below, so both logicBUpdateView and jumpByState take
         * their default branch for it.
         */
        private int auditState = 5;
        private final int NEW_PROJECT_PRE_RESULT = 6; // 提交审核
        private final int NO_BASIC_INFO = 0; //没有基础信息

        private final int AUDIT_FAILURE_7WITHIN = 1;   // 7天内审核失败


        private final int AUDIT_FAILURE_30WITHIN = 2; //30 天内审核失败
        private final int AUDIT_FAILURE_30MORE = 3; //超过30天审核失败
        /**
         * Set when updatedAtTime cannot be parsed; no switch names it, so it also lands in the
         * default branches.
         */
        private final int AUDIT_FAILURE_ERROR = 4;  // 判断错误
        private final int PROJECT_DELETED = 7;  // 项目已删除
        private final int ADD_CREDIT = 8;  // 填写高额资产


        public Vh(View itemView) {
            super(itemView);
        }

        public Vh(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }

        public void bindData(ProjectListCard item) {
            // The icon load is skipped while the hosting activity is finishing; the text fields
            // are still filled.
            if (!AppContext.isActivityFinishing(ivIcon.getContext())) {
                // A 5dp radius converted to pixels, applied to all four corners.
                RoundedCornersTransformation cornerTransform = new RoundedCornersTransformation(ivIcon.getContext(), DisplayUtils.dp2px(5.0F), RoundedCornersTransformation.CornerType.ALL);
                GlideRequest<Drawable> transform = GlideApp.with(ivIcon.getContext())
                        .load(item.icon);
                transform.transform(cornerTransform);
                // The default avatar is shown both while loading and when the load fails.
                transform.placeholder(R.mipmap.ic_avatar_default);
                transform.error(R.mipmap.ic_avatar_default);
                transform.into(ivIcon);
            }
            tvTitle.setText(item.title);
            ivRedDot.setVisibility(item.manageNews ? View.VISIBLE : View.GONE);
            tvUpdateTime.setText(item.date);
            // Kept so jumpByState can write a fresh status into it and rerun newlogic.
            this.projectListCard = item;
            // Clears state text, prompt, action button, click listeners and auditState so a
            // recycled row does not keep the previous card's values.
            initView();
            // Runs after initView because each branch sets only the views and listeners it needs.
            newlogic(item);
        }

        private void initView() {
            tvState.setText(null);
            tvZxPromptDetail.setVisibility(View.GONE);
            tvCommonAction.setVisibility(View.GONE);
            rlRoot.setOnClickListener(null);
            // Setting a listener makes the view clickable; a fresh row's root is not, so taps
            // fall through to the row's item click.
            rlRoot.setClickable(false);
            tvCommonAction.setOnClickListener(null);
            auditState = 5;
        }

        /**
         * 处理 a 版
         */
        private void logicA(ProjectListCard item) {
            // Shows the card's own state text without an action button and adds no listener, so
            // taps reach only the row's item click.
            tvState.setText(item.state);
            tvCommonAction.setVisibility(View.GONE);
        }


        /**
         * 处理 b 版
         */
        private void logicBUpdateView() {
            // Every failure state starts from the generic failed text; the default branch below
            // blanks it again.
            tvState.setText(itemView.getContext().getResources().getString(R.string.project_verify_status_failed));
            switch (auditState) {
                case AUDIT_FAILURE_7WITHIN:
                    StatisticsManager.getInstance().onEvent("WA_AA_pnpl_e2s_auditfailurerewrite");
                    tvCommonAction.setVisibility(View.VISIBLE);
                    // The 7-day and 30-day cases look the same and differ only in where a button
                    // tap leads in jumpByState.
                    tvCommonAction.setText("重新提交");
                    rlRoot.setOnClickListener(this);
                    tvCommonAction.setOnClickListener(this);
                    break;
                case AUDIT_FAILURE_30WITHIN:
                    StatisticsManager.getInstance().onEvent("WA_AA_pnpl_e2s_auditfailurerewrite");
                    tvCommonAction.setVisibility(View.VISIBLE);
                    tvCommonAction.setText("重新提交");
                    rlRoot.setOnClickListener(this);
                    tvCommonAction.setOnClickListener(this);
                    break;
                // Over 30 days the button is hidden and the text becomes an expiry notice, but a
                // root tap still fetches the status.
                case AUDIT_FAILURE_30MORE:
                    StatisticsManager.getInstance().onEvent("WA_AA_pnpl_e2s_auditfailurerewrite");
                    tvCommonAction.setVisibility(View.GONE);
                    rlRoot.setOnClickListener(this);
                    tvCommonAction.setOnClickListener(null);
                    tvState.setText("项目信息已过期，请重新发起项目");
                    break;
                default:
                    // Reached for auditState 5 (no timestamp) or 4 (bad timestamp); only the root
                    // stays clickable.
                    tvCommonAction.setVisibility(View.GONE);
                    tvState.setText(null);
                    rlRoot.setOnClickListener(this);
                    break;

            }
        }

        /**
         * 新版逻辑
         */
        private void newlogic(ProjectListCard item) {
            // Stored first so a tap can fetch the status even in branches that set nothing else.
            projectUUID = item.uuid;
            if ("1".equals(item.preReviewStatus)) { //审核中
                // Only version "b" (any case) gets the richer layout; others fall back to logicA.
                if (isNew(item.abVersion)) {
                    tvState.setText("项目审核中");
                    rlRoot.setOnClickListener(this);
                    auditState = NEW_PROJECT_PRE_RESULT;
                    // When credit is needed, ADD_CREDIT replaces the in-review code and the button
                    // gets a listener; the root listener is already set above.
                    if (item.isNeedAddCredit()) {
                        tvZxPromptDetail.setVisibility(View.VISIBLE);
                        Resources resources = itemView.getContext().getResources();
                        tvZxPromptDetail.setText(resources.getString(R.string.user_center_zx_prompt));
                        tvCommonAction.setVisibility(View.VISIBLE);
                        tvCommonAction.setText(resources.getString(R.string.supplement_family_property));
                        auditState = ADD_CREDIT;
                        tvCommonAction.setOnClickListener(this);
                    } else {
                        tvCommonAction.setVisibility(View.GONE);
                        tvZxPromptDetail.setVisibility(View.GONE);
                    }
                } else {
                    logicA(item);
                }
            } else if ("4".equals(item.preReviewStatus) || "5".equals(item.preReviewStatus)) { // 审核失败
                if (isNew(item.abVersion)) {
                    // With no timestamp auditState keeps its reset value of 5, so logicBUpdateView
                    // takes its default branch.
                    if (!TextUtils.isEmpty(item.updatedAtTime)) {
                        try {
                            // updatedAtTime is read as seconds since the epoch, so the current
                            // time is divided by 1000 to match. Example: 3 days ago gives 259200 ≤
                            // 604800, so 7WITHIN; 10 days gives 864000, which is above 604800 and
                            // ≤ 2592000, so 30WITHIN; 40 days gives 30MORE.
                            long time = Long.parseLong(item.updatedAtTime);
                            long currTime = System.currentTimeMillis() / 1000;
                            long sTime = currTime - time;//单位秒
                            if (sTime <= ONE_DAY * 7) {
                                auditState = AUDIT_FAILURE_7WITHIN;
                            } else if (sTime > ONE_DAY * 7 && sTime <= ONE_DAY * 30) {
                                auditState = AUDIT_FAILURE_30WITHIN;
                            } else {
                                auditState = AUDIT_FAILURE_30MORE;
                            }
                            // stateCode 512 or 8 forces the expired state whatever the age.
                            if (item.stateCode == 512 || item.stateCode == 8) {
                                auditState = AUDIT_FAILURE_30MORE;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            auditState = AUDIT_FAILURE_ERROR;
                        }

                    }
                    logicBUpdateView();
                } else {
                    logicA(item);
                }
            } else if ("2".equals(item.preReviewStatus)) {
                // Status "2" shows the card's state text in both versions; the root and button
                // become clickable only when credit is needed.
                logicA(item);
                if (item.isNeedAddCredit()) {
                    tvZxPromptDetail.setVisibility(View.VISIBLE);
                    Resources resources = itemView.getContext().getResources();
                    tvZxPromptDetail.setText(resources.getString(R.string.user_center_zx_prompt));
                    tvCommonAction.setVisibility(View.VISIBLE);
                    tvCommonAction.setText(resources.getString(R.string.supplement_family_property));
                    auditState = ADD_CREDIT;
                    rlRoot.setOnClickListener(this);
                    tvCommonAction.setOnClickListener(this);
                }
            } else if ("0".equals(item.preReviewStatus)) {
                if (isNew(item.abVersion)) {
                    // Status "0" in version b shows the not-sent button, which leads to the draft.
                    auditState = NO_BASIC_INFO;
                    tvCommonAction.setVisibility(View.VISIBLE);
                    tvCommonAction.setText(itemView.getContext().getResources().getString(R.string.project_not_send));
                    rlRoot.setOnClickListener(this);
                    tvCommonAction.setOnClickListener(this);
                } else {
                    logicA(item);
                }
            } else if ("3".equals(item.preReviewStatus)) {
                // Status "3" only records PROJECT_DELETED; no text or listener is added here.
                auditState = PROJECT_DELETED;
            }
        }

        private boolean isNew(String abVersion) {
            // abVersion must be non-null, since toLowerCase is called on it directly.
            return "b".equals(abVersion.toLowerCase());
        }


        @Override
        public void onClick(View v) {
            getProjectState(v);
        }

        private void getProjectState(final View v) {
            // Without a uuid the tap does nothing, and no dialog is shown.
            if (TextUtils.isEmpty(projectUUID)) {
                return;
            }
            // The loading dialog is dismissed in both callbacks, on success and on failure.
            DialogUtil.showDefaultLoadingDialog(ivIcon.getContext());
            if (projectResultService == null) {
                projectResultService = new PreReviewModelImpl();
            }
            projectResultService.fetchPreReviewInfo(projectUUID, new LoadCallback<PreReviewInfoBean>() {
                @Override
                public void onLoadSuccess(PreReviewInfoBean preReviewInfoBean) {
                    DialogUtil.dismissLoadingDialog();
                    // A null reply or an empty status is handled the same as a failed request.
                    if (preReviewInfoBean == null || TextUtils.isEmpty(preReviewInfoBean.getPreReviewStatus())) {
                        ToastUtils.showCenteredShort("数据请求失败");
                    } else
                        jumpByState(v, preReviewInfoBean.getPreReviewStatus());
                }

                @Override
                public void onLoadFailed(int code) {
                    DialogUtil.dismissLoadingDialog();
                    ToastUtils.showCenteredShort("数据请求失败");

                }
            });
        }

        private void jumpByState(View v, String preReviewStatus) {
            if (TextUtils.isEmpty(preReviewStatus)) {
                return;
            }
            // Writes the fresh status into the shared card and reruns newlogic without initView,
            // so auditState matches the server before dispatch and only the views the new branch
            // touches change.
            projectListCard.preReviewStatus = preReviewStatus;
            newlogic(projectListCard);
            if (action == null) action = new ProjectNavigator(v.getContext());
            switch (auditState) {
                case NEW_PROJECT_PRE_RESULT:
                    // While the project is in review, only a root tap navigates.
                    if (v.getId() == R.id.rl_root) {
                        action.openPublishSuccess(projectUUID);
                    }
                    break;
                case NO_BASIC_INFO:
                    // A missing draft opens from either view.
                    action.loadDraft();
                    break;
                case ADD_CREDIT:
                    // For ADD_CREDIT, a root tap opens the love project once it is launched ("2")
                    // and the publish page otherwise; the button opens the trust page.
                    if (v.getId() == R.id.rl_root) {
                        //爱心项目已发起则跳详情
                        if ("2".equals(projectListCard.preReviewStatus)) {
                            //爱心项目已发起
                            action.openLoveProject(projectUUID);
                        } else {
                            action.openPublishSuccess(projectUUID);
                        }
                    } else if (v.getId() == R.id.tv_common_action) {
                        action.openTrustPage(projectUUID);
                    }
                    break;
                case AUDIT_FAILURE_7WITHIN:
                    // Click events use the e2c name; the matching e2s event fires when the row is
                    // shown.
                    StatisticsManager.getInstance().onEvent("WA_AA_pnpl_e2c_auditfailurerewrite");
                    action.openReviewStatus(projectUUID);
                    break;
                case AUDIT_FAILURE_30WITHIN:
                    StatisticsManager.getInstance().onEvent("WA_AA_pnpl_e2c_auditfailurerewrite");
                    if (v.getId() == R.id.rl_root) {
                        action.openReviewStatus(projectUUID);
                    } else if (v.getId() == R.id.tv_common_action) {
                        // Within 30 days the button restarts creation, while the root shows the
                        // review status.
                        action.openCreate();
                    }
                    break;
                case AUDIT_FAILURE_30MORE:
                    StatisticsManager.getInstance().onEvent("WA_AA_pnpl_e2c_auditfailurerewrite");
                    // When expired, only a root tap navigates, since the button is hidden.
                    if (v.getId() == R.id.rl_root) {
                        action.openReviewStatus(projectUUID);
                    }
                    break;
                default:
                    // Covers codes 4, 5 and PROJECT_DELETED; either view opens the publish page.
                    if (v.getId() == R.id.rl_root || v.getId() == R.id.tv_common_action) {
                        action.openPublishSuccess(projectUUID);
                    }
                    break;

            }
        }
    }
}
