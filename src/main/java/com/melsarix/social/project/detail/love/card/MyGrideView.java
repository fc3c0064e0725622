/*
 * GridView that always measures itself at full content height, so every row shows when it sits
 * inside a ScrollView.
 */
package com.melsarix.social.project.detail.love.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGrideView extends GridView {
	public MyGrideView(Context context) {
		super(context);
	}

	/**
	 * 重写该方法，达到使GridView适应ScrollView的效果
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with a very large size lets the grid grow to the height of all its rows. The
		// shift by 2 keeps the size clear of the top two bits, which a measure spec reserves for
		// the mode.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	public MyGrideView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public MyGrideView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
