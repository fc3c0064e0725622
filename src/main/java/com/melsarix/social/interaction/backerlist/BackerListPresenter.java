package com.melsarix.social.interaction.backerlist;

import android.content.Intent;

import com.melsarix.social.bean.project.record.ProjectRecordBackerListBean;
import com.melsarix.social.interaction.Presenter;

/**
 * 支持者列表 presenter 接口
 */
public interface BackerListPresenter extends Presenter {

    /**
     * 处理传递的参数
     *
     * @param intent 传递的参数
     */
    void handleIntent(Intent intent);

    /**
     * 加载支持者记录
     *
     * @param flag 加载事件
     */
    void confirmReceipt(String flag);

    /**
     * 查看订单详情
     *
     * @param recordsBean 记录对象
     */
    void openOrderDetail(ProjectRecordBackerListBean recordsBean);
}
