/*
 * Supplies the home-feed title card. The provider inflates item_app_home_title_item, and its
 * holder shows the title plus a red dot when the card has news. Tapping the image opens the
 * notification page and clears the dot. Tapping the add button starts a new project draft through
 * ProjectDraftLauncher. Draft errors are reported by a toast whose text depends on whether a valid
 * login token exists.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsarix.passport.Passport;
import com.melsarix.passport.bean.QSCToken;
import com.melsarix.social.R;
import com.melsarix.social.home.card.item.AppHomeTitleItemCard;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.project.flow.ProjectDraftCallback;
import com.melsarix.social.project.flow.ProjectDraftLauncher;
import com.melsarix.social.project.create.step3.people.bean.ProjectDraftInfo;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.ToastUtils;

/***
 * 标题 + 提醒Card
 */
public class AppHomeTitleItemProvider extends ItemViewProvider<AppHomeTitleItemCard, AppHomeTitleItemProvider.AppHomeTitleItemVH> {

    public AppHomeTitleItemProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public AppHomeTitleItemVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new AppHomeTitleItemVH(inflater.inflate(R.layout.item_app_home_title_item, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(AppHomeTitleItemVH holder, AppHomeTitleItemCard item) {
        holder.bind(item);
    }

    public static class AppHomeTitleItemVH extends CommonVh<AppHomeTitleItemCard> {
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.iv_red_dot)
        public ImageView ivRedot;

        public AppHomeTitleItemVH(View itemView) {
            super(itemView);
        }

        public AppHomeTitleItemVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
        }

        @Override
        public void bind(AppHomeTitleItemCard card) {
            super.bind(card);
            tvTitle.setText(card.title);
            // GONE rather than INVISIBLE, so the dot takes no space when there is no news.
            ivRedot.setVisibility(card.hasNews ? View.VISIBLE : View.GONE);
        }

        @OnClick(R.id.btnAdd)
        public void toAdd() {
            // Sets the app-wide isAdding flag before the launcher starts. Every tap builds a new
            // launcher and attaches it to the row's context.
            Application.isAdding = true;
            ProjectDraftLauncher launcher = new ProjectDraftLauncher();
            launcher.attach(itemView.getContext());
            launcher.onStepChanged(1);
            // load sets the callback after onStepChanged and fetches the draft; the launcher
            // reports the result of that step to it.
            launcher.load(mProjectActionListener);
        }

        @OnClick(R.id.imageView)
        public void toNotification() {
            PageRouter.openUri(itemView.getContext(), ApiUrls.Page.NOTIFICATION);
            // Clears hasNews on the card object too, so a later rebind of the same card keeps the
            // dot hidden. baseCard is read without a null check, so this relies on bind having run
            // first.
            if (baseCard.hasNews) {
                baseCard.hasNews = false;
                ivRedot.setVisibility(View.GONE);
            }
        }

        /**
         * Created with the holder and shared by every toAdd call; onSuccess returns true for every
         * step.
         */
        private ProjectDraftCallback mProjectActionListener = new ProjectDraftCallback() {
            @Override
            public boolean onSuccess(ProjectDraftLauncher.LaunchStep step, ProjectDraftInfo projectDraftInfo) {
                return true;
            }

            @Override
            public void onError(Throwable throwable) {
                // A missing or expired token leads to a login prompt; any other failure is
                // reported as an unstable network.
                QSCToken token = Passport.instance.get();
                if ((token == null) || token.isExpired()) {
                    ToastUtils.showCenteredShort("请登陆后进行重试");
                    return;
                }
                ToastUtils.showCenteredShort("当前网络不稳定，请稍后重试");
            }
        };
    }
}
