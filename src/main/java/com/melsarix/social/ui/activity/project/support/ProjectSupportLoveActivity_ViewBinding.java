/*
 * Binds the WeChat, Alipay and recommendation container views for ProjectSupportLoveActivity on
 * top of the base binding, and clears them again in unbind.
 */
package com.melsarix.social.ui.activity.project.support;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectSupportLoveActivity_ViewBinding<T extends ProjectSupportLoveActivity> extends ProjectSupportBaseActivity_ViewBinding<T> {
    /**
     * The base binding runs first, then the three extra required views are looked up. A missing
     * view fails here.
     */
    public ProjectSupportLoveActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
        target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
        target.llPayRecommed = Utils.findRequiredViewAsType(source, R.id.ll_pay_recommend, "field 'llPayRecommed'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // target is copied before super.unbind(), so this subclass still has it when clearing its
        // own three fields.
        T target = this.target;
        super.unbind();

        target.tvWechat = null;
        target.tvAlipay = null;
        target.llPayRecommed = null;
    }
}
