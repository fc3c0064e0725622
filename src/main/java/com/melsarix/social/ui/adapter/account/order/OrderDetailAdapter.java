package com.melsarix.social.ui.adapter.account.order;

import android.content.Context;
import android.view.View;

import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.ui.adapter.CardAdapter;

import java.util.List;

/**
 * Card list of the order detail page; the cards are drawn by the registered order providers. The
 * image listener is kept for the page's photo rows.
 */
public class OrderDetailAdapter extends CardAdapter {

    public interface ImageClickListener {
        void onImagesClick(View v, List<CommonCoverBean> images, int position);
    }

    private ImageClickListener listener;

    public OrderDetailAdapter(Context context) {
        super(context);
    }

    public void setListener(ImageClickListener listener) {
        this.listener = listener;
    }

    public ImageClickListener getListener() {
        return listener;
    }
}
