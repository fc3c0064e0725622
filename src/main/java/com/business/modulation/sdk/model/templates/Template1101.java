/*
 * Declares no members of its own, so all of its behavior comes from BottomTabTemplate.
 */
package com.business.modulation.sdk.model.templates;

import app.template.cache.tab.BottomTabTemplate;

public class Template1101 extends BottomTabTemplate {
    public Template1101() {
        super();
    }
}
