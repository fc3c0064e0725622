/*
 * Shows a full-width project image whose height is scaled to keep the image's aspect ratio. Each
 * bind first sizes the ImageView from the card's width and height and the current screen width. It
 * then loads the image URL with a placeholder, unless the activity is finishing.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.melsarix.social.R;
import com.melsarix.social.app.ImageLoader;
import com.melsarix.social.bean.card.HFESImageCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.ScreenUtil;
import com.melsarix.social.util.AppContextHolder;

public class HFESImageProvider extends ItemViewProvider<HFESImageCard, HFESImageProvider.ViewHolder> {

    /**
     * Overwritten with the screen width on every bind; no value carries over between binds.
     */
    private int screenWidth;

    public HFESImageProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup root) {
        // This holder is built with the one-argument constructor, so no click listener is passed
        // to it.
        return new ViewHolder(inflater.inflate(R.layout.item_hfes_project_image, root, false));
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, HFESImageCard item) {
        Context context = holder.itemView.getContext();
        optImageView(holder, item, context);
        if (!AppContextHolder.isActivityFinishing(context)) {
            ImageLoader.with(context).load(item.imageUrl).placeholder(R.mipmap.ic_insurance_default).into(holder.ivImage);
        }

    }

    // scales the image height to the screen width minus the side margins, keeping the aspect ratio
    private void optImageView(ViewHolder holder, HFESImageCard item, Context context) {
        screenWidth = ScreenUtil.getScreenWidth(context);
        // Height = card height × available width / card width. For a 600 × 400 image on a 1080 px
        // screen at density 3, 30 dp is 90 px, the available width is 990, and the height is 400 /
        // (600 / 990) = 660 px. A card width of 0 gives an infinite float (NaN if the height is
        // also 0), so the height then falls back to wrap_content.
        float rate = item.height * 1.0f / ((item.width * 1.0f) / ((screenWidth * 1.0f) - ScreenUtil.dpToPx(context, 30.0f)));
        // The cast requires the ImageView's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.ivImage.getLayoutParams();
        layoutParams.weight = screenWidth;
        layoutParams.height = item.width != 0 ? (int) rate : ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.ivImage.setLayoutParams(layoutParams);
    }

    public class ViewHolder extends CommonVh {
        @Bind(R.id.iv_image)
        ImageView ivImage;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
