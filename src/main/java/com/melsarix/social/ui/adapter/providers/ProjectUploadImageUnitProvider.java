/*
 * Shows one cell of the project image grid, either an uploaded image or the add button, chosen by
 * the card's cardId. Events from the image view and the add area are forwarded, with the holder's
 * adapter position, to the provider's listener. They are forwarded only when that listener is an
 * ImageUploadView. A cell reports no validation result of its own; the container provider inspects
 * each cell's upload state instead.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.project.love.UploadUnitImageView;
import com.melsarix.social.project.love.card.ProjectUploadImageUnitCard;
import com.melsarix.social.project.love.dialog2.ImageUploadView;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;

public class ProjectUploadImageUnitProvider extends ProjectItemProvider<ProjectUploadImageUnitCard, ProjectUploadImageUnitProvider.ProjectUploadImageUnitVH> {

    public ProjectUploadImageUnitProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectUploadImageUnitVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectUploadImageUnitVH(inflater.inflate(R.layout.item_project_edit_upload_unit_image, parent, false));
    }

    @Override
    public ProjectFilter check(ProjectUploadImageUnitCard card) {
        // A single cell has no filter, so this always returns null.
        return null;
    }

    public class ProjectUploadImageUnitVH extends ProjectVH<ProjectUploadImageUnitCard, ProjectUploadImageUnitVH> implements View.OnClickListener {
        @BindView(R.id.uuiv_image)
        UploadUnitImageView uuivImage;
        @BindView(R.id.ll_unit_image_add)
        View llUnitImageAdd;

        public ProjectUploadImageUnitVH(View itemView) {
            this(itemView, null);
        }

        public ProjectUploadImageUnitVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);

            // Preview sends onImageSet, removal sends onImageStarted, and a finished upload sends
            // updateSuccess, each with the position read when the event fires.
            uuivImage.setUnitImageListener(new UploadUnitImageView.UnitImageListener() {
                @Override
                public void previewImage(ImageBean imageBean) {
                    if (getOuter().mOnItemClickListener instanceof ImageUploadView) {
                        ((ImageUploadView) getOuter().mOnItemClickListener).onImageSet(getAdapterPosition(), imageBean);
                    }
                }

                @Override
                public void removeImage(ImageBean imageBean) {
                    if (getOuter().mOnItemClickListener instanceof ImageUploadView) {
                        ((ImageUploadView) getOuter().mOnItemClickListener).onImageStarted(getAdapterPosition());
                    }
                }

                @Override
                public void updateSuccess(ImageBean imageBean) {
                    if (getOuter().mOnItemClickListener instanceof ImageUploadView) {
                        ((ImageUploadView) getOuter().mOnItemClickListener).updateSuccess(getAdapterPosition(), imageBean);
                    }
                }
            });

            // The add area asks the listener to pick images for this position.
            llUnitImageAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getOuter().mOnItemClickListener instanceof ImageUploadView) {
                        ((ImageUploadView) getOuter().mOnItemClickListener).onImageTapped(getAdapterPosition());
                    }
                }
            });

        }

        /**
         * Only the two cardIds below change the views. Any other id leaves both views as a
         * previous bind set them, since holders are reused.
         */
        @Override
        public void bind(ProjectUploadImageUnitCard card) {
            // 2011: add-button card, 2006: image card
            if (card.cardId == 2011) {
                uuivImage.setVisibility(View.GONE);
                llUnitImageAdd.setVisibility(View.VISIBLE);
            } else if (card.cardId == 2006) {
                // The card's imageBean is handed to the view before the view is shown.
                uuivImage.setImage(card.imageBean);
                uuivImage.setVisibility(View.VISIBLE);
                llUnitImageAdd.setVisibility(View.GONE);
            }
        }

        /**
         * Routes a click by view id; only ll_unit_image_add acts, sending the same onImageTapped
         * as the listener set in the constructor.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_unit_image_add: {
                    if (getOuter().mOnItemClickListener instanceof ImageUploadView) {
                        ((ImageUploadView) getOuter().mOnItemClickListener).onImageTapped(getAdapterPosition());
                    }
                }
                break;
                default:
                    break;
            }
        }

        @Override
        public void collect(ProjectUploadImageUnitCard card) {

        }

        /**
         * Lets the anonymous listeners reach the provider's listener rather than the holder's
         * constructor parameter.
         */
        final ProjectUploadImageUnitProvider getOuter() {
            return ProjectUploadImageUnitProvider.this;
        }
    }
}
