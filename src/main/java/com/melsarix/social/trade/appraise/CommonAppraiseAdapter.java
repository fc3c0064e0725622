/*
 * Renders appraisal screens as a flat list of BaseCard items. Each card's cardType picks a layout
 * and holder in onCreateViewHolder, and onBindViewHolder checks the holder class and then the card
 * class before filling the views. The adapter owns the cards list, and clearCards, appendCards and
 * replaceCards change it with matching notify calls. Holders turn taps into AppraiseActionListener
 * calls by looking up their card through getAdapterPosition and getCard. The project content and
 * append holders nest another CommonAppraiseAdapter showing a 3-column grid of photo cards, while
 * the plain content and append holders use a horizontal ImageAdapter.
 */
package com.melsarix.social.trade.appraise;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ornolfr.ratingview.RatingView;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.trade.appraise.bean.ProjectAppraisePhotoCard;
import com.melsarix.social.trade.appraise.card.AppraiseContentCard;
import com.melsarix.social.trade.appraise.card.AppraiseProjectCard;
import com.melsarix.social.trade.appraise.card.AppraiseProjectRateCard;
import com.melsarix.social.trade.appraise.card.AppraiseReplyCard;
import com.melsarix.social.trade.appraise.card.AppriseAppendCard;
import com.melsarix.social.trade.appraise.card.project.ProjectAppraiseContentCard;
import com.melsarix.social.trade.appraise.card.project.ProjectAppraiseDetailItemCard;
import com.melsarix.social.trade.appraise.card.project.ProjectAppraiseDetailScoreCard;
import com.melsarix.social.trade.appraise.card.project.ProjectAppraiseDetailTag;
import com.melsarix.social.trade.appraise.card.project.ProjectAppraiseDetailTagCard;
import com.melsarix.social.trade.appraise.card.project.ProjectAppraiseReplyCard;
import com.melsarix.social.trade.appraise.card.project.ProjectAppriseAppendCard;
import com.melsarix.social.trade.refund.progress.ImageAdapter;
import com.melsarix.social.ui.view.SpacingItemDecoration;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.MoneyUtils;
import com.melsarix.social.util.progress.TimeFormatter;
import com.squareup.picasso.Picasso;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 评价
 *
 * @see AppraiseProjectCard;
 * @see AppraiseProjectRateCard;
 * @see AppraiseContentCard;
 * @see AppraiseProjectCard;
 * @see AppraiseReplyCard;
 */

public class CommonAppraiseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for Picasso, string resources, and the nested adapters and image adapters that holders
     * build. Inflation in onCreateViewHolder uses the parent's context instead.
     */
    private Context context;
    /**
     * Owned by the adapter and created empty in the constructor, so it is never null. Indexes in
     * it are adapter positions, and each card's cardType selects the view type.
     */
    private List<BaseCard> cards;
    /**
     * May be null, and every callback checks it at click time. Nested adapters in the project
     * content and append holders receive a copy when the holder is built.
     */
    private AppraiseActionListener listener;
    /**
     * Only the tag flow layout uses it, to report touches; it may be null.
     */
    private OnTouchListener touchListener;

    /**
     * Returns the live list, not a copy. Changes made through it skip the notify calls of the
     * mutators below, so the caller must announce them.
     */
    public List<BaseCard> getCards() {
        return cards;
    }


    /**
     * Read at touch time, so it can be set after holders exist.
     */
    public void setTouchListener(OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * Holders read the field at click time. ProjectAppraiseContentCardViewHolder and
     * ProjectAppraiseAppendCardViewHolder, however, hand the current value to their nested adapter
     * when built, so set the listener before those holders are created if nested photo clicks
     * should reach it.
     */
    public void setListener(AppraiseActionListener listener) {
        this.listener = listener;
    }

    /**
     * Builds an adapter with no listener, so clicks are ignored until setListener is called.
     */
    public CommonAppraiseAdapter(Context context) {
        this(context, null);
    }

    /**
     * Starts with an empty card list; cards arrive later through appendCards or replaceCards.
     */
    public CommonAppraiseAdapter(Context context, AppraiseActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.cards = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    /**
     * Returns null instead of throwing when position is out of range, for example -1 from
     * getAdapterPosition after a row was removed; any exception from the list is caught and
     * printed. Callers test the result with instanceof, which is false for null, so a stale click
     * does nothing.
     */
    public BaseCard getCard(int position) {
        BaseCard card = null;
        try {
            card = cards.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return card;
    }

    /**
     * The card's cardType must be one of the types handled in onCreateViewHolder, or creating the
     * holder throws.
     */
    @Override
    public int getItemViewType(int position) {
        return cards.get(position).cardType;
    }

    /**
     * The size is read before clear so notifyItemRangeRemoved can report it: 5 cards give
     * notifyItemRangeRemoved(0, 5). An empty list sends no notification.
     */
    public void clearCards() {
        if (!cards.isEmpty()) {
            int size = cards.size();
            cards.clear();
            notifyItemRangeRemoved(0, size);
        }
    }

    /**
     * New cards go after the existing ones. With 4 cards and 3 new ones, addAll at 4 and
     * notifyItemRangeInserted(4, 3) mark rows 4 to 6 as new. A null or empty list changes nothing.
     */
    public void appendCards(List<BaseCard> newList) {
        if (newList != null && !newList.isEmpty()) {
            int oldSize = cards.size();
            cards.addAll(oldSize, newList);
            notifyItemRangeInserted(oldSize, newList.size());
        }
    }

    /**
     * Swaps the whole content and redraws everything with notifyDataSetChanged. A null or empty
     * list leaves the current cards in place rather than clearing them; clearCards does that.
     */
    public void replaceCards(List<BaseCard> newList) {
        if (newList != null && !newList.isEmpty()) {
            cards.clear();
            cards.addAll(newList);
            notifyDataSetChanged();
        }
    }

    /**
     * Maps each view type to one layout and one holder class. Holder constructors bind their
     * views, and some build inner adapters, so that work runs once per created holder, not on
     * every bind.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder renderer;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        if (viewType == BaseCard.TYPE_APPRAISE_DIVIDER) {
            // attachToRoot is false because RecyclerView attaches the item view itself, and the
            // parent is passed only for layout params. Divider holders have no fields, and
            // onBindViewHolder has no branch for them.
            view = inflater.inflate(R.layout.layout_divider_15dp, parent, false);
            renderer = new DividerViewHolder(view);
        } else if (viewType == BaseCard.TYPE_APPRAISE_PROJECT) {
            view = inflater.inflate(R.layout.layout_appraise_project, parent, false);
            renderer = new AppraiseProjectCardViewHolder(view);
        } else if (viewType == BaseCard.TYPE_APPRAISE_PROJECT_RATE) {
            view = inflater.inflate(R.layout.layout_appraise_project_rate, parent, false);
            renderer = new AppraiseProjectRateCardViewHolder(view);
        } else if (viewType == BaseCard.TYPE_APPRAISE_CONTENT) {
            view = inflater.inflate(R.layout.layout_appraise_content, parent, false);
            renderer = new AppraiseContentCardViewHolder(view);
        } else if (viewType == BaseCard.TYPE_APPRAISE_APPEND) {
            view = inflater.inflate(R.layout.layout_appraise_append, parent, false);
            renderer = new AppraiseAppendCardViewHolder(view);
        } else if (viewType == BaseCard.TYPE_APPRAISE_SELLER_REPLY) {
            view = inflater.inflate(R.layout.layout_appraise_reply, parent, false);
            renderer = new AppraiseReplyCardViewHolder(view);
        } else if (viewType == BaseCard.TYPE_PROJECT_APPRAISE_DETAIL_SCORE) {
            view = inflater.inflate(R.layout.layout_project_appraise_detail_score, parent, false);
            renderer = new ProjectAppraiseDetailScoreCardViewHolder(view);
        } else if (viewType == BaseCard.TYPE_PROJECT_APPRAISE_DETAIL_SCORE_TAG) {
            view = inflater.inflate(R.layout.layout_project_appraise_detail_tag, parent, false);
            renderer = new ProjectAppraiseDetailTagCardViewHolder(view);
        } else if (viewType == BaseCard.TYPE_PROJECT_APPRAISE_DETAIL_ITEM) {
            view = inflater.inflate(R.layout.layout_project_appraise_detail_item, parent, false);
            renderer = new ProjectAppraiseDetailItemCardViewHolder(view);
        } else if (viewType == BaseCard.TYPE_HOME_DIVIDER_1PX_CARD) {
            view = inflater.inflate(R.layout.layout_appraise_detai_divider_1px, parent, false);
            renderer = new DetailDividerViewHolder(view);
        } else if (viewType == BaseCard.TYPE_PROJECT_APPRAISE_CONTENT) {
            view = inflater.inflate(R.layout.layout_project_appraise_detail_content, parent, false);
            renderer = new ProjectAppraiseContentCardViewHolder(view);
        } else if (viewType == BaseCard.TYPE_PROJECT_APPRAISE_PHOTO) {
            view = inflater.inflate(R.layout.layout_project_appraise_detail_photo, parent, false);
            renderer = new ProjectAppraisePhotoCardViewHolder(view);
        } else if (viewType == BaseCard.TYPE_PROJECT_APPRAISE_APPEND) {
            view = inflater.inflate(R.layout.layout_project_appraise_append, parent, false);
            renderer = new ProjectAppraiseAppendCardViewHolder(view);
        } else if (viewType == BaseCard.TYPE_PROJECT_APPRAISE_SELLER_REPLY) {
            view = inflater.inflate(R.layout.layout_project_appraise_reply, parent, false);
            renderer = new ProjectAppraiseReplyCardViewHolder(view);
        } else {
            // Reached for any view type not listed above, so a card with an unmapped cardType
            // stops the list with this exception.
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }
        return renderer;
    }

    /**
     * Chooses the branch by holder class and then checks the card class, and leaves the holder's
     * views as they are when the card is not of the expected class. Each visibility test sets both
     * states because holders are reused for other cards.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseCard card = getCard(position);
        // getCard returns null for an out-of-range position, and binding is skipped in that case.
        if (card == null) {
            return;
        }
        if (holder instanceof AppraiseProjectCardViewHolder) {
            AppraiseProjectCardViewHolder vh = (AppraiseProjectCardViewHolder) holder;
            if (card instanceof AppraiseProjectCard) {
                AppraiseProjectCard appraiseProjectCard = (AppraiseProjectCard) card;
                vh.projectName.setText(appraiseProjectCard.title);
                vh.projectDetail.setText(appraiseProjectCard.projectInroduce);
                // Picasso receives the cover only when it is non-empty; otherwise the default
                // project image is set directly. The same image serves as placeholder while
                // loading and as error image.
                if (!TextUtils.isEmpty(appraiseProjectCard.cover)) {
                    Picasso.with(context).load(appraiseProjectCard.cover)
                            .placeholder(R.mipmap.ic_project_stock_avatar_default)
                            .error(R.mipmap.ic_project_stock_avatar_default).into(vh.projectImg);
                } else {
                    vh.projectImg.setImageResource(R.mipmap.ic_project_stock_avatar_default);
                }
            }
        } else if (holder instanceof AppraiseProjectRateCardViewHolder) {
            AppraiseProjectRateCardViewHolder vh = (AppraiseProjectRateCardViewHolder) holder;
            if (card instanceof AppraiseProjectRateCard) {
                AppraiseProjectRateCard appraiseProjectRateCard = (AppraiseProjectRateCard) card;
                // The options icon is shown only when isManagerAppraiseDisplay is set, and its
                // click goes to onOptionMore.
                if (appraiseProjectRateCard.isManagerAppraiseDisplay) {
                    vh.ivOptionMore.setVisibility(View.VISIBLE);
                } else {
                    vh.ivOptionMore.setVisibility(View.GONE);
                }
                vh.goodsRatingView.setRating(Float.valueOf(appraiseProjectRateCard.goodsStar));
                vh.logisticRatingView.setRating(Float.valueOf(appraiseProjectRateCard.shipStar));
            }
        } else if (holder instanceof AppraiseContentCardViewHolder) {
            AppraiseContentCardViewHolder vh = (AppraiseContentCardViewHolder) holder;
            if (card instanceof AppraiseContentCard) {
                AppraiseContentCard appraiseContentCard = (AppraiseContentCard) card;
                if (TextUtils.isEmpty(appraiseContentCard.content)) {
                    vh.tvComment.setVisibility(View.GONE);
                } else {
                    vh.tvComment.setVisibility(View.VISIBLE);
                    vh.tvComment.setText(appraiseContentCard.content);
                }
                // The create value is formatted by TimeFormatter.formatDate and then placed into
                // the date string resource.
                vh.tvCommentDate.setText(context.getString(R.string.comment_user_text_date,
                        TimeFormatter.formatDate(appraiseContentCard.create)));
                // Each image card becomes a CommonCoverBean of origin and thumbnail, in the same
                // order, and that list replaces the strip's covers. The cast relies on the
                // holder's constructor having set an ImageAdapter on this list.
                if (appraiseContentCard.images != null && !appraiseContentCard.images.isEmpty()) {
                    vh.recyclerView.setVisibility(View.VISIBLE);
                    ImageAdapter adapter = (ImageAdapter) vh.recyclerView.getAdapter();
                    List<CommonCoverBean> list = new ArrayList<>();
                    for (ProjectAppraisePhotoCard photoCard : appraiseContentCard.images) {
                        list.add(new CommonCoverBean(photoCard.origin, photoCard.thumbnail));
                    }
                    adapter.setCovers(list);
                } else {
                    vh.recyclerView.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof AppraiseAppendCardViewHolder) {
            AppraiseAppendCardViewHolder vh = (AppraiseAppendCardViewHolder) holder;
            if (card instanceof AppriseAppendCard) {
                AppriseAppendCard appriseAppendCard = (AppriseAppendCard) card;
                // Uses the same mapping as the content card: images become CommonCoverBean pairs
                // for the ImageAdapter set in the holder's constructor, and a null or empty list
                // hides the strip.
                if (appriseAppendCard.images != null && !appriseAppendCard.images.isEmpty()) {
                    vh.appraiseAppendRecyclerView.setVisibility(View.VISIBLE);
                    ImageAdapter adapter = (ImageAdapter) vh.appraiseAppendRecyclerView.getAdapter();
                    List<CommonCoverBean> list = new ArrayList<>();
                    for (ProjectAppraisePhotoCard photoCard : appriseAppendCard.images) {
                        list.add(new CommonCoverBean(photoCard.origin, photoCard.thumbnail));
                    }
                    adapter.setCovers(list);
                } else {
                    vh.appraiseAppendRecyclerView.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(appriseAppendCard.content)) {
                    vh.tvAppraiseAppend.setVisibility(View.GONE);
                } else {
                    vh.tvAppraiseAppend.setVisibility(View.VISIBLE);
                    vh.tvAppraiseAppend.setText(appriseAppendCard.content);
                }
                // appendedAfter is turned into text with String.valueOf and inserted into the
                // comment_append_date string.
                vh.tvAppraiseAppendDate.setText(context.getString(R.string.comment_append_date,
                        String.valueOf(appriseAppendCard.appendedAfter)));
            }
        } else if (holder instanceof AppraiseReplyCardViewHolder) {
            AppraiseReplyCardViewHolder vh = ((AppraiseReplyCardViewHolder) holder);
            if (card instanceof AppraiseReplyCard) {
                AppraiseReplyCard replyCard = (AppraiseReplyCard) card;
                // The content is formatted into comment_reply first and the result parsed with
                // Html.fromHtml, so markup from both the resource and the content is rendered.
                vh.tvAppraiseReply.setText(Html.fromHtml(context.getString(R.string.comment_reply, replyCard.content)));
            }
        } else if (holder instanceof ProjectAppraiseDetailScoreCardViewHolder) {
            ProjectAppraiseDetailScoreCardViewHolder vh = (ProjectAppraiseDetailScoreCardViewHolder) holder;
            if (card instanceof ProjectAppraiseDetailScoreCard) {
                ProjectAppraiseDetailScoreCard scoreCard = (ProjectAppraiseDetailScoreCard) card;
                // The same goodsStar and shipStar values feed the score texts through
                // comment_project_score and the rating bars through MoneyUtils.parseFloatSafe.
                vh.tvGoods.setText(context.getString(R.string.comment_project_score, scoreCard.goodsStar));
                vh.tvLogistics.setText(context.getString(R.string.comment_project_score, scoreCard.shipStar));
                vh.goodsRatingView.setRating(MoneyUtils.parseFloatSafe(scoreCard.goodsStar));
                vh.logisticsRatingView.setRating(MoneyUtils.parseFloatSafe(scoreCard.shipStar));
            }
        } else if (holder instanceof ProjectAppraiseDetailTagCardViewHolder) {
            ProjectAppraiseDetailTagCardViewHolder vh = (ProjectAppraiseDetailTagCardViewHolder) holder;
            if (card instanceof ProjectAppraiseDetailTagCard) {
                ProjectAppraiseDetailTagCard tagCard = (ProjectAppraiseDetailTagCard) card;
                // Reuses the TagAdapter set in the holder's constructor. update is called even
                // when tags is null, while the selection loop runs only for a non-empty list.
                TagAdapter adapter = vh.flowLayout.getAdapter();

                adapter.update(tagCard.tags);
                if (tagCard.tags != null && !tagCard.tags.isEmpty()) {
                    // Every tag whose selected flag is set is passed to setSelectedList by its
                    // index. The tag holder's onSelected listener keeps these flags in step with
                    // taps, so a rebind restores the last choice.
                    for (int i = 0; i < tagCard.tags.size(); i++) {
                        if (tagCard.tags.get(i).selected) {
                            adapter.setSelectedList(i);
                        }
                    }
                }
                // notifyDataChanged makes the flow layout rebuild its tag views from the adapter.
                adapter.notifyDataChanged();
            }
        } else if (holder instanceof ProjectAppraiseDetailItemCardViewHolder) {
            ProjectAppraiseDetailItemCardViewHolder vh = (ProjectAppraiseDetailItemCardViewHolder) holder;
            if (card instanceof ProjectAppraiseDetailItemCard) {
                ProjectAppraiseDetailItemCard itemCard = (ProjectAppraiseDetailItemCard) card;
                // The avatar is loaded only when a URL is present. Otherwise the default avatar
                // is shown.
                if (!TextUtils.isEmpty(itemCard.avatar)) {
                    Picasso.with(context).load(itemCard.avatar).error(R.mipmap.ic_avatar_default)
                            .placeholder(R.mipmap.ic_avatar_default).into(vh.ivAvatar);
                } else {
                    // Cancels any Picasso load still targeting this reused avatar view, so a late
                    // image from a previous card cannot overwrite the default.
                    Picasso.with(context).cancelRequest(vh.ivAvatar);
                    vh.ivAvatar.setImageResource(R.mipmap.ic_avatar_default);
                }
                vh.tvNickname.setText(itemCard.name);
                // The price is formatted into comment_project_rate and the result parsed as HTML.
                vh.tvSupport.setText(Html.fromHtml(context.getString(R.string.comment_project_rate, itemCard.price)));
                vh.rvStars.setRating(Float.valueOf(itemCard.star));
                // The reply icon appears only for the seller, and only while the appraisal has no
                // reply.
                if (itemCard.isSeller && itemCard.reply == null) {
                    vh.ivReply.setVisibility(View.VISIBLE);
                } else {
                    vh.ivReply.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof ProjectAppraisePhotoCardViewHolder) {
            ProjectAppraisePhotoCardViewHolder vh = (ProjectAppraisePhotoCardViewHolder) holder;
            if (card instanceof ProjectAppraisePhotoCard) {
                ProjectAppraisePhotoCard photoCard = (ProjectAppraisePhotoCard) card;
                // Only a non-empty thumbnail is loaded; otherwise the default avatar image is
                // shown, and it also serves as placeholder and error image.
                if (!TextUtils.isEmpty(photoCard.thumbnail)) {
                    Picasso.with(context).load(photoCard.thumbnail).error(R.mipmap.ic_avatar_default)
                            .placeholder(R.mipmap.ic_avatar_default).into(vh.ivPhoto);
                } else {
                    vh.ivPhoto.setImageResource(R.mipmap.ic_avatar_default);
                }
            }
        } else if (holder instanceof ProjectAppraiseContentCardViewHolder) {
            ProjectAppraiseContentCardViewHolder vh = (ProjectAppraiseContentCardViewHolder) holder;
            if (card instanceof ProjectAppraiseContentCard) {
                ProjectAppraiseContentCard contentCard = (ProjectAppraiseContentCard) card;
                if (TextUtils.isEmpty(contentCard.content)) {
                    vh.tvComment.setVisibility(View.GONE);
                } else {
                    vh.tvComment.setVisibility(View.VISIBLE);
                    vh.tvComment.setText(contentCard.content);
                }
                vh.tvCommentDate.setText(context.getString(R.string.comment_user_text_date,
                        TimeFormatter.formatDate(contentCard.create)));
                // The photo cards go into the nested CommonAppraiseAdapter set up in the holder's
                // constructor, and each is drawn by this class's own photo branch provided its
                // cardType is TYPE_PROJECT_APPRAISE_PHOTO. With no images the grid is hidden, and
                // its old cards stay in the nested adapter.
                if (contentCard.images != null && !contentCard.images.isEmpty()) {
                    vh.recyclerView.setVisibility(View.VISIBLE);
                    CommonAppraiseAdapter adapter = (CommonAppraiseAdapter) vh.recyclerView.getAdapter();
                    adapter.replaceCards(contentCard.images);
                } else {
                    vh.recyclerView.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof ProjectAppraiseAppendCardViewHolder) {
            ProjectAppraiseAppendCardViewHolder vh = (ProjectAppraiseAppendCardViewHolder) holder;
            if (card instanceof ProjectAppriseAppendCard) {
                ProjectAppriseAppendCard appendCard = (ProjectAppriseAppendCard) card;

                // Follows the same nested-adapter path as the project content card, applied to the
                // append's images.
                if (appendCard.images != null && !appendCard.images.isEmpty()) {
                    vh.appraiseAppendRecyclerView.setVisibility(View.VISIBLE);
                    CommonAppraiseAdapter adapter = (CommonAppraiseAdapter) vh.appraiseAppendRecyclerView.getAdapter();
                    adapter.replaceCards(appendCard.images);
                } else {
                    vh.appraiseAppendRecyclerView.setVisibility(View.GONE);
                }

                if (TextUtils.isEmpty(appendCard.content)) {
                    vh.tvAppraiseAppend.setVisibility(View.GONE);
                } else {
                    vh.tvAppraiseAppend.setVisibility(View.VISIBLE);
                    vh.tvAppraiseAppend.setText(appendCard.content);
                }
                vh.tvAppraiseAppendDate.setText(context.getString(R.string.comment_append_date,
                        String.valueOf(appendCard.appendedAfter)));
            }
        } else if (holder instanceof ProjectAppraiseReplyCardViewHolder) {
            ProjectAppraiseReplyCardViewHolder vh = (ProjectAppraiseReplyCardViewHolder) holder;
            if (card instanceof ProjectAppraiseReplyCard) {
                ProjectAppraiseReplyCard replyCard = (ProjectAppraiseReplyCard) card;
                // As with the plain reply card, the content is formatted into comment_reply and
                // rendered through Html.fromHtml.
                vh.tvAppraiseReply.setText(Html.fromHtml(context.getString(R.string.comment_reply, replyCard.content)));
            }
        }
    }

    /**
     * Holder for the 15dp divider; it has no views to bind.
     */
    class DividerViewHolder extends RecyclerView.ViewHolder {
        public DividerViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for the 1px detail divider; nothing is bound to it.
     */
    class DetailDividerViewHolder extends RecyclerView.ViewHolder {
        public DetailDividerViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Shows the project image, name and detail, and a tap on the row opens the project through the
     * listener.
     */
    class AppraiseProjectCardViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.project_img)
        ImageView projectImg;
        @Bind(R.id.project_name)
        TextView projectName;
        @Bind(R.id.project_detail)
        TextView projectDetail;
        @Bind(R.id.rl_project)
        RelativeLayout rlProject;

        public AppraiseProjectCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Looks up the card at the holder's current position. The click is dropped when there is
         * no listener, when that position no longer holds an AppraiseProjectCard, or when uuid or
         * template is empty.
         */
        @OnClick(R.id.rl_project)
        void onClickViewProjectDetail() {
            if (listener != null) {
                int position = getAdapterPosition();
                BaseCard card = getCard(position);
                if (card instanceof AppraiseProjectCard) {
                    AppraiseProjectCard projectCard = (AppraiseProjectCard) card;
                    if (!TextUtils.isEmpty(projectCard.uuid) && !TextUtils.isEmpty(projectCard.template)) {
                        listener.onProjectClick(projectCard.uuid, projectCard.template);
                    }
                }
            }
        }
    }

    /**
     * Shows the goods and logistics ratings and the options icon.
     */
    class AppraiseProjectRateCardViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.comment_goods)
        TextView commentGoods;
        @Bind(R.id.goodsRatingView)
        RatingView goodsRatingView;
        @Bind(R.id.comment_logistics)
        TextView commentLogistics;
        @Bind(R.id.logisticRatingView)
        RatingView logisticRatingView;
        @Bind(R.id.iv_option_more)
        ImageView ivOptionMore;

        public AppraiseProjectRateCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reports the card id and whether an append is still possible, which is true exactly when
         * the card's append is null.
         */
        @OnClick(R.id.iv_option_more)
        void onOptionMore() {
            if (listener != null) {
                int position = getAdapterPosition();
                BaseCard card = getCard(position);
                if (card instanceof AppraiseProjectRateCard) {
                    AppraiseProjectRateCard rateCard = (AppraiseProjectRateCard) card;
                    listener.onOptionMoreClick(rateCard.id, rateCard.append == null);
                }
            }
        }
    }

    /**
     * Holds the comment text, date and a horizontal image strip. The strip's ImageAdapter is
     * created once here and refilled on each bind.
     */
    class AppraiseContentCardViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_comment)
        TextView tvComment;
        @Bind(R.id.tv_comment_date)
        TextView tvCommentDate;
        @Bind(com.melsarix.library.widget.R.id.recycler_view)
        RecyclerView recyclerView;

        public AppraiseContentCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ImageAdapter imageAdapter = new ImageAdapter(context);
            // Photo taps rebuild the cover list from the card now at this holder's position, so
            // the list matches what the strip shows. The position passed on is the photo's index
            // within the strip, not the card's position.
            imageAdapter.setOnPhotoClickListener(new ImageAdapter.OnPhotoClickListener() {
                @Override
                public void onPhotoClick(View view, int position) {
                    if (listener != null) {
                        // call back click listener
                        int adapterPosition = getAdapterPosition();
                        BaseCard card = getCard(adapterPosition);
                        if (card instanceof AppraiseContentCard) {
                            AppraiseContentCard contentCard = (AppraiseContentCard) card;
                            if (contentCard.images != null && !contentCard.images.isEmpty()) {
                                List<CommonCoverBean> list = new ArrayList<>();
                                for (ProjectAppraisePhotoCard photoCard : contentCard.images) {
                                    list.add(new CommonCoverBean(photoCard.origin, photoCard.thumbnail));
                                }
                                listener.onPhotoClick(view, list, position);
                            }
                        }
                    }
                }
            });
            // setHasFixedSize lets content changes skip relayout of the strip itself, and disabled
            // nested scrolling keeps it out of the outer list's nested scrolling.
            recyclerView.setHasFixedSize(true);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context,
                    LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(imageAdapter);
        }
    }

    /**
     * Holds the append date, text and a horizontal image strip, built the same way as the content
     * card's strip.
     */
    class AppraiseAppendCardViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_appraise_append_date)
        TextView tvAppraiseAppendDate;
        @Bind(R.id.tv_appraise_append)
        TextView tvAppraiseAppend;
        @Bind(R.id.appraise_append_recycler_view)
        RecyclerView appraiseAppendRecyclerView;

        public AppraiseAppendCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ImageAdapter imageAdapter = new ImageAdapter(context);
            imageAdapter.setOnPhotoClickListener(new ImageAdapter.OnPhotoClickListener() {
                @Override
                public void onPhotoClick(View view, int position) {
                    // Returns early without a listener; otherwise it performs the same card lookup
                    // and cover mapping as the content card, using AppriseAppendCard images.
                    if (listener == null) {
                        return;
                    }
                    int adapterPosition = getAdapterPosition();
                    BaseCard card = getCard(adapterPosition);
                    if (card instanceof AppriseAppendCard) {
                        AppriseAppendCard appendCard = (AppriseAppendCard) card;
                        if (appendCard.images != null && !appendCard.images.isEmpty()) {
                            List<CommonCoverBean> list = new ArrayList<>();
                            for (ProjectAppraisePhotoCard photoCard : appendCard.images) {
                                list.add(new CommonCoverBean(photoCard.origin, photoCard.thumbnail));
                            }
                            listener.onPhotoClick(view, list, position);
                        }
                    }
                }
            });
            appraiseAppendRecyclerView.setHasFixedSize(true);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context,
                    LinearLayoutManager.HORIZONTAL, false);
            appraiseAppendRecyclerView.setLayoutManager(layoutManager);
            appraiseAppendRecyclerView.setItemAnimator(new DefaultItemAnimator());
            appraiseAppendRecyclerView.setNestedScrollingEnabled(false);
            appraiseAppendRecyclerView.setAdapter(imageAdapter);
        }
    }

    /**
     * Holds the seller reply icon and text; the adapter writes only the text.
     */
    class AppraiseReplyCardViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_appraise_reply)
        ImageView ivAppraiseReply;
        @Bind(R.id.tv_appraise_reply)
        TextView tvAppraiseReply;

        public AppraiseReplyCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the goods and logistics rating bars with their score texts.
     */
    class ProjectAppraiseDetailScoreCardViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_goods)
        TextView tvGoods;
        @Bind(R.id.goodsRatingView)
        RatingView goodsRatingView;
        @Bind(R.id.tv_comment_project_score)
        TextView tvCommentProjectScore;
        @Bind(R.id.logisticsRatingView)
        RatingView logisticsRatingView;
        @Bind(R.id.tv_logistics)
        TextView tvLogistics;

        public ProjectAppraiseDetailScoreCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds a single-choice tag flow layout whose adapter and listeners are created once here and
     * reused by every bind.
     */
    class ProjectAppraiseDetailTagCardViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.flowLayout)
        TagFlowLayout flowLayout;

        public ProjectAppraiseDetailTagCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            final LayoutInflater inflater = LayoutInflater.from(context);
            // Each tag becomes an inflated TextView showing its name and number through
            // comment_project_flow. The view is inflated against flowLayout without being attached
            // to it.
            TagAdapter<ProjectAppraiseDetailTag> adapter = new TagAdapter<ProjectAppraiseDetailTag>() {
                @Override
                public View getView(FlowLayout parent, int position, ProjectAppraiseDetailTag projectAppraiseDetailTag) {
                    TextView view = (TextView) inflater.inflate(R.layout.item_project_comment_flow_layout,
                            flowLayout, false);
                    view.setText(context.getString(R.string.comment_project_flow, projectAppraiseDetailTag.name,
                            String.valueOf(projectAppraiseDetailTag.number)));
                    return view;
                }
            };
            flowLayout.setAdapter(adapter);
            // At most one tag can be selected at a time.
            flowLayout.setMaxSelectCount(1);
            // Returning false leaves the touch to the flow layout's own handling, so tag selection
            // still works, and the listener only hears that a touch happened.
            flowLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (touchListener != null) {
                        touchListener.onTouched();
                    }
                    return false;
                }
            });
            flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    if (listener != null) {
                        int position = 0;
                        // The loop leaves position at the last element of the set. With the select
                        // limit of one, the set holds at most the chosen tag's index.
                        for (Integer selectPos : selectPosSet) {
                            position = selectPos;
                        }
                        int adapterPosition = getAdapterPosition();
                        // Only a position inside cards is used; -1 appears when the holder is no
                        // longer at any position.
                        if (adapterPosition != -1 && adapterPosition >= 0 && adapterPosition < cards.size()) {
                            // 设置选中状态
                            BaseCard card = getCard(adapterPosition);
                            ProjectAppraiseDetailTag selectedTag = null;
                            if (card instanceof ProjectAppraiseDetailTagCard) {
                                ProjectAppraiseDetailTagCard tagCard = (ProjectAppraiseDetailTagCard) card;
                                // All flags are cleared before the new one is set, so the card
                                // keeps a single selected tag for the next bind. An index outside
                                // tags is caught, selectedTag stays null, and no callback is made.
                                for (ProjectAppraiseDetailTag tag : tagCard.tags) {
                                    tag.selected = false;
                                }
                                try {
                                    selectedTag = tagCard.tags.get(position);
                                    selectedTag.selected = true;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (selectedTag != null) {
                                listener.onTagSelected(selectedTag.id);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Holds one reviewer row: avatar, nickname, support text, stars and the seller reply icon.
     */
    class ProjectAppraiseDetailItemCardViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @Bind(R.id.tv_nickname)
        TextView tvNickname;
        @Bind(R.id.tv_support)
        TextView tvSupport;
        @Bind(R.id.rv_stars)
        RatingView rvStars;
        @Bind(R.id.iv_reply)
        ImageView ivReply;

        public ProjectAppraiseDetailItemCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reports the row position, a reply type (1, or 2 when the appraisal already has an
         * append), the appraisal id and the reviewer name. Nothing is sent when the holder has no
         * position or the card is of another class.
         */
        @OnClick(R.id.iv_reply)
        void sellerReply() {
            if (listener != null) {
                int adapterPosition = getAdapterPosition();
                if (adapterPosition != -1) {
                    BaseCard card = getCard(adapterPosition);
                    if (card instanceof ProjectAppraiseDetailItemCard) {
                        ProjectAppraiseDetailItemCard detailItemCard = (ProjectAppraiseDetailItemCard) card;
                        int type = 1;
                        if (detailItemCard.append != null) {
                            type = 2;
                        }
                        listener.onSellerReply(adapterPosition, type, detailItemCard.id, detailItemCard.name);
                    }
                }
            }
        }
    }

    /**
     * Holds a single photo, used inside the nested grids of the project content and append cards.
     */
    class ProjectAppraisePhotoCardViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_photo)
        ImageView ivPhoto;

        public ProjectAppraisePhotoCardViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The click listener is set here directly on ivPhoto rather than through a bound
            // method.
            ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        int adapterPosition = getAdapterPosition();
                        if (adapterPosition != -1) {
                            BaseCard card = getCard(adapterPosition);
                            if (card instanceof ProjectAppraisePhotoCard) {
                                // Collects every photo card in this adapter's list, in order, and
                                // passes the tapped row position as the index. That index matches
                                // the photo list only when every card in this adapter is a photo
                                // card, as it is when the list was filled from a card's images.
                                if (cards != null && !cards.isEmpty()) {
                                    List<CommonCoverBean> list = new ArrayList<>();
                                    for (BaseCard baseCard : cards) {
                                        if (baseCard instanceof ProjectAppraisePhotoCard) {
                                            ProjectAppraisePhotoCard photoCard = (ProjectAppraisePhotoCard) baseCard;
                                            list.add(new CommonCoverBean(photoCard.origin, photoCard.thumbnail));
                                        }
                                    }
                                    listener.onPhotoClick(itemView, list, adapterPosition);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Holds the comment text, date and a 3-column photo grid backed by a nested
     * CommonAppraiseAdapter.
     */
    class ProjectAppraiseContentCardViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_comment)
        TextView tvComment;
        @Bind(R.id.tv_comment_date)
        TextView tvCommentDate;
        @Bind(com.melsarix.library.widget.R.id.recycler_view)
        RecyclerView recyclerView;

        public ProjectAppraiseContentCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The nested adapter receives the listener value as it is now, so later setListener
            // calls on this adapter do not reach it.
            CommonAppraiseAdapter appraiseAdapter = new CommonAppraiseAdapter(context);
            appraiseAdapter.setListener(listener);
            recyclerView.setHasFixedSize(true);
            // Uses three columns with each photo taking one span; seven photos, for example, fill
            // rows of 3, 3 and 1.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);
            // Item spacing is 10dp converted to pixels for the device density.
            recyclerView.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dp2px(context, 10), 2));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(appraiseAdapter);
        }
    }

    /**
     * Works like the project content holder, but for the append's date, text and photo grid.
     */
    class ProjectAppraiseAppendCardViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_appraise_append_date)
        TextView tvAppraiseAppendDate;
        @Bind(R.id.tv_appraise_append)
        TextView tvAppraiseAppend;
        @Bind(R.id.appraise_append_recycler_view)
        RecyclerView appraiseAppendRecyclerView;

        public ProjectAppraiseAppendCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // imageAdapter holds a nested CommonAppraiseAdapter, which onBindViewHolder casts back
            // to that class, and it takes the current listener value.
            CommonAppraiseAdapter imageAdapter = new CommonAppraiseAdapter(context);
            imageAdapter.setListener(listener);
            appraiseAppendRecyclerView.setHasFixedSize(true);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });
            appraiseAppendRecyclerView.setLayoutManager(gridLayoutManager);
            appraiseAppendRecyclerView.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dp2px(context, 10), 2));
            appraiseAppendRecyclerView.setItemAnimator(new DefaultItemAnimator());
            appraiseAppendRecyclerView.setNestedScrollingEnabled(false);
            appraiseAppendRecyclerView.setAdapter(imageAdapter);
        }
    }

    /**
     * Holds the reply icon and text of a project seller reply; only the text is bound.
     */
    class ProjectAppraiseReplyCardViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_appraise_reply)
        ImageView ivAppraiseReply;
        @Bind(R.id.tv_appraise_reply)
        TextView tvAppraiseReply;

        public ProjectAppraiseReplyCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks for user actions, each made only when a listener is set.
     */
    public interface AppraiseActionListener {
        /**
         * isCanAppraiseAppend is true when the rate card has no append yet.
         */
        void onOptionMoreClick(String appraiseId, boolean isCanAppraiseAppend);

        /**
         * Called only when both uuid and template are non-empty.
         */
        void onProjectClick(String uuid, String template);

        /**
         * list holds origin and thumbnail pairs, and position indexes into it.
         */
        void onPhotoClick(View view, List<CommonCoverBean> list, int position);

        /**
         * type is 1 for a plain appraisal and 2 when it has an append, and position is the row in
         * the adapter that made the call.
         */
        void onSellerReply(int position, int type, String id, String name);

        /**
         * Receives the id of the tag that became selected.
         */
        void onTagSelected(String id);
    }

    /**
     * Fired on every touch of a tag flow layout, before the layout handles the touch.
     */
    public interface OnTouchListener {
        void onTouched();
    }
}
