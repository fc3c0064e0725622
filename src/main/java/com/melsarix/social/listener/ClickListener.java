/*
 * Binds a fixed position at construction and forwards every click to the callback with that
 * position and the clicked view, so one callback can serve many rows.
 */
package com.melsarix.social.listener;

import android.view.View;

/**
 * View 点击监听器的包装，通过 ClickCallback 把点击事件连同位置一起分发出去
 */
public final class ClickListener implements View.OnClickListener {

    final int position;
    final ClickCallback callback;

    public ClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.callback.onItemClick(position, v);
    }

    public interface ClickCallback {
        void onItemClick(int position, View view);
    }
}
