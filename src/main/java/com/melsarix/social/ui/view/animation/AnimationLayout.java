/*
 * Full-screen overlay that shows a loading animation and, on failure, an error image with a
 * message; a tap on the error area asks the listener to reload. startLoading makes the view
 * visible, starts the frame animation and a one-second ticker that cycles dots in mTvAuto, while
 * hideLoading and showError stop both. The loading flag is shared by all three and keeps reload
 * from firing while a load is running. The ticker is also cancelled when the view leaves the
 * window.
 */
package com.melsarix.social.ui.view.animation;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import java.util.concurrent.TimeUnit;

/**
 * 单一页面的异常数据
 */
public class AnimationLayout extends LinearLayout{

	@BindView(R.id.tv_auto)
	TextView mTvAuto;
	@BindView(R.id.tool_bar)
	View mActionBar;
	@BindView(R.id.image_animation)
	ImageView mAnimationView;
	@BindView(R.id.iv_bar_animation)
	ImageButton mIvBar;
	@BindView(R.id.an_txt)
	TextView mAnTxt;
	/**
	 * Only when set does a tap on the error area trigger a reload, and it also changes the error
	 * text.
	 */
	private AnimationListener animationListener;
	private boolean loading = false;
	/**
	 * The current dot ticker; replaced on each start and cancelled on every stop.
	 */
	private Subscription subscription;
	/**
	 * Kept so hideLoading can stop the same animation that startLoading started.
	 */
	private AnimationDrawable loadingDrawable;

	public AnimationLayout(Context context) {
		this(context,null);
	}

	public AnimationLayout(Context context, AttributeSet attrs) {
		this(context,attrs,0);
	}

	public AnimationLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setOrientation(LinearLayout.VERTICAL);
		setBackgroundColor(getResources().getColor(R.color.translucent));
		// Pads the top by the status bar height so content sits below it; resetStatusBarPadding
		// can undo this.
		setPadding(getPaddingLeft(),getResources().getDimensionPixelSize(R.dimen.statusbar_view_height),getPaddingRight(),getPaddingBottom());
		// Inflation must come before binding, since the bound views live in the inflated layout.
		LinearLayout.inflate(context, R.layout.layout_qsc_animation,this);
		ButterKnife.bind(this);
	}

	public void setActionBar(boolean hideBar){
		mActionBar.setVisibility(hideBar? GONE : VISIBLE);
	}

	/**
	 * Shows the back button, which finishes the host only when the context is an
	 * AppCompatActivity, then hides mActionBar.
	 */
	public void showBackButton() {
		mIvBar.setVisibility(VISIBLE);
		mIvBar.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				if (getContext() instanceof AppCompatActivity) {
					((AppCompatActivity) getContext()).finish();
				}
			}
		});
		setActionBar(true);
	}

	@OnClick(R.id.rv_null) void rvNull(){
		reload();
	}

	public void setAnimationListener(AnimationListener listener){
		this.animationListener = listener;
	}


	/**
	 * Swaps in the loading animation before startLoading, which casts the background to
	 * AnimationDrawable; after showError the background is an error image, so this order is
	 * required. Does nothing without a listener.
	 */
	void reload(){
		if(loading){
			return;
		}
		if(animationListener!=null){
			mTvAuto.setVisibility(VISIBLE);
			mAnTxt.setText("页面加载中");
			mAnimationView.setBackgroundResource(R.drawable.loading_animation);
			animationListener.netErrorReload();

			startLoading();
		}
	}

	/**
	 * Callers must make sure the current background is an AnimationDrawable, or the cast throws.
	 */
	public void startLoading(){
		if(getVisibility()!=VISIBLE){
			setVisibility(VISIBLE);
		}
		loading = true;
		loadingDrawable = (AnimationDrawable)mAnimationView.getBackground();
		loadingDrawable.start();
		startDotAnimation();
	}



	/**
	 * Clears the flag, stops the frame animation if it is running, hides the view and cancels the
	 * ticker.
	 */
	public void hideLoading(){
		loading = false;
		if(loadingDrawable!=null && loadingDrawable.isRunning()){
			loadingDrawable.stop();
		}
		if(getVisibility() == VISIBLE){
			setVisibility(GONE);
		}
		stopDotAnimation();
	}

	/**
	 * Text of the dot cycle, shared across tickers and never reset when loading starts.
	 */
	private String dots=".";

	/**
	 * Cancels any earlier ticker first so at most one updates the text. From ".", ticks show "..",
	 * "...", "" and then "." again.
	 */
	private void startDotAnimation(){
		stopDotAnimation();

		// ticks once per second on the main thread and cycles the trailing dots
		subscription = Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS)
																 .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
																 .subscribe(new Subscriber<Long>() {
																	 @Override
																	 public void onCompleted() {

																	 }

																	 @Override
																	 public void onError(Throwable e) {
																		stopDotAnimation();
																	 }

																	 @Override
																	 public void onNext(Long aLong) {
																		if(dots.length()>=0 && dots.length()<3){
																			dots += ".";
																			mTvAuto.setText(dots);
																		}else{
																			dots = "";
																			mTvAuto.setText(dots);
																		}
																		// Ends the ticker on its next tick once loading has
																		// been cleared elsewhere.
																		if(!loading){
																			stopDotAnimation();
																		}
																	 }
																 });
	}

	private void stopDotAnimation(){
		if(subscription!=null && !subscription.isUnsubscribed()){
			subscription.unsubscribe();
		}
	}

	/**
	 * Stops the ticker so it does not keep updating a detached view.
	 */
	@Override protected void onDetachedFromWindow() {
		stopDotAnimation();
		super.onDetachedFromWindow();
	}

	/**
	 * Returns early when views are not bound. Code 500 gets a maintenance message; any other code
	 * gets the failure image, with a tap-to-reload prompt only if a listener is set.
	 */
	public void showError(int err){
		if (mAnimationView == null) {
			return;
		}
		loading = false;
		mTvAuto.setVisibility(GONE);
		stopDotAnimation();

		if(err == 500){
			mAnTxt.setText("服务器维护中，请稍候访问");
			mAnimationView.setBackgroundResource(R.mipmap.net_error_500);
		}else{
			if(animationListener!=null){
				mAnTxt.setText("点击屏幕，重新加载");
			}else{
				mAnTxt.setText("数据加载失败");
			}
			mAnimationView.setBackgroundResource(R.mipmap.loading_failed);
		}
	}

	/**
	 * Removes the top padding only while it still equals the status bar height, so any other
	 * padding is left alone; a zero height means there is nothing to undo.
	 */
	public void resetStatusBarPadding(){
		int statusBarHeight = getResources().getDimensionPixelSize(R.dimen.statusbar_view_height);
		if(statusBarHeight == 0){
			return;
		}
		if(getPaddingTop() == statusBarHeight){
			setPadding(getPaddingLeft(),0,getPaddingRight(),getPaddingBottom());
		}
	}

}
