/*
 * Shows a grid of user-center entries inside one card row, using a nested RecyclerView with its
 * own CardAdapter. On its first bind, tracked by isRecycleViewInited, the holder builds the nested
 * adapter, its click handling and a GridLayoutManager. Later binds replace the adapter's
 * contents and apply the card's column count. Taps on grid entries are handled inside the holder: each opens the entry's uri under
 * login and theme rules, and records an analytics event when the entry carries one.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.melsarix.passport.Passport;
import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.UserCenterFunctionCard;
import com.melsarix.social.bean.card.UserCenterGridItemCard;
import com.melsarix.social.bean.color.ThemeColor;
import com.melsarix.social.common.EventTracker;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.UriRouter;

public class UserCenterFunctionProvider extends ItemViewProvider<UserCenterFunctionCard, UserCenterFunctionProvider.UserCenterFunctionHolder> {

    public UserCenterFunctionProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }


    @Override
    public UserCenterFunctionHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new UserCenterFunctionHolder(inflater.inflate(R.layout.layout_user_center_grid_card, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(UserCenterFunctionHolder holder, UserCenterFunctionCard item) {
        holder.bind(item);
    }

    public static class UserCenterFunctionHolder extends CommonVh<UserCenterFunctionCard> {
        /**
         * This flag stays false until initHorizontalView completes. It belongs to each holder, so
         * a recycled holder skips setup and goes straight to updateInfo.
         */
        private boolean isRecycleViewInited = false;
        @Bind(R.id.rv_grid)
        RecyclerView rvGrid;

        /**
         * The adapter is created once in initHorizontalView and kept for the holder's life;
         * updateInfo relies on it already existing.
         */
        private CardAdapter baseAdapter;

        public UserCenterFunctionHolder(View itemView) {
            super(itemView);
        }

        public UserCenterFunctionHolder(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }

        @Override
        public void bind(UserCenterFunctionCard card) {
            super.bind(card);
            // The grid is built on this first bind. Later binds apply each card's columnCount to
            // the existing grid.
            if (!isRecycleViewInited) {
                initHorizontalView(card);
            } else {
                updateInfo(card);
            }
        }

        private void initHorizontalView(UserCenterFunctionCard card) {
            final Context context = itemView.getContext();
            baseAdapter = new CardAdapter(context);
            // Grid taps go to this listener, not to the provider's listener, which is passed only
            // to CommonVh.
            baseAdapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
                @Override
                public void onItemOnclick(int position) {
                    // The entry is looked up by position at tap time, so it reflects the contents
                    // left by the latest updateInfo.
                    final BaseCard item = baseAdapter.getItem(position);

                    String uri = item.uri;
                    // The helped-projects entry depends on the user. With a current user, it opens
                    // the uri with uuid set to that user's id and type=own appended. With no
                    // current user and no login, it starts login. Otherwise, when Passport reports
                    // a login but no current user is loaded, it opens the plain uri.
                    if (Router.RouterPaths.helpedProjectPath.equals(uri)) {
                        if (Application.getInstance().getCurrentUser() != null) {
                            Uri iniUriTmp = Uri.parse(uri);
                            Uri uriCustom = iniUriTmp.buildUpon()
                                    .appendQueryParameter("uuid", Application.getInstance().getCurrentUser().userId)
                                    .appendQueryParameter("type", "own")
                                    .build();
                            UriRouter.openUri(context, uriCustom);
                        } else if (!Passport.instance.isLogined()) {
                            Passport.instance.toLogin(context, null);
                        } else {
                            UriRouter.openUri(context, uri);
                        }
                    } else {
                        // 特定标题的入口点击后使用红色主题
                        ThemeColor themeColor = ThemeColor.GREEN;
                        if (item instanceof UserCenterGridItemCard) {
                            UserCenterGridItemCard gridItemCard = (UserCenterGridItemCard) item;
                            if (!TextUtils.isEmpty(gridItemCard.title) && gridItemCard.title.equals("轻松公益")) {
                                themeColor = ThemeColor.RED;
                            }
                        }
                        // An entry with a null or empty uri opens nothing; only the event tracking
                        // below runs.
                        if (!TextUtils.isEmpty(uri)) {
                            Uri uriTmp = Uri.parse(uri);
                            // The theme is sent as the ThemeColor ordinal, so reordering that enum
                            // changes the value the target receives.
                            Uri uriCustom = uriTmp.buildUpon().appendQueryParameter("theme", "" + themeColor.ordinal()).build();
                            UriRouter.openUri(context, uriCustom);
                        }
                    }
                    // Tracking runs after routing in every branch, including the login redirect,
                    // whenever the entry has a clickEvent.
                    if (item instanceof UserCenterGridItemCard) {
                        UserCenterGridItemCard card = (UserCenterGridItemCard) item;
                        if (card.clickEvent != null) {
                            EventTracker.trackEventWithInfo("FileClick", card.clickEvent.fileName, card.clickEvent.fileValue, card.clickEvent.extraInfo);
                        }
                    }
                }
            });
            baseAdapter.addAll(card.cards);
            // When the card has no list, no layout manager is set here; a later bind with a list
            // sets one.
            if (card.cards != null) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, card.columnCount);
                rvGrid.setLayoutManager(gridLayoutManager);
            }
            rvGrid.setAdapter(baseAdapter);
            isRecycleViewInited = true;
        }

        private void updateInfo(UserCenterFunctionCard card) {
            // A null card or a null card list empties the grid rather than keeping the old
            // entries.
            if (card != null && card.cards != null) {
                if (rvGrid.getLayoutManager() instanceof GridLayoutManager) {
                    ((GridLayoutManager) rvGrid.getLayoutManager()).setSpanCount(card.columnCount);
                } else {
                    rvGrid.setLayoutManager(new GridLayoutManager(itemView.getContext(), card.columnCount));
                }
                baseAdapter.clear();
                baseAdapter.addAll(card.cards);
            } else {
                baseAdapter.clear();
            }
        }
    }
}
