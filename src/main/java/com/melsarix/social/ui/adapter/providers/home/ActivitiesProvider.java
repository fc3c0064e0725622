/*
 * Renders an ActivitiesCard as a fundraising tile in the home list, with a cover image, title,
 * progress bar, raised amount, an optional tag and a tap that opens the detail page.
 * onCreateViewHolder inflates the tile and builds an ActivitiesVH, whose constructor sizes the
 * tile from the screen width once per holder. onBindViewHolder then resets every view from one
 * card and replaces the click listener, so the same holder can be reused for any card.
 */
package com.melsarix.social.ui.adapter.providers.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.card.home.ActivitiesCard;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.ui.view.HomeProjectProgress;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.PageRouter;

public class ActivitiesProvider extends ItemViewProvider<ActivitiesCard, ActivitiesProvider.ActivitiesVH> {

    public ActivitiesProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(ActivitiesVH holder, ActivitiesCard item) {
        Context context = holder.ivPhoto.getContext();

        // Nothing loads for an empty cover URL or a finishing activity, since Glide rejects loads
        // for a destroyed one. The default image is shown instead of the previous card's cover.
        if (!AppContext.isActivityFinishing(context)) {
            GlideApp.with(context).clear(holder.ivPhoto);
        }
        holder.ivPhoto.setImageResource(R.mipmap.ic_home_recommend_default);
        if (!TextUtils.isEmpty(item.coverImage)) {
            if (!AppContext.isActivityFinishing(context)) {
                GlideRequest<Drawable> request = GlideApp.with(context).load(item.coverImage);
                request.placeholder(R.mipmap.ic_home_recommend_default);
                request.error(R.mipmap.ic_home_recommend_default);
                request.into(holder.ivPhoto);
            }
        }

        holder.name.setText(item.title);
        // The progress string is parsed as a float: "45.5" gives 45.5. An empty value, or text
        // such as "abc" that fails to parse, falls back to 0 instead of keeping the previous
        // card's progress.
        if (!TextUtils.isEmpty(item.progress)) {
            try {
                holder.hpProgress.setProgress(Float.valueOf(item.progress));
            } catch (Exception e) {
                holder.hpProgress.setProgress(0);
                e.printStackTrace();
            }
        } else {
            holder.hpProgress.setProgress(0);
        }

        // currentAmount is placed between a fixed prefix and suffix. A null amount would appear as
        // the text "null" through string concatenation.
        holder.tvCurrentAmount.setText("已筹" + item.currentAmount + "元");

        if (!TextUtils.isEmpty(item.tag)) {
            holder.tvTag.setText(item.tag);
            holder.tvTag.setVisibility(View.VISIBLE);
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }

        // A new listener is set on each bind and replaces the one from the holder's previous card.
        // It captures this card and context, and it does nothing when uuid is empty.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(item.uuid)) {
                    // The uuid is added as a single path segment to the detail page URI, which
                    // Uri.Builder encodes, before the result is routed.
                    PageRouter.openUri(context, ApiUrls.Page.ACTIVITY_DETAIL.buildUpon().appendPath(item.uuid).build());
                }
            }
        });
    }

    @Override
    public ActivitiesVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_home_activities_item, parent, false);
        return new ActivitiesVH(rootView, mOnItemClickListener);
    }

    public class ActivitiesVH extends CommonVh {
        @BindView(R.id.ll_activities)
        LinearLayout llActivities;
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.tv_current_amount)
        TextView tvCurrentAmount;
        @BindView(R.id.hp_progress)
        HomeProjectProgress hpProgress;
        @BindView(R.id.tv_tag)
        TextView tvTag;

        public ActivitiesVH(View itemView) {
            super(itemView);
        }

        public ActivitiesVH(View itemView, CardAdapter.OnItemClickListener mOnItemClickListener) {
            super(itemView, mOnItemClickListener);
            Context context = itemView.getContext();
            WindowManager windowMgr = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            Display display = windowMgr.getDefaultDisplay();
            // Tile width is the screen width minus three 10dp gaps, divided by 2.5 so that about
            // two and a half tiles fit across. For example, with 1080px and 30px per gap, (1080 -
            // 90) / 2.5 = 396px.
            double width = display.getWidth() - DisplayUtils.dp2px(context, 10) * 3;
            width = width / 2.5;
            int intWidth = (int) width;
            // llActivities and ivPhoto must already be bound when super returns, because their
            // layout params are read here.
            ViewGroup.LayoutParams layoutParams = llActivities.getLayoutParams();
            layoutParams.width = intWidth;
            llActivities.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams params = ivPhoto.getLayoutParams();
            params.width = intWidth;
            // The cover keeps a 3:2 ratio, and the integer division runs first. For 396 this gives
            // 132 * 2 = 264, but for widths one short of a multiple of 3 it comes out one pixel
            // lower than (intWidth * 2) / 3.
            params.height = (intWidth / 3) * 2;
            ivPhoto.setLayoutParams(params);
        }

    }
}
