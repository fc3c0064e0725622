/*
 * Placeholder container that inflates nothing and only logs each step. It records the template
 * passed to init and update so getTemplate can return it, which onDetachedFromWindow needs in
 * order to unregister.
 */
package com.business.modulation.sdk.view;

import android.content.Context;
import android.util.Log;

import com.business.modulation.sdk.model.TemplateBase;

public class EmptyContainer extends ContainerBase {
    /**
     * Assigned during the super constructor; having no initialiser keeps that value from being
     * reset afterwards.
     */
    private TemplateBase template;

    public EmptyContainer(Context context, TemplateBase template) {
        super(context, template);
        Log.e("TEMPLATESDK_INFLATE", "EmptyContainer construction1");
    }

    @Override
    protected void inflateViewInner() {
        Log.e("TEMPLATESDK_INFLATE", "EmptyContainer inflateViewInner");
    }

    @Override
    protected void initViewInner(TemplateBase template) {
        this.template = template;
        Log.e("TEMPLATESDK_INFLATE", "EmptyContainer initViewInner");
    }

    @Override
    protected void updateViewInner(final TemplateBase template) {
        this.template = template;
        Log.e("TEMPLATESDK_INFLATE", "EmptyContainer updateViewInner");
    }

    @Override
    public TemplateBase getTemplate() {
        return template;
    }
}
