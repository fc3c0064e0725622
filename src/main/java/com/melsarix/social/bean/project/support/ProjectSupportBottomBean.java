/*
 * Immutable holder for one bottom-bar amount: a label, a float sum and an int color, all fixed by
 * the constructor.
 */
package com.melsarix.social.bean.project.support;

import com.melsarix.social.bean.BaseBean;

/**
 * 项目支持底部金额信息
 */

public class ProjectSupportBottomBean extends BaseBean {
    public final String mName;
    public final float mMoney;
    public final int mColor;

    public ProjectSupportBottomBean(String name, float money, int color) {
        mName = name;
        mMoney = money;
        mColor = color;
    }
}
