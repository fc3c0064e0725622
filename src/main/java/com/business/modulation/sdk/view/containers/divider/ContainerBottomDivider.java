/*
 * Divider strip placed under a container, inflated from its own layout with three alternative
 * child styles, one of which is shown according to the template's divider type. init looks up the
 * three children and must run with a non-null template before update switches them. The static
 * helpers only toggle the whole strip.
 */
package com.business.modulation.sdk.view.containers.divider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.business.modulation.sdk.model.TemplateBase;
import com.melsarix.social.R;

/**
 * 结构/分池切割的样式
 */
public class ContainerBottomDivider extends LinearLayout {

    public ContainerBottomDivider(Context context) {
        super(context);
        initview(context);
    }

    public ContainerBottomDivider(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    public ContainerBottomDivider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initview(context);
    }

    private View mType1View, mType2View, mType3View;

    /**
     * Shown only when the template is not the first item and asks for a bottom divider; view must
     * be non-null here, unlike in updateVisibility.
     */
    public static void updateHeadContainer(ContainerBottomDivider view, TemplateBase templateBase) {
        if (templateBase == null) {
            return;
        }
        boolean visible = !templateBase.local_runtime_first_index && templateBase.bottondivider;
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 容器框架切割线的显示状态
     */
    public static void updateVisibility(ContainerBottomDivider view, int visibility) {
        if (view == null) {
            return;
        }
        view.setVisibility(visibility);
    }

    private void initview(Context context) {
        inflate(context, R.layout.container_bottom_divider, this);
    }

    /**
     * A null template skips the lookups and leaves the child fields null.
     */
    public void init(TemplateBase templateBase) {
        if (templateBase != null) {
            mType1View = findViewById(R.id.type1);
            mType2View = findViewById(R.id.type2);
            mType3View = findViewById(R.id.type3);
        }
    }

    public void update(TemplateBase templateBase) {
        if (templateBase != null) {
            // The whole strip follows bottondivider; the child styles are switched only when it is
            // shown.
            setVisibility(templateBase.bottondivider ? VISIBLE : GONE);
            if (templateBase.bottondivider) {
                // Values 0, 1 and 2 each show one child and hide the other two; any other value
                // leaves the children as they were.
                int index = templateBase.dividerType;
                if (index == 0) {
                    mType1View.setVisibility(VISIBLE);
                    mType2View.setVisibility(GONE);
                    mType3View.setVisibility(GONE);
                } else if (index == 1) {
                    mType1View.setVisibility(GONE);
                    mType2View.setVisibility(VISIBLE);
                    mType3View.setVisibility(GONE);
                } else if (index == 2) {
                    mType1View.setVisibility(GONE);
                    mType2View.setVisibility(GONE);
                    mType3View.setVisibility(VISIBLE);
                }
            }
        }
    }

}
