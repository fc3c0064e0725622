/*
 * Supplies the card list with an image-upload section: a provider that checks an upload card, and
 * a view holder that draws it. check reports the section as invalid, with a keyword message, while
 * any image is uploading or has failed, or when checking is on and no image is chosen. bind fills
 * titles, tips and hints from the card, inflates an add-image view from a stub once, and picks
 * either that view or the image group to show. User actions go to the provider's click listener
 * when it implements the matching interface, and value changes are posted as TipItem events on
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
import com.melsarix.social.project.create.step3.create.model.TipItem;
import com.melsarix.social.project.create.step3.fund.ProjectFundInfoActivity;
import com.melsarix.social.project.love.UploadImageViewGroup;
import com.melsarix.social.project.love.card.ProjectUploadImageUnitCard;
import com.melsarix.social.project.love.dialog2.ProjectCardView;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.ui.adapter.providers.ProjectItemProvider;
import com.melsarix.social.ui.adapter.providers.ProjectVH;
import com.melsarix.social.util.Logger;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ProjectCreateUploadLifeImageProvider extends ProjectItemProvider<ProjectCreateUploadLifeImageCard, ProjectCreateUploadLifeImageProvider.ProjectUploadImageVH> {

    public ProjectCreateUploadLifeImageProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    /**
     * Starts from a visible filter and returns at the first unit card, in list order, whose bean
     * is uploading or failed. Entries with a null bean, or that are not upload unit cards, are
     * skipped. Only after the whole list passes does isCheck matter. In that case a null or empty
     * list, or a card whose isHasImage is false, gives the same not-visible result with a
     * select-image keyword. Example: beans [done, failed, uploading] return the failed keyword,
     * because the loop stops at the second entry.
     */
    @Override
    public ProjectFilter check(ProjectCreateUploadLifeImageCard card) {
        ProjectFilter filter = new ProjectFilter();
        filter.visible = true;
        List<ProjectUploadImageUnitCard> imageCards = card.imageCards;
        if (imageCards != null && !imageCards.isEmpty()) {
            for (BaseCard unitCard : card.imageCards) {
                if (unitCard instanceof ProjectUploadImageUnitCard) {
                    ProjectUploadImageUnitCard imageUnitCard = (ProjectUploadImageUnitCard) unitCard;
                    if (imageUnitCard.imageBean != null) {
                        if (imageUnitCard.imageBean.uploadStatus == UploadStatus.UPLOADING.ordinal()) {
                            filter.visible = false;
                            filter.keyword = "正在上传中";
                            return filter;
                        } else if (imageUnitCard.imageBean.uploadStatus == UploadStatus.FAILED.ordinal()) {
                            filter.visible = false;
                            filter.keyword = "有图片未上传";
                            return filter;
                        }
                    }
                }
            }
        }
        if (card.isCheck) {
            if (card.imageCards == null || card.imageCards.isEmpty()) {
                filter.visible = false;
                filter.keyword = "请选择项目图片";
            } else {
                if (!card.isHasImage()) {
                    filter.visible = false;
                    filter.keyword = "请选择项目图片";
                }
            }
        }
        return filter;
    }

    /**
     * Uses the one-argument holder constructor, which passes a null listener to the superclass.
     * Every callback below reads the provider's mOnItemClickListener instead.
     */
    @Override
    public ProjectUploadImageVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectUploadImageVH(inflater.inflate(R.layout.item_project_create_upload_container_step3, parent, false));
    }

    /**
     * Non-static, so its callbacks can reach the enclosing provider's listener; it can only be
     * created from a provider instance.
     */
    public class ProjectUploadImageVH extends ProjectVH<ProjectCreateUploadLifeImageCard, ProjectUploadImageVH> {

        @BindView(R.id.rv_list)
        UploadImageViewGroup rvList;
        @BindView(R.id.tv_subtitle)
        TextView tvSubtitle;
        @BindView(R.id.tv_tip_bottom)
        TextView tvTipBottom;
        @BindView(R.id.tv_tip_top)
        TextView tvTipTop;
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
         * addView is inflated from viewStub on the first bind and reused afterwards; tvTipMiddle
         * and helpExampleView are also looked up or inflated only when needed.
         */
        View addView;
        TextView tvTipMiddle;
        View helpExampleView;
        /**
         * Copied from the card on each bind. The image-group callbacks read it when an event
         * fires, so they follow the most recently bound card.
         */
        boolean valueChangeNotice;

        public ProjectUploadImageVH(View itemView) {
            this(itemView, null);
        }

        public ProjectUploadImageVH(View itemView, final CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);

            rvList.setImageParentListener(new UploadImageViewGroup.ImageParentListener() {
                @Override
                public void chooseImage() {
                    // Forwards the holder's current adapter position, but only when the listener
                    // is the activity's CardActionListener. The upload-click tracking runs in
                    // either case.
                    if (ProjectCreateUploadLifeImageProvider.this.mOnItemClickListener instanceof ProjectFundInfoActivity.CardActionListener) {
                        ((ProjectFundInfoActivity.CardActionListener) ProjectCreateUploadLifeImageProvider.this.mOnItemClickListener).onImageClick(getAdapterPosition());
                    }
                    trackUploadClick();
                }

                @Override
                public void removeRefresh(int position, ProjectCardAdapter adapter, List<ProjectUploadImageUnitCard> imageCards) {
                    // When the bound card asks for value-change notices, a removal first posts a
                    // TipItem with this card's id and null, then hands the removal to the activity
                    // listener.
                    if (valueChangeNotice) {
                        EventBus.getDefault().post(new TipItem(baseCard.cardId, null));
                    }
                    if (ProjectCreateUploadLifeImageProvider.this.mOnItemClickListener instanceof ProjectFundInfoActivity.CardActionListener) {
                        ((ProjectFundInfoActivity.CardActionListener)
                                ProjectCreateUploadLifeImageProvider.this.mOnItemClickListener).removeImageUnit(getAdapterPosition(), position, adapter, imageCards);
                    }
                }

                @Override
                public void updateSuccess(int position, ImageBean bean) {
                    if (valueChangeNotice) {
                        EventBus.getDefault().post(new TipItem(baseCard.cardId, null));
                    }
                }
            });
            tvHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Help taps are forwarded only when the listener is a ProjectCardView. bind
                    // later shows or removes the example based on card.helpExpanded.
                    if (ProjectCreateUploadLifeImageProvider.this.mOnItemClickListener instanceof ProjectCardView) {
                        ((ProjectCardView) ProjectCreateUploadLifeImageProvider.this.mOnItemClickListener).onCardToggled(getAdapterPosition());
                    }
                }
            });
        }

        /**
         * Applies the card in a fixed order: the image group, the add view, which of the two is
         * visible, then the text rows. Later rows can override the spacing chosen earlier.
         */
        @Override
        public void bind(ProjectCreateUploadLifeImageCard card) {
            valueChangeNotice = card.isValueChangeNotice;
            rvList.bindCard(card);
            if (card.defaultStyle) {
                // A ViewStub can be inflated only once, so the layout picked on this holder's
                // first bind stays for its lifetime. Later binds reuse addView whichever style the
                // card asks for.
                if (addView == null) {
                    viewStub.setLayoutResource(R.layout.view_image_add_cover);
                    addView = viewStub.inflate();
                }
                tvTipMiddle = (TextView) addView.findViewById(R.id.tv_tip_middle);
                if (!TextUtils.isEmpty(card.mainTitle)) {
                    tvTipMiddle.setText(card.mainTitle);
                } else {
                    tvTipMiddle.setText("点击上传项目图片 ( 7 张 )");
                }
            } else {
                if (addView == null) {
                    viewStub.setLayoutResource(R.layout.item_upload_image_add);
                    addView = viewStub.inflate();
                }
                ImageView imageView = (ImageView) addView.findViewById(R.id.iv_default_img);
                imageView.setImageResource(R.mipmap.ic_publish_upload_pic0);
                // Only the non-default style sets the spacing here; the default style leaves both
                // spaces as they were.
                space6.setVisibility(View.VISIBLE);
                space13.setVisibility(View.GONE);
            }
            // Set again on every bind, replacing the previous listener. It does the same as the
            // image group's chooseImage callback.
            addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.log("------>>>选择图片：");
                    if (ProjectCreateUploadLifeImageProvider.this.mOnItemClickListener instanceof ProjectFundInfoActivity.CardActionListener) {
                        ((ProjectFundInfoActivity.CardActionListener) ProjectCreateUploadLifeImageProvider.this.mOnItemClickListener).onImageClick(getAdapterPosition());
                    }
                    trackUploadClick();
                }
            });
            // When getMaxNum() is at least the maxNum field, only the add view shows. In every
            // other case, including zero, the image group shows and the add view is hidden.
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
            // A subtitle or a top tip switches the spacing to space13 and hides space6. With both
            // empty, the spacing chosen above stays.
            if (!TextUtils.isEmpty(card.subTitle)) {
                tvSubtitle.setText(card.subTitle);
                tvSubtitle.setVisibility(View.VISIBLE);
                space13.setVisibility(View.VISIBLE);
                space6.setVisibility(View.GONE);
            } else {
                tvSubtitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(card.bottomTip)) {
                tvTipBottom.setText(card.bottomTip);
                tvTipBottom.setVisibility(View.VISIBLE);
            } else {
                tvTipBottom.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(card.topTip)) {
                tvTipTop.setText(card.topTip);
                tvTipTop.setVisibility(View.VISIBLE);
                space13.setVisibility(View.VISIBLE);
                space6.setVisibility(View.GONE);
            } else {
                tvTipTop.setVisibility(View.GONE);
            }

            // An empty title leaves the view's current text in place, which in a recycled holder
            // is the previous card's title.
            if (!TextUtils.isEmpty(card.title)) {
                tvTitle.setText(card.title);
            }
            if (!TextUtils.isEmpty(card.help)) {
                // setFlags replaces every paint flag with the underline flag, so anti-aliasing
                // must be turned back on in the next step.
                tvHelp.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tvHelp.getPaint().setAntiAlias(true);
                tvHelp.setVisibility(View.VISIBLE);
                tvHelp.setText(card.help);
            } else {
                tvHelp.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(card.hint)) {
                tvHint.setText(card.hint);
                tvHint.setVisibility(View.VISIBLE);
            } else {
                tvHint.setVisibility(View.GONE);
            }
            // Runs after the title and help text are set, because expandHelp measures both to
            // place the arrow. It is skipped when the item root is not a LinearLayout.
            if (itemView instanceof LinearLayout) {
                expandHelp((LinearLayout) itemView, card.helpExpanded);
            }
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

        @Override
        public void collect(ProjectCreateUploadLifeImageCard card) {
        }

        /**
         * 打开选择图片页面的埋点
         */
        public void trackUploadClick() {
            // Only the two listed event ids are tracked. Each click sends two Button_UploadPic
            // events, one labelled with the event id and one with FileClick. An empty or other id
            // sends nothing.
            if (!TextUtils.isEmpty(baseCard.event_id)){
                if (baseCard.event_id.equals("APP_WA_ProjectInfo_LastStep")
                        || baseCard.event_id.equals("APP_WA_Project_PassPageSubmit")){
                    StatisticsManager.getInstance().trackFileEvent("Button_UploadPic",baseCard.event_id,baseCard.event_id);
                    StatisticsManager.getInstance().trackFileEvent("Button_UploadPic",baseCard.event_id,"FileClick");
                }
            }
        }

        /**
         * Inflates the example once and reuses it. When expanded and not yet attached, it offsets
         * the example's arrow and inserts the example at space13's index, just before that space.
         * If the example is already attached, nothing changes. When collapsed, the example is
         * removed if it exists.
         */
        public void expandHelp(LinearLayout container, boolean expanded) {
            if (expanded) {
                if (helpExampleView == null) {
                    // Inflated with a null parent. The arrow's params come from its own parent
                    // inside this layout and must be LinearLayout params for the cast below.
                    helpExampleView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.how_to_example1, null);
                }
                if (container.indexOfChild(helpExampleView) != -1) {

                } else {

                    View arrow = helpExampleView.findViewById(R.id.arrow);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) arrow.getLayoutParams();
                    // Measure specs of zero mean unspecified, which gives the title's natural
                    // width even before layout.
                    tvTitle.measure(0, 0);
                    // Left margin is the title width plus half the help text width. Example: a
                    // title 200 px wide and help text 80 px wide give 200 + 40 = 240 px.
                    layoutParams.leftMargin = (int) (tvTitle.getMeasuredWidth() + tvHelp.getPaint().measureText(tvHelp.getText().toString()) / 2f);
                    arrow.setLayoutParams(layoutParams);

                    container.addView(helpExampleView, container.indexOfChild(space13));
                }
            } else {
                if (helpExampleView != null) {
                    container.removeView(helpExampleView);
                }
            }
        }
    }
}
