/*
 * Removes from a template list, in place, every entry that ContainerFactory.isVisible rejects, and
 * also every visible entry whose items list holds at least one entry it rejects. Only the outer
 * list shrinks; a parent's items are checked but never edited. A null list is ignored. Removal
 * goes through the iterator, so the list must support Iterator.remove.
 */
package com.business.modulation.sdk.model.layout;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.view.ContainerFactory;

import java.util.Iterator;
import java.util.List;

public class TemplateVisibilityFilter {
    
    public static void removeInvisibleTemplates(List<TemplateBase> templates) {
        if (templates != null) {
            Iterator<TemplateBase> iterator = templates.iterator();
            
            while (true) {
                while (iterator.hasNext()) {
                    TemplateBase template = iterator.next();
                    if (ContainerFactory.isVisible(template)) {
                        // 只要有一个子模板不可显示，就移除整个模板
                        if (template.items != null && template.items.size() > 0) {
                            boolean foundInvisible = false;
                            Iterator itemIterator = template.items.iterator();
                            
                            while (itemIterator.hasNext()) {
                                TemplateBase item = (TemplateBase) itemIterator.next();
                                if (!ContainerFactory.isVisible(item)) {
                                    foundInvisible = true;
                                    break;
                                }
                            }
                            
                            if (foundInvisible) {
                                iterator.remove();
                            }
                        }
                    } else {
                        iterator.remove();
                    }
                }
                
                return;
            }
        }
    }
    
}
