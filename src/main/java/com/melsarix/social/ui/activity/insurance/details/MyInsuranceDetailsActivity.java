/*
 * Base screen for an insurance document that is fetched as a PDF through the system
 * DownloadManager and then opened in an external viewer. Subclasses start the download, supply the
 * user name and phone number for the support sheet, and receive status and result callbacks. After
 * registerDownloadReceiver, PDFReceiver handles completion broadcasts and acts only on the id
 * stored under download_insurance_pdf. On success it closes the exit prompt, hands the file URI to
 * onPdfDownloaded and opens the file; on failure it shows a message and discards the download.
 * Dialogs are built on first use and cached in fields.
 */
package com.melsarix.social.ui.activity.insurance.details;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;

import com.melsarix.social.R;
import com.melsarix.social.project.detail.sale.ProjectDetailSaleKehuDialogFragment;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.DeadlineReminder;
import com.melsarix.social.util.download.DownloadSettingsUtil;

import java.io.File;

public abstract class MyInsuranceDetailsActivity extends BaseActivity {
    protected CommonDialog noPdfAppDialog;
    protected CommonDialog exitDialog;
    protected CommonDialog downloadManagerDisabledDialog;
    protected CommonDialog downloadTipDialog;
    /**
     * One receiver instance is reused across registerDownloadReceiver calls. It is an inner class,
     * so its callbacks reach this activity's abstract hooks.
     */
    protected PDFReceiver receiver;

    protected abstract void onPdfDownloaded(Uri uri);

    /**
     * Called with every status the receiver reads, before any success or failure handling runs.
     */
    protected abstract void onDownloadStatusChanged(int status);

    protected abstract void startDownload();

    protected abstract String getPhoneNumber();

    protected abstract String getUserName();

    /**
     * Asks for confirmation before leaving while a download runs; the exit button finishes the
     * screen. dismissExitConfirmDialog clears the cached field, so the next call after that builds
     * a fresh dialog.
     */
    protected void showExitConfirmDialog() {
        if (exitDialog == null) {
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setTitle(R.string.confirm_exit_when_downloading_pdf_title);
            builder.setMessage(R.string.confirm_exit_when_downloading_pdf_message);
            builder.setPositiveButtonResStyled(R.string.action_exit, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finishView();
                }
            }, R.drawable.common_green_corner_selector);
            builder.setNegativeButton(R.string.app_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            exitDialog = builder.create();
        }
        exitDialog.show();
    }

    /**
     * Confirming calls startDownload, so this prompt is the step before any download begins;
     * cancelling only closes it.
     */
    public void showDownloadTipDialog() {
        if (downloadTipDialog == null) {
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setTitle(getString(R.string.download_type_tip));
            builder.setPositiveButtonResStyled(R.string.action_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    startDownload();
                }
            }, R.drawable.common_green_corner_selector);
            builder.setNegativeButton(R.string.app_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            downloadTipDialog = builder.create();
        }

        downloadTipDialog.show();
    }

    /**
     * Shown by openPdfFile when no activity can display a PDF; confirming opens a web page for a
     * viewer app.
     */
    public void showNoPdfAppDialog() {
        if (noPdfAppDialog == null) {
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setTitle(R.string.no_application_available_to_view_PDF);
            builder.setPositiveButtonResStyled(R.string.action_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    openPdfAppDownloadPage();
                }
            }, R.drawable.common_green_corner_selector);
            builder.setNegativeButton(R.string.app_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            noPdfAppDialog = builder.create();
        }
        noPdfAppDialog.show();
    }

    /**
     * The dialog is cached after the first call, so its settings button keeps using the context
     * passed that first time and ignores later arguments.
     */
    public void showDownloadManagerDisabledDialog(final Context context) {
        if (downloadManagerDisabledDialog == null) {
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setTitle(getString(R.string.download_manager_disable));
            builder.setPositiveButtonResStyled(R.string.action_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    DownloadSettingsUtil.openDownloadSettings(context);
                }
            }, R.drawable.common_green_corner_selector);
            builder.setNegativeButton(R.string.app_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            downloadManagerDisabledDialog = builder.create();
        }
        downloadManagerDisabledDialog.show();
    }

    /**
     * Acts only while the dialog is on screen. A dialog that exists but is hidden keeps its
     * reference and is reused.
     */
    protected void dismissExitConfirmDialog() {
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
            exitDialog = null;
        }
    }

    /**
     * Any failure to launch the link is caught and reported with a short message instead of
     * crashing the screen.
     */
    protected void openPdfAppDownloadPage() {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri uri = Uri.parse("http://android.myapp.com/myapp/detail.htm?apkName=cn.wps.moffice_eng");
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            showMessage(getString(R.string.insurance_un_open_pdf_app_url));
        }
    }

    /**
     * Must run before the download finishes, because only registered receivers get the completion
     * broadcast.
     */
    protected void registerDownloadReceiver() {
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        if (receiver == null) {
            receiver = new PDFReceiver();
        }
        registerReceiver(receiver, filter);
    }

    /**
     * A content URI is first rewritten to a file URI. FLAG_ACTIVITY_NO_HISTORY keeps the viewer
     * out of the back stack. ActivityNotFoundException means no app handles PDFs, which brings up
     * the install prompt.
     */
    public void openPdfFile(Uri zipPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(toOpenableUri(this, zipPath), "application/pdf");
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            showNoPdfAppDialog();
        }
    }

    protected Uri toOpenableUri(Context context, Uri uri) {
        String uriStr = uri.toString();
        if (uriStr.startsWith("content:")) {
            File file = new File(getFilePathFromUri(context, uri));
            return Uri.fromFile(file);
        }

        return uri;
    }

    /**
     * Returns the MediaStore DATA column of the first row, or null when the query gives no cursor
     * or no rows. The cursor is closed whenever one was returned.
     */
    public String getFilePathFromUri(Context context, Uri uri) {
        String filePath = null;
        String[] filePathColumn = { MediaStore.MediaColumns.DATA };
        Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
        if ( null != cursor ) {
            if ( cursor.moveToFirst() ) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                filePath = cursor.getString(columnIndex);
            }
            cursor.close();
        }
        return filePath;
    }

    /**
     * commitAllowingStateLoss lets the sheet be added even after the activity state was saved, at
     * the cost that the sheet may not be restored later.
     */
    protected void showKefuDialog() {
        ProjectDetailSaleKehuDialogFragment kehuDialog = new ProjectDetailSaleKehuDialogFragment();
        kehuDialog.setListener(new ProjectDetailSaleKehuDialogFragment.KefuActionListener() {
            @Override
            public void onOnlineSupport() {
                // Concatenates the prefix, the user name, a tel key and the phone number, so the
                // metadata value carries both values supplied by the subclass, inserted exactly as
                // they are.
                Uri uri = Uri.parse(getUrlPrefix() + getUserName() + "\",\"tel\":\"" + getPhoneNumber() + "\"}");
                intentToUri(uri);
                Logger.log("intent : " + uri);
            }

            @NonNull
            protected String getUrlPrefix() {
                return "qsc://qsc.policy/do/jump?url=https://eco-api.meiqia.com/dist/standalone.html?eid=YOUR_MEIQIA_EID&groupid=YOUR_MEIQIA_GROUP_ID&metadata={\"name\":";
            }

            @Override
            public void onCallSupport() {
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call.
                UriRouter.openUri(MyInsuranceDetailsActivity.this, Uri.parse("tel:10000000"), Intent.ACTION_DIAL);
            }
        });
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(kehuDialog, "bottomSheetKefuDialog");
        ft.commitAllowingStateLoss();
    }

    /**
     * Turns a download-complete broadcast into callbacks on the enclosing activity.
     * downloadManager is fetched in onReceive and read by the other methods, so they depend on
     * onReceive having run first.
     */
    public class PDFReceiver extends BroadcastReceiver {

        protected DownloadManager downloadManager;

        protected PDFReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is the fallback when the broadcast carries no id.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Broadcasts for other downloads are ignored; only the id stored under
            // download_insurance_pdf goes on to the status query.
            long savedId = DeadlineReminder.getInstance(context).getLong("download_insurance_pdf");
            if (id == savedId) {
                if (downloadManager == null) {
                    downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                }
                queryDownloadStatus(context, savedId);
            }
        }

        /**
         * Every found row is reported to onDownloadStatusChanged. Only successful and failed
         * statuses get further handling; pending, running and paused stop after the report. An id
         * that DownloadManager no longer knows gives an empty cursor, and nothing is reported.
         */
        protected void queryDownloadStatus(Context context, long savedId) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(savedId);
            Cursor cursor = downloadManager.query(query);
            if (!cursor.moveToFirst()) {
                return;
            }

            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            onDownloadStatusChanged(status);

            switch (status) {
                case DownloadManager.STATUS_SUCCESSFUL:
                    onDownloadSuccess(savedId);
                    break;
                case DownloadManager.STATUS_FAILED:
                    onDownloadFailed(context, savedId);
                    break;
            }
        }

        /**
         * Removes the entry from DownloadManager and forgets the stored id, so later broadcasts
         * can no longer match it.
         */
        protected void removeDownload(Context context, long savedId) {
            downloadManager.remove(savedId);
            if (DeadlineReminder.getInstance(context).contains("download_insurance_pdf")) {
                DeadlineReminder.getInstance(context).remove("download_insurance_pdf");
            }
        }

        /**
         * Closes the exit prompt because the download is over, then passes the URI to the subclass
         * before the viewer starts.
         */
        protected void onDownloadSuccess(long savedId) {
            dismissExitConfirmDialog();
            Uri uri = downloadManager.getUriForDownloadedFile(savedId);
            onPdfDownloaded(uri);
            openPdfFile(uri);
        }

        /**
         * Shows a retry message and discards the failed download together with its stored id.
         */
        protected void onDownloadFailed(Context context, long savedId) {
            showMessage("下载失败，请稍后重试");
            removeDownload(context, savedId);
        }
    }
}
