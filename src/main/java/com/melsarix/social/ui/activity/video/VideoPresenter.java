/*
 * Drives a video detail page built from cards in the view's shared CardAdapter: loadFromIntent
 * places the playing card and a description card, then loadVideoData fetches a recommendation list
 * and the first page of the video's collection list. Each card type gets a fixed cardId and sort:
 * 10 for the playing card, 20 for the collection list, 30 for the description and 40 for
 * recommendations. Server calls go through IllnessContentRepository, and their callbacks edit
 * cards in place and then refresh the adapter. The page counter and the two cached list cards are
 * shared between the loaders, so loadFromIntent must run before any method that reads videoCard.
 */
package com.melsarix.social.ui.activity.video;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.callback.LoadCallback;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.video.MediaCard;
import com.melsarix.social.bean.card.video.MediaCollectionListCard;
import com.melsarix.social.bean.card.video.MediaDescriptionCard;
import com.melsarix.social.bean.card.video.MediaRecommendedListCard;
import com.melsarix.social.bean.card.video.VideoStreamlineCard;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.community.api2.IllnessContentRepository;
import com.melsarix.social.seriousIllness.bean.IllnessCategory;
import com.melsarix.social.seriousIllness.bean.IllnessDetail;
import com.melsarix.social.seriousIllness.bean.VideoListBean;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.ui.adapter.providers.video.MediaCollectionListProvider;
import com.melsarix.social.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoPresenter extends BasePresenter implements VideoDetailPresenter {

    private VideoView view;
    /**
     * Wired in the constructor to the order service from ApiClient; every server call in this
     * class goes through it.
     */
    private IllnessContentRepository videoModel;

    // playing video info
    private VideoStreamlineCard videoCard;
    // collection list card
    private MediaCollectionListCard collectionListCard;
    // recommended list card
    private MediaRecommendedListCard recommendedListCard;
    // page
    private int page;

    public VideoPresenter(Context context, VideoView view) {
        super(context);
        this.view = view;
        videoModel = new IllnessContentRepository();
        videoModel.setData(ApiClient.getDefault().getOrderService());
        // Collection pages are numbered from 1; the counter is set back to 1 here and in
        // cancelFavorite.
        page = 1;
    }

    @Override
    public void onBeanSelected(IllnessDetail illness) {
        videoModel.addMediaPlayNum2(illness, new LoadCallback<IllnessDetail>() {
            @Override
            public void onLoadSuccess(IllnessDetail illnessDetail) {
                // This callback only acts when position 0 holds the playing card. read_num must be
                // a decimal string or Integer.valueOf throws; for example "7" becomes "8".
                BaseCard baseCard = view.getAdapter().getItem(0);
                if (baseCard instanceof VideoStreamlineCard) {
                    VideoStreamlineCard videoCard = (VideoStreamlineCard) baseCard;
                    videoCard.read_num = String.valueOf((Integer.valueOf(videoCard.read_num) + 1));
                    videoCard.isCollection = true;
                    view.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void openTag(String videoId) {
        view.showLoading();
        // IllnessCategory wraps the video id. Loading stays visible until either callback runs,
        // and only success shows the toast and calls onCollected.
        videoModel.addCollection2(new IllnessCategory(videoId), new LoadCallback<IllnessDetail>() {
            @Override
            public void onLoadFailed(Throwable e) {
                super.onLoadFailed(e);
                view.hideLoading();
            }

            @Override
            public void onLoadSuccess(IllnessDetail illnessDetail) {
                view.hideLoading();
                ToastUtils.showCenteredShort("收藏成功");
                view.onCollected();
            }
        });
    }

    @Override
    public void loadFromIntent(Intent intent) {
        videoCard = (VideoStreamlineCard) intent.getParcelableExtra("video");
        // A missing "video" extra ends the page through onComplete before any card is touched.
        if (videoCard == null) {
            view.onComplete();
            return;
        }
        // The fixed cardId lets a later loadFromIntent remove the old playing card before adding
        // the new one, so the page never holds two.
        videoCard.cardId = 10;
        videoCard.sort = 10;
        // get status_self_favorite
        loadFavoriteStatus();
        view.getAdapter().removeFirstItemViewByCardId(10);
        view.addCard(videoCard);
        MediaDescriptionCard videoDescriptionCard = new MediaDescriptionCard();
        videoDescriptionCard.collection_title = videoCard.collection_title;
        // article_type must be non-null. If it contains "c", the video counts as part of a
        // collection and the card shows collection_description; for example, type "c1" does. Other
        // types show the video's own description.
        videoDescriptionCard.is_collection = videoCard.article_type.contains("c");
        videoDescriptionCard.description = videoDescriptionCard.is_collection ? videoCard.collection_description : videoCard.description;
        videoDescriptionCard.sort = 30;
        videoDescriptionCard.cardId = 30;
        // This is the same replace step as for the playing card, so a reload leaves only one
        // description card.
        view.getAdapter().removeFirstItemViewByCardId(30);
        view.addCard(videoDescriptionCard);
        // load video data card
        loadVideoData();
    }

    @Override
    public void setFavorite(String videoId, boolean isCollection) {
        // Leaving a collection drops both cached list cards, so the next loads build fresh cards
        // instead of reusing the old ones.
        if (!isCollection) {
            collectionListCard = null;
            recommendedListCard = null;
        }
        // get videoInfo and update all views
        videoModel.loadMediaDetail(videoId, new LoadCallback<VideoListBean>() {
            @Override
            public void onLoadSuccess(VideoListBean videoModels) {
                List<BaseCard> baseCards = view.getAdapter().getData();
                for (int i = 0; i < baseCards.size(); i++) {
                    if (baseCards.get(i) instanceof VideoStreamlineCard) {
                        // update video base info
                        VideoStreamlineCard videoCard = (VideoStreamlineCard) baseCards.get(i);
                        videoCard.setInfo(videoModels.getContent());
                        // The server's read count replaces the local one only when the card
                        // switches to a different video. For the same video, the count incremented
                        // locally in onBeanSelected is kept.
                        if (!videoCard.id.equals(videoModels.getId())) {
                            videoCard.read_num = String.valueOf(videoModels.getReadNum17());
                        }
                        videoCard.id = videoModels.getId();
                        videoCard.status_self_favorite = videoModels.getStatusSelfFavorite();
                        videoCard.collection_index = videoModels.getCollectionIndex();
                        videoCard.isPlay = true;
                    } else if (!isCollection && baseCards.get(i) instanceof MediaDescriptionCard) {
                        MediaDescriptionCard descriptionCard = (MediaDescriptionCard) baseCards.get(i);
                        descriptionCard.is_collection = videoModels.getContent().getArticleInfo().getArticleType().contains("c");
                        descriptionCard.collection_title = videoModels.getContent().getCollectionInfo().getCollectionTitle();
                        descriptionCard.description = videoModels.getContent().getDescription();
                    }
                }
                // One refresh after the loop covers every card edited in place above.
                view.getAdapter().notifyDataSetChanged();
            }
        });
    }

    /**
     * Both lists are keyed on the current videoCard, so loadFromIntent must have set it first.
     */
    public void loadVideoData() {
        // get recommended list card
        cancelFavorite(videoCard.id);
        // get collection list
        cancelCollection(videoCard.collcollection_id);
    }

    // loads the next page of the collection list
    @Override
    public void loadDetail() {
        // Unlike loadVideoData, this does not reset page, so it requests the page after the last
        // non-empty one.
        cancelCollection(videoCard.collcollection_id);
    }

    public void loadFavoriteStatus() {
        // Writes the favourite status onto the videoCard held by this presenter; no adapter
        // refresh is requested here.
        videoModel.loadMediaDetail(videoCard.id, new LoadCallback<VideoListBean>() {
            @Override
            public void onLoadSuccess(VideoListBean videoModels) {
                videoCard.status_self_favorite = videoModels.getStatusSelfFavorite();
            }
        });
    }

    @Override
    public void cancelFavorite(String videoId) {
        // Resetting page here also makes the collection request that loadVideoData issues right
        // after this call ask for page 1.
        page = 1;
        videoModel.loadMediaRecommendations(videoId, new LoadCallback<List<VideoListBean>>() {
            @Override
            public void onLoadFailed(Throwable e) {
                super.onLoadFailed(e);
            }

            @Override
            public void onLoadSuccess(List<VideoListBean> videoModels) {
                if (videoModels != null && !videoModels.isEmpty()) {
                    List<BaseCard> medias = new ArrayList<>();
                    for (int i = 0; i < videoModels.size(); i++) {
                        medias.add(new MediaCard(videoModels.get(i), false));
                    }
                    // The card is built only once. While recommendedListCard is set, later results
                    // are dropped, until setFavorite with isCollection false clears it.
                    if (recommendedListCard == null) {
                        recommendedListCard = new MediaRecommendedListCard();
                        recommendedListCard.title = "相关推荐";
                        // 关联列表卡顺序，并设定唯一卡id
                        recommendedListCard.sort = 40;
                        recommendedListCard.cardId = 40;
                        recommendedListCard.mediaList = medias;
                        view.addCard(recommendedListCard);
                    }
                }
            }
        });
    }

    @Override
    public void openUser(String videoId) {
        view.showLoading();
        // Mirrors openTag: loading stays visible until either callback runs, and success reports
        // through onUncollected.
        videoModel.deleteCollection(new IllnessCategory(videoId), new LoadCallback<IllnessDetail>() {
            @Override
            public void onLoadFailed(Throwable e) {
                super.onLoadFailed(e);
                view.hideLoading();
            }

            @Override
            public void onLoadSuccess(IllnessDetail illnessDetail) {
                view.hideLoading();
                ToastUtils.showCenteredShort("取消收藏成功");
                view.onUncollected();
            }
        });

    }

    //========================================
    // collection list
    //========================================

    /**
     * requests the current page of the collection list and appends it
     */
    @Override
    public void cancelCollection(String id) {
        // An empty or null collection id sends no request and leaves page unchanged.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        videoModel.loadMediaCollection("community_course", page, "2", id, new LoadCallback<List<VideoListBean>>() {

            @Override
            public void onLoadFailed(Throwable e) {
                super.onLoadFailed(e);
                e.printStackTrace();
            }

            @Override
            public void onLoadSuccess(List<VideoListBean> videoModels) {
                if (videoModels != null && !videoModels.isEmpty()) {
                    List<BaseCard> medias = new ArrayList<>();
                    for (int i = 0; i < videoModels.size(); i++) {
                        medias.add(new MediaCard(videoModels.get(i), true));
                    }
                    // The first non-empty page creates the card with cardId and sort 20 and holds
                    // that page; later pages are appended to it.
                    if (collectionListCard == null) {
                        collectionListCard = new MediaCollectionListCard();
                        collectionListCard.title = "";
                        collectionListCard.sort = 20;
                        collectionListCard.cardId = 20;
                        collectionListCard.mediaList = medias;
                        view.addCard(collectionListCard);
                    } else {
                        // Appended items go into the card's list. When the item at position 1 is
                        // rendered by MediaCollectionListProvider, they also go into that
                        // provider's inner adapter so the shown row updates. A null mediaList
                        // skips both.
                        if (collectionListCard.mediaList != null) {
                            collectionListCard.mediaList.addAll(medias);
                            ItemViewProvider provider = view.getAdapter().getProviderByViewType(
                                    view.getAdapter().getItemViewType(1));
                            if (provider instanceof MediaCollectionListProvider) {
                                ((MediaCollectionListProvider) provider).cardAdapter.addAll(medias);
                            }
                        }
                    }
                    // page advances only after a non-empty result, so a failed or empty page is
                    // requested again on the next call. For example, after pages 1 and 2 load,
                    // page is 3.
                    page++;
                }
            }
        });
    }
}
