/*
 * Thin line between neighbouring containers, inflated from its own layout and shown or hidden from
 * the template's position and divider flags.
 */
package com.business.modulation.sdk.view.containers.divider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.business.modulation.sdk.model.TemplateBase;
import com.melsarix.social.R;

/**
 * 单个容器之间切割的样式
 */
public class ContainerLineDivider extends LinearLayout {

    public ContainerLineDivider(Context context) {
        super(context);
        initview(context);
    }

    public ContainerLineDivider(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    public ContainerLineDivider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initview(context);
    }


    private void initview(Context context) {
        inflate(context, R.layout.container_line_divider, this);
    }


    public void update(TemplateBase templateBase) {
        if (templateBase != null) {
            // Hidden for the last item or when a bottom divider is requested: last=false with
            // bottondivider=false shows it, and last=false with bottondivider=true hides it. A
            // null template leaves visibility unchanged.
            setVisibility(templateBase.local_runtime_last_index || templateBase.bottondivider ? GONE : VISIBLE);
        }
    }

}
