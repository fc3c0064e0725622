/*
 * Removes in place any template that ContainerFactory does not report as registered. It also
 * removes any registered template that has children when at least one of those children is
 * unregistered. Only direct children are checked, and a registered template with a null or empty
 * items list is kept.
 */
package com.business.modulation.sdk.model.layout;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.view.ContainerFactory;

import java.util.Iterator;
import java.util.List;

public class TemplateListFilter {
    
    public TemplateListFilter() {
    }

    public static void removeInvisible(List<TemplateBase> items) {
        if (items == null) {
            return;
        }
        TemplateBase item;
        // Removal goes through the iterator so the list can shrink while it is walked.
        Iterator<TemplateBase> iterator = items.iterator();
        while(iterator.hasNext()) {
            item = iterator.next();
            if (ContainerFactory.isRegistered(item)) {
                if (item.items == null || item.items.size() <= 0) {
                    //不需要处理
                } else {
                    boolean hasInvisible = false;
                    for (TemplateBase sub : item.items) {
                        if (!ContainerFactory.isRegistered(sub)) {
                            hasInvisible = true;
                            break;
                        }
                    }
                    if (hasInvisible) {
                        iterator.remove();
                    }
                }
            } else {
                iterator.remove();
            }
        }
    }
}
