package com.melsarix.social.interaction;

import android.content.Intent;
import android.net.Uri;

import com.melsarix.social.ui.view.animation.AnimationListener;

/**
 * Presenter与UI交互接口
 */
public interface InteractionView extends AnimationListener {
    /**
     * 显示页面加载中状态
     */
    void showProgress();

    /**
     * 显示空数据状态
     */
    void showEmptyState();

    /**
     * 显示网络错误或服务器错误状态
     */
    void showNetworkError();

    /**
     * 显示提示信息
     *
     * @param strResInt 信息
     */
    void showMessageRes(int strResInt);

    /**
     * 显示提示信息
     *
     * @param message
     */
    void showMessage(String message);

    /**
     * 显示图片
     * @param imgUri uri
     */
    void showImage(Uri imgUri);

    /**
     * 显示正在加载状态
     *
     * @param isEmpty 是否为空，点击事件是否能被拦截
     */
    void setLoading(boolean isEmpty);

    /**
     * 隐藏加载状态
     */
    void hideLoading();

    /**
     * 设置按钮状态
     *
     * @param enabled
     * @param b2
     */
    void setButtonsEnabled(boolean enabled, boolean b2);

    /**
     * 隐藏软键盘
     */
    void hideKeyboard();

    /**
     * 设置页面是否可输入
     *
     * @param editable true可输入false不可输入
     */
    void setEditable(boolean editable);

    /**
     * 返回被调取的fragment
     *
     * @param resultCode
     * @param intent
     */
    void setResult(int resultCode, Intent intent);

    /**
     * 关闭页面
     */
    void finishView();

}
