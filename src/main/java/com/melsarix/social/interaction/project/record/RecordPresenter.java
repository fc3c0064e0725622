/*
 * Drives a project's payment records list. handleIntent reads the project uuid and the channel
 * flag, and confirmReceipt asks RecordServiceImpl for records by order number. The service answers
 * through showRecords or showError, which this class implements from the service's RecordView
 * interface, and both callbacks end the view's loading state. openBackerList routes to the order
 * page as the seller.
 */
package com.melsarix.social.interaction.project.record;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.bean.project.record.ProjectRecordBackerListBean;
import com.melsarix.social.bean.project.record.ProjectRecordBean;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.router.Router;
import com.melsarix.social.service.project.record.RecordService;
import com.melsarix.social.service.project.record.RecordServiceImpl;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.util.UriRouter;

public class RecordPresenter extends BaseInteraction implements RecordView, com.melsarix.social.service.project.record.RecordView {

    private RecordStateView view;
    private String projectUuid;
    private String channelFlag;
    private String saleId;
    private String channelType;
    private RecordService service;

    /**
     * channelType picks the service call in confirmReceipt: "sale" uses refreshRecords with
     * saleId, and any other value is passed on to loadRecords.
     */
    public RecordPresenter(Context c, RecordStateView view, String channelType) {
        super(c);
        this.channelType = channelType;
        this.view = view;
        this.service = new RecordServiceImpl(c, this);
    }

    @Override
    public void handleIntent(Intent intent) {
        projectUuid = intent.getStringExtra("uuid");
        channelFlag = intent.getStringExtra("channelflag");
        if (TextUtils.isEmpty(projectUuid)) {
            view.finishView();
        }

        // Flag "1" logs the android_receivemonney statistics event; other flags log nothing.
        if ("1".equals(channelFlag)) {
            StatisticsManager.getInstance().onEvent("android_receivemonney");
        } else if ("2".equals(channelFlag)) {
        }
    }

    @Override
    public void confirmReceipt(String orderNo) {
        view.hideKeyboard();
        if ("sale".equals(channelType)) {
            service.loadRecordsByOwner(projectUuid, saleId, orderNo);
        } else {
            service.loadRecords(channelType, projectUuid, orderNo);
        }
    }

    @Override
    public void openBackerList(ProjectRecordBackerListBean bean) {
        // Example: orderNo "A1" appends the path segment A1 and identity=seller to
        // orderByBuilderUri; the trailing 1 is passed on to UriRouter.openUri.
        UriRouter.openUri(getContext(), Router.RouterUris.orderByBuilderUri
                        .buildUpon()
                        .appendPath(bean.orderNo)
                        .appendQueryParameter("identity", "seller")
                        .build()
                , 1);
    }

    @Override
    public void onRecordsLoaded(ProjectRecordBean bean, String flag) {
        // Only the exact flag "refresh" replaces the shown records; any other flag, including
        // null, appends.
        if ("refresh".equals(flag)) {
            view.refreshRecord(bean);
        } else {
            view.appendRecord(bean);
        }
        view.onLoadFinished(flag);
        view.hideLoading();
    }

    @Override
    public void onRecordsFailed(String message, String flag) {
        view.showMessage(message);
        view.onLoadFinished(flag);
        view.hideLoading();
    }

    @Override
    public void release() {
        service.onDestroy();
    }


}
