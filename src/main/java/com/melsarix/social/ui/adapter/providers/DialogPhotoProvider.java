/*
 * Shows a DialogPhotoCard's image at screen width minus 20dp, keeping its aspect ratio.
 * ImageLoader loads model.img as a bitmap, with bg_banner_default as placeholder and error image.
 * When the bitmap is ready, onResourceReady sets ivImage's width and height, then shows the
 * bitmap. Holders receive mOnItemClickListener, so a tap reports the row position.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melsarix.social.R;
import com.melsarix.social.app.ImageLoader;
import com.melsarix.social.bean.card.project.DialogPhotoCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.DisplayUtils;

public class DialogPhotoProvider extends ItemViewProvider<DialogPhotoCard, DialogPhotoProvider.DialogPhotoVH> {

    public DialogPhotoProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    @Override
    public DialogPhotoVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new DialogPhotoVH(inflater.inflate(R.layout.item_image, parent, false),mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(final DialogPhotoVH holder, DialogPhotoCard model) {
        final Context context = holder.ivImage.getContext();
        // For example, if getScreenWidth returns 1080 and dp2px(20) returns 60, pic_max_width is
        // 1020.
        final int pic_max_width = DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(20);
        ImageLoader.with(context).asBitmap().load(model.img).placeholder(R.mipmap.bg_banner_default)
                .error(R.mipmap.bg_banner_default).diskCacheStrategy(DiskCacheStrategy.ALL).into(new BitmapImageViewTarget(holder.ivImage) {
            @Override
            public void getSize(SizeReadyCallback cb) {
                cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                int width = resource.getWidth();
                // The height keeps the image's aspect ratio. With pic_max_width 1020, a 2040x1000
                // bitmap gives scale 2.0 and height 500. A 510x400 bitmap gives scale 0.5 and
                // height 800, so small images are enlarged to full width. The int cast truncates
                // any fraction.
                float scale = width * 1.0f / pic_max_width;
                int height = (int) (resource.getHeight() / scale);
                // The cast requires ivImage's parent to be a LinearLayout; with another parent it
                // throws ClassCastException.
                LinearLayout.LayoutParams ivParams = (LinearLayout.LayoutParams) holder.ivImage.getLayoutParams();
                ivParams.width = pic_max_width;
                ivParams.height = height;
                holder.ivImage.setLayoutParams(ivParams);
                holder.ivImage.setImageBitmap(resource);
            }
        });
    }

    /**
     * The holder's only bound view is ivImage, which view binding fills during CommonVh's
     * constructor.
     */
    public class DialogPhotoVH extends CommonVh {

        @Bind(R.id.iv_image)
        ImageView ivImage;


        public DialogPhotoVH(View itemView) {
            super(itemView);
        }

        public DialogPhotoVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }
}
