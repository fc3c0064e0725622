/*
 * Shared payment presenter for support screens. initHelper creates a PayManager that gets this
 * presenter as its PayCallback, and the callbacks below hide loading, show toasts and, on pay
 * start, show the activity's dialog with the helper's order number. Subclasses implement
 * submitOrder and put their Rx subscriptions into subscriptions, which onDestroy cancels together
 * with the helper.
 */
package com.melsarix.social.ui.activity.project.support;

import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.pay.PaySocialResponseBeanGo;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.GenericPresenter;
import com.melsarix.social.pay.PayManager;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.service.pay.PayCallback;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.widget.toast.util.ToastUtil2;

import rx.subscriptions.CompositeSubscription;

public abstract class ProjectSupportBasePresenter<H extends ProjectSupportBaseActivity> extends GenericPresenter<H> implements PayCallback {
    /**
     * Stays null until initHelper runs; onPayStart, onDestroy and subclass orders use it without a
     * check, so initHelper must be called first.
     */
    PayManager helper;
    protected final CompositeSubscription subscriptions = new CompositeSubscription();

    public ProjectSupportBasePresenter(H view) {
        super(view);
    }

    @Override // com.melsarix.social.service.pay.PayCallback
    public void showPayMessage(String msg) {
        ((ProjectSupportBaseActivity) this.value).hideLoading();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil2.show(this.value, msg);
        }
        // For the sale template, the sale page is also opened after any message is shown.
        if ("sale".equals(((ProjectSupportBaseActivity) this.value).template)) {
            PageRouter.openUri(this.value, ApiUrls.saleUrl);
        }
    }

    @Override // com.melsarix.social.service.pay.PayCallback
    public void showPayError(String msg) {
    }

    @Override // com.melsarix.social.service.pay.PayCallback
    public void onSocialPaySuccess(PaySocialResponseBeanGo responseBean) {
    }

    /**
     * Hides loading, shows the activity's dialog with project id, template and the helper's order
     * number, then lets the activity react through onComplete.
     */
    @Override // com.melsarix.social.service.pay.PayCallback
    public void onPayStart() {
        ((ProjectSupportBaseActivity) this.value).hideLoading();
        ((ProjectSupportBaseActivity) this.value).showDialog(((ProjectSupportBaseActivity) this.value).projectId, ((ProjectSupportBaseActivity) this.value).template, this.helper.getOrderNo());
        ((ProjectSupportBaseActivity) this.value).onComplete();
    }

    @Override // com.melsarix.social.service.pay.PayCallback
    public void onPayCancel() {
    }

    @Override // com.melsarix.social.service.pay.PayCallback
    public void onPayFailure(Throwable e) {
        ((ProjectSupportBaseActivity) this.value).hideLoading();
        // ErrorCodeException messages are shown as they are; any other error shows the generic
        // create-order-failed string.
        if (e instanceof ErrorCodeException) {
            ToastUtil2.show(this.value, e.getMessage());
        } else {
            ToastUtil2.show(this.value, ((ProjectSupportBaseActivity) this.value).getString(R.string.project_support_create_order_failed));
        }
        e.printStackTrace();
    }

    @Override // com.melsarix.social.service.pay.PayCallback
    public void onPayFinish() {
        ((ProjectSupportBaseActivity) this.value).hideLoading();
    }

    protected void initHelper() {
        this.helper = new PayManager(this.value, this);
    }

    @Override // com.melsarix.social.interaction.GenericPresenter
    public void onDestroy() {
        this.helper.destroy();
        // Once a CompositeSubscription is unsubscribed, any later add is unsubscribed at once, so
        // requests started after onDestroy cannot deliver.
        if (!this.subscriptions.isUnsubscribed()) {
            this.subscriptions.unsubscribe();
        }
        super.onDestroy();
    }

    protected abstract void submitOrder();
}
