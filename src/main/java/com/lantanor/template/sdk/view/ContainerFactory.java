/*
 * Turns a template into a view by looking up its containerid in ContainerRegistry and calling the
 * registered class's public (Context, BaseTemplate) constructor by reflection. An unknown id or
 * any Exception during construction falls back to EmptyContainer.
 */
package com.lantanor.template.sdk.view;

import android.content.Context;
import android.util.Log;

import app.template.BaseTemplate;

import com.lantanor.template.sdk.view.containers.EmptyContainer;

import java.lang.reflect.Constructor;

public class ContainerFactory {
	public static ContainerBase create(Context context, BaseTemplate template) {
		// Unlike getContainerIndex, a null template gives no view at all.
		if (template==null) {
			return null;
		}
		
		Class<?> c = ContainerRegistry.containerClasses.get(template.containerid);
		
		if (c != null) {
			try {
				Constructor<?> cons = c.getConstructor(Context.class, BaseTemplate.class);
				ContainerBase container = (ContainerBase) cons.newInstance(context, template);
				if (container != null) {
					return container;
				}
			} catch (Exception e) {
				Log.e("TEMPLATESDK_INFLATE",
						"ContainerFactory build e:" + e);
			}
		}
		return new EmptyContainer(context, template);
	}
	
	public static int getContainerCount() {
    	return ContainerRegistry.containerClasses.size();
    }

	/**
	 * 得到此类对应显示的container 的下标
	 * 
	 * @param template
	 * @return 下标，未登记的 containerid 返回 0
	 */
	public static int getContainerIndex(BaseTemplate template) {
		// A null template is treated as containerid 0, which ContainerRegistry maps to index 0
		// because EmptyContainer is its first entry.
		int containerId = 0;
		if (template!=null) {
			containerId = template.containerid;
		} else {
			containerId = 0;
		}

		Integer index = ContainerRegistry.containerIndexes.get(containerId);
		return index != null ? index.intValue() : 0;
	}
}
