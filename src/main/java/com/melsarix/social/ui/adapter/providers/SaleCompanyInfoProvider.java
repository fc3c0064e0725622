/*
 * Supplies the list item where a sale's company details are edited: the legal representative's
 * name, ID card number and phone number. onCreateViewHolder inflates the item, and the holder's
 * bind copies a SaleCompanyInfoCard into the three fields. collect copies the edited text back
 * into the card, and check then judges the card's fields and returns a ProjectFilter whose keyword
 * holds the first problem found. Because check reads the card and not the widgets, edits count
 * only after collect has run.
 */
package com.melsarix.social.ui.adapter.providers;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.callback.FourDigitGroupTextWatcher;
import com.melsarix.social.callback.IdCardTextWatcher;
import com.melsarix.social.project.sold.card.SaleCompanyInfoCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;

/**
 * 企业信息
 */

public class SaleCompanyInfoProvider extends
        ProjectItemProvider<SaleCompanyInfoCard, SaleCompanyInfoProvider.ProjectPayeeInfoVH> {

    public SaleCompanyInfoProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectFilter check(SaleCompanyInfoCard card) {
        // Starts as a pass (constructed with true). Each failed rule sets visible to false, puts
        // its prompt in keyword and returns at once, so only the first failure is reported.
        ProjectFilter filter = new ProjectFilter(true);
        // Name and ID card are checked only while the card is enabled; a disabled card skips
        // straight to the phone rule.
        if (card.isEnable) {
            if (TextUtils.isEmpty(card.payeeName) || card.payeeName.length() < 2) {
                filter.visible = false;
                filter.keyword = "请填写法人姓名";
                return filter;
            }

            if (TextUtils.isEmpty(card.payeeIdCard)) {
                filter.visible = false;
                filter.keyword = "请填写法人身份证号码";
                return filter;
            }
            // Only a minimum length is enforced here: a five-character value such as "12345"
            // fails, while any value of six or more characters passes.
            if (card.payeeIdCard.length() < 6) {
                filter.visible = false;
                filter.keyword = "请正确填写法人身份证号码";
                return filter;
            }
        }

        // Applied whatever isEnable is, matching bind, which never disables the phone field; a
        // 5-digit entry fails and an 11-digit one passes.
        if (TextUtils.isEmpty(card.payeePhone) || card.payeePhone.length() < 6) {
            filter.visible = false;
            filter.keyword = "请填写正确的手机号码";
            return filter;
        }

        return filter;
    }

    @Override
    public ProjectPayeeInfoVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectPayeeInfoVH(inflater.inflate(R.layout.item_project_edit_sale_info, parent, false));
    }

    public class ProjectPayeeInfoVH extends ProjectVH<SaleCompanyInfoCard, ProjectPayeeInfoVH> {

        @BindView(R.id.et_payee_name)
        EditText etPayeeName;
        @BindView(R.id.et_payee_id_card)
        EditText etPayeeIdCard;

        @BindView(R.id.et_payee_phone)
        EditText etPayeePhone;
        @BindView(R.id.iv_project_edit_icon)
        ImageView ivProjectEditIcon;
        @BindView(R.id.tv_project_edit_label)
        TextView tvProjectEditLabel;

        public ProjectPayeeInfoVH(View itemView) {
            this(itemView, null);
        }

        public ProjectPayeeInfoVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);

            tvProjectEditLabel.setText("企业信息");
            ivProjectEditIcon.setBackgroundResource(R.mipmap.ic_project_edit_payee);
            ivProjectEditIcon.setVisibility(View.VISIBLE);

            // The watchers are attached once per holder, so they stay on the same EditText through
            // every later bind of a recycled holder.
            etPayeeIdCard.addTextChangedListener(new IdCardTextWatcher(etPayeeIdCard));
            etPayeePhone.addTextChangedListener(new FourDigitGroupTextWatcher(etPayeePhone));
        }

        @Override
        public void bind(SaleCompanyInfoCard card) {
            // Empty values are written as an explicit empty string so a recycled holder does not
            // keep text from the card it showed before.
            if (!TextUtils.isEmpty(card.payeeName)) {
                etPayeeName.setText(card.payeeName);
            } else {
                etPayeeName.setText("");
            }

            if (!TextUtils.isEmpty(card.payeeIdCard)) {
                etPayeeIdCard.setText(card.payeeIdCard);
            } else {
                etPayeeIdCard.setText("");
            }

            if (!TextUtils.isEmpty(card.payeePhone)) {
                etPayeePhone.setText(card.payeePhone);
            } else {
                etPayeePhone.setText("");
            }

            // Only name and ID card follow isEnable. Enabled, focusable and
            // focusable-in-touch-mode are all set, so a disabled field can neither be typed in nor
            // take focus.
            etPayeeName.setEnabled(card.isEnable);
            etPayeeIdCard.setEnabled(card.isEnable);

            etPayeeName.setFocusable(card.isEnable);
            etPayeeIdCard.setFocusable(card.isEnable);

            etPayeeName.setFocusableInTouchMode(card.isEnable);
            etPayeeIdCard.setFocusableInTouchMode(card.isEnable);

            if (card.isEnable) {
                etPayeeName.setTextColor(Color.parseColor("#333333"));
                etPayeeIdCard.setTextColor(Color.parseColor("#333333"));
            } else {
                etPayeeName.setTextColor(Color.parseColor("#999999"));
                etPayeeIdCard.setTextColor(Color.parseColor("#999999"));
            }
        }

        @Override
        public void collect(SaleCompanyInfoCard data) {
            data.payeeName = etPayeeName.getText().toString().trim();
            data.payeeIdCard = etPayeeIdCard.getText().toString().trim();
            // Unlike the other two fields, the phone has every space removed rather than only
            // leading and trailing ones, so no space in the displayed text is stored.
            data.payeePhone = etPayeePhone.getText().toString().replaceAll(" ", "");
        }
    }
}
