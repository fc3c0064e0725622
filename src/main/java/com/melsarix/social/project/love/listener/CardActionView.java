/*
 * Card click-listener contract for removing or clicking a card by position. Each action has an
 * overload that also passes an UploadImageBean.
 */
package com.melsarix.social.project.love.listener;

import com.melsarix.social.bean.UploadImageBean;
import com.melsarix.social.ui.adapter.CardAdapter;

public interface CardActionView extends CardAdapter.OnItemClickListener {
    /**
     * 删除一个space
     */
    void onCardRemove(int position);

    /**
     * 删除一个space
     */
    void onCardRemove(int position, UploadImageBean bean);

    /**
     * 点击一个space
     */
    void onCardClick(int position);

    /**
     * 点击一个space
     */
    void onCardClick(int position, UploadImageBean bean);

}
