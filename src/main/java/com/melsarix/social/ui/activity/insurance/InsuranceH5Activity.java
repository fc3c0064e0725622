/*
 * Hosts an insurance web page inside a WebView and relays the user's actions to the presenter,
 * which drives the page back through the view callbacks: loadUrl, setTitle, dialogs, navigation
 * and the share sheet. onCreate must build the WebView first, then create the presenter from the
 * intent, then configure the WebView, and only then ask the presenter to load, because loading
 * ends in loadUrl on the configured view. The share sheet is inflated once on first use and then
 * reused. This activity is the click listener for the sheet's buttons, and each button maps to a
 * share code.
 */
package com.melsarix.social.ui.activity.insurance;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.melsarix.social.R;
import com.melsarix.social.interaction.activity.insurance.h5.InsuranceH5Presenter;
import com.melsarix.social.interaction.activity.insurance.h5.InsuranceH5PresenterImpl;
import com.melsarix.social.interaction.activity.insurance.h5.InsuranceH5View;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.UriRouter;
import com.melsarix.passport.Passport;

public class InsuranceH5Activity extends BaseActivity implements InsuranceH5View {

    private WebView webView;


    private BottomSheetLayout bottomSheet;
    /**
     * Stays null until showShareSheet first needs it; that null check is what limits inflation to
     * a single time.
     */
    private View shareView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.temp)
    View temp;
    @Bind(R.id.ll_layout_web)
    LinearLayout llLayoutWeb;
    InsuranceH5Presenter presenter;

    @OnClick(R.id.ll_protection_receive)
    void llProtectionReceive() {
        presenter.onReceiveClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protection);
        ButterKnife.bind(this);
        initWebView();
        initPresenter();
        setupWebView();
        loadPresenterData();
    }

    private void loadPresenterData() {
        presenter.loadData();
    }

    private void initWebView() {
        // Built with the application context, so the WebView's context is the application rather
        // than this activity. It is appended to llLayoutWeb, and the temp placeholder is then
        // removed.
        webView = new WebView(getApplicationContext());
        llLayoutWeb.addView(webView);
        llLayoutWeb.removeView(temp);
    }

    @Override
    public void onBackPressed() {
        // Steps back through the page history first; the activity handles the back key only when
        // no history is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped while the activity is finishing, so the presenter is not resumed on its way out.
        if(!this.isFinishing()) {
            presenter.onResume();
        }
    }

    private void initPresenter() {
        presenter = new InsuranceH5PresenterImpl(this, this);
        // init reads the launching intent and must run before loadData, which onCreate calls last.
        presenter.init(getIntent());
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        bottomSheet = (BottomSheetLayout) findViewById(R.id.bottomsheet);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new InsuranceH5ChromeClient(this));
        // setMixedContentMode exists only from Lollipop (API 21), so older devices keep the
        // WebView's default handling of mixed content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new InsuranceH5WebViewClient(this));
    }

    /**
     * 加载弹出菜单布局
     */
    @SuppressLint("InflateParams")
    private void initShareSheet() {
        // The bottom sheet is passed as parent only for layout parameters. attachToRoot is false,
        // so the view is handed to the sheet later, in showShareSheet.
        shareView = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_share, bottomSheet, false);
        // All five buttons use this activity as their listener, and onClick tells them apart by
        // view id.
        shareView.findViewById(R.id.wechatMomentView).setOnClickListener(this);
        shareView.findViewById(R.id.wechatView).setOnClickListener(this);
        shareView.findViewById(R.id.qqView).setOnClickListener(this);
        shareView.findViewById(R.id.weiboView).setOnClickListener(this);
        shareView.findViewById(R.id.bottomCancel).setOnClickListener(this);
    }

    /**
     * load h5 url
     *
     * @param url h5_url
     */
    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * 加载标题头
     */
    @Override
    public void setTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    protected void onDestroy() {
        // Unlike the other insurance screens, super.onDestroy runs before presenter.onDestroy. The
        // WebView has its child views removed and is destroyed last.
        super.onDestroy();
        this.presenter.onDestroy();
        webView.removeAllViews();
        webView.destroy();
    }

    @Override
    public void showProtectionDialog(String content) {
        View view = getLayoutInflater().inflate(R.layout.layout_protection_dialog, null);
        TextView tvContent = ((TextView) view.findViewById(R.id.tv_content));
        tvContent.setText(content);
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.TransparentStyle)
                .setView(view)
                .setCancelable(false)
                .create();
        Button btnSure = (Button) view.findViewById(R.id.btn_sure);
        ImageView ivCancel = (ImageView) view.findViewById(R.id.iv_cancel);
        btnSure.setOnClickListener(new ProtectionDialogSureListener(this, dialog));
        ivCancel.setOnClickListener(new ProtectionDialogCancelListener(this, dialog));
        dialog.show();
    }

    @Override
    public void showProtectionPlanDialog(String hospital) {
        View view = getLayoutInflater().inflate(R.layout.layout_protection_plan_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.TransparentStyle)
                .setView(view)
                .create();
        Button btnSure = (Button) view.findViewById(R.id.btn_sure);
        ((TextView) view.findViewById(R.id.tv_hospital)).setText(getString(R.string.protection_plan_dialog_content, hospital));
        btnSure.setOnClickListener(new ProtectionPlanDialogSureListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // Share codes are wechatMomentView 1, wechatView 2, qqView 4 and weiboView 0, the same
        // mapping the success screen uses. Every share id and both cancel ids call c on the sheet
        // first. super.onClick then runs for every click, whether or not the id is listed here.
        switch (view.getId()) {
            case R.id.wechatMomentView:
                bottomSheet.dismissSheet();
                presenter.share(1);
                break;
            case R.id.wechatView:
                bottomSheet.dismissSheet();
                presenter.share(2);
                break;
            case R.id.qqView:
                bottomSheet.dismissSheet();
                presenter.share(4);
                break;
            case R.id.bottomCancel:
            case R.id.tv_cancel:
                bottomSheet.dismissSheet();
                break;
            case R.id.weiboView:
                bottomSheet.dismissSheet();
                presenter.share(0);
                break;
        }
        super.onClick(view);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The share item only notifies the presenter, which decides what happens next.
        if (id == R.id.action_share) {
            presenter.onShareClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void openLogin() {
        Passport.instance.toLogin(this, null);
    }

    @Override
    public void openInsertPage() {
        UriRouter.startActivity(this, InsuranceInsertActivity.class);
    }

    @Override
    public void openDetailPage() {
        UriRouter.startActivity(this, InsuranceDetailActivity.class);
    }

    @Override
    public void showShareSheet() {
        // Inflates the sheet content on the first call only; later calls pass the cached view to
        // the sheet again.
        if (null == shareView) {
            initShareSheet();
        }
        bottomSheet.showWithSheetView(shareView);
    }

}
