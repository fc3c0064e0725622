/*
 * Drives an insurance application form: cards come from HFESSupportPresenter, options are chosen
 * in a bottom popup, and a confirm button works in two modes. When the presenter calls
 * showConfirmDialog, the button switches to pay mode and a summary popup opens. Closing the popup
 * through onPopHide switches the button back to confirm mode. openConfirmPage stores the user bean
 * and opens the confirm route with request code 200, and onActivityResult then either submits that
 * bean or tells the presenter the confirmation was cancelled. Leaving through the toolbar asks for
 * confirmation only when the presenter reports edits.
 */
package com.melsarix.social.insurance.hfes.support;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.bean.SpanTxtBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.insurance.BaseInsuranceDetailActivity;
import com.melsarix.social.insurance.InsuranceOptions;
import com.melsarix.social.insurance.hfes.adapter.HFESItemClickListener;
import com.melsarix.social.insurance.hfes.bean.HongFuEShengUserBean;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.adapter.providers.CheckTxtProvider;
import com.melsarix.social.util.CommonDialog;

import java.util.List;

public class InsuranceHFESSupportActivity extends BaseInsuranceDetailActivity implements HFESItemClickListener, HFESSupportContract.View, CheckTxtProvider.CheckStatusListener {
    private HFESSupportContract.InsurancePresenter presenter;
    private CommonDialog dialog;
    private HongFuEShengUserBean userBean;

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        setToolbarText("立即投保");
        mConfirm.setText("立即支付");
        // The user-service row is hidden on this screen.
        rlUserService.setVisibility(View.GONE);
        showBottomPop();
        // This activity is its own card click listener, so taps arrive in onItemOnclick.
        adapter2.setOnItemClickListener(this);
    }

    @Override
    protected void doConfirm() {
        // Button text selects the action. showConfirmDialog switches it to btn_b and
        // onPopHide switches it back to btn_a, so renaming either string resource changes
        // the behaviour.
        if (mConfirm.getText().toString().equals(getString(R.string.leukemia_btn_a))) {
            hidePop();
            // The two modes run their steps in different orders. Confirm mode hides the popup
            // before calling the presenter, and pay mode calls the presenter before hiding it.
            presenter.confirm();
        } else if (mConfirm.getText().toString().equals(getString(R.string.leukemia_btn_b))) {
            presenter.pay();
            hidePop();
        }
    }

    @Override
    protected void initPresenter() {
        presenter = new HFESSupportPresenter(this, this);
        presenter.parseIntent(getIntent());
        presenter.init();
        presenter.loadCards();
    }

    @Override
    public void netErrorReload() {
        // Reloading after a network error is left entirely to the presenter.
        presenter.reload();
    }

    @Override
    public void onItemOnclick(int position) {
        // The presenter is told about every card tap before the activity decides whether to open a
        // popup.
        presenter.onCardClick(adapter2.getItem(position).cardId);
        switch (adapter2.getItem(position).cardId) {
            // Only the social-security and age-scope cards open option lists in this method, and
            // the choices come back through onPopItemClick.
            case HFESSupportPresenter.CARD_ID_SOCIAL_SECURITY:
                updateData(InsuranceOptions.getSocialSecurityOptions(this));
                showPopView();
                break;
            case HFESSupportPresenter.CARD_ID_AGE_SCOPE:
                updateData(InsuranceOptions.getAgeScopeOptions(this));
                showPopView();
                break;
        }

        // hide the soft keyboard when a selectable card is tapped
        switch (adapter2.getItem(position).cardId) {
            // The relation card also hides the keyboard, even though this method opens no popup
            // for it.
            case HFESSupportPresenter.CARD_ID_RELATION:
            case HFESSupportPresenter.CARD_ID_SOCIAL_SECURITY:
            case HFESSupportPresenter.CARD_ID_AGE_SCOPE:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The focus check keeps getWindowToken from being called on a null view.
                if (imm.isActive() && getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
                break;
        }
    }

    public void onBackRequested() {
        // With no edits reported, the screen closes at once without asking.
        if (!presenter.isEdited()) {
            finishView();
        } else {
            // The dialog is built on the first back request and reused on later ones.
            if (dialog == null) {
                CommonDialog.Builder builder = new CommonDialog.Builder(this);
                builder.setTitle(R.string.project_edit_back_prompt_title);
                builder.setPositiveButtonResStyled(R.string.action_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        dialog.dismiss();
                        finishView();
                    }
                }, R.drawable.common_green_corner_selector);
                builder.setNegativeButton(R.string.app_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        dialog.dismiss();
                    }
                });
                dialog = builder.create();
            }
            // When the CommonDialog is a Dialog it is shown through VdsAgent.showDialog, which
            // records the display; otherwise it is shown directly.
            if (!(dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog((Dialog) dialog);
            }
        }
    }

    @Override
    public void setCheckStatus(boolean checkStatus) {
        // The agreement checkbox state from CheckTxtProvider is forwarded to the presenter.
        presenter.setAgreementChecked(checkStatus);
    }

    @Override
    public void showSupportCards(List<BaseCard> projectBeanList) {
        adapter2.clear();
        adapter2.addAll(projectBeanList);
    }

    @Override
    public void showConfirmDialog(List<BaseCard> cardBeanList) {
        // Switching the text to btn_b puts doConfirm into pay mode while this summary popup is
        // open.
        mConfirm.setText(R.string.leukemia_btn_b);
        updateData(cardBeanList);
        setTopBarTitle("鸿福e生百万医疗保障计划", "请认真核对被保障人信息");
        showPopView();
    }

    @Override
    protected void onPopHide() {
        // Every close of the popup restores btn_a, so the next tap on the button confirms again
        // instead of paying.
        mConfirm.setText(R.string.leukemia_btn_a);
        super.onPopHide();
    }

    @Override
    public void showSupportTotal(List<SpanTxtBean> bottomCardBeans) {
        mTotal.setTxtData(bottomCardBeans);
    }

    @Override
    public void openConfirmPage(HongFuEShengUserBean userBean) {
        // The bean is kept because the confirm page returns only an isOk flag. onActivityResult
        // submits this stored bean when request code 200 comes back.
        this.userBean = userBean;
        ((cn.sylenix.router.ActivityRoute) cn.sylenix.router.Router.getRoute(ApiUrls.Uris.HFES_CONFIRM)).
                forResult(this, 200).
                open();
    }

    @Override
    public void refreshCards() {
        presenter.loadCards();
    }

    @Override
    protected void onPopItemClick(String relation) {
        // Choosing the placeholder prompt leaves everything unchanged. Any other value, including
        // social-security or age-scope options, is passed to updateRelation.
        if (relation.equals(getString(R.string.leukemia_assured_relation_select))) {
        } else {
            presenter.updateRelation(relation);
        }
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        // Only the home button is acted on, yet every item is reported as consumed, so the base
        // class never receives a menu selection.
        if (item.getItemId() == android.R.id.home) {
            onBackRequested();
        }
        VdsAgent.handleClickResult(new Boolean(true));
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent skips both submit and cancel, so the presenter gets no notification
        // at all.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 200:
                // isOk defaults to false, so a result without that extra counts as cancelled.
                if (data.getBooleanExtra("isOk", false)) {
                    presenter.submit(userBean);
                } else {
                    presenter.onConfirmCanceled();
                }
                break;
        }
    }

}
