/*
 * Shows a LoveRadioDetailProjectCard as a project card row with avatar and name, title, a
 * horizontal list of tag cards, a horizontal strip of cover images, and funding figures with a
 * progress bar. Each holder builds two nested CardAdapters in its constructor, one for each inner
 * RecyclerView. bind later gets them back through getAdapter and refills them, so both adapters
 * live as long as the holder and are reused when the row is recycled. bind uses a default for a
 * missing user, avatar or cover list instead of leaving the previous card's value on screen.
 */
package com.melsarix.social.ui.adapter.providers;

import android.graphics.drawable.Drawable;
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

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.project.loveradio.card.LoveRadioDetailProjectCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.CardItemAnimator;
import com.melsarix.social.ui.view.GridSpaceDecoration;
import com.melsarix.social.ui.view.TemplatePhotoRecyclerView;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.progress.NumberParser;
import com.melsarix.social.widget.lvmaomao.progress.AngleProgressBar;

public class LoveRadioDetailProjectProvider extends ItemViewProvider<LoveRadioDetailProjectCard, LoveRadioDetailProjectProvider.LoveRadioDetailProjectVH> {

    public LoveRadioDetailProjectProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(LoveRadioDetailProjectVH holder, LoveRadioDetailProjectCard item) {
        holder.bind(item);
    }

    @Override
    public LoveRadioDetailProjectVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new LoveRadioDetailProjectVH(inflater.inflate(R.layout.item_project_card, parent, false));
    }

    public class LoveRadioDetailProjectVH extends CommonVh {
        @BindView(R.id.cv_avatar)
        ImageView cvAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rv_tags)
        RecyclerView recyclerViewTags;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rv_project_photo)
        TemplatePhotoRecyclerView rvProjectCover;
        @BindView(R.id.simpleProgress)
        AngleProgressBar simpleProgress;
        @BindView(R.id.tv_total_amount)
        TextView tvTotalAmount;
        @BindView(R.id.tv_current_amount)
        TextView tvCurrentAmount;
        @BindView(R.id.tv_backer_count)
        TextView tvBackerCount;
        @BindView(R.id.tv_progress)
        TextView tvProgress;

        public LoveRadioDetailProjectVH(View itemView) {
            // This is the constructor onCreateViewHolder calls, so the click listener passed on to
            // CommonVh is null.
            this(itemView, null);
        }

        public LoveRadioDetailProjectVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            // bind casts getAdapter() back to CardAdapter, so swapping in an adapter of another
            // type here would make that cast fail.
            CardAdapter cardAdapter = new CardAdapter(itemView.getContext());
            // Fixed size tells the RecyclerView that changes to its items do not resize the
            // RecyclerView itself, so it can skip measuring itself again on each refill.
            recyclerViewTags.setHasFixedSize(true);
            recyclerViewTags.setLayoutManager(new LinearLayoutManager(itemView.getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
            // Tag spacing is 4dp, converted to pixels for the screen's density; the cover strip
            // below uses 10dp.
            GridSpaceDecoration spaceDecorationCourse = new GridSpaceDecoration(DisplayUtils.dp2px(itemView.getContext(), 4), 5);
            recyclerViewTags.addItemDecoration(spaceDecorationCourse);
            recyclerViewTags.setItemAnimator(new CardItemAnimator());
            recyclerViewTags.setAdapter(cardAdapter);

            // A separate adapter keeps the cover items apart from the tag items, even though both
            // lists are horizontal and use the same adapter class.
            CardAdapter cardAdapterCover = new CardAdapter(itemView.getContext());
            rvProjectCover.setHasFixedSize(true);
            rvProjectCover.setLayoutManager(new LinearLayoutManager(itemView.getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
            GridSpaceDecoration spaceDecorationCover = new GridSpaceDecoration(DisplayUtils.dp2px(itemView.getContext(), 10), 0);
            rvProjectCover.addItemDecoration(spaceDecorationCover);
            rvProjectCover.setItemAnimator(new CardItemAnimator());
            rvProjectCover.setAdapter(cardAdapterCover);
        }

        public void bind(LoveRadioDetailProjectCard data) {
            // The amount and backer texts are string resources formatted with the card's values
            // and parsed as HTML, so styling comes from the resource markup.
            tvCurrentAmount.setText(Html.fromHtml(itemView.getContext().getString(R.string
                    .home_project_card_current_amount, data.currentAmount)));
            tvTotalAmount.setText(Html.fromHtml(itemView.getContext().getString(R.string
                    .home_project_card_total_amount, data.totalAmount)));
            tvBackerCount.setText(Html.fromHtml(itemView.getContext().getString(R.string
                    .home_project_card_backer_count, data.backerCount)));
            // The progress bar needs a number, so data.progress is parsed with NumberParser, while
            // tvProgress shows the same value through its own string resource.
            simpleProgress.setProgress(NumberParser.parseInt(data.progress));
            tvProgress.setText(Html.fromHtml(itemView.getContext().getString(R.string.home_project_card_progress, data.progress)));
            tvTitle.setText(data.title);
            // With no user the name is cleared, so a recycled holder drops the last card's
            // nickname.
            if (data.user != null) {
                tvName.setText(data.user.nickname);
            } else {
                tvName.setText("");
            }
            if (data.user != null && !TextUtils.isEmpty(data.user.avatarThumb)) {
                tvName.setText(data.user.nickname);
                // The Glide load starts only while the activity owning the row's context is not
                // finishing, because a load tied to an activity being torn down is refused.
                if (!AppContext.isActivityFinishing(itemView.getContext())) {
                    GlideRequest<Drawable> request = GlideApp.with(itemView.getContext())
                            .load(data.user.avatarThumb);
                    // The default avatar serves as both placeholder and error image, so the
                    // previous card's picture is replaced while the new one loads and also when
                    // the load fails.
                    request.error(R.mipmap.ic_avatar_default);
                    request.placeholder(R.mipmap.ic_avatar_default);
                    request.into(cvAvatar);
                }
            } else {
                // With no user or an empty thumbnail, the default avatar is set directly without
                // going through Glide.
                cvAvatar.setImageResource(R.mipmap.ic_avatar_default);
            }

            CardAdapter cardAdapter = (CardAdapter) recyclerViewTags.getAdapter();
            // Clearing before addAll matters, because without it a recycled holder would keep
            // appending each new card's tags to the old ones.
            cardAdapter.clear();
            cardAdapter.addAll(data.attrTags);

            // A null or empty cover list hides the strip with GONE so it takes no space. The
            // adapter keeps its old items while hidden, and they are replaced the next time a card
            // with covers is bound.
            if (data.cover == null || data.cover.isEmpty()) {
                rvProjectCover.setVisibility(View.GONE);
            } else {
                rvProjectCover.setVisibility(View.VISIBLE);
                CardAdapter cardAdapterCover = (CardAdapter) rvProjectCover.getAdapter();
                cardAdapterCover.clear();
                cardAdapterCover.addAll(data.cover);
            }
        }
    }
}
