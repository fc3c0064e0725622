/*
 * Renders function cards as list rows, each with an icon, a title and a tap action, inside a
 * CardAdapter list. onCreateViewHolder inflates the row layout, and onBindViewHolder hands each
 * card to the holder's bind. bind fills the title and image and installs a click listener. The
 * listener either opens the revert-agreement dialog or passes the card's uri to UriRouter. The
 * @Bind fields are filled by the paired view binder.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.project.dream.card.ProjectDreamUserFunctionCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.DialogUtil;
import com.squareup.picasso.Picasso;

public class ProjectDreamUserFunctionProvider extends ItemViewProvider<ProjectDreamUserFunctionCard, ProjectDreamUserFunctionProvider.ProjectDreamUserFunctionVH> {
    public ProjectDreamUserFunctionProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @NonNull
    @Override
    public ProjectDreamUserFunctionVH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing the parent with attachToRoot false keeps the layout params from the parent type
        // while leaving it to the RecyclerView to attach the row.
        return new ProjectDreamUserFunctionVH(inflater.inflate(R.layout.item_project_dream_function, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectDreamUserFunctionVH holder, @NonNull ProjectDreamUserFunctionCard item) {
        holder.bind(item);
    }

    public class ProjectDreamUserFunctionVH extends CommonVh {
        @Bind(R.id.iv_image)
        ImageView ivImage;
        @Bind(R.id.tv_text)
        TextView tvText;
        @Bind(R.id.ll_container)
        LinearLayout llContainer;

        public ProjectDreamUserFunctionVH(View itemView) {
            // Holders built from onCreateViewHolder come through here, so CommonVh receives a null
            // listener even though the provider itself was given one.
            this(itemView, null);
        }

        public ProjectDreamUserFunctionVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }

        /**
         * An empty title clears the text and hides the container; an empty icon leaves the previous
         * row's image in place on a recycled holder.
         */
        public void bind(final ProjectDreamUserFunctionCard card) {

            if (!TextUtils.isEmpty(card.title)) {
                tvText.setText(card.title);
                // The container is shown when there is a title and hidden otherwise.
                llContainer.setVisibility(View.VISIBLE);
            } else {
                tvText.setText("");
                llContainer.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(card.icon)) {
                // The default avatar shows while the icon loads and stays if loading fails.
                Picasso.with(itemView.getContext()).load(card.icon).error(R.mipmap.ic_avatar_default).placeholder(R.mipmap.ic_avatar_default).into(ivImage);
            }
            // A new listener is set on every bind, and it captures that bind's final card. A
            // recycled row therefore acts on the card it currently shows, not on an earlier one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // Reports the click to the GrowingIO agent before the app handles it.
                    VdsAgent.onClick(this, v);
                    // Only an exact match with DIALOG_URI opens the dialog. A null or empty uri
                    // fails the isEmpty test and takes the else branch.
                    if (!TextUtils.isEmpty(card.uri) && ApiUrls.Uris.DIALOG_URI.equals(card.uri)) {
                        // this URI opens a dialog instead of navigating
                        DialogUtil.showRevertAgreementDialog(itemView.getContext());
                    } else {
                        // Every other value, including null or empty, is handed to UriRouter
                        // unchanged.
                        UriRouter.openUri(itemView.getContext(), card.uri);
                    }

                }
            });
        }

    }

}
