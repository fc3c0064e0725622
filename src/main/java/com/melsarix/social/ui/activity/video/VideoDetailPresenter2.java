/*
 * Drives the video detail screen. It reads a VideoStreamlineCard from the launching intent and
 * puts it, with a description card, into the view's CardAdapter. It then asks the
 * SeriousIllnessPresenter repository for the collection list, recommendations and favorite status,
 * and turns each async result into cards. Cards carry fixed sort and cardId values: 10 for the
 * video, 20 for the collection, 30 for the description and 40 for recommendations. videoCard,
 * collectionCard, recommendCard and page are shared by all callbacks, and handleIntent3 must run
 * first because the other loaders read videoCard.
 */
package com.melsarix.social.ui.activity.video;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.video.MediaCard;
import com.melsarix.social.bean.card.video.MediaCollectionListCard;
import com.melsarix.social.bean.card.video.MediaDescriptionCard;
import com.melsarix.social.bean.card.video.MediaRecommendedListCard;
import com.melsarix.social.bean.card.video.VideoStreamlineCard;
import com.melsarix.social.callback.LoadCallback;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.seriousIllness.bean.FidBean;
import com.melsarix.social.seriousIllness.bean.IdBean;
import com.melsarix.social.seriousIllness.bean.VideoListBean;
import com.melsarix.social.seriousIllness.community.SeriousIllnessPresenter;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.ui.adapter.providers.video.MediaCollectionListProvider;
import com.melsarix.social.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoDetailPresenter2 extends BaseInteraction implements VideoDetailPresenter {

    /**
     * Bound in the constructor to the service from ApiManager; every network call below goes
     * through it.
     */
    private SeriousIllnessPresenter repository;
    private VideoDetailView view;
    private VideoStreamlineCard videoCard;
    /**
     * Created on the first non-empty collection page and appended to afterwards; handleIntent3, and
     * onFavoriteChanged when subscribed is false, set it to null, so the next page builds a new card.
     */
    private MediaCollectionListCard collectionCard;
    private MediaRecommendedListCard recommendCard;
    /**
     * Next collection page to request: starts at 1, rises by one after each non-empty collection
     * page, and is set back to 1 by onMediaDetail.
     */
    private int page;

    public VideoDetailPresenter2(Context context, VideoDetailView view) {
        super(context);
        this.view = view;
        repository = new SeriousIllnessPresenter();
        repository.setModel(ApiManager.getInstance().getSeriousIllnessBService());
        page = 1;
    }

    @Override
    public void handleIntent3(Intent intent) {
        // A missing extra takes the else branch to finishView, so later methods may assume
        // videoCard is non-null.
        videoCard = intent.getParcelableExtra("video");
        if (null != videoCard) {
            videoCard.cardId = 10;
            videoCard.sort = 10;

            // Sent before the card is added; the response only writes status_self_favorite on this
            // same videoCard object and does not notify the adapter.
            loadFavoriteStatus();

            // removeFirstItemViewByCardId(10) runs before addCard so that handling a second intent
            // does not leave two video cards.
            view.shareToWeChat().removeFirstItemViewByCardId(10);
            view.addCard(videoCard);

            MediaDescriptionCard descriptionCard = new MediaDescriptionCard();
            descriptionCard.collection_title = videoCard.collection_title;
            // Example: an article_type containing "c" marks a collection, so the
            // collection_description is shown; otherwise the video's own description is used.
            // article_type must be non-null here.
            descriptionCard.is_collection = videoCard.article_type.contains("c");
            descriptionCard.description = descriptionCard.is_collection ? videoCard.collection_description : videoCard.description;
            descriptionCard.sort = 30;
            descriptionCard.cardId = 30;
            view.shareToWeChat().removeFirstItemViewByCardId(30);
            view.addCard(descriptionCard);

            // The previous video's list cards go too, so this video's lists build new ones
            // instead of appending to them or being dropped.
            collectionCard = null;
            recommendCard = null;
            view.shareToWeChat().removeFirstItemViewByCardId(20);
            view.shareToWeChat().removeFirstItemViewByCardId(40);

            loadRelatedContent();
        } else {
            view.finishView();
        }
    }

    public void loadRelatedContent() {
        // onMediaDetail resets page to 1 before the collection request takes it; the two requests
        // may then complete in either order.
        onMediaDetail(videoCard.id);
        onCollectionLoad(videoCard.collcollection_id);
    }

    public void loadFavoriteStatus() {

        repository.getMediaDetail2(videoCard.id, new LoadCallback<VideoListBean>() {
            @Override
            public void onLoadSuccess(VideoListBean item) {

                updateFavoriteStatus(item);
            }

            public void updateFavoriteStatus(VideoListBean item) {

                videoCard.status_self_favorite = item.getStatusSelfFavorite();
            }
        });
    }

    /**
     * Adds the item with this id to the user's collection through addCollection2. showEmptyState
     * runs before the request and showNetworkError once it ends, on success or failure; only
     * success shows the toast and calls onAddFavoriteDone.
     */
    @Override
    public void onMediaPlay(String id) {

        view.showEmptyState();
        repository.addCollection2(new FidBean(id), new LoadCallback<IdBean>() {
            @Override
            public void onLoadSuccess(IdBean item) {

                onCollectionAdded(item);
            }

            public void onCollectionAdded(IdBean idBean) {

                view.showNetworkError();
                ToastUtil.showShort("收藏成功");
                view.onAddFavoriteDone();
            }

            @Override
            public void onLoadFailed(Throwable e) {
                super.onLoadFailed(e);

                view.showNetworkError();
            }
        });
    }

    /**
     * Same flow as onMediaPlay but for removal: delCollection2 with the id in a FidBean, the same
     * showEmptyState and showNetworkError pairing, and onConfirm3 only after success.
     */
    @Override
    public void onMediaShare(String id) {

        view.showEmptyState();
        repository.delCollection2(new FidBean(id), new LoadCallback<IdBean>() {
            @Override
            public void onLoadSuccess(IdBean item) {

                onCollectionRemoved(item);
            }

            public void onCollectionRemoved(IdBean idBean) {

                view.showNetworkError();
                ToastUtil.showShort("取消收藏成功");
                view.onConfirm3();
            }

            @Override
            public void onLoadFailed(Throwable e) {
                super.onLoadFailed(e);

                view.showNetworkError();
            }
        });
    }

    /**
     * Loads one page of the collection with the given id; an empty or null id sends no request.
     * The repository gets the fixed arguments "community_course" and "2" plus the current page.
     */
    @Override
    public void onCollectionLoad(String collectionId) {
        if (!TextUtils.isEmpty(collectionId)) {
            repository.getMediaCollection("community_course", page, "2", collectionId, new LoadCallback<List<VideoListBean>>() {
                @Override
                public void onLoadSuccess(List<VideoListBean> baseList) {

                    onCollectionLoaded(baseList);
                }

                @Override
                public void onLoadFailed(Throwable e) {
                    super.onLoadFailed(e);

                    com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                }

                /**
                 * 收藏列表
                 * @param baseList
                 */
                public void onCollectionLoaded(List<VideoListBean> baseList) {

                    // An empty or null page changes nothing, not even page, so a later refresh
                    // asks for the same page again.
                    if (null != baseList && !baseList.isEmpty()) {
                        List<BaseCard> cardList = new ArrayList<>();
                        VideoListBean item;
                        for (int i = 0; i < baseList.size(); i++) {
                            item = baseList.get(i);
                            // Boolean.TRUE marks these MediaCards as collection entries; the
                            // recommendation list builds its cards with Boolean.FALSE.
                            cardList.add(new MediaCard(item, Boolean.TRUE));
                        }
                        if (null == collectionCard) {
                            collectionCard = new MediaCollectionListCard();
                            collectionCard.title = "";
                            collectionCard.sort = 20;
                            collectionCard.cardId = 20;
                            collectionCard.mediaList = cardList;
                            view.addCard(collectionCard);
                        } else if (null != collectionCard.mediaList) {
                            collectionCard.mediaList.addAll(cardList);
                            int itemViewType = view.shareToWeChat().getItemViewType(1);
                            ItemViewProvider provider = view.shareToWeChat().getProviderByViewType(itemViewType);
                            if (provider instanceof MediaCollectionListProvider) {
                                ((MediaCollectionListProvider) provider).cardAdapter.addAll(cardList);
                            }
                        }
                        // Example: after pages 1 and 2 arrive with items, page is 3 and onRefresh
                        // asks for page 3.
                        page++;
                    }
                }
            });
        }
    }

    /**
     * Fetches the next collection page for the current video's collcollection_id; videoCard must
     * already be set by handleIntent3.
     */
    @Override
    public void onRefresh() {
        onCollectionLoad(videoCard.collcollection_id);
    }

    /**
     * After addMediaPlayNum2 succeeds, the first adapter card, if it is a VideoStreamlineCard,
     * gets its read_num raised by one and isCollection set, then the whole list is redrawn.
     */
    @Override
    public void onSeriesSelected(IdBean media) {

        repository.addMediaPlayNum2(media, new LoadCallback<IdBean>() {
            @Override
            public void onLoadSuccess(IdBean item) {

                onPlayNumUpdated(item);
            }

            public void onPlayNumUpdated(IdBean media) {

                BaseCard card = view.shareToWeChat().getItem(0);
                if (card instanceof VideoStreamlineCard) {
                    VideoStreamlineCard c = (VideoStreamlineCard) card;
                    // read_num must hold a decimal integer string; for example "41" becomes "42".
                    int num = Integer.valueOf(c.read_num);
                    num++;
                    c.read_num = String.valueOf(num);
                    c.isCollection = true;
                    view.shareToWeChat().notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Reloads details for id and rewrites every VideoStreamlineCard in the adapter from them;
     * description cards are rewritten only when subscribed is false.
     */
    @Override
    public void onFavoriteChanged(String id, final boolean subscribed) {

        // Dropping these references makes the next collection and recommendation loads build new
        // cards instead of appending to or keeping the old ones.
        if (!subscribed) {
            collectionCard = null;
            recommendCard = null;
        }

        repository.getMediaDetail2(id, new LoadCallback<VideoListBean>() {
            @Override
            public void onLoadSuccess(VideoListBean item) {

                refreshCards(item);
            }

            public void refreshCards(VideoListBean item) {

                List<BaseCard> cards = view.shareToWeChat().getData();
                VideoStreamlineCard c;
                MediaDescriptionCard dc;
                for (int i = 0; i < cards.size(); i++) {
                    if (cards.get(i) instanceof VideoStreamlineCard) {
                        c = (VideoStreamlineCard) cards.get(i);
                        c.setInfo(item.getContent());
                        // read_num is replaced only when the card switches to a different id, so
                        // the count of the current video is kept; this check must run before c.id
                        // is overwritten below.
                        if (!c.id.equals(item.getId())) {
                            // 设置播放量
                            c.read_num = String.valueOf(item.getReadNum17());
                        }
                        c.id = item.getId();
                        c.status_self_favorite = item.getStatusSelfFavorite();
                        c.collection_index = item.getCollectionIndex();
                        c.isPlay = Boolean.TRUE;
                    } else if (!subscribed) {
                        if (cards.get(i) instanceof MediaDescriptionCard) {
                            dc = (MediaDescriptionCard) cards.get(i);
                            // Same rule as in handleIntent3: an article type containing "c" marks
                            // a collection.
                            dc.is_collection = item.getContent().getArticleInfo().getArticleType().contains("c");
                            dc.collection_title = item.getContent().getCollectionInfo().getCollectionTitle();
                            dc.description = item.getContent().getDescription();
                        }
                    }
                }
                view.shareToWeChat().notifyDataSetChanged();
            }
        });
    }

    /**
     * Loads recommendations for id and resets page to 1; a failure goes only to the base callback.
     */
    @Override
    public void onMediaDetail(String id) {

        page = 1;
        repository.getMediaRecommendations(id, new LoadCallback<List<VideoListBean>>() {
            @Override
            public void onLoadSuccess(List<VideoListBean> baseList) {

                onRecommendationsLoaded(baseList);
            }

            @Override
            public void onLoadFailed(Throwable e) {
                super.onLoadFailed(e);

            }

            public void onRecommendationsLoaded(List<VideoListBean> baseList) {

                if (null != baseList && !baseList.isEmpty()) {
                    List<BaseCard> cardList = new ArrayList<>();
                    VideoListBean item;
                    for (int i = 0; i < baseList.size(); i++) {
                        item = baseList.get(i);
                        cardList.add(new MediaCard(item, Boolean.FALSE));
                    }
                    // Built once: while recommendCard is non-null, later non-empty results are
                    // dropped, until handleIntent3 or onFavoriteChanged clears it.
                    if (null == recommendCard) {
                        recommendCard = new MediaRecommendedListCard();
                        recommendCard.title = "相关推荐";
                        recommendCard.sort = 40;
                        recommendCard.cardId = 40;
                        recommendCard.mediaList = cardList;
                        view.addCard(recommendCard);
                    }
                }
            }
        });
    }
}
