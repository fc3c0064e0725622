package com.melsarix.social.interaction.publish.sale.verify.business;

import android.content.Context;

import com.melsarix.social.bean.publish.verification.CompanyBean;
import com.melsarix.social.interaction.publish.sale.verify.BaseSaleVerityPresenter;
import com.melsarix.social.project.sold.bean.SaleVerifyPostBean;

/**
 * Sends the company verification (legal person's name, id number, phone and id photo, and the
 * business licence) of a sale project as a "company" sale review.
 */
public class BusinessVerityPresenterImpl extends BaseSaleVerityPresenter implements BusinessVerityPresenter {

    private BusinessVerityView view;

    public BusinessVerityPresenterImpl(Context context, BusinessVerityView view) {
        super(context, view);
        this.view = view;
    }

    @Override
    public void commit(CompanyBean bean) {
        if (bean == null) {
            return;
        }
        SaleVerifyPostBean postBean = new SaleVerifyPostBean();
        postBean.verifyType = "company";
        postBean.corporateName = bean.name;
        postBean.corporateIdNumber = bean.cardNo;
        postBean.corporatePhone = bean.phone;
        postBean.corporateIdImgPreview = bean.idImgPreview;
        postBean.corporateLicensePreview = bean.companyImgPreview;
        submit(postBean);
    }

    @Override
    protected void onSubmitted() {
        view.onSubmitFinished();
    }
}
