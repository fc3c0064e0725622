/*
 * Renders one icon-and-label card. onCreateViewHolder inflates item_project_publish_func_unit, and
 * onBindViewHolder passes the card to the holder's bind. bind loads card.imgUrl into the icon
 * through GlideApp and writes card.content into the label. Holders are created without a click
 * listener of their own.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.project.love.card.ProjectPublishFuncUnitCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;

public class ProjectPublishFuncUnitProvider extends ItemViewProvider<ProjectPublishFuncUnitCard, ProjectPublishFuncUnitProvider.ProjectPublishFuncUnitVH> {
    public ProjectPublishFuncUnitProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectPublishFuncUnitVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectPublishFuncUnitVH(inflater.inflate(R.layout.item_project_publish_func_unit, parent, false));
    }

    @Override
    public void onBindViewHolder(ProjectPublishFuncUnitVH holder, ProjectPublishFuncUnitCard card) {
        holder.bind(card);
    }

    public class ProjectPublishFuncUnitVH extends CommonVh {
        @BindView(R.id.t_func)
        TextView tFunc;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        public ProjectPublishFuncUnitVH(View itemView) {
            this(itemView, null);
        }

        public ProjectPublishFuncUnitVH(View itemView, final CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }

        public void bind(ProjectPublishFuncUnitCard card) {
            // The image load is skipped while the hosting activity is finishing, so no Glide
            // request starts for a closing screen. In that case the icon keeps whatever image it
            // already showed.
            if (!AppContext.isActivityFinishing(itemView.getContext())) {
                GlideApp.with(itemView.getContext()).load(card.imgUrl).into(ivIcon);
            }
            // A null or empty content sets an empty string, so a recycled holder never keeps an
            // earlier card's label.
            if (!TextUtils.isEmpty(card.content)) {
                tFunc.setText(card.content);
            } else {
                tFunc.setText("");
            }
        }
    }
}
