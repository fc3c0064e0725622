/*
 * Screen for posting a project update that combines a text field with a set of images and sends
 * them through DynamicPostPresenter after local checks and a confirmation dialog. onCreate first
 * binds the views, then configures the widgets, builds the presenter from the launching intent and
 * passes it the cover and image views. Text edits update the character counter and the publish
 * button. Changes to the image list switch the presenter between the empty preview and the
 * uploaded-image layout. A layout listener on the content root shows a writing hint while the soft
 * keyboard appears to be open. Image state is saved to and restored from the instance-state
 * bundle.
 */
package com.melsarix.social.ui.activity.project;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.interaction.project.dynamic.DynamicPostPresenter;
import com.melsarix.social.interaction.project.dynamic.DynamicPostResultView;
import com.melsarix.social.interaction.project.dynamic.DynamicPostView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.upload.ImageUploadAdapter;
import com.melsarix.social.ui.view.UploadImageView;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.DialogUtil;

import java.util.List;

public class PublishProjectLoveDynamicActivity extends BaseActivity implements DynamicPostResultView {

    @BindView(R.id.tv_update_hint)
    TextView tvUpdateHint;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_default_cover)
    LinearLayout llDefaultCover;
    @BindView(R.id.et_update_content)
    EditText etContent;
    @BindView(R.id.v_upload_image)
    UploadImageView uploadImageView; //图片上传view
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.tv_num)
    TextView tvNumber;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Typed as the DynamicPostView interface but holds the DynamicPostPresenter created in
     * initPresenter; it is null before that call.
     */
    private DynamicPostView presenter;
    /**
     * Set to true by the layout listener when it detects the keyboard and to false when the
     * keyboard is gone.
     */
    private boolean keyboardVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_dynamic_love);
        ButterKnife.bind(this);
        // initViews runs before initPresenter so the widgets are set up before the presenter
        // receives them; the image listener registered there calls the presenter, which is
        // assigned in the very next step.
        initViews();
        initPresenter();
        initKeyboardListener();
    }

    private void initPresenter() {
        presenter = new DynamicPostPresenter(this, this);
        // The intent is read before bindViews and showPreview, so the presenter has its launch
        // data before it draws anything.
        presenter.handleIntent(getIntent());
        presenter.bindViews(llDefaultCover, uploadImageView);
        presenter.showPreview();
        presenter.checkVideo();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown in super.onDestroy.
        presenter.onDestroy();
        super.onDestroy();
    }

    private void initViews() {
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.update_dynamic_state);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        uploadImageView.setActivity(this);
        uploadImageView.resetStyle();
        uploadImageView.setDefaultAddImage(R.mipmap.bg_pic_nine);

        // The counter starts at 0 to match the empty text field.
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
                // A null editable counts as 0 characters. Typing "abc" shows a count of 3 and
                // enables publish; deleting everything shows 0 and disables it.
                tvNumber.setText(getString(R.string.project_dynamic_count, s == null ? 0 : s.length()));
                if (s != null) {
                    tvPublish.setEnabled(s.length() > 0);
                }
            }
        });
        uploadImageView.setOnDataChangeListener(new ImageUploadAdapter.ImageListChangeListener() {
            @Override
            public void onImagesChanged(List<ImageBean> imageBeanList) {
                // A null or empty list sends the presenter back to the preview, so removing the
                // last image shows the default cover again.
                if (imageBeanList == null || imageBeanList.size() == 0) {
                    presenter.showPreview();
                } else {
                    presenter.showUploadImage();
                }
            }
        });
    }

    /**
     * The callback runs on every layout pass of the content root, so the hint's visibility is
     * reapplied each time, not only when the keyboard state changes.
     */
    private void initKeyboardListener() {
        //获取activity的根视图
        final View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        //监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发生改变
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //toolbar的高度
                int statusBarHeight = toolbar.getHeight();
                //获取屏幕的高度
                int screenHeight = rootView.getRootView().getHeight();
                //屏幕高度与内容显示高度之差
                int heightDifference = screenHeight - rootView.getHeight();
                //高度差大于toolbar高度，则键盘处于弹起状态
                if (heightDifference > statusBarHeight) {
                    // Example: window 1920, content 1100, toolbar 168, difference 820 > 168, so
                    // the hint is shown; if the content grows to 1800, the difference is 120 and
                    // the hint is hidden.
                    Log.e("keyboard", "keyboard is up");
                    tvUpdateHint.setVisibility(View.VISIBLE);
                    if (!keyboardVisible) {
                        keyboardVisible = true;
                    }
                } else {
                    //键盘已下降
                    Log.e("keyboard", "keyboard is hidden");
                    keyboardVisible = false;
                    tvUpdateHint.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick(R.id.tv_how_to_write)
    public void HowToWrite() {
        String url = "https://m2.crowdfund.example/project/apptips/update.html";
        DialogUtil.showUrlH5Dialog(this, url);
    }

    /**
     * The checks run in order: empty text, then 10 or fewer characters (10 is rejected, 11
     * passes), then the image check; the first failure shows a message and stops. Only the
     * positive button of the confirmation dialog publishes.
     */
    public void checkAndPublish() {
        String content = etContent.getText().toString();

        // 内容
        if (TextUtils.isEmpty(content)) {
            showMessage("请填写更新动态内容");
        } else if (content.length() <= 10) {
            showMessage("更新动态内容需大于10字");
        } else {

            // 检查图片
            if (!uploadImageView.isFull()) {
                showMessage(getString(R.string.img_uploading));
                return;
            }

            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setTitle(getString(R.string.update_confirm_tip));
            builder.setNegativeButton(R.string.order_refund_dialog_negtive, null);
            builder.setPositiveButton(R.string.app_sure, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The text is read again at confirmation time, so edits made while the dialog
                    // was open are included; the image list is passed with a null third argument.
                    presenter.publish(etContent.getText().toString(), uploadImageView.getAdapterList(), null);
                }
            });
            builder.create().show();

        }
    }

    @OnClick(R.id.tv_publish)
    public void Publish() {
        checkAndPublish();
    }

    @Override
    public void setPublishEnabled(boolean enable) {
        // Presenter callback that overrides the enabled state set by the text watcher.
        tvPublish.setEnabled(enable);
    }

    @Override
    public void finishPublish() {
        // Only records RESULT_OK for the caller; the activity is not finished here.
        setResult(RESULT_OK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 请求码100且带有返回数据时不交给图片控件处理
        if (requestCode != 100 || data == null) {
            uploadImageView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick({R.id.ll_default_cover})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_default_cover) {
            // The picker is limited to the free slots: with a maximum of 9 and 3 images already
            // added, it allows 6 more.
            uploadImageView.openPhotoPicker(uploadImageView.getmMaxNum() - uploadImageView.getAdapterListSize(), uploadImageView.getId());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The image view's state is written before super so it ends up in the same bundle that
        // onRestoreInstanceState later reads.
        uploadImageView.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        uploadImageView.restoreState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }
}
