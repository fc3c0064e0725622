/*
 * Carries three BaseBean lists named first, second and three, plus a WheelViewDialog.WheelLevel
 * value and an isDate flag.
 */
package com.melsarix.social.bean;

import com.melsarix.social.project.love.dialog.custom.WheelViewDialog;

import java.util.List;

public class WheelViewDataBean extends BaseBean {
    public List<BaseBean> first;
    public List<BaseBean> second;
    public List<BaseBean> three;
    public WheelViewDialog.WheelLevel level;
    public boolean isDate;
}
