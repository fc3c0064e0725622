/*
 * Process-wide singleton that holds one ShareDialogFragment and the FragmentManager it is shown
 * in. Calls go in the order setup, show, hide. setup creates a fresh fragment from the bundle,
 * show adds it under the "ShareDialogFragment" tag and runs the transaction at once, and hide
 * removes it and clears both fields. After hide, show does nothing until setup is called again.
 */
package com.melsarix.social.ui.view.share;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * 分享的Dialog管理类
 */

public class ShareDialogManager {

    private static volatile ShareDialogManager instance;

    /**
     * 操作的 Dialog Fragment
     */
    private ShareDialogFragment fragment;

    /**
     * Fragment Manager
     * 需要控制Fragment的显示状态
     */
    private FragmentManager fragmentManager;

    private ShareDialogManager() {
    }

    public static ShareDialogManager getInstance() {
        // The instance is created lazily on first use and then returned on every call.
        if (instance == null) {
            synchronized (ShareDialogManager.class) {
                instance = new ShareDialogManager();
            }
        }
        return instance;
    }

    /**
     * 判断当前的状态是否无效
     *
     * @return 无效返回true，否则返回false
     */
    private boolean isInvalid() {
        if (fragment == null) {
            return true;
        }
        if (fragmentManager == null) {
            return true;
        }
        return false;
    }


    /**
     * 刷新配置
     *
     * @param bundle  创建新的Fragment时需要的参数数据
     * @param manager FragmentManager
     */
    public void setup(Bundle bundle, FragmentManager manager) {
        fragment = ShareDialogFragment.newInstance(bundle);
        fragmentManager = manager;
    }

    /**
     * 显示Fragment
     */
    public void show() {
        if (isInvalid()) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The fragment is added only when the manager holds no fragment under this tag. The show
        // step runs either way.
        if (fragmentManager.findFragmentByTag("ShareDialogFragment") == null) {
            ft.add(fragment, "ShareDialogFragment");
        }
        ft.show(fragment);
        ft.commitAllowingStateLoss();
        // Executing pending transactions makes the add take effect before show returns, rather
        // than on a later pass of the main loop.
        fragmentManager.executePendingTransactions();
    }

    /**
     * 移除Fragment
     */
    public void hide() {
        if (isInvalid()){
            return;
        }
        if (fragmentManager != null) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            fragmentManager = null;
        }
        if (fragment != null) {
            fragment = null;
        }
    }
}
