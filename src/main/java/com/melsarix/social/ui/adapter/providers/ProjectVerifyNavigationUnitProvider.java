/*
 * Shows one cell of a selectable navigation grid: the provider inflates the item, the holder sizes
 * it to a fraction of the screen width and forwards taps to the provider's click listener. Binding
 * copies the card's icon, title and selection state into the views. The card carries no user
 * input, so check reports nothing and collect copies nothing back.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.love.card.ProjectVerifyNavigationUnitCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.util.DisplayUtils;

public class ProjectVerifyNavigationUnitProvider extends ProjectItemProvider<ProjectVerifyNavigationUnitCard, ProjectVerifyNavigationUnitProvider.ProjectVerifyNavigationUnitVH> {
    public ProjectVerifyNavigationUnitProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    /**
     * Returns null, the same result the withdrawal-amount provider gives for a card that passes
     * its check.
     */
    @Override
    public ProjectFilter check(ProjectVerifyNavigationUnitCard card) {
        return null;
    }

    @Override
    public ProjectVerifyNavigationUnitVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectVerifyNavigationUnitVH(inflater.inflate(R.layout.item_project_edit_navigation_unit, parent, false));
    }


    public class ProjectVerifyNavigationUnitVH extends ProjectVH<ProjectVerifyNavigationUnitCard, ProjectVerifyNavigationUnitVH> {

        @BindView(R.id.tv_text)
        TextView tvText;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.ll_container)
        RelativeLayout llContainer;

        /**
         * The two-argument constructor runs first, so the click listener is set before the size is
         * changed. getLayoutParams is non-null because the item was inflated against its parent.
         * Width is (screen width − 50dp) × 2 / 9 in integer pixels, multiplied before dividing to
         * keep precision; if the screen is 1080px and 50dp is 150px, width is 930 × 2 / 9 = 206,
         * and height adds 3dp (say 9px) for 215.
         */
        public ProjectVerifyNavigationUnitVH(View itemView) {
            this(itemView, null);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = (DisplayUtils.getScreenWidth(itemView.getContext()) - DisplayUtils.dp2px(itemView.getContext(), 50)) * 2 / 9;
            layoutParams.height = layoutParams.width + DisplayUtils.dp2px(itemView.getContext(), 3);
            itemView.setLayoutParams(layoutParams);
        }

        public ProjectVerifyNavigationUnitVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
            // The listener is read from the provider at click time, not from the constructor
            // argument, which is null on the one-argument path.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CardAdapter.OnItemClickListener mOnItemClickListener = ProjectVerifyNavigationUnitProvider.this.mOnItemClickListener;
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemOnclick(getAdapterPosition());
                    }
                }
            });
        }

        /**
         * The same selected flag goes to all three views so their state-dependent drawables and
         * colours change together.
         */
        @Override
        public void bind(ProjectVerifyNavigationUnitCard card) {
            ivIcon.setBackgroundResource(card.resIcon);
            tvText.setText(card.title);
            ivIcon.setSelected(card.isSelect);
            llContainer.setSelected(card.isSelect);
            tvText.setSelected(card.isSelect);
        }

        @Override
        public void collect(ProjectVerifyNavigationUnitCard card) {

        }
    }
}
