/*
 * Checks and shows the image-upload card on the project edit page. check reads the card's upload
 * status, card id and required flags and fills a ProjectFilter with visibility, enabled state and
 * a message keyword. For the two card ids that getTypeStringByCardID knows, it can also pop a
 * prompt dialog through the card's current view holder. The nested ProjectUploadMainVH binds the
 * card's text, icon, tips and collapsible special section. It passes image delete and update
 * events to listeners taken from the card, and sends upload taps through an optional tip dialog
 * before asking the ProjectCardView listener to pick a picture.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.project.dialog.AlertDialogBuilder;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.UploadStatus;
import com.melsarix.social.project.love.UploadImage2View;
import com.melsarix.social.project.love.card.ProjectUploadMain2Card;
import com.melsarix.social.project.love.dialog2.ClickCallback;
import com.melsarix.social.project.love.dialog2.ProjectCardView;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.util.DialogUtil;

/**
 * 项目编辑页的图片上传卡片
 */
public class ProjectUploadMain2Provider extends ProjectItemProvider<ProjectUploadMain2Card,
        ProjectUploadMain2Provider.ProjectUploadMainVH> {

    public boolean canBeNull = false; ///是否可以为空

    public ProjectUploadMain2Provider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public ProjectFilter check(ProjectUploadMain2Card projectEdit) {
        // The filter starts visible, so a card whose image uploaded successfully with a URL leaves
        // check unchanged.
        ProjectFilter filter = new ProjectFilter();
        filter.visible = true;//默认直接可见
        if (projectEdit.imageBean != null) {
            //上传失败，或上传成功却没有图片地址
            if (projectEdit.imageBean.uploadStatus == UploadStatus.FAILED.ordinal() || (projectEdit.imageBean.uploadStatus == UploadStatus.SUCCESS.ordinal() && TextUtils.isEmpty(projectEdit.imageBean.imageUrl))) {
                // A failed upload, or a success with an empty imageUrl, hides the card and carries
                // its errorMsg as the keyword. checkByCardId may then set visible back to true for
                // a labelled card with canBeNull, and the keyword stays set.
                filter.visible = false;
                filter.keyword = projectEdit.errorMsg;///提示错误信息
                //低保和发起人关系时，将状态值赋值true
                checkByCardId(filter, projectEdit);
            } else if (projectEdit.imageBean.uploadStatus == UploadStatus.UPLOADING.ordinal()) {
                //图片上传中
                filter.visible = false;
                // While uploading, the keyword is a fixed message instead of errorMsg. Any other
                // status keeps the defaults.
                filter.keyword = "照片正在上传中";///提示信息
            }
        } else {
            // With no image yet, cards that have a type label are judged by canBeNull, and all
            // other cards by isNecessary.
            String typeName = getTypeStringByCardID(projectEdit.cardId);
            if (!TextUtils.isEmpty(typeName)) {
                //判断低保
                if (projectEdit.canBeNull) {
                    //不用管是否是必填项，直接显示
                    filter.visible = true;
                    filter.enabled = true;

                } else {
                    // Computing the filter has a side effect here: each check on such a card can
                    // show the prompt dialog again.
                    showDialog(typeName, projectEdit);
                    //将当前项目滤掉
                    filter.enabled = false;
                    filter.visible = false;
                }
            } else {
                // An optional card passes. A required card is hidden with its errorMsg. enabled is
                // left at the ProjectFilter default in both cases.
                if (!projectEdit.isNecessary) {
                    filter.visible = true;//可以不填的直接可见
                } else {
                    filter.visible = false;
                    filter.keyword = projectEdit.errorMsg;///提示信息
                }
            }
        }
        return filter;
    }

    //低保、发起人关系卡片的检查
    private void checkByCardId(ProjectFilter filter, ProjectUploadMain2Card projectEdit) {
        // Same rule as the no-image branch of check, except that canBeNull only sets visible and
        // leaves enabled untouched.
        String typeName = getTypeStringByCardID(projectEdit.cardId);
        if (!TextUtils.isEmpty(typeName)) {
            if (projectEdit.canBeNull) {
                filter.visible = true;
            } else {
                showDialog(typeName, projectEdit);
                //将当前项目滤掉
                filter.enabled = false;
                filter.visible = false;
            }
        }
    }

    private void showDialog(String typeName, ProjectUploadMain2Card projectEdit) {
        // The dialog needs the card's viewHolder to be one of this provider's holders. Otherwise
        // nothing is shown and no error is raised.
        if (projectEdit != null) {
            if (projectEdit.viewHolder instanceof ProjectUploadMainVH) {
                ((ProjectUploadMainVH) projectEdit.viewHolder).showPromptDialog(typeName, projectEdit);
            }
        }
    }

    @Override
    public void onBindViewHolder(ProjectUploadMainVH holder, ProjectUploadMain2Card card) {
        super.onBindViewHolder(holder, card);
    }

    @Override
    public ProjectUploadMainVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The row is inflated against parent for layout params but not attached, because the list
        // adds it itself.
        return new ProjectUploadMainVH(inflater.inflate(R.layout.item_project_edit_main_upload2, parent, false));
    }

    /**
     * 获取类型字符串
     */
    private String getTypeStringByCardID(int cardID) {
        // Only ids 2062 and 2063 get a label. Every other id returns null, and callers test the
        // result with TextUtils.isEmpty.
        switch (cardID) {
            case 2062://低保
                return "低保";
            case 2063://发起人与患者关系
                return "发起人与患者关系";
            default:
        }
        return null;
    }


    public class ProjectUploadMainVH extends ProjectVH<ProjectUploadMain2Card, ProjectUploadMainVH> {
        /**
         * true means the special section is collapsed. It starts true per holder, and once bind
         * sets it false it stays false across later binds until the user toggles it.
         */
        private boolean flag;
        /**
         * Built lazily on the first prompt and reused for every later prompt from this holder.
         */
        private AlertDialogBuilder promptDialog;
        /**
         * Both listener fields are replaced on every bind. The callbacks registered once in the
         * constructor therefore reach the listeners of the card bound most recently.
         */
        private OnDeleteImgListener deleteImgListener;
        private OnUpdatImgClickListener updatImgClickListener;
        @BindView(R.id.uiv_image)
        UploadImage2View uivImage; //上传图片
        @BindView(R.id.iv_project_edit_icon)
        ImageView ivProjectEditIcon; //图标
        @BindView(R.id.tv_project_edit_label)
        TextView tvProjectEditLabel; //标题
        @BindView(R.id.tv_project_edit_asy)
        TextView tvProjectEditAsy; //帮助文字
        @BindView(R.id.tv_project_edit_subtitle)
        TextView tvProjectEditSubTitle; //副标题
        @BindView(R.id.title)
        LinearLayout llTitle; //标题控件
        @BindView(R.id.tv_tip_top)
        TextView tvTipTop; //最顶部的提示信息
        @BindView(R.id.tv_tip_bottom)
        TextView tvTipBottom; //最底部的提示信息
        @BindView(R.id.iv_close_hint)
        ImageView ivCloseHint; //关闭提示图标
        @BindView(R.id.ll_special)
        LinearLayout llSpecial; //特殊布局控件
        @BindView(R.id.tv_special_title)
        TextView tvSpecialTitle; //特殊布局标题
        @BindView(R.id.tv_show)
        TextView tvShow; //展开收起
        @BindView(R.id.ll_content)
        LinearLayout llContent; //特殊布局里面的内容

        public ProjectUploadMainVH(View view) {
            // View listeners are attached once here, since a holder's views outlive the cards
            // bound to it.
            super(view, ProjectUploadMain2Provider.this.mOnItemClickListener);
            flag = true;
            uivImage.setCloseImgClickListener(new UploadImage2View.CloseImgClickListener() {
                @Override
                public void onCloseImgClick(int position) {
                    // A card without a delete listener makes close taps do nothing.
                    if (null != deleteImgListener) {
                        deleteImgListener.onDeleteImg(position);
                    }
                }
            });
            tvProjectEditAsy.setOnClickListener(new View.OnClickListener() {
                //点击帮助文字
                @Override
                public void onClick(View v) {
                    // Only a ProjectCardView listener hears taps on the help text, and it receives
                    // this row's adapter position.
                    if (ProjectUploadMain2Provider.this.mOnItemClickListener instanceof ProjectCardView) {
                        ((ProjectCardView) ProjectUploadMain2Provider.this.mOnItemClickListener).onCardToggled(getAdapterPosition());
                    }
                }
            });
            uivImage.setOnUploadListener(new UploadImage2View.UploadListener() {
                @Override
                public void upload() {
                    // Upload taps are ignored unless the holder's current card is a
                    // ProjectUploadMain2Card.
                    if (baseCard instanceof ProjectUploadMain2Card) {
                        //20042卡片：没有图片时才需要先弹窗提示
                        if (baseCard.cardId == 20042) {
                            if (((ProjectUploadMain2Card) baseCard).imageBean == null) {
                                ((ProjectUploadMain2Card) baseCard).clickImageAlertTip = true;
                            } else {
                                ((ProjectUploadMain2Card) baseCard).clickImageAlertTip = false;
                            }
                        }
                        if (((ProjectUploadMain2Card) baseCard).clickImageAlertTip) {//true时，若urlTip不为null，则先弹窗提示，否则直接选拍选图
                            if (baseCard.urlTip != null) {
                                onImageDialog(baseCard.urlTip);
                            } else {
                                choosePicture();
                            }
                        } else {
                            choosePicture();//直接选拍选图
                        }
                    }
                }
            });
            uivImage.setUpdateSuccessListener(new UploadImage2View.UpdateSuccessListener() {
                @Override
                public void onUpdateSuccess(int index) {
                    if (null != updatImgClickListener) {
                        updatImgClickListener.onUpdateImgClick(index);
                    }
                }
            });
        }

        //选拍选图，将当前的位置传进去
        private void choosePicture() {
            // The position is offset when the card's flag is set. For example, row 3 sends
            // onCardCleared(1003) with flag true and onCardCleared(3) otherwise. Nothing happens
            // unless the listener is a ProjectCardView.
            if (ProjectUploadMain2Provider.this.mOnItemClickListener instanceof ProjectCardView) {
                if (((ProjectUploadMain2Card) baseCard).flag) {
                    ((ProjectCardView) ProjectUploadMain2Provider.this.mOnItemClickListener).onCardCleared(getAdapterPosition() + 1000);
                } else {
                    ((ProjectCardView) ProjectUploadMain2Provider.this.mOnItemClickListener).onCardCleared(getAdapterPosition());
                }
            }
        }

        /**
         * 弹窗提示
         */
        private void onImageDialog(String info) {
            // Picture choosing starts only from the dialog's button callback, so closing the
            // dialog another way skips it.
            DialogUtil.showH5ButtonDialog(itemView.getContext(), info, "确定并上传", new ClickCallback() {
                @Override
                public void onClick() {
                    choosePicture();
                }
            });
        }

        private void showPromptDialog(String typeName, ProjectUploadMain2Card projectEdit) {
            // Only the first call sets the title, the cancel options, the close button, the
            // colors, confirm-only mode and the upload button. Later calls change just the
            // message.
            if (promptDialog == null) {
                promptDialog = new AlertDialogBuilder(itemView.getContext());
                promptDialog.setTitleText("温馨提示");
                promptDialog.setCancelOptions(false, false);
                promptDialog.setCloseButton(0, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        promptDialog.dismiss();
                    }
                });
                promptDialog.setCancelTextColor(Color.parseColor("#999999"));
                promptDialog.setButtonTextColor(Color.parseColor("#FF9300"));
                promptDialog.showConfirmOnly();
                promptDialog.setPositiveButton("去上传", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        choosePicture();
                    }
                });
            }

            // typeName fills both format arguments of the string resource.
            String formatInfo = String.format(itemView.getContext().getResources().getString(R.string.update_picture_prompt_modle), typeName, typeName);
            promptDialog.setMessageText(formatInfo);
            promptDialog.show();
        }

        /**
         * Left empty, so this holder writes nothing back into the card.
         */
        @Override
        public void collect(ProjectUploadMain2Card card) {

        }

        /**
         * Each section is shown only when its card field is non-empty, or non-zero for the icon,
         * and hidden otherwise. This keeps a reused holder from showing the previous card's
         * content.
         */
        @Override
        public void bind(ProjectUploadMain2Card card) {
            //标题模块
            if (!TextUtils.isEmpty(card.title)) {
                llTitle.setVisibility(View.VISIBLE);
                tvProjectEditLabel.setText(card.title);
            } else {
                llTitle.setVisibility(View.GONE);
            }
            //帮助模块
            if (!TextUtils.isEmpty(card.help)) {
                // Paint.setFlags replaces every paint flag with the underline flag, so
                // anti-aliasing has to be switched back on afterward.
                tvProjectEditAsy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                tvProjectEditAsy.getPaint().setAntiAlias(true);//抗锯齿
                tvProjectEditAsy.setVisibility(View.VISIBLE);
                tvProjectEditAsy.setText(card.help);
            } else {
                tvProjectEditAsy.setVisibility(View.GONE);
            }
            //最顶部的Top提示信息
            if (!TextUtils.isEmpty(card.tipTop)) {
                tvTipTop.setText(card.tipTop);
                tvTipTop.setVisibility(View.VISIBLE);
                // The color changes only for a positive resource id. Otherwise the view keeps
                // whatever color it already had.
                if (card.tipTopColorId > 0) {
                    tvTipTop.setTextColor(itemView.getContext().getResources().getColor(card.tipTopColorId));
                }
            } else {
                tvTipTop.setVisibility(View.GONE);
            }
            //最底部的bottom提示信息
            if (!TextUtils.isEmpty(card.tipBottom)) {
                tvTipBottom.setText(card.tipBottom);
                tvTipBottom.setVisibility(View.VISIBLE);
            } else {
                tvTipBottom.setVisibility(View.GONE);
            }
            //SubTitle
            if (!TextUtils.isEmpty(card.subTitle)) {
                tvProjectEditSubTitle.setVisibility(View.VISIBLE);
                tvProjectEditSubTitle.setText(card.subTitle);
            } else {
                tvProjectEditSubTitle.setVisibility(View.GONE);
            }
            //Icon
            if (card.icon != 0) {
                ivProjectEditIcon.setBackgroundResource(card.icon);
                ivProjectEditIcon.setVisibility(View.VISIBLE);
            } else {
                ivProjectEditIcon.setVisibility(View.GONE);
            }
            //图片上传布局
            uivImage.bind(card, card.bgIcon, card.bgText);
            //特殊布局控件
            if (card.show) {
                // Example: a new holder bound to a card with no image keeps flag true and shows
                // the section collapsed. A card with an image sets flag false and shows it
                // expanded, and later binds stay expanded even without an image, because flag is
                // never set back to true here.
                llSpecial.setVisibility(View.VISIBLE);
                tvSpecialTitle.setText(card.specialTitle);
                tvShow.setText("展开");
                llContent.setVisibility(View.GONE);
                if (card.imageBean == null && flag) {
                    flag = true;
                } else {
                    flag = false;
                }
                if (flag) {
                    tvShow.setText("展开");
                    llContent.setVisibility(View.GONE);
                } else {
                    tvShow.setText("收起");
                    llContent.setVisibility(View.VISIBLE);
                }
                // Each bind replaces this listener. A tap flips flag and swaps the label and the
                // content visibility to match.
                tvShow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        flag = !flag;
                        if (flag) {
                            tvShow.setText("展开");
                            llContent.setVisibility(View.GONE);
                        } else {
                            tvShow.setText("收起");
                            llContent.setVisibility(View.VISIBLE);
                        }
                    }
                });

            } else {
                // Without the special section, its content is always visible.
                llSpecial.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
            }
            //关闭提示信息
            if (card.closeHint) {
                // With closeHint, the close icon follows whatever visibility uivImage reports.
                // Without it, the icon is forced to GONE now and on every later report.
                uivImage.setOnVisibilityClose(new UploadImage2View.VisibilityListener() {
                    @Override
                    public void onVisibility(int visibility) {
                        ivCloseHint.setVisibility(visibility);
                    }
                });
            } else {
                uivImage.setOnVisibilityClose(new UploadImage2View.VisibilityListener() {
                    @Override
                    public void onVisibility(int visibility) {
                        ivCloseHint.setVisibility(View.GONE);
                    }
                });
                ivCloseHint.setVisibility(View.GONE);
            }

            // Refreshed on each bind so that the constructor's callbacks reach this card's
            // listeners, or are ignored when the card has none.
            deleteImgListener = card.deleteImgListener;
            updatImgClickListener = card.updatImgClickListener;

        }
    }

    /**
     * Receives the position that UploadImage2View reports when an image's close control is tapped.
     */
    public interface OnDeleteImgListener {
        void onDeleteImg(int location);
    }

    /**
     * Receives the index that UploadImage2View reports through its update-success callback.
     */
    public interface OnUpdatImgClickListener {
        void onUpdateImgClick(int location);
    }

}
