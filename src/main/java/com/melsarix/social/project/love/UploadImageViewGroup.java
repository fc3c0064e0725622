/*
 * A LinearLayout that hosts a four-column RecyclerView grid of image unit cards backed by a
 * ProjectCardAdapter. bindCard takes the card list from a ProjectUploadImageCard and hands it to
 * the adapter. CardItemHandler receives the adapter's item events and either forwards them to the
 * ImageParentListener or opens the preview at the tapped position. imageCards keeps the list given
 * to the adapter, so the listener receives both in removeRefresh.
 */
package com.melsarix.social.project.love;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.project.love.card.ProjectUploadImageCard;
import com.melsarix.social.project.love.card.ProjectUploadImageUnitCard;
import com.melsarix.social.project.love.dialog2.ImageUploadView;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;

import java.util.List;

/**
 * 图片上传父布局
 */

public class UploadImageViewGroup extends LinearLayout {

    private RecyclerView recyclerView;
    private ProjectCardAdapter adapter;
    private List<ProjectUploadImageUnitCard> imageCards;
    public Context context;
    /**
     * Null until setImageParentListener is called. Each forwarding method checks it and drops the
     * event while it is null.
     */
    public ImageParentListener imageParentListener;

    public UploadImageViewGroup(Context context) {
        super(context);
        initView(context);
    }

    public void setImageParentListener(ImageParentListener imageParentListener) {
        this.imageParentListener = imageParentListener;
    }

    public UploadImageViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * All three constructors call this, so the grid and its adapter exist right after
     * construction.
     */
    private void initView(Context context) {
        this.context = context;
        recyclerView = new RecyclerView(context);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(layoutParams);
        // These params, passed to addView, replace the RecyclerView params set just above.
        LinearLayoutCompat.LayoutParams lp = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(recyclerView, lp);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ProjectCardAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CardItemHandler());
    }

    public UploadImageViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Opens the preview over the whole card list, starting at position. imageCards is set only by
     * bindCard.
     */
    private void pickImages(int position) {
        ProjectPhotoHelper.openPhotoPreview(context, imageCards, position);
    }

    /**
     * Passes the card's list to the adapter's addAll and then refreshes every row.
     */
    public void bindCard(ProjectUploadImageCard card) {
        imageCards = card.imageCards;
        adapter.addAll(imageCards);
        adapter.notifyDataSetChanged();
    }

    public class CardItemHandler implements ImageUploadView {

        /**
         * Item clicks are ignored here.
         */
        @Override
        public void onItemOnclick(int position) {

        }

        @Override
        public void onImageTapped(int position) {
            if (null != imageParentListener) imageParentListener.chooseImage();

        }

        @Override
        public void onImageSet(int position, ImageBean imageBean) {
            pickImages(position);
        }

        /**
         * Gives the listener the adapter and the card list along with the position, so it can
         * change the list and refresh the grid itself.
         */
        @Override
        public void onImageStarted(int position) {
            if (null != imageParentListener)
                imageParentListener.removeRefresh(position, adapter, imageCards);
        }

        @Override
        public void updateSuccess(int position, ImageBean imageBean) {
            if (null != imageParentListener)
                imageParentListener.updateSuccess(position, imageBean);
        }
    }


    public interface ImageParentListener {
        void chooseImage();

        void removeRefresh(int position, ProjectCardAdapter adapter, List<ProjectUploadImageUnitCard> imageCards);

        void updateSuccess(int position, ImageBean imageBean);

    }

}
