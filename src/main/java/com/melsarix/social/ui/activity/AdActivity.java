/*
 * Full-screen splash ad that acts as the view for a SplashPresenterImpl. onCreate binds views with
 * ButterKnife, creates the presenter and calls showSplash, and the presenter then drives the
 * screen through showImage and updateCountDown. Taps on the image or the countdown button go to
 * the presenter as SplashAction values. onDestroy releases the presenter before the activity tears
 * down.
 */
package com.melsarix.social.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.melsarix.social.R;
import com.melsarix.social.interaction.ad.SplashPresenter;
import com.melsarix.social.interaction.ad.SplashPresenterImpl;
import com.melsarix.social.interaction.ad.SplashView;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.app.GlideApp;

import java.io.File;

public class AdActivity extends BaseActivity implements SplashView{

    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.btn_count_down)
    TextView btnCuntDown;
    SplashPresenter presenter;
    @Override
    protected void onLoginOut() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        // Binding comes first because the presenter may call into ivAd or btnCuntDown as soon as
        // it is created.
        ButterKnife.bind(this);
        initPresenter();
    }

    @OnClick(R.id.iv_ad)
    public void onAdImageClick(){
        presenter.handleAction(SplashPresenterImpl.SplashAction.CLICK_IMAGE);
    }

    @OnClick(R.id.btn_count_down)
    public void onCountDownClick(){
        // A tap on the countdown is treated as the countdown running out, which lets the user skip
        // the ad.
        presenter.handleAction(SplashPresenterImpl.SplashAction.COUNT_DOWN_TIME_OUT);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
    }

    private void initPresenter() {
        presenter = new SplashPresenterImpl(this,this);
        presenter.showSplash();
    }

    @Override
    public void updateCountDown(int second) {
        // The seconds value is formatted into a string resource and the result is parsed as HTML,
        // so the resource may carry markup.
        btnCuntDown.setText(Html.fromHtml(String.format(getString(R.string.splash_count_down),second)));
    }

    @Override
    public void showImage(String adPath) {
        File file = new File(adPath);
        // Nothing loads for a missing file, or when AppContext reports the activity finishing, so
        // Glide is not started for an activity that is going away.
        if(file.exists()&&!AppContext.isActivityFinishing(this)) {
            GlideApp.with(this).load(file).into(ivAd);
        }
    }
}
