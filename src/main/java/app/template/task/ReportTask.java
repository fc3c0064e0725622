/*
 * Base for report jobs: holds the template to report and leaves the work to run.
 */
package app.template.task;

import com.business.modulation.sdk.model.TemplateBase;

/**
 * 上报任务的封装
 */

public abstract class ReportTask {

    public final TemplateBase template;

    public ReportTask(final TemplateBase template) {
        this.template = template;
    }

    public abstract void run();
}
