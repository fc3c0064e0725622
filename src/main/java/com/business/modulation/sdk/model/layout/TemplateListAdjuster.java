/*
 * Sets per-item layout flags on a list of templates in place: whether each item is first or last,
 * whether it draws a bottom divider, and whether a grouped template shows its title. A first pass
 * assigns position flags and the default divider. A second pass then overrides those for
 * TemplateVerticalLimitelessGroup items, so the two passes must run in this order.
 */
package com.business.modulation.sdk.model.layout;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.templates.support.TemplateVerticalLimitelessGroup;

import java.util.List;

public class TemplateListAdjuster {
    
    public TemplateListAdjuster() {
    }
    
    /**
     * A null list is ignored, and an empty one passes through both loops without change.
     */
    public static void applyPositions(List<TemplateBase> items) {
        if (items == null) {
            return;
        }
        int size = items.size();
        // A lone item is both first and last and never draws a divider.
        if (size == 1) {
            TemplateBase item = items.get(0);
            item.local_runtime_first_index = true;
            item.local_runtime_last_index = true;
            item.bottondivider = false;
        } else if (size > 1) {
            for (int i = 0; i < size; ++i) {
                TemplateBase item = items.get(i);
                if (item == null) {
                    continue;
                }
                // The first item of a longer list keeps whatever bottondivider it already had.
                if (i == 0) {
                    item.local_runtime_first_index = true;
                    item.local_runtime_last_index = false;
                    continue;
                }
                if (i == size - 1) {
                    item.local_runtime_first_index = false;
                    item.local_runtime_last_index = true;
                    item.bottondivider = false;
                    continue;
                }
                item.local_runtime_first_index = false;
                item.local_runtime_last_index = false;
                // Middle items draw a divider unless optional_convert is set.
                if (item.optional_convert) {
                    item.bottondivider = false;
                } else {
                    item.bottondivider = true;
                }
            }
        }
        
        // previousItem skips null entries, so it is the nearest earlier non-null item. Example:
        // for groups with templateid 7 at indexes 0 and 1, index 1 clears the divider of index 0
        // and sets its own showTitle to false.
        TemplateBase previousItem = null;
        for (int i = 0; i < size; ++i) {
            TemplateBase item = items.get(i);
            if (item == null) {
                continue;
            }
            // Every group item loses its divider here, even one the first pass gave a divider.
            if (item instanceof TemplateVerticalLimitelessGroup) {
                item.bottondivider = false;
                //上一个是VerticalLimitelessGroup
                if (previousItem != null && previousItem instanceof TemplateVerticalLimitelessGroup) {
                    if (item.templateid == previousItem.templateid) {
                        previousItem.bottondivider = false;
                        item.showTitle = false;   //模板标题要隐藏
                    }
                } else if (previousItem != null) {
                    if (previousItem.father != null
                            && previousItem.father instanceof TemplateVerticalLimitelessGroup) {
                        if (item.templateid == previousItem.father.templateid) {
                            previousItem.bottondivider = false;
                            item.showTitle = false;   //模板标题要隐藏
                        }
                    }
                }
            }
            previousItem = item;
        }
    }
}
