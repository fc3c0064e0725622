/*
 * Supplies the home-feed project card. The provider inflates item_app_home_project_item and hands
 * each AppHomeProjectItemCard to a holder whose bind fills in the title, date, progress, amounts,
 * funding-state buttons, a rotating comment line and the cover. Button taps route through
 * PageRouter, EventBus or ProjectNavigator using baseCard, so bind must run before any tap. The
 * holder also listens for its own attach and detach, staying registered with the default EventBus
 * only while on screen. While registered, each posted TextSwitcherSignal switches the comment line
 * to fresh text.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.home.card.item.AppHomeProjectItemCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.CollectionUtil;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.progress.TimeFormatter;
import com.melsarix.social.project.love.ProjectNavigator;
import com.melsarix.social.widget.lvmaomao.progress.AngleProgressBar;

import de.greenrobot.event.EventBus;

/***
 * 首页项目Card
 */
public class AppHomeProjectItemProvider extends ItemViewProvider<AppHomeProjectItemCard, AppHomeProjectItemProvider.AppHomeProjectItemVH> {

    public AppHomeProjectItemProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public AppHomeProjectItemVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflates without attaching to parent, because the list adds the view itself; the
        // adapter's click listener is passed on to the holder.
        return new AppHomeProjectItemVH(inflater.inflate(R.layout.item_app_home_project_item, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(AppHomeProjectItemVH holder, AppHomeProjectItemCard item) {
        holder.bind(item);
    }

    /**
     * One holder per recycled row. It implements the attach listener itself, so a single instance
     * can be removed and re-added across rebinds.
     */
    public static class AppHomeProjectItemVH extends CommonVh<AppHomeProjectItemCard> implements View.OnAttachStateChangeListener {
        @BindView(R.id.iv_cover)
        public ImageView ivCover;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_created_at)
        public TextView tvCreatedAt;
        @BindView(R.id.progressBar)
        public AngleProgressBar progressBar;
        @BindView(R.id.tv_total_amount)
        public TextView tvTotalAmount;
        @BindView(R.id.tv_current_amount)
        public TextView tvCurrentAmount;
        @BindView(R.id.tv_support_count)
        public TextView tvSupportCount;
        @BindView(R.id.ll_funding)
        public LinearLayout llFunding;
        @BindView(R.id.tv_share)
        public TextView tvShare;
        @BindView(R.id.tv_share_img)
        public TextView tvShareImg;
        @BindView(R.id.tv_withdraw)
        public TextView tvWithdraw;
        @BindView(R.id.tv_withdraw_progress)
        public TextView tvWithdrawProgress;
        @BindView(R.id.ll_comment_bar)
        public LinearLayout llCommentBar;
        @BindView(R.id.tv_commentInfo)
        public TextSwitcher tvCommentInfo;

        public AppHomeProjectItemVH(View itemView) {
            super(itemView);
        }

        /**
         * The factory must be set before the switcher gets any text, because TextSwitcher uses it
         * to build its two alternating children. Each child is a single-line, 11sp grey label,
         * ellipsized at the end and centered vertically.
         */
        public AppHomeProjectItemVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
            tvCommentInfo.setFactory(new ViewSwitcher.ViewFactory() {

                @Override
                public View makeView() {
                    TextView tv = new TextView(itemView.getContext());
                    tv.setSingleLine();
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    tv.setTextColor(0xFF999999);
                    tv.setEllipsize(TextUtils.TruncateAt.END);

                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.gravity = Gravity.CENTER_VERTICAL;
                    tv.setLayoutParams(lp);

                    return tv;
                }
            });
        }

        @Override
        public void bind(final AppHomeProjectItemCard card) {
            super.bind(card);
            // 存在复用，避免重复添加监听
            itemView.removeOnAttachStateChangeListener(this);
            itemView.addOnAttachStateChangeListener(this);

            final Context context = itemView.getContext();
            tvTitle.setText(card.title);
            tvCreatedAt.setText(TimeFormatter.formatDateChinese(card.create_timestamp));
            // card.progress is text parsed as a double, so "37.5" becomes 37.5. Null or
            // non-numeric text throws here and stops the rest of bind.
            progressBar.setProgress(Double.parseDouble(card.progress));
            // Each figure goes into the same string resource with a label prefix, the value and a
            // unit, and the result is parsed as HTML so markup in the resource styles the value.
            tvTotalAmount.setText(Html.fromHtml(context.getString(R.string.app_home_project_rate, "目标 ",
                    card.total_amount, " 元")));
            tvCurrentAmount.setText(Html.fromHtml(context.getString(R.string.app_home_project_rate, "已筹 ",
                    card.current_amount, " 元")));
            tvSupportCount.setText(Html.fromHtml(context.getString(R.string.app_home_project_rate, "帮助 ",
                    card.support_count, " 次")));

            // Only one of the two withdraw paths is visible at a time. The click handlers below
            // repeat the funding() test, so a tap acts only in the matching state.
            if (card.funding()) {
                llFunding.setVisibility(View.VISIBLE);
                tvWithdrawProgress.setVisibility(View.GONE);
            } else {
                llFunding.setVisibility(View.GONE);
                tvWithdrawProgress.setVisibility(View.VISIBLE);
            }

            // With no comments the bar is hidden. Otherwise setCurrentText shows the first text
            // without the switch animation, and later signals animate further changes.
            if (CollectionUtil.isNullOrEmpty(card.comment)) {
                llCommentBar.setVisibility(View.GONE);
            } else {
                llCommentBar.setVisibility(View.VISIBLE);
                tvCommentInfo.setCurrentText(card.getSpannableCommentString(context));
                tvCommentInfo.setSelected(true);
            }

            // On releases before Lollipop the share-image label is replaced with a fixed text.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                tvShareImg.setText("传播图");
            }

            // Resetting to the default first keeps a recycled row from showing the previous card's
            // cover, both when this card has none and while its load is pending.
            ivCover.setImageResource(R.mipmap.ic_default_cover);
            String cover = card.getCoverImage();
            if (!TextUtils.isEmpty(cover)) {
                // The image request is skipped when AppContext reports the context's activity as
                // finishing, which leaves the default cover in place.
                if (!AppContext.isActivityFinishing(context)) {
                    GlideRequest<Drawable> requestBuilder = GlideApp.with(context)
                            .load(cover);
                    requestBuilder.error(R.mipmap.ic_default_cover);
                    requestBuilder.placeholder(R.mipmap.ic_default_cover);
                    requestBuilder.into(ivCover);
                }
            }

            // The listener reads baseCard at tap time rather than the card argument. A
            // preReviewStatus of "2" opens the pre-review page; any other value, including null,
            // opens the project.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("2".equals(baseCard.preReviewStatus)) {
                        PageRouter.toPreReview(v.getContext(), baseCard.uuid, baseCard.template);
                    } else {
                        ProjectNavigator.openProject(v.getContext(), baseCard.uuid);
                    }
                }
            });
        }

        @OnClick(R.id.tv_share)
        public void shareOnClick() {
            // Posts the card object itself on the default EventBus, where any subscriber for that
            // type receives it.
            if (baseCard != null) {
                EventBus.getDefault().post(baseCard);
            }
        }

        @OnClick(R.id.tv_share_img)
        public void shareImgOnClick() {
            if (baseCard != null) {
                PageRouter.openShareImage(itemView.getContext(), baseCard.uuid, baseCard.title, baseCard.description);
            }
        }

        @OnClick(R.id.tv_withdraw)
        public void withdrawOnClick() {
            // Acts only while funding and only when a withdraw URL is set, which matches the
            // button bind shows in that state.
            if (baseCard != null && baseCard.funding() && !TextUtils.isEmpty(baseCard.withdraw_url)) {
                PageRouter.openWebUrl(itemView.getContext(), baseCard.withdraw_url);
            }
        }

        @OnClick(R.id.tv_withdraw_progress)
        public void withdrawProgressOnClick() {
            // Mirror of withdrawOnClick for the not-funding state, where bind shows this button
            // instead.
            if (baseCard != null && !baseCard.funding() && !TextUtils.isEmpty(baseCard.withdraw_url)) {
                PageRouter.openWebUrl(itemView.getContext(), baseCard.withdraw_url);
            }
        }

        @OnClick(R.id.ll_comment_bar)
        public void commentBarOnClick() {

        }

        /**
         * Empty marker type, used only as the event that reaches onEventMainThread.
         */
        public static class TextSwitcherSignal {

        }

        /**
         * EventBus delivers each posted TextSwitcherSignal to this method on the main thread while
         * the holder is registered. setText then animates to a new comment string built from the
         * current card.
         */
        public void onEventMainThread(TextSwitcherSignal signal) {
            if (baseCard != null && !CollectionUtil.isNullOrEmpty(baseCard.comment)) {
                tvCommentInfo.setText(baseCard.getSpannableCommentString(itemView.getContext()));
            }
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            // 存在复用，随挂载状态注册事件
            EventBus.getDefault().register(this);
        }

        /**
         * Unregistering on detach pairs with each register on attach, so an off-screen or recycled
         * row stops receiving signals.
         */
        @Override
        public void onViewDetachedFromWindow(View v) {
            EventBus.getDefault().unregister(this);
        }
    }

}
