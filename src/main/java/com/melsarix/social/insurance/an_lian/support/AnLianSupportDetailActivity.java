/*
 * Screen for entering and confirming the insured person's details. Card taps are routed by card id
 * either to the bottom pop (hospital, date or health options) or to a profession picker fragment,
 * and each choice goes back to AnLianSupportPresenterImpl. The confirm button has two states,
 * keyed by its text. The first state runs checkInput; the presenter may then call showConfirmInfo,
 * which switches the button to the submit text and shows a summary in the pop. Hiding the pop
 * switches the button back. Both the back key and toolbar home go through confirmExit, which asks
 * before leaving when something has changed.
 */
package com.melsarix.social.insurance.an_lian.support;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.bean.SpanTxtBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.insurance.BaseInsuranceDetailActivity;
import com.melsarix.social.insurance.an_lian.profession.ProfessionCard;
import com.melsarix.social.insurance.an_lian.profession.ProfessionPopFragment;
import com.melsarix.social.ui.adapter.providers.CheckTxtProvider;
import com.melsarix.social.util.CommonDialog;

import java.util.List;

public class AnLianSupportDetailActivity extends BaseInsuranceDetailActivity implements ProfessionPopFragment.OnProfessionSelectListener, AnLianSupportView, CheckTxtProvider.CheckStatusListener {
    /**
     * Built on the first exit attempt that has changes, then reused for later prompts.
     */
    private CommonDialog dialog;
    private AnLianSupportPresenter presenter;
    private ProfessionPopFragment professionFragment;
    /**
     * The same tag is used to add the profession fragment and to find it again, so an instance
     * already held by the fragment manager is reused.
     */
    private String fragmentTag = ProfessionPopFragment.class.getSimpleName();

    @Override
    protected void doConfirm() {
        // Picks the branch by comparing the button's current text with string resources. The text
        // set by showConfirmInfo and onPopHide therefore decides whether confirm validates or
        // submits.
        if (mConfirm.getText().toString().equals(getString(R.string.leukemia_btn_a))) {
            hidePop();
            // Also hides the profession picker if it was ever attached, so it does not stay over
            // the screen while the input is checked.
            if (professionFragment.isAdded()) {
                onDismiss();
            }
            presenter.checkInput();
        } else if (mConfirm.getText().toString().equals(getString(R.string.leukemia_btn_b))) {
            presenter.submitOrder();
            hidePop();
        }
    }

    @Override
    protected void onPopItemClick(String name) {
        // Ignores the relation-select prompt entry, which is not a real option.
        if (!name.equals(getString(R.string.leukemia_assured_relation_select))) {
            presenter.onOptionSelected(name);
        }

    }

    @Override
    public void showConfirmInfo(List<BaseCard> list) {
        mConfirm.setText(R.string.leukemia_btn_b);
        updateData(list);
        setTopBarTitle("安联臻爱医疗基本计划", "请认真核对被保障人信息");
        showPopView();

    }

    @Override
    protected void initPresenter() {
        presenter = new AnLianSupportPresenterImpl(this, this);
        // The intent is parsed before init and loadData so that both can use what it carries.
        presenter.parseIntent(getIntent());
        presenter.init();
        presenter.loadData();
    }

    @Override
    public void showCards(List<BaseCard> list) {
        adapter2.clear();
        adapter2.addAll(list);
    }

    @Override
    public void showTotal(List<SpanTxtBean> list) {
        mTotal.setTxtData(list);
    }

    @Override
    protected void initView() {
        super.initView();
        showBottomPop();
        // Reuses a fragment already registered under the tag, otherwise creates one. The listener
        // is set in both cases so a restored fragment reports to this activity instance.
        professionFragment = (ProfessionPopFragment) getSupportFragmentManager().findFragmentByTag(fragmentTag);
        if (professionFragment == null) {
            professionFragment = new ProfessionPopFragment();
        }
        professionFragment.setListener(this);
        adapter2.setOnItemClickListener(this);
    }

    @Override
    public void netErrorReload() {
        presenter.loadData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the screen closes only through confirmExit; every other key keeps
        // the default handling.
        boolean back = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            back = true;
        } else
            back = super.onKeyDown(keyCode, event);
        return back;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        if (item.getItemId() == android.R.id.home) {
            confirmExit();
        }
        VdsAgent.handleClickResult(new Boolean(true));
        // Returns true for every menu item, although only home triggers the exit check.
        return true;
    }

    @Override
    public void onDismiss() {
        // Hides rather than removes the picker, so it stays attached and the next profession tap
        // can just show it again.
        getSupportFragmentManager().beginTransaction().hide(professionFragment).commit();
    }

    @Override
    public void onItemOnclick(int position) {
        // The presenter is told about every tap first, including card ids that the switch below
        // does not match.
        presenter.onCardClick(adapter2.getItem(position).cardId);
        switch (adapter2.getItem(position).cardId) {
            case AnLianSupportPresenterImpl.CARD_ID_HOSPITAL:
                updateData(presenter.getHospitalOptions());
                showPopView();
                break;
            case AnLianSupportPresenterImpl.CARD_ID_DATE:
                updateData(presenter.getDateOptions());
                showPopView();
                break;
            case AnLianSupportPresenterImpl.CARD_ID_HEALTH:
                updateData(presenter.getHealthOptions());
                showPopView();
                break;
            case AnLianSupportPresenterImpl.CARD_ID_PROFESSION:
                // The fragment is added to the content root on the first tap and only shown
                // afterwards, which avoids adding it twice under the same tag.
                if (getSupportFragmentManager().findFragmentByTag(fragmentTag) != null) {
                    getSupportFragmentManager().beginTransaction().show(professionFragment).commit();
                } else {
                    getSupportFragmentManager().beginTransaction().add(android.R.id.content, professionFragment, fragmentTag).commit();
                }
                break;

        }

        // 点击选择类卡片时收起软键盘
        switch (adapter2.getItem(position).cardId) {
            case AnLianSupportPresenterImpl.CARD_ID_HOSPITAL:
            case AnLianSupportPresenterImpl.CARD_ID_DATE:
            case AnLianSupportPresenterImpl.CARD_ID_HEALTH:
            case AnLianSupportPresenterImpl.CARD_ID_PROFESSION:
                // Runs only for option-style cards. hideSoftInputFromWindow needs the focused
                // view's window token, so nothing happens when no view has focus.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm.isActive() && getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
                break;
        }
    }

    @Override
    public void onProfessionsSelected(List<ProfessionCard> professions) {
        // The picker is hidden before the chosen list is handed to the presenter.
        onDismiss();
        presenter.setProfessions(professions);
    }

    @Override
    public void setCheckStatus(boolean checked) {
        presenter.setChecked(checked);
    }

    @Override
    protected void onPopHide() {
        // Whenever the pop closes, the button returns to the check-input text, so the next confirm
        // re-runs validation instead of submitting.
        mConfirm.setText(R.string.leukemia_btn_a);
        super.onPopHide();
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    public void confirmExit() {
        // With no changes the screen closes at once. Otherwise a dialog lets the user leave
        // (positive button) or stay (negative button).
        if (!presenter.hasChanged()) {
            finishView();
        } else {
            if (dialog == null) {
                CommonDialog.Builder builder = new CommonDialog.Builder(this);
                builder.setTitle(R.string.project_edit_back_prompt_title);
                builder.setPositiveButtonResStyled(R.string.action_confirm, new
                        DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                dialog.dismiss();
                                finishView();
                            }
                        }, R.drawable.common_green_corner_selector);
                builder.setNegativeButton(R.string.app_cancel, new
                        DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                dialog.dismiss();
                            }
                        });
                dialog = builder.create();
            }
            // Shows the dialog through VdsAgent when it is a Dialog, otherwise calls show
            // directly.
            if (!(dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog((Dialog) dialog);
            }
        }
    }
}
