/*
 * Video card for a Template102001. It inflates a NiceVideoPlayer driven by a
 * TxVideoPlayerController and, when a different template is bound, sets up the cover, length,
 * media URL and next-episode controls. Player state events trigger a one-time prefetch of the next
 * episode in a collection and report finished plays. IllnessContentRepository does the loading,
 * and its LoadCallback results flow into the controller's next-episode slot or the play-count
 * text. While bound, the card is registered under a scene key with the back-press, scroll and
 * network-change registries. The shared NiceVideoPlayerManager suspends, resumes and releases
 * playback.
 */
package com.business.modulation.sdk.view.containers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.KeyFormat;
import app.notify.scroll.ScrollListenerRegistry;
import app.util2.TemplateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.templates.Template102001;
import com.business.modulation.sdk.view.ContainerBase;
import com.business.modulation.sdk.view.back.BackPressManager;
import com.business.modulation.sdk.view.back.OnBackClickListener;
import com.melsarix.library.photopick.fileuri.ActivityUtils;
import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.callback.LoadCallback;
import com.melsarix.social.bean.card.video.VideoStreamlineCard;
import com.melsarix.social.community.api2.IllnessContentRepository;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.seriousIllness.bean.IllnessDetail;
import com.melsarix.social.seriousIllness.bean.VideoListBean;
import com.melsarix.social.ui.activity.video.VideoDetailActivity;
import com.melsarix.social.util.RoundedCornersTransformation;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.NumberFormatUtils;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.List;

public class Container102001 extends ContainerBase
        implements TxVideoPlayerController.OnPayStateChangeListener, TxVideoPlayerController.OnNextSetClickListener,
        OnBackClickListener, ScrollListenerRegistry.ScrollListener {

    /**
     * Package-visible so Container102001_ViewBinding can assign these when ButterKnife.bind runs
     * in inflateViewInner.
     */
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.tv_pay_num)
    TextView tvPayNum;

    /**
     * Created once in inflateViewInner and reused across bound templates; it holds the cover
     * image, length, next-episode UI and is the object registered for network changes.
     */
    private TxVideoPlayerController controller;
    private Template102001 mTemplate;
    /**
     * Ensures the next-episode lookup runs once per bound template unless it fails; also set to true up
     * front when no next episode exists.
     */
    private boolean isSoonComplatedCallbacked;
    /**
     * Built in inflateViewInner on the default ApiClient's order service; used for the
     * next-episode lookup and for play-count reports.
     */
    private IllnessContentRepository service;
    /**
     * Next episode last handed to loadImage; onNextSetClick opens it and isLastSet reads its
     * collection amount.
     */
    private VideoListBean videoListBean;
    /**
     * Allocated once and reused as the output of getLocalVisibleRect in onScroll, so scrolling
     * creates no new Rect per event.
     */
    private Rect visableRect;
    private int[] pos = new int[2];

    public Container102001(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Container102001(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Container102001(Context context, TemplateBase base) {
        super(context, base);
    }

    /**
     * Runs only for article types "vc" and "ac" and asks for the episode after the current one,
     * e.g. collectionIndex 3 requests 4, within the same community, channel and collection. The
     * first result goes to loadImage.
     */
    private void getNextVideoInfo() {
        if (mTemplate != null && !TextUtils.isEmpty(mTemplate.articleType)
                && (mTemplate.articleType.equals("vc") || mTemplate.articleType.equals("ac"))) {
            int collectionIndex = mTemplate.collectionIndex + 1;
            // Captured so a failure can check that the same template is still bound; only then is
            // the once-flag cleared, letting a later state 7 or 8 retry.
            final Template102001 requested = mTemplate;
            service.loadNextMediaInfo(mTemplate.communityId, mTemplate.channel_1, collectionIndex, mTemplate.collection_id, new LoadCallback<List<VideoListBean>>() {
                @Override
                public void onLoadSuccess(List<VideoListBean> videoListBeen) {
                    // A null or empty result leaves the next-episode controls as they were.
                    if (videoListBeen != null && videoListBeen.size() > 0) {
                        loadImage(videoListBeen.get(0));
                    }
                }

                @Override
                public void onLoadFailed(Throwable e) {
                    if (requested == mTemplate) {
                        isSoonComplatedCallbacked = false;
                    }
                }
            });
        }

    }

    /**
     * 是否合集的结束
     */
    private boolean isLastSet() {
        // True when the next episode's collection amount is at most the current collectionIndex,
        // e.g. amount 5 with index 5 gives true and index 4 gives false. A value that fails to
        // parse stays -1, which is at most any index of -1 or more.
        if (videoListBean != null && videoListBean.getContent() != null && videoListBean.getContent().getCollectionInfo() != null) {
            String collectionAmount = videoListBean.getContent().getCollectionInfo().getCollectionAmount();
            if (!TextUtils.isEmpty(collectionAmount)) {
                int amount = -1;
                try {
                    amount = Integer.parseInt(collectionAmount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mTemplate != null && amount <= mTemplate.collectionIndex) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stores the episode, then fills the controller's next-episode slot by case. With media
     * content, the cover is loaded with a left-side 4dp rounding and the title is set. With
     * content but no media, setNextSet gets null and the title. Otherwise setNextSet gets null for
     * both.
     */
    private void loadImage(final VideoListBean videoListBean) {
        this.videoListBean = videoListBean;
        String setImageUrl = null;
        if (videoListBean != null && videoListBean.getContent() != null && videoListBean.getContent().getMediaContent() != null) {
            setImageUrl = videoListBean.getContent().getMediaContent().getMediaCover();
            // The Glide load is skipped for a destroyed activity, but the title below is still
            // set.
            if (!ActivityUtils.isActivityDestroyed(mContext)) {
                RoundedCornersTransformation transformation = new RoundedCornersTransformation(mContext, DisplayUtils.dp2px(4.0f), RoundedCornersTransformation.CornerType.LEFT);
                GlideRequest<Drawable> request = GlideApp.with(mContext).load(setImageUrl);
                request.transform(transformation);
                request.into(controller.getNextSetImg());
            }
            controller.setNextSetTitle(videoListBean.getContent().getTitle());
        } else if (videoListBean != null && videoListBean.getContent() != null) {
            controller.setNextSet(null, videoListBean.getContent().getTitle());
        } else {
            controller.setNextSet(null, null);
        }
    }

    private void updatePlayNum(int playNum) {
        // Writes the capped, formatted count with a fixed suffix; it also shows the local
        // increment after a finished play.
        tvPayNum.setText(String.format("%s次播放", NumberFormatUtils.formatCountCapped999999(playNum)));
    }

    @Override
    public TemplateBase getTemplate() {
        return mTemplate;
    }

    @Override
    protected void inflateViewInner() {
        // ButterKnife.bind must follow inflate so the annotated views exist; the controller and
        // repository are made here once per view, not once per template.
        inflate(getContext(), R.layout.container_102001, this);
        ButterKnife.bind(this);
        controller = new TxVideoPlayerController(getContext());
        service = new IllnessContentRepository();

        service.setData(ApiClient.getDefault().getOrderService());
        visableRect = new Rect();
    }

    @Override
    protected void initViewInner(TemplateBase base) {

    }

    @Override
    public boolean onClickBack() {
        // Delegates to the shared player manager and returns its result.
        return com.xiao.nicevideoplayer.NiceVideoPlayerManager.instance().onBackPressd();
    }

    @OnClick(R.id.tv_video_title)
    public void onContentClick(View view) {
        if (mTemplate != null) {
            // Builds a card from the current template, with playNum turned into a string, and
            // opens the video detail screen with it under the "video" extra.
            VideoStreamlineCard card = new VideoStreamlineCard(mTemplate.content);
            card.read_num = "" + mTemplate.playNum;
            card.id = mTemplate.id;
            card.status_self_favorite = mTemplate.status_self_favorite;
            card.eid_1 = mTemplate.eid_1;
            card.channel_1 = mTemplate.channel_1;
            card.collection_index = mTemplate.collectionIndex;
            Intent intent = new Intent(mContext, VideoDetailActivity.class);
            intent.putExtra("video", card);
            mContext.startActivity(intent);
        }
    }

    @Override
    protected void onDestory() {
        super.onDestory();
        com.xiao.nicevideoplayer.NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        if (mTemplate != null) {
            com.xiao.nicevideoplayer.net.NetChangeManager.getInstance(getContext()).unregister(mTemplate.id);
            String scene = KeyFormat.sceneKeyWithTag(mTemplate.scene, mTemplate.subscene, mTemplate.channel);
            BackPressManager.getInstance().unregister(scene, hashCode() + "");
        }
    }

    @Override
    public void onNextSetClick(View view) {
        if (mTemplate != null && videoListBean != null && videoListBean.getContent() != null) {
            VideoStreamlineCard card = new VideoStreamlineCard(videoListBean.getContent());
            // A null readNum17 becomes an empty string.
            card.read_num = videoListBean.getReadNum17() == null ? "" : videoListBean.getReadNum17().toString();
            card.id = videoListBean.getId();
            card.status_self_favorite = videoListBean.getStatusSelfFavorite();
            card.eid_1 = videoListBean.getEid1();
            card.channel_1 = videoListBean.getChannel1();
            card.collection_index = videoListBean.getCollectionIndex();
            Intent intent = new Intent(mContext, VideoDetailActivity.class);
            intent.putExtra("video", card);
            mContext.startActivity(intent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses through the shared manager; onResume resumes through the same instance.
        com.xiao.nicevideoplayer.NiceVideoPlayerManager.instance().suspendNiceVideoPlayer();
    }

    @Override
    protected void updateViewInner(TemplateBase base) {
        // Setup reruns only when TemplateUtils reports a different template, so rebinding the same
        // one leaves the player and its state untouched. Before mTemplate is replaced, the old
        // template's network, back-press and scroll registrations are removed using the old keys.
        if (!TemplateUtils.isSameTemplate(mTemplate, base)) {
            if (mTemplate != null) {
                com.xiao.nicevideoplayer.net.NetChangeManager.getInstance(getContext()).unregister(mTemplate.id);
                BackPressManager.getInstance().unregister(KeyFormat.sceneKeyWithTag(mTemplate.scene, mTemplate.subscene, mTemplate.channel), hashCode() + "");
                ScrollListenerRegistry.getInstance().unregister(KeyFormat.sceneKeyWithTag(mTemplate.scene, mTemplate.subscene, mTemplate.channel), hashCode() + "");
            }
            mTemplate = (Template102001) base;
            // Re-arms the one-time next-episode lookup for the new template.
            isSoonComplatedCallbacked = false;
            WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            int width = windowManager.getDefaultDisplay().getWidth();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) videoPlayer.getLayoutParams();
            // 16:9 height from the screen width minus 22dp, with integer division before the
            // multiply; e.g. width 1080 with 22dp at 66px gives 1014 / 16 = 63, then 63 * 9 = 567.
            params.height = (width - DisplayUtils.dp2px(22)) / 16 * 9;
            videoPlayer.setLayoutParams(params);
            // Releases whatever the shared manager is playing before this player is given a new
            // source.
            com.xiao.nicevideoplayer.NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
            com.xiao.nicevideoplayer.net.NetChangeManager.getInstance(getContext()).register(mTemplate.id, controller);
            tvVideoTitle.setText(mTemplate.title);
            updatePlayNum(mTemplate.playNum);

            if (!ActivityUtils.isActivityDestroyed(mContext)) {
                GlideApp.with(mContext).load(mTemplate.media_cover)
                        .into(controller.imageView());
            }
            // Multiplying by 1000L makes the product a long, so large media_time values do not
            // overflow int.
            controller.setLenght(mTemplate.media_time * 1000L);
            controller.setOnPayStateChangeListener(this);
            // The next-episode control appears only for "vc" or "ac" with collectionAmount above
            // collectionIndex, e.g. amount 10 and index 3. Otherwise the flag is set to true, so
            // states 7 and 8 never start a lookup.
            if (!TextUtils.isEmpty(mTemplate.articleType) && (mTemplate.articleType.equals("vc")
                    || mTemplate.articleType.equals("ac"))
                    && mTemplate.collectionAmount > mTemplate.collectionIndex) {
                controller.setNextSetVisible(true);
                controller.setSetNum(mTemplate.collectionAmount);
                controller.setNextSetClickListener(this);
            } else {
                isSoonComplatedCallbacked = true;
                controller.setNextSetVisible(false);
                controller.setNextSetClickListener(null);
            }

            controller.setMediaSize(mTemplate.mediaSize);

            videoPlayer.setUp(mTemplate.mediaUrl, null);
            videoPlayer.setController(controller);

            // The scene key and hash-code tag are the same values used to unregister on rebind and
            // in onDestory.
            String scene = KeyFormat.sceneKeyWithTag(mTemplate.scene, mTemplate.subscene, mTemplate.channel);
            BackPressManager.getInstance().register(scene, hashCode() + "", this);
            ScrollListenerRegistry.getInstance().register(scene, hashCode() + "", this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.xiao.nicevideoplayer.NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();
    }

    @Override
    public void onPayStateChange(int state) {
        // States 7 and 8 prefetch the next episode; state 9 counts a finished play
        if (state == 7 || state == 8) {
            // The flag is set right after the request starts, so repeated state 7 or 8 events make
            // one request per template.
            if (!isSoonComplatedCallbacked) {
                getNextVideoInfo();
                isSoonComplatedCallbacked = true;
            }
        } else if (state == 9) {
            if (mTemplate != null) {
                IllnessDetail illness = new IllnessDetail();
                String illnessId = mTemplate.id;
                illness.id = illnessId;
                // The detail carries the video's id; on success the local count goes up by one
                // without a reload.
                service.addMediaPlayNum2(illness, new LoadCallback<IllnessDetail>() {
                    @Override
                    public void onLoadSuccess(IllnessDetail illnessDetail) {
                        mTemplate.playNum += 1;
                        updatePlayNum(mTemplate.playNum);
                    }
                });
            }
            // After a finished play, if the loaded next episode marks the end of the collection,
            // the control is hidden and no further lookups start.
            if (isLastSet()) {
                isSoonComplatedCallbacked = true;
                controller.setNextSetVisible(false);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only checks when the first visible row is this card's parent; if the player is fully off
        // screen and the player's isPlaying() is true, playback is paused.
        if (mTemplate != null && mTemplate.father != null && firstVisibleItem == mTemplate.father.index) {
            if (!videoPlayer.getLocalVisibleRect(visableRect)) {
                if (videoPlayer.isPlaying()) {
                    com.xiao.nicevideoplayer.NiceVideoPlayerManager.instance().suspendNiceVideoPlayer();
                }
            }
        }
    }
}
