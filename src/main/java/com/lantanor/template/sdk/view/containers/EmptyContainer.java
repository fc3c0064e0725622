/*
 * Fallback container that inflates no layout and shows nothing, and logs each construction and
 * callback at error level under the TEMPLATESDK_INFLATE tag. Both initViewInner and
 * updateViewInner store whatever template they receive, even null, so getTemplate returns the one
 * from the latest call.
 */
package com.lantanor.template.sdk.view.containers;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import app.template.BaseTemplate;
import com.lantanor.template.sdk.view.ContainerBase;

public class EmptyContainer extends ContainerBase {
    private BaseTemplate template;
    public EmptyContainer(Context context, BaseTemplate template) {
        super(context, template);
        Log.e("TEMPLATESDK_INFLATE","EmptyContainer construction1");
    }

    public EmptyContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.e("TEMPLATESDK_INFLATE","EmptyContainer construction2");
    }

    public EmptyContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Log.e("TEMPLATESDK_INFLATE","EmptyContainer construction3");
    }

    @Override
    protected void inflateViewInner() {
        // Inflates nothing, so this container adds no child views.
        Log.e("TEMPLATESDK_INFLATE","EmptyContainer inflateViewInner");

    }

    @Override
    protected void updateViewInner(BaseTemplate template) {
        // Stores any type, including null, unlike the typed containers, which keep the old
        // template.
        this.template = template;
        Log.e("TEMPLATESDK_INFLATE","EmptyContainer updateViewInner");
    }

    @Override
    protected void initViewInner(BaseTemplate template) {
        this.template = template;
        Log.e("TEMPLATESDK_INFLATE","EmptyContainer initViewInner");
    }

    @Override
    public BaseTemplate getTemplate() {
        return template;
    }
}
