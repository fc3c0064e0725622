/*
 * Patient-picture verification screen built on the verification base. After the inherited list
 * setup it shows a one-time guide overlay. It also prepares a help WebView that loads the patient
 * FAQ and turns tel links into a confirm dialog. Its AidedSickVerifyPresenter is kept as
 * presenter7 so it can be torn down with the view.
 */
package com.melsarix.social.project.love.ui;

import android.content.DialogInterface;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.love.basic.ProjectStatusView;
import com.melsarix.social.project.love.verify.AidedSickVerifyPresenter;
import com.melsarix.social.project.love.verify.ProjectCollectView;
import com.melsarix.social.project.love.verify.ProjectVerifyPresenterView;
import com.melsarix.social.util.DeadlineReminder;
import com.melsarix.social.util.PageRouter;

public class ProjectVerifySickPictureFragment extends ProjectVerifyBaseFragment implements ProjectStatusView {
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rl_guide2)
    RelativeLayout rlGuide2;
    @BindView(R.id.ll_web)
    LinearLayout llWeb;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.wv_webview)
    WebView wvWebview;

    /**
     * Set in createVerifyPresenter and also handed up as verifyPresenter and cardPresenter.
     */
    private ProjectCollectView presenter7;
    private AlertDialog.Builder telDialogBuilder;

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();

        // The key reads true when unset, so the guide shows; false is then stored under it, and a
        // later read of false takes the else branch and hides it.
        if (DeadlineReminder.getInstance(getContext()).getBooleanOrDefault("verify_img_guide", true)) {
            rlGuide2.setVisibility(View.VISIBLE);
            DeadlineReminder.getInstance(getContext()).putBoolean("verify_img_guide", false);
        } else {
            rlGuide2.setVisibility(View.GONE);
        }
        // Tapping the guide hides it for this view.
        rlGuide2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlGuide2.setVisibility(View.GONE);
            }
        });
        // JavaScript and DOM storage are enabled, and urls are routed in shouldOverrideUrlLoading.
        wvWebview.getSettings().setJavaScriptEnabled(true);
        wvWebview.getSettings().setDomStorageEnabled(true);
        wvWebview.requestFocus(View.FOCUS_DOWN);
        wvWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // An empty url is left to the WebView; any other url returns true, with tel links
                // sent to the confirm dialog and the rest loaded in place.
                if (TextUtils.isEmpty(url)) {
                    return false;
                }
                Uri uri = Uri.parse(url);
                if (uri.getScheme().equals("tel")) {
                    callPhone(uri);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        // Looked up from rootView directly rather than bound; it is made visible below, and each
        // tap reopens the panel and reloads the FAQ.
        final ImageView ivKf = (ImageView) rootView.findViewById(R.id.iv_kf);
        tvTitle.setText("填写【患者信息】常见问题");
        // Closing only hides the panel; the page stays loaded.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llWeb.setVisibility(View.GONE);
            }
        });

        ivKf.setVisibility(View.VISIBLE);
        ivKf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llWeb.setVisibility(View.VISIBLE);
                wvWebview.loadUrl("https://help.example/project/apptips/faq-patient.html");
            }
        });
    }

    @Override
    protected ProjectVerifyPresenterView createVerifyPresenter() {
        return this.presenter7 = new AidedSickVerifyPresenter(getContext(), this);
    }

    @Override
    public void onDestroyView() {
        // Runs after super.onDestroyView, whose chain already calls onDestroy on this same object
        // through verifyPresenter and cardPresenter.
        super.onDestroyView();
        if (null != presenter7) {
            presenter7.onDestroy();
        }
    }

    private void callPhone(final Uri uri) {
        // Built once; the message and positive button are refreshed for each tel link.
        if (null == telDialogBuilder) {
            telDialogBuilder = new AlertDialog.Builder(getContext())
                    .setTitle("提示")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        }
        // The number shown is the scheme-specific part, e.g. "tel:12345" shows "12345"; unlike the
        // payee screen, no working hours are appended.
        telDialogBuilder.setMessage("确认拨打电话：" + uri.getSchemeSpecificPart() + " 吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PageRouter.openUri(getContext(), uri);
                    }
                });
        // Each call shows a new dialog built from the shared builder.
        telDialogBuilder.show();
    }

}
