/*
 * Lets the user write a funds-publicity post made of text plus 1 to 8 uploaded images, and publish
 * it through an UpdatePresenter. onCreate binds the views, then configures the toolbar, image
 * uploader and text watcher, and only then creates the presenter and gives it the launching
 * intent. The commit menu item exists only after onCreateOptionsMenu. Until then, neither the text
 * watcher nor the presenter (through setSubmitEnabled) can enable or disable it. A tap on commit
 * runs the checks, then a confirm dialog, then presenter.publish. showSuccess reports RESULT_OK to
 * the caller, and the presenter is released in onDestroy.
 */
package com.melsarix.social.ui.activity.project.publicity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.interaction.project.update.UpdatePresenter;
import com.melsarix.social.interaction.project.update.UpdateStateView;
import com.melsarix.social.interaction.project.update.UpdateView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.view.UploadImageView;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.DialogHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ProjectPublicityActivity extends BaseActivity implements UpdateStateView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_update_content)
    EditText etContent;
    @Bind(R.id.v_upload_image)
    UploadImageView uploadImageView;
    @Bind(R.id.tv_num)
    TextView tvNumber;

    /**
     * Null until onCreateOptionsMenu has run; the text watcher checks for that, while
     * setSubmitEnabled uses it directly.
     */
    private MenuItem commitItem;
    private UpdateView presenter;

    /**
     * Bound through the ViewBinder's debounced click listener and opens a fixed help page in an H5
     * view.
     */
    @OnClick(R.id.tv_how_to_write)
    public void HowToWrite() {
        DialogHelper.showH5Page(this, "https://m2.app.example/project/apptips/update2.html");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_publicity);
        // Must run before initView, which dereferences every bound field.
        ButterKnife.bind(this);
        initView();
        // Created last, so anything the presenter does while handling the intent finds the views
        // already configured.
        initPresenter();
    }

    private void initPresenter() {
        presenter = new UpdatePresenter(this, this);
        presenter.handleIntent(getIntent());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on without checking the request or result code.
        uploadImageView.onActivityResult(requestCode, resultCode, data);

    }

    private void initView() {
        // Must come before the getSupportActionBar calls below, which need an action bar to be
        // set.
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.project_publish_publicity));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        //输入动态的内容
        uploadImageView.setActivity(this);
        uploadImageView.setStyle("点击上传图片 ( 1~8 张 )");
        // The cap of 8 matches the hint text; the lower bound of 1 is checked only at commit time.
        uploadImageView.setMaxCount(8);
        uploadImageView.setDefaultAddImage(R.mipmap.bg_pic_nine);
        tvNumber.setText(getString(R.string.project_dynamic_count, 0));
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter tracks the raw length, e.g. typing "hello" shows 5 and enables
                // commit, and clearing the field disables it again; a null Editable shows 0 and
                // leaves the item untouched.
                tvNumber.setText(getString(R.string.project_dynamic_count, s == null ? 0 : s.length()));
                if (s != null && commitItem != null) {
                    commitItem.setEnabled(s.length() > 0);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_commit, menu);
        commitItem = menu.findItem(R.id.commit);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.commit) {
            //发表资金公示
            if (!uploadImageView.isFull()) {
                showMessage("图片正在上传");
            } else if (etContent.getText().length() < 10) {
                showMessage("资金公示内容不能少于10个字");
            } else if (uploadImageView.getAdapterList().size() <= 0) { //至少发布一张图片
                showMessage("至少上传一张图片");
            } else {
                // Asks for confirmation because, as the message says, the publicity can't be
                // deleted after submitting.
                new CommonDialog.Builder(this)
                        .setMessage("公示后无法删除你确定要提交吗?")
                        .setNegativeButton(R.string.order_refund_dialog_negtive, null)
                        .setPositiveButton(R.string.app_sure, new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(final DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                //发表
                                presenter.publish(etContent.getText().toString(), uploadImageView.getAdapterList());
                                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                            }
                        })
                        .create()
                        .show();
            }
            // The tap is tracked whether or not the checks passed, and true is returned so the
            // base class never handles commit.
            SensorsDataAutoTrackHelper.trackMenuItem(this,item);
            return true;
        }
        // Any other item, such as the home/up button, falls through to the base class.
        boolean result = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this,item);
        return result;
    }

    @Override
    public void setSubmitEnabled(boolean isNeedEnable) {
        // Called by the presenter; it expects the menu to have been created already.
        commitItem.setEnabled(isNeedEnable);
    }

    @Override
    public void showSuccess() {
        // Only records the result; the activity is not finished here.
        setResult(Activity.RESULT_OK);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base class tears the activity down.
        presenter.release();
        super.onDestroy();
    }
}
