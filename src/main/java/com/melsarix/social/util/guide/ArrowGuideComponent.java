/*
 * Supplies the guide code with a vertical LinearLayout holding the arrow image, plus four fixed
 * integers from getAnchor(), getXOffset(), getYOffset() and getFitPosition().
 */
package com.melsarix.social.util.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blog.www.guideview.Component;
import com.melsarix.social.R;

public class ArrowGuideComponent implements Component {

    @Override
    public View getView(LayoutInflater layoutInflater) {
        LinearLayout linearLayout = new LinearLayout(layoutInflater.getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(layoutParams);
        ImageView imageView = new ImageView(layoutInflater.getContext());
        imageView.setImageResource(R.mipmap.guide_arrow_3);//指引目标图标
        // The layout was just created, so this only ensures the image is its single child.
        linearLayout.removeAllViews();
        linearLayout.addView(imageView);
        // 空实现，仅使布局消费点击事件
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return linearLayout;
    }

    @Override
    public int getAnchor() {
        // The anchor, the offsets -10 and 0 and the fit position are fixed and do not depend on any
        // state.
        return ANCHOR_TOP;
    }

    @Override
    public int getXOffset() {
        return -10;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public int getFitPosition() {
        return FIT_START;
    }
}
