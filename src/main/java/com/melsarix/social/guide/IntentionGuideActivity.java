/*
 * Shows a two-step guide screen whose title, subtitle, step texts and step images are chosen from
 * the "intention" value stored in shared preferences. onCreate inflates the layout and binds the
 * views, then initData reads the stored value, fills the views through initView, logs a page-view
 * event tagged with pageTag and attaches the click listeners. The WeChat button logs a click and
 * opens WeChat when it is installed. Any other click logs and opens the raise-money page, then
 * calls onComplete and applies a slide transition.
 */
package com.melsarix.social.guide;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.AppInstallUtil;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.SharedPrefsUtil;
import com.melsarix.social.util.ToastUtils;

public class IntentionGuideActivity extends BaseActivity {

    @BindView(R.id.tv_title_step1)
    TextView tvTitleStep1;
    @BindView(R.id.ll_step1)
    LinearLayout llStep1;
    @BindView(R.id.tv_title_step2)
    TextView tvTitleStep2;
    @BindView(R.id.ll_step2)
    LinearLayout llStep2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.btn_gowx)
    Button btnGowx;
    @BindView(R.id.btn_gomain)
    Button btnGomain;
    @BindView(R.id.img_step1)
    ImageView imgStep1;
    @BindView(R.id.img_step2)
    ImageView imgStep2;

    /**
     * Set only by initView for guide types "2", "3" and "4". For any other type it stays null, and
     * null is what the tracking calls receive.
     */
    private String pageTag = null;
    /**
     * Holds the value read from the "intention" preference. It stays null when that value is
     * missing or is not a String.
     */
    private String guideType;

    /**
     * Registers the activity itself as the listener for both buttons, so every click on them ends
     * in onClick.
     */
    private void bindListeners() {
        findViewById(R.id.btn_gowx).setOnClickListener(this);
        findViewById(R.id.btn_gomain).setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_intention_guide);
        // Binding must come after setContentView so the ids exist, and before initData, which
        // writes into the bound fields.
        ButterKnife.bind(this);
        initData();
    }

    private void openRaiseMoneyPage() {
        PageRouter.openUriString(this, ApiUrls.Page.RAISE_MONEY);
        // onComplete runs before the transition override, so the slide animation is applied after
        // it.
        onComplete();
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    /**
     * 页面信息定制
     */
    private void initView() {
        // These defaults stay in place for any unmatched type. The views then get null text and
        // image resource 0.
        int img_step1 = 0;
        int img_step2 = 0;
        Spanned twoStep = null;
        String step = null;
        String subtle = null;
        String title = null;
        // A switch on a null String throws NullPointerException, so null is mapped to "". With ""
        // no case matches.
        switch (guideType == null ? "" : guideType) {
            case "2":
                img_step1 = R.mipmap.qsc_official_account;
                // Case "2" formats step 2 with the first step-two string resource. Cases "3" and
                // "4" use the second one.
                twoStep = Html.fromHtml(getResources().getString(R.string.intention_step2_title1, "爱心首页"));
                pageTag = "APP_WA_Love";
                title = "您好，好心人";
                step = "暖阳公益";
                subtle = "按下方提示可找到需要救助的项目";
                img_step2 = R.mipmap.qsc_love_hone;
                break;
            case "3":
                img_step1 = R.mipmap.qshz;
                twoStep = Html.fromHtml(getResources().getString(R.string.intention_step2_title2, "暖阳共济"));
                pageTag = "APP_WA_help";
                title = "您好，您在查找暖阳共济产品？";
                step = "暖阳共济";
                subtle = "按下方提示可找到暖阳共济产品";
                img_step2 = R.mipmap.qshz2;
                break;
            case "4":
                img_step1 = R.mipmap.qsyx;
                twoStep = Html.fromHtml(getResources().getString(R.string.intention_step2_title2, "暖阳优选"));
                pageTag = "APP_WA_insurance";
                title = "您好，您在查找暖阳安心产品？";
                step = "暖阳优选";
                subtle = "按下方提示可找到暖阳安心产品";
                img_step2 = R.mipmap.qsyx2;
                break;
        }
        tvTitle.setText(title);//主 题
        tvDescribe.setText(subtle);//副标题
        // Step 1 is formatted with the step label in every case, so an unmatched type passes null
        // into the format string.
        Spanned span = Html.fromHtml(getResources().getString(R.string.intention_step1_title, step));
        tvTitleStep1.setText(span);//步骤1
        imgStep1.setImageResource(img_step1);
        tvTitleStep2.setText(twoStep);//步骤2
        imgStep2.setImageResource(img_step2);

    }

    /**
     * 打开微信
     */
    private void openWechat() {

        // The same toast is shown when WeChat is not detected and when opening it throws.
        if (AppInstallUtil.isWeChatInstalled(this)) {
            try {
                PageRouter.openWeChat(this);
            } catch (Exception e) {
                ToastUtils.showCenteredShort("您还没有安装微信");
            }
        } else {
            ToastUtils.showCenteredShort("您还没有安装微信");
        }
    }

    private void initData() {

        // Only a String stored under "intention" is accepted. A null default or a value of any
        // other type leaves guideType unset.
        Object object = SharedPrefsUtil.getShared("intention", null);
        if (object instanceof String) {
            guideType = object.toString();
        }

        // initView must run before tracking, because it is what sets pageTag.
        initView();
        StatisticsManager.getInstance().trackFileEvent(pageTag, null, "AppPageView");
        bindListeners();
    }

    @Override
    public void onClick(View v) {
        // Any view other than btn_gowx is treated as the home button. bindListeners registers only
        // these two buttons.
        if (v.getId() == R.id.btn_gowx) {
            StatisticsManager.getInstance().trackFileEvent("Button_openwechat", pageTag, "FileClick");
            openWechat();

        } else {
            StatisticsManager.getInstance().trackFileEvent("Button_raisemoney", pageTag, "FileClick");
            openRaiseMoneyPage();

        }
    }

}
