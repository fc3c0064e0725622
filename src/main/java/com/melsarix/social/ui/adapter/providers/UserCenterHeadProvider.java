/*
 * Builds the user page header: avatar, nickname, signature, ID, a toolbar and a nested
 * RecyclerView of shortcut cards. onBindViewHolder sets the toolbar as the action bar when the
 * host is an AppCompatActivity, then fills the logged-in or logged-out text, and both paths call
 * initHorizontalView. That method creates a new CardAdapter on each bind and stores it in
 * baseAdapter. It picks a grid or a horizontal list from the card count and marks each
 * UserCenterGridItemCard with that choice for UserCenterGridItemProvider. Item taps are routed to
 * tracking events, EventBus posts or page navigation.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.UserCenterGridItemCard;
import com.melsarix.social.bean.card.UserCenterHeadInfoCard;
import com.melsarix.social.common.EventTracker;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.activity.account.editor.PrivacySetActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.userCenter.bean.UserCenterEvent;
import com.melsarix.social.userCenter.bean.UserCenterPlaceholderBean;
import com.melsarix.social.userCenter.bean.UserCenterSpacerBean;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class UserCenterHeadProvider
        extends ItemViewProvider<UserCenterHeadInfoCard, UserCenterHeadProvider.UserInfoVh> {

    /**
     * Adapter of the nested list, replaced on every bind. The click listener reads items from
     * whatever adapter this field holds at tap time.
     */
    private CardAdapter baseAdapter;
    private boolean isRecycleViewInited = false;

    public UserCenterHeadProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    /**
     * model.cards may be null. In that case no layout manager is set, so the previous one stays,
     * and the new adapter stays empty.
     */
    private void initHorizontalView(UserInfoVh vh, UserCenterHeadInfoCard model) {
        Context ctx = vh.itemView.getContext();
        baseAdapter = new CardAdapter(ctx);
        baseAdapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {

            @Override public void onItemOnclick(int layoutPosition) {
                // The item is looked up by position in the nested adapter, which holds only the
                // grid cards added below.
                BaseCard item = baseAdapter.getItem(layoutPosition);
                String url = item.uri;
                Logger.logDebug("----->>>item url:" + url);
                // The URI picks the action. The two raise URIs log a click and post an EventBus
                // event for a subscriber to handle, instead of opening a page. The ill-service URI
                // logs a click and opens through PageRouter, and any other URI opens with no extra
                // log.
                if (!TextUtils.isEmpty(url)) {
                    if (url.equals(ApiUrls.HomeUrls.RAISE_URI)) {
                        EventTracker.trackEventWithNewFlag("FileClick", "Button_iwantraise", "APP_WA_myself", false);
                        EventBus.getDefault().post(new UserCenterSpacerBean());
                    } else if (url.equals(ApiUrls.HomeUrls.RAISE_AGAIN_URI)) {
                        EventTracker.trackEventWithNewFlag("FileClick", "Button_raiseagain", "APP_WA_myself", false);
                        EventBus.getDefault().post(new UserCenterPlaceholderBean());
                    } else if (url.equals(ApiUrls.HomeUrls.ILL_SERVICE_URI)) {
                        EventTracker.trackEventWithNewFlag("FileClick", "Button_illservice", "APP_WA_illservice", false);
                        PageRouter.openUri(ctx, Uri.parse(url));
                    } else {
                        PageRouter.openUri(ctx, Uri.parse(url));
                    }
                }
                // Grid cards also log their own click event, in addition to any URI action above,
                // even when the URI is empty.
                if ((item instanceof UserCenterGridItemCard)) {
                    UserCenterEvent userCenterEvent = ((UserCenterGridItemCard) item).clickEvent;
                    if (userCenterEvent != null) {
                        EventTracker.trackEventWithInfo("FileClick", userCenterEvent.fileName, userCenterEvent.fileValue, userCenterEvent.extraInfo);
                    }
                }
            }
        });

        // Stays false when cards is null, but then no card is marked with it.
        boolean isGrid = false;
        if (model.cards != null) {
            LinearLayoutManager layoutManager;
            // If the count fits in gridNum, one grid row holds one equal column per card, e.g. 3
            // cards with gridNum 4 give 3 columns. With 5 cards the list scrolls horizontally
            // instead. An empty list uses a span count of 1, since GridLayoutManager rejects 0.
            if (model.cards.size() <= model.gridNum) {
                layoutManager = new GridLayoutManager(ctx, Math.max(1, model.cards.size()));
                isGrid = true;
            } else {
                layoutManager = new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false);
            }
            vh.rvHorizontal.setLayoutManager(layoutManager);
        }

        // Only UserCenterGridItemCard entries reach the adapter. The layout choice above counts
        // every entry in cards, including ones dropped here.
        if (model.cards != null) {
            List<BaseCard> gridItems = new ArrayList<>();
            for (BaseCard card : model.cards) {
                if (card instanceof UserCenterGridItemCard) {
                    ((UserCenterGridItemCard) card).isGrid = isGrid;
                    gridItems.add(((UserCenterGridItemCard) card));
                }
            }
            baseAdapter.addAll(gridItems);
        }
        // Set even when cards is null, which leaves the list showing an empty adapter.
        vh.rvHorizontal.setAdapter(baseAdapter);
        isRecycleViewInited = true;
    }

    private void setLogInedInfo(UserInfoVh vh, UserCenterHeadInfoCard model) {
        // A finishing activity or an empty avatarThumb skips Glide and shows the default logged-in
        // avatar directly.
        if (!AppContext.isActivityFinishing(vh.avatar.getContext()) && !TextUtils.isEmpty(model.avatarThumb)) {
            GlideRequest<Drawable> requestBuilder = GlideApp.with(vh.avatar.getContext()).load(model.avatarThumb);
            requestBuilder.placeholder(R.mipmap.user_center_default_head_login);
            requestBuilder.error(R.mipmap.user_center_default_head_login);
            requestBuilder.into(vh.avatar);
        } else {
            vh.avatar.setImageResource(R.mipmap.user_center_default_head_login);
        }
        vh.tvNickName.setText(model.nickname);
        if (TextUtils.isEmpty(model.signature)) {
            // An empty signature shows the fixed prompt text; otherwise the signature follows the
            // same prefix.
            vh.tvSignature.setText("签名：去设置");
        } else {
            vh.tvSignature.setText("签名：" + model.signature);
        }
        if (!TextUtils.isEmpty(model.userId)) {
            vh.tvId.setVisibility(View.VISIBLE);
            // For example, userId 123 displays as "( ID:123 )"; an empty id hides the view.
            vh.tvId.setText("( ID:" + model.userId + " )");
        } else {
            vh.tvId.setVisibility(View.GONE);
        }
        initHorizontalView(vh, model);
    }

    private void setUnLogInInfo(UserInfoVh vh, UserCenterHeadInfoCard model) {
        // The logged-out state uses a different default avatar from the logged-in fallback, and
        // hides the ID.
        vh.avatar.setImageResource(R.mipmap.user_center_default_head);
        vh.tvNickName.setText("登录");
        vh.tvSignature.setText("签名：去设置");
        vh.tvId.setVisibility(View.GONE);
        initHorizontalView(vh, model);
    }


    @Override public void onBindViewHolder(UserInfoVh vh, UserCenterHeadInfoCard model) {
        // Runs on every bind. A context that is not an AppCompatActivity leaves the toolbar as a
        // plain view.
        if (vh.toolbar.getContext() instanceof AppCompatActivity) {
            ((AppCompatActivity) vh.toolbar.getContext()).setSupportActionBar(vh.toolbar);
        }
        if (model.isLogIn) {
            setLogInedInfo(vh, model);
        } else {
            setUnLogInInfo(vh, model);
        }

    }

    @Override public UserInfoVh onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new UserInfoVh(inflater.inflate(R.layout.user_center_head_card, parent, false), mOnItemClickListener);
    }

    public static class UserInfoVh extends CommonVh {
        @BindView(R.id.ll_head) LinearLayout llHead;
        @BindView(R.id.toolbar) Toolbar toolbar;
        @BindView(R.id.avatar) CircleImageView avatar;
        @BindView(R.id.tv_id) TextView tvId;
        @BindView(R.id.tv_nickname) TextView tvNickName;
        @BindView(R.id.tv_signature) TextView tvSignature;
        @BindView(R.id.rv_horizontal) RecyclerView rvHorizontal;
        @BindView(R.id.btn_setting) ImageButton btnSetting;

        public UserInfoVh(View view) {
            super(view);
        }

        public UserInfoVh(View view, CardAdapter.OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener);
        }

        @OnClick(R.id.btn_setting)
        public void goSettingPage() {
            // The cast assumes the item view's context is an AppCompatActivity; any other context
            // type throws ClassCastException on tap.
            PageRouter.startActivity((AppCompatActivity) itemView.getContext(), PrivacySetActivity.class);
        }

    }
}
