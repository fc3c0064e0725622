/*
 * Form screen for creating or editing one shipping address: recipient, phone, region, detail
 * address and a default flag. The presenter reads the launching intent and fills the form through
 * the AddressEditView setters. It can switch between edit and add mode through setLoading2, which
 * retitles the toolbar and rebuilds the menu. The region is picked on a separate screen whose
 * result arrives in onActivityResult and is passed on to the presenter. Saving runs through
 * submitAddress, from either the confirm button or the sure menu item; deleting runs through a
 * confirmation dialog.
 */
package com.melsarix.social.ui.activity.account.address;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.region.RegionBean;
import com.melsarix.social.interaction.account.address.edit.AddressEditPresenter;
import com.melsarix.social.interaction.account.address.edit.AddressEditPresenterImpl;
import com.melsarix.social.interaction.account.address.edit.AddressEditView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.UriRouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 地址编辑页面
 */
public class AddressEditorActivity extends BaseActivity implements View.OnClickListener, AddressEditView {
    private Toolbar toolbar;
    /**
     * Assigned in onCreateOptionsMenu and reassigned each time the menu is rebuilt.
     */
    private MenuItem sureMenuItem;
    private EditText recipientField;
    private EditText phoneField;
    private EditText regionField;
    private EditText addressField;
    private CheckBox defaultCheckBox;
    private Button confirmButton;
    private View setDefaultView;
    /**
     * Decides which menu item is visible: delete when true, sure when false.
     */
    private boolean editMode;
    private AddressEditPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_editor);
        // Views are found before the presenter parses the intent, so its calls into the setters
        // below find them ready; edit mode is set as the default before the presenter can change
        // it.
        initView();
        initEditMode();
        initPresenter();
    }

    private void initEditMode() {
        editMode = true;
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    private void initPresenter() {
        presenter = new AddressEditPresenterImpl(this, this);
        presenter.handleIntent3(getIntent());
    }


    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.activity_account_address_edit);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);


        recipientField = (EditText) findViewById(R.id.recipientInput);
        phoneField = (EditText) findViewById(R.id.phoneInput);
        regionField = (EditText) findViewById(R.id.regionInput);
        addressField = (EditText) findViewById(R.id.addressInput);
        defaultCheckBox = (CheckBox) findViewById(R.id.isDefault);
        confirmButton = (Button) findViewById(R.id.confirm);


        // Event
        regionField.setOnClickListener(this);
        confirmButton.setOnClickListener(this);


        // An ACTION_INSERT launch hides the confirm button; any other action, such as the
        // ACTION_EDIT launch from the address list, shows it.
        if (getIntent().getAction().equals(Intent.ACTION_INSERT)) {
            confirmButton.setVisibility(View.GONE);
        } else {
            confirmButton.setVisibility(View.VISIBLE);
        }
        setDefaultView = findViewById(R.id.setDefaultView);
        // The whole row is clickable; onClick turns a tap on it into a toggle of the checkbox.
        setDefaultView.setOnClickListener(this);

    }


    @Override
    public void setRegionText(String text) {
        regionField.setText(text);
    }

    @Override
    public void setRecipient(String text) {
        recipientField.setText(text);
    }

    @Override
    public void setPhone(String text) {
        phoneField.setText(text);
    }

    @Override
    public void setDefaultChecked(boolean value) {
        defaultCheckBox.setChecked(value);
    }

    @Override
    public void setDefaultEditable(boolean editable) {
    }

    @Override
    public void setDetailAddress(String text) {
        addressField.setText(text);
    }


    @Override
    public void finishView() {
        finish();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Both menu resources are inflated into one menu; editMode then decides whether delete or
        // sure is shown.
        getMenuInflater().inflate(R.menu.common_menu_address_delete, menu);
        getMenuInflater().inflate(R.menu.common_menu_sure, menu);
        MenuItem deleteItem = menu.findItem(R.id.action_delete);
        sureMenuItem = menu.findItem(R.id.action_sure);
        deleteItem.setVisible(editMode);
        sureMenuItem.setVisible(!editMode);
        return true;
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_delete) {
            CommonDialog.Builder builder = new CommonDialog.Builder(this);

            builder.setTitleRes(R.string.account_address_delete_confirm);
            // The red-styled positive button dismisses the dialog before asking the presenter to
            // delete the address.
            builder.setPositiveButtonResStyled(R.string.project_delete,
                    new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            //删除操作
                            presenter.loadAddress();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    }, R.drawable.common_red_corner_selector);
            builder.setNegativeButtonRes(R.string.app_cancel,
                    new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    });
            builder.create().show();
            // Tracking is recorded on each branch before returning, because these early returns
            // skip the shared tracking call at the end.
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        } else if (id == R.id.action_sure) {
            submitAddress();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        boolean flag = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return flag;
    }


    @Override
    public void setInputsEnabled(boolean enable) {
        sureMenuItem.setEnabled(enable);
    }

    @Override
    public void setSaveEnabled(boolean enable) {
        confirmButton.setEnabled(enable);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                submitAddress();
                break;
            case R.id.regionInput:
                // Request code 100 is matched in onActivityResult to read the chosen region.
                UriRouter.openRegionSelect(this, "selectArea", 100);
                break;
            case R.id.setDefaultView:
                // Flips the checkbox, so tapping the row has the same effect as tapping the box.
                defaultCheckBox.setChecked(!defaultCheckBox.isChecked());
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 100:
                // A cancelled pick or a null intent returns early, which also skips the super call
                // below.
                if (RESULT_OK != resultCode || data == null) {
                    return;
                }
                RegionBean region = data.getParcelableExtra("region");
                String address = data.getStringExtra("address");
                // Both a region object and non-empty display text are required; for example, a
                // result with a region but an empty address string leaves the field unchanged.
                if (region == null || TextUtils.isEmpty(address)) {
                    return;
                }
                setRegionText(address);
                // The field shows only the text; the RegionBean itself goes to the presenter.
                presenter.setRegion(region);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void submitAddress() {
        // Values are passed exactly as typed, with no trimming done here.
        String recipient = recipientField.getEditableText().toString();
        String phone = phoneField.getEditableText().toString();
        boolean isDefault = defaultCheckBox.isChecked();
        String address = addressField.getEditableText().toString();

        presenter.saveAddress(recipient, phone, isDefault, address);
    }

    @Override
    public void setLoading2(boolean editMode) {
        this.editMode = editMode;
        // Rebuilds the menu so that onCreateOptionsMenu applies the delete/sure visibility again
        // for the new mode.
        invalidateOptionsMenu();
        if (editMode) {
            toolbar.setTitle(R.string.activity_account_address_edit);
        } else {
            toolbar.setTitle(R.string.activity_account_address_add);
        }
    }
}
