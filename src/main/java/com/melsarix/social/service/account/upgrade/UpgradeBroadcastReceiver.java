/*
 * Handles download-complete broadcasts for app upgrade packages. onReceive first passes the
 * completed download id, the id stored under "upgrade_id" and the system DownloadManager to
 * verifyDownloadedApk, which deletes the downloaded file when its MD5 differs from the expected
 * one. It then compares the id with the one UpgradePresenter.startDownload saved under "qsc" in
 * the "downloadqsc" preferences and, on a match, starts installing that package.
 */
package com.melsarix.social.service.account.upgrade;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.melsarix.social.util.FileUtil;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PreferenceHelper;
import com.melsarix.social.util.StringUtils;

import java.io.File;

/**
 * Upgrade for apk.
 */
public class UpgradeBroadcastReceiver extends BroadcastReceiver {

    /**
     * Acts only for the download whose id equals upgradeId. The file is deleted only when the
     * expected and the computed MD5 are both non-empty and differ, so a missing hash keeps the
     * file.
     */
    private void verifyDownloadedApk(Context context, long id, long upgradeId, DownloadManager dm) {
        if (id != upgradeId) {
            return;
        }

        if (null == dm) {
            return;
        }

        try {
            Uri apkUri = dm.getUriForDownloadedFile(id);
            if (null == apkUri) {
                return;
            }

            // Clears the stored upgrade id before hashing, so it is removed whether the file
            // passes or fails the check.
            PreferenceHelper.init(context).removeKeySync("upgrade_id");
            File apkFile = null;
            // content: URIs are resolved to a filesystem path through FileUtil, while file: URIs
            // carry the path directly.
            if (apkUri.toString().startsWith("content:")) {
                String path = FileUtil.getPathFromUri(context, apkUri);
                apkFile = new File(path);
            } else if (apkUri.toString().startsWith("file:")) {
                apkFile = new File(apkUri.getPath());
            }

            String newApkMd5 = PreferenceHelper.init(context).getString("new_apk_md5");
            String fileMd5 = FileUtil.getFileMd5(apkFile);
            if (!StringUtils.isEmpty(newApkMd5)
                    && !StringUtils.isEmpty(fileMd5)
                    && !fileMd5.equals(newApkMd5)) {
                apkFile.delete();
            }
        } catch (Exception e) {
            Logger.log("UpgradeBroadcastReciever silentUpdateComplete receive exception");
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The extra defaults to -1 and the saved id below defaults to 0, so an intent without a
        // download id never matches an unset preference.
        long completeDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        long upgradeId = PreferenceHelper.init(context).getLong("upgrade_id");
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        // 验证升级包正确性
        verifyDownloadedApk(context, completeDownloadId, upgradeId, dm);

        SharedPreferences preferences = context.getSharedPreferences("downloadqsc", Context.MODE_PRIVATE);
        long id = preferences.getLong("qsc", 0);
        if (id != completeDownloadId) {
            return;
        }
        try {
            Uri downloadUri = dm.getUriForDownloadedFile(id);
            if (downloadUri != null) {
                if (downloadUri.toString().startsWith("content:")) {
                    String path = FileUtil.getPathFromUri(context, downloadUri);
                    File apkFile = new File(path);
                    FileUtil.installApk(context, apkFile);
                } else {
                    // Non-content URIs are opened with the system installer.
                    // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an
                    // activity.
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(downloadUri, "application/vnd.android.package-archive");
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(install);
                }
            }
        } catch (Exception e) {
            Logger.log("UpgradeBroadcastReciever install apk exception: " + e);
        }
    }
}
