package com.melsarix.social.interaction.publish.sale.verify.person;

import android.content.Context;

import com.melsarix.social.bean.publish.verification.HouseholdBean;
import com.melsarix.social.interaction.publish.sale.verify.BaseSaleVerityPresenter;
import com.melsarix.social.project.sold.bean.SaleVerifyPostBean;

/**
 * Sends the personal verification (name, id number, phone, id photo) of a sale project as a
 * "personal" sale review.
 */
public class PersonVerityPresenterImpl extends BaseSaleVerityPresenter implements PersonVerityPresenter {

    private PersonVerityView view;

    public PersonVerityPresenterImpl(Context context, PersonVerityView view) {
        super(context, view);
        this.view = view;
    }

    @Override
    public void commit(HouseholdBean bean) {
        if (bean == null) {
            return;
        }
        SaleVerifyPostBean postBean = new SaleVerifyPostBean();
        postBean.verifyType = "personal";
        postBean.creatorName = bean.name;
        postBean.creatorIdNumber = bean.cardNo;
        postBean.creatorPhone = bean.phone;
        postBean.creatorIdImgPreview = bean.idImgPreview;
        submit(postBean);
    }

    @Override
    protected void onSubmitted() {
        view.setResultOk();
        view.onComplete();
    }
}
