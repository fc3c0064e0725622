/*
 * Lets the user mark an order as shipped, either with a logistics company and tracking number or,
 * with the switch on, as needing no shipping. The company comes from
 * ProjectLogisticCompanyActivity under companyRequestCode, and the number is typed or filled from
 * BarcodeScannerActivity under request code 2; both results arrive in onActivityResult. The last
 * chosen company is stored in PrefsManager under company_name and company_key, written in onPause
 * and read back in initViews. The commit menu item checks the inputs, builds a DeliverGoodsPost
 * and passes it to the presenter. onDeliverSucceeded then sets RESULT_OK and closes the page.
 */
package com.melsarix.social.ui.activity.project.record;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.bean.project.record.DeliverGoodsPost;
import com.melsarix.social.interaction.project.logistic.deliver.DeliverGoodsPresenter;
import com.melsarix.social.interaction.project.logistic.deliver.DeliverGoodsPresenterImpl;
import com.melsarix.social.interaction.project.logistic.deliver.DeliverGoodsView;
import com.melsarix.social.ui.activity.BarcodeScannerActivity;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.activity.project.logistic.ProjectLogisticCompanyActivity;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.DeadlineReminder;
import com.melsarix.social.util.StringUtils;

/**
 * 发货
 */
public class ProjectDeliverGoodsActivity extends BaseActivity implements DeliverGoodsView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ll_company)
    LinearLayout llCompany;
    @Bind(R.id.logistic_switch)
    SwitchCompat logisticSwitch;
    @Bind(R.id.tv_company_name)
    TextView tvCompanyName;
    @Bind(R.id.et_logistic_no)
    EditText etLogisticNo;
    @Bind(R.id.ll_logistic_no)
    LinearLayout llLogisticNo;
    @Bind(R.id.mBarcodScanBT)
    ImageButton mBarcodScanBT;
    private DeliverGoodsPresenter presenter;
    /**
     * Request code for the company picker. It must stay different from the literal 2 used for the
     * scanner, because onActivityResult tells the two results apart only by this number.
     */
    public int companyRequestCode = 1;

    /**
     * Key of the chosen logistics company, sent as DeliverGoodsPost.company, while tvCompanyName
     * shows only its name. It stays null until a company is restored from prefs or picked.
     */
    String companyKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_deliver_goods);

        // Binding must come before initToolbar and initViews, which use the bound fields.
        ButterKnife.bind(this);

        initToolbar();
        initViews();
        initPresenter();
    }

    private void initToolbar() {
        toolbar.setTitle(getString(R.string.action_send_goods));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void initViews() {
        logisticSwitch.setChecked(false);
        logisticSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                // Checked means no shipping is needed, so both the company row and the tracking
                // number row are hidden, and unchecking shows them again. The setChecked(false)
                // above runs before this listener is attached, so this listener does not run for
                // it.
                llCompany.setVisibility(b ? View.GONE : View.VISIBLE);
                llLogisticNo.setVisibility(b ? View.GONE : View.VISIBLE);
            }
        });

        // The activity is the click listener here, and onClick opens the company picker for this
        // row.
        llCompany.setOnClickListener(this);

        String name = DeadlineReminder.getInstance(this).getString("company_name");
        String key = DeadlineReminder.getInstance(this).getString("company_key");
        // The saved company is restored only when both name and key are present, so a name is
        // never shown without a key to send.
        if (!StringUtils.isEmpty((CharSequence) name) && !StringUtils.isEmpty((CharSequence) key)) {
            tvCompanyName.setText(name);
            companyKey = key;
        }
    }

    private void initPresenter() {
        presenter = new DeliverGoodsPresenterImpl(this, this);
        presenter.handleIntent(getIntent());
    }

    /**
     * 创建选项菜单
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_commit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 菜单选中监听事件
     */
    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        if (item.getItemId() == R.id.commit) {
            String logisticNo = null;
            // Company and number are required only when shipping is needed, that is, when the
            // switch is off. Example: switch off, company chosen, number field empty: the hint
            // message is shown and true is returned without posting.
            if (!logisticSwitch.isChecked()) {
                if (TextUtils.isEmpty(tvCompanyName.getText().toString()) || TextUtils.isEmpty(companyKey)) {
                    showMessage(getString(R.string.logistics_deliver_select_company));
                    VdsAgent.handleClickResult(new Boolean(true));
                    return true;
                }
                logisticNo = etLogisticNo.getText().toString();
                if (TextUtils.isEmpty(logisticNo)) {
                    showMessage(getString(R.string.logistics_deliverer_no_hint));
                    VdsAgent.handleClickResult(new Boolean(true));
                    return true;
                }

            }
            DeliverGoodsPost post = new DeliverGoodsPost();
            // needShipping is the inverse of the switch. With no shipping, company and code are
            // sent as empty strings, and logisticNo, still null in that case, is not used.
            post.needShipping = !logisticSwitch.isChecked();
            if (logisticSwitch.isChecked()) {
                post.company = "";
                post.code = "";
            } else {
                post.company = companyKey;
                post.code = logisticNo;
            }
            presenter.deliverGoods(post);
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        } else {
            // Any other item, such as the up button enabled in initToolbar, goes to the base
            // class, and its result is returned.
            boolean handled = super.onOptionsItemSelected(item);
            VdsAgent.handleClickResult(new Boolean(handled));
            return handled;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a null Intent leaves the current company and number as they are.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == companyRequestCode) {
                //save logistic company
                tvCompanyName.setText(data.getStringExtra("company_name"));
                companyKey = data.getStringExtra("company_key");
            }
            // Called for every OK result, but it acts only when requestCode is 2, so a company
            // result passes through it with no effect.
            handleBarcodeResult(requestCode,data);
        }
    }

    /**
     * Fills the tracking number from the bar_code_content extra. An empty or missing scan leaves
     * the field as it was and shows the scan-failed message.
     */
    private void handleBarcodeResult(int requestCode, Intent data) {
        if (requestCode==2){
            String logisticNo = data.getStringExtra("bar_code_content");
            if (!StringUtils.isEmpty((CharSequence) logisticNo)){
                etLogisticNo.setText(logisticNo);
            }else{
                showMessage(getString(R.string.barcode_scan_fail));
            }
        }
    }

    @Override
    public void onDeliverSucceeded() {
        // RESULT_OK tells the screen that started this one that the delivery went through.
        setResult(RESULT_OK);
        closePage();
    }

    @OnClick(R.id.mBarcodScanBT)
    public void barcodeScanClick() {
        //扫一扫
        UriRouter.startActivityForResult(this, BarcodeScannerActivity.class, 2);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.ll_company:
                UriRouter.startActivityForResult(this, ProjectLogisticCompanyActivity.class, companyRequestCode);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the company each time the page pauses, but only when both name and key are set, so
        // the next visit starts with it preselected through initViews.
        if (!StringUtils.isEmpty(tvCompanyName.getText()) && !StringUtils.isEmpty((CharSequence) companyKey)) {
            DeadlineReminder.getInstance(this).putString("company_name", tvCompanyName.getText().toString());
            DeadlineReminder.getInstance(this).putString("company_key", companyKey);
        }
    }
}
