/*
 * Supplies a list row for one image upload: optional title, help link, tips, subtitle and icon,
 * plus an UploadImageView that shows the card's image or its background icon and text. A check
 * keeps the form from passing while that image is failed, uploading or, on a required card,
 * missing. The holder's constructor wires the help link to onCardToggled. It also wires a tap on
 * the upload view either to a confirmation dialog or straight to choosePicture, which reports
 * onCardCleared. bind copies card fields into the views, and check reads only the card, so it
 * works whether or not a holder exists.
 */
package com.melsarix.social.ui.adapter.providers;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.UploadStatus;
import com.melsarix.social.project.love.UploadImageView;
import com.melsarix.social.project.love.card.ProjectUploadMainCard;
import com.melsarix.social.project.love.dialog2.ClickCallback;
import com.melsarix.social.project.love.dialog2.ProjectCardView;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.util.DialogUtil;

/**
 * 图片上传card
 */

public class ProjectUploadMainProvider extends ProjectItemProvider<ProjectUploadMainCard, ProjectUploadMainProvider.ProjectUploadMainVH> {

    /**
     * The listener reaches the holder as mOnItemClickListener and serves row clicks, help-link
     * toggles and upload taps.
     */
    public ProjectUploadMainProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectUploadMainVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectUploadMainVH(inflater.inflate(R.layout.item_project_edit_main_upload, parent, false));
    }

    @Override
    public void onBindViewHolder(ProjectUploadMainVH holder, ProjectUploadMainCard data) {
        super.onBindViewHolder(holder, data);
    }

    @Override
    public ProjectFilter check(ProjectUploadMainCard data) {
        // visible starts true and is set false for each blocking case, with keyword then holding
        // that case's text.
        ProjectFilter projectFilter = new ProjectFilter();
        projectFilter.visible = true;
        if(data.imageBean != null){
            // uploadStatus is an int compared against enum ordinals, so reordering UploadStatus
            // would change which stored values count as failed or uploading.
            if(data.imageBean.uploadStatus == UploadStatus.FAILED.ordinal()) {
                projectFilter.visible = false;
                projectFilter.keyword = data.errorMsg;
            }else if(data.imageBean.uploadStatus == UploadStatus.UPLOADING.ordinal()){
                projectFilter.visible = false;
                projectFilter.keyword = "照片正在上传中";
            }
            // Any other status, for example a finished upload, returns visible true with no
            // keyword.
            return projectFilter;
        }else {
            // With no image, an optional card passes, while a required one fails and carries
            // errorMsg.
            if (!data.isNecessary) {
                projectFilter.visible = true;
            } else {
                projectFilter.visible = false;
                projectFilter.keyword = data.errorMsg;
            }
            return projectFilter;
        }
    }

    public class ProjectUploadMainVH extends ProjectVH<ProjectUploadMainCard, ProjectUploadMainVH>{
        @BindView(R.id.uiv_image)
        UploadImageView uivImage;
        @BindView(R.id.tv_project_edit_label)
        TextView tvProjectEditLabel;
        @BindView(R.id.tv_project_edit_asy)
        TextView tvProjectEditAsy;
        @BindView(R.id.tv_project_edit_subtitle)
        TextView tvProjectEditSubTitle;
        @BindView(R.id.iv_project_edit_icon)
        ImageView ivProjectEditIcon;
        @BindView(R.id.title)
        LinearLayout llTitle;


        @BindView(R.id.tv_tip_top)
        TextView tvTipTop;
        @BindView(R.id.tv_tip_bottom)
        TextView tvTipBottom;

        public ProjectUploadMainVH(View itemView) {
            // The base constructor runs ButterKnife.bind, so tvProjectEditAsy and uivImage are
            // already set when the lines below use them.
            super(itemView, mOnItemClickListener);
            tvProjectEditAsy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A toggle is reported only when the provider's listener is a ProjectCardView.
                    if (getOuterProvider().mOnItemClickListener instanceof ProjectCardView) {
                        ((ProjectCardView) getOuterProvider().mOnItemClickListener).onCardToggled(getAdapterPosition());
                    }
                }
            });
            uivImage.setOnUploadListener(new UploadImageView.UploadListener() {
                @Override
                public void upload() {
                    // Reads baseCard rather than a bound argument, so a tap does nothing while
                    // baseCard is null or of another type.
                    if(baseCard instanceof ProjectUploadMainCard){
                        // For the card whose cardId is 2004, clickImageAlertTip is worked out
                        // again on every tap: true while no image is set and false once one is. So
                        // the dialog can appear only before the first image; other cards keep
                        // whatever flag they already hold.
                        if(baseCard.cardId == 2004){
                            if(((ProjectUploadMainCard) baseCard).imageBean == null){
                                ((ProjectUploadMainCard) baseCard).clickImageAlertTip = true;
                            }else{
                                ((ProjectUploadMainCard) baseCard).clickImageAlertTip = false;
                            }
                        }
                        // The dialog needs both the flag and a non-null urlTip; with the flag true
                        // but urlTip null, for example, the tap falls through to choosePicture
                        // directly.
                        if(((ProjectUploadMainCard) baseCard).clickImageAlertTip){
                            if(baseCard.urlTip != null){
                                ProjectUploadMainVH.this.onImageDialog(baseCard.urlTip);
                                return;
                            }
                        }
                        choosePicture();
                    }
                }
            });
        }

        /**
         * Gives the anonymous listeners a way to reach the provider, where a plain this would mean
         * the listener itself.
         */
        final ProjectUploadMainProvider getOuterProvider() {
            return ProjectUploadMainProvider.this;
        }

        @Override
        public void collect(ProjectUploadMainCard card) {

        }

        @Override
        public void bind(ProjectUploadMainCard card) {
            // Each optional section follows one rule: non-empty text shows it, while null or ""
            // sets it GONE so it takes no space.
            if (!TextUtils.isEmpty(card.title)) {
                llTitle.setVisibility(View.VISIBLE);
                tvProjectEditLabel.setText(card.title);
            } else {
                llTitle.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(card.help)) {
                // setFlags replaces every paint flag with underline alone, which also clears
                // anti-aliasing, so the next line turns that back on.
                tvProjectEditAsy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tvProjectEditAsy.getPaint().setAntiAlias(true);
                tvProjectEditAsy.setVisibility(View.VISIBLE);
                tvProjectEditAsy.setText(card.help);
            }else{
                tvProjectEditAsy.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(card.tipTop)){
                tvTipTop.setText(card.tipTop);
                tvTipTop.setVisibility(View.VISIBLE);
            }else{
                tvTipTop.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(card.tipBottom)){
                tvTipBottom.setText(card.tipBottom);
                tvTipBottom.setVisibility(View.VISIBLE);
            }else{
                tvTipBottom.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(card.subTitle)) {
                tvProjectEditSubTitle.setVisibility(View.VISIBLE);
                tvProjectEditSubTitle.setText(card.subTitle);
            }else{
                tvProjectEditSubTitle.setVisibility(View.GONE);
            }

            // 0 stands for no drawable; any other value is used as a background resource id.
            if(card.icon != 0) {
                ivProjectEditIcon.setBackgroundResource(card.icon);
                ivProjectEditIcon.setVisibility(View.VISIBLE);
            }else{
                ivProjectEditIcon.setVisibility(View.GONE);
            }

            // imageBean is null until an image has been set on the card; bgIcon and bgText are
            // passed on every bind.
            uivImage.setImage(card.imageBean, card.bgIcon, card.bgText);
        }

        /**
         * Reports onCardCleared for this row's position, and only when the listener is a
         * ProjectCardView.
         */
        private void choosePicture() {
            if (mOnItemClickListener instanceof ProjectCardView) {
                ((ProjectCardView) mOnItemClickListener).onCardCleared(getAdapterPosition());
            }
        }

        /**
         * Shows msg in a dialog with one button whose press goes on to choosePicture, so the tip
         * has to be confirmed before the picture step.
         */
        private void onImageDialog(String msg) {
            DialogUtil.showH5ButtonDialog(itemView.getContext(), msg, "确定并上传", new ClickCallback() {
                @Override
                public void onClick() {
                    choosePicture();
                }
            });
        }
    }
}
