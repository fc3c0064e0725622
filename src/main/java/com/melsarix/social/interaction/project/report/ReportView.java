/*
 * Contract for the report-project presenter: read the intent, submit a report with identity
 * details and images, and retry loading.
 */
package com.melsarix.social.interaction.project.report;

import android.content.Intent;

import com.melsarix.social.interaction.Interaction;

import java.util.List;

public interface ReportView extends Interaction {
    void handleIntent(Intent intent);

    void submitReport(String realName, String certNo, String reason, List<String> images);

    void retry();

}
