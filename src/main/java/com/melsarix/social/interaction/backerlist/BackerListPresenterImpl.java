/*
 * Drives a backer-record list screen. handleIntent reads the project uuid and channel flag from
 * the intent, and confirmReceipt asks a RecordService for a page of records. The service reports
 * back through the RecordView callbacks this class implements. The event string given to
 * confirmReceipt travels through the service and comes back with the result, so the callbacks can
 * tell a refresh from a load-more. handleIntent must run before confirmReceipt, because the load
 * uses the uuid it stores.
 */
package com.melsarix.social.interaction.backerlist;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.bean.project.record.ProjectRecordBackerListBean;
import com.melsarix.social.bean.project.record.ProjectRecordBean;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.service.project.record.RecordPresenter;
import com.melsarix.social.service.project.record.RecordService;
import com.melsarix.social.service.project.record.RecordView;
import com.melsarix.social.util.PageRouter;

/**
 * 支持者列表 presenter 实现类
 */
public class BackerListPresenterImpl extends BasePresenter implements BackerListPresenter,
        RecordView {

    //service
    private RecordService service;

    //view
    private BackerListView view;

    private String projectUuid;

    //渠道标识
    private String channelFlag;

    private String orderNo;

    private String businessType;

    /**
     * businessType picks the load path in confirmReceipt. The service is built with this instance
     * as its RecordView, so its results come back here.
     */
    public BackerListPresenterImpl(Context context, BackerListView view, String businessType) {
        super(context);
        this.businessType = businessType;
        this.view = view;
        service = new RecordPresenter(context, this);
    }

    @Override
    public void handleIntent(Intent intent) {
        projectUuid = intent.getStringExtra("uuid");
        channelFlag = intent.getStringExtra("channelflag");
        // An empty uuid closes the screen and stops here, before the channel check and the
        // analytics event.
        if (TextUtils.isEmpty(projectUuid)) {
            view.onComplete();
            return;
        }

        // Only the value "1" sends the analytics event; any other value, null included, sends
        // none.
        if ("1".equals(channelFlag)) {
            //如果是确认收货，添加数数埋点
            StatisticsManager.getInstance().onEvent("android_receivemonney");
        } else if ("2".equals(channelFlag)) {
        }
    }

    @Override
    public void onDestroy() {
        // Passes teardown on to the service built in the constructor.
        service.onDestroy();
    }

    @Override
    public void confirmReceipt(String flag) {
        view.showAnimation();
        // For "sale", records are loaded by owner using the order number; every other type, null
        // included, goes through loadRecords with the type itself.
        if ("sale".equals(businessType)) {
            service.loadRecordsByOwner(orderNo, projectUuid, flag);
        } else {
            service.loadRecords(businessType, projectUuid, flag);
        }
    }

    @Override
    public void onRecordsLoaded(ProjectRecordBean recordCollectBean, String event) {
        // Only the exact event "refresh" replaces the list; any other event, such as a load-more
        // flag, is appended through showMoreRecords.
        if ("refresh".equals(event)) {
            view.showRefreshedRecords(recordCollectBean);
        } else {
            view.showMoreRecords(recordCollectBean);
        }
        // The load state update and hiding the animation run on both success and failure, so the
        // animation started in confirmReceipt is cleared either way.
        view.showLoadState(event);
        view.hideAnimation();
    }

    @Override
    public void onRecordsFailed(String message, String event) {
        view.showMessage(message);
        view.showLoadState(event);
        view.hideAnimation();
    }

    @Override
    public void openOrderDetail(ProjectRecordBackerListBean recordsBean) {
        // Builds the order detail URI with the record's order number as a path segment and
        // identity=seller as a query parameter; request code 1 marks the result when that page
        // returns.
        Uri uri = ApiUrls.Order.DETAIL.buildUpon().appendPath(recordsBean.orderNo).appendQueryParameter("identity", "seller").build();
        PageRouter.openUriForResult(getContext(), uri, 1);
    }
}
