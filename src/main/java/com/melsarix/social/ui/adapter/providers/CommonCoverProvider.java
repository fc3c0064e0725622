/*
 * Shows one thumbnail from a CommonCoverCard as a square cell sized for four cells per row. When
 * thumb is empty, the image is cleared and nothing else is changed. Otherwise the side length comes from the card's
 * widthAndHight, or from the screen width less 22dp when that is 0. The side is applied to the
 * image's layout params, and the image is loaded only if the context's activity is not finishing.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.melsarix.social.R;
import com.melsarix.social.app.ImageLoader;
import com.melsarix.social.bean.card.project.CommonCoverCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContextHolder;
import com.melsarix.social.util.DisplayUtils;

/**
 * 支持展示图片角色的卡片
 */

public class CommonCoverProvider extends ItemViewProvider<CommonCoverCard, CommonCoverProvider.CommonCoverVH> {

    public CommonCoverProvider(CardAdapter.OnItemClickListener onItemCLicklistener) {
        super(onItemCLicklistener);
    }

    @Override
    public CommonCoverVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new CommonCoverVH(inflater.inflate(R.layout.item_project_detail_love_photo, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(CommonCoverVH holder, CommonCoverCard item) {
        if (!TextUtils.isEmpty(item.thumb)) {
            // Example at density 2 on a 720px-wide screen with widthAndHight 0: the base is 720 -
            // 44 = 676, then (676 - 4 * 12) / 4 = 157px per side.
            int widthAndHight = item.widthAndHight != 0 ? item.widthAndHight : DisplayUtils.getScreenWidth(holder.ivPhoto.getContext()) - DisplayUtils.dp2px(holder.ivPhoto.getContext(), 22);
            // 每行4张，每张减去6dp间距
            int width = (widthAndHight - DisplayUtils.dp2px(holder.ivPhoto.getContext(), 6) * 4) / 4;
            ViewGroup.LayoutParams layoutParams = holder.ivPhoto.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;
            holder.ivPhoto.setLayoutParams(layoutParams);
            // The load is skipped when the context's activity is finishing. ic_avatar_default is
            // set as both the placeholder and the error image.
            if (!AppContextHolder.isActivityFinishing(holder.ivPhoto.getContext())) {
                ImageLoader.with(holder.ivPhoto.getContext())
                        .load(item.thumb)
                        .placeholder(R.mipmap.ic_avatar_default)
                        .error(R.mipmap.ic_avatar_default)
                        .into(holder.ivPhoto);
            }
        } else {
            if (!AppContextHolder.isActivityFinishing(holder.ivPhoto.getContext())) {
                ImageLoader.with(holder.ivPhoto.getContext()).clear(holder.ivPhoto);
            }
            holder.ivPhoto.setImageDrawable(null);
        }
    }

    public static class CommonCoverVH extends CommonVh {
        @Bind(R.id.iv_photo)
        ImageView ivPhoto;

        public CommonCoverVH(View itemView) {
            super(itemView);
        }

        public CommonCoverVH(View itemView, CardAdapter.OnItemClickListener onItemCLicklistener) {
            super(itemView, onItemCLicklistener);
        }
    }
}
