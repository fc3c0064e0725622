package com.melsarix.social.ui.activity.insurance.details;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import com.melsarix.social.util.DeadlineReminder;

/**
 * Downloads an electronic policy PDF through DownloadManager for the policy detail pages. The
 * download id is kept under "download_insurance_pdf", which MyInsuranceDetailsActivity's receiver
 * matches.
 */
public class PolicyPdfDownloader {

    public static final String KEY_DOWNLOAD_ID = "download_insurance_pdf";
    private static final String DOWNLOADS_PACKAGE = "com.android.providers.downloads";

    /**
     * The system download manager can be switched off by the user; then nothing would be
     * downloaded.
     */
    public static boolean isDownloadManagerDisabled(Context context) {
        try {
            int state = context.getPackageManager().getApplicationEnabledSetting(DOWNLOADS_PACKAGE);
            return state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
        } catch (IllegalArgumentException e) {
            // The package is not on this device, so there is no setting that disables it.
            return false;
        }
    }

    /**
     * The file is named after the last path segment of the url.
     */
    public static String getFileName(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * Queues the download into the public Download folder and stores its id.
     */
    public static long enqueue(Context context, String url) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, getFileName(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setMimeType("application/pdf");
        request.setVisibleInDownloadsUi(true);
        long downloadId = downloadManager.enqueue(request);
        DeadlineReminder.getInstance(context).putLong(KEY_DOWNLOAD_ID, downloadId);
        return downloadId;
    }

    /**
     * Pending, running and paused downloads count as still going.
     */
    public static boolean isRunning(int status) {
        return status == DownloadManager.STATUS_PENDING
                || status == DownloadManager.STATUS_RUNNING
                || status == DownloadManager.STATUS_PAUSED;
    }
}
