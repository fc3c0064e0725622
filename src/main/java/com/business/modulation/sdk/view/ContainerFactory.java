/*
 * Creates container views for templates by looking up the class registered for the template's
 * containerid and calling its constructor by reflection, falling back to EmptyContainer. It also
 * exposes the registry size and an id's index.
 */
package com.business.modulation.sdk.view;

import android.content.Context;
import android.util.Log;

import com.business.modulation.sdk.model.TemplateBase;

import java.lang.reflect.Constructor;

public class ContainerFactory {

    public static ContainerBase create(Context context, final TemplateBase template) {
        // A null template gives null, not an EmptyContainer.
        if (null == template) return null;
        Class<?> c = ContainerRegistry.containerClasses.get(template.containerid);
        if (c != null) {
            try {
                // getConstructor finds only a public (Context, TemplateBase) constructor. A
                // missing constructor, an exception it throws, or a failed cast is caught and
                // logged, and an EmptyContainer is returned instead.
                Constructor<?> constructor = c.getConstructor(Context.class,
                                                              TemplateBase.class);
                ContainerBase container = (ContainerBase) constructor.newInstance(context,
                                                                                  template);
                if (container != null) return container;
            } catch (Exception e) {
                Log.e("TEMPLATESDK_INFLATE", "ContainerFactory build e:" + e);
            }
        }
        return new EmptyContainer(context, template);
    }

    public static boolean isRegistered(final TemplateBase template) {
        return null != template && ContainerRegistry.containerClasses.get(template.containerid) != null;
    }

    public static int count() {
        return ContainerRegistry.containerClasses.size();
    }

    public static int indexOf(final TemplateBase template) {
        if (null != template) {
            Integer index = ContainerRegistry.containerIndices.get(template.containerid);
            if (null != index) {
                return index;
            }
        }
        // Unknown ids get 0, the index of C0, which is EmptyContainer's entry.
        return 0; //空布局
    }

}
