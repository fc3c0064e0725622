/*
 * Serves as the base screen shown while a payment result is being fetched. It sets a fixed toolbar
 * title, finds the countdown text and the loading image, and prepares a loading animation with
 * linear timing. A subclass presenter, created last in onCreate, drives the screen through
 * showResult and close: close starts the animation and onPause clears it.
 */
package com.melsarix.social.ui.activity.pay;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.interaction.pay.result.PayResultView;
import com.melsarix.social.ui.activity.BaseActivity;

public abstract class PayStateActivity extends BaseActivity implements PayResultView {

    private ImageView loadingView;
    private TextView countdownView;
    private Animation loadingAnimation;

    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("结果获取中");
        setSupportActionBar(toolbar);

        countdownView = (TextView) findViewById(R.id.countdown);
        loadingView = (ImageView) findViewById(R.id.loadingView);

        loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.loading);
        // Linear interpolation keeps the animation's speed constant, with no easing at either end.
        LinearInterpolator lin = new LinearInterpolator();
        loadingAnimation.setInterpolator(lin);
    }

    /**
     * Writes the given text into the countdown view.
     */
    @Override
    public void showResult(String second) {
        countdownView.setText(second);
    }

    @Override
    public void close() {
        loadingView.startAnimation(loadingAnimation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_state);
        initViews();
        initPresenter();
    }

    protected abstract void initPresenter();

    @Override
    protected void onPause() {
        // The animation stops before the superclass pause runs, which clears any animation that
        // close started.
        stopLoading();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void stopLoading() {
        loadingView.clearAnimation();
    }
}
