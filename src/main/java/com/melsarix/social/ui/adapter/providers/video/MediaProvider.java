/*
 * Shows one media entry in a video list: a cover image, a formatted duration, a title, and a state
 * label for the focused item. The constructor casts the listener to
 * VideoDetailActivity.VideoDetailListener and keeps it. Each bind loads the cover through Glide,
 * formats media_time, and sends taps to that listener's onCardClick with the holder's adapter
 * position. One RoundedCornersTransformation is created on the first bind and reused by every
 * later bind.
 */
package com.melsarix.social.ui.adapter.providers.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.melsarix.social.bean.card.video.MediaCard;
import com.melsarix.social.ui.activity.video.VideoDetailActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.RoundedCornersTransformation;
import com.melsarix.social.util.DateUtils;
import com.melsarix.social.util.DisplayUtils;

/**
 * 媒体
 */
public class MediaProvider extends ItemViewProvider<MediaCard, MediaProvider.MediaVH> {
    /**
     * Created lazily because the constructor has no Context. It is shared by every holder this
     * provider binds.
     */
    private RoundedCornersTransformation cornerTransform;
    private VideoDetailActivity.VideoDetailListener listener;

    public MediaProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
        // The cast throws ClassCastException at construction for any other listener type, so this
        // provider works only with a VideoDetailListener. A null listener passes the cast.
        listener = (VideoDetailActivity.VideoDetailListener) onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final MediaVH holder, final MediaCard card) {
        Context context = holder.iv_photo.getContext();

        if (cornerTransform == null) {
            cornerTransform = new RoundedCornersTransformation(context, DisplayUtils.dp2px(6));
            cornerTransform.setRoundedCorners(false, false, false, false);
        }
        // card.mediaContent must be non-null. An empty cover URL or a finishing activity leads to
        // the default image instead of a Glide load.
        if (!TextUtils.isEmpty(card.mediaContent.media_cover) && !AppContext.isActivityFinishing(context)) {
            GlideRequest<Drawable> request = GlideApp.with(context).load(card.mediaContent.media_cover);
            request.placeholder(R.mipmap.ic_home_recommend_default);
            request.error(R.mipmap.ic_home_recommend_default);
            request.transform(cornerTransform);
            request.into(holder.iv_photo);
        } else {
            if (!AppContext.isActivityFinishing(context)) {
                // Clearing first cancels any pending load into iv_photo, so it cannot replace the
                // default image set next.
                GlideApp.with(context).clear(holder.iv_photo);
            }
            holder.iv_photo.setImageResource(R.mipmap.ic_home_recommend_default);
        }
        try {
            // media_time is parsed as a long and formatted by DateUtils.formatDuration. A
            // non-numeric value such as "abc" throws, and the raw text is shown instead. A null
            // value also throws NumberFormatException and leaves the view empty.
            holder.tv_time.setText(DateUtils.formatDuration(Long.parseLong(card.mediaContent.media_time)));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            holder.tv_time.setText(card.mediaContent.media_time);
        }
        holder.name.setText(card.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not bind time, so it follows later moves. It
                // is RecyclerView.NO_POSITION (-1) if the holder is no longer in the adapter.
                listener.onCardClick(card, holder.getAdapterPosition());
            }
        });
        // INVISIBLE keeps the label's space, so rows do not shift when focus moves. The text is
        // still chosen from isPlaying even while the label is hidden.
        holder.tv_state.setVisibility(card.isFocus ? View.VISIBLE : View.INVISIBLE);
        holder.tv_state.setText(card.isPlaying ? "正在播放" : "暂停播放");
    }

    @Override
    public MediaVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new MediaVH(inflater.inflate(R.layout.item_media_item, parent, false), mOnItemClickListener);
    }

    class MediaVH extends CommonVh {
        @BindView(R.id.iv_photo)
        public ImageView iv_photo;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.tv_time)
        public TextView tv_time;
        @BindView(R.id.tv_state)
        public TextView tv_state;

        public MediaVH(View itemView) {
            super(itemView);
        }

        public MediaVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }
}
