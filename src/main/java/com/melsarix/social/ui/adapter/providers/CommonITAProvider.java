/*
 * Renders a CommonITACard as a row with a title and an icon that Glide loads from coverUrl.
 * onCreateViewHolder inflates item_common_ita with the adapter's click listener, and
 * onBindViewHolder sets the title before starting the image load.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.bean.card.CommonITACard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;

public class CommonITAProvider extends ItemViewProvider<CommonITACard, CommonITAProvider.ViewHolder> {

    public CommonITAProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, CommonITACard data) {
        Context context = viewHolder.ivIcon.getContext();
        viewHolder.tvTitle.setText(data.title);
        // The load is skipped while the activity behind the icon's context is finishing, and the
        // icon then keeps its previous image. No placeholder or error image is requested here.
        if (!AppContext.isActivityFinishing(context)) {
            GlideApp.with(context)
                    .load(data.coverUrl)
                    .into(viewHolder.ivIcon);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_common_ita, parent, false), mOnItemClickListener);
    }

    /**
     * ViewHolder is a non-static inner class, so each instance keeps a reference to the provider
     * that created it.
     */
    public class ViewHolder extends CommonVh {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public ViewHolder(View view, CardAdapter.OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener);
        }
    }
}
