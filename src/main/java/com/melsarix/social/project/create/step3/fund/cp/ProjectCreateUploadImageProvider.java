/*
 * Shows an image-upload card inside a project form list and validates it before submission. The
 * provider creates the holder from a fixed layout, and on each bind the holder fills its views
 * from the card. onCheck and check walk the card's image units and report through a ProjectFilter
 * whether the card passes and which message to show. The holder sends image picks, removals and
 * add-button taps to the provider's click listener when that listener is a
 * ProjectFundInfoActivity.CardActionListener. It logs analytics events keyed on the card's title
 * or event id, and when the card asks for change notices it posts a TipItem on the default
 * EventBus.
 */
package com.melsarix.social.project.create.step3.fund.cp;

import android.graphics.Paint;
import android.support.v4.widget.Space;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.UploadStatus;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.check.CardCheckListener;
import com.melsarix.social.project.create.step3.create.model.TipItem;
import com.melsarix.social.project.create.step3.fund.ProjectFundInfoActivity;
import com.melsarix.social.project.create.step3.fund.cache.FundStatus;
import com.melsarix.social.project.love.UploadImageViewGroup;
import com.melsarix.social.project.love.card.ProjectUploadImageUnitCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.ui.adapter.providers.ProjectItemProvider;
import com.melsarix.social.ui.adapter.providers.ProjectVH;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Also serves as the CardCheckListener for its cards. The error, ok and focus marks are empty, so
 * checking only produces filters and changes no views here.
 */
public class ProjectCreateUploadImageProvider extends ProjectItemProvider<ProjectCreateUploadImageCard, ProjectCreateUploadImageProvider.ProjectUploadImageVH> implements CardCheckListener {
    public ProjectCreateUploadImageProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    /**
     * Checks run in this order. A card with needCheck off always passes. Otherwise an image that
     * is uploading or failed fails the card first, even when isCheck is off. Only after that, with
     * isCheck on, does an empty or null image list, or a false isHasImage(), fail it. A failure
     * sets visible to false, a keyword message, and sortOrder 0 for uploading or 1 for the other
     * cases.
     */
    @Override
    public ProjectFilter onCheck(BaseCard baseCard) {
        ProjectCreateUploadImageCard card = (ProjectCreateUploadImageCard) baseCard;
        ProjectFilter filter = new ProjectFilter();
        filter.visible = true;

        if (!card.needCheck) {
            return filter;
        }

        List<ProjectUploadImageUnitCard> listImageCard = card.imageCards;
        if (listImageCard != null && !listImageCard.isEmpty()) {
            // The method returns at the first unit whose non-null bean is uploading or failed, so
            // that unit alone decides the result. With states [FAILED, UPLOADING], the failed
            // message and sortOrder 1 win. Null entries and units without a bean are skipped.
            for (BaseCard imageBaseCard : card.imageCards) {
                if (imageBaseCard instanceof ProjectUploadImageUnitCard) {
                    ProjectUploadImageUnitCard imageUnitCard = (ProjectUploadImageUnitCard) imageBaseCard;
                    if (imageUnitCard.imageBean != null) {
                        // uploadStatus holds an ordinal of UploadStatus, so it is compared with
                        // ordinal() values, and reordering that enum would change which stored
                        // numbers match.
                        if (imageUnitCard.imageBean.uploadStatus == UploadStatus.UPLOADING.ordinal()) {
                            filter.visible = false;
                            filter.keyword = "正在上传中";
                            filter.sortOrder = 0;
                            return filter;
                        } else if (imageUnitCard.imageBean.uploadStatus == UploadStatus.FAILED.ordinal()) {
                            filter.visible = false;
                            filter.keyword = "有图片未上传";
                            filter.sortOrder = 1;
                            return filter;
                        }
                    }
                }
            }
        }

        if (!card.isCheck) {
            return filter;
        }

        if (listImageCard == null || listImageCard.isEmpty()) {
            filter.visible = false;
            filter.keyword = "请选择项目图片";
            filter.sortOrder = 1;
            return filter;
        }

        // Reached only with a non-empty list, so this catches units that exist while isHasImage()
        // still reports false.
        if (!card.isHasImage()) {
            //确认之前已经至少选择一张图片
            filter.visible = false;
            filter.keyword = "请选择项目图片";
            filter.sortOrder = 1;
        }
        return filter;
    }

    @Override
    public ProjectFilter check(ProjectCreateUploadImageCard baseCard) {
        ProjectFilter filter = new ProjectFilter();
        filter.visible = true;

        if (!baseCard.needCheck) {
            return filter;
        }

        List<ProjectUploadImageUnitCard> listImageCard = baseCard.imageCards;
        if (listImageCard != null && !listImageCard.isEmpty()) {
            // As in onCheck, the first uploading or failed bean returns at once, so later units
            // are never looked at.
            for (BaseCard imageBaseCard : baseCard.imageCards) {
                if (imageBaseCard instanceof ProjectUploadImageUnitCard) {
                    ProjectUploadImageUnitCard imageUnitCard = (ProjectUploadImageUnitCard) imageBaseCard;
                    if (imageUnitCard.imageBean != null) {
                        if (imageUnitCard.imageBean.uploadStatus == UploadStatus.UPLOADING.ordinal()) {
                            filter.visible = false;
                            filter.keyword = "图片正在上传中";
                            return filter;
                        } else if (imageUnitCard.imageBean.uploadStatus == UploadStatus.FAILED.ordinal()) {
                            filter.visible = false;
                            filter.keyword = "图片未上传";
                            return filter;
                        }
                    }
                }
            }
        }

        if (!baseCard.isCheck) {
            return filter;
        }

        if (listImageCard != null && !listImageCard.isEmpty()) {
            if (!baseCard.isHasImage()) {
                //确认之前已经至少选择一张图片
                filter.visible = false;
                filter.keyword = "请选择项目图片";
            }
        } else {
            //确认之前已经至少选择一张图片
            filter.visible = false;
            filter.keyword = "请选择项目图片";
        }

        return filter;
    }

    @Override
    public void onErrorMark() {
    }

    @Override
    public void onOkMark() {
    }

    @Override
    public void onFocus() {
    }

    @Override
    public void onBindViewHolder(ProjectUploadImageVH holder, ProjectCreateUploadImageCard data) {
        // After the base bind, the card's needCheck flag is handed to the holder's setVisible.
        super.onBindViewHolder(holder, data);
        holder.setVisible(data.needCheck);
    }

    @Override
    public ProjectUploadImageVH onCreateViewHolder(LayoutInflater inflater, ViewGroup group) {
        // Inflated against the parent for its layout params but not attached, because the list
        // adds the item view itself.
        return new ProjectUploadImageVH(inflater.inflate(R.layout.item_project_create_upload_container_step3, group, false));
    }

    /**
     * A non-static inner class, so its callbacks can reach the provider's mOnItemClickListener.
     * onCreateViewHolder uses the one-argument constructor, so the listener passed in here is null
     * and every action goes through the provider's listener instead.
     */
    public class ProjectUploadImageVH extends ProjectVH<ProjectCreateUploadImageCard, ProjectUploadImageVH> {

        @BindView(R.id.tv_subtitle)
        TextView tvSubtitle;
        @BindView(R.id.tv_tip_bottom)
        TextView tvTipBottom;
        @BindView(R.id.rv_list)
        UploadImageViewGroup rvList;
        @BindView(R.id.tv_tip_top)
        TextView tvTipTop;
        @BindView(R.id.ll_title)
        LinearLayout llTitle;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_help)
        TextView tvHelp;
        @BindView(R.id.vs)
        ViewStub viewStub;
        @BindView(R.id.space13)
        Space space13;
        @BindView(R.id.space6)
        Space space6;
        @BindView(R.id.tv_description)
        TextView tvDescription;
        @BindView(R.id.tv_hint)
        TextView tvHint;
        @BindView(R.id.tv_optional_hint)
        TextView tvOptionalHint;

        /**
         * Points into addView and is looked up again on each bind in the default style.
         */
        TextView tipMiddleView;
        /**
         * Inflated from the ViewStub on the first bind and reused after that. A ViewStub inflates
         * only once, which is why both style branches check for null first.
         */
        View addView;
        /**
         * A copy of the card's isValueChangeNotice taken in bind. It is false until the first bind
         * and gates the TipItem posts from the image group callbacks.
         */
        boolean valueChangeNotice;

        public ProjectUploadImageVH(View itemView) {
            this(itemView, null);
        }

        public ProjectUploadImageVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            // The image group reports user actions through this listener. Each action reads
            // getAdapterPosition() at call time, so it uses the holder's current place in the
            // list.
            rvList.setImageParentListener(new UploadImageViewGroup.ImageParentListener() {
                @Override
                public void chooseImage() {
                    // Only a CardActionListener can handle image picks. With any other listener,
                    // picking does nothing, and the analytics are skipped too.
                    if (ProjectCreateUploadImageProvider.this.mOnItemClickListener instanceof ProjectFundInfoActivity.CardActionListener) {
                        ((ProjectFundInfoActivity.CardActionListener) ProjectCreateUploadImageProvider.this.mOnItemClickListener).onImageClick(getAdapterPosition());
                        if (baseCard instanceof ProjectCreateUploadImageCard) {
                            if ("大额筹款说明".equals(((ProjectCreateUploadImageCard) baseCard).title)) {
                                StatisticsManager.getInstance().trackFileEvent("Button_HighmoneyProve_Success", "APP_WA_ProjectInfo_Verify", "FileClick");
                            } else if ("累计筹款超过50万说明".equals(((ProjectCreateUploadImageCard) baseCard).title)) {
                                StatisticsManager.getInstance().trackFileEvent("Button_Above50wProve_Success", "APP_WA_ProjectInfo_Verify", "FileClick");
                            }
                        }
                    }
                }

                @Override
                public void removeRefresh(int position, ProjectCardAdapter adapter, List<ProjectUploadImageUnitCard> imageCards) {
                    // The TipItem carries the card id and a null second value. It is posted before
                    // the instanceof test, so it goes out even when the listener cannot remove the
                    // unit.
                    if (valueChangeNotice) {
                        EventBus.getDefault().post(new TipItem(baseCard.cardId, null));
                    }
                    if (ProjectCreateUploadImageProvider.this.mOnItemClickListener instanceof ProjectFundInfoActivity.CardActionListener) {
                        ((ProjectFundInfoActivity.CardActionListener) ProjectCreateUploadImageProvider.this.mOnItemClickListener).removeImageUnit(getAdapterPosition(), position, adapter, imageCards);

                        if (baseCard instanceof ProjectCreateUploadImageCard) {
                            if ("大额筹款说明".equals(((ProjectCreateUploadImageCard) baseCard).title)) {
                                StatisticsManager.getInstance().trackFileEvent("Button_HighmoneyProve_Delete", "APP_WA_ProjectInfo_Verify", "FileClick");
                            } else if ("累计筹款超过50万说明".equals(((ProjectCreateUploadImageCard) baseCard).title)) {
                                StatisticsManager.getInstance().trackFileEvent("Button_Above50wProve_Delete", "APP_WA_ProjectInfo_Verify", "FileClick");
                            }
                        }
                    }
                }

                @Override
                public void updateSuccess(int position, ImageBean imageBean) {
                    if (valueChangeNotice) {
                        EventBus.getDefault().post(new TipItem(baseCard.cardId, null));
                    }
                }
            });
        }

        /**
         * Inflated lazily by expandHelp and kept across binds, so the panel is added and removed
         * rather than rebuilt.
         */
        View helpExampleView;

        @Override
        public void bind(final ProjectCreateUploadImageCard card) {
            // Copied first so that image group callbacks fired after this bind use this card's
            // flag.
            valueChangeNotice = card.isValueChangeNotice;
            rvList.bindCard(card);

            if (card.defaultStyle) {
                // Once the stub is inflated, addView is kept, so the layout picked on this
                // holder's first bind stays for later binds.
                if (addView == null) {
                    viewStub.setLayoutResource(R.layout.view_image_add_cover);
                    addView = viewStub.inflate();
                }
                tipMiddleView = (TextView) addView.findViewById(R.id.tv_tip_middle);
                if (!TextUtils.isEmpty(card.mainTitle)) {
                    tipMiddleView.setText(card.mainTitle);
                } else {
                    // Fallback text used when the card gives no main title.
                    tipMiddleView.setText("点击上传项目图片 ( 7 张 )");
                }

            } else {
                if (addView == null) {
                    viewStub.setLayoutResource(R.layout.item_upload_image_add);
                    addView = viewStub.inflate();
                }

                ImageView imageView = (ImageView) addView.findViewById(R.id.iv_default_img);
                imageView.setImageResource(R.mipmap.ic_publish_upload_pic0);
                // In the non-default style the space6 gap shows. A subtitle or top tip set further
                // down switches back to space13.
                space6.setVisibility(View.VISIBLE);
                space13.setVisibility(View.GONE);
            }
            // A new listener replaces the old one on each bind. It reads baseCard when clicked,
            // not the card passed to bind.
            addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ProjectCreateUploadImageProvider.this.mOnItemClickListener instanceof ProjectFundInfoActivity.CardActionListener) {
                        ((ProjectFundInfoActivity.CardActionListener) ProjectCreateUploadImageProvider.this.mOnItemClickListener).onImageClick(getAdapterPosition());
                    }

                    // The two known titles log their own event and return, so the event-id
                    // tracking below runs only for other titles.
                    if (baseCard instanceof ProjectCreateUploadImageCard) {
                        if ("大额筹款说明".equals(((ProjectCreateUploadImageCard) baseCard).title)) {
                            StatisticsManager.getInstance().trackFileEvent("Button_HighmoneyProve_Success", "APP_WA_ProjectInfo_Verify", "FileClick");
                            return;
                        } else if ("累计筹款超过50万说明".equals(((ProjectCreateUploadImageCard) baseCard).title)) {
                            StatisticsManager.getInstance().trackFileEvent("Button_Above50wProve_Success", "APP_WA_ProjectInfo_Verify", "FileClick");
                            return;
                        }
                    }

                    if (!TextUtils.isEmpty(baseCard.event_id)) {
                        //上传项目图片
                        if (baseCard.event_id.equals("APP_WA_ProjectInfo_LastStep") || baseCard.event_id.equals("APP_WA_Project_PassPageSubmit")) {
                            StatisticsManager.getInstance().trackFileEvent("Button_UploadInfo", baseCard.event_id, baseCard.event_id);
                            StatisticsManager.getInstance().trackFileEvent("Button_UploadInfo", baseCard.event_id, "FileClick");
                        }
                    }
                }
            });

            // When getMaxNum() is at least maxNum, only the add view shows and the list is hidden.
            // Every other value, zero included, shows the list and hides the add view. For
            // example, getMaxNum() 3 with maxNum 3 shows the add view, while 2 shows the list.
            if (card.getMaxNum() >= card.maxNum) {
                addView.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.GONE);
            } else if (card.getMaxNum() == 0) {
                addView.setVisibility(View.GONE);
                rvList.setVisibility(View.VISIBLE);
            } else {
                addView.setVisibility(View.GONE);
                rvList.setVisibility(View.VISIBLE);
            }

            // 子标题
            if (!TextUtils.isEmpty(card.subTitle)) {
                tvSubtitle.setText(card.subTitle);
                tvSubtitle.setVisibility(View.VISIBLE);
                space13.setVisibility(View.VISIBLE);
                space6.setVisibility(View.GONE);
            } else {
                tvSubtitle.setVisibility(View.GONE);
            }
            // 底部标题
            if (!TextUtils.isEmpty(card.bottomTip)) {
                tvTipBottom.setText(card.bottomTip);
                tvTipBottom.setVisibility(View.VISIBLE);
            } else {
                tvTipBottom.setVisibility(View.GONE);
            }
            // 头部标题
            if (!TextUtils.isEmpty(card.topTip)) {
                tvTipTop.setText(card.topTip);
                tvTipTop.setVisibility(View.VISIBLE);
                space13.setVisibility(View.VISIBLE);
                space6.setVisibility(View.GONE);
            } else {
                tvTipTop.setVisibility(View.GONE);
            }
            // 名称
            if (!TextUtils.isEmpty(card.title)) {
                // Written only when non-empty, so an empty title leaves whatever text the view
                // already held.
                tvTitle.setText(card.title);
            }

            // help
            if (!TextUtils.isEmpty(card.help)) {
                // Paint.setFlags replaces all paint flags with underline alone, which drops
                // anti-aliasing; the next line turns it back on.
                tvHelp.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tvHelp.getPaint().setAntiAlias(true);
                tvHelp.setVisibility(View.VISIBLE);
                tvHelp.setText(card.help);
                // Tapping the title row posts a FundStatus with the card id and whether the first
                // image unit holds an image. The extra analytics event fires only for card id 2014
                // with the last-step event id.
                llTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (card.cardId == 2014 && !TextUtils.isEmpty(card.event_id) && card.event_id.equals("APP_WA_ProjectInfo_LastStep")) {
                            StatisticsManager.getInstance().trackFileEvent("Button_InfoExample", card.event_id, "FileClick");
                        }
                        //通知第一张图片有没有选择了图片
                        EventBus.getDefault().post(new FundStatus(!card.imageCards.isEmpty() && card.imageCards.get(0).imageBean != null, card.cardId));
                    }
                });
            } else {
                tvHelp.setVisibility(View.GONE);
                // Without help text, the row's listener is removed so that a recycled holder does
                // not keep the previous card's action.
                llTitle.setOnClickListener(null);
            }
            //tips
            if (!TextUtils.isEmpty(card.hint)) {
                tvHint.setText(card.hint);
                tvHint.setVisibility(View.VISIBLE);
            } else {
                tvHint.setVisibility(View.GONE);
            }

            if (itemView instanceof LinearLayout) {
                // expandHelp inserts into a LinearLayout, so it runs only when the item root is
                // one. It follows card.helpExpanded on every bind.
                expandHelp(((LinearLayout) itemView), card.helpExpanded);
            }

            //可选
            if (!TextUtils.isEmpty(card.optionalHint)) {
                tvOptionalHint.setText(card.optionalHint);
                tvOptionalHint.setVisibility(View.VISIBLE);
            } else {
                tvOptionalHint.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(card.popUpTipContent)) {
                tvDescription.setText(card.popUpTipContent);
                tvDescription.setVisibility(View.VISIBLE);
            } else {
                tvDescription.setVisibility(View.GONE);
            }
        }

        /**
         * When expanded, adds the example panel just above space13, at most once, because a panel
         * that is already a child is left alone. When collapsed, removes the panel.
         */
        public void expandHelp(LinearLayout container, boolean isExpand) {
            if (isExpand) {
                if (helpExampleView == null) {
                    helpExampleView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.how_to_example1, null);
                }
                int index = container.indexOfChild(helpExampleView);
                if (index == -1) {
                    View arrow = helpExampleView.findViewById(R.id.arrow);
                    // The arrow's left margin places it under the middle of the help text: the
                    // title width plus half the help text width. A 120 px title with 60 px of help
                    // text gives 120 + 30 = 150 px. measure(0, 0) asks for the title's
                    // unconstrained size, since the title may not be laid out yet.
                    LinearLayout.LayoutParams llp = ((LinearLayout.LayoutParams) arrow.getLayoutParams());
                    tvTitle.measure(0, 0);
                    int dis = (int) (tvTitle.getMeasuredWidth() + tvHelp.getPaint().measureText(tvHelp.getText().toString()) / 2);
                    llp.leftMargin = dis;
                    arrow.setLayoutParams(llp);
                    container.addView(helpExampleView, container.indexOfChild(space13));
                }
            } else {
                if (helpExampleView != null) {
                    container.removeView(helpExampleView);
                }
            }
        }

        @Override
        public void collect(ProjectCreateUploadImageCard card) {
        }
    }

}
