/*
 * Base for BaseQuickAdapter lists that adds two shortcuts. They turn a color or dimension resource
 * id into its value through the adapter's mContext, as TagTextAdapter does while binding rows.
 */
package com.business.modulation.sdk.view.support.adapter;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class MyQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    public MyQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected int getColorValue(@ColorRes int resId) {
        return mContext.getResources().getColor(resId);
    }

    protected int getDimenPixelSize(@DimenRes int resId) {
        return mContext.getResources().getDimensionPixelSize(resId);
    }
}
