/*
 * Presenter contract for a verification card screen, covering clicks by card type, incoming intent
 * handling, the loading indicator and retrying a load.
 */
package com.melsarix.social.project.love.verify;

import android.content.Intent;

import com.melsarix.social.interaction.Presenter;

public interface ProjectVerifyCardView extends Presenter {

    /**
     * 卡片点击事件处理
     */
    void onCardClick(int type);

    /**
     * 处理传递来的参数
     * @param args 传递来的参数
     */
    void handleIntent(Intent args);

    /**
     * 显示正在加载
     */
    void showLoading();

    /**
     * 隐藏正在加载
     */
    void hideLoading();

    /**
     * 请求数据重新加载
     */
    void onRetry();
}
