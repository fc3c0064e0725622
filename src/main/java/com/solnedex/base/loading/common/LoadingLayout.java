/*
 * Loading-state view that inflates the loading layout into itself and supplies the base layout
 * with an animation drawable plus a separate static frame image, both for the view with id
 * loading_img. Its showAction ignores its arguments.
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

public class LoadingLayout extends AnimationLayout implements LoadStateCallback {

	public LoadingLayout(Context paramContext) {
		super(paramContext);
		initView(paramContext);
	}

	private void initView(Context paramContext) {
		RelativeLayout.inflate(paramContext, R.layout.common_load_layout_loading, this);
	}

	/**
	 * This state has no retry button, so callers always get null here and must check for it before
	 * use.
	 */
	public Button getButton() {
		return  null;
	}

	public ImageView getImageView() {
		return  (ImageView)findViewById(R.id.loading_img);
	}

	public TextView getTextView() {
		return (TextView)findViewById(R.id.common_not_content_msg);
	}

	@Override
	public void showAction(String paramString1, String paramString2, String paramString3, OnClickListener paramOnClickListener) {}

	@Override
	public int getAnimationResourceId() {
		return R.drawable.loading_animation;
	}

    @Override
    public int getDrawableResourceId() {
        return R.mipmap.loading1;
    }

    @Override
	public int getImageViewId() {
		return R.id.loading_img;
	}

}
