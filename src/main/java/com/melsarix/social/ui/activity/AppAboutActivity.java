package com.melsarix.social.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.ToastUtils;
import com.melsarix.social.util.progress.ClipboardUtil;

/**
 * 关于的界面
 */
public class AppAboutActivity extends BaseActivity {

    @BindView(R.id.tv_company_copyright)
    TextView tvCompanyCopyright;

    @BindView(R.id.version_about)
    TextView versionAbout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_about);
        ButterKnife.bind(this);
        initToolbar();
        initView();
        showVersion();
    }

    /**
     * 使用Toolbar
     */
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("关于乐享帮");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void initView() {
        // The activity itself is the listener, so each row's tap arrives in onClick below.
        findViewById(R.id.ll_one).setOnClickListener(this);
        findViewById(R.id.ll_two).setOnClickListener(this);
        findViewById(R.id.ll_three).setOnClickListener(this);
    }

    /**
     * 打开应用商店
     */
    private void openAppStore() {
        // The market URI is handled by whatever store app is installed. With none, startActivity
        // throws ActivityNotFoundException, which turns into a message instead of a crash.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showMessage("找不到应用商店");
        }
    }


    private void showVersion() {
        versionAbout.setText(getVersionText());
    }

    /**
     * A non-empty pullId environment variable wins; for 42 the text is "Pull Request #42".
     * Otherwise the app name is followed directly by versionName, with no separator. If the
     * package lookup throws, a fallback string resource is used.
     */
    public String getVersionText() {
        String pullId = System.getenv("pullId");
        if (!TextUtils.isEmpty(pullId)) {
            return String.format("Pull Request #%s", pullId);
        }

        try {
            String sw = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            return getString(R.string.app_name) + sw;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return getString(R.string.account_about_not_find_version_name);
    }

    /**
     * Tap-burst state for companyCopyrightClick: the number of taps counted so far and the time of
     * the last tap in milliseconds.
     */
    private int clickCount = 0;
    private long lastClickTime = 0;

    private boolean copyToClipboard(String text) {
        return ClipboardUtil.copyText(this, "Label", text);
    }

    @OnClick(R.id.tv_company_copyright)
    public void companyCopyrightClick() {
        long now = System.currentTimeMillis();
        // A tap more than 500 ms after the previous one starts a new burst at zero without
        // counting. Each later tap within 500 ms adds one, so eight quick taps reach 7; taps at 0,
        // 300 and 600 ms give counts 0, 1 and 2.
        if ((now - lastClickTime) > 500) {
            clickCount = 0;
            lastClickTime = now;
            return;
        }

        ++clickCount;
        lastClickTime = now;

        if (clickCount >= 7) {
            // Resetting means the next trigger needs a full burst again.
            this.clickCount = 0;
            String clientId = "";
            boolean isCopied = false;
            // Copying is tried only for a non-empty id; otherwise isCopied stays false and the
            // toast shows the failure text.
            if (!TextUtils.isEmpty(clientId)) {
                isCopied = copyToClipboard(clientId);
            }
            ToastUtils.showCenteredShort(isCopied ? "已复制到剪切板" : "异常");
        }
    }


    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the row ids are matched; any other id falls
        // through with no action.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_one:
                openAppStore();
                break;
            case R.id.ll_two:
                PageRouter.openHelpCenter(this);
                break;
            case R.id.ll_three:
                PageRouter.startActivity(this, ContactUsActivity.class);
                break;
            default:
                break;
        }
    }
}
