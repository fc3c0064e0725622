/*
 * An insurance detail screen that hands its logic to a presenter and shows the cards, totals and a
 * confirmation pop-up that the presenter sends back. Confirming takes two clicks, and the confirm
 * button's label decides which step runs. The first click calls confirmStepOne. When the presenter
 * calls showConfirmCards, the label changes and the pop-up appears, so the next click runs
 * confirmStepTwo and hides it. Once showEditedCards has run, back from the toolbar or the hardware
 * key asks before closing. The presenter is created and started in initPresenter and destroyed in
 * onDestroy.
 */
package com.melsarix.social.insurance.leukemia.feature.support;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.melsarix.social.R;
import com.melsarix.social.bean.SpanTxtBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.insurance.BaseInsuranceDetailActivity;
import com.melsarix.social.ui.adapter.providers.CheckTxtProvider;
import com.melsarix.social.util.CommonDialog;

import java.util.List;

public class LeukemiaSupportDetailActivity extends BaseInsuranceDetailActivity implements LeukemiaSupportView {
    /**
     * Set by showEditedCards and never cleared in this class; handleBack reads it to decide
     * whether to ask before finishing.
     */
    private boolean modified;
    /**
     * Built on the first back press after an edit, then reused for later presses.
     */
    private CommonDialog confirmDialog;
    private LeukemiaSupportPresenter presenter;

    @Override
    protected void initPresenter() {
        presenter = new LeukemiaSupportPresenterImpl(this, this);
        // init reads the launching Intent before start runs.
        presenter.init(getIntent());
        presenter.start();
    }

    @Override
    protected void doConfirm() {
        // No state field is kept: the visible label tells which step is due, and a label matching
        // neither string makes the click do nothing.
        if (mConfirm.getText().toString().equals(getString(R.string.leukemia_btn_a))) {
            presenter.confirmStepOne();
        } else if (mConfirm.getText().toString().equals(getString(R.string.leukemia_btn_b))) {
            presenter.confirmStepTwo();
            hidePop();
        }
    }

    @Override
    protected void onPopHide() {
        // Putting the first label back means the next click starts over at step one.
        mConfirm.setText(R.string.leukemia_btn_a);
    }

    @Override
    public void showConfirmCards(List<BaseCard> header) {
        // Switching the label here is what routes the next click to step two in doConfirm.
        mConfirm.setText(R.string.leukemia_btn_b);
        updateData(header);
        showPopView();
    }

    @Override
    protected void initView() {
        super.initView();
        // Checkbox changes and row clicks go to the presenter; a clicked row's card is looked up
        // by position at click time.
        adapter2.setOnItemClickListener(new CheckTxtProvider.CheckStatusListener() {
            @Override
            public void setCheckStatus(boolean isChecked) {
                presenter.onCheckStatusChanged(isChecked);
            }

            @Override
            public void onItemOnclick(int position) {
                BaseCard item = adapter2.getItem(position);
                presenter.onItemClick(item, position);
            }
        });
        initPop(true, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code and the data are forwarded; the result code is not passed on.
        presenter.onActivityResult(requestCode, data);
    }

    @Override
    public void showCards(List<BaseCard> list) {
        adapter2.clear();
        adapter2.addAll(list);
    }

    @Override
    public void showEditedCards(List<BaseCard> list) {
        // Marks the screen as edited, so leaving it now goes through the confirmation dialog.
        modified = true;
        adapter2.clear();
        adapter2.addAll(list);
    }

    @Override
    public void showTotal(List<SpanTxtBean> list) {
        mTotal.setTxtData(list);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            handleBack();
        }
        // Returns true for every menu item, not only home.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            // Back is always consumed here, so the system never finishes the activity on its own;
            // closing goes through finishView.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Without edits it closes at once. With edits it shows the dialog, where confirm dismisses it
     * and then calls finishView, and cancel only dismisses it.
     */
    public void handleBack() {
        if (!modified) {
            finishView();
        } else {
            if (confirmDialog == null) {
                CommonDialog.Builder dialogBuilder = new CommonDialog.Builder(this);
                dialogBuilder.setTitle(R.string.project_edit_back_prompt_title);
                dialogBuilder.setPositiveButtonResStyled(R.string.action_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finishView();
                    }
                }, R.drawable.common_green_corner_selector);
                dialogBuilder.setNegativeButton(R.string.app_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                confirmDialog = dialogBuilder.create();

            }
            confirmDialog.show();

        }
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }
}
