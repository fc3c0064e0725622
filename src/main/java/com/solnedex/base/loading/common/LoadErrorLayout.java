/*
 * Error-state view that inflates the error layout into itself and exposes its retry button, image
 * and message text through a fresh id lookup on each getter call. Its showAction has an empty
 * body, so any text or click handling for this state must go through the getters, and the same
 * failure image is reported as both the animation and the drawable resource.
 */
package com.solnedex.base.loading.common;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnedex.base.anim.AnimationLayout;
import com.solnedex.base.loading.LoadStateCallback;
import com.melsarix.social.R;

public class LoadErrorLayout extends AnimationLayout implements LoadStateCallback{

	public LoadErrorLayout(Context paramContext) {
		super(paramContext);
		initView(paramContext);
	}

	private void initView(Context paramContext) {
		RelativeLayout.inflate(paramContext, R.layout.common_load_layout_loaderror, this);
	}

	public Button getButton() {
		return  (Button)findViewById(R.id.common_refresh_retry);
	}

	public ImageView getImageView() {
		return  (ImageView)findViewById(R.id.loaderror_img);
	}

	public TextView getTextView() {
		return  (TextView)findViewById(R.id.common_not_content_msg);
	}

	/**
	 * Only delegates to the parent, so visibility changes behave exactly as in the base layout.
	 */
	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
	}

	@Override
	public void showAction(String paramString1, String paramString2, String paramString3, OnClickListener paramOnClickListener) {

	}

	@Override
	public int getAnimationResourceId() {
		return R.mipmap.loading_failed;
	}

	@Override
	public int getDrawableResourceId() {
		return R.mipmap.loading_failed;
	}

	@Override
	public int getImageViewId() {
		return R.id.loaderror_img;
	}
}
