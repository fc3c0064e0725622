/*
 * Clickable text span that carries a url; a click passes the url to the listener's onItemClick2
 * and does nothing while no listener is set or the url is empty.
 */
package com.melsarix.social.bean.trend;

import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.melsarix.social.interaction.trend.TrendItemListener;

/**
 * @描述：超链接span
 */
public class TrendLinkSpan extends ClickableSpan {

    public final String url;
    /**
     * Public and mutable; TrendBean.register sets it after parsing.
     */
    public TrendItemListener listener;

    public TrendLinkSpan(String url) {
        this.url = url;
    }

    public void setListener(TrendItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        listener.onItemClick2(url);
    }
}
