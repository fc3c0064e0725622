/*
 * Screen for turning on food insurance. It binds an email field, hands the launch intent to a
 * presenter that then loads data, and passes the trimmed email to the presenter on submit. The
 * presenter reports problems back through showWarning, which shows a dialog that cannot be
 * cancelled and has a single acknowledge button.
 */
package com.melsarix.social.foodInsurance.buy;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.CommonDialog;

/**
 * 类描述： 购买食责险界面
 */

public class FoodInsuranceBuyActivity extends BaseActivity implements FoodInsuranceBuyView {

    @Bind(R.id.et_email)
    EditText etSubmit;

    FoodInsuranceBuyPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_insurance_buy);
        ButterKnife.bind(this);
        setToolbarText("开启食责险");
        // Called after ButterKnife.bind, so the views are bound before the presenter is created
        // and can call back into this view.
        initPresenter();
    }

    private void initPresenter() {
        presenter = new FoodInsuranceBuyPresenterImpl(this, this);
        // parseIntent runs before loadData each time the activity is created.
        presenter.parseIntent(getIntent());
        presenter.loadData();
    }

    @OnClick(R.id.bt_submit)
    public void submit() {
        presenter.submit(etSubmit.getText().toString().trim());
    }

    @Override
    public void showWarning(String message) {
        CommonDialog dialog = new CommonDialog.Builder(this)
                .setCancelable(false)
                .setPositiveButton(R.string.iknow, null)
                .setMessage(message)
                .setTitle(R.string.food_insurance_warning_title)
                .create();
        // A Dialog instance is handed to VdsAgent.showDialog; any other type is shown through its
        // own show().
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
    }

}
