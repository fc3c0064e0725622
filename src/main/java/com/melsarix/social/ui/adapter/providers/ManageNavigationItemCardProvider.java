/*
 * Binds a navigation item card, a name with an icon loaded from a URL, and reports taps on the row
 * to the provider's item click listener by adapter position. The icon falls back to a default
 * image when no URL is given, while loading, and after a failed load.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.project.manager.card.ManageNavigationItemCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;

public class ManageNavigationItemCardProvider extends ItemViewProvider<ManageNavigationItemCard, ManageNavigationItemCardProvider.ManagerNavigationItemCardViewHolder> {

    public ManageNavigationItemCardProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(ManagerNavigationItemCardViewHolder navigationItemCardViewHolder, ManageNavigationItemCard navigationItem) {
        Context context = navigationItemCardViewHolder.icon.getContext();
        navigationItemCardViewHolder.name.setText(navigationItem.name);
        if (!TextUtils.isEmpty(navigationItem.image)) {
            // Skips starting a Glide request when AppContext reports the context's activity as
            // finishing.
            if (!AppContext.isActivityFinishing(context)) {
                GlideRequest<Drawable> request = GlideApp.with(context).load(navigationItem.image);
                // Placeholder and error are set before into, which starts the load into the icon
                // view.
                request.placeholder(R.mipmap.ic_home_navigation_default);
                request.error(R.mipmap.ic_home_navigation_default);
                request.into(navigationItemCardViewHolder.icon);
            }
        } else {
            // An empty or null image sets the default icon directly, so a reused holder does not
            // show the previous item's picture.
            navigationItemCardViewHolder.icon.setImageResource(R.mipmap.ic_home_navigation_default);
        }
    }

    public class ManagerNavigationItemCardViewHolder extends CommonVh {

        @BindView(R.id.icon)
        ImageView icon;

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.ll_navigation_item)
        LinearLayout llNavigationItem;

        public ManagerNavigationItemCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_navigation_item)
        void onClickItem() {
            // mOnItemClickListener is the provider's listener from the constructor. It may be
            // null, in which case taps are ignored.
            if(mOnItemClickListener == null){
                return;
            }
            // getAdapterPosition returns NO_POSITION while the holder is not bound to an item, for
            // example during removal, so no index is reported then.
            int adapterPosition = getAdapterPosition();
            if(adapterPosition == RecyclerView.NO_POSITION){
                return;
            }
            mOnItemClickListener.onItemOnclick(adapterPosition);
        }
    }

    @Override
    public ManagerNavigationItemCardViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.layout_project_manage_item, parent, false);
        return new ManagerNavigationItemCardViewHolder(view);
    }

}
