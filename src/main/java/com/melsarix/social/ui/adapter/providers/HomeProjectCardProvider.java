/*
 * Renders a project card in the home list. The holder's constructor sets up two horizontal nested
 * lists, one for tags and one for cover photos, and each gets its own CardAdapter.
 * onBindViewHolder writes the amounts, progress, title, author and avatar, then refills both
 * nested adapters from the item. A tap on the card reports the holder's outer adapter position to
 * the provider's listener. A tap on a cover photo is handled inside the holder, which opens
 * PageRouter.showCoverBeans on the whole photo list.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.home.card.HomeProjectCard;
import com.melsarix.social.home.card.item.HomeProjectCoverItemCard;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.CardItemAnimator;
import com.melsarix.social.ui.view.GridSpaceDecoration;
import com.melsarix.social.ui.view.TemplatePhotoRecyclerView;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.progress.NumberParser;
import com.melsarix.social.widget.lvmaomao.progress.AngleProgressBar;

import java.util.ArrayList;
import java.util.List;

public class HomeProjectCardProvider extends ItemViewProvider<HomeProjectCard, HomeProjectCardProvider.HomeProjectCardViewHolder> {

    public HomeProjectCardProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(HomeProjectCardViewHolder holder, HomeProjectCard item) {
        // The application context is used here for both string lookup and Glide, not the view's
        // own context.
        Context context = Application.getInstance();
        // The item value is inserted into the format string first, and the result is then parsed
        // by Html.fromHtml so any markup in the resource text is rendered.
        holder.tvCurrentAmount.setText(Html.fromHtml(context.getString(R.string.home_project_card_current_amount, item.currentAmount)));
        holder.tvTotalAmount.setText(Html.fromHtml(context.getString(R.string.home_project_card_total_amount, item.totalAmount)));
        holder.tvBackerCount.setText(Html.fromHtml(context.getString(R.string.home_project_card_backer_count, item.backerCount)));
        // progress is a string. It is parsed to an int for the bar and also shown unchanged as
        // text; what a non-numeric value yields depends on NumberParser.parseInt.
        holder.simpleProgress.setProgress(NumberParser.parseInt(item.progress));
        holder.tvProgress.setText(Html.fromHtml(context.getString(R.string.home_project_card_progress, item.progress)));
        holder.tvTitle.setText(item.title);
        // Setting empty text when there is no user clears a name left over from an earlier item
        // bound to this recycled holder.
        if (item.user != null) {
            holder.tvName.setText(item.user.nickname);
        } else {
            holder.tvName.setText("");
        }
        // Without a user or a thumb URL, the default avatar is set directly, which also replaces
        // an image from a previous bind.
        if (item.user != null && !TextUtils.isEmpty(item.user.avatarThumb)) {
            holder.tvName.setText(item.user.nickname);
            // When the context is reported as finishing, no Glide request is made and cvAvatar
            // keeps whatever it showed before.
            if (!AppContext.isActivityFinishing(context)) {
                GlideApp.with(context)
                        .load(item.user.avatarThumb)
                        .error(R.mipmap.ic_avatar_default)
                        .placeholder(R.mipmap.ic_avatar_default)
                        .into(holder.cvAvatar);
            }
        } else {
            holder.cvAvatar.setImageResource(R.mipmap.ic_avatar_default);
        }


        // The cast depends on the constructor having installed a CardAdapter. clear runs before
        // addAll so a recycled holder does not keep the previous item's tags.
        CardAdapter tagAdapter = (CardAdapter) holder.recyclerViewTags.getAdapter();
        tagAdapter.clear();
        tagAdapter.addAll(item.attrTags);

        // A null or empty cover list only hides the strip; the photo adapter keeps its old
        // contents until a later item has covers.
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
    public HomeProjectCardViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, parent supplies only layout params; the RecyclerView attaches
        // the view itself.
        return new HomeProjectCardViewHolder(inflater.inflate(R.layout.layout_home_project_card, parent, false), mOnItemClickListener);
    }

    /**
     * Implements OnItemClickListener so the nested photo adapter can report taps back to this
     * holder.
     */
    public class HomeProjectCardViewHolder extends CommonVh implements CardAdapter.OnItemClickListener {

        @BindView(R.id.cv_avatar) ImageView cvAvatar;
        @BindView(R.id.tv_name) TextView tvName;
        //tags
        @BindView(R.id.rv_tags) RecyclerView recyclerViewTags;
        @BindView(R.id.tv_title) TextView tvTitle;
        //项目图片
        @BindView(R.id.rv_project_photo) TemplatePhotoRecyclerView rvProjectCover;
        //进度
        @BindView(R.id.simpleProgress)
        AngleProgressBar simpleProgress;
        @BindView(R.id.tv_total_amount) TextView tvTotalAmount;
        @BindView(R.id.tv_current_amount) TextView tvCurrentAmount;
        @BindView(R.id.tv_backer_count) TextView tvBackerCount;
        @BindView(R.id.tv_progress) TextView tvProgress;

        /**
         * The bound fields are used right after super returns, so they must already be set by
         * then.
         */
        public HomeProjectCardViewHolder(View itemView, CardAdapter.OnItemClickListener mOnItemClickListener) {
            super(itemView, mOnItemClickListener);

            Context mContext = itemView.getContext();

            CardAdapter mTagCardAdapter = new CardAdapter(mContext);
            recyclerViewTags.setHasFixedSize(true);
            recyclerViewTags.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // Tags are spaced 4dp apart and covers 10dp apart; the second argument is passed
            // through to GridSpaceDecoration.
            recyclerViewTags.addItemDecoration(new GridSpaceDecoration(DisplayUtils.dp2px(mContext, 4), 5));
            recyclerViewTags.setItemAnimator(new CardItemAnimator());
            recyclerViewTags.setAdapter(mTagCardAdapter);

            CardAdapter mPhotoCardAdapter = new CardAdapter(mContext);
            rvProjectCover.setHasFixedSize(true);
            rvProjectCover.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            rvProjectCover.addItemDecoration(new GridSpaceDecoration(DisplayUtils.dp2px(mContext, 10), 0));
            rvProjectCover.setItemAnimator(new CardItemAnimator());
            // Only the photo adapter reports clicks to this holder; tag taps are not routed
            // anywhere from here.
            mPhotoCardAdapter.setOnItemClickListener(this);
            rvProjectCover.setAdapter(mPhotoCardAdapter);
        }


        @OnClick(R.id.ll_project_card)
        void onActionViewProject() {
            onViewProject();
        }

        /**
         * position indexes the photo adapter, not the outer list. The check covers only the tapped
         * item, but the loop casts every item, so all photos must be HomeProjectCoverItemCard.
         * Example: with three photos, tapping the second gives position 1, builds three
         * image/thumb pairs, and opens the viewer at index 1.
         */
        @Override
        public void onItemOnclick(int position) {
            CardAdapter adapter = (CardAdapter) rvProjectCover.getAdapter();
            List<BaseCard> datas = adapter.getList();
            if (position >= 0 && position < datas.size() && datas.get(position) instanceof HomeProjectCoverItemCard) {
                List<CommonCoverBean> beans = new ArrayList<>(datas.size());
                for (BaseCard baseCard : datas) {
                    HomeProjectCoverItemCard t = (HomeProjectCoverItemCard) baseCard;
                    beans.add(new CommonCoverBean(t.image, t.thumb));
                }
                PageRouter.showCoverBeans(rvProjectCover.getContext(), beans, position);
            }
        }

        /**
         * The method does nothing if no listener was supplied, or if getAdapterPosition returns
         * NO_POSITION, as it can while the holder is being removed or before a data change is laid
         * out.
         */
        public void onViewProject() {
            if (HomeProjectCardProvider.this.mOnItemClickListener == null) {
                return;
            }
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            HomeProjectCardProvider.this.mOnItemClickListener.onItemOnclick(position);
        }
    }
  
}
