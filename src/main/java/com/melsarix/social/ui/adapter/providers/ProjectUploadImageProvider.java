/*
 * Shows and validates the project-image section of a project edit form: a title row, help texts,
 * optional tips, a grid of uploaded images, and an add cover inflated from a stub. check scans the
 * card's unit cards for an image that is still uploading or has failed. When the card asks to be
 * checked, it also tests whether any image is present, and it returns a ProjectFilter with visible
 * false and a keyword on the first problem. The holder's bind pushes every card field into the
 * views. Its listeners forward grid, add-cover and help clicks, with the holder's current adapter
 * position, to the provider's listener when that listener is a ProjectCardView. expandHelp inserts
 * or removes an extra help layout according to helpExpanded.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.Html;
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
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.UploadStatus;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.love.UploadImageViewGroup;
import com.melsarix.social.project.love.card.ProjectUploadImageCard;
import com.melsarix.social.project.love.card.ProjectUploadImageUnitCard;
import com.melsarix.social.project.love.dialog2.ProjectCardView;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.util.Logger;

import java.util.List;

public class ProjectUploadImageProvider extends ProjectItemProvider<ProjectUploadImageCard, ProjectUploadImageProvider.ProjectUploadImageVH> {

    public ProjectUploadImageProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectFilter check(ProjectUploadImageCard card) {
        // Starts as visible; each problem below turns visible off and sets a keyword, so a filter
        // left untouched means no problem was found.
        ProjectFilter projectFilter = new ProjectFilter();
        projectFilter.visible = true;
        if (card.imageCards != null && !card.imageCards.isEmpty()) {
            // Only ProjectUploadImageUnitCard entries with an imageBean are inspected, and other
            // entries are skipped. The first uploading or failed image returns at once, so upload
            // state wins over the isCheck test below even when images exist.
            for (BaseCard mCard : card.imageCards) {
                if (mCard instanceof ProjectUploadImageUnitCard) {
                    ProjectUploadImageUnitCard unitCard = (ProjectUploadImageUnitCard) mCard;
                    if (unitCard.imageBean != null) {
                        // uploadStatus is an int compared with the enum ordinals, so reordering
                        // UploadStatus would change which stored values match.
                        if (unitCard.imageBean.uploadStatus == UploadStatus.UPLOADING.ordinal()) {
                            projectFilter.visible = false;
                            projectFilter.keyword = "正在上传中";
                            return projectFilter;
                        } else if (unitCard.imageBean.uploadStatus == UploadStatus.FAILED.ordinal()) {
                            projectFilter.visible = false;
                            projectFilter.keyword = "有图片未上传";
                            return projectFilter;
                        }
                    }
                }
            }
        }
        // Reached only when no image is uploading or failed. With isCheck set, a null or empty
        // list and a list for which isHasImage is false give the same keyword.
        if (card.isCheck) {
            if (card.imageCards == null || card.imageCards.isEmpty()) {
                projectFilter.visible = false;
                projectFilter.keyword = "请选择项目图片";
            } else {
                if (!card.isHasImage()) {
                    projectFilter.visible = false;
                    projectFilter.keyword = "请选择项目图片";
                }
            }
        }
        return projectFilter;
    }

    @Override
    public ProjectUploadImageVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated with attachToRoot false so the parent list can attach the view itself.
        return new ProjectUploadImageVH(inflater.inflate(R.layout.item_project_edit_upload_container, parent, false));
    }

    /**
     * Holder for one container card. Its annotated fields are used right after super returns, so
     * they must already be bound by then. The three plain fields below are created lazily and kept
     * across binds.
     */
    public class ProjectUploadImageVH extends ProjectVH<ProjectUploadImageCard, ProjectUploadImageVH> {
        @BindView(R.id.rv_list)
        UploadImageViewGroup rvList;
        @BindView(R.id.tv_subtitle)
        TextView tvSubtitle;
        @BindView(R.id.tv_tip_bottom)
        TextView tvTipBottom;
        @BindView(R.id.tv_tip_top)
        TextView tvTipTop;
        @BindView(R.id.ll_title)
        LinearLayout llTitle;
        @BindView(R.id.tv_project_edit_label)
        TextView tvProjectEditLabel;
        @BindView(R.id.tv_project_edit_help)
        TextView tvProjectEditHelp;
        @BindView(R.id.tv_project_edit_asy)
        TextView tvProjectEditAsy;
        @BindView(R.id.vs)
        ViewStub viewStub;
        @BindView(R.id.space13)
        android.support.v4.widget.Space space13;
        @BindView(R.id.space6)
        android.support.v4.widget.Space space6;
        @BindView(R.id.tvHowToImages)
        TextView tvHowToImages;

        /**
         * Root of the add cover; null until the first bind inflates the stub.
         */
        View llProjectUploadAdd;
        TextView tvTipMiddle;
        /**
         * Extra help layout, inflated on the first expand and reused afterwards, so expanding
         * again never creates a second copy.
         */
        View llhelpExpanded;

        public ProjectUploadImageVH(View itemView) {
            this(itemView, null);
        }

        public ProjectUploadImageVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);

            // Grid callbacks: a finished upload is only logged, while a removal or a request for
            // more images is forwarded. Each forwarded event carries the holder's adapter
            // position, read when the event fires rather than at construction.
            rvList.setImageParentListener(new UploadImageViewGroup.ImageParentListener() {

                @Override
                public void updateSuccess(int position, ImageBean imageBean) {
                    Logger.log("------->>>上传成功：ProjectUploadImageProvider");
                    Logger.log("------->>>上传成功：" + imageBean.imageUrl);
                }

                @Override
                public void removeRefresh(int index, ProjectCardAdapter mProjectCardAdapter, List<ProjectUploadImageUnitCard> imageCards) {
                    // The event is dropped when the provider's listener is not a ProjectCardView,
                    // including when it is null.
                    if (getOuter().mOnItemClickListener instanceof ProjectCardView) {
                        ((ProjectCardView) getOuter().mOnItemClickListener).updateCards(getAdapterPosition(), index, mProjectCardAdapter, imageCards);
                    }
                }

                @Override
                public void chooseImage() {
                    if (getOuter().mOnItemClickListener instanceof ProjectCardView) {
                        ((ProjectCardView) getOuter().mOnItemClickListener).onCardCleared(getAdapterPosition());
                    }
                }
            });

            // Tapping the help text forwards a toggle for this card's position.
            tvProjectEditAsy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getOuter().mOnItemClickListener instanceof ProjectCardView) {
                        ((ProjectCardView) getOuter().mOnItemClickListener).onCardToggled(getAdapterPosition());
                    }
                }
            });

        }

        @Override
        public void bind(ProjectUploadImageCard card) {
            // The optional-field note is shown on every bind with a fixed text, whatever the card
            // holds.
            tvProjectEditHelp.setVisibility(View.VISIBLE);
            tvProjectEditHelp.setText("(选填，没有图片也可发起筹款)");

            rvList.bindCard(card);


            // The first card bound fixes the layout. Once llProjectUploadAdd exists, later binds
            // reuse it whatever their defaultStyle says.
            if (card.defaultStyle) {
                //通过代码来inflate viewstub的布局,只可以调用一次，然后会被注销，所以做一下缓存
                if (llProjectUploadAdd == null) {
                    viewStub.setLayoutResource(R.layout.view_image_add_cover);
                    llProjectUploadAdd = viewStub.inflate();
                }
                // Looked up again on each bind; when mainTitle is empty, a fixed prompt is shown
                // instead.
                tvTipMiddle = (TextView) llProjectUploadAdd.findViewById(R.id.tv_tip_middle);
                if (!TextUtils.isEmpty(card.mainTitle)) {
                    tvTipMiddle.setText(card.mainTitle);
                } else {
                    tvTipMiddle.setText("点击上传项目图片 ( 7 张 )");
                }
            } else {
                //通过代码来inflate viewstub的布局,只可以调用一次，然后会被注销，所以做一下缓存
                if (llProjectUploadAdd == null) {
                    viewStub.setLayoutResource(R.layout.item_upload_image_add);
                    llProjectUploadAdd = viewStub.inflate();
                }
                ImageView imageView = (ImageView) llProjectUploadAdd.findViewById(R.id.iv_default_img);
                imageView.setImageResource(R.mipmap.ic_publish_upload_pic0);
                // Sets the default spacing for this style. A non-empty subtitle or top tip below
                // flips it to space13, so the order of these steps decides the final spacing.
                space6.setVisibility(View.VISIBLE);
                space13.setVisibility(View.GONE);

            }
            //点击添加按钮事件
            llProjectUploadAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getOuter().mOnItemClickListener instanceof ProjectCardView) {
                        ((ProjectCardView) getOuter().mOnItemClickListener).onCardCleared(getAdapterPosition());
                    }
                }
            });

            // getMaxNum() is compared with the maxNum field. When it reaches or exceeds it, only
            // the add cover shows; otherwise only the grid shows. For example, with maxNum 5, a
            // result of 5 shows the cover and 2 shows the grid.
            if (card.getMaxNum() >= card.maxNum) {
                llProjectUploadAdd.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.GONE);

            } else {
                if (card.getMaxNum() == 0) {
                    llProjectUploadAdd.setVisibility(View.GONE);
                    rvList.setVisibility(View.VISIBLE);
                } else {
                    llProjectUploadAdd.setVisibility(View.GONE);
                    rvList.setVisibility(View.VISIBLE);
                }

            }

            //显示副标题的内容: subTitle
            if (!TextUtils.isEmpty(card.subTitle)) {
                // In default style, the spaces keep whatever a previous bind left, unless this
                // branch or the top-tip branch sets them.
                tvSubtitle.setText(card.subTitle);
                tvSubtitle.setVisibility(View.VISIBLE);
                space13.setVisibility(View.VISIBLE);
                space6.setVisibility(View.GONE);
            } else {
                tvSubtitle.setVisibility(View.GONE);
            }

            //底部提示文字
            if (!TextUtils.isEmpty(card.bottomTip)) {
                tvTipBottom.setText(card.bottomTip);
                tvTipBottom.setVisibility(View.VISIBLE);
            } else {
                tvTipBottom.setVisibility(View.GONE);
            }

            //顶部提示文字
            if (!TextUtils.isEmpty(card.topTip)) {
                tvTipTop.setText(card.topTip);
                tvTipTop.setVisibility(View.VISIBLE);
                space13.setVisibility(View.VISIBLE);
                space6.setVisibility(View.GONE);
            } else {
                tvTipTop.setVisibility(View.GONE);
            }


            if (TextUtils.isEmpty(card.title)) {
                // An empty or null title hides the whole title row instead of showing an empty
                // label.
                llTitle.setVisibility(View.GONE);
            } else {
                llTitle.setVisibility(View.VISIBLE);
                tvProjectEditLabel.setText(card.title);
            }

            // With empty help the view is set GONE; a later card that has help sets it VISIBLE
            // again.
            if (!TextUtils.isEmpty(card.help)) {
                //中间文字
                tvProjectEditAsy.setVisibility(View.VISIBLE);
                // Anti-aliasing is turned on for the paint that expandHelp also uses to measure
                // this text.
                tvProjectEditAsy.getPaint().setAntiAlias(true);
                tvProjectEditAsy.setText(card.help);
            } else {
                tvProjectEditAsy.setVisibility(View.GONE);
            }

            // expandHelp needs a LinearLayout root to insert into; with any other root,
            // helpExpanded has no effect.
            if(itemView instanceof LinearLayout){
                expandHelp((LinearLayout) itemView, card.helpExpanded);
            }

            // The how-to string is parsed as HTML on every bind so that its markup is rendered.
            tvHowToImages.setText(Html.fromHtml(itemView.getContext().getResources().getString(R.string.how_to_write_images)));
        }

        /**
         * Adds the help layout to ll when expand is true and removes it otherwise. When the layout
         * is already a child, the expand path returns early, so repeated binds never add it twice.
         */
        public void expandHelp(LinearLayout ll, boolean expand) {

            if (expand) {
                if (llhelpExpanded == null)
                    llhelpExpanded = LayoutInflater.from(itemView.getContext()).inflate(R.layout.how_to_example1, null);
                if (ll.indexOfChild(llhelpExpanded) != -1)
                    return;

                View arrow = llhelpExpanded.findViewById(R.id.arrow);
                LinearLayout.LayoutParams ll1 = (LinearLayout.LayoutParams) arrow.getLayoutParams();
                // A MeasureSpec of 0 means unspecified, so the label reports its natural width
                // even before layout.
                tvProjectEditLabel.measure(0, 0);
                // Places the arrow under the middle of the help text: the label width plus half
                // the text width. For example, a 120px label and an 80px help text give a left
                // margin of 160.
                ll1.leftMargin = (int) (tvProjectEditLabel.getMeasuredWidth() +  tvProjectEditAsy.getPaint().measureText(tvProjectEditAsy.getText().toString()) / 2);
                arrow.setLayoutParams(ll1);


                // Inserted just before space13. If space13 is not a direct child of ll, the index
                // is -1 and addView appends at the end.
                ll.addView(llhelpExpanded, ll.indexOfChild(space13));
            } else {
                // Skipped when the layout was never inflated; removeView on a view that is not a
                // child changes nothing.
                if (llhelpExpanded != null)
                    ll.removeView(llhelpExpanded);
            }
        }

        @Override
        public void collect(ProjectUploadImageCard card) {

        }

        /**
         * Gives the anonymous listeners the enclosing provider. Its mOnItemClickListener is the
         * one passed to the provider's constructor, not the holder's own parameter.
         */
        final ProjectUploadImageProvider getOuter() {
            return ProjectUploadImageProvider.this;
        }
    }

}
