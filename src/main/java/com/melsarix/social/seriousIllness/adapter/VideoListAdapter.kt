/*
 * Binds a list of media items into rows: article types starting with "t" show a rounded cover
 * image, and every other row gets an inline NiceVideoPlayer driven by a fresh
 * TxVideoPlayerController. On its first player row the adapter registers itself under scene for
 * back presses, card lifecycle and scrolling, and it forwards those events to the shared
 * NiceVideoPlayerManager. Player state callbacks drive the episode flow. State 9 records the
 * playing row from the player's tag, asks the repository to count a play, and decides whether a
 * next-episode request is still owed. State 7 or 8 then loads the next episode, whose first result
 * becomes currentBean and fills the controller's next-set preview that onNextSetClick opens.
 */
package com.melsarix.social.seriousIllness.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Display
import android.view.View
import android.view.WindowManager
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.TextView
import app.card.lifecycle.CardLifecycleListener
import app.card.lifecycle.CardLifecycleManager
import app.notify.scroll.ScrollListenerRegistry
import com.business.modulation.sdk.view.back.BackPressManager
import com.business.modulation.sdk.view.back.OnBackClickListener
import com.chad.library.adapter.base.BaseViewHolder
import com.melsarix.social.R
import com.melsarix.social.app.GlideApp
import com.melsarix.social.bean.card.video.VideoStreamlineCard
import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.community.api2.IllnessContentRepository
import com.melsarix.social.engine.AppEngine
import com.melsarix.social.seriousIllness.adapter.base.MyBaseQuickAdapter
import com.melsarix.social.seriousIllness.bean.IllnessDetail
import com.melsarix.social.seriousIllness.bean.VideoListBean
import com.melsarix.social.ui.activity.video.VideoDetailActivity
import com.melsarix.social.util.AppContext
import com.melsarix.social.util.RoundedCornersTransformation as CornerTransform
import com.melsarix.social.util.DisplayUtils
import com.melsarix.social.util.NumberFormatUtils
import com.xiao.nicevideoplayer.NiceVideoPlayer
import com.xiao.nicevideoplayer.NiceVideoPlayerManager
import com.xiao.nicevideoplayer.TxVideoPlayerController
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class VideoListAdapter(private val scene: String) :
    MyBaseQuickAdapter<VideoListBean, BaseViewHolder>(R.layout.fragment_video_list_item),
    OnBackClickListener, CardLifecycleListener,
    ScrollListenerRegistry.ScrollListener,
    TxVideoPlayerController.OnPayStateChangeListener, TxVideoPlayerController.OnNextSetClickListener {

    /**
     * Controller from the most recent initPlayer call; bindPlayerData configures this same
     * instance, so the two must run in that order for each row.
     */
    private var controller: TxVideoPlayerController? = null
    /**
     * Adapter position of the row whose player last reported state 9, read from the player's tag;
     * -1 means no row has started, and null means the tag was not an Int.
     */
    private var playingPosition: Int? = -1
    /**
     * True once the next-episode request for the current playback has been made or is not needed;
     * it keeps state 7 and 8 from each triggering a load.
     */
    private var nextSetPlayed = false
    /**
     * Set only by bindCurrentVideo from loaded next-episode data; isNearCollectionEnd and
     * onNextSetClick read it.
     */
    private var currentBean: VideoListBean? = null
    /**
     * Ensures the three registrations in initPlayer happen once per adapter, no matter how many
     * player rows are bound.
     */
    private var listenersRegistered = false
    private var presenter: IllnessContentRepository? = IllnessContentRepository()
    /**
     * Releases the shared player before the list is replaced, so a player tagged with an old
     * position does not keep running.
     */
    override fun setNewData(data: List<VideoListBean>?) {
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer()
        super.setNewData(data)
    }



    override fun onPause() {
        NiceVideoPlayerManager.instance().suspendNiceVideoPlayer()
    }

    override fun onResume() {
        NiceVideoPlayerManager.instance().resumeNiceVideoPlayer()
    }

    /**
     * Releases the player and removes scene from the back-press and card-lifecycle managers.
     */
    override fun onDestroy() {
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer()
        BackPressManager.getInstance().unregister(scene, null)
        CardLifecycleManager.getInstance().unregister(scene)
    }

    override fun onCardPause() {
        NiceVideoPlayerManager.instance().suspendNiceVideoPlayer()
    }

    override fun onCardResume() {
    }

    /**
     * Returns the manager's answer, so the back press counts as handled only when the current
     * player handles it.
     */
    override fun onClickBack(): Boolean {
        return NiceVideoPlayerManager.instance().onBackPressd()
    }

    /**
     * Visible rows run from firstVisibleItem to firstVisibleItem + visibleItemCount - 1. With 3
     * and 4 that is rows 3 to 6, so a playingPosition of 2 or 7 releases the player;
     * playingPosition itself is left unchanged.
     */
    override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        val position = playingPosition
        // The playing item has left the visible range
        if (position != null && position != -1 &&
            (position < firstVisibleItem || position > firstVisibleItem + visibleItemCount - 1)
        ) {
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer()
        }
    }

    override fun convert(helper: BaseViewHolder, item: VideoListBean?) {
        val articleType = item?.content?.articleInfo?.articleType
        val mediaCover = item?.content?.mediaContent?.mediaCover
        val wm: WindowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display = wm.defaultDisplay
        val width = display.width
        // Player height follows a 16:9 ratio of the usable width
        val layoutParams = helper.getView<NiceVideoPlayer>(R.id.video_player).layoutParams
        // Integer division runs before the multiply. With a 1080 px display and dp2px(22) giving
        // 66, the result is 1014 / 16 = 63, then 63 * 9 = 567 px.
        layoutParams.height = (width - DisplayUtils.dp2px(22)) / 16 * 9
        helper.getView<NiceVideoPlayer>(R.id.video_player).layoutParams = layoutParams
        // The cover load is skipped when the activity is finishing or the cover URL is empty.
        if (articleType?.startsWith("t") == true) {
            helper.setVisible(R.id.ivTopPic, true)
            helper.setGone(R.id.video_player, true)
            if (!AppContext.isActivityFinishing(mContext)) {
                if (!TextUtils.isEmpty(mediaCover)) {
                    GlideApp.with(mContext).load(mediaCover)
                        .placeholder(R.mipmap.ic_ill_top)
                        .error(R.mipmap.ic_ill_top)
                        .transform(
                            RoundedCornersTransformation(
                                DisplayUtils.dp2px(8f),0)
                        )
                        .into(helper.getView<ImageView>(R.id.ivTopPic))
                }
            }
        } else {
            // initPlayer has to come first because it creates the controller that bindPlayerData
            // fills.
            initPlayer(helper, item)
            bindPlayerData(helper, item)
        }

        helper.setText(R.id.tvTitle, item?.content?.title)
        // The read count is formatted with a cap and then followed by the play-count label; the
        // same label is rebuilt in incrementPlayCount.
        val defText = NumberFormatUtils.formatLongCountCapped999999(item?.readNum17) + "次播放"
        helper.setText(R.id.tv_plays_num, defText)
    }

    private fun bindPlayerData(helper: BaseViewHolder, item: VideoListBean?) {
        // Rebinding the playing row clears the flag; the else branch below sets it back when the
        // item has no next episode.
        if (helper.adapterPosition == playingPosition) nextSetPlayed = false
        val requestManager = GlideApp.with(mContext)
        val load = requestManager.load(item?.content?.mediaContent?.mediaCover)
        load.into(controller?.imageView()!!)
        try {
            // mediaTime is given in seconds and the controller takes milliseconds, so "90" becomes
            // 90000; an unparsable value is logged and no length is set.
            controller?.setLenght(item?.content?.mediaContent?.mediaTime!!.toLong() * 1000)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        val articleType = item?.content?.articleInfo?.articleType
        var collectionAmount: Int = -1
        if (!TextUtils.isEmpty(item?.content?.collectionInfo?.collectionAmount)) {
            try {
                collectionAmount = item?.content?.collectionInfo?.collectionAmount!!.toInt()
            } catch (e: NumberFormatException) {
            }
        }
        // For example, an amount of "5" with index 4 gives 5 > 4 and shows the control, while
        // index 5 hides it.
        val collectionIndex: Int = item?.collectionIndex ?: -1
        // The next-episode control is offered only for collection types "vc" and "ac", and only
        // while the collection reports more episodes than this item's index. If the amount is
        // unparsable it stays -1 and the control is hidden, as it is for a missing index.
        if (!TextUtils.isEmpty(articleType) && ("vc" == articleType || "ac" == articleType) && collectionAmount > collectionIndex && item?.collectionIndex != null) {
            controller?.setNextSetVisible(true)
            controller?.setNextSetClickListener(this)
            try {
                controller?.setSetNum(item?.content?.collectionInfo?.collectionAmount!!.toInt())
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        } else {
            controller?.setNextSetVisible(false)
            controller?.setNextSetClickListener(null)
            if (helper.adapterPosition == playingPosition) nextSetPlayed = true
        }


        // Video items play the low-definition MP4; types "a" and "ac" switch both the URL and the
        // size to the MP3 fields.
        var size = item?.content?.mediaContent?.mp4LdSize
        var url = item?.content?.mediaContent?.mp4LdUrl
        if ("ac" == articleType || "a" == articleType) {
            size = item?.content?.mediaContent?.mp3Size
            url = item?.content?.mediaContent?.mp3Url
        }
        if (!TextUtils.isEmpty(size)) {
            try {
                size?.toLong()?.let { controller?.setMediaSize(it) }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }

        // The source is set up first and the controller is attached afterwards, both on the same
        // player view.
        helper.getView<NiceVideoPlayer>(R.id.video_player)?.let {
            it.setUp(
                url,
                null
            )
        }
        helper.getView<NiceVideoPlayer>(R.id.video_player)?.let { it.setController(controller) }
    }

    private fun initPlayer(helper: BaseViewHolder, item: VideoListBean?) {
        val niceVideoPlayer = (helper.getView<NiceVideoPlayer>(R.id.video_player))
        // The tag stores the adapter position, and later callbacks read it back from the manager's
        // current player to find the row.
        niceVideoPlayer.setVisibility(View.VISIBLE)
        (helper.getView<NiceVideoPlayer>(R.id.video_player)).tag = helper.adapterPosition
        (helper.getView<ImageView>(R.id.ivTopPic)).visibility = View.GONE
        // A new controller is created on every bind, and only the latest one stays in the field.
        controller = TxVideoPlayerController(mContext)
        controller?.setOnPayStateChangeListener(this)
        if (!listenersRegistered) {
            BackPressManager.getInstance().register(scene, null, this)
            CardLifecycleManager.getInstance().register(scene, this)
            ScrollListenerRegistry.getInstance().register(scene, null, this)
            listenersRegistered = true
        }
    }

    /**
     * State 9 marks a playback start. States 7 and 8 end playback, and the first of them to arrive
     * requests the next episode. nextSetPlayed keeps that request to one per playback start.
     */
    override fun onPayStateChange(state: Int) {
        if (state == 9) {
            // Resolves the started row, and therefore its item, from the current player's tag.
            NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()?.let { playingPosition = it.tag as? Int }
            // When the item has no next episode the flag starts true, so the later end states
            // request nothing.
            nextSetPlayed = !hasNextSet(playingPosition?.let { getItem(it) })
            incrementPlayCount()
            // On the last episode the request is cancelled and the next-set control is hidden on
            // the playing controller.
            if (isNearCollectionEnd()) {
                nextSetPlayed = true
                (NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()?.controller as? TxVideoPlayerController)?.setNextSetVisible(false)
            }
        } else if (state == 7 || state == 8) {
            if (!nextSetPlayed) {
                loadNextSetVideo()
                nextSetPlayed = true
            }
        }
    }

    private fun incrementPlayCount() {
        // The repository's data source is assigned before each request.
        presenter?.data = AppEngine.getInstance().orderService
        // Returns without counting when there is no current player or its tag is not an Int.
        val position = NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()?.tag as? Int ?: return
        val detail = IllnessDetail()
        detail.id = getItem(position)?.id
        presenter?.addMediaPlayNum2(detail, object : LoadCallback<IllnessDetail>() {
            override fun onLoadSuccess(data: IllnessDetail?) {
                // On success the cached readNum17 is incremented in place, for example from 41 to
                // 42, and the visible label is rewritten without a rebind.
                var content = getItem(position)
                var number = content?.readNum17
                if (number != null) {
                    content?.readNum17 = ++number
                }
                (getViewByPosition(position, R.id.tv_plays_num) as? TextView)?.text =
                    number.toString() + "次播放"
            }
        })
    }

    /**
     * The amount comes from currentBean, but the index comes from the row that is currently
     * playing.
     */
    private fun isNearCollectionEnd(): Boolean {
        val collectionAmount = currentBean?.content?.collectionInfo?.collectionAmount
        if (TextUtils.isEmpty(collectionAmount)) return false
        var amount = -1
        try {
            amount = collectionAmount!!.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ctrlView = NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer() ?: return false
        val position = ctrlView.tag as? Int ?: return false
        val collectionIndex = getItem(position)?.collectionIndex ?: return false
        // With an amount of 5 and index 4, 5 <= 5 is true. An unparsable amount stays -1, which is
        // true for any index of -2 or more.
        return amount <= collectionIndex + 1
    }

    /**
     * Follows the same rule as the visibility check in bindPlayerData; a null item or a missing
     * index gives false.
     */
    private fun hasNextSet(item: VideoListBean?): Boolean {
        val articleType = item?.content?.articleInfo?.articleType
        val amount = item?.content?.collectionInfo?.collectionAmount?.toIntOrNull() ?: -1
        val index = item?.collectionIndex ?: return false
        return ("vc" == articleType || "ac" == articleType) && amount > index
    }

    /**
     * Acts only when the current player carries an Int tag and a next episode has been loaded.
     * statusSelfFavorite and collectionIndex must be non-null, because both are forced.
     */
    override fun onNextSetClick(v: View?) {
        val video = NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()
        (video?.tag as? Int)?.let {
            val bean = currentBean ?: return
            val content = bean.content
            val card = VideoStreamlineCard(content)
            card.read_num = bean.readNum17?.toString() ?: ""
            card.id = bean.id
            card.status_self_favorite = bean.statusSelfFavorite!!
            card.eid_1 = bean.eid1
            card.channel_1 = bean.channel1
            card.collection_index = bean.collectionIndex!!
            // Marks the card so the detail screen starts in play mode.
            card.isPlay = true
            val intent = Intent(mContext, VideoDetailActivity::class.java)
            intent.putExtra("video", card)
            mContext.startActivity(intent)
        }
    }

    /**
     * Requests the collection entry one past the playing item's index, so index 2 asks for 3. It
     * runs only for types "vc" and "ac", and failures are ignored.
     */
    private fun loadNextSetVideo() {
        val video = NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()
        val position = video?.tag as? Int
        position?.let {
            val item = getItem(position)
            val articleType = item?.content?.articleInfo?.articleType
            presenter?.data = AppEngine.getInstance().orderService
            if ("vc" == articleType || "ac" == articleType) {
                val eid = item?.eid1
                val channel = item?.channel1
                val index = (item?.collectionIndex ?: return@let) + 1
                val collectionId = item?.content?.collectionInfo?.collectionId
                presenter?.loadNextMediaInfo(
                    eid, channel, index, collectionId,
                    object : LoadCallback<List<VideoListBean>>() {
                        override fun onLoadFailed(e: Throwable) {
                        }

                        override fun onLoadSuccess(data: List<VideoListBean>?) {
                            data?.let {
                                if (data.size > 0) {
                                    // Only the first returned item is used as the next episode.
                                    val bean = data[0]
                                    bindCurrentVideo(bean)
                                }
                            }
                        }

                    }
                )
            }
        }
    }

    /**
     * Stores the bean for onNextSetClick and fills the controller's preview. The title is set even
     * when there is no cover or no image view.
     */
    private fun bindCurrentVideo(bean: VideoListBean?) {
        currentBean = bean
        val mediaCover = bean?.content?.mediaContent?.mediaCover
        val title = bean?.content?.title
        val controller = NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()?.controller
        val niceVideoPlayer: TxVideoPlayerController? =
            controller as? TxVideoPlayerController
        // The cover gets left-side rounded corners of 4 dp; the load is skipped when the activity
        // is finishing.
        if (mediaCover != null && !AppContext.isActivityFinishing(mContext)) {
            val transform = CornerTransform(
                mContext, DisplayUtils.dp2px(4f).toFloat(), CornerTransform.CornerType.LEFT
            )
            val imageView: ImageView? = niceVideoPlayer?.getNextSetImg()

            if (imageView != null) {
                GlideApp.with(mContext)
                    .load(mediaCover)
                    .transform(transform)
                    .into(imageView)
            }
        }
        niceVideoPlayer?.setNextSetTitle(title)
    }
}
