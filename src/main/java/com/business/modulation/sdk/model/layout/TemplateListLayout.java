/*
 * Marks each template in a flat list with position flags and divider visibility, then adjusts
 * neighbouring TemplateVerticalLimitelessGroup entries so that runs sharing a templateid read as
 * one block. A first pass sets local_runtime_first_index, local_runtime_last_index and
 * bottondivider by index. A second pass walks the list again with a trailing prevTemplate, and may
 * clear the divider on the previous entry and the title on the current one. The list is changed in
 * place and nothing is returned; an empty list passes through both steps untouched.
 */
package com.business.modulation.sdk.model.layout;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.templates.support.TemplateVerticalLimitelessGroup;

import java.util.List;

public class TemplateListLayout {
    
    public static void applyListLayout(List<TemplateBase> listLayoutTemplates) {
        if (listLayoutTemplates == null) {
            return;
        }
        int listLayoutSize = listLayoutTemplates.size();
        // A lone template is both first and last and never shows a bottom divider.
        if (listLayoutSize == 1) {
            final TemplateBase template = listLayoutTemplates.get(0);
            template.local_runtime_first_index = true;
            template.local_runtime_last_index = true;
            template.bottondivider = false;
        } else if (listLayoutSize > 1) {
            for (int i = 0; i < listLayoutSize; i++) {
                final TemplateBase template = listLayoutTemplates.get(i);
                if (template != null) {
                    // The first entry's bottondivider is left as it was; only middle entries get
                    // it set from optional_convert.
                    if (i == 0) {
                        template.local_runtime_first_index = true;
                        template.local_runtime_last_index = false;
                    } else if (i == listLayoutSize - 1) {
                        template.local_runtime_first_index = false;
                        template.local_runtime_last_index = true;
                        template.bottondivider = false;
                    } else {
                        template.local_runtime_first_index = false;
                        template.local_runtime_last_index = false;
                        // A middle entry shows a divider unless optional_convert is set.
                        if (template.optional_convert) {
                            template.bottondivider = false;
                        } else {
                            template.bottondivider = true;
                        }
                    }
                }
            }
        }
        
        // Holds the last non-null entry, so null slots are skipped when deciding which groups are
        // adjacent.
        TemplateBase prevTemplate = null;
        for (int i = 0; i < listLayoutSize; i++) {
            final TemplateBase template = listLayoutTemplates.get(i);
            if (template == null) {
                continue;
            }
            // Every group loses its own divider, whatever the first pass set. Example: [group id
            // 5, group id 5] leaves both without dividers and hides the second one's title.
            if (template instanceof TemplateVerticalLimitelessGroup) {
                template.bottondivider = false;
                //[Logic]相邻且templateid相同的TemplateVerticalLimitelessGroup之间，隐藏分割线和标题
                if (prevTemplate != null && prevTemplate instanceof TemplateVerticalLimitelessGroup) {
                    if (template.templateid == prevTemplate.templateid) {
                        prevTemplate.bottondivider = false;
                        template.showTitle = false;
                    }
                } else if (prevTemplate != null && prevTemplate.father != null && prevTemplate.father instanceof TemplateVerticalLimitelessGroup) {
                    //[Logic]如果pretemplate是其他的TemplateVerticalLimitelessGroup的子模块，再查找他上一级，是否和当前的templateid相同
                    if (template.templateid == prevTemplate.father.templateid) {
                        prevTemplate.bottondivider = false;
                        template.showTitle = false;
                    }
                }
            }
            
            prevTemplate = template;
        }
    }
    
}
