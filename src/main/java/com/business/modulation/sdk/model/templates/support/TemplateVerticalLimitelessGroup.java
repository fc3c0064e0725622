/*
 * Returns this template followed by its items and marks each entry except the last with
 * optional_convert. With no items the list holds only this template, which then stays unmarked;
 * flags are set in place and never reset to false here.
 */
package com.business.modulation.sdk.model.templates.support;

import com.business.modulation.sdk.model.TemplateBase;

import java.util.ArrayList;
import java.util.List;

public abstract class TemplateVerticalLimitelessGroup extends TemplateBase {


    @Override
    public List<TemplateBase> optionalConvertGroup() {
        List<TemplateBase> group = new ArrayList<>();
        group.add(this);
        if (items != null && items.size() > 0) {
            group.addAll(items);
        }
        // every entry except the last one is flagged for optional conversion
        int len = group.size();
        for (int i = 0; i < len; i++) {
            if (i != len - 1) {
                group.get(i).optional_convert = true;
            }
        }
        return group;
    }

}
