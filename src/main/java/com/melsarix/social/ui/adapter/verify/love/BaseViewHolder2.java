/*
 * Base for the form section holders, supplying do-nothing dispatch and getValues so subclasses
 * override only what they route.
 */
package com.melsarix.social.ui.adapter.verify.love;

import android.support.v7.widget.RecyclerView;

import com.melsarix.social.bean.support.ValueDispatcher;

public class BaseViewHolder2<M> extends RecyclerView.ViewHolder implements ValueDispatcher {

    protected BaseViewHolder2() {
        super(null);
    }

    @Override
    public void dispatch(int token, Object... values) {
    }

    @Override
    public int[] getValues() {
        return null;
    }
}
