/*
 * Base screen where the user enters a support amount, picks one of two payment channels, marks the
 * support anonymous and adds a comment, then submits through a presenter of type P. The project id
 * and template come from the launch URI; after recreation they come from the saved bundle,
 * together with amount, anonymity and channel. Text edits, checkbox changes and channel taps write
 * into inputAmount, anonymous and paymentType, and the total line and channel icons are redrawn
 * from those fields. Submit hands control to presenter.submitOrder(). Subclasses must assign
 * presenter in initPresenter and may override the layout, total and amount hooks.
 */
package com.melsarix.social.ui.activity.project.support;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.ColorSpanUtils;
import com.melsarix.social.util.MoneyUtils;
import com.melsarix.social.util.PageRouter;

public abstract class ProjectSupportBaseActivity<P extends ProjectSupportBasePresenter> extends BaseActivity {

    @BindView(R.id.root_container)
    protected RelativeLayout containerRoot;
    @BindView(R.id.list)
    protected LinearLayout containerList;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.tip)
    protected TextView txtTip;
    @BindView(R.id.amount)
    protected EditText edtAmount;
    @BindView(R.id.anonymous)
    protected CheckBox checkAnonymous;
    @BindView(R.id.pay_channel_container)
    protected LinearLayout containerPayChannel;
    @BindView(R.id.comment)
    protected EditText edtComment;
    @BindView(R.id.placeholder)
    protected View viewPlaceholder;
    @BindView(R.id.total)
    protected TextView txtTotal;
    @BindView(R.id.submit)
    protected Button btnSubmit;

    /**
     * Last accepted amount text, at most 7 characters. It stays null until the user types or a
     * saved bundle restores it.
     */
    protected String inputAmount;
    protected boolean anonymous;
    /**
     * Must be set by initPresenter, because the submit listener calls it without a null check.
     */
    protected P presenter;

    protected String projectId;
    protected String template;

    /**
     * Both are created in initPayChannels. payChannelClickListener compares against them by
     * reference to tell which channel was tapped.
     */
    protected TextView wxPayView;
    protected TextView alipayView;

    protected int highlightColor;
    // 36: WeChat Pay, 3: Alipay
    protected int paymentType = 36;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        initPresenter();
        initHighlightColor();
        loadState(savedInstanceState);
        initViews();
        initTotal(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected int getLayoutResId() {
        return R.layout.project_support_base;
    }

    protected abstract void initPresenter();

    protected void initHighlightColor() {
        Resources resources = getResources();
        highlightColor = ResourcesCompat.getColor(resources, R.color.common_red_highlight, getTheme());
    }

    protected void initTotal(@Nullable Bundle savedInstanceState) {
        refreshAmountAndTotal();
    }

    /**
     * Reads through getInputAmount, so an override changes both the rendered total and the
     * returned value that callers reuse.
     */
    protected String refreshAmountAndTotal() {
        String inputAmount = getInputAmount();
        updateTotalText(inputAmount);
        return inputAmount;
    }

    /**
     * Redraws both rows so that only the row whose code equals paymentType shows the checkbox on
     * its right. A value other than 36 or 3 leaves neither row marked.
     */
    protected void updatePayChannelIcons() {
        wxPayView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_project_detail_weiin, 0,
                paymentType == 36 ? R.mipmap.ic_common_checkbox_second : 0, 0);
        alipayView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_alipay, 0,
                paymentType == 3 ? R.mipmap.ic_common_checkbox_second : 0, 0);

    }

    protected void loadState(Bundle savedInstanceState) {
        // A fresh launch needs a data URI; if getData() returned null, getQueryParameter would
        // throw NullPointerException.
        if (savedInstanceState == null) {
            Uri uri = getIntent().getData();
            projectId = uri.getQueryParameter("uuid");
            template = uri.getQueryParameter("template");
        } else {
            // Keys must match those written in onSaveInstanceState. getInt falls back to 0 if
            // "payment" is absent.
            projectId = savedInstanceState.getString("project_id");
            template = savedInstanceState.getString("template");
            inputAmount = savedInstanceState.getString("input_amount");
            anonymous = savedInstanceState.getBoolean("anonymous");
            paymentType = savedInstanceState.getInt("payment");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("project_id", projectId);
        outState.putString("template", template);
        outState.putString("input_amount", inputAmount);
        outState.putBoolean("anonymous", anonymous);
        outState.putInt("payment", paymentType);
        super.onSaveInstanceState(outState);
    }

    protected void initViews() {
        setToolbarText(R.string.activity_project_support);
        initPayChannels();
        edtAmount.addTextChangedListener(createAmountWatcher());
        checkAnonymous.setOnCheckedChangeListener(anonymousCheckedListener);
        btnSubmit.setOnClickListener(submitClickListener);
    }

    /**
     * Rows are appended in call order, so WeChat Pay is listed above Alipay. The current
     * paymentType decides which row starts checked.
     */
    protected void initPayChannels() {
        wxPayView = createPayChannelView(getText(R.string.app_pay_wx),
                R.mipmap.ic_project_detail_weiin,
                paymentType == 36);
        alipayView = createPayChannelView(getText(R.string.app_pay_alipay),
                R.mipmap.ic_alipay,
                paymentType == 3);
    }

    protected TextView createPayChannelView(CharSequence name, @DrawableRes int iconResId, boolean selected) {
        Resources resources = getResources();
        TextView txtItem = new TextView(this);
        txtItem.setGravity(Gravity.CENTER_VERTICAL);
        txtItem.setText(name);
        // The dimension is already read as pixels, so it is applied with COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        txtItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.text_size_medium));
        txtItem.setTextColor(ResourcesCompat.getColor(resources, R.color.common_text_black, getTheme()));
        txtItem.setCompoundDrawablePadding(resources.getDimensionPixelSize(R.dimen.project_basic_editor_general_padding));
        txtItem.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, selected ? R.mipmap.ic_common_checkbox_second : 0, 0);
        // Every row shares one listener, which tells the rows apart by reference.
        txtItem.setOnClickListener(payChannelClickListener);
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.project_basic_editor_item_height));
        itemParams.gravity = Gravity.CENTER_VERTICAL;
        // Each call adds a new row, so running initPayChannels twice would list each channel
        // twice.
        containerPayChannel.addView(txtItem, itemParams);
        return txtItem;
    }

    protected TextWatcher createAmountWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputAmount;
                // Caps the input at 7 characters: typing an eighth digit after "1234567" leaves
                // "1234567". The setText call fires this watcher again with 7 characters, which
                // takes the else branch, so the nesting stops after one level.
                if (s.length() > 7) {
                    inputAmount = s.toString().substring(0, 7);
                    edtAmount.setText(inputAmount);
                } else {
                    inputAmount = s.toString();
                }
                // Qualified so it writes the activity field rather than the local variable of the
                // same name.
                ProjectSupportBaseActivity.this.inputAmount = inputAmount;
                refreshAmountAndTotal();
            }
        };
    }

    protected String getInputAmount() {
        return inputAmount;
    }

    protected void updateTotalText(String inputAmount) {
        // Empty or null text counts as 0; any other text goes through MoneyUtils.parseFloatSafe.
        // The float fills the project_support_total format string, and ColorSpanUtils then colours
        // it with highlightColor.
        float amount = TextUtils.isEmpty(inputAmount) ? 0f : MoneyUtils.parseFloatSafe(inputAmount);
        txtTotal.setText(ColorSpanUtils.createColorSpan(getString(R.string.project_support_total, amount), highlightColor, 4, 0));
    }

    protected String getComment() {
        // Trimmed, so a comment of only spaces becomes an empty string.
        return edtComment.getText().toString().trim();
    }

    private final View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            presenter.submitOrder();
        }
    };
    private final View.OnClickListener payChannelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tapping the channel that is already selected does nothing, so icons are redrawn only
            // on a real change.
            if (v == wxPayView && paymentType != 36) {
                paymentType = 36;
                updatePayChannelIcons();
            } else if (v == alipayView && paymentType != 3) {
                paymentType = 3;
                updatePayChannelIcons();
            }
        }
    };
    private final CompoundButton.OnCheckedChangeListener anonymousCheckedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only records the flag, which is saved in onSaveInstanceState; nothing else reacts to
            // it here.
            anonymous = isChecked;
        }
    };

    public void showDialog(@NonNull String uuid, String message, String tag_url) {
        // No dialog is built here. The uuid, message and tag URL are passed on to
        // PageRouter.openSupportState.
        PageRouter.openSupportState(this, uuid, message, tag_url);
    }
}
