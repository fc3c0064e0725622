/*
 * Controls the screen shown after a love radio publish. It reads trade_no from the launch intent,
 * asks a PublishLoaderImpl to publish it when loadResult is called, and keeps the returned bean
 * for sharing. share builds its text from that bean's region ids and count, then hands it to a
 * SharePresenter. handleIntent must run before loadResult so the trade number is set, and share
 * needs onPublishSuccess to have stored the bean first.
 */
package com.melsarix.social.project.loveradio.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.melsarix.social.bean.share.ShareBean;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.project.loveradio.bean.LoveRadioPublishSuccessBean;
import com.melsarix.social.project.loveradio.callback.LoveRadioPublishCallback;
import com.melsarix.social.project.loveradio.presenter2.PublishLoader;
import com.melsarix.social.project.loveradio.presenter2.PublishLoaderImpl;
import com.melsarix.social.project.loveradio.ui.LoveRadioLovePointActivity;
import com.melsarix.social.service.share.ShareCallback;
import com.melsarix.social.service.share.SharePresenter;
import com.melsarix.social.service.share.ShareService;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.RegionHelper;

public class LoveRadioPublishPresenter extends BasePresenter implements LoveRadioPublishView, LoveRadioPublishCallback, ShareCallback {

    private com.melsarix.social.project.loveradio.view.LoveRadioPublishView view;

    private String tradeNo;

    private PublishLoader model;

    /**
     * This field is null until onPublishSuccess runs; share reads its shareUrl, region ids and
     * donateCnt.
     */
    private LoveRadioPublishSuccessBean publishBean;

    private ShareService shareManager;

    private RegionHelper regionManager;

    public LoveRadioPublishPresenter(Context context, com.melsarix.social.project.loveradio.view.LoveRadioPublishView view) {
        super(context);
        this.view = view;
        model = new PublishLoaderImpl(context, this);
        shareManager = new SharePresenter(getContext(), this);
        regionManager = new RegionHelper(context);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void openHome() {
        // Opens the home page, then tells the view the flow is complete; openLovePoint follows the
        // same pattern.
        Uri uri = ApiUrls.HOME_PAGE.buildUpon().build();
        PageRouter.openUri(getContext(), uri);
        view.onComplete();
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        final Bundle extras = intent.getExtras();
        // Without a trade_no extra, the previous tradeNo is kept and later passed to publish; it
        // starts as null.
        if (extras != null && extras.containsKey("trade_no")) {
            tradeNo = extras.getString("trade_no");
        }
    }

    @Override
    public void onPublishError(int code) {
        view.netError(code);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (model != null) {
            model.onDestroy();
        }
        if (shareManager != null) {
            shareManager.onDestroy();
        }
        if (view != null) {
            view = null;
        }
    }

    @Override
    public void onShareCancel() {
    }

    @Override
    public void onShareSuccess() {
    }

    @Override
    public void onShareFailed(String msg) {
    }



    @Override
    public void openLovePoint() {
        PageRouter.startActivity(getContext(), LoveRadioLovePointActivity.class);
        view.onComplete();
    }

    @Override
    public void loadResult() {
        // Starts the progress animation before the request. onPublishSuccess hides the animation,
        // while onPublishError only reports the code.
        view.showAnimation(false);
        model.publish(tradeNo);
    }

    @Override
    public void onPublishSuccess(LoveRadioPublishSuccessBean bean) {
        this.publishBean = bean;

        view.hideAnimation();
        view.showPublishSuccess(bean);
    }

    @Override
    public void share(final int platformId) {
        switch (platformId) {
            // A platform id of -1 returns before anything is read or shared.
            case -1:
                return;
        }
        String url = publishBean.shareUrl;
        StringBuilder sb = new StringBuilder();
        // If both ids are zero, the region text is the nationwide label. Otherwise the province
        // name and then the city name are appended for each non-zero id, so provinceId 0 with
        // cityId 5 gives only the name for id 5. Any lookup exception is printed, and the text
        // built so far is kept.
        try {
            if (publishBean.provinceId == 0 && publishBean.cityId == 0) {
                sb.append("全国");
            } else {
                if (publishBean.provinceId != 0) {
                    sb.append(regionManager.getRegionById(publishBean.provinceId).name);
                }
                if (publishBean.cityId != 0) {
                    sb.append(regionManager.getRegionById(publishBean.cityId).name);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The region text runs straight into the donor count with no separator.
        String content = "我通过爱心喇叭帮助了" + sb + publishBean.donateCnt + "名重疾患者," + "你也来爱心接力吧!";
        ShareBean shareBean = new ShareBean(null, platformId, "我的爱心喇叭－示例平台", content, url, "http://cdn.sample-host.example/home/icon/aixinguangbo.png");
        shareManager.share(shareBean);
    }

}
