/*
 * Shows a video's detail as a vertical list of cards in a CardAdapter; the presenter reads the
 * launching intent and adds cards through addCard. onCreate binds views and builds the adapter,
 * whose listener forwards loading, tag, user and favorite actions to the presenter. It then
 * creates the presenter and loads the intent, and onNewIntent reloads with each new intent.
 * Play-state changes are copied into the nested media list's cards. Pause, resume and destroy are
 * reported to CardLifecycleManager under TAG.
 */
package com.melsarix.social.ui.activity.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.modulation.sdk.view.back.BackPressManager;
import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.video.MediaCard;
import com.melsarix.social.bean.card.video.VideoStreamlineCard;
import com.melsarix.social.seriousIllness.bean.IllnessDetail;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.ui.adapter.providers.video.MediaCollectionListProvider;

import app.card.lifecycle.CardLifecycleManager;

import java.util.List;

//视频详情界面
public class VideoDetailActivity extends BaseActivity implements VideoView {

    /**
     * The fully qualified class name, used as the key for CardLifecycleManager notifications.
     */
    public static final String TAG = VideoDetailActivity.class.getName();

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private VideoDetailPresenter videoDetailPresenter;
    private CardAdapter cardAdapter;


    /**
     * Does nothing once the activity is finishing, and throws unless initPresenter has already
     * run, so the presenter must exist before any intent is loaded.
     */
    private void initIntent(Intent intent) {
        if (isFinishing()) {
            return;
        }

        if (videoDetailPresenter == null) {
            throw new IllegalArgumentException("presenter must not be null");
        }

        videoDetailPresenter.loadFromIntent(intent);
    }

    private void initPresenter() {
        videoDetailPresenter = new VideoPresenter(this, this);
    }

    private void initViews() {
        cardAdapter = new CardAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(cardAdapter);
        // The listener's methods only reach videoDetailPresenter when they fire, so creating the
        // presenter later in onCreate is fine.
        cardAdapter.setOnItemClickListener(new VideoDetailListener() {
            @Override
            public void onLoadMore() {
                videoDetailPresenter.loadDetail();
            }

            @Override
            public void onBeanAction(IllnessDetail bean) {
                videoDetailPresenter.onBeanSelected(bean);
            }

            @Override
            public void onCardUpdated(BaseCard card) {
            }


            /**
             * @param isFocus   是否获取焦点
             * @param isPlaying 是否正在播放
             * @param mediaId   播放的视频id
             */
            @Override
            public void onPlayStateChanged(boolean isFocus, boolean isPlaying, String mediaId) {
                // Only the item at position 1 is checked for the nested media list; if another
                // kind of provider sits there, the call changes nothing.
                ItemViewProvider provider = cardAdapter.getProviderByViewType(cardAdapter.getItemViewType(1));
                if (provider instanceof MediaCollectionListProvider) {
                    MediaCollectionListProvider mediaAdapter = (MediaCollectionListProvider) provider;
                    List list = mediaAdapter.cardAdapter.getList();
                    // Every MediaCard whose id equals mediaId takes the reported flags, and all
                    // others are cleared. For example, with cards a, b and c and b reported as
                    // playing, only b ends up marked playing.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i) instanceof MediaCard) {
                            if (((MediaCard) list.get(i)).id.equals(mediaId)) {
                                ((MediaCard) list.get(i)).isFocus = isFocus;
                                ((MediaCard) list.get(i)).isPlaying = isPlaying;
                            } else {
                                ((MediaCard) list.get(i)).isFocus = false;
                                ((MediaCard) list.get(i)).isPlaying = false;
                            }
                            Log.i(i + "bofang==>>", mediaId + "  &&  " + ((MediaCard) list.get(i)).id);
                        }
                    }
                    // The whole nested list is refreshed, since several cards may have changed at
                    // once.
                    mediaAdapter.cardAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCardClick(BaseCard card, int position) {
                if (card instanceof MediaCard) {
                    MediaCard bean = (MediaCard) card;
                    // The card's current flag is sent first. When it is false, the cards with ids
                    // 40 and 20 are removed, and both the favorite and the collection are
                    // cancelled.
                    videoDetailPresenter.setFavorite(bean.id, bean.flag);
                    if (!bean.flag) {
                        cardAdapter.removeFirstItemViewByCardId(40);
                        //如果取消收藏则从私人收藏夹中移除
                        videoDetailPresenter.cancelFavorite(bean.id);
                        cardAdapter.removeFirstItemViewByCardId(20);
                        videoDetailPresenter.cancelCollection(bean.collection_info.collcollection_id);
                    }
                }
            }

            @Override
            public void onTagClick(String tagId) {
                videoDetailPresenter.openTag(tagId);
            }

            @Override
            public void onUserClick(String userId) {
                videoDetailPresenter.openUser(userId);
            }

            @Override
            public void onItemOnclick(int position) {
                Log.i("position==>>", position + "");
            }
        });
    }

    @Override
    public void addCard(BaseCard card) {
        // Cards produced by the presenter go straight into the adapter.
        cardAdapter.add(card, true);
    }

    /**
     * Callbacks the adapter's cards use to reach this activity; onItemOnclick comes from the
     * parent CardAdapter.OnItemClickListener.
     */
    public interface VideoDetailListener extends CardAdapter.OnItemClickListener {
        void onLoadMore();

        void onBeanAction(IllnessDetail bean);

        void onCardUpdated(BaseCard card);

        void onCardClick(BaseCard card, int position);

        void onPlayStateChanged(boolean isFocus, boolean isPlaying, String mediaId);

        void onTagClick(String tagId);

        void onUserClick(String userId);
    }


    @Override
    public void onCollected() {
        // Only the card at position 0 is updated, and only when it is a VideoStreamlineCard;
        // status_self_favorite becomes 1.
        BaseCard itemBaseCard = cardAdapter.getItem(0);
        if (itemBaseCard instanceof VideoStreamlineCard) {
            VideoStreamlineCard card = (VideoStreamlineCard) itemBaseCard;
            card.status_self_favorite = 1;
            card.isCollection = true;
            cardAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public CardAdapter getAdapter() {
        return cardAdapter;
    }

    /**
     * 取消私人收藏后回调
     */
    @Override
    public void onUncollected() {
        // Mirrors onCollected on the first card, setting status_self_favorite back to 0.
        BaseCard itemBaseCard = cardAdapter.getItem(0);
        if (itemBaseCard instanceof VideoStreamlineCard) {
            VideoStreamlineCard card = (VideoStreamlineCard) itemBaseCard;
            card.status_self_favorite = 0;
            card.isCollection = true;
            cardAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses go to BackPressManager first, and the activity only handles the press
        // itself when no registered handler consumes it.
        if (BackPressManager.getInstance().dispatchBackAll()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        ButterKnife.bind(this);
        initViews();
        initPresenter();
        // The order is required: initPresenter must come before initIntent, which throws on a null
        // presenter.
        initIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        CardLifecycleManager.getInstance().notifyDestroy(TAG);
        super.onDestroy();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current, so a null new intent reloads the previous one.
        if (intent != null) {
            setIntent(intent);
        }
        initIntent(getIntent());
    }

    @Override
    protected void onPause() {
        // Cards are told about the pause before the superclass handles it.
        CardLifecycleManager.getInstance().notifyPause(TAG);
        super.onPause();
    }

    @Override
    protected void onResume() {
        CardLifecycleManager.getInstance().notifyResume(TAG);
        super.onResume();
    }

    @Override
    protected void setStatusBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.whiteToolbar);
        toolbar.setTitle("");
        TextView title = (TextView) findViewById(R.id.tvToolbarTitle);
        title.setText("\u8be6\u60c5");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


}
