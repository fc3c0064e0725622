/*
 * Binds the three pay-related views of ProjectSupportLoveActivity after the base binder has bound
 * the shared ones, and clears them again on unbind. findRequiredView fails when an id is missing
 * from the layout, and the quoted field name appears in the error.
 */
package com.melsarix.social.ui.activity.project.support;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectSupportLoveActivity$$ViewBinder<T extends ProjectSupportLoveActivity> extends ProjectSupportBaseActivity$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base fields are bound first, so the target is fully bound before these subclass
        // fields are set.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat'");
        target.tvWechat = finder.castView(view, R.id.tv_wechat, "field 'tvWechat'");
        view = finder.findRequiredView(source, R.id.tv_alipay, "field 'tvAlipay'");
        target.tvAlipay = finder.castView(view, R.id.tv_alipay, "field 'tvAlipay'");
        view = finder.findRequiredView(source, R.id.ll_pay_recommend, "field 'llPayRecommed'");
        target.llPayRecommed = finder.castView(view, R.id.ll_pay_recommend, "field 'llPayRecommed'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.tvWechat = null;
        target.tvAlipay = null;
        target.llPayRecommed = null;
    }
}
