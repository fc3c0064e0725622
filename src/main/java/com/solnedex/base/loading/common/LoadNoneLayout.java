/*
 * Generic empty-state view that inflates its layout into itself and returns the retry button,
 * empty image and message text through fresh lookups by id. Its showAction ignores all arguments,
 * so callers customise text or clicks through the getters, and the empty logo is the resource for
 * both the animation and the static drawable.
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

public class LoadNoneLayout extends AnimationLayout implements LoadStateCallback{


	public LoadNoneLayout(Context paramContext) {
		super(paramContext);
		initView(paramContext);
	}

	private void initView(Context paramContext) {
		RelativeLayout.inflate(paramContext, R.layout.common_load_layout_loadnone, this);
	}


	public Button getButton() {
		return  (Button)findViewById(R.id.common_refresh_retry);
	}

	/**
	 * Uses the same id that getImageViewId reports, so both paths reach one view.
	 */
	public ImageView getImageView() {
		return  (ImageView)findViewById(R.id.loading_none_img);
	}

	public TextView getTextView() {
		return  (TextView)findViewById(R.id.common_not_content_msg);
	}

	@Override
	public void showAction(String paramString1, String paramString2, String paramString3, OnClickListener paramOnClickListener) {}

	@Override
	public int getAnimationResourceId() {
		return R.mipmap.empty_logo;
	}

    @Override
    public int getDrawableResourceId() {
        return R.mipmap.empty_logo;
    }

    @Override
	public int getImageViewId() {
		return R.id.loading_none_img;
	}
}
