/*
 * Renders the expand/collapse button card in the love project detail list. Each bind sets the
 * label and an up or down arrow from the card's isDisplay flag. A click flips that flag and asks
 * the activity's CardActionListener to expand or collapse the verify images. The view holder takes
 * that listener from the adapter's item-click listener when it is of the CardActionListener type.
 * The flag lives on the card object, so it survives holder recycling, and the label only follows
 * the new state when the card is bound again.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.project.ProjectLovePropertyButtonCard;
import com.melsarix.social.project.detail.love.card.ProjectDetailLoveNewActivity;
import com.melsarix.social.ui.adapter.CardAdapter;

public class ProjectDetailLovePropertyButtonProvider extends ItemViewProvider<ProjectLovePropertyButtonCard, ProjectDetailLovePropertyButtonProvider.PropertyButtonVH> {
    public ProjectDetailLovePropertyButtonProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    public static class PropertyButtonVH extends CommonVh {
        @BindView(R.id.ll_button)
        LinearLayout llDutton;

        @BindView(R.id.tv_button)
        TextView tvButton;

        /**
         * Stays null when the listener passed in is not a CardActionListener, or when the
         * one-argument constructor is used.
         */
        public ProjectDetailLoveNewActivity.CardActionListener listener;

        public PropertyButtonVH(View itemView) {
            super(itemView);
        }

        public PropertyButtonVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);

            if (listener instanceof ProjectDetailLoveNewActivity.CardActionListener) {
                this.listener = (ProjectDetailLoveNewActivity.CardActionListener) listener;
            }
        }
    }

    /**
     * Shows a transparent-styled dialog whose body text is chosen by isSick and whose confirm view
     * only dismisses it. The dialog is a local object, so only that confirm click or the dialog's
     * own cancel handling closes it.
     */
    private void showDialog(final Context context, boolean isSick) {

        // Inflated with a null parent because the dialog attaches the view itself through setView.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_project_love_sponsor_dialog, null);

        final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.TransparentStyle)
                .setView(contentView).create();

        TextView tvContent = (TextView) contentView.findViewById(R.id.tv_content);
        tvContent.setText(context.getString((isSick ? R.string.project_love_doubt_content_sick : R.string.project_love_doubt_content_rests)));

        TextView tvSure = (TextView) contentView.findViewById(R.id.tv_sure);

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();


    }

    @Override
    public void onBindViewHolder(final PropertyButtonVH holder, final ProjectLovePropertyButtonCard card) {

        // True means the images are currently expanded, so the button offers the collapse label
        // with an up arrow. False shows the view-details label with a down arrow.
        if (card.isDisplay) {
            holder.tvButton.setText("收起");
            Drawable drawable = holder.llDutton.getContext().getResources().getDrawable(R.mipmap.ic_arrow_up_dark);
            // setCompoundDrawables uses the drawable's bounds as given, so they are set to its
            // minimum size first; with empty bounds the arrow would not be drawn.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvButton.setCompoundDrawables(null, null, drawable, null);
        } else {
            holder.tvButton.setText("查看详情");
            Drawable drawable = holder.llDutton.getContext().getResources().getDrawable(R.mipmap.ic_arrow_down_dark);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvButton.setCompoundDrawables(null, null, drawable, null);
        }


        // Replaced on every bind so the handler captures the card now shown. The flag is flipped
        // first, then the matching expand or collapse call is made.
        holder.llDutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (card.isDisplay) {
                    card.isDisplay = false;
                    holder.listener.collapseVerifyImages();
                } else {
                    card.isDisplay = true;
                    holder.listener.expandVerifyImages();
                }
            }
        });


    }

    /**
     * Inflated without attaching to parent, since RecyclerView adds item views itself. Passing
     * mOnItemClickListener is what lets the holder pick up the CardActionListener.
     */
    @Override
    public PropertyButtonVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new PropertyButtonVH(
                inflater.inflate(R.layout.item_project_detail_love_property_button, parent, false),
                mOnItemClickListener
        );
    }
}
