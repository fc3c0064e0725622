/*
 * Renders the header of the video detail page, with a player sized to the screen width, title,
 * author, play count, up to three tags and a favorite button, and drives episode-by-episode
 * playback for series. onBindViewHolder stores the card, configures one shared
 * TxVideoPlayerController and registers this provider once with the back-press and card lifecycle
 * managers. Player state codes arrive in onPayStateChange; codes 7 and 8 fetch the next episode
 * once through the repository, and loadImage stores the result in videoListBean and shows its
 * cover and title on the controller. Tapping next-episode builds a new card from videoListBean and
 * opens a fresh VideoDetailActivity that starts playing at once.
 */
package com.melsarix.social.ui.adapter.providers.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.card.lifecycle.CardLifecycleListener;
import app.card.lifecycle.CardLifecycleManager;

import butterknife.BindView;

import com.business.modulation.sdk.view.back.BackPressManager;
import com.business.modulation.sdk.view.back.OnBackClickListener;
import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.callback.LoadCallback;
import com.melsarix.social.bean.card.video.VideoStreamlineCard;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.community.api2.IllnessContentRepository;
import com.melsarix.social.seriousIllness.bean.IllnessDetail;
import com.melsarix.social.seriousIllness.bean.VideoListBean;
import com.melsarix.social.ui.activity.video.VideoDetailActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.RoundedCornersTransformation;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.NumberFormatUtils;
import com.melsarix.social.util.ToastUtils;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.List;

/**
 * 视频详情页面 详情布局
 */
public class VideoStreamlineProvider extends ItemViewProvider<VideoStreamlineCard, VideoStreamlineProvider.VideoStreamlineVH> implements OnBackClickListener,
        CardLifecycleListener, TxVideoPlayerController.OnPayStateChangeListener, TxVideoPlayerController.OnNextSetClickListener {
    /**
     * Created on the first bind and reused for every later bind, so listeners and next-episode
     * state set on it carry over between cards.
     */
    private TxVideoPlayerController controller;
    /**
     * The constructor casts the click listener to this type, so building the provider with any
     * other listener throws ClassCastException there.
     */
    private VideoDetailActivity.VideoDetailListener listener;
    private IllnessContentRepository service;
    /**
     * Guards the one-time registration with the back-press and lifecycle managers.
     */
    private boolean listener_init = false;
    /**
     * Card from the latest bind; state handling and the next-episode request read its id, type and
     * index.
     */
    private VideoStreamlineCard videoStreamlineCard;
    /**
     * Set once the next episode has been requested, or when there is none, so codes 7 and 8 fetch
     * at most once per bind.
     */
    private boolean isSoonComplatedCallbacked;
    /**
     * Next episode from the last successful fetch; onNextSetClick and isLastSet read it.
     */
    VideoListBean videoListBean;
    /**
     * Context of the latest bind, kept for starting the next activity and loading the next cover.
     */
    private Context context;

    public VideoStreamlineProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
        this.listener = (VideoDetailActivity.VideoDetailListener) onItemClickListener;
        // One repository per provider, backed by the API client's order service, serves the
        // next-episode lookups.
        service = new IllnessContentRepository();
        service.setData(ApiClient.getDefault().getOrderService());

    }

    @Override
    public void onBindViewHolder(VideoStreamlineVH vh, final VideoStreamlineCard card) {
        videoStreamlineCard = card;
        Logger.log("剧集------->>onBindViewHolder：card:" + card.toString());
        // Reset on every bind so the newly bound card can trigger its own next-episode fetch.
        isSoonComplatedCallbacked = false;
        final Context context = vh.videoPlayer.getContext();
        this.context = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) vh.videoPlayer.getLayoutParams();
        // Integer division truncates before multiplying: a 1080-pixel width gives 1080 / 16 = 67,
        // then 67 * 9 = 603 pixels of height.
        lParams.height = width / 16 * 9;
        vh.videoPlayer.setLayoutParams(lParams);

        if (controller == null) {
            controller = new TxVideoPlayerController(context);
        }
        vh.iv_collect.setImageResource(card.status_self_favorite == 1 ? R.mipmap.ic_collection_yellow : R.mipmap.ic_collection_gray);
        vh.tvPlaysNum.setText(NumberFormatUtils.formatStringCount(card.read_num) + "次播放");
        // A card flagged isCollection stops after the player size, favorite icon and play count;
        // the flag is cleared so the next bind runs the full setup, and the player keeps its
        // current state.
        if (card.isCollection) {
            card.isCollection = false;
            return;
        }
        GlideApp.with(context)
                .load(card.media_cover)
                .into(controller.imageView());
        // Registration happens once under VideoDetailActivity.TAG, and onDestroy removes both
        // entries.
        if (!listener_init) {
            BackPressManager.getInstance().register(VideoDetailActivity.TAG, null, this);
            CardLifecycleManager.getInstance().register(VideoDetailActivity.TAG, this);
            listener_init = true;
        }

        try {
            // media_time is scaled by 1000, so "90" becomes 90000; a non-numeric value is printed
            // and the length is left unset.
            controller.setLenght(Long.parseLong(card.media_time) * 1000);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // 为视频设置播放状态更新监听
        controller.setOnPayStateChangeListener(this);
        // Stays -1 when the count is empty or unparseable, which hides the next-episode control
        // for any non-negative collection_index.
        int collectionAmount = -1;
        if (!TextUtils.isEmpty(card.collection_amount)) {
            try {
                collectionAmount = Integer.parseInt(card.collection_amount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only article types "vc" and "ac" count as series; with collection_amount "10" and
        // collection_index 3 the next-episode button and tip show, while index 10 hides them.
        if (!TextUtils.isEmpty(card.article_type) && (card.article_type.equals("vc") || card.article_type.equals("ac"))) {//多集视频
            if (collectionAmount > card.collection_index) {
                controller.setNextSetVisible(true);
                controller.setShowNextSetTip(true);
                controller.setNextSetClickListener(this);
            } else {
                controller.setNextSetVisible(false);
                controller.setNextSetClickListener(null);
                // With no next episode, marking the fetch as done keeps codes 7 and 8 from
                // requesting one.
                isSoonComplatedCallbacked = true;
            }
        } else {//单集
            controller.setNextSetVisible(false);
            controller.setNextSetClickListener(null);
            isSoonComplatedCallbacked = true;
        }
        // Like media_time, a non-numeric media_size is caught and leaves the size unset.
        try {
            controller.setMediaSize(Long.parseLong(card.media_size));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        vh.videoPlayer.setUp(card.media_url, null);
        vh.videoPlayer.setController(controller);
        // onNextSetClick sets isPlay on the card it launches; the player is released and set up
        // again before starting, the flag is cleared so a rebind does not restart it, and code 9
        // is handled directly as if the player had reported it.
        if (card.isPlay) {
            vh.videoPlayer.release();
            vh.videoPlayer.setUp(card.media_url, null);
            vh.videoPlayer.setController(controller);
            vh.videoPlayer.start();
            card.isPlay = false;
            onPayStateChange(9);
        }
        vh.tvTitle.setText(card.title);
        vh.tvName.setText(card.author_name);

        // At most three tags are shown; a missing second or third tag is INVISIBLE and keeps its
        // space, and a null or empty list hides the whole tag row the same way.
        if (card.tags != null && !card.tags.isEmpty()) {
            vh.ll_tags.setVisibility(View.VISIBLE);
            vh.tvTag1.setText(card.tags.get(0));
            if (card.tags.size() >= 2) {
                vh.tvTag2.setVisibility(View.VISIBLE);
                vh.tvTag2.setText(card.tags.get(1));
            } else {
                vh.tvTag2.setVisibility(View.INVISIBLE);
            }
            if (card.tags.size() >= 3) {
                vh.tvTag3.setVisibility(View.VISIBLE);
                vh.tvTag3.setText(card.tags.get(2));
            } else {
                vh.tvTag3.setVisibility(View.INVISIBLE);
            }
        } else {
            vh.ll_tags.setVisibility(View.INVISIBLE);
        }

        // A card whose status_self_favorite is 1 sends its id to onUserClick, and any other value
        // sends it to onTagClick.
        vh.llCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (card.status_self_favorite == 1) {
                    listener.onUserClick(card.id);
                } else {
                    listener.onTagClick(card.id);
                }
            }
        });
    }

    @Override
    public boolean onClickBack() {
        // Back handling is left to the player manager, and its result is returned unchanged.
        return com.xiao.nicevideoplayer.NiceVideoPlayerManager.instance().onBackPressd();
    }

    @Override
    public VideoStreamlineVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_video_detail_head, parent, false);
        return new VideoStreamlineVH(view, mOnItemClickListener);
    }

    @Override
    public void onCardPause() {
        // Both onCardPause and onPause suspend the shared player; onResume resumes it, while
        // onCardResume does nothing.
        com.xiao.nicevideoplayer.NiceVideoPlayerManager.instance().suspendNiceVideoPlayer();
    }

    @Override
    public void onCardResume() {
    }

    @Override
    public void onDestroy() {
        // Releases the player and removes both registrations made on the first bind.
        com.xiao.nicevideoplayer.NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        BackPressManager.getInstance().unregister(VideoDetailActivity.TAG, null);
        CardLifecycleManager.getInstance().unregister(VideoDetailActivity.TAG);
    }

    @Override
    public void onNextSetClick(View view) {
        // 点击换一集
        listener.onCardUpdated(videoStreamlineCard);

        // The current card is always reported first; a new activity opens only when a next episode
        // has already been fetched into videoListBean.
        if (videoStreamlineCard != null && videoListBean != null && videoListBean.getContent() != null) {
            VideoListBean.Content content = videoListBean.getContent();
            // This local card shadows the field; it is built from the fetched content, and the
            // ids, favorite status and index are copied from the fetched bean.
            VideoStreamlineCard videoStreamlineCard = new VideoStreamlineCard(content);
            // A missing read count becomes an empty string.
            videoStreamlineCard.read_num = videoListBean.getReadNum17() != null ? videoListBean.getReadNum17().toString() : "";
            videoStreamlineCard.id = videoListBean.getId();
            videoStreamlineCard.status_self_favorite = videoListBean.getStatusSelfFavorite();
            videoStreamlineCard.eid_1 = videoListBean.getEid1();
            videoStreamlineCard.channel_1 = videoListBean.getChannel1();
            videoStreamlineCard.collection_index = videoListBean.getCollectionIndex();
            // Makes the bind on the new page start playback at once.
            videoStreamlineCard.isPlay = true;
            Intent data = new Intent(context, VideoDetailActivity.class);
            data.putExtra("video", videoStreamlineCard);
            context.startActivity(data);
        }
    }

    @Override
    public void onPause() {
        com.xiao.nicevideoplayer.NiceVideoPlayerManager.instance().suspendNiceVideoPlayer();
    }

    @Override
    public void onPayStateChange(int paystate) {
        // Codes not listed below are ignored.
        switch (paystate) {
            // Shows a media-format error toast and releases the player.
            case -1:
                ToastUtils.showCenteredShort("媒体格式异常");
                com.xiao.nicevideoplayer.NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                break;
            // Reports the card id to the listener wrapped in an IllnessDetail.
            case 9:
                if (videoStreamlineCard != null) {
                    IllnessDetail illnessDetail = new IllnessDetail();
                    String id = videoStreamlineCard.id;
                    illnessDetail.id = id;
                    listener.onBeanAction(illnessDetail);
                }
                // isLastSet reads videoListBean, so the control is hidden here only after a fetch
                // has stored one.
                if (isLastSet()) {
                    isSoonComplatedCallbacked = true;
                    controller.setNextSetVisible(false);
                }
                break;
            // Codes 4, 7 and 3 each report the card id with a different pair of flags: true/false,
            // false/false and true/true.
            case 4:
                listener.onPlayStateChanged(true, false, videoStreamlineCard.id);
                break;
            case 7:
                // Sharing isSoonComplatedCallbacked with code 8 makes the fetch run once even if
                // both codes arrive.
                if (!isSoonComplatedCallbacked) {
                    getNextVideoInfo();
                    isSoonComplatedCallbacked = true;
                }

                listener.onPlayStateChanged(false, false, videoStreamlineCard.id);
                break;
            case 3:
                listener.onPlayStateChanged(true, true, videoStreamlineCard.id);
                break;
            case 8:
                if (!isSoonComplatedCallbacked) {
                    getNextVideoInfo();
                    isSoonComplatedCallbacked = true;
                }
                break;
        }
    }

    @Override
    public void onResume() {
        com.xiao.nicevideoplayer.NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();
    }

    class VideoStreamlineVH extends CommonVh {
        @BindView(R.id.video_player)
        NiceVideoPlayer videoPlayer;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_plays_num)
        TextView tvPlaysNum;
        @BindView(R.id.tv_tag_1)
        TextView tvTag1;
        @BindView(R.id.tv_tag_2)
        TextView tvTag2;
        @BindView(R.id.tv_tag_3)
        TextView tvTag3;
        @BindView(R.id.ll_collect)
        LinearLayout llCollect;
        @BindView(R.id.iv_collect)
        ImageView iv_collect;
        @BindView(R.id.ll_tags)
        LinearLayout ll_tags;

        public VideoStreamlineVH(View itemView) {
            super(itemView);
        }

        public VideoStreamlineVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }

    /**
     * Returns true when the fetched series count is at most the current index, e.g. count "5" with
     * index 5 or 6, and false with index 4 or when videoListBean, its content, collection info or
     * count is missing; an unparseable count leaves -1, which counts as last for any index of -1
     * or more.
     */
    private boolean isLastSet() {
        if (videoListBean == null || videoListBean.getContent() == null || videoListBean.getContent().getCollectionInfo() == null)
            return false;
        String amount = videoListBean.getContent().getCollectionInfo().getCollectionAmount();
        if (!TextUtils.isEmpty(amount)) {
            int count = -1;
            try {
                count = Integer.parseInt(amount);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (videoStreamlineCard != null) {
                return count <= videoStreamlineCard.collection_index;
            }
        }
        return false;
    }

    /**
     * Only "vc" and "ac" cards ask the repository for the episode at collection_index + 1 in the
     * same series, identified by eid_1, channel_1 and collcollection_id; success passes the first
     * returned item to loadImage, and an empty list or a failure leaves videoListBean unchanged.
     */
    private void getNextVideoInfo() {
        if (videoStreamlineCard != null && !TextUtils.isEmpty(videoStreamlineCard.article_type) && (videoStreamlineCard.article_type.equals("vc")
                || videoStreamlineCard.article_type.equals("ac"))) {
            final int nextIndex = videoStreamlineCard.collection_index + 1;
            Logger.log("剧集------->>getNextVideoInfo:videoStreamlineCard=" + videoStreamlineCard.toString());
            service.loadNextMediaInfo(videoStreamlineCard.eid_1, videoStreamlineCard.channel_1, nextIndex,
                    videoStreamlineCard.collcollection_id, new LoadCallback<List<VideoListBean>>() {
                        @Override
                        public void onLoadSuccess(List<VideoListBean> videoListBeen) {
                            if (videoListBeen != null && videoListBeen.size() > 0) {
                                loadImage(videoListBeen.get(0));
                            }
                        }

                        @Override
                        public void onLoadFailed(Throwable e) {
                        }
                    });
        }
    }

    /**
     * Stores data as videoListBean even when it is null, then shows the next episode on the
     * controller.
     */
    private void loadImage(VideoListBean data) {
        videoListBean = data;
        if (data != null && data.getContent() != null && data.getContent().getMediaContent() != null) {
            String url = data.getContent().getMediaContent().getMediaCover();
            // The cover load is skipped while the activity is finishing, but the title is still
            // set.
            if (!AppContext.isActivityFinishing(context)) {
                // Rounds only the left corners, with a 4 dp radius.
                RoundedCornersTransformation transformation = new RoundedCornersTransformation(context, DisplayUtils.dp2px(4.0F), RoundedCornersTransformation.CornerType.LEFT);
                GlideRequest<Drawable> request = GlideApp.with(context).load(url);
                request.transform(transformation);
                request.into(controller.getNextSetImg());
            }
            controller.setNextSetTitle(data.getContent().getTitle());
        } else if (data == null || data.getContent() == null) {
            controller.setNextSet(null, null);
        } else {
            controller.setNextSet(null, data.getContent().getTitle());
        }
    }
}
