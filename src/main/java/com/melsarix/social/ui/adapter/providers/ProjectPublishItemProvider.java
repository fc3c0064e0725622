/*
 * Renders a clickable card that shows an icon, a title and a subtitle on a rounded, coloured
 * panel. onCreateViewHolder inflates item_project_publish_item. The holder's constructor attaches
 * a click handler that forwards the tapped position to the provider's listener. onBindViewHolder
 * passes each card to bind, which loads the icon through GlideApp, sets the texts and paints
 * llContainer with card.background.
 */
package com.melsarix.social.ui.adapter.providers;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.project.love.card.ProjectPublishItemCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DisplayUtils;

public class ProjectPublishItemProvider extends ItemViewProvider<ProjectPublishItemCard, ProjectPublishItemProvider.ProjectPublishItemVH> {

    public ProjectPublishItemProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectPublishItemVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectPublishItemVH(inflater.inflate(R.layout.item_project_publish_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ProjectPublishItemVH holder, ProjectPublishItemCard card) {
        holder.bind(card);
    }

    /**
     * The holder is an inner class, so its click handler can read the enclosing provider's
     * mOnItemClickListener.
     */
    public class ProjectPublishItemVH extends CommonVh {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.subtitle)
        TextView subtitle;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;

        public ProjectPublishItemVH(View itemView) {
            this(itemView, null);
        }

        public ProjectPublishItemVH(View itemView, final CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            // The whole item view is clickable. The listener is looked up at click time, so a null
            // provider listener makes taps do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the provider's listener, since the holder itself is created without one
                    CardAdapter.OnItemClickListener mOnItemClickListener = ProjectPublishItemProvider.this.mOnItemClickListener;
                    if (mOnItemClickListener != null) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the holder
                        // is being removed or laid out, and that value is passed on unchanged.
                        mOnItemClickListener.onItemOnclick(getAdapterPosition());
                    }
                }
            });
        }

        public void bind(ProjectPublishItemCard card) {
            // Loading is skipped while the activity is finishing, and the image then keeps
            // whatever it showed before.
            if (!AppContext.isActivityFinishing(itemView.getContext())) {
                GlideApp.with(itemView.getContext())
                        .load(card.icon)
                        .into(image);
            }
            // An empty title or subTitle leaves the TextView's current text in place rather than
            // clearing it.
            if (!TextUtils.isEmpty(card.title)) {
                title.setText(card.title);
            }
            if (!TextUtils.isEmpty(card.subTitle)) {
                subtitle.setText(card.subTitle);
            }

            setBackground(card.background, llContainer);
        }

        /**
         * A new GradientDrawable is built on every call, so two holders never share one drawable
         * and a colour change cannot leak between items. color is a packed ARGB int, and it fills
         * a rectangle whose corner radius is 5 run through DisplayUtils.dp2px for the item's
         * context.
         */
        public void setBackground(int color, View container) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(DisplayUtils.dp2px(itemView.getContext(), 5));
            drawable.setColor(color);
            container.setBackgroundDrawable(drawable);
        }
    }
}
