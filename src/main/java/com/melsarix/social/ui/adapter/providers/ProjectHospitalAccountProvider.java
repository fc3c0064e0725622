/*
 * Provides the editable bank account row for the hospital's public account in a project card list.
 * onCreateViewHolder inflates the row. The holder's constructor sets the fixed header and attaches
 * listeners once. bind() copies the card's values into the inputs, and collect() writes the
 * trimmed text back to the card. check() then validates the card and names the first missing item.
 * The bank-type label and the camera icon do not handle input themselves. They pass the row's
 * adapter position to the provider's listener, but only when that listener is a
 * ProjectCardListView.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.bankcard.BankBean;
import com.melsarix.social.callback.FiveDigitGroupTextWatcher;
import com.melsarix.social.common.EventTracker;
import com.melsarix.social.project.love.card.ProjectHospitalAccountCard;
import com.melsarix.social.project.love.dialog2.ProjectCardListView;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;

public class ProjectHospitalAccountProvider extends ProjectItemProvider<ProjectHospitalAccountCard, ProjectHospitalAccountProvider.ProjectHospitalAccountVH> {

    public ProjectHospitalAccountProvider(CardAdapter.OnItemClickListener mOnItemClick) {
        super(mOnItemClick);
    }

    /**
     * The rules run in a fixed order: account name, branch address, bank, then account number. The
     * first one that fails sets visible to false and puts its prompt in keyword. A card that
     * passes every rule gets back the filter that was created visible with no keyword set. For
     * example, the name "AB" has length 2, fails the first rule, and the later rules are never
     * checked.
     */
    @Override
    public ProjectFilter check(ProjectHospitalAccountCard card) {
        ProjectFilter result = new ProjectFilter(true);
        if (TextUtils.isEmpty(card.hospitalBankAccountName) || card.hospitalBankAccountName.length() < 3) {
            result.keyword = "请填写医院对公账户名称";
            result.visible = false;
            return result;
        }
        if (TextUtils.isEmpty(card.hospitalBankAddress)) {
            result.keyword = "请填写开户支行";
            result.visible = false;
            return result;
        }
        BankBean bankBean = card.bankBean;
        if (bankBean == null || TextUtils.isEmpty(bankBean.bank)) {
            result.keyword = "请选择开户银行";
            result.visible = false;
            return result;
        }
        // This rule does not return early, but it is the last one, so the effect is the same. A
        // stored number of 8 characters fails, and one of 9 passes. The count covers every
        // character that collect() stored after trimming the ends.
        if (TextUtils.isEmpty(card.hospitalBankAccountNumber) || card.hospitalBankAccountNumber.length() < 9) {
            result.visible = false;
            result.keyword = "请填写正确的银行卡号";
        }
        return result;
    }

    @Override
    public ProjectHospitalAccountVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Passing false for attachToRoot leaves attaching the row to the list that owns the
        // parent.
        return new ProjectHospitalAccountVH(inflater.inflate(R.layout.item_project_edit_hospital_account, parent, false));
    }

    public class ProjectHospitalAccountVH extends ProjectVH<ProjectHospitalAccountCard, ProjectHospitalAccountVH> {

        @BindView(R.id.iv_project_edit_icon)
        ImageView ivProjectEditIcon;

        @BindView(R.id.tv_project_edit_label)
        TextView tvProjectEditLabel;

        @BindView(R.id.et_hospital_bank_account_name)
        EditText etHospitalBankAccountName;

        @BindView(R.id.tv_hospital_bank_type)
        TextView tvHospitalBankType;

        @BindView(R.id.et_hospital_bank_account_number)
        EditText etHospitalBankAccountNumber;

        @BindView(R.id.et_hospital_bank_address)
        EditText etHospitalBankAddress;

        @BindView(R.id.iv_project_verify_hospital_camera)
        ImageView camera;

        @BindView(R.id.iv_project_verify_hospital_camera_tips)
        ImageView cameraTips;

        public ProjectHospitalAccountVH(View itemView) {
            this(itemView, null);
        }

        /**
         * The view fields are used right after super returns, so they must already be bound by
         * then. Otherwise these calls would throw a NullPointerException.
         */
        public ProjectHospitalAccountVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            tvProjectEditLabel.setText("医院对公账户信息");
            ivProjectEditIcon.setBackgroundResource(R.mipmap.ic_project_edit_organize);
            ivProjectEditIcon.setVisibility(View.VISIBLE);
            // Tapping the bank type does not open a picker here. It reports this row's position
            // through onItemFocused, and only when the provider's listener is a
            // ProjectCardListView. The listener passed to this constructor is not the one
            // consulted.
            tvHospitalBankType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CardAdapter.OnItemClickListener onItemClickListener = ProjectHospitalAccountProvider.this.mOnItemClickListener;
                    if (onItemClickListener != null) {
                        if (onItemClickListener instanceof ProjectCardListView) {
                            final int adapterPosition = getAdapterPosition();
                            ((ProjectCardListView) onItemClickListener).onItemFocused(adapterPosition);
                        }
                    }
                }
            });

            // The watcher is added once per holder, not in bind(). A recycled row therefore never
            // collects more than one watcher on the number field.
            etHospitalBankAccountNumber.addTextChangedListener(new FiveDigitGroupTextWatcher(etHospitalBankAccountNumber));
        }

        @Override
        public void bind(final ProjectHospitalAccountCard card) {
            etHospitalBankAccountName.setText(card.hospitalBankAccountName);
            etHospitalBankAccountNumber.setText(card.hospitalBankAccountNumber);
            etHospitalBankAddress.setText(card.hospitalBankAddress);
            // With no bank chosen the label is cleared, so a recycled row does not show an earlier
            // value.
            if (null != card.bankBean) {
                tvHospitalBankType.setText(card.bankBean.name);
            } else {
                tvHospitalBankType.setText("");
            }
            //是否已经展示了拍照教程
            cameraTips.setVisibility(card.showCameraTips ? View.VISIBLE : View.GONE);

            // The listener is replaced on every bind() so that it captures the card now shown.
            // Clearing showCameraTips then affects the right card, not one bound to this view
            // earlier.
            camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击事件统计
                    EventTracker.trackEvent("FileClick", "Button_DiscernCardIcon", "APP_WA_PayeeAudit", "type=银行卡");
                    CardAdapter.OnItemClickListener onItemClickListener = ProjectHospitalAccountProvider.this.mOnItemClickListener;
                    if (onItemClickListener != null) {
                        if (onItemClickListener instanceof ProjectCardListView) {
                            final int adapterPosition = getAdapterPosition();
                            Log.e("Application", "onClick  adapterPosition =" + adapterPosition);
                            ((ProjectCardListView) ProjectHospitalAccountProvider.this.mOnItemClickListener).onItemMoved(adapterPosition);

                            //已展示，置为false
                            cameraTips.setVisibility(View.GONE);
                            // The flag is stored on the card, so a later bind() of the same card
                            // keeps the tip hidden.
                            card.showCameraTips = false;
                        }
                    }
                }
            });
        }

        /**
         * Only the three text inputs are read back. bankBean is not set here, and the bank label
         * is for display only.
         */
        @Override
        public void collect(ProjectHospitalAccountCard card) {
            card.hospitalBankAccountName = etHospitalBankAccountName.getText().toString().trim();
            card.hospitalBankAccountNumber = etHospitalBankAccountNumber.getText().toString().trim();
            card.hospitalBankAddress = etHospitalBankAddress.getText().toString().trim();
        }
    }
}
