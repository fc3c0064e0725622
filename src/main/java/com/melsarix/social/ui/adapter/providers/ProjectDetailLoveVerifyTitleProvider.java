/*
 * Renders a section title line whose leading icon, text and tap behaviour depend on the card's
 * numeric state. onBindViewHolder sets the text and picks a drawable for states 1 to 3; for state
 * 4 it looks up an agreement in FundItemCache, whose name replaces the text. Unless the state is 3
 * or showArrow is false, tapping the text calls showDialog, which shows an avatar chosen by state
 * and a detail text, and closes from its tv_sure view. For state 4, a tap shows the cached
 * agreement's value instead of the card's detail when the lookup found one.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.project.ProjectLoveVerifyTitleCard;
import com.melsarix.social.project.create.step3.fund.cache.FundItem;
import com.melsarix.social.project.create.step3.fund.cache.FundItemCache;
import com.melsarix.social.ui.adapter.CardAdapter;

public class ProjectDetailLoveVerifyTitleProvider extends ItemViewProvider<ProjectLoveVerifyTitleCard, ProjectDetailLoveVerifyTitleProvider.LoveVerifyVH> {

    /**
     * This field is shared by every holder this provider binds and is overwritten only on state-4
     * binds, so between binds it holds the last agreement looked up. The click handler reads a
     * per-bind copy instead.
     */
    private FundItem agreementBean;

    public ProjectDetailLoveVerifyTitleProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    public static class LoveVerifyVH extends CommonVh {

        @BindView(R.id.tv_dialog)
        TextView tvDialog;

        @BindView(R.id.iv_dialog_flag)
        ImageView ivArrow;

        public LoveVerifyVH(View itemView) {
            super(itemView);
        }

        public LoveVerifyVH(View view, CardAdapter.OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener);
        }
    }

    @Override
    public LoveVerifyVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new LoveVerifyVH(inflater.inflate(R.layout.item_project_detail_love_verify_title, parent, false), mOnItemClickListener);
    }


    @Override
    public void onBindViewHolder(final LoveVerifyVH holder, final ProjectLoveVerifyTitleCard data) {
        holder.tvDialog.setText(data.text);
        Drawable drawable = null;
        // Any state other than 1, 2 and 3, including 4, leaves drawable null, which clears the
        // icon set by an earlier bind.
        if (data.state == 1) {
            drawable = holder.tvDialog.getContext().getResources().getDrawable(R.mipmap.ic_project_detail_verify);
        } else if (data.state == 2) {
            drawable = holder.tvDialog.getContext().getResources().getDrawable(R.mipmap.ic_project_detail_compensation);
        } else if (data.state == 3) {
            drawable = holder.tvDialog.getContext().getResources().getDrawable(R.mipmap.ic_project_detail_volunteer);
        } else if (data.state == 4) {
            // A cache miss sets the field to null and keeps data.text as the label.
            agreementBean = FundItemCache.getInstance().get(data.agreementsId);

            if (agreementBean != null) {
                holder.tvDialog.setText(agreementBean.name);
            }
        }

        // The copy is taken per bind because the field changes on later binds, and the tap below
        // must see the agreement of this card. For cards not in state 4 it may hold an older
        // agreement, but it is not read then.
        final FundItem boundAgreement = agreementBean;

        if (drawable != null) {
            // setCompoundDrawables draws a drawable only within its bounds, which default to
            // empty, so the bounds are set from its minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }

        holder.tvDialog.setCompoundDrawables(drawable, null, null, null);

        if (data.state == 3 || !data.showArrow) {
            holder.ivArrow.setVisibility(View.GONE);
            // Clearing the listener stops a recycled holder from opening the previous card's
            // dialog.
            holder.tvDialog.setOnClickListener(null);
        } else {
            holder.ivArrow.setVisibility(View.VISIBLE);
            holder.tvDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String detail = data.detail;

                    // agreement cards show the cached agreement text instead of the card's detail
                    if (data.state == 4 && boundAgreement != null) {
                        detail = boundAgreement.value;
                    }
                    showDialog(holder.tvDialog.getContext(), detail, data.state);
                }
            });
        }
    }


    /**
     * A new AlertDialog is built on each tap with the TransparentStyle theme. The view is inflated
     * with no parent because the dialog supplies one. States 2 and 4 get one avatar image and
     * every other state gets the other; tv_sure only dismisses the dialog.
     */
    private void showDialog(Context context, String mAuditRemark, int state) {

        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_project_love_sponsor_dialog, null);

        final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.TransparentStyle)
                .setView(dialogView)
                .create();

        ImageView iv_avatar = (ImageView) dialogView.findViewById(R.id.iv_avatar);
        if (state == 2 || state == 4) {
            iv_avatar.setImageResource(R.mipmap.ic_mao_type_little);
        } else {
            iv_avatar.setImageResource(R.mipmap.ic_mao_type_ok);
        }
        TextView tv_content = (TextView) dialogView.findViewById(R.id.tv_content);
        tv_content.setText(mAuditRemark);

        dialogView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

}
