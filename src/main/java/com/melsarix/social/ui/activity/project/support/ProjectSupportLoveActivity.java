/*
 * Runs the love-support payment screen: the user picks WeChat or Alipay, enters an amount and may
 * opt into insurance and doctor add-ons loaded by ProjectSupportLovePresenter. The add-on
 * checkboxes only flip the insuranceChecked and doctorChecked flags, and refreshAmountAndTotal
 * reads those flags to work out the total, the point tip and the total label. loveType,
 * firstSupport and receiveNotification survive recreation through the saved Bundle. Recommendation
 * data is fetched only on a fresh start, not when state is restored.
 */
package com.melsarix.social.ui.activity.project.support;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.CollectionUtil;
import com.melsarix.social.util.ColorSpanUtils;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.util.MoneyUtils;
import com.melsarix.social.util.StringUtils;

import java.util.List;

public class ProjectSupportLoveActivity<P extends ProjectSupportLovePresenter> extends ProjectSupportBaseActivity<P> {

    @BindView(R.id.tv_wechat)
    protected TextView tvWechat;

    @BindView(R.id.tv_alipay)
    protected TextView tvAlipay;

    @BindView(R.id.ll_pay_recommend)
    protected LinearLayout llPayRecommed;

    /**
     * Comes from the launch Uri's loveType query parameter, or from the saved Bundle when the
     * activity is recreated.
     */
    protected int loveType;

    /**
     * When true, the tip shows the amount alone. Otherwise 10 is added to it (see updateTipText).
     * Setting it through setFirstSupport also redraws the tip.
     */
    protected boolean firstSupport;

    /**
     * Assigned only when showPayRecommend receives a matching recommendation, so these views stay
     * null if the list has no "insurance" or "doctor" entry.
     */
    CheckBox insuranceCheckBox;
    CheckBox doctorCheckBox;
    LinearLayout doctorRow;
    LinearLayout insuranceRow;

    /**
     * The add-on prices as raw strings from PayRecommendBean.money. They are parsed as floats each
     * time the total is recalculated.
     */
    private String insuranceMoney;
    private String doctorMoney;

    /**
     * Mirror the checkbox states. refreshAmountAndTotal reads these flags, never the CheckBox
     * views.
     */
    private boolean insuranceChecked;
    private boolean doctorChecked;

    protected boolean receiveNotification;

    protected CommonDialog dialog;

    @Override
    protected void initPayChannels() {
        // Marks the view of paymentType (36 on a fresh start, the saved one on a restore) as selected.
        tvWechat.setSelected(paymentType == 36);
        tvAlipay.setSelected(paymentType == 3);
        tvAlipay.setOnClickListener(payTypeClickListener);
        tvWechat.setOnClickListener(payTypeClickListener);
    }

    /**
     * Switches paymentType between 36 for the WeChat view and 3 for the Alipay view and swaps
     * their selected states. Tapping the channel that is already active does nothing.
     */
    private final View.OnClickListener payTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == tvWechat && paymentType != 36) {
                paymentType = 36;
                tvWechat.setSelected(true);
                tvAlipay.setSelected(false);
            } else if (view == tvAlipay && paymentType != 3) {
                paymentType = 3;
                tvWechat.setSelected(false);
                tvAlipay.setSelected(true);
            }
        }
    };

    /**
     * The tip is recomputed from the raw input amount right away, so the point count follows the
     * new first-support state.
     */
    protected void setFirstSupport(boolean first) {
        this.firstSupport = first;
        updateTipText(getInputAmount());
    }

    @Override
    protected String refreshAmountAndTotal() {
        // Starts from the typed amount and adds the checked add-ons in order, doctor first and
        // then insurance. The result feeds the tip, the total label and the caller.
        String amount = getInputAmount();

        // Doctor add-on: an amount of 10 or more gets a flat 3 added, and a smaller amount gets
        // doctorMoney added. For example, "20" becomes "23.0", and "5" with doctorMoney "2"
        // becomes "7.0".
        if (doctorChecked) {
            try {
                Float amt = Float.valueOf(amount);
                if (amt >= 10) {
                    amount = String.valueOf(amt + 3);
                } else {
                    amount = String.valueOf(amt + Float.valueOf(doctorMoney));
                }
            } catch (Exception e) {
                // 金额无法解析时保持原值
            }
        }

        if (insuranceChecked) {
            try {
                // Insurance is added on top of the result of the doctor step. For example, "7.0"
                // with insuranceMoney "1.5" gives "8.5".
                amount = String.valueOf(Float.valueOf(amount) + Float.valueOf(insuranceMoney));
            } catch (Exception e) {
                // 金额无法解析时保持原值
            }
        }

        updateTipText(amount);
        updateTotalText(amount);
        return amount;
    }

    @Override
    protected void updateTotalText(String amount) {
        // An empty amount shows 0, so the label never has to format a blank string.
        float total = TextUtils.isEmpty(amount) ? 0 : MoneyUtils.parseFloatOrZero(amount);
        txtTotal.setText(
                ColorSpanUtils.createColorSpan(getString(R.string.project_support_love_total, total), highlightColor, 3, 1)
        );
    }

    public boolean isInsuranceChecked() {
        return insuranceChecked;
    }

    public boolean isDoctorChecked() {
        return doctorChecked;
    }

    public String getInsuranceMoney() {
        return insuranceMoney;
    }

    public String getDoctorMoney() {
        return doctorMoney;
    }

    /**
     * Builds one row for each "insurance" or "doctor" entry and keeps that row's price, checkbox
     * and clickable area. Entries with other names are skipped. A null or empty list returns
     * before the container is made visible.
     */
    public void showPayRecommend(List<PayRecommendBean> data) {
        if (CollectionUtil.isNullOrEmpty(data)) {
            return;
        }

        AgreementClickListener listener = new AgreementClickListener();
        CheckedChangeListener checkedChangeListener = new CheckedChangeListener();

        llPayRecommed.setVisibility(View.VISIBLE);
        for (int i = 0, size = data.size(); i < size; i++) {
            PayRecommendBean bean = data.get(i);
            if ("insurance".equals(bean.name)) {
                insuranceMoney = bean.money;
                View view = createRecommendView(bean, R.mipmap.ic_pay_recommend_insurance);
                insuranceCheckBox = view.findViewById(R.id.iv_button);
                insuranceRow = view.findViewById(R.id.ll_right);
                // Tapping the row opens the agreement page kept in the tag. Toggling the checkbox
                // directly updates the flag at once.
                insuranceRow.setOnClickListener(listener);
                insuranceCheckBox.setOnCheckedChangeListener(checkedChangeListener);
                insuranceRow.setTag(bean.tagUrl);

                // A 1dp grey divider with 15dp side margins is added after the insurance row's
                // view, which createRecommendView has already appended.
                View devider = new View(this);
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(1));
                lp.leftMargin = DisplayUtils.dp2px(15);
                lp.rightMargin = DisplayUtils.dp2px(15);
                devider.setBackgroundColor(getResources().getColor(R.color.common_gray));
                llPayRecommed.addView(devider, lp);
            } else if ("doctor".equals(bean.name)) {
                doctorMoney = bean.money;
                View view = createRecommendView(bean, R.mipmap.ic_pay_recommend_doctor);
                doctorCheckBox = view.findViewById(R.id.iv_button);
                doctorRow = view.findViewById(R.id.ll_right);
                doctorRow.setTag(bean.tagUrl);
                doctorCheckBox.setOnCheckedChangeListener(checkedChangeListener);
                doctorRow.setOnClickListener(listener);
            }
        }
    }

    /**
     * Inflates one recommendation row, fills it from the bean, and appends it to llPayRecommed
     * itself, so callers must not add the returned view again. Each text view is hidden when its
     * source field is empty.
     */
    private View createRecommendView(PayRecommendBean bean, int resId) {
        View parent = LayoutInflater.from(this).inflate(R.layout.item_pay_recommend, null, false);
        TextView recommendPrice = parent.findViewById(R.id.recommend_price);
        TextView recommendTipTop = parent.findViewById(R.id.recommend_tip_top);
        TextView recommendTipMiddle = parent.findViewById(R.id.recommend_tip_middle);
        TextView recommendTipBottom = parent.findViewById(R.id.recommend_tip_bottom);
        ImageView imageView = parent.findViewById(R.id.recommend_img);

        // Skips the Glide load when the activity is finishing, so no image request is started for
        // a context that is going away.
        if (!AppContext.isActivityFinishing(imageView.getContext())) {
            GlideApp.with(imageView.getContext())
                    .load(resId)
                    .into(imageView);
        }

        if (!TextUtils.isEmpty(bean.title)) {
            recommendTipTop.setText(bean.title);
            recommendTipTop.setVisibility(View.VISIBLE);
        } else {
            recommendTipTop.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.describe)) {
            recommendTipMiddle.setText(bean.describe);
            recommendTipMiddle.setVisibility(View.VISIBLE);
        } else {
            recommendTipMiddle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.money)) {
            // The price is parsed with MoneyUtils.parseFloatOrZero before it is put into the
            // HTML-formatted string resource.
            recommendPrice.setText(Html.fromHtml(
                    String.format(
                            getResources().getString(R.string.pay_recommend_price),
                            MoneyUtils.parseFloatOrZero(bean.money))));
            recommendPrice.setVisibility(View.VISIBLE);
        } else {
            recommendPrice.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.enroll)) {
            recommendTipBottom.setText(Html.fromHtml(String.format(getResources().getString(R.string.pay_recommend_people), bean.enroll)));
            recommendTipBottom.setVisibility(View.VISIBLE);
        } else {
            recommendTipBottom.setVisibility(View.GONE);
        }
        llPayRecommed.addView(parent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return parent;
    }

    /**
     * Shows the agreement page whose URL is in the tapped row's tag. Confirming in the dialog sets
     * the matching flag and checkbox, then recalculates the total.
     */
    private class AgreementClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v == insuranceRow) {
                if (v.getTag() != null && !TextUtils.isEmpty(String.valueOf(v.getTag()))) {
                    DialogUtil.showH5DialogWithViewCallback(ProjectSupportLoveActivity.this,
                            "已阅读并同意",
                            String.valueOf(v.getTag()),
                            new DialogUtil.ViewClickCallback() {
                                @Override
                                public void onClick(View view) {
                                    // Assigns the flag and checks the box in one expression, so
                                    // the flag is already true even before the checkbox listener
                                    // runs.
                                    insuranceCheckBox.setChecked(insuranceChecked = true);
                                    refreshAmountAndTotal();
                                }
                            });
                }
            } else if (v == doctorRow) {
                if (v.getTag() != null && !TextUtils.isEmpty(String.valueOf(v.getTag()))) {
                    DialogUtil.showH5DialogWithViewCallback(ProjectSupportLoveActivity.this,
                            "已阅读并同意",
                            String.valueOf(v.getTag()),
                            new DialogUtil.ViewClickCallback() {
                                @Override
                                public void onClick(View view) {
                                    doctorCheckBox.setChecked(doctorChecked = true);
                                    refreshAmountAndTotal();
                                }
                            });
                }
            }
        }
    }

    /**
     * Shared by both checkboxes: it copies the new state into the matching flag and then
     * recalculates the totals.
     */
    private class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (buttonView == insuranceCheckBox) {
                insuranceChecked = isChecked;
            } else if (buttonView == doctorCheckBox) {
                doctorChecked = isChecked;
            }
            refreshAmountAndTotal();
        }
    }

    @Override
    protected void initPresenter() {
        // The presenter gets this activity as its view, and initHelper is called immediately after
        // it is constructed.
        presenter = (P) new ProjectSupportLovePresenter<>(this);
        ((ProjectSupportLovePresenter) presenter).initHelper();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Shows the tip line with a point icon on its left and 5dp of padding between the icon and
        // the text.
        txtTip.setVisibility(View.VISIBLE);
        txtTip.setCompoundDrawablePadding(DisplayUtils.dp2px(this, 5));
        txtTip.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_support_love_point_label, 0, 0, 0);
        checkAnonymous.setButtonDrawable(R.drawable.common_checkbox_little_selector_30);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_support_love;
    }

    /**
     * Shows the love-point count. An empty amount gives 10. A first support shows
     * MoneyUtils.stringToInt(amount), and any other support adds 10 to that. For example, if
     * stringToInt returns 20, a repeat supporter sees 30.
     */
    protected void updateTipText(String amount) {
        if (TextUtils.isEmpty(amount)) {
            txtTip.setText(Html.fromHtml(String.format(getString(R.string.project_support_love_point), 10)));
        } else {
            txtTip.setText(Html.fromHtml(String.format(getString(R.string.project_support_love_point),
                    firstSupport ? MoneyUtils.stringToInt(amount) : (10 + MoneyUtils.stringToInt(amount)))));
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the dialog if it is still showing and drops the reference before the base class
        // tears down.
        if (dialog != null) {
            if (dialog.isShowing())
                dialog.cancel();
            dialog = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in loadState.
        outState.putInt("love_type", this.loveType);
        outState.putBoolean("first_support", this.firstSupport);
        outState.putBoolean("receive_notification", this.receiveNotification);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initTotal(Bundle savedInstanceState) {
        // Runs the total calculation on every start, fresh or restored. The network load of status
        // and recommendations is reserved for a fresh start.
        refreshAmountAndTotal();
        if (null == savedInstanceState) {
            ((ProjectSupportLovePresenter) presenter).loadStatusAndRecommends();
        }

    }

    @Override
    protected void loadState(Bundle savedInstanceState) {
        super.loadState(savedInstanceState);
        if (null == savedInstanceState) {
            final Intent intent = getIntent();
            final Uri uri = intent.getData();
            // A loveType that StringUtils.isNumeric rejects falls back to 3349. receiveNotification
            // defaults to true on a fresh start.
            String loveType = uri.getQueryParameter("loveType");
            this.loveType = StringUtils.isNumeric(loveType) ? Integer.parseInt(loveType) : 3349;
            this.receiveNotification = true;
        } else {
            // On recreation, all three values come back from the keys written in
            // onSaveInstanceState.
            this.loveType = savedInstanceState.getInt("love_type");
            this.firstSupport = savedInstanceState.getBoolean("first_support");
            this.receiveNotification = savedInstanceState.getBoolean("receive_notification");
        }
    }
}
