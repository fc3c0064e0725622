/*
 * Payee-information verification screen. Beside the card list it hosts a help WebView that loads a
 * FAQ and turns tel links into a confirm dialog. A floating tip is shown and hidden by
 * ProjectDialogEvent. Camera-tip flags on payee, hospital-account and bank cards are cleared by
 * resetCameraTips and re-armed by payee events. createVerifyPresenter builds the presenter and
 * registers the fragment with the default EventBus, and onDestroyView unregisters it, so events
 * arrive only between those calls; back presses and the toolbar's navigation button both end in
 * openVerifyPage.
 */
package com.melsarix.social.project.love.ui;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.flow.PayeeTypeChangedEvent;
import com.melsarix.social.project.flow.HospitalPayeeEvent;
import com.melsarix.social.project.flow.RelationPayeeEvent;
import com.melsarix.social.project.flow.ProjectDialogEvent;
import com.melsarix.social.project.love.basic.ProjectCheckView;
import com.melsarix.social.project.love.card.ProjectBankCard;
import com.melsarix.social.project.love.card.ProjectHospitalAccountCard;
import com.melsarix.social.project.love.card.ProjectPayeeInfoCard;
import com.melsarix.social.project.love.verify.ProjectCardCallback;
import com.melsarix.social.project.love.verify.ProjectDetailPresenterView;
import com.melsarix.social.project.love.verify.VerifyPayeePresenter;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.PageRouter;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ProjectVerifySickPayeeFragment extends ProjectBaseVerifyFragment implements ProjectCheckView {
    @BindView(R.id.ll_web)
    LinearLayout llWeb;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.wv_webview)
    WebView wvWebview;

    /**
     * Set in createVerifyPresenter; openVerifyPage and resetCameraTips dereference it, so they
     * need that call to have run.
     */
    private ProjectDetailPresenterView payeePresenter;
    /**
     * Non-null only while the floating tip is attached to rootView; tipContent and tipKnowButton
     * share its lifetime.
     */
    private View tipView;
    /**
     * Turned off when the user taps the tip's button; nothing in this class turns it back on, so
     * later show events are ignored.
     */
    private boolean tipEnabled = true;
    TextView tipContent;
    TextView tipKnowButton;
    /**
     * Each pending flag starts true, lets resetCameraTips clear that card type's camera tip, and
     * is set true again by its matching event.
     */
    private boolean payeeInfoTipPending = true;
    private boolean hospitalTipPending = true;
    private boolean bankTipPending = true;
    private AlertDialog.Builder telDialogBuilder;

    @Override
    public boolean handleBackPressed() {
        // Always returns true after routing and completing.
        openVerifyPage();
        return true;
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        if (context instanceof AppCompatActivity) {
            // The navigation button goes through handleBackPressed so it behaves like the back
            // key.
            barTool.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleBackPressed();
                }
            });
        }
    }

    private void openVerifyPage() {
        // Routing happens only when both hint and title texts are non-empty; onComplete runs
        // either way.
        if (!TextUtils.isEmpty(payeePresenter.getHintText()) && !TextUtils.isEmpty(payeePresenter.getTitleText())) {
            // The title text becomes a path segment before "verify", e.g. title "abc" gives the
            // PROJECT page Uri followed by /abc/verify; appendPath encodes the segment.
            Uri sUri = ApiUrls.Pages.PROJECT.buildUpon()
                    .appendPath(payeePresenter.getTitleText())
                    .appendPath("verify")
                    .build();
            PageRouter.openUri(getContext(), sUri);
        }
        onComplete();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // JavaScript and DOM storage are enabled for the FAQ pages.
        wvWebview.getSettings().setJavaScriptEnabled(true);
        wvWebview.getSettings().setDomStorageEnabled(true);
        wvWebview.requestFocus(View.FOCUS_DOWN);
        wvWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // An empty url returns false so the WebView handles it; every other url returns
                // true, so the WebView never navigates on its own.
                if (TextUtils.isEmpty(url)) {
                    return false;
                }
                Uri uri = Uri.parse(url);
                // tel links ask for confirmation instead of loading; everything else loads in the
                // same WebView.
                if (uri.getScheme().equals("tel")) {
                    callPhone(uri);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        // rootView must already be inflated by the superclass's initRecyclerView, which is
        // why super runs first.
        ivVerifyTip.setBackgroundResource(R.mipmap.ic_project_verify_love_sick_content);
        final ImageView ivKf = (ImageView) rootView.findViewById(R.id.iv_kf);
        tvTitle.setText("填写【收款人信息】常见问题");
        // Closing hides the help panel without clearing the loaded page.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llWeb.setVisibility(View.GONE);
            }
        });

        // The help icon is made visible here; each tap opens the panel and reloads the payee FAQ.
        ivKf.setVisibility(View.VISIBLE);
        ivKf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llWeb.setVisibility(View.VISIBLE);
                wvWebview.loadUrl("https://help.example/project/apptips/faq-payee.html");
            }
        });

        if (null != ivKf) {
            // After 3000 ms, logs the simple class name of each card then in the adapter.
            ivKf.postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (BaseCard d : adapter.getData()) {
                        Log.e("Applicatin", "Nivigator  card ===> " + d.getClass().getSimpleName());
                    }
                }
            }, 3000);
        }
    }

    @Override
    protected ProjectCardCallback createVerifyPresenter() {
        // Registration is tied to presenter creation, so the onEventMainThread handlers receive
        // events only after this call.
        EventBus.getDefault().register(this);
        // Stored as payeePresenter so openVerifyPage, resetCameraTips and onDestroyView can reach
        // it.
        return this.payeePresenter = new VerifyPayeePresenter(getContext(), this);
    }

    public void resetCameraTips() {
        // Scans every card and clears the camera-tip flag of each payee-info card showing it,
        // rebinding that row. The pending flag is cleared only when such a card was found, so a
        // scan with no match repeats on the next call. For example, a tip at index 2 becomes
        // false, row 2 is rebound, and this block is skipped until a RelationPayeeEvent sets the
        // flag again.
        if (payeeInfoTipPending) {
            List<BaseCard> sCards = payeePresenter.getCards();
            for (int index = 0; index < sCards.size(); index++) {
                BaseCard c = sCards.get(index);
                if (c instanceof ProjectPayeeInfoCard &&
                        ((ProjectPayeeInfoCard) c).isCameraTips) {
                    ((ProjectPayeeInfoCard) c).isCameraTips = false;
                    adapter.notifyItemChanged(index);
                    payeeInfoTipPending = false;
                }
            }
        }

        // Same pattern for hospital-account cards, re-armed by HospitalPayeeEvent.
        if (hospitalTipPending) {
            List<BaseCard> sCards = payeePresenter.getCards();
            for (int index = 0; index < sCards.size(); index++) {
                BaseCard c = sCards.get(index);
                if (c instanceof ProjectHospitalAccountCard &&
                        ((ProjectHospitalAccountCard) c).showCameraTips) {
                    ((ProjectHospitalAccountCard) c).showCameraTips = false;
                    adapter.notifyItemChanged(index);
                    hospitalTipPending = false;
                }
            }
        }

        // Same pattern for bank cards, re-armed by PayeeTypeChangedEvent.
        if (bankTipPending) {
            List<BaseCard> sCards = payeePresenter.getCards();
            for (int index = 0; index < sCards.size(); index++) {
                BaseCard c = sCards.get(index);
                if (c instanceof ProjectBankCard &&
                        ((ProjectBankCard) c).showCameraTips) {
                    ((ProjectBankCard) c).showCameraTips = false;
                    adapter.notifyItemChanged(index);
                    bankTipPending = false;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Recorded on every view creation, before the base builds the view.
        StatisticsManager.getInstance().trackFileEvent("APP_WA_PayeeAudit", "", "AppPageView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != payeePresenter) {
            payeePresenter.onDestroy();
        }
        // Checked so unregister runs only if createVerifyPresenter registered this instance.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * A non-null event with show set displays the tip unless the user has dismissed it; a null
     * event or show false removes it.
     */
    public void onEventMainThread(ProjectDialogEvent event) {
        if (null != event && event.show) {
            if (tipEnabled)
                showTip(event.content, event.buttonText);
        } else {
            hideTip();
        }
    }

    private void hideTip() {
        // Drops the text references and removes the view so the next showTip inflates a fresh one.
        if (null != tipView) {
            tipContent = null;
            tipKnowButton = null;
            rootView.removeView(tipView);
            tipView = null;
        }
    }

    private void showTip(String content, String buttonText) {
        // Inflated and attached only once; while the tip stays attached, later calls just replace
        // its texts.
        if (null == tipView) {
            tipView = LayoutInflater.from(getContext()).inflate(R.layout.similar_toast_float_layout, null, false);
            tipContent = (TextView) tipView.findViewById(R.id.tv_content);
            tipKnowButton = (TextView) tipView.findViewById(R.id.tv_i_know);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Bottom-aligned with 15 dp side margins and 90 dp above the bottom edge, converted to
            // pixels.
            int margin = DisplayUtils.dp2px(15);
            params.setMargins(margin, 0, margin, DisplayUtils.dp2px(90));
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            tipKnowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the button hides the tip and disables it for the rest of this
                    // fragment's life.
                    tipEnabled = false;
                    hideTip();
                }
            });
            rootView.addView(tipView, params);
        }
        tipContent.setText(content);
        tipKnowButton.setText(buttonText);
    }

    private void callPhone(final Uri uri) {
        // The builder is created once; the message and positive button are set from each Uri.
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
        // The number shown is the scheme-specific part, e.g. "tel:12345" shows "12345";
        // setPositiveButton replaces the earlier listener, so confirming opens the latest Uri.
        telDialogBuilder.setMessage("确认拨打电话：" + uri.getSchemeSpecificPart() + " 吗？工作时间:9:00~18:00")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PageRouter.openUri(getContext(), uri);
                    }
                });
        // Each call shows a new dialog built from the shared builder.
        telDialogBuilder.show();
    }

    /**
     * Re-arms the payee-info camera tip for the next resetCameraTips call.
     */
    public void onEventMainThread(RelationPayeeEvent event) {
        payeeInfoTipPending = true;
    }

    /**
     * Re-arms the hospital-account camera tip.
     */
    public void onEventMainThread(HospitalPayeeEvent event) {
        hospitalTipPending = true;
    }

    /**
     * Re-arms the bank-card camera tip.
     */
    public void onEventMainThread(PayeeTypeChangedEvent event) {
        bankTipPending = true;
    }
}
