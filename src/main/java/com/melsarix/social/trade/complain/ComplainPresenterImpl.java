package com.melsarix.social.trade.complain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.router.Router;
import com.melsarix.social.trade.common.BaseOrderFormPresenter;

/**
 * Sends the complaint of one order; on success opens the complaint result page with the same
 * order, uuid and template, and closes this page with RESULT_OK.
 */
public class ComplainPresenterImpl extends BaseOrderFormPresenter implements ComplainPresenter {

    private ComplainView view;
    private String orderNo;
    private String uuid;
    private String template;

    public ComplainPresenterImpl(Context context, ComplainView view) {
        super(context, view);
        this.view = view;
    }

    @Override
    public void initData(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null) {
            view.onComplete();
            return;
        }
        orderNo = data.getQueryParameter("order");
        uuid = data.getQueryParameter("uuid");
        template = data.getQueryParameter("template");
        if (TextUtils.isEmpty(orderNo)) {
            view.onComplete();
        }
    }

    @Override
    public void submit(ComplainBean complainBean) {
        complainBean.orderNo = orderNo;
        send(ApiClient.getDefault().getMainService().submitOrderComplain(complainBean), "提交投诉失败");
    }

    @Override
    protected void onSent() {
        Uri uri = Router.RouterUris.orderComplainResultUri.buildUpon()
                .appendQueryParameter("order", orderNo)
                .appendQueryParameter("uuid", uuid)
                .appendQueryParameter("template", template).build();
        view.intentToUri(uri, -1);
        view.setResult(Activity.RESULT_OK, null);
        view.onComplete();
    }
}
