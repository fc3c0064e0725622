/*
 * Shows the details of one insurance order, chosen by the "uuid" intent extra, and lets the user
 * download and open its policy PDF or contact customer service. onCreate binds the views, reads
 * the order number, builds the list and the presenter, and then asks the presenter to load the
 * details. The presenter answers through the View2 callbacks: showInsuranceDetails,
 * showDownloadTypeDialog, onDownloadManagerDisabled and openPdf. A DownloadManager completion
 * receiver, registered in onStart and unregistered in onStop, reacts only to the download whose id
 * is stored under "download_insurance_pdf". It reports the status to the presenter, then opens the
 * file or cleans up. While the presenter reports a download in progress, leaving the screen asks
 * for confirmation first.
 */
package com.melsarix.social.ui.activity.insurance.details.leukemia;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.project.detail.sale.ProjectDetailSaleKehuDialogFragment;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.activity.insurance.adapter.InsuranceDetailsAdapter;
import com.melsarix.social.ui.activity.insurance.bean.InsuranceDetailsBean;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.DeadlineReminder;
import com.melsarix.social.util.download.DownloadSettingsUtil;

import java.io.File;

public class MyInsuranceLeukemiaDetailsActivity extends BaseActivity implements LeukemiaDetailsContract.View2 {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_content)
    RecyclerView rvContent;
    @Bind(R.id.btn_insurance)
    Button btnInsurance;
    @Bind(R.id.btn_custom_service)
    Button btnCustomService;
    @Bind(R.id.ll_failure)
    LinearLayout llFailure;
    @Bind(R.id.vs)
    ViewSwitcher vs;
    /**
     * Set from the "uuid" extra and carried across recreation through the presenter's save and
     * restore methods.
     */
    String orderNo;
    protected CommonDialog downloadTypeDialog;
    private InsuranceDetailsAdapter adapter;
    private LeukemiaDetailsContract.Presenter presenter;
    /**
     * Created on the first onStart and reused for every later registration.
     */
    private DownloadCompleteReceiver downloadReceiver;
    protected CommonDialog downloadManagerDialog;
    protected CommonDialog exitDialog;
    protected CommonDialog pdfMissingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_insurance_policy_details);
        ButterKnife.bind(this);
        // Order matters: orderNo must be read before loadInsuranceDetails passes it on, and the
        // adapter is created before the presenter, so a showInsuranceDetails callback finds it
        // already set.
        readOrderNoFromIntent();

        // 初始化 Toolbar
        setToolbarText(getResources().getString(R.string.insurance_mine));
        // 初始化 RecyclerView
        initRecyclerView();
        // 初始化 Presenter
        initPresenter();
        // 加载数据
        loadInsuranceDetails();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow gets the same download check as the Back key.
        if (item.getItemId() == android.R.id.home) {
            if (presenter.isDownloading()) {
                showExitDialog();
            } else {
                finishView();
            }
            // Returning true consumes the event, so the superclass does not handle Up as well.
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        if (presenter.isDownloading()) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    private void showExitDialog() {
        // Built on the first call; later calls show the same instance again. The download-type,
        // download-manager and missing-PDF dialogs follow the same pattern.
        if (exitDialog == null) {
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setTitle(R.string.confirm_exit_when_downloading_pdf_title);
            builder.setMessage(R.string.confirm_exit_when_downloading_pdf_message);
            builder.setPositiveButtonResStyled(R.string.action_exit, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    MyInsuranceLeukemiaDetailsActivity.this.finishView();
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

    private void dismissExitDialog() {
        // The dialog is dismissed only if it is showing. Resetting the field to null makes the
        // next showExitDialog build a new dialog.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
            exitDialog = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 注册 PDF 下载完成广播接收器
        registerDownloadReceiver();
    }

    private void registerDownloadReceiver() {
        // DownloadManager sends this broadcast for every finished download, not just this
        // screen's, so onReceive filters by id.
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        if (downloadReceiver == null) {
            downloadReceiver = new DownloadCompleteReceiver();
        }
        registerReceiver(downloadReceiver, intentFilter);
    }

    @Override
    protected void onStop() {
        // 注销 PDF 下载完成广播接收器
        if (downloadReceiver != null) {
            // Paired with the registration in onStart, so completions that arrive while the
            // activity is stopped are not delivered to this receiver.
            unregisterReceiver(downloadReceiver);
        }
        super.onStop();
    }

    /**
     * 从 Intent 中取出保单详情订单号
     */
    private void readOrderNoFromIntent() {
        Intent intent = getIntent();
        // Without the "uuid" extra there is no order to load, so the user gets an error toast and
        // the screen is closed.
        if (intent.hasExtra("uuid")) {
            orderNo = intent.getStringExtra("uuid");
        } else {
            // 获取不到订单号，
            showToast(getString(R.string.insurance_details_error));
            finishView();
        }
    }

    /**
     * 初始化 Presenter
     */
    private void initPresenter() {
        presenter = new LeukemiaDetailsPresenter(this, this);
    }

    /**
     * 初始化 RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new InsuranceDetailsAdapter(this);
        rvContent.setLayoutManager(layoutManager);
        rvContent.setAdapter(adapter);
    }

    /**
     * 从服务器加载保单详情
     */
    private void loadInsuranceDetails() {
        presenter.loadDetails(orderNo);
    }

    @OnClick({R.id.btn_insurance, R.id.btn_custom_service})
    @Override
    public void onClick(View v) {
        // Both ids are also bound to this method by the generated view binder.
        switch (v.getId()) {
            // The download is delegated to the presenter; this activity handles its outcome in the
            // completion receiver.
            case R.id.btn_insurance:
                // 下载电子保单
                presenter.downloadPolicy();
                break;
            case R.id.btn_custom_service:
                showCustomServiceDialog();
                break;
        }
    }

    /**
     * 展示客服 Dialog
     */
    private void showCustomServiceDialog() {
        // Bottom sheet with two choices: online chat or a phone call. The listener below handles
        // whichever the user picks.
        ProjectDetailSaleKehuDialogFragment fragment = new ProjectDetailSaleKehuDialogFragment();
        fragment.setListener(new ProjectDetailSaleKehuDialogFragment.KefuActionListener() {
            @Override
            public void onOnlineSupport() {
                // metadata 中带上客户姓名和电话
                Uri uri = Uri.parse(buildChatUrlPrefix()
                        + presenter.getCustomerName()
                        + "\",\"tel\":\""
                        + presenter.getCustomerPhone()
                        + "\"}");
                // The name goes straight after the prefix's {"name": fragment, and the phone goes
                // inside the "tel" value before the closing brace.
                intentToUri(uri);
                Logger.log("intent : " + uri);
            }

            @NonNull
            private String buildChatUrlPrefix() {
                return "qsc://qsc.policy/do/jump?url="
                        + "https://eco-api.meiqia.com/dist/standalone.html"
                        + "?eid=EID_PLACEHOLDER"
                        + "&groupid=GROUP_ID_PLACEHOLDER"
                        + "&metadata="
                        + "{\"name\":";
            }

            @Override
            public void onCallSupport() {
                // ACTION_DIAL opens the dialer with the number filled in. It does not place the
                // call itself.
                UriRouter.openUri(MyInsuranceLeukemiaDetailsActivity.this, Uri.parse("tel:01234567"), Intent.ACTION_DIAL);
            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(fragment, "bottomSheetKefuDialog");
        // commitAllowingStateLoss lets the sheet be added even after onSaveInstanceState has run,
        // instead of throwing. The trade-off is that the transaction can be lost if the activity
        // is recreated.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showInsuranceDetails(InsuranceDetailsBean bean) {
        // Cleared first so data from an earlier load is not kept next to the new bean.
        adapter.clear();
        adapter.setData(bean);
        // 根据保单状态显示不同界面
        showStateView(bean);
    }


    public void showPdfMissingDialog() {
        if (pdfMissingDialog == null) {
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setTitle(R.string.no_application_available_to_view_PDF);
            builder.setPositiveButtonResStyled(R.string.action_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // After closing, the user is sent to a store page for a PDF viewer.
                    openAppStoreForPdfViewer();
                }
            }, R.drawable.common_green_corner_selector);
            builder.setNegativeButton(R.string.app_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            pdfMissingDialog = builder.create();
        }
        pdfMissingDialog.show();
    }

    private void openAppStoreForPdfViewer() {
        // Any failure to start the view intent, such as having no app that can open the link, is
        // caught and reported with a toast.
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse("http://android.myapp.com/myapp/detail.htm?apkName=cn.wps.moffice_eng");
            intent.setData(content_url);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(getString(R.string.insurance_un_open_pdf_app_url));
        }
    }

    private void showStateView(InsuranceDetailsBean bean) {
        // Only state 1 shows the switcher's first child. Every other value, for example 0 or 2,
        // shows the second child.
        if (bean.getState() == 1) {
            vs.setDisplayedChild(0);
        } else {
            vs.setDisplayedChild(1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The order number is written into the bundle through the presenter before the superclass
        // saves its own state.
        presenter.saveOrderNo(outState, orderNo);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // This runs after onCreate and onStart. The initial load has therefore already used the
        // intent's value, and the restored number applies only to later presenter calls.
        orderNo = presenter.restoreOrderNo(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }

    /**
     * The context is used only by the confirm button. Because the dialog is cached, the context
     * passed on the first call is the one kept.
     */
    public void showDownloadManagerDisabledDialog(final Context context) {
        if (downloadManagerDialog == null) {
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
            downloadManagerDialog = builder.create();
        }
        downloadManagerDialog.show();
    }

    /**
     * Confirm starts the download through the presenter; Cancel only closes the dialog.
     */
    @Override
    public void showDownloadTypeDialog() {
        if (downloadTypeDialog == null) {
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setTitle(getString(R.string.download_type_tip));

            builder.setPositiveButtonResStyled(R.string.action_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    presenter.startDownload();
                }
            }, R.drawable.common_green_corner_selector);

            builder.setNegativeButton(R.string.app_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            downloadTypeDialog = builder.create();
        }
        downloadTypeDialog.show();
    }

    @Override
    public void openPdf(Uri uri) {
        // ACTION_VIEW with the PDF MIME type lets any installed viewer handle the file. content:
        // URIs are first turned into file URIs by toFileUri.
        Intent openPdfIntent = new Intent(Intent.ACTION_VIEW);
        openPdfIntent.setDataAndType(toFileUri(this, uri), "application/pdf");
        // NO_HISTORY keeps the viewer's activity out of the back stack once the user leaves it.
        openPdfIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        try {
            startActivity(openPdfIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            showPdfMissingDialog();
        }
    }

    @Override
    public void onDownloadManagerDisabled() {
        showDownloadManagerDisabledDialog(this);
    }

    private Uri toFileUri(Context context, Uri uri) {
        // Only content: URIs are converted, for example a content URI from DownloadManager becomes
        // a file URI built from its DATA path. file: and other URIs are returned unchanged.
        if (uri.toString().startsWith("content:")) {
            return Uri.fromFile(new File(getFilePathFromUri(context, uri)));
        }
        return uri;
    }

    /**
     * 从(Content Uri)获取对应文件的路径
     */
    public String getFilePathFromUri(Context context, Uri uri) {
        // Stays null when the query returns no cursor or no rows.
        String filePath = null;
        // Requests only MediaStore's DATA column, which holds the file's path on disk.
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the provider has no
                // DATA column.
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                filePath = cursor.getString(columnIndex);
            }
            // Closed whether or not a row was found.
            cursor.close();
        }
        return filePath;
    }

    private class DownloadCompleteReceiver extends BroadcastReceiver {
        private DownloadManager downloadManager;

        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is the fallback when the broadcast carries no download id.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // The id of this screen's PDF download is read from storage under
            // "download_insurance_pdf". Broadcasts for any other download fall through untouched.
            long downloadId = DeadlineReminder.getInstance(context).getLong("download_insurance_pdf");
            if (id == downloadId) {
                // The system service is fetched on the first matching broadcast and kept for later
                // ones.
                if (downloadManager == null) {
                    downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                }
                handleDownloadStatus(context, downloadId);
            }
        }

        private void handleDownloadStatus(Context context, long downloadId) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor cursor = downloadManager.query(query);
            // If the query finds no row for the id, nothing is reported to the presenter.
            if (cursor.moveToFirst()) {
                int downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                // The presenter receives every status, including running, pending or paused ones
                // that reach the default case below.
                presenter.onDownloadStatusChanged(downloadStatus);
                switch (downloadStatus) {
                    case DownloadManager.STATUS_SUCCESSFUL:
                        onDownloadSucceeded(downloadId);
                        break;
                    case DownloadManager.STATUS_FAILED:
                        onDownloadFailed(context, downloadId);
                        break;
                    default:
                        break;
                }
            }
        }

        private void cleanupFailedDownload(Context context, long downloadId) {
            // remove drops the entry from DownloadManager. Clearing the stored id afterwards means
            // later broadcasts no longer match this download.
            downloadManager.remove(downloadId);
            if (DeadlineReminder.getInstance(context).contains("download_insurance_pdf")) {
                DeadlineReminder.getInstance(context).remove("download_insurance_pdf");
            }
        }

        private void onDownloadSucceeded(long downloadId) {
            // Once the file is ready, the exit confirmation no longer applies, so an open one is
            // closed.
            dismissExitDialog();
            Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
            // The presenter is told about the file's URI first, and then the viewer is launched
            // with that same URI.
            presenter.onDownloadComplete(uri);
            openPdf(uri);
        }

        private void onDownloadFailed(Context context, long downloadId) {
            // Tells the user the download failed and to try again later. The entry and stored id
            // are then removed so a new download can be started.
            showToast("下载失败，请稍后重试");
            cleanupFailedDownload(context, downloadId);
        }
    }
}
