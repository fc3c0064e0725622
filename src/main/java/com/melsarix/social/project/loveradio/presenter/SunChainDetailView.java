/*
 * Calls a sun-chain detail screen needs beyond ReadPresenter: open a tapped row's project and
 * expose the type.
 */
package com.melsarix.social.project.loveradio.presenter;

import com.melsarix.social.project.loveradio.ReadPresenter;

public interface SunChainDetailView extends ReadPresenter {
    /**
     * 跳转项目详情
     *
     * @param position
     */
    void showItem(int position);

    /**
     * 获取类型
     *
     * @return
     */
    String getType();
}
