/*
 * Renders the Dream1 variant of the project card. It shows current amount, backer count, title,
 * author, avatar, tags and a cover strip, but no total amount or progress. The constructor sets up
 * horizontal tag and photo lists. onBindViewHolder refills them for each item. A card tap reports
 * the outer adapter position to the provider's listener. A photo tap is handled by the holder,
 * which builds image/thumb pairs from the photo adapter's data and opens PageRouter.showCoverBeans
 * at the tapped index.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.home.card.HomeProjectDream1Card;
import com.melsarix.social.home.card.item.HomeProjectDreamCoverItemCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.CardItemAnimator;
import com.melsarix.social.ui.view.GridSpaceDecoration;
import com.melsarix.social.ui.view.TemplatePhotoRecyclerView;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeProjectDream1CardProvider extends ItemViewProvider<HomeProjectDream1Card, HomeProjectDream1CardProvider.HomeProjectDream1CardViewHolder> {

    public HomeProjectDream1CardProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(HomeProjectDream1CardViewHolder holder, HomeProjectDream1Card item) {
        // The context comes from the bound card view rather than the application, so the finishing
        // check and Glide use the context the layout was inflated with.
        Context mContext = holder.llProjectCard.getContext();
        // Each value is inserted into its format string before Html.fromHtml renders any markup in
        // the resource.
        holder.tvCurrentAmount.setText(Html.fromHtml(mContext.getString(R.string.home_project_card_current_amount, item.currentAmount)));
        holder.tvBackerCount.setText(Html.fromHtml(mContext.getString(R.string.home_project_card_backer_count, item.backerCount)));
        holder.tvTitle.setText(item.title);
        // Empty text for a missing user clears a name left in this recycled holder by an earlier
        // item.
        if (item.user != null) {
            holder.tvName.setText(item.user.nickname);
        } else {
            holder.tvName.setText("");
        }
        // With no user or no avatar URL, the default avatar is set directly, so a previous item's
        // picture does not remain.
        if (item.user != null && !TextUtils.isEmpty(item.user.avatarThumb)) {
            holder.tvName.setText(item.user.nickname);
            // While the context is finishing, no Glide request is made and the avatar view is left
            // unchanged.
            if (!AppContext.isActivityFinishing(mContext)) {
                GlideApp.with(mContext)
                        .load(item.user.avatarThumb)
                        .error(R.mipmap.ic_avatar_default)
                        .placeholder(R.mipmap.ic_avatar_default)
                        .into(holder.cvAvatar);
            }
        } else {
            holder.cvAvatar.setImageResource(R.mipmap.ic_avatar_default);
        }

        // clear runs before addAll so tags from the previously bound item do not carry over.
        CardAdapter tagAdapter = (CardAdapter) holder.recyclerViewTags.getAdapter();
        tagAdapter.clear();
        tagAdapter.addAll(item.attrTags);

        // An empty or null cover list only hides the strip; the old photos stay in its adapter
        // until a later item replaces them.
        if (item.cover != null && !item.cover.isEmpty()) {
            holder.rvProjectCover.setVisibility(View.VISIBLE);
            CardAdapter adapter = (CardAdapter) holder.rvProjectCover.getAdapter();
            adapter.clear();
            adapter.addAll(item.cover);
        } else { //没有图片隐藏
            holder.rvProjectCover.setVisibility(View.GONE);
        }

    }

    @Override
    public HomeProjectDream1CardViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflating with attachToRoot false lets the RecyclerView attach the view while parent
        // supplies the layout params.
        View itemView = inflater.inflate(R.layout.layout_home_project_card1, parent, false);
        return new HomeProjectDream1CardViewHolder(itemView, mOnItemClickListener);
    }

    /**
     * Acts as the click listener for its own nested photo adapter, so photo taps stay inside the
     * holder.
     */
    public class HomeProjectDream1CardViewHolder extends CommonVh implements CardAdapter.OnItemClickListener {
        @BindView(R.id.cv_avatar) CircleImageView cvAvatar;
        @BindView(R.id.tv_name) TextView tvName;
        //tags
        @BindView(R.id.rv_tags) RecyclerView recyclerViewTags;
        @BindView(R.id.tv_title) TextView tvTitle;
        //项目图片
        @BindView(R.id.rv_project_photo) TemplatePhotoRecyclerView rvProjectCover;
        @BindView(R.id.tv_current_amount) TextView tvCurrentAmount;
        @BindView(R.id.tv_backer_count) TextView tvBackerCount;
        @BindView(R.id.ll_project_card) LinearLayout llProjectCard;

        public HomeProjectDream1CardViewHolder(View itemView, CardAdapter.OnItemClickListener mOnItemClickListener) {
            super(itemView, mOnItemClickListener);

            // The fields are read immediately after super returns, so they must already be bound
            // by then.
            Context mContext = llProjectCard.getContext();

            CardAdapter mTagCardAdapter = new CardAdapter(mContext);
            recyclerViewTags.setHasFixedSize(true);
            recyclerViewTags.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            recyclerViewTags.addItemDecoration(new GridSpaceDecoration(DisplayUtils.dp2px(mContext, 4), 5));
            recyclerViewTags.setItemAnimator(new CardItemAnimator());
            recyclerViewTags.setAdapter(mTagCardAdapter);

            CardAdapter mPhotoCardAdapter = new CardAdapter(mContext);
            rvProjectCover.setHasFixedSize(true);
            rvProjectCover.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // Photos here use 8dp spacing with a second argument of 10, whereas the tag list uses
            // 4dp with 5.
            rvProjectCover.addItemDecoration(new GridSpaceDecoration(DisplayUtils.dp2px(mContext, 8), 10));
            rvProjectCover.setItemAnimator(new CardItemAnimator());
            // The tag adapter gets no listener; only photo taps reach onItemOnclick below.
            mPhotoCardAdapter.setOnItemClickListener(this);
            rvProjectCover.setAdapter(mPhotoCardAdapter);
        }


        /**
         * The tap is dropped if no listener was supplied or if the holder currently has no adapter
         * position.
         */
        @OnClick(R.id.ll_project_card)
        void onActionViewProject() {
            if (HomeProjectDream1CardProvider.this.mOnItemClickListener == null) {
                return;
            }
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            HomeProjectDream1CardProvider.this.mOnItemClickListener.onItemOnclick(position);
        }

        @Override
        public void onItemOnclick(int position) {
            CardAdapter adapter = (CardAdapter) rvProjectCover.getAdapter();
            // getData is read here, while the other card provider reads getList; either way the
            // list must match what the photo adapter shows.
            List<BaseCard> datas = adapter.getData();
            // Only the tapped item's type is checked, yet the loop casts every item, so the strip
            // must hold only HomeProjectDreamCoverItemCard. Example: tapping the first of two
            // photos sends two pairs with start index 0.
            if (position >= 0 && position < datas.size() && datas.get(position) instanceof HomeProjectDreamCoverItemCard) {

                List<CommonCoverBean> beans = new ArrayList<>(datas.size());
                for (BaseCard baseCard : datas) {
                    HomeProjectDreamCoverItemCard t = (HomeProjectDreamCoverItemCard) baseCard;
                    beans.add(new CommonCoverBean(t.image, t.thumb));
                }
                PageRouter.showCoverBeans(rvProjectCover.getContext(), beans, position);
            }
        }
    }
}
