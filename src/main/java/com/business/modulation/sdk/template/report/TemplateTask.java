/*
 * Base for report jobs: it fixes the template at construction and subclasses put their reporting
 * work in run.
 */
package com.business.modulation.sdk.template.report;

import com.business.modulation.sdk.model.TemplateBase;

/**
 * 类名 ： TemplateTask
 *
 */

public abstract class TemplateTask {
    public final TemplateBase template;

    public TemplateTask(TemplateBase template) {
        this.template = template;
    }

    public abstract void run();
}
