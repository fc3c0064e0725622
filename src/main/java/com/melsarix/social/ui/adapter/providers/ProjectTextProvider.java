/*
 * Shows a plain text card. The provider inflates the text item layout, and the holder applies the
 * card's gravity and content to a single TextView. Nothing is collected back, and check returns
 * null.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.melsarix.social.R;
import com.melsarix.social.project.love.card.ProjectTextCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;

public class ProjectTextProvider extends ProjectItemProvider<ProjectTextCard, ProjectTextProvider.ProjectTextVH> {

    public ProjectTextProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public ProjectTextVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Passes the provider's listener through to the holder.
        return new ProjectTextVH(inflater.inflate(R.layout.item_project_text, parent, false), mOnItemClickListener);
    }

    @Override
    public ProjectFilter check(ProjectTextCard param) {
        // Text cards produce no validation state.
        return null;
    }

    public class ProjectTextVH extends ProjectVH<ProjectTextCard, ProjectTextVH> {

        @Bind(R.id.tv_text)
        TextView tvText;

        public ProjectTextVH(View itemView) {
            this(itemView, null);
        }

        public ProjectTextVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
        }

        @Override
        protected void bind(ProjectTextCard projectFieldCard) {
            // Gravity is applied on every bind, but content only when it is non-empty. A null or
            // empty content clears whatever text the view already shows.
            tvText.setGravity(projectFieldCard.gravity);
            if (!TextUtils.isEmpty(projectFieldCard.content)) {
                tvText.setText(projectFieldCard.content);
            } else {
                tvText.setText(null);
            }
        }

        @Override
        protected void collect(ProjectTextCard projectFieldCard) {
        }

    }

}
