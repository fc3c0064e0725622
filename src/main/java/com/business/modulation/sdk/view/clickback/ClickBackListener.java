package com.business.modulation.sdk.view.clickback;

/**
 * Description: 界面点击返回事件监听器
 */
public interface ClickBackListener {
    /**
     * 点击返回事件得到拦截和处理
     * @return 拦截到点击事件返回true，否则false
     */
    boolean onClickBack();
}
