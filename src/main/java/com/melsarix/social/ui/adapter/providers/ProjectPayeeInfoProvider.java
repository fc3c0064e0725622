/*
 * Validates and edits the payee section of a project form. onCreateViewHolder inflates the payee
 * layout into a ProjectPayeeInfoVH. bind copies a ProjectPayeeInfoCard's name, ID number and phone
 * into three inputs and locks name and ID when the card is not enabled. collect writes the inputs
 * back into the card, and check then judges those card values, returning a ProjectFilter that is
 * visible only if every rule passes. Holders reach the provider's listener through the outer
 * instance, not through their own constructor argument.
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
import com.melsarix.social.project.love.card.ProjectPayeeInfoCard;
import com.melsarix.social.project.love.dialog2.ProjectCardListView;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;

/**
 * 收款人信息
 *
 */
public class ProjectPayeeInfoProvider extends ProjectItemProvider<ProjectPayeeInfoCard, ProjectPayeeInfoProvider.ProjectPayeeInfoVH> {

    public ProjectPayeeInfoProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectFilter check(ProjectPayeeInfoCard card) {
        // Starts as passing; a failed rule sets visible to false, sets a user-facing message and
        // returns at once, so only the first failure is reported.
        ProjectFilter filter = new ProjectFilter(true);
        // The name and ID rules apply only when the card is editable; a locked card skips them.
        if (card.isEnable) {
            // The name needs at least two characters; null or "" fails through isEmpty before
            // length is read.
            if (TextUtils.isEmpty(card.payeeName) || card.payeeName.length() < 2) {
                filter.visible = false;
                filter.keyword = "请正确填写收款人真实姓名";
                return filter;
            }
            if (TextUtils.isEmpty(card.payeeIdCard) || card.payeeIdCard.length() < 6) {
                filter.visible = false;
                filter.keyword = "请正确填写收款人身份证号";
                return filter;
            }
        }

        // The phone is checked whether or not the card is enabled, and its length is counted after
        // collect has removed spaces, so "138 0013" is stored as "1380013" (7 characters) and
        // passes, while "12345" fails.
        if (TextUtils.isEmpty(card.payeePhone) || card.payeePhone.length() < 6) {
            filter.visible = false;
            filter.keyword = "请填写正确的手机号码";
            return filter;
        }
        return filter;
    }


    @Override
    public ProjectPayeeInfoVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectPayeeInfoVH(inflater.inflate(R.layout.item_project_edit_payee_info, parent, false));
    }

    public class ProjectPayeeInfoVH extends ProjectVH<ProjectPayeeInfoCard, ProjectPayeeInfoVH> {
        @BindView(R.id.iv_project_edit_icon)
        ImageView ivProjectEditIcon;
        @BindView(R.id.tv_project_edit_label)
        TextView tvProjectEditLabel;
        @BindView(R.id.et_payee_name)
        EditText etPayeeName;
        @BindView(R.id.et_payee_id_card)
        EditText etPayeeIdCard;
        @BindView(R.id.et_payee_phone)
        EditText etPayeePhone;
        @BindView(R.id.iv_project_verify_relation_camera)
        ImageView camera;
        @BindView(R.id.iv_project_verify_relation_camera_tips)
        ImageView cameraTips;

        public ProjectPayeeInfoVH(View itemView) {
            this(itemView, null);
        }

        public ProjectPayeeInfoVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            tvProjectEditLabel.setText("收款人信息");
            ivProjectEditIcon.setBackgroundResource(R.mipmap.ic_project_edit_payee);
            ivProjectEditIcon.setVisibility(View.VISIBLE);
            etPayeeIdCard.addTextChangedListener(new IdCardTextWatcher(etPayeeIdCard));
            etPayeePhone.addTextChangedListener(new FourDigitGroupTextWatcher(etPayeePhone));
            camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the provider's listener, not the holder's; the click forwards this
                    // row's adapter position to onItemMoved only when that listener is a
                    // ProjectCardListView, and otherwise does nothing.
                    CardAdapter.OnItemClickListener mOnItemClickListener = ProjectPayeeInfoProvider.this.mOnItemClickListener;
                    if (mOnItemClickListener != null && mOnItemClickListener instanceof ProjectCardListView) {
                        ((ProjectCardListView) mOnItemClickListener).onItemMoved(getAdapterPosition());
                    }
                }
            });
        }

        @Override
        public void bind(ProjectPayeeInfoCard item) {
            // Empty values set "" explicitly so that a reused holder does not keep the previous
            // card's text.
            if (!TextUtils.isEmpty(item.payeeName)) {
                etPayeeName.setText(item.payeeName);
            } else {
                etPayeeName.setText("");
            }
            if (!TextUtils.isEmpty(item.payeeIdCard)) {
                etPayeeIdCard.setText(item.payeeIdCard);
            } else {
                etPayeeIdCard.setText("");
            }
            if (!TextUtils.isEmpty(item.payeePhone)) {
                etPayeePhone.setText(item.payeePhone);
            } else {
                etPayeePhone.setText("");
            }

            // Only name and ID follow isEnable, and the phone stays editable. Enabled, focusable
            // and focusable-in-touch-mode are all switched together so that a locked field cannot
            // take focus.
            etPayeeName.setEnabled(item.isEnable);
            etPayeeIdCard.setEnabled(item.isEnable);
            etPayeeName.setFocusable(item.isEnable);
            etPayeeIdCard.setFocusable(item.isEnable);
            etPayeeName.setFocusableInTouchMode(item.isEnable);
            etPayeeIdCard.setFocusableInTouchMode(item.isEnable);
            if (item.isEnable) {
                etPayeeName.setTextColor(Color.parseColor("#333333"));
                etPayeeIdCard.setTextColor(Color.parseColor("#333333"));
            } else {
                etPayeeName.setTextColor(Color.parseColor("#999999"));
                etPayeeIdCard.setTextColor(Color.parseColor("#999999"));
            }
            // The camera button and its tip each show only when their card flag is set; GONE also
            // frees their space.
            camera.setVisibility(item.isCameraShow ? View.VISIBLE : View.GONE);
            cameraTips.setVisibility(item.isCameraTips ? View.VISIBLE : View.GONE);
        }

        @Override
        public void collect(ProjectPayeeInfoCard item) {
            // Name and ID are trimmed, while the phone has every space removed, including inner
            // ones, so check sees only the digits run together.
            item.payeeName = etPayeeName.getText().toString().trim();
            item.payeeIdCard = etPayeeIdCard.getText().toString().trim();
            item.payeePhone = etPayeePhone.getText().toString().replaceAll(" ", "");
        }

    }
}
