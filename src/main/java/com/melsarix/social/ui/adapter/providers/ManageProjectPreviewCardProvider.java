/*
 * Renders a managed-project preview card in a card list and makes the whole card open the
 * project's detail page. onCreateViewHolder inflates the preview layout and wraps it in a holder
 * that binds its four views. onBindViewHolder fills in the name and description, loads or resets
 * the image, and then attaches one shared click listener to all four views. Views are recycled, so
 * every bind overwrites the text, the image and the listeners left by the previous card.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.project.manager.card.ManageProjectPreviewCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.widget.lvmaomao.avatar.RoundImageView;

public class ManageProjectPreviewCardProvider extends
        ItemViewProvider<ManageProjectPreviewCard, ManageProjectPreviewCardProvider.ManageProjectPreviewCardViewHolder> {

    public ManageProjectPreviewCardProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public void onBindViewHolder(ManageProjectPreviewCardViewHolder holder, ManageProjectPreviewCard card) {
        // The context comes from a bound view, so Glide requests are tied to the screen that hosts
        // the list.
        final Context context = holder.ivPointer.getContext();
        holder.tvProjectName.setText(card.name);
        holder.tvProjectDesc.setText(card.desc);
        // A non-empty image URL is loaded with the navigation default as both placeholder and
        // error image. An empty URL falls to the else branch, which shows the avatar default
        // instead.
        if (!TextUtils.isEmpty(card.image)) {
            if (!AppContext.isActivityFinishing(context)) {
                GlideApp
                        .with(context)
                        .load(card.image)
                        .placeholder(R.mipmap.ic_home_navigation_default)
                        .error(R.mipmap.ic_home_navigation_default)
                        .into(holder.ivProjectImg);
            }
        } else {
            // Clearing cancels any Glide load still running for an earlier card in this recycled
            // view, so it cannot later replace the default avatar set below.
            if (!AppContext.isActivityFinishing(context)) {
                GlideApp.with(context).clear(holder.ivProjectImg);
            }
            // The default avatar is set even when the activity is finishing, because setting a
            // local resource does not go through Glide.
            holder.ivProjectImg.setImageResource(R.mipmap.ic_avatar_default);
        }
        // The listener reads card and context only when clicked, so it always opens the card that
        // was bound last to this holder.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri.Builder builder = ApiUrls.Pages.PROJECT_DETAIL.buildUpon();
                // Template and uuid are added as two extra path segments after the detail page
                // URI. With template "t" and uuid "u", the result is PROJECT_DETAIL/t/u.
                builder.appendPath(card.template);
                builder.appendPath(card.uuid);
                Uri uri = builder.build();
                PageRouter.openUri(context, uri);
            }
        };
        holder.ivPointer.setOnClickListener(onClickListener);
        holder.ivProjectImg.setOnClickListener(onClickListener);
        holder.tvProjectName.setOnClickListener(onClickListener);
        holder.tvProjectDesc.setOnClickListener(onClickListener);
    }

    @Override
    public ManageProjectPreviewCardViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_manage_project_preview, parent, false);
        return new ManageProjectPreviewCardViewHolder(view);
    }

    /**
     * This is an inner class, so it can only be created through a provider instance. It binds its
     * views itself, and onBindViewHolder relies on those fields being non-null.
     */
    public class ManageProjectPreviewCardViewHolder extends CommonVh {
        @BindView(R.id.iv_pointer)
        ImageView ivPointer;
        @BindView(R.id.iv_project_img)
        RoundImageView ivProjectImg;
        @BindView(R.id.tv_project_name)
        TextView tvProjectName;
        @BindView(R.id.tv_project_desc)
        TextView tvProjectDesc;

        public ManageProjectPreviewCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
