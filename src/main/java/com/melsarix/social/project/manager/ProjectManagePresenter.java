package com.melsarix.social.project.manager;

import android.content.Intent;

import com.melsarix.social.interaction.Presenter;

/**
 * Contract the manage screen drives: handleIntent reads the extras, loadData fetches, and loadMore
 * and setFilter come from card callbacks.
 */
public interface ProjectManagePresenter extends Presenter {

    /**
     * 获取数据
     */
    void loadData();

    /**
     * 处理传递过来的数据
     *
     * @param intent getIntent()
     */
    void handleIntent(Intent intent);

    /**
     * 加载下一页
     */
    void loadMore();

    /**
     * 设置过滤条件
     *
     * @param filter 类型
     * @param isShow 是否显示
     */
    void setFilter(String filter, boolean isShow);
}
