/*
 * Fires page-view and click reports asynchronously: each call wraps the template in a report task
 * and submits it through a new TemplateTaskRunner, so the method returns before the report runs.
 */
package com.business.modulation.sdk.template;

import android.content.Context;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.template.report.TemplateTaskRunner;
import com.business.modulation.sdk.template.report.event.ClickReportTask;
import com.business.modulation.sdk.template.report.event.PageViewReportTask;

/**
 * 类名 ： TemplateReporter
 *
 */

public class TemplateReporter {
    public static void reportPageView(Context context, TemplateBase template) {
        new TemplateTaskRunner(context, new PageViewReportTask(template)).execute();
    }

    /**
     * action becomes the click_type value in the click report.
     */
    public static void reportClick(Context context, TemplateBase template, int action) {
        new TemplateTaskRunner(context, new ClickReportTask(template, action)).execute();
    }
}
