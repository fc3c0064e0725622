/*
 * Wraps page-view and click reports for a template in report tasks and queues each on
 * ReportRunner's shared pool, returning before the report runs.
 */
package app.template.report;

import android.content.Context;

import app.template.task.ReportRunner;
import app.template.task.report.ClickReportTask;
import app.template.task.report.PvReportTask;

import com.business.modulation.sdk.model.TemplateBase;

/**
 * 上报统一控制
 */

public class TemplateReporter {


    public static void reportPageView(Context context, TemplateBase template) {
        PvReportTask task = new PvReportTask(template);
        ReportRunner runner = new ReportRunner(context, task);
        runner.submit();
    }

    /**
     * click_type is stored on the task and added to its parameters unchanged.
     */
    public static void reportClick(Context context, TemplateBase template, int click_type) {
        ClickReportTask task = new ClickReportTask(template, click_type);
        ReportRunner runner = new ReportRunner(context, task);
        runner.submit();
    }
}
