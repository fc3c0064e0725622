package com.melsarix.social.project.love.presenter;

import com.melsarix.social.ui.adapter.ProjectCardAdapter;

public interface ProjectBankView extends ProjectView {

    /**
     * 导航相关的
     * 当导航被选中的时候调用
     *
     * @param pos            选中卡片位置
     * @param navigationPos  导航位置
     * @param cardAdapter 更新对象
     */
    void onNavigationSelected(int pos, int navigationPos, ProjectCardAdapter cardAdapter);

    /**
     * 银行卡相关的
     * 银行卡item选择时的回调
     *
     * @param cardPos 选中卡片的位置
     */
    void onBankCardItemClick(int cardPos);

    /**
     * 打开银行卡列表
     *
     * @param cardPos 选中卡片的位置
     */
    void openBankList(int cardPos);

    String getBackType();
    String getUuid();
}
