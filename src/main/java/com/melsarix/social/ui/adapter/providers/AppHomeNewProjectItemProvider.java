/*
 * Renders a home-screen project card in a list and handles taps on it by fetching the project's
 * review status again and opening the page that status calls for. The provider inflates the item
 * layout and hands each card to the view holder. On bind, the holder stores the card's id, share
 * count and credit flag, resets text sizes, hides all optional views, then shows only the subset
 * that matches the card's state and review status. Taps on the two share controls post the card on
 * the EventBus or open a group route. Other registered taps go through getProjectState, whose
 * success callback passes the fresh status to jumpByState. The holder is registered on the
 * EventBus only while its item view is attached.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.callback.LoadCallback;
import com.melsarix.social.home.card.item.AppHomeNewProjectItemCard;
import com.melsarix.social.home.card.item.AppHomeProjectItemCard;
import com.melsarix.social.project.flow.ProjectNavigator;
import com.melsarix.social.project.love.bean.PreReviewInfoBean;
import com.melsarix.social.project.love.model.PreReviewModel;
import com.melsarix.social.project.love.model.PreReviewModelImpl;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.CollectionUtil;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.ScreenSize;
import com.melsarix.social.util.ToastUtils;
import com.melsarix.social.widget.lvmaomao.progress.AngleProgressBar;

import de.greenrobot.event.EventBus;

/**
 * Each holder this provider creates receives mOnItemClickListener, which comes from the superclass
 * that is given the constructor's listener.
 */
public class AppHomeNewProjectItemProvider extends ItemViewProvider<AppHomeNewProjectItemCard,
        AppHomeNewProjectItemProvider.AppHomeProjectItemVH> {

    public AppHomeNewProjectItemProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public void onBindViewHolder(AppHomeProjectItemVH vh, AppHomeNewProjectItemCard item) {
        // All the rendering happens in the holder's bind. The provider keeps no per-item state.
        vh.bind(item);
    }

    @Override
    public AppHomeProjectItemVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The parent is passed so the layout parameters resolve, but the view is not attached to
        // it. The list attaches the returned view itself.
        View view = inflater.inflate(R.layout.item_app_home_new_project_item_style_2,
                parent, false);
        return new AppHomeProjectItemVH(view, mOnItemClickListener);
    }

    /**
     * The holder acts as its own click handler and its own attach-state listener, so one instance
     * handles every tap and EventBus registration for its item view.
     */
    public static class AppHomeProjectItemVH extends CommonVh<AppHomeNewProjectItemCard>
            implements View.OnAttachStateChangeListener, View.OnClickListener {
        @BindView(R.id.progressBar)
        AngleProgressBar progressBar;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_project_state)
        TextView tvProjectState;
        @BindView(R.id.tv_total_amount_1)
        TextView tvTotalAmount1;
        @BindView(R.id.ll_money)
        LinearLayout llMoney;
        @BindView(R.id.tv_current_amount)
        TextView tvCurrentAmount;
        @BindView(R.id.tv_total_amount_2)
        TextView tvTotalAmount2;
        @BindView(R.id.tv_review_description)
        TextView tvReviewDescription;
        @BindView(R.id.ll_btn_group)
        LinearLayout llBtnGroup;
        @BindView(R.id.tv_share_img)
        TextView tvShareImg;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.tv_big_btn)
        TextView tvBigBtn;
        @BindView(R.id.tv_zx_prompt)
        TextView tvZxPrompt;
        @BindView(R.id.rl_title_root)
        RelativeLayout rlTitleRoot;
        @BindView(R.id.ll_prompt_detail_root)
        LinearLayout llPromptDetailRoot;
        /**
         * Set from the card on each bind. getProjectState does nothing while this is empty, so
         * taps stay inert until a card with a uuid is bound.
         */
        private String projectUUID;
        //状态跳转
        private ProjectNavigator jumpByStateAction;
        /**
         * Replaced on every bind with the root view's context. Glide, the string resources and the
         * loading dialog all use it.
         */
        private Context context;
        //请求项目当前状态
        private PreReviewModel projectResultService;
        /**
         * Starts as the card's value on bind, and is overwritten by the status fetched on a
         * successful tap request before jumpByState reads it.
         */
        private String preReviewStatus;
        /**
         * Kept as the raw string from the card. jumpByState parses it only when a tap needs it.
         */
        private String shareCount;
        private String verifyState; //项目状态
        private boolean newIsNeedAddCredit; //是否需要补充信用信息
        /**
         * The pixel text size of tvTotalAmount1 captured on the first bind, with 0 meaning not yet
         * captured. It lets later binds undo the size changes made for an earlier card.
         */
        private float totalAmount1TextSize;

        public AppHomeProjectItemVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
            // On small screens, four labels are shrunk once at creation. bind repeats the same
            // step, because bind first resets tvTotalAmount1 to its captured size.
            if (ScreenSize.isSmallerThanScreen(480, 800)) {
                tvProjectState.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                tvTotalAmount1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                tvCurrentAmount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                tvTotalAmount2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            }
        }

        /**
         * This constructor skips the small-screen sizing, but bind applies it anyway.
         */
        public AppHomeProjectItemVH(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(AppHomeNewProjectItemCard card) {
            super.bind(card);
            context = llRoot.getContext();
            projectUUID = card.uuid;
            shareCount = card.share_count;
            // The credit flag is computed before setDataInfo because updateViewLayoutByState reads
            // it to choose which prompt and button to show.
            newIsNeedAddCredit = isNeedAddCredit(card.property);
            // Removing before adding keeps a single registration of this listener even though bind
            // runs every time the holder is reused. onViewDetachedFromWindow also removes it, so
            // it must be added again here.
            itemView.removeOnAttachStateChangeListener(this);
            itemView.addOnAttachStateChangeListener(this);

            if (jumpByStateAction == null) {
                jumpByStateAction = new ProjectNavigator(itemView.getContext());
            }

            // The size is captured only once, so it reflects the text size before any
            // review-status branch has changed it.
            if (totalAmount1TextSize == 0) {
                totalAmount1TextSize = tvTotalAmount1.getTextSize();
            }
            // This undoes the 10dip size set in the review-status "1" branch for a card bound
            // earlier to this holder.
            tvTotalAmount1.setTextSize(TypedValue.COMPLEX_UNIT_PX, totalAmount1TextSize);

            if (ScreenSize.isSmallerThanScreen(480, 800)) {
                tvProjectState.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                tvTotalAmount1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                tvCurrentAmount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                tvTotalAmount2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            }

            // setDataInfo runs last because it reads context, newIsNeedAddCredit and the other
            // fields set above.
            setDataInfo(card);
        }

        private void setDataInfo(final AppHomeNewProjectItemCard card) {
            if (card != null) {
                // The cover image is not loaded while the context's activity is finishing.
                if (!AppContext.isActivityFinishing(context)) {
                    GlideApp.with(context).load(card.getCoverImage()).error(R.mipmap.ic_default_cover)
                            .placeholder(R.mipmap.ic_default_cover).into(ivCover);
                }
                tvTitle.setText(card.title);
                preReviewStatus = card.preReviewStatus;
                verifyState = card.state;
                // The layout is rebuilt before the listeners are set. goneView inside it also sets
                // this holder as tvBigBtn's listener.
                updateViewLayoutByState(card);

                tvShare.setOnClickListener(this);
                tvShareImg.setOnClickListener(this);
                rlTitleRoot.setOnClickListener(this);
                llPromptDetailRoot.setOnClickListener(this);
            } else {
                // A null card hides the whole item instead of rendering empty views.
                itemView.setVisibility(View.GONE);
            }
        }


        @Override
        public void onClick(View v) {
            // The share button posts the whole bound card on the default EventBus. Whatever
            // subscribes to that card type handles the share.
            if (R.id.tv_share == v.getId()) {
                StatisticsManager.getInstance().onEvent("WA_AA_pndb_e6c_sharebutton");
                if (baseCard != null) {
                    EventBus.getDefault().post(baseCard);
                }
            } else if (R.id.tv_share_img == v.getId()) {
                StatisticsManager.getInstance().onEvent("WA_AA_pndb_e5c_shareimage");
                if (baseCard != null) {
                    PageRouter.openGroupRoute(itemView.getContext(), baseCard.uuid,
                            baseCard.title,
                            baseCard.description);
                }
            } else {
                // Any other view with this listener (title row, prompt area or big button) starts
                // a status fetch. The view id is passed on so jumpByState can recognise the big
                // button.
                getProjectState(v.getId());
            }
        }

        /**
         * 请求项目状态
         */
        private void getProjectState(final int id) {
            // The fetch needs a bound context and a non-empty project uuid. Without them, the tap
            // is ignored and no dialog is shown.
            if (context == null || TextUtils.isEmpty(projectUUID)) return;
            // The loading dialog is shown before the request, and both callbacks dismiss it,
            // whether the fetch fails or succeeds.
            DialogUtil.showDefaultLoadingDialog(context);
            if (projectResultService == null) {
                projectResultService = new PreReviewModelImpl();
            }
            projectResultService.fetchPreReviewInfo(projectUUID, new LoadCallback<PreReviewInfoBean>() {
                @Override
                public void onLoadFailed(int errorCode) {
                    DialogUtil.dismissLoadingDialog();
                    ToastUtils.showCenteredShort("数据请求失败");
                }

                @Override
                public void onLoadSuccess(PreReviewInfoBean reviewInfoBean) {
                    DialogUtil.dismissLoadingDialog();
                    // Navigation happens only when the response carries a non-empty status.
                    // Otherwise the dialog closes and the stored status stays as it was.
                    if (reviewInfoBean != null && !TextUtils.isEmpty(reviewInfoBean.getPreReviewStatus())) {
                        preReviewStatus = reviewInfoBean.getPreReviewStatus();
                        jumpByState(id);
                    }
                }
            });
        }

        /**
         * Every optional view is reset to GONE, so each state branch starts from a blank layout on
         * a reused holder. tvBigBtn's listener is also restored here, replacing the anonymous one
         * set in the status "2" branch for an earlier card.
         */
        private void goneView() {
            tvTotalAmount1.setVisibility(View.GONE);
            llMoney.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            tvReviewDescription.setVisibility(View.GONE);
            llBtnGroup.setVisibility(View.GONE);
            tvBigBtn.setVisibility(View.GONE);
            tvBigBtn.setOnClickListener(this);
            tvZxPrompt.setVisibility(View.GONE);
        }

        /**
         * Returns true only when both strings parse and version > 1 and status < 2. For example,
         * version "2" with status "1" gives true, and version "2" with status "3" gives false. If
         * either parse fails, including on null, versionNum ends as 0, so the result is false. A
         * null property also gives false.
         */
        private boolean isNeedAddCredit(AppHomeProjectItemCard.PropertyInfo property) {
            if (property != null) {
                int versionNum = 0;
                int statusNum = 0;
                try {
                    versionNum = Integer.parseInt(property.version);
                    statusNum = Integer.parseInt(property.status);
                } catch (Exception e) {
                    versionNum = 0;
                    e.printStackTrace();
                }
                if (versionNum > 1 && statusNum < 2) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Only a card in the "funding" state with a non-empty review status shows anything beyond
         * the cover and title. Every other card keeps all optional views hidden after goneView.
         */
        private void updateViewLayoutByState(final AppHomeNewProjectItemCard card) {
            goneView();
            if (card != null) {
                if ("funding".equals(card.state)) {
                    if (TextUtils.isEmpty(card.preReviewStatus)) return;
                    switch (card.preReviewStatus) {
                        // Status "0" and status "3" add no views.
                        case "0":
                            break;
                        // Status "1" shows a prompt, the big button and the target amount. The
                        // credit flag chooses which pair of strings is used.
                        case "1":
                            //使用同样的样式
                            String prompt = "";
                            String buttonText = "";
                            if (newIsNeedAddCredit) {
                                prompt = context.getResources().getString(R.string.user_center_zx_prompt);
                                buttonText = context.getResources().getString(R.string.supplement_family_property);
                            } else {
                                StatisticsManager.getInstance().onEvent("WA_AA_pndb_e2s_auditing");
                                prompt = context.getResources().getString(R.string.home_project_examining_prompt);
                                buttonText = context.getResources().getString(R.string.check_project_info);
                                // This size change is not undone here; a later bind restores the
                                // original size before the small-screen branch.
                                tvTotalAmount1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                            }
                            tvProjectState.setText("审核中");
                            tvReviewDescription.setText(prompt);
                            tvReviewDescription.setVisibility(View.VISIBLE);
                            tvBigBtn.setText(buttonText);
                            tvBigBtn.setVisibility(View.VISIBLE);

                            // The target amount is inserted into an HTML string resource, and the
                            // result is rendered with Html.fromHtml.
                            tvTotalAmount1.setText(Html.fromHtml(context.getString(R.string.project_target_amount_orange, card.total_amount)));
                            tvTotalAmount1.setVisibility(View.VISIBLE);
                            break;
                        // These three events are recorded on every bind of a card with status "2",
                        // not on taps.
                        case "2":
                            StatisticsManager.getInstance().onEvent("WA_AA_pndb_e4s_sharecard");
                            StatisticsManager.getInstance().onEvent("WA_AA_pndb_e5s_shareimage");
                            StatisticsManager.getInstance().onEvent("WA_AA_pndb_e6s_sharebutton");
                            // With the credit flag set, this case shows the credit prompt and
                            // button instead of the progress bar and amounts.
                            if (newIsNeedAddCredit) {
                                prompt = context.getResources().getString(R.string.user_center_zx_prompt);
                                buttonText = context.getResources().getString(R.string.supplement_family_property);
                                tvBigBtn.setText(buttonText);
                                tvBigBtn.setVisibility(View.VISIBLE);

                                tvReviewDescription.setText(prompt);
                                tvReviewDescription.setVisibility(View.VISIBLE);

                                tvProjectState.setText("筹款中");
                                tvTotalAmount1.setText(Html.fromHtml(context.getString(R.string.project_target_amount_orange, card.total_amount)));
                                tvTotalAmount1.setVisibility(View.VISIBLE);
                            } else {
                                progressBar.setVisibility(View.VISIBLE);
                                llMoney.setVisibility(View.VISIBLE);
                                tvProjectState.setText("筹款中");
                                //是否已转发
                                if (TextUtils.isEmpty(card.share_count) || "0".equals(card.share_count)) {
                                    tvBigBtn.setVisibility(View.VISIBLE);
                                    tvBigBtn.setText("立即转发筹款");
                                    // This replaces the holder's own listener, so taps on the big
                                    // button here post the card on the EventBus instead of calling
                                    // getProjectState. goneView restores the holder's listener on
                                    // the next bind.
                                    tvBigBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (baseCard != null) {
                                                StatisticsManager.getInstance().onEvent("WA_AI_pndb_e8c_sharebutton");
                                                EventBus.getDefault().post(baseCard);
                                            }
                                        }
                                    });
                                } else {
                                    tvBigBtn.setVisibility(View.GONE);
                                    llBtnGroup.setVisibility(View.VISIBLE);
                                }
                                tvCurrentAmount.setText(Html.fromHtml(context.getResources().getString(R.string.project_current_amount_orange_2, card.current_amount)));
                                tvTotalAmount2.setText(Html.fromHtml(context.getResources().getString(R.string.project_target_amount_orange_2, card.total_amount)));

                                // The progress is parsed from a string. A null or non-numeric
                                // value throws, and the bar is hidden instead of showing a wrong
                                // value.
                                try {
                                    double progress = Double.parseDouble(card.progress);
                                    progressBar.setProgress(progress);
                                } catch (Exception e) {
                                    progressBar.setVisibility(View.GONE);
                                }

                            }
                            break;
                        case "3":
                            break;
                        // Status "4" and status "5" share the same layout and the same statistics
                        // event.
                        case "4":
                        case "5":
                            StatisticsManager.getInstance().onEvent("WA_AA_pndb_e3s_auditfailurerewrite");
                            tvProjectState.setText("项目待修改");
                            tvTotalAmount1.setText(Html.fromHtml(context.getString(R.string.project_target_amount_orange, card.total_amount)));
                            // The contact hint resource is appended to the fixed description text.
                            tvReviewDescription.setText("您的筹款信息存在问题，请按照平台审核意见尽快完成修改。如有问题可电话联系示例平台审核专线：" + context.getResources().getString(R.string.center_about_contact_us_hint));
                            tvBigBtn.setText("立即修改筹款信息");

                            tvTotalAmount1.setVisibility(View.VISIBLE);
                            tvReviewDescription.setVisibility(View.VISIBLE);
                            tvBigBtn.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
        }

        /**
         * 根据状态跳转页面
         *
         * @param id 被点击的控件id
         */
        private void jumpByState(int id) {
            // An empty status means no navigation at all.
            if (TextUtils.isEmpty(preReviewStatus)) return;
            if ("0".equals(preReviewStatus)) { //待上传(草稿)
                jumpByStateAction.loadDraft();
            } else if ("1".equals(preReviewStatus)) { //待审核
                StatisticsManager.getInstance().onEvent("WA_AA_pndb_e2c_auditing");
                jumpByStateAction.openPublishSuccess(projectUUID);
            } else if ("4".equals(preReviewStatus) || "5".equals(preReviewStatus)) { //待修改
                StatisticsManager.getInstance().onEvent("WA_AA_pndb_e3c_auditfailurerewrite");
                jumpByStateAction.openReviewStatus(projectUUID);
            } else if ("3".equals(preReviewStatus)) {
                jumpByStateAction.openPublishSuccess(projectUUID);
            } else if ("2".equals(preReviewStatus)) {
                // If parsing fails, the count stays at 0, but the preview event also needs a
                // non-empty string. For example, "0" and "abc" record the preview event, while "",
                // null and "5" record the share card event.
                int intShareCount = 0;
                try {
                    intShareCount = Integer.parseInt(shareCount);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(shareCount) && intShareCount == 0) {
                    StatisticsManager.getInstance().onEvent("WA_AA_pndb_e7c_preview");
                } else {
                    StatisticsManager.getInstance().onEvent("WA_AA_pndb_e4c_sharecard");
                }
                // The trust page opens only for a tap on the big button while the credit flag is
                // set. Any other view, or the big button without the flag, opens the project page.
                if (R.id.tv_big_btn == id && newIsNeedAddCredit) {
                    jumpByStateAction.openTrustPage(projectUUID);
                } else {
                    jumpByStateAction.openLoveProject(projectUUID);
                }
            } else if ("withdrawal".equals(verifyState)) {
                jumpByStateAction.openLoveProject(projectUUID);
            }
        }

        /**
         * EventBus calls this on the main thread for each posted TextSwitcherSignal, and only
         * while the holder is registered.
         */
        public void onEventMainThread(TextSwitcherSignal signal) {
            if (baseCard != null && CollectionUtil.isNullOrEmpty(baseCard.comment)) {
            }
        }


        @Override
        public void onViewAttachedToWindow(View v) {
            // Registration happens on attach, so the holder receives events only while its view is
            // on screen.
            EventBus.getDefault().register(this);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // On detach, the holder unregisters and also removes itself as attach listener. The
            // next bind adds the listener again, so the following attach registers once more.
            EventBus.getDefault().unregister(this);
            if (itemView != null) {
                itemView.removeOnAttachStateChangeListener(this);
            }
        }

        /**
         * An empty marker type. Only its class matters for EventBus dispatch to onEventMainThread.
         */
        public static class TextSwitcherSignal {

        }
    }
}
