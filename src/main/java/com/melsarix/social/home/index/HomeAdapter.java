/*
 * Turns a list of BaseCard models into RecyclerView rows: getItemViewType returns each card's
 * cardType, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder picks
 * a branch by holder class, then checks the card class. Several holders host an inner RecyclerView
 * driven by another HomeAdapter, so one class renders both the outer list and the nested strips.
 * Taps travel upward as URL strings: an inner holder calls its adapter's ActionListener, which for
 * a nested adapter is the containing holder, and that holder drops empty URLs before forwarding to
 * the outer adapter's listener. Cards arrive through setCards, which diffs, or addData, which
 * appends.
 */
package com.melsarix.social.home.index;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.SellerPageCard;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.home.card.DreamRecommendCard;
import com.melsarix.social.home.card.DreamRecommendItemCard;
import com.melsarix.social.home.card.HomeBannerCard;
import com.melsarix.social.home.card.HomeInsuranceCard;
import com.melsarix.social.home.card.HomeNavigationCard;
import com.melsarix.social.home.card.HomeProjectCard;
import com.melsarix.social.home.card.HomeProjectDream1Card;
import com.melsarix.social.home.card.HomeProjectDream2Card;
import com.melsarix.social.home.card.HomeProjectSearchHintCard;
import com.melsarix.social.home.card.HomeProjectSearchLabelCard;
import com.melsarix.social.home.card.HomeRecommendCard;
import com.melsarix.social.home.card.HomeSaleLoveRecommendCard;
import com.melsarix.social.home.card.HomeTagCard;
import com.melsarix.social.home.card.item.HomeCommonItemCard;
import com.melsarix.social.home.card.item.HomeInsuranceItemCard;
import com.melsarix.social.home.card.item.HomeProjectCoverItemCard;
import com.melsarix.social.home.card.item.HomeProjectDreamCoverItemCard;
import com.melsarix.social.home.card.item.HomeProjectTagItemCard;
import com.melsarix.social.home.card.item.HomeRecommendItemCard;
import com.melsarix.social.home.card.item.HomeSaleLoveRecommendItemCard;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.view.CardItemAnimator;
import com.melsarix.social.ui.view.EdgeSpaceDecoration;
import com.melsarix.social.ui.view.GridSpaceDecoration;
import com.melsarix.social.ui.view.TemplatePhotoRecyclerView;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.progress.NumberParser;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.melsarix.social.widget.lvmaomao.bezier.BezierHeaderView;
import com.melsarix.social.widget.lvmaomao.bezier.BezierLoadMoreLayout;
import com.melsarix.social.widget.lvmaomao.bezier.LoadMoreCallback;
import com.melsarix.social.widget.lvmaomao.progress.AngleProgressBar;
import com.lorbebex.library.banner.DdBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * The outer adapter and every nested one are instances of this class, each with its own cards and
 * listener. The inner holder classes read the enclosing instance's fields, so a holder always
 * works against the adapter that created it.
 */
public class HomeAdapter extends RecyclerView.Adapter {

    /**
     * Receives the URL of a tapped row. The holders read this field at click time, so it may be
     * set after holders exist. While it is null, every click path returns without doing anything.
     */
    private ActionListener actionListener;
    /**
     * Backing list, owned by this adapter. setCards and addData copy element references into it
     * rather than keeping the caller's list, and every position RecyclerView reports indexes into
     * it.
     */
    private List<BaseCard> cards;

    /**
     * Used for string resources, Glide requests, width arithmetic, nested adapters and PageRouter.
     * Layouts are inflated from the parent view's context instead.
     */
    private Context context;

    /**
     * Starts with an empty list, so getItemCount is 0 until setCards or addData supplies cards.
     */
    public HomeAdapter(Context context) {
        this.context = context;
        this.cards = new ArrayList<>();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list, which is why every click
     * handler rejects RecyclerView.NO_POSITION before calling it.
     */
    public BaseCard getItem(int index) {
        return cards.get(index);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    /**
     * The card's own cardType is the view type, so onCreateViewHolder must have a case for every
     * cardType that can appear in the list, or it throws.
     */
    @Override
    public int getItemViewType(int position) {
        return cards.get(position).cardType;
    }

    /**
     * Branches on the holder class first and the card class second. When a card does not match the
     * class its holder expects, the branch binds nothing and the row keeps whatever the recycled
     * holder last showed. Divider and footer holders have no branch because their layouts need no
     * data.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseCard card = getItem(position);
        if (holder instanceof HomeBannerCardViewHolder) {
            if (card instanceof HomeBannerCard) {
                HomeBannerCard homeBannerCard = (HomeBannerCard) card;
                HomeBannerCardViewHolder bannerHolder = (HomeBannerCardViewHolder) holder;
                DdBanner banner = bannerHolder.ddBanner;
                HomeBannerAdapter adapter = (HomeBannerAdapter) banner.getAdapter();
                // A null banner list returns before autoplay or the banner adapter is touched, so
                // the previous binding stays. An empty list falls through, stops autoplay and is
                // passed to setData.
                if (homeBannerCard.bannerBeans == null) {
                    return;
                }
                // Autoplay runs only with two or more banners: three banners start it, one banner
                // stops it. Looping is only switched on here, and the holder constructor is the
                // only place that switches it off, so a recycled holder that once had two or more
                // banners keeps looping enabled.
                if (null != homeBannerCard.bannerBeans && !homeBannerCard.bannerBeans.isEmpty() && homeBannerCard.bannerBeans.size() >= 2) {
                    banner.setLoop(true);//至少有两条数据时才轮播
                    bannerHolder.ddBanner.startAutoPlay();
                } else {
                    bannerHolder.ddBanner.stopAutoPlay();
                }
                // The banner adapter receiving this data was attached once in the holder
                // constructor.
                adapter.setData(homeBannerCard.bannerBeans);
            }
        } else if (holder instanceof HomeProjectSearchHintCardViewHolder) {
            if (card instanceof HomeProjectSearchHintCard) {
                HomeProjectSearchHintCard homeRecommendCard = (HomeProjectSearchHintCard) card;
                HomeProjectSearchHintCardViewHolder hintHolder = (HomeProjectSearchHintCardViewHolder) holder;
                hintHolder.setSearchHint(homeRecommendCard.name);
            }
        } else if (holder instanceof SearchLabelViewHolder) {
            if (card instanceof HomeProjectSearchLabelCard) {
                HomeProjectSearchLabelCard homeRecommendCard = (HomeProjectSearchLabelCard) card;
                SearchLabelViewHolder labelHolder = (SearchLabelViewHolder) holder;
                labelHolder.setLabel(homeRecommendCard.value);
            }
        }
        else if (holder instanceof HomeNavigationCardViewHolder) {
            if (card instanceof HomeNavigationCard) {
                HomeNavigationCard item = (HomeNavigationCard) card;
                HomeNavigationCardViewHolder cardViewHolder = (HomeNavigationCardViewHolder) holder;
                // The inner adapter was created by the holder constructor, and setCards diffs
                // against its previous list. Because setCards ignores null or empty input, an
                // empty categoryCards leaves the strip showing the items of the last card bound to
                // this holder.
                HomeAdapter adapter = (HomeAdapter) cardViewHolder.recyclerView.getAdapter();
                adapter.setCards(item.categoryCards);
            }
        } else if (holder instanceof HomeTagCardViewHolder) {
            if (card instanceof HomeTagCard) {
                HomeTagCard homeTagCard = (HomeTagCard) card;
                HomeTagCardViewHolder cardViewHolder = (HomeTagCardViewHolder) holder;
                // Same nested pattern as the navigation strip: the inner strip's content is
                // replaced through setCards, and empty input likewise leaves the old items.
                HomeAdapter adapter = (HomeAdapter) cardViewHolder.recyclerView.getAdapter();
                adapter.setCards(homeTagCard.categoryCards);
            }
        } else if (holder instanceof HomeInsuranceCardViewHolder) {
            if (card instanceof HomeInsuranceCard) {
                HomeInsuranceCard homeInsuranceCard = (HomeInsuranceCard) card;
                HomeInsuranceCardViewHolder cardViewHolder = (HomeInsuranceCardViewHolder) holder;
                // Same nested pattern for the insurance strip. Its inner adapter's listener is the
                // holder, which filters empty URLs from the insurance items.
                HomeAdapter adapter = (HomeAdapter) cardViewHolder.recyclerView.getAdapter();
                adapter.setCards(homeInsuranceCard.cards);
            }
        } else if (holder instanceof HomeRecommendCardViewHolder) {
            if (card instanceof HomeRecommendCard) {
                HomeRecommendCard homeRecommendCard = (HomeRecommendCard) card;
                HomeRecommendCardViewHolder cardViewHolder = (HomeRecommendCardViewHolder) holder;
                HomeAdapter adapter = (HomeAdapter) cardViewHolder.recyclerView.getAdapter();
                // The items go in before the header text. When header or header.more is null,
                // title and moreTitle keep their previous text, and this branch never changes
                // their visibility.
                adapter.setCards(homeRecommendCard.list);
                if (null != homeRecommendCard.header) {
                    cardViewHolder.title.setText(homeRecommendCard.header.title);
                    if (null != homeRecommendCard.header.more) {
                        cardViewHolder.moreTitle.setText(homeRecommendCard.header.more.title);
                    }
                }
            }
        } else if (holder instanceof DreamRecommendCardViewHolder) {
            if (card instanceof DreamRecommendCard) {
                DreamRecommendCard dreamRecommendCard = (DreamRecommendCard) card;
                DreamRecommendCardViewHolder cardViewHolder = (DreamRecommendCardViewHolder) holder;
                HomeAdapter adapter = (HomeAdapter) cardViewHolder.recyclerView.getAdapter();
                adapter.setCards(dreamRecommendCard.list);
                if (null != dreamRecommendCard.header) {
                    cardViewHolder.title.setText(dreamRecommendCard.header.title);
                    // Unlike the two recommend branches, this one hides moreTitle when there is no
                    // more link and shows it again otherwise, so a recycled holder does not keep
                    // an old link label.
                    if (dreamRecommendCard.header.more == null) {
                        cardViewHolder.moreTitle.setVisibility(View.GONE);
                    } else {
                        cardViewHolder.moreTitle.setVisibility(View.VISIBLE);
                        cardViewHolder.moreTitle.setText(dreamRecommendCard.header.more.title);
                    }

                }
            }
        } else if (holder instanceof HomeSaleLoveRecommendCardViewHolder) {
            if (card instanceof HomeSaleLoveRecommendCard) {
                HomeSaleLoveRecommendCard homeRecommendCard = (HomeSaleLoveRecommendCard) card;
                HomeSaleLoveRecommendCardViewHolder cardViewHolder = (HomeSaleLoveRecommendCardViewHolder) holder;
                HomeAdapter adapter = (HomeAdapter) cardViewHolder.recyclerView.getAdapter();
                // Binds like the recommend card, including leaving title and moreTitle untouched
                // when header or more is null.
                adapter.setCards(homeRecommendCard.list);
                if (null != homeRecommendCard.header) {
                    cardViewHolder.title.setText(homeRecommendCard.header.title);
                    if (null != homeRecommendCard.header.more) {
                        cardViewHolder.moreTitle.setText(homeRecommendCard.header.more.title);
                    }
                }
            }
        } else if (holder instanceof HomeProjectCardViewHolder) {
            if (card instanceof HomeProjectCard) {
                HomeProjectCard homeRecommendCard = (HomeProjectCard) card;
                HomeProjectCardViewHolder cardViewHolder = (HomeProjectCardViewHolder) holder;
                // Each value is formatted into a string resource and then passed through
                // Html.fromHtml, so the resource may carry markup around the value.
                cardViewHolder.tvCurrentAmount.setText(Html.fromHtml(context.getString(R.string.home_project_card_current_amount, homeRecommendCard.currentAmount)));
                cardViewHolder.tvTotalAmount.setText(Html.fromHtml(context.getString(R.string.home_project_card_total_amount, homeRecommendCard.totalAmount)));
                cardViewHolder.tvBackerCount.setText(Html.fromHtml(context.getString(R.string.home_project_card_backer_count, homeRecommendCard.backerCount)));
                // progress goes through NumberParser.parseInt for the bar, while the unparsed
                // value is formatted into the text label.
                cardViewHolder.simpleProgress.setProgress(NumberParser.parseInt(homeRecommendCard.progress));
                cardViewHolder.tvProgress.setText(Html.fromHtml(context.getString(R.string.home_project_card_progress, homeRecommendCard.progress)));
                cardViewHolder.tvTitle.setText(homeRecommendCard.title);
                if (null != homeRecommendCard.user) {
                    cardViewHolder.tvName.setText(homeRecommendCard.user.nickname);
                }
                // A custom avatar needs both a user and a non-empty avatarThumb. Otherwise the
                // default avatar is set directly, so a recycled row does not keep another user's
                // picture. When AppContext.isActivityFinishing returns true, no request starts and
                // the view keeps its last image.
                if (null != homeRecommendCard.user && !TextUtils.isEmpty(homeRecommendCard.user.avatarThumb)) {
                    cardViewHolder.tvName.setText(homeRecommendCard.user.nickname);
                    if (!AppContext.isActivityFinishing(context)) {
                        // The default avatar serves both as placeholder while loading and as the
                        // image shown if the load fails.
                        GlideRequest<Drawable> request = GlideApp.with(context).load(homeRecommendCard.user.avatarThumb);
                        request.error(R.mipmap.ic_avatar_default);
                        request.placeholder(R.mipmap.ic_avatar_default);
                        request.into(cardViewHolder.cvAvatar);
                    }
                } else {
                    cardViewHolder.cvAvatar.setImageResource(R.mipmap.ic_avatar_default);
                }
                // bindTags hides the tag strip when attrTags is null or empty.
                bindTags(cardViewHolder.recyclerViewTags, homeRecommendCard.attrTags);
                // The cover strip is hidden when there are no covers. It cannot simply be given an
                // empty list, because setCards ignores empty input and would keep the previous
                // project's photos.
                if (null != homeRecommendCard.cover && !homeRecommendCard.cover.isEmpty()) {
                    cardViewHolder.rvProjectCover.setVisibility(View.VISIBLE);
                    HomeAdapter adapterPhoto = (HomeAdapter) cardViewHolder.rvProjectCover.getAdapter();
                    adapterPhoto.setCards(homeRecommendCard.cover);
                } else {
                    cardViewHolder.rvProjectCover.setVisibility(View.GONE);
                }

            }
        } else if (holder instanceof HomeProjectDream1CardViewHolder) {
            if (card instanceof HomeProjectDream1Card) {
                HomeProjectDream1Card homeRecommendCard = (HomeProjectDream1Card) card;
                HomeProjectDream1CardViewHolder cardViewHolder = (HomeProjectDream1CardViewHolder) holder;
                // Binds like HomeProjectCard without the total amount and the progress bar and
                // text.
                cardViewHolder.tvCurrentAmount.setText(Html.fromHtml(context.getString(R.string.home_project_card_current_amount, homeRecommendCard.currentAmount)));
                cardViewHolder.tvBackerCount.setText(Html.fromHtml(context.getString(R.string.home_project_card_backer_count, homeRecommendCard.backerCount)));
                cardViewHolder.tvTitle.setText(homeRecommendCard.title);
                if (null != homeRecommendCard.user) {
                    cardViewHolder.tvName.setText(homeRecommendCard.user.nickname);
                }
                if (null != homeRecommendCard.user && !TextUtils.isEmpty(homeRecommendCard.user.avatarThumb)) {
                    cardViewHolder.tvName.setText(homeRecommendCard.user.nickname);
                    if (!AppContext.isActivityFinishing(context)) {
                        GlideRequest<Drawable> request = GlideApp.with(context).load(homeRecommendCard.user.avatarThumb);
                        request.error(R.mipmap.ic_avatar_default);
                        request.placeholder(R.mipmap.ic_avatar_default);
                        request.into(cardViewHolder.cvAvatar);
                    }
                } else {
                    cardViewHolder.cvAvatar.setImageResource(R.mipmap.ic_avatar_default);
                }
                bindTags(cardViewHolder.recyclerViewTags, homeRecommendCard.attrTags);
                // Same cover rule as HomeProjectCard: the photo strip is shown only when covers
                // exist.
                if (null != homeRecommendCard.cover && !homeRecommendCard.cover.isEmpty()) {
                    cardViewHolder.rvProjectCover.setVisibility(View.VISIBLE);
                    HomeAdapter adapterPhoto = (HomeAdapter) cardViewHolder.rvProjectCover.getAdapter();
                    adapterPhoto.setCards(homeRecommendCard.cover);
                } else {
                    cardViewHolder.rvProjectCover.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof HomeProjectDream2CardViewHolder) {
            if (card instanceof HomeProjectDream2Card) {
                HomeProjectDream2Card homeRecommendCard = (HomeProjectDream2Card) card;
                HomeProjectDream2CardViewHolder cardViewHolder = (HomeProjectDream2CardViewHolder) holder;
                cardViewHolder.tvCurrentAmount.setText(Html.fromHtml(context.getString(R.string.home_project_card_current_amount, homeRecommendCard.currentAmount)));
                cardViewHolder.tvBackerCount.setText(Html.fromHtml(context.getString(R.string.home_project_card_backer_count, homeRecommendCard.backerCount)));
                cardViewHolder.tvTitle.setText(homeRecommendCard.title);
                // detail goes into the introduction text, which only this card layout has.
                cardViewHolder.tvIntroduction.setText(homeRecommendCard.detail);
                if (null != homeRecommendCard.user) {
                    cardViewHolder.tvName.setText(homeRecommendCard.user.nickname);
                }
                if (null != homeRecommendCard.user && !TextUtils.isEmpty(homeRecommendCard.user.avatarThumb)) {
                    cardViewHolder.tvName.setText(homeRecommendCard.user.nickname);
                    if (!AppContext.isActivityFinishing(context)) {
                        GlideRequest<Drawable> request = GlideApp.with(context).load(homeRecommendCard.user.avatarThumb);
                        request.error(R.mipmap.ic_avatar_default);
                        request.placeholder(R.mipmap.ic_avatar_default);
                        request.into(cardViewHolder.cvAvatar);
                    }
                } else {
                    cardViewHolder.cvAvatar.setImageResource(R.mipmap.ic_avatar_default);
                }
                // Only the first cover is used, drawn into the single ivCover image. It shows only
                // when that cover is a HomeProjectCoverItemCard with a non-empty thumb. It is
                // hidden in every other case, including a null or empty list.
                if (null != homeRecommendCard.cover && !homeRecommendCard.cover.isEmpty()) {
                    BaseCard subCard = homeRecommendCard.cover.get(0);
                    if (subCard instanceof HomeProjectCoverItemCard) {
                        HomeProjectCoverItemCard subCoverCard = (HomeProjectCoverItemCard) subCard;
                        if (TextUtils.isEmpty(subCoverCard.thumb)) {
                            cardViewHolder.ivCover.setVisibility(View.GONE);
                        } else {
                            // Visibility is set before the finishing check, so a skipped load
                            // leaves a visible view showing its previous image.
                            cardViewHolder.ivCover.setVisibility(View.VISIBLE);
                            if (!AppContext.isActivityFinishing(context)) {
                                GlideRequest<Drawable> request = GlideApp.with(context).load(subCoverCard.thumb);
                                request.error(R.mipmap.ic_avatar_default);
                                request.placeholder(R.mipmap.ic_avatar_default);
                                request.into(cardViewHolder.ivCover);
                            }
                        }
                    } else {
                        cardViewHolder.ivCover.setVisibility(View.GONE);
                    }
                } else {
                    cardViewHolder.ivCover.setVisibility(View.GONE);
                }
                bindTags(cardViewHolder.recyclerViewTags, homeRecommendCard.attrTags);
            }
        } else if (holder instanceof HomeSubCardInsuranceViewHolder) {
            if (card instanceof HomeInsuranceItemCard) {
                HomeSubCardInsuranceViewHolder insuranceHolder = (HomeSubCardInsuranceViewHolder) holder;
                HomeInsuranceItemCard insuranceCard = (HomeInsuranceItemCard) card;
                // An empty image sets the insurance default directly. A load uses the same default
                // as both placeholder and error image.
                if (!TextUtils.isEmpty(insuranceCard.image)) {
                    if (!AppContext.isActivityFinishing(context)) {
                        GlideRequest<Drawable> request = GlideApp.with(context).load(insuranceCard.image);
                        request.error(R.mipmap.ic_home_insurance_default);
                        request.placeholder(R.mipmap.ic_home_insurance_default);
                        request.into(insuranceHolder.ivPhoto);
                    }
                } else {
                    insuranceHolder.ivPhoto.setImageResource(R.mipmap.ic_home_insurance_default);
                }
            }
        } else if (holder instanceof HomeSubCardRecommendViewHolder) {
            if (card instanceof HomeRecommendItemCard) {
                HomeSubCardRecommendViewHolder recommendHolder = (HomeSubCardRecommendViewHolder) holder;
                HomeRecommendItemCard insuranceCard = (HomeRecommendItemCard) card;
                recommendHolder.name.setText(insuranceCard.name);
                // Recommend and sale-love items share one layout and one default image; only the
                // card class each branch accepts differs.
                if (!TextUtils.isEmpty(insuranceCard.image)) {
                    if (!AppContext.isActivityFinishing(context)) {
                        GlideRequest<Drawable> request = GlideApp.with(context).load(insuranceCard.image);
                        request.error(R.mipmap.ic_home_recommend_default);
                        request.placeholder(R.mipmap.ic_home_recommend_default);
                        request.into(recommendHolder.ivPhoto);
                    }
                } else {
                    recommendHolder.ivPhoto.setImageResource(R.mipmap.ic_home_recommend_default);
                }
            }
        } else if (holder instanceof HomeSubCardSaleLoveRecommendViewHolder) {
            if (card instanceof HomeSaleLoveRecommendItemCard) {
                HomeSubCardSaleLoveRecommendViewHolder saleLoveHolder = (HomeSubCardSaleLoveRecommendViewHolder) holder;
                HomeSaleLoveRecommendItemCard insuranceCard = (HomeSaleLoveRecommendItemCard) card;
                saleLoveHolder.name.setText(insuranceCard.name);
                // Same binding as the recommend item, for HomeSaleLoveRecommendItemCard.
                if (!TextUtils.isEmpty(insuranceCard.image)) {
                    if (!AppContext.isActivityFinishing(context)) {
                        GlideRequest<Drawable> request = GlideApp.with(context).load(insuranceCard.image);
                        request.error(R.mipmap.ic_home_recommend_default);
                        request.placeholder(R.mipmap.ic_home_recommend_default);
                        request.into(saleLoveHolder.ivPhoto);
                    }
                } else {
                    saleLoveHolder.ivPhoto.setImageResource(R.mipmap.ic_home_recommend_default);
                }
            }
        } else if (holder instanceof DreamRecommendItemCardViewHolder) {
            if (card instanceof DreamRecommendItemCard) {
                DreamRecommendItemCardViewHolder dreamItemHolder = (DreamRecommendItemCardViewHolder) holder;
                DreamRecommendItemCard insuranceCard = (DreamRecommendItemCard) card;
                ViewGroup.LayoutParams layoutParams = dreamItemHolder.llLayout.getLayoutParams();
                // Fits two items per row: the screen width minus the 39 margin, halved with
                // integer division. With a screen width of 1080 and dp2px(context, 39) returning
                // 117, width = 963 / 2 = 481.
                int width = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 39)) / 2;
                layoutParams.width = width;
                dreamItemHolder.llLayout.setLayoutParams(layoutParams);
                // The photo gets the same width as its container, so it spans the whole item.
                ViewGroup.LayoutParams photoLayoutParams = dreamItemHolder.ivPhoto.getLayoutParams();
                photoLayoutParams.width = width;
                dreamItemHolder.ivPhoto.setLayoutParams(photoLayoutParams);
                dreamItemHolder.name.setText(insuranceCard.title);
                if (!TextUtils.isEmpty(insuranceCard.image)) {
                    if (!AppContext.isActivityFinishing(context)) {
                        GlideRequest<Drawable> request = GlideApp.with(context).load(insuranceCard.image);
                        request.error(R.mipmap.ic_home_recommend_default);
                        request.placeholder(R.mipmap.ic_home_recommend_default);
                        request.into(dreamItemHolder.ivPhoto);
                    }
                } else {
                    dreamItemHolder.ivPhoto.setImageResource(R.mipmap.ic_home_recommend_default);
                }
            }
        } else if (holder instanceof HomeProjectTagCardViewHolder) {
            if (card instanceof HomeProjectTagItemCard) {
                HomeProjectTagCardViewHolder tagHolder = (HomeProjectTagCardViewHolder) holder;
                HomeProjectTagItemCard insuranceCard = (HomeProjectTagItemCard) card;
                // The text is set before the try block, so it shows even if a color fails to
                // parse.
                tagHolder.item.setText(insuranceCard.text);
                try {
                    // Color.parseColor throws for an unparseable or null string, and the catch
                    // passes the message to Logger.logDebug. Both colors are parsed before
                    // anything is applied, so a bad value in either leaves the background, text
                    // color and bold state from the holder's previous binding.
                    int bgColor = Color.parseColor(insuranceCard.bgColor);
                    int color = Color.parseColor(insuranceCard.color);
                    // The radius of 5 goes to GradientDrawable.setCornerRadius, which takes
                    // pixels.
                    tagHolder.item.setBackgroundDrawable(createRoundedDrawable(5, bgColor));
                    tagHolder.item.setTextColor(color);
                    TextPaint paint = tagHolder.item.getPaint();
                    // Both branches set fake bold explicitly. The paint belongs to a recycled
                    // TextView and would otherwise keep the last tag's weight.
                    if (insuranceCard.isBold) {
                        paint.setFakeBoldText(true);
                    } else {
                        paint.setFakeBoldText(false);
                    }

                } catch (Exception e) {
                    Logger.logDebug(e.getMessage());
                }

            }
        } else if (holder instanceof HomeProjectCoverCardViewHolder) {
            if (card instanceof HomeProjectCoverItemCard) {
                HomeProjectCoverItemCard homeCommonItemCard = (HomeProjectCoverItemCard) card;
                HomeProjectCoverCardViewHolder cardViewHolder = (HomeProjectCoverCardViewHolder) holder;
                //没有封面时使用默认封面
                if (!TextUtils.isEmpty(homeCommonItemCard.thumb)) {
                    if (!AppContext.isActivityFinishing(context)) {
                        // The default cover also serves as placeholder and error image for the
                        // load.
                        GlideRequest<Drawable> request = GlideApp.with(context).load(homeCommonItemCard.thumb);
                        request.error(R.mipmap.ic_home_project_cover_default);
                        request.placeholder(R.mipmap.ic_home_project_cover_default);
                        request.into(cardViewHolder.ivPhoto);
                    }
                } else {
                    cardViewHolder.ivPhoto.setImageResource(R.mipmap.ic_home_project_cover_default);
                }
            }
        } else if (holder instanceof HomeNavigationItemCardViewHolder) {
            if (card instanceof HomeCommonItemCard) {
                HomeCommonItemCard item = (HomeCommonItemCard) card;
                HomeNavigationItemCardViewHolder itemCardViewHolder = (HomeNavigationItemCardViewHolder) holder;
                itemCardViewHolder.name.setText(item.name);
                if (!TextUtils.isEmpty(item.image)) {
                    if (!AppContext.isActivityFinishing(context)) {
                        GlideRequest<Drawable> request = GlideApp.with(context).load(item.image);
                        request.placeholder(R.mipmap.ic_home_navigation_default);
                        request.error(R.mipmap.ic_home_navigation_default);
                        request.into(itemCardViewHolder.icon);
                    }
                } else {
                    itemCardViewHolder.icon.setImageResource(R.mipmap.ic_home_navigation_default);
                }
                // cardId 2 selects the wider item: the integer width minus the 5 margin is divided
                // by 4.5 as a double, then truncated. With width 1080 and dp2px(context, 5)
                // returning 15, 1065 / 4.5 = 236.67, stored as 236. Every other id splits the
                // width minus the 20 margin into fifths: with dp2px(context, 20) returning 60,
                // (1080 - 60) / 5 = 204. The name color differs between the two cases as well.
                if (item.cardId == 2) {
                    ViewGroup.LayoutParams layoutParams = itemCardViewHolder.llNavigationItem.getLayoutParams();
                    double width = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 5)) / 4.5;
                    layoutParams.width = (int) width;
                    itemCardViewHolder.llNavigationItem.setLayoutParams(layoutParams);
                    itemCardViewHolder.name.setTextColor(0xff666666);
                } else {
                    ViewGroup.LayoutParams layoutParams = itemCardViewHolder.llNavigationItem.getLayoutParams();
                    layoutParams.width = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 20)) / 5;
                    itemCardViewHolder.llNavigationItem.setLayoutParams(layoutParams);
                    itemCardViewHolder.name.setTextColor(0xff333333);
                }
            }
        } else if (holder instanceof SellerPageCardViewHolder) {
            if (card instanceof SellerPageCard) {
                SellerPageCardViewHolder sellerPageCardViewHolder = (SellerPageCardViewHolder) holder;
                SellerPageCard sellerPageCard = (SellerPageCard) card;

                sellerPageCardViewHolder.tvNickname.setText(sellerPageCard.nickname);
                // An empty rateAvg hides the rating. Otherwise the rating is formatted into
                // comment_user_rate and shown.
                if (TextUtils.isEmpty(sellerPageCard.rateAvg)) {
                    sellerPageCardViewHolder.tvRateAvg.setVisibility(View.GONE);
                } else {
                    sellerPageCardViewHolder.tvRateAvg.setVisibility(View.VISIBLE);
                    sellerPageCardViewHolder.tvRateAvg.setText(context.getString(R.string.comment_user_rate, sellerPageCard.rateAvg));
                }

                // An empty avatar sets the default directly. Otherwise Glide loads the avatar with
                // the default as placeholder and error image.
                if (TextUtils.isEmpty(sellerPageCard.avatar)) {
                    sellerPageCardViewHolder.ivAvatar.setImageResource(R.mipmap.ic_avatar_default);
                } else {
                    if (!AppContext.isActivityFinishing(context)) {
                        GlideRequest<Drawable> request = GlideApp.with(context).load(sellerPageCard.avatar);
                        request.placeholder(R.mipmap.ic_avatar_default);
                        request.error(R.mipmap.ic_avatar_default);
                        request.into(sellerPageCardViewHolder.ivAvatar);
                    }
                }
            }
        } else if (holder instanceof HomeProjectDreamCoverCardViewHolder) {
            if (card instanceof HomeProjectDreamCoverItemCard) {
                HomeProjectDreamCoverItemCard item = (HomeProjectDreamCoverItemCard) card;
                HomeProjectDreamCoverCardViewHolder cardViewHolder = (HomeProjectDreamCoverCardViewHolder) holder;
                // Nothing is set when thumb is empty, so a recycled holder keeps its previous size
                // and image.
                if (!TextUtils.isEmpty(item.thumb)) {
                    // Fits four square tiles per row: the screen width minus four 8 gaps and one
                    // 12 margin, divided by 4. With width 1080, dp2px(…, 8) = 24 and dp2px(…, 12)
                    // = 36, (1080 - 96 - 36) / 4 = 237, which is used for both width and height.
                    int width = (DisplayUtils.getScreenWidth(cardViewHolder.ivPhoto.getContext()) - DisplayUtils.dp2px(cardViewHolder.ivPhoto.getContext(), 8) * 4 - DisplayUtils.dp2px(cardViewHolder.ivPhoto.getContext(), 12)) / 4;
                    ViewGroup.LayoutParams layoutParams = cardViewHolder.ivPhoto.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = width;
                    cardViewHolder.ivPhoto.setLayoutParams(layoutParams);
                    // This branch takes its context from the image view rather than from the
                    // adapter's context field.
                    if (!AppContext.isActivityFinishing(cardViewHolder.ivPhoto.getContext())) {
                        GlideRequest<Drawable> request = GlideApp.with(cardViewHolder.ivPhoto.getContext()).load(item.thumb);
                        request.error(R.mipmap.ic_avatar_default);
                        request.placeholder(R.mipmap.ic_avatar_default);
                        request.into(cardViewHolder.ivPhoto);
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches the row itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // viewType 即卡片的 cardType
        switch (viewType) {
            case BaseCard.TYPE_HOME_BANNER_CARD:
                view = inflater.inflate(R.layout.layout_home_banner_card, parent, false);
                return new HomeBannerCardViewHolder(view);
            case BaseCard.TYPE_HOME_NAVIGATION_CARD:
                view = inflater.inflate(R.layout.layout_home_navigation, parent, false);
                return new HomeNavigationCardViewHolder(view);
            case BaseCard.TYPE_HOME_INSURANCE_CARD:
                view = inflater.inflate(R.layout.layout_home_insurance, parent, false);
                return new HomeInsuranceCardViewHolder(view);
            case BaseCard.TYPE_HOME_RECOMMEND_CARD:
                view = inflater.inflate(R.layout.layout_home_recommend, parent, false);
                return new HomeRecommendCardViewHolder(view);
            // Recommend and sale-love cards share one layout but get different holders.
            // onBindViewHolder's holder-class check therefore decides which card class is bound.
            case BaseCard.TYPE_HOME_SALE_LOVE_RECOMMEND_CARD:
                view = inflater.inflate(R.layout.layout_home_recommend, parent, false);
                return new HomeSaleLoveRecommendCardViewHolder(view);
            case BaseCard.TYPE_HOME_COMMON_ITEM_CARD:
                view = inflater.inflate(R.layout.layout_home_navigation_item, parent, false);
                return new HomeNavigationItemCardViewHolder(view);
            case BaseCard.TYPE_HOME_ITEM_CARD1_INSURANCE:
                view = inflater.inflate(R.layout.layout_home_insurance_item, parent, false);
                return new HomeSubCardInsuranceViewHolder(view);
            case BaseCard.TYPE_HOME_ITEM_CARD2_SALE_LOVE_RECOMMEND:
                view = inflater.inflate(R.layout.layout_home_recommend_item, parent, false);
                return new HomeSubCardSaleLoveRecommendViewHolder(view);
            // This type gets the recommend item holder, whose bind branch accepts
            // HomeRecommendItemCard.
            case BaseCard.TYPE_HOME_ITEM_CARD3_RECOMMEND_DREAM_RECOMMEND:
                view = inflater.inflate(R.layout.layout_home_recommend_item, parent, false);
                return new HomeSubCardRecommendViewHolder(view);
            case BaseCard.TYPE_HOME_PROJECT_CARD:
                view = inflater.inflate(R.layout.layout_home_project_card, parent, false);
                return new HomeProjectCardViewHolder(view);
            case BaseCard.TYPE_HOME_PROJECT_TAG_ITEM_CARD:
                view = inflater.inflate(R.layout.layout_home_project_tag, parent, false);
                return new HomeProjectTagCardViewHolder(view);
            case BaseCard.TYPE_HOME_PROJECT_COVER_ITEM_CARD:
                view = inflater.inflate(R.layout.layout_home_project_cover_124_124, parent, false);
                return new HomeProjectCoverCardViewHolder(view);
            // Divider and footer holders only wrap their static layouts and are never bound.
            case BaseCard.TYPE_HOME_DIVIDER_1PX_CARD:
                view = inflater.inflate(R.layout.layout_home_divider_1px, parent, false);
                return new Divider1pxViewHolder(view);
            case BaseCard.TYPE_HOME_DIVIDER_10DP_CARD:
                view = inflater.inflate(R.layout.layout_home_divider_10dp, parent, false);
                return new Divider10ViewHolder(view);
            case BaseCard.TYPE_HOME_FOOTER_CARD:
                view = inflater.inflate(R.layout.layout_home_sub_footer, parent, false);
                return new FooterViewHolder(view);
            case BaseCard.TYPE_HOME_TAG_CARD:
                view = inflater.inflate(R.layout.layout_home_tag, parent, false);
                return new HomeTagCardViewHolder(view);
            case BaseCard.TYPE_SELLER_PAGE_CARD:
                view = inflater.inflate(R.layout.layout_seller_card, parent, false);
                return new SellerPageCardViewHolder(view);
            case BaseCard.TYPE_HOME_PROJECT_SEARCH_HINT_CARD:
                view = inflater.inflate(R.layout.layout_search_bar_hint, parent, false);
                return new HomeProjectSearchHintCardViewHolder(view);
            case BaseCard.TYPE_HOME_PROJECT_SEARCH_LABEL_CARD:
                view = inflater.inflate(R.layout.layout_search_bar_label, parent, false);
                return new SearchLabelViewHolder(view);
            case BaseCard.TYPE_HOME_PROJECT_DREAM1_CARD:
                view = inflater.inflate(R.layout.layout_home_project_card1, parent, false);
                return new HomeProjectDream1CardViewHolder(view);
            case BaseCard.TYPE_HOME_PROJECT_DREAM2_CARD:
                view = inflater.inflate(R.layout.layout_home_project_card2, parent, false);
                return new HomeProjectDream2CardViewHolder(view);
            case BaseCard.TYPE_HOME_PROJECT_DREAM_COVER_ITEM_CARD:
                view = inflater.inflate(R.layout.layout_home_project_dream_cover, parent, false);
                return new HomeProjectDreamCoverCardViewHolder(view);
            case BaseCard.TYPE_DREAM_RECOMMEND_CARD:
                view = inflater.inflate(R.layout.layout_dream_recommend, parent, false);
                return new DreamRecommendCardViewHolder(view);
            case BaseCard.TYPE_DREAM_RECOMMEND_ITEM_CARD:
                view = inflater.inflate(R.layout.layout_dream_recommend_item, parent, false);
                return new DreamRecommendItemCardViewHolder(view);
            // An unlisted cardType fails here, when the holder is created, rather than showing as
            // a blank row.
            default:
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }

    /**
     * Creates its banner adapter once per holder, registers itself for banner clicks and starts
     * with looping off. onBindViewHolder later decides looping and autoplay from the banner count.
     */
    class HomeBannerCardViewHolder extends RecyclerView.ViewHolder implements HomeBannerAdapter.BannerClickListener {
        @BindView(R.id.banner)
        DdBanner ddBanner;

        public HomeBannerCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            HomeBannerAdapter mHomeBannerAdapter = new HomeBannerAdapter(context);
            mHomeBannerAdapter.setOnBannerClickListener(this);
            ddBanner.setLoop(false);
            ddBanner.setAdapter(mHomeBannerAdapter);
        }

        @Override
        public void onActionBannerClick(String url) {
            if (null == actionListener) {
                return;
            }
            if (TextUtils.isEmpty(url)) {
                return;
            }
            actionListener.onAction(url);
        }
    }

    /**
     * Shows one insurance image. The tap passes the card's url upward with no empty check here.
     * When this adapter is the strip inside HomeInsuranceCardViewHolder, that holder's onAction
     * drops empty URLs.
     */
    class HomeSubCardInsuranceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;

        public HomeSubCardInsuranceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.iv_photo)
        void onClick() {
            if (null == actionListener) {
                return;
            }
            // NO_POSITION is returned while the row is being removed or before its layout.
            // getItem(-1) would throw.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            BaseCard card = getItem(position);
            // The instanceof check keeps a card of another class at this position from being cast.
            if (card instanceof HomeInsuranceItemCard) {
                HomeInsuranceItemCard item = (HomeInsuranceItemCard) card;
                actionListener.onAction(item.url);
            }
        }
    }

    /**
     * Recommend item holder. Tapping the photo forwards the card's url only when it is non-empty.
     */
    class HomeSubCardRecommendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;

        @BindView(R.id.name)
        TextView name;

        public HomeSubCardRecommendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.iv_photo)
        void onClick() {
            if (null == actionListener) {
                return;
            }
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            BaseCard card = getItem(position);
            if (card instanceof HomeRecommendItemCard) {
                HomeRecommendItemCard item = (HomeRecommendItemCard) card;
                if (TextUtils.isEmpty(item.url)) {
                    return;
                }
                actionListener.onAction(item.url);
            }
        }
    }

    /**
     * Sale-love item holder, with the same click rule as the recommend item.
     */
    class HomeSubCardSaleLoveRecommendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;

        @BindView(R.id.name)
        TextView name;

        public HomeSubCardSaleLoveRecommendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.iv_photo)
        void onClick() {
            if (null == actionListener) {
                return;
            }
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            BaseCard card = getItem(position);
            if (card instanceof HomeSaleLoveRecommendItemCard) {
                HomeSaleLoveRecommendItemCard item = (HomeSaleLoveRecommendItemCard) card;
                if (TextUtils.isEmpty(item.url)) {
                    return;
                }
                actionListener.onAction(item.url);
            }
        }
    }

    /**
     * onBindViewHolder recomputes the container and photo widths on every bind. The click follows
     * the same non-empty url rule as the recommend items.
     */
    class DreamRecommendItemCardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.llLayout)
        LinearLayout llLayout;

        @BindView(R.id.name)
        TextView name;

        public DreamRecommendItemCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.iv_photo)
        void onClick() {
            if (null == actionListener) {
                return;
            }
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (getItem(position) instanceof DreamRecommendItemCard) {
                DreamRecommendItemCard item = (DreamRecommendItemCard) getItem(position);
                if (TextUtils.isEmpty(item.url)) {
                    return;
                }
                actionListener.onAction(item.url);
            }
        }
    }

    /**
     * Tag chip holder with no click handling. Text, colors and background are applied in
     * onBindViewHolder.
     */
    class HomeProjectTagCardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item)
        TextView item;

        public HomeProjectTagCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * llNavigationItem is both the click target and the view whose width onBindViewHolder sets.
     */
    class HomeNavigationItemCardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.ll_navigation_item)
        LinearLayout llNavigationItem;

        public HomeNavigationItemCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_navigation_item)
        void onClickItem() {
            // The position is checked before the listener, the reverse of the other handlers.
            // Either order returns without effect.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (null == actionListener) {
                return;
            }
            // This cast has no instanceof check, so a card of another class at this position
            // throws ClassCastException.
            HomeCommonItemCard item = (HomeCommonItemCard) getItem(position);
            if (TextUtils.isEmpty(item.url)) {
                return;
            }
            actionListener.onAction(item.url);
        }

    }

    /**
     * Seller card holder: all binding happens in onBindViewHolder, and it handles no clicks.
     */
    class SellerPageCardViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_avatar)
        CircleImageView ivAvatar;

        @BindView(R.id.tv_nickname)
        TextView tvNickname;

        @BindView(R.id.tv_rate_avg)
        TextView tvRateAvg;

        public SellerPageCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    class Divider10ViewHolder extends RecyclerView.ViewHolder {
        public Divider10ViewHolder(View itemView) {
            super(itemView);
        }
    }

    class Divider1pxViewHolder extends RecyclerView.ViewHolder {
        public Divider1pxViewHolder(View itemView) {
            super(itemView);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Dream cover tile. Tapping it opens a cover viewer over every card in this adapter.
     */
    class HomeProjectDreamCoverCardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;

        public HomeProjectDreamCoverCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @OnClick(R.id.iv_photo)
        void clickPhoto() {
            if (null == actionListener) {
                return;
            }
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            BaseCard card = getItem(position);
            if (card instanceof HomeProjectDreamCoverItemCard) {
                // Builds an image/thumb pair for every card and passes the tapped position as the
                // start index. For example, tapping the third of five covers passes a five-item
                // list and index 2. The loop casts each card, so this adapter must hold only
                // HomeProjectDreamCoverItemCard items. The listener must be set even though it is
                // not called here.
                List<CommonCoverBean> commonCoverBeans = new ArrayList<>(cards.size());
                for (BaseCard baseCard : cards) {
                    HomeProjectDreamCoverItemCard coverCard = (HomeProjectDreamCoverItemCard) baseCard;
                    CommonCoverBean covertItem = new CommonCoverBean(coverCard.image, coverCard.thumb);
                    commonCoverBeans.add(covertItem);
                }
                PageRouter.showCoverBeans(context, commonCoverBeans, position);
            }
        }

    }

    class HomeProjectCoverCardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;

        public HomeProjectCoverCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @OnClick(R.id.iv_photo)
        void clickPhoto() {
            if (null == actionListener) {
                return;
            }
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            BaseCard card = getItem(position);
            if (card instanceof HomeProjectCoverItemCard) {
                // Same list building as the dream cover tile, so every card in this adapter must
                // be a HomeProjectCoverItemCard. In the project card strips, the listener is the
                // containing holder, which satisfies the non-null check.
                List<CommonCoverBean> commonCoverBeans = new ArrayList<>(cards.size());
                for (BaseCard baseCard : cards) {
                    HomeProjectCoverItemCard coverCard = (HomeProjectCoverItemCard) baseCard;
                    CommonCoverBean covertItem = new CommonCoverBean(coverCard.image, coverCard.thumb);
                    commonCoverBeans.add(covertItem);
                }
                PageRouter.showCoverBeans(context, commonCoverBeans, position);
            }
        }

    }

    /**
     * Hosts a horizontal navigation strip. The inner adapter's listener is this holder, whose
     * onAction forwards non-empty URLs to the outer adapter's listener.
     */
    public class HomeNavigationCardViewHolder extends RecyclerView.ViewHolder implements ActionListener {
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        public HomeNavigationCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            HomeAdapter adapter = new HomeAdapter(context);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setItemAnimator(new CardItemAnimator());
            recyclerView.addItemDecoration(new GridSpaceDecoration(DisplayUtils.dp2px(context, 10), 7));
            adapter.setActionListener(this);
            recyclerView.setAdapter(adapter);
        }

        @Override
        public void onAction(String url) {
            if (null == actionListener) {
                return;
            }
            if (TextUtils.isEmpty(url)) {
                return;
            }
            actionListener.onAction(url);
        }

    }

    /**
     * Uses the inflated root directly instead of ButterKnife, so the search label layout's root
     * must be a TextView or this cast throws ClassCastException.
     */
    public class SearchLabelViewHolder extends RecyclerView.ViewHolder {

        TextView label;

        public SearchLabelViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView;
        }

        public void setLabel(CharSequence text) {
            label.setText(text);
        }
    }

    /**
     * Horizontal tag strip, built and chained like the navigation strip but with an edge-space
     * decoration.
     */
    public class HomeTagCardViewHolder extends RecyclerView.ViewHolder implements ActionListener {
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        public HomeTagCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            HomeAdapter adapter = new HomeAdapter(context);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setItemAnimator(new CardItemAnimator());
            recyclerView.addItemDecoration(new EdgeSpaceDecoration(DisplayUtils.dp2px(context, 5), 0, 0));
            adapter.setActionListener(this);
            recyclerView.setAdapter(adapter);
        }

        @Override
        public void onAction(String url) {
            if (null == actionListener) {
                return;
            }
            if (TextUtils.isEmpty(url)) {
                return;
            }
            actionListener.onAction(url);
        }

    }

    /**
     * Horizontal insurance strip. setHasFixedSize(true) tells RecyclerView that adapter changes do
     * not alter the inner list's own size.
     */
    public class HomeInsuranceCardViewHolder extends RecyclerView.ViewHolder implements ActionListener {
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        public HomeInsuranceCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            HomeAdapter adapter = new HomeAdapter(context);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.addItemDecoration(new EdgeSpaceDecoration(DisplayUtils.dp2px(context, 10), DisplayUtils.dp2px(context, 8), 0));
            recyclerView.setItemAnimator(new CardItemAnimator());
            adapter.setActionListener(this);
            recyclerView.setAdapter(adapter);
        }

        @Override
        public void onAction(String url) {
            if (null == actionListener) {
                return;
            }
            if (TextUtils.isEmpty(url)) {
                return;
            }
            actionListener.onAction(url);
        }

    }

    /**
     * Horizontal recommend strip inside a BezierLoadMoreLayout. This holder is both the inner
     * adapter's listener and the layout's load-more callback.
     */
    public class HomeRecommendCardViewHolder extends RecyclerView.ViewHolder implements ActionListener, LoadMoreCallback {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.more_title)
        TextView moreTitle;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.loadMore)
        BezierLoadMoreLayout loadMore;

        public HomeRecommendCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            HomeAdapter adapter = new HomeAdapter(context);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.addItemDecoration(new EdgeSpaceDecoration(DisplayUtils.dp2px(context, 10), DisplayUtils.dp2px(context, 8), 0));
            recyclerView.setItemAnimator(new CardItemAnimator());
            adapter.setActionListener(this);
            recyclerView.setAdapter(adapter);
            // Sets up the load-more layout and registers this holder, so a pull at the strip's end
            // arrives in onRightRefreshing.
            loadMore.setEnable(true);
            loadMore.setRefreshMode(0);
            BezierHeaderView refreshHeaderView = new BezierHeaderView(context, 100);
            loadMore.setRefreshView(refreshHeaderView, 1);
            loadMore.setLoadMoreCallback(this);
        }

        @Override
        public void onAction(String url) {
            if (null == actionListener) {
                return;
            }
            if (TextUtils.isEmpty(url)) {
                return;
            }
            actionListener.onAction(url);
        }

        /**
         * A tap on the bound view and the pull reported by onRightRefreshing both go to
         * intentToMore.
         */
        @OnClick(2131297388)
        void onClick() {
            intentToMore();
        }

        @Override
        public void onRightRefreshing() {
            intentToMore();
        }

        /**
         * Opens the header's more link. It reads the card at this holder's position and forwards
         * header.more.url only when header, more and url are all present. Any missing piece does
         * nothing.
         */
        private void intentToMore() {
            if (null == actionListener) {
                return;
            }
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (getItem(position) instanceof HomeRecommendCard) {
                HomeRecommendCard item = (HomeRecommendCard) getItem(position);
                if (null != item.header) {
                    if (null != item.header.more && !TextUtils.isEmpty(item.header.more.url)) {
                        actionListener.onAction(item.header.more.url);
                    }
                }
            }
        }
    }

    /**
     * Two-column grid of dream recommend items under a title row. Taps on the bound view and
     * onRightRefreshing go to intentToMore for the header's more link.
     */
    public class DreamRecommendCardViewHolder extends RecyclerView.ViewHolder implements ActionListener, LoadMoreCallback {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.more_title)
        TextView moreTitle;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        public DreamRecommendCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            HomeAdapter adapter = new HomeAdapter(context);
            recyclerView.setHasFixedSize(true);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
            // Every item takes one of the two spans, so items fill the grid two per row.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new GridSpaceDecoration(DisplayUtils.dp2px(context, 9), 9));
            recyclerView.setItemAnimator(new CardItemAnimator());
            adapter.setActionListener(this);
            recyclerView.setAdapter(adapter);
        }

        @Override
        public void onAction(String url) {
            if (null == actionListener) {
                return;
            }
            if (TextUtils.isEmpty(url)) {
                return;
            }
            actionListener.onAction(url);
        }

        @OnClick(2131297388)
        void onClick() {
            intentToMore();
        }

        @Override
        public void onRightRefreshing() {
            intentToMore();
        }

        /**
         * Same more-link rule as the recommend holder, applied to DreamRecommendCard.
         */
        private void intentToMore() {
            if (null == actionListener) {
                return;
            }
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (getItem(position) instanceof DreamRecommendCard) {
                DreamRecommendCard item = (DreamRecommendCard) getItem(position);
                if (null != item.header) {
                    if (null != item.header.more && !TextUtils.isEmpty(item.header.more.url)) {
                        actionListener.onAction(item.header.more.url);
                    }
                }
            }
        }
    }

    /**
     * Set up like HomeRecommendCardViewHolder, including the load-more layout, but bound to
     * sale-love cards.
     */
    public class HomeSaleLoveRecommendCardViewHolder extends RecyclerView.ViewHolder implements ActionListener, LoadMoreCallback {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.more_title)
        TextView moreTitle;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.loadMore)
        BezierLoadMoreLayout loadMore;

        public HomeSaleLoveRecommendCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            HomeAdapter adapter = new HomeAdapter(context);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.addItemDecoration(new EdgeSpaceDecoration(DisplayUtils.dp2px(context, 10), DisplayUtils.dp2px(context, 8), 0));
            recyclerView.setItemAnimator(new CardItemAnimator());
            adapter.setActionListener(this);
            recyclerView.setAdapter(adapter);
            loadMore.setEnable(true);
            loadMore.setRefreshMode(0);
            BezierHeaderView refreshHeaderView = new BezierHeaderView(context, 100);
            loadMore.setRefreshView(refreshHeaderView, 1);
            loadMore.setLoadMoreCallback(this);
        }

        @Override
        public void onAction(String url) {
            if (null == actionListener) {
                return;
            }
            if (TextUtils.isEmpty(url)) {
                return;
            }
            actionListener.onAction(url);
        }

        @OnClick(2131297388)
        void onClick() {
            intentToMore();
        }

        @Override
        public void onRightRefreshing() {
            intentToMore();
        }

        /**
         * Same more-link rule as the recommend holder, applied to HomeSaleLoveRecommendCard.
         */
        private void intentToMore() {
            if (null == actionListener) {
                return;
            }
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (getItem(position) instanceof HomeSaleLoveRecommendCard) {
                HomeSaleLoveRecommendCard item = (HomeSaleLoveRecommendCard) getItem(position);
                if (null != item.header) {
                    if (null != item.header.more && !TextUtils.isEmpty(item.header.more.url)) {
                        actionListener.onAction(item.header.more.url);
                    }
                }
            }
        }
    }

    public class HomeProjectSearchHintCardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hint)
        TextView tv_hint;

        public HomeProjectSearchHintCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setSearchHint(String hint) {
            // Puts the hint, in quotes, into a fixed sentence. String.format prints a null hint as
            // "null".
            tv_hint.setText(String.format("抱歉，没找到 \"%s\" 项目", hint));
        }
    }

    /**
     * The tag strip's adapter gets no listener, since tag chips handle no clicks. The cover
     * strip's adapter reports to this holder. Taps on the bound view and on the progress bar both
     * open the project.
     */
    public class HomeProjectCardViewHolder extends RecyclerView.ViewHolder implements ActionListener {
        @BindView(R.id.tv_total_amount)
        TextView tvTotalAmount;
        @BindView(R.id.tv_current_amount)
        TextView tvCurrentAmount;
        @BindView(R.id.tv_backer_count)
        TextView tvBackerCount;
        @BindView(R.id.simpleProgress)
        AngleProgressBar simpleProgress;
        @BindView(R.id.tv_progress)
        TextView tvProgress;

        @BindView(R.id.rv_project_photo)
        TemplatePhotoRecyclerView rvProjectCover;
        @BindView(R.id.rv_tags)
        RecyclerView recyclerViewTags;

        @BindView(R.id.cv_avatar)
        ImageView cvAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public HomeProjectCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            HomeAdapter adapter = new HomeAdapter(context);
            recyclerViewTags.setHasFixedSize(true);
            recyclerViewTags.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerViewTags.addItemDecoration(new GridSpaceDecoration(DisplayUtils.dp2px(context, 4), 5));
            recyclerViewTags.setItemAnimator(new CardItemAnimator());
            recyclerViewTags.setAdapter(adapter);

            HomeAdapter adapterPhoto = new HomeAdapter(context);
            rvProjectCover.setHasFixedSize(true);
            rvProjectCover.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            rvProjectCover.addItemDecoration(new GridSpaceDecoration(DisplayUtils.dp2px(context, 10), 0));
            rvProjectCover.setItemAnimator(new CardItemAnimator());
            adapterPhoto.setActionListener(this);
            rvProjectCover.setAdapter(adapterPhoto);
        }

        @Override
        public void onAction(String url) {
            if (null == actionListener) {
                return;
            }
            if (TextUtils.isEmpty(url)) {
                return;
            }
            actionListener.onAction(url);
        }

        @OnClick(2131297264)
        void onActionViewProject1() {
            onViewProject();
        }

        @OnClick(R.id.simpleProgress)
        void onActionViewProject2() {
            onViewProject();
        }


        /**
         * Builds the project link from ApiUrls.Project.URI by appending template and then uuid as
         * path segments; both must be non-empty. With template "a" and uuid "b", the result is the
         * base URI followed by /a/b. Uri.Builder.appendPath encodes each segment.
         */
        public void onViewProject() {
            if (null == actionListener) {
                return;
            }
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (getItem(position) instanceof HomeProjectCard) {
                HomeProjectCard item = (HomeProjectCard) getItem(position);
                if (TextUtils.isEmpty(item.uuid)) {
                    return;
                }

                if (TextUtils.isEmpty(item.template)) {
                    return;
                }

                Uri.Builder builder = ApiUrls.Project.URI.buildUpon();
                builder.appendPath(item.template);
                builder.appendPath(item.uuid);

                actionListener.onAction(builder.build().toString());
            }
        }
    }

    /**
     * Set up like HomeProjectCardViewHolder without the total amount or progress views, and with a
     * different cover spacing.
     */
    public class HomeProjectDream1CardViewHolder extends RecyclerView.ViewHolder implements ActionListener {
        @BindView(R.id.tv_current_amount)
        TextView tvCurrentAmount;
        @BindView(R.id.tv_backer_count)
        TextView tvBackerCount;

        @BindView(R.id.rv_project_photo)
        TemplatePhotoRecyclerView rvProjectCover;
        @BindView(R.id.rv_tags)
        RecyclerView recyclerViewTags;

        @BindView(R.id.cv_avatar)
        CircleImageView cvAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_project_card)
        LinearLayout llProjectCard;

        public HomeProjectDream1CardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            HomeAdapter adapter = new HomeAdapter(context);
            recyclerViewTags.setHasFixedSize(true);
            recyclerViewTags.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerViewTags.addItemDecoration(new GridSpaceDecoration(DisplayUtils.dp2px(context, 4), 5));
            recyclerViewTags.setItemAnimator(new CardItemAnimator());
            recyclerViewTags.setAdapter(adapter);

            HomeAdapter adapterPhoto = new HomeAdapter(context);
            rvProjectCover.setHasFixedSize(true);
            rvProjectCover.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            rvProjectCover.addItemDecoration(new GridSpaceDecoration(DisplayUtils.dp2px(context, 8), 10));
            rvProjectCover.setItemAnimator(new CardItemAnimator());
            adapterPhoto.setActionListener(this);
            rvProjectCover.setAdapter(adapterPhoto);
        }

        @Override
        public void onAction(String url) {
            if (null == actionListener) {
                return;
            }
            if (TextUtils.isEmpty(url)) {
                return;
            }
            actionListener.onAction(url);
        }

        @OnClick(2131297264)
        void onActionViewProject1() {
            onViewProject();
        }


        public void onViewProject() {
            if (null == actionListener) {
                return;
            }
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (getItem(position) instanceof HomeProjectDream1Card) {
                HomeProjectDream1Card item = (HomeProjectDream1Card) getItem(position);
                if (TextUtils.isEmpty(item.uuid)) {
                    return;
                }

                if (TextUtils.isEmpty(item.template)) {
                    return;
                }

                Uri.Builder builder = ApiUrls.Project.URI.buildUpon();
                builder.appendPath(item.template);
                builder.appendPath(item.uuid);

                actionListener.onAction(builder.build().toString());
            }
        }
    }

    /**
     * Shows a single cover image instead of a photo strip, so only the tag strip is nested.
     */
    public class HomeProjectDream2CardViewHolder extends RecyclerView.ViewHolder implements ActionListener {
        @BindView(R.id.tv_current_amount)
        TextView tvCurrentAmount;
        @BindView(R.id.tv_backer_count)
        TextView tvBackerCount;

        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.rv_tags)
        RecyclerView recyclerViewTags;

        @BindView(R.id.cv_avatar)
        CircleImageView cvAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_introduction)
        TextView tvIntroduction;

        public HomeProjectDream2CardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            HomeAdapter adapter = new HomeAdapter(context);
            recyclerViewTags.setHasFixedSize(true);
            recyclerViewTags.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerViewTags.addItemDecoration(new GridSpaceDecoration(DisplayUtils.dp2px(context, 4), 5));
            recyclerViewTags.setItemAnimator(new CardItemAnimator());
            recyclerViewTags.setAdapter(adapter);
        }

        @Override
        public void onAction(String url) {
            if (null == actionListener) {
                return;
            }
            if (TextUtils.isEmpty(url)) {
                return;
            }
            actionListener.onAction(url);
        }

        @OnClick(2131297264)
        void onActionViewProject1() {
            onViewProject();
        }


        public void onViewProject() {
            if (null == actionListener) {
                return;
            }
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (getItem(position) instanceof HomeProjectDream2Card) {
                HomeProjectDream2Card item = (HomeProjectDream2Card) getItem(position);
                if (TextUtils.isEmpty(item.uuid)) {
                    return;
                }

                if (TextUtils.isEmpty(item.template)) {
                    return;
                }

                Uri.Builder builder = ApiUrls.Project.URI.buildUpon();
                builder.appendPath(item.template);
                builder.appendPath(item.uuid);

                actionListener.onAction(builder.build().toString());
            }
        }
    }

    /**
     * Returns a new GradientDrawable in one solid color, with every corner rounded by radius
     * pixels. A new drawable is made on each bind.
     */
    private Drawable createRoundedDrawable(int radius, int color) {
        GradientDrawable mDrawable = new GradientDrawable();
        mDrawable.setCornerRadius(radius);//弧度
        mDrawable.setColor(color);
        return mDrawable;
    }

    /**
     * Receives a URL string from any click path. The container holders implement it to chain
     * nested adapters upward.
     */
    public interface ActionListener {
        void onAction(String url);
    }

    /**
     * Passing null turns off every click path in this adapter.
     */
    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Tags are optional. With none, the tag row is hidden rather than left showing the previous
     * card's tags, because setCards ignores an empty list.
     */
    private static void bindTags(RecyclerView recyclerViewTags, List<BaseCard> tags) {
        // The strip's adapter must be a HomeAdapter, as the project holder constructors set it.
        if (null != tags && !tags.isEmpty()) {
            recyclerViewTags.setVisibility(View.VISIBLE);
            ((HomeAdapter) recyclerViewTags.getAdapter()).setCards(tags);
        } else {
            recyclerViewTags.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the list through a diff. The result is computed against the old contents before
     * they are cleared and dispatched after the new ones are in place, so RecyclerView receives
     * moves and changes instead of a full reset. DiffUtil.calculateDiff runs on the calling
     * thread. Null or empty input is ignored, so this method cannot empty the adapter.
     */
    public void setCards(List<BaseCard> cards) {
        if (null == cards || cards.isEmpty()) {
            return;
        }
        HomeCardDiffCallback diffCallback = new HomeCardDiffCallback(this.cards, cards);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        this.cards.clear();
        this.cards.addAll(cards);
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Adds a further page of cards after the ones shown.
     */
    public void addData(List<BaseCard> cards) {
        if (null == cards || cards.isEmpty()) {
            return;
        }
        // Example: with 10 cards and 5 added, start is 10 and rows 10 to 14 are announced as
        // inserted. No diff is made, so cards already in the list are appended again as new rows.
        int start = this.cards.size();
        this.cards.addAll(cards);
        notifyItemRangeInserted(start, cards.size());
    }

    /**
     * A copy of the cards from position start up to, not including, end; end is cut to the list's
     * size.
     */
    public List<BaseCard> getItems(int start, int end) {
        // Example: with 8 cards, getItems(5, 20) returns positions 5, 6 and 7, and getItems(8, 10)
        // returns an empty list. A negative start makes subList throw IndexOutOfBoundsException.
        // The result is a new list, so callers can change it without touching the adapter.
        int to = Math.min(end, cards.size());
        if (start >= to) {
            return new ArrayList<>();
        }
        return new ArrayList<>(cards.subList(start, to));
    }

}
