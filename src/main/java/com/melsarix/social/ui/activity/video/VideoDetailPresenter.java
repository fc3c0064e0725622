/*
 * Lists the operations VideoDetailActivity asks of its presenter: loading from an intent or
 * loading more detail, favorite and collection changes, and opening a tag, a user or a selected
 * item.
 */
package com.melsarix.social.ui.activity.video;

import android.content.Intent;

import com.melsarix.social.interaction.Presenter;
import com.melsarix.social.seriousIllness.bean.IllnessDetail;

public interface VideoDetailPresenter extends Presenter {
    void loadFromIntent(Intent intent);

    void setFavorite(String id, boolean flag);
    void cancelFavorite(String id);   //取消私人收藏

    void cancelCollection(String id); //取消私人收藏

    void openTag(String tagId);

    void openUser(String userId);

    void loadDetail();

    void onBeanSelected(IllnessDetail bean);
}
