/*
 * Holds the scene data and the optional load listener shared by the embedded template views, and
 * reports load errors according to the page counter in that scene data.
 */
package com.lantanor.template.sdk.exportui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.melsarix.social.util.ToastUtil;
import app.bundle.ResponseCallback;

import com.lantanor.template.sdk.protocol.data.ProtocolHeader;
import com.lantanor.template.sdk.protocol.data.SceneInfo;

public class EmbedViewBase extends LinearLayout {

    protected ResponseCallback onDataLoadListener;

    /**
     * Subclasses fill this from layout attributes or a bundle before requesting; EmbedSingleView
     * declares its own field with the same name.
     */
    protected SceneInfo mSceneCommData = new SceneInfo();

    public EmbedViewBase(Context context) {
        this(context, null);
    }

    public EmbedViewBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmbedViewBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    protected void handleError(ProtocolHeader header) {
        // A userAction of 0 marks a first load, so the header goes to the listener if one is set;
        // any other value shows a short "data load failed" toast instead.
        if (mSceneCommData.userAction == 0) {
            if (onDataLoadListener != null)
                onDataLoadListener.handleResult(header);
        } else {
            ToastUtil.showShort("数据加载失败");
        }
    }

    /**
     * 设置数据加载的监听接口
     */
    public void setOnDataLoadListener(ResponseCallback listener) {
        onDataLoadListener = listener;
    }

}
