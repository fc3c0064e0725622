/*
 * Shared base for the app's screens. It ties lifecycle callbacks to a loading dialog, a
 * full-screen loading and error overlay, slide transitions, an upgrade prompt and a clipboard
 * keyword lookup. onCreate copies a channelflag query parameter into the intent and registers with
 * EventBus, onResume checks for a downloaded APK, and onStop and onDestroy dismiss the dialog,
 * unregister and release the keyword presenter. Presenters drive the screen through the BaseView
 * and InteractionView methods, which route to showLoading, showAnimation, netError, login,
 * intentToUri and onComplete. onComplete finishes the page and is also the exit path for logout
 * and for the chained close in onActivityResult.
 */
package com.melsarix.social.ui.activity;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsarix.passport.Passport;
import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.bean.project.keywords.ProjectReceiveKeywordBean;
import com.melsarix.social.engine.LogoutEvent;
import com.melsarix.social.interaction.BaseView;
import com.melsarix.social.interaction.InteractionView;
import com.melsarix.social.service.projectkeyword.receive.ReceiveKeywordCallback;
import com.melsarix.social.service.projectkeyword.receive.ReceiveKeywordPresenter;
import com.melsarix.social.service.projectkeyword.receive.ReceiveKeywordView;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.view.animation.AnimationLayout;
import com.melsarix.social.util.ActivityUnbindHelper;
import com.melsarix.social.util.ContextLeakUtil;
import com.melsarix.social.util.CurrencyCodeParser;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.util.FileUtil;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PermissionChecker;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.PreferenceHelper;
import com.melsarix.social.util.StringUtils;
import com.melsarix.social.util.ToastUtil;
import com.melsarix.social.util.ToastUtils;
import com.melsarix.social.util.progress.ClipboardAccessChecker;
import com.melsarix.social.util.progress.ClipboardUtil;
import com.jaeger.library.StatusBarUtil;
import com.melsarix.social.widget.dialog.loading.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

import kr.co.namee.permissiongen.internal.Utils;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, BaseView, InteractionView, ClipboardManager.OnPrimaryClipChangedListener, ReceiveKeywordCallback {
    /**
     * Request code passed to PermissionsActivity by checkPermission; onActivityResult tests it
     * together with result code 1.
     */
    public static final int REQUEST_CODE = 0;
    /**
     * Holds the simple name of the runtime subclass, not of BaseActivity, so each screen logs
     * under its own name.
     */
    protected String TAG = this.getClass().getSimpleName();
    /**
     * Created lazily by showLoading. hideLoading sets it back to null so the next show builds a
     * fresh dialog, while dismissLoadingDialogOnStop keeps it for reuse.
     */
    protected LoadingDialog loadingDialog;
    /**
     * Non-null exactly while the overlay is attached to root. showAnimation and hideAnimation use
     * it as their shown flag, and netError does nothing while it is null.
     */
    private AnimationLayout mAnimationLayout;
    private ViewGroup root;
    private long startTime;
    /**
     * Random id made once per instance, so a recreated activity gets a new session value.
     */
    private final String pageSession = UUID.randomUUID().toString();
    /**
     * When a subclass sets this, onPrimaryClipChanged ignores clipboard changes on that screen.
     */
    protected boolean isLaunchActivity;
    //所有权限
    protected static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Assigned in onCreate and used by checkPermission, so subclasses must call super.onCreate
     * before checking permissions.
     */
    protected PermissionChecker mPermissionsChecker;

    /**
     * Built on the first clipboard keyword that needs a lookup and destroyed in onDestroy; it
     * reports back through onLoadProjectSuccess.
     */
    private ReceiveKeywordView projectReceiveKeywordsService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs inside super.onCreate, so a subclass reading getIntent() afterwards already sees
        // the channelflag extra. The EventBus registration that follows is paired with the
        // unregister in onDestroy; onEventMainThread depends on it.
        initPushChannel();
        // 注册事件
        EventBus.getDefault().register(this);

        mPermissionsChecker = new PermissionChecker();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. Once a prompt has been shown, the 24-hour gate inside checkUpgrade
        // limits how often the APK scan runs.
        checkUpgrade();
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Reaches FragmentActivity's private mFragments field by reflection and calls its
     * noteStateNotSaved method. This clears the saved-state mark before onBackPressed pops
     * fragments, so a back press after onSaveInstanceState does not run into the support library's
     * state-loss IllegalStateException. The method returns early when there are no fragments, and
     * a reflection failure is only printed, which leaves back handling as it was.
     */
    private void noteFragmentStateNotSaved() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager == null) {
                return;
            }
            final List<Fragment> fragments = fragmentManager.getFragments();
            if (fragments == null || fragments.isEmpty()) {
                return;
            }
            //通过反射，调用fragmentManager内部的方法
            Class<?> activityClassTmp = BaseActivity.class;
            // Walks up from BaseActivity because getDeclaredField only sees fields declared on
            // that exact class, and mFragments is declared on FragmentActivity.
            while (activityClassTmp != FragmentActivity.class) {
                activityClassTmp = activityClassTmp.getSuperclass();
            }
            Field fragmentsField = activityClassTmp.getDeclaredField("mFragments");
            fragmentsField.setAccessible(true);
            Object fragmentsObject = fragmentsField.get(this);
            // 调用 noteStateNotSaved 方法
            Method noteStateNotSavedMethod = fragmentsObject.getClass().getMethod("noteStateNotSaved");
            noteStateNotSavedMethod.setAccessible(true);
            noteStateNotSavedMethod.invoke(fragmentsObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses the dialog but keeps the object, so a later showLoading reuses it.
        dismissLoadingDialogOnStop();
    }

    protected void dismissLoadingDialogOnStop() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each layout set through the int overload then gets the setStatusBar hook.
        setStatusBar();
    }

    /**
     * Empty by default; subclasses override it, and it runs right after each setContentView(int).
     */
    protected void setStatusBar() {
    }

    @Override
    public void onBackPressed() {
        // Must run before super.onBackPressed, which is where the fragment back stack is popped.
        noteFragmentStateNotSaved();
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 逐级关闭页面，cp_count为剩余需要关闭的页面数
        if ((requestCode != REQUEST_CODE || resultCode != 1) && resultCode == 123 && data != null) {
            int count = data.getIntExtra("cp_count", 1);
            if (count > 0) {
                count--;
                data.putExtra("cp_count", count);
                // setResult has to come before finish in onComplete so the parent receives the
                // decremented count.
                setResult(123, data);
                onComplete();
            }
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // All three start overloads pair a launch with a slide in from the right, and finish
        // slides the closing page out to the right.
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        super.startActivityFromFragment(fragment, intent, requestCode);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the closing slide replaces the default exit animation. This
        // also covers onComplete, logout and the toolbar home button.
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    @Override
    public void onClick(View v) {

    }

    public String getPageSession() {
        return pageSession;
    }

    @Override
    public void netError(int errorCode) {
        // Error codes are shown only on an overlay already attached by showAnimation.
        if (mAnimationLayout == null) {
            return;
        }
        mAnimationLayout.showError(errorCode);
    }

    @Override
    public void netErrorReload() {
    }

    @Override
    public void showAnimation() {
        showAnimation(false);
    }

    @Override
    public void showAnimation(boolean actionBar) {
        showAnimation(actionBar, false);
    }

    @Override
    public void showAnimation(boolean actionBar, boolean resetPadding) {
        // Returns at once while an overlay is attached, so repeated calls neither stack overlays
        // nor apply new actionBar or padding flags.
        if (mAnimationLayout != null) return;
        mAnimationLayout = new AnimationLayout(this);
        mAnimationLayout.setAnimationListener(this);
        mAnimationLayout.setActionBar(actionBar);
        if (resetPadding) {
            mAnimationLayout.resetStatusBarPadding();
        }

        root = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        LinearLayout.LayoutParams params
                = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // The overlay is inserted at index 0 and then brought to the front, so it is drawn over
        // the existing content until hideAnimation removes it.
        root.addView(mAnimationLayout, 0, params);
        root.bringChildToFront(mAnimationLayout);
        mAnimationLayout.startLoading();
    }

    @Override
    public void hideAnimation() {
        // mAnimationLayout is set back to null here, so after a hide, showAnimation adds the
        // overlay again.
        if (mAnimationLayout == null) return;
        mAnimationLayout.hideLoading();
        root.removeView(mAnimationLayout);
        mAnimationLayout = null;
    }

    @Override
    public void onComplete() {
        finish();
    }

    @Override
    public void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showCenteredShort(message);
        }
    }

    @Override
    public void showLoading() {
        showLoading(true);
    }

    @Override
    public void showLoading(boolean cancelable) {
        // No dialog is shown once the activity is finishing.
        if (isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // The cancelable flag applies on each call, also to a dialog being reused.
        loadingDialog.setCanceledOnTouchOutside(cancelable);
        loadingDialog.setCancelable(cancelable);
        // show is called only when the dialog is not already visible, so a repeated call just
        // updates cancelability.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // Setting the field to null makes the next showLoading create a new dialog, unlike
            // dismissLoadingDialogOnStop.
            loadingDialog = null;
        }
        // InteractionView presenters also end a page load (hideKeyboard) with hideLoading.
        hideAnimation();
    }

    // InteractionView: its presenters call these names for the BaseView actions, e.g. showProgress
    // after needLogin(), showEmptyState/showNetworkError around a request, showMessageRes with an
    // error code, hideKeyboard/hideLoading around a page load, showImage(uri) then finishView.
    @Override
    public void showProgress() {
        login();
    }

    @Override
    public void showEmptyState() {
        showLoading();
    }

    @Override
    public void showNetworkError() {
        hideLoading();
    }

    @Override
    public void showMessageRes(int errorCode) {
        netError(errorCode);
    }

    @Override
    public void showImage(Uri uri) {
        intentToUri(uri);
    }

    @Override
    public void setLoading(boolean cancelable) {
        showLoading(cancelable);
    }

    @Override
    public void setButtonsEnabled(boolean actionBar, boolean resetPadding) {
        showAnimation(actionBar, resetPadding);
    }

    @Override
    public void hideKeyboard() {
        showAnimation();
    }

    @Override
    public void setEditable(boolean actionBar) {
        showAnimation(actionBar);
    }

    @Override
    public void finishView() {
        onComplete();
    }

    /**
     * Unlike showMessage, this passes the message on without an empty check and uses a different
     * toast helper.
     */
    public void showToast(String message) {
        ToastUtil.showShort(message);
    }

    protected void setToolbarText(int textId) {
        setToolbarText(R.id.toolbar, getString(textId));
    }

    protected void setToolbarText(String textId) {
        setToolbarText(R.id.toolbar, textId);
    }

    protected void setToolbarText(int toolbarId, String textId) {
        // Expects a Toolbar with the given id in the current layout, so it must be called after
        // setContentView. The up arrow it enables is handled by onOptionsItemSelected, which
        // finishes the page.
        Toolbar toolbar = (Toolbar) findViewById(toolbarId);
        toolbar.setTitle(textId);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);// 左上角返回键
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public void login() {
        Passport.instance.toLogin(this, null);
    }

    @Override
    public void intentToUri(Uri uri) {
        // Defaults to ACTION_VIEW; the shorter overloads pass -1 as the request code.
        intentToUri(uri, Intent.ACTION_VIEW);
    }

    public void intentToUri(Uri uri, String action) {
        intentToUri(uri, action, -1);
    }

    public void intentToUri(Uri uri, String action, int requestCode) {
        PageRouter.openUriWithOptions(this, uri, action, -1, requestCode, null);
    }

    public void intentToUri(Uri uri, int requestCode) {
        PageRouter.openUriForResult(this, uri, requestCode);
    }

    public void intentToUri(Uri uri, int requestCode, Bundle args) {
        PageRouter.openUriWithFlags(this, uri, requestCode, args);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow closes the page with the same slide-out animation as a normal
            // finish.
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * 设置透明状态栏
     */
    public void setTranslateStatusBar() {
        StatusBarUtil.setTranslucent(this);
    }

    /**
     * @param color
     * @param status
     * 状体栏颜色
     */
    public void setStatusBarColor(int color, int status) {
        StatusBarUtil.setColor(this, color, status);
    }

    /**
     * @param view 在状态栏上绘制View（根据这个确定View 和 statusbar的位置关系）
     */
    public void setViewBelowStatusBar(View view) {
        StatusBarUtil.setViewBelow(view);
    }

    @Override
    protected void onDestroy() {
        // Releases the dialog, the EventBus registration and the keyword presenter, then clears
        // references that could leak the activity. super.onDestroy runs last.
        dismissLoadingDialogOnStop();
        // 取消注册事件
        EventBus.getDefault().unregister(this);
        if (projectReceiveKeywordsService != null) {
            projectReceiveKeywordsService.onDestroy();
        }
        ActivityUnbindHelper.clearContextLeaks(this);
        ActivityUnbindHelper.clearInputMethodViews(this);
        ContextLeakUtil.clearAudioManagerLeak(this);
        super.onDestroy();
    }

    //登录状态退出之后
    public void onEventMainThread(LogoutEvent event) {
        // EventBus calls this on the main thread for each posted LogoutEvent. Each open screen
        // that keeps the default onLoginOut therefore finishes itself on logout.
        onLoginOut();
    }

    protected void onLoginOut() {
        onComplete();
    }

    //监听粘贴板
    @Override
    public void onPrimaryClipChanged() {
        // Both access checks must pass, the second one per screen by class name, and screens
        // flagged isLaunchActivity are skipped.
        if (!ClipboardAccessChecker.canAccess(this)) return;
        if (!ClipboardAccessChecker.canAccess(this, getClass().getSimpleName())) return;
        if (isLaunchActivity) {
            return;
        }
        // Only a code extracted from the clipboard text is looked up. If the stored key preference
        // is empty or does not contain that code, the presenter is created once and asked to load
        // it, and a successful load shows the receive dialog through onLoadProjectSuccess.
        String keyword = CurrencyCodeParser.extractSymbolCode(ClipboardUtil.getClipboardText(this));
        if (TextUtils.isEmpty(keyword)) return;
        String key = PreferenceHelper.init(this).getString("key");
        if (TextUtils.isEmpty(key) || !key.contains(keyword)) {
            if (projectReceiveKeywordsService == null) {
                projectReceiveKeywordsService = new ReceiveKeywordPresenter(this, this);
            }
            projectReceiveKeywordsService.loadReceiveKeyword(keyword);
        }
    }

    @Override
    public void onLoadProjectSuccess(ProjectReceiveKeywordBean projectKeywordBean) {
        DialogUtil.showProjectKeywordReceiveDialog(this, projectKeywordBean);
    }

    //检测外部链接中的渠道标识并写入intent
    private void initPushChannel() {
        Intent callIntent = getIntent();
        if (null != callIntent) {
            String channelFlag = getChannelFromUri(callIntent);
            if (!TextUtils.isEmpty(channelFlag)) {
                callIntent.putExtra("channelflag", channelFlag);
                setIntent(callIntent);
            }
        }
    }

    /**
     * Reads the channelflag query parameter of the intent's data URI. It returns null when there
     * is no intent, no data URI or no such parameter.
     */
    public static String getChannelFromUri(Intent intent) {
        Uri uri;
        if (intent != null && (uri = intent.getData()) != null) {
            return uri.getQueryParameter("channelflag");
        }
        return null;
    }

    //文件下载之后取出下载到本地的文件
    protected File isHasNewApk() {
        // Returns the first file in the app's qsc/download external files folder whose MD5 equals
        // the stored new_apk_md5. It returns null when storage is not mounted, the folder is
        // missing or empty, no MD5 is stored, nothing matches, or any exception occurs.
        File file = null;
        try {
            String state = Environment.getExternalStorageState();
            //判断SD卡是否存在并且是可用的
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                File filePath = getBaseContext().getExternalFilesDir("qsc/download");
                if (filePath == null || !filePath.isDirectory()) return file;
                File[] files = filePath.listFiles();
                if (files == null || files.length <= 0) return file;
                for (File f : files) {
                    String md5 = PreferenceHelper.init(this).getString("new_apk_md5");
                    if (!StringUtils.isEmpty(md5) && md5.equals(FileUtil.getFileMd5(f))) {
                        file = f;
                        return file;
                    }
                }
            }
        } catch (Exception e) {
            Logger.log("access update apk fail");
        }
        return file;
    }

    //显示安装框
    protected void showUpdateDialog(final File apkFile) {
        // The time is stamped here and not in checkUpgrade, so only an actual prompt starts the
        // 24-hour wait; scans that find nothing repeat on every resume.
        PreferenceHelper.init(Application.getInstance()).putLongSync("version_check_last_time", System.currentTimeMillis());
        View v = getLayoutInflater().inflate(R.layout.layout_update_app_dialog, null);
        Button btnNo;
        Button btnYes;
        TextView tvTitle;
        TextView tvContent;
        btnNo = (Button) v.findViewById(R.id.negativeButton);
        btnYes = (Button) v.findViewById(R.id.positiveButton);
        tvTitle = (TextView) v.findViewById(R.id.dialog_title);
        tvContent = (TextView) v.findViewById(R.id.dialog_content);

        btnNo.setText(getString(R.string.app_cancel));
        btnYes.setText(getString(R.string.action_sure));
        tvTitle.setText(getString(R.string.update_title));
        tvContent.setText(getString(R.string.update_content));

        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.TransparentStyle) // 主题
                .setView(v)
                .create();

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Removing new_apk_md5 after starting the install stops isHasNewApk from matching
                // the same file again. Cancel keeps the key, so the prompt returns once the next
                // 24-hour window has passed.
                FileUtil.installApk(getBaseContext(), apkFile);
                PreferenceHelper.init(getBaseContext()).removeKeySync("new_apk_md5");
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    //检测新版本
    protected void checkUpgrade() {
        long lastTime = PreferenceHelper.init(this).getLong("version_check_last_time");
        long curTime = System.currentTimeMillis();
        // 24 * 60 * 60 * 1000 is 86,400,000 ms and fits in an int. A prompt shown at time t allows
        // the next scan only once curTime reaches t + 86,400,000.
        if (curTime - lastTime >= 24 * 60 * 60 * 1000) {
            File file = isHasNewApk();
            if (file != null) {
                showUpdateDialog(file);
            }
        }
    }

    /**
     * 权限检测
     */
    protected void checkPermission(String... mPermissions) {
        // On Android 6.0 and later, any denied permission opens PermissionsActivity with
        // REQUEST_CODE and skips recording the launch channel. Below 6.0 the channel is always
        // recorded.
        if (Utils.isOverMarshmallow()) {//判断是否是6.0以上的版本
            if (mPermissionsChecker.anyPermissionDenied(mPermissions)) {//判断是否已经申请权限，没有--->申请权限
                startPermissionsActivity(REQUEST_CODE, mPermissions);
                return;
            }
        }
        //数据统计
        StatisticsManager.getInstance().recordLaunchChannel(this);
    }

    /**
     * 启动权限申请界面
     */
    protected void startPermissionsActivity(int requestCode, String... permission) {
        PermissionsActivity.start(this, requestCode, permission);
    }

}
