/*
 * Validates and edits one property section of a project form, either house or vehicle, chosen by
 * titleContent. bind passes the card to intView, which labels the four count buttons and three
 * sale-status buttons, restores the toggle, count, status and seek-bar value from card.property,
 * and then applies the toggle's enable rules through upload and uploadBtn. collect turns the
 * checked buttons into numb "0"–"3" and status "0"–"2" (or null and "-1"), the price text into
 * worth, and the toggle into isChecked. check then requires a status and a nonzero worth whenever
 * numb is 1 or more. The toggle, seek-bar and count-group listeners exist only when the provider's
 * listener is a ProjectBaseView.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.love.bean.PropertyItemBean;
import com.melsarix.social.project.love.card.ProjectPropertyCard;
import com.melsarix.social.project.love.dialog2.ProjectBaseView;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.widget.lvmaomao.seekbar.MarkSeekBar;

/**
 * 房子信息
 */

public class ProjectPropertyProvider extends ProjectItemProvider<ProjectPropertyCard, ProjectPropertyProvider.ProjectHouseInfoVH> {


    public ProjectPropertyProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectFilter check(ProjectPropertyCard card) {
        // Passes by default; a missing property or a null numb passes without further checks, and
        // each failure sets visible to false and a message.
        ProjectFilter filter = new ProjectFilter(true);
        PropertyItemBean item = card.property;
        if (item == null) {
            return filter;
        }
        String numb = item.numb;
        if (numb == null) {
            return filter;
        }
        int numb_x = 0;
        try {
            // collect writes "0" to "3" here; a value that is not an integer fails with a
            // conversion message instead of throwing.
            numb_x = Integer.valueOf(numb);
        } catch (Exception e) {
            filter.visible = false;
            filter.keyword = "数字转化异常";
            return filter;
        }

        // Only the exact house title takes this branch; every other title, including null, gets
        // the vehicle messages, although both branches apply the same rules.
        if ("家庭房屋财产状况".equals(card.titleContent)) {
            // A count of 0 (btn1) needs no status or worth. For example, numb "2" with status "-1"
            // fails on status, and status "1" with a null worth (price text "0" at collect) fails
            // on worth.
            if (numb_x >= 1) {
                if (TextUtils.isEmpty(item.status) || "-1".equals(item.status)) {
                    filter.visible = false;
                    filter.keyword = "请正确选择房屋财产状态";
                    return filter;
                }
                String worth = item.worth;
                if (worth == null || worth.equals("0")) {
                    filter.visible = false;
                    filter.keyword = "请正确选择房屋财产价值";
                    return filter;
                }
            }
        } else {
            if (numb_x >= 1) {
                if (TextUtils.isEmpty(item.status) || "-1".equals(item.status)) {
                    filter.visible = false;
                    filter.keyword = "请正确选择车辆财产状态";
                    return filter;
                }
                String worth = item.worth;
                // A worth failure here reaches the final return with visible already false, which
                // gives the same result as an early return.
                if (worth == null || worth.equals("0")) {
                    filter.visible = false;
                    filter.keyword = "请正确选择车辆财产价值";

                }
            }
        }
        return filter;
    }

    @Override
    public ProjectHouseInfoVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectHouseInfoVH(inflater.inflate(R.layout.item_project_edit_house_car_info, parent, false));
    }

    public class ProjectHouseInfoVH extends ProjectVH<ProjectPropertyCard, ProjectHouseInfoVH> {
        @BindView(R.id.iv_project_edit_icon)
        ImageView ivProjectEditIcon;
        @BindView(R.id.tv_project_edit_label)
        TextView tvProjectEditLabel;
        @BindView(R.id.tv_project_edit_help)
        TextView tvProjectEditHelp;
        @BindView(R.id.tv_project_edit_asy)
        TextView tvProjectEditAsy;
        @BindView(R.id.toggle)
        SwitchCompat toggle;
        @BindView(R.id.btn1)
        RadioButton btn1;
        @BindView(R.id.btn2)
        RadioButton btn2;
        @BindView(R.id.btn3)
        RadioButton btn3;
        @BindView(R.id.btn4)
        RadioButton btn4;
        @BindView(R.id.btn_status1)
        RadioButton btnStatus1;
        @BindView(R.id.btn_status2)
        RadioButton btnStatus2;
        @BindView(R.id.btn_status3)
        RadioButton btnStatus3;
        @BindView(R.id.tv_project_price)
        TextView tvProjectPrice;
        @BindView(R.id.seek_bar)
        MarkSeekBar seekBar;
        @BindView(R.id.rg_btn)
        RadioGroup rgBtn;
        @BindView(R.id.rg_btn_status)
        RadioGroup rgBtnStatus;

        public ProjectHouseInfoVH(View itemView) {
            this(itemView, null);
        }

        private void intView(ProjectPropertyCard card) {

            // The count captions come from the card, while the status captions are fixed: unsold,
            // selling and sold.
            btn1.setText(card.btn1);
            btn2.setText(card.btn2);
            btn3.setText(card.btn3);
            btn4.setText(card.btn4);

            btnStatus1.setText("未变卖");
            btnStatus2.setText("变卖中");
            btnStatus3.setText("已变卖");

            tvProjectEditLabel.setText(card.titleContent);
            ivProjectEditIcon.setVisibility(View.VISIBLE);
            ivProjectEditIcon.setBackgroundResource(card.icon);

            toggle.setVisibility(View.VISIBLE);
            toggle.setChecked(card.isChecked);
            // Both groups are cleared before the values are restored, so a reused holder whose
            // numb or status is null or unknown shows nothing checked. When the rgBtn listener is
            // registered, this clear and the setChecked calls below each run uploadBtn.
            rgBtn.clearCheck();
            rgBtnStatus.clearCheck();
            seekBar.setMax(card.max);
            // A worth that is not an integer sets the progress to 0 but still shows the raw text
            // in tvProjectPrice.
            if (card.property.worth != null) {
                try {
                    seekBar.setProgress(Integer.valueOf(card.property.worth));
                } catch (Exception e) {
                    seekBar.setProgress(0);
                }
                tvProjectPrice.setText(card.property.worth);
            } else {
                seekBar.setProgress(0);
                tvProjectPrice.setText("0");
            }
            // Maps numb "0"–"3" to btn1–btn4; any other value leaves the count group cleared.
            if ("0".equals(card.property.numb)) {
                btn1.setChecked(true);
            } else if ("1".equals(card.property.numb)) {
                btn2.setChecked(true);
            } else if ("2".equals(card.property.numb)) {
                btn3.setChecked(true);
            } else if ("3".equals(card.property.numb)) {
                btn4.setChecked(true);
            }

            if ("0".equals(card.property.status)) {
                btnStatus1.setChecked(true);
            } else if ("1".equals(card.property.status)) {
                btnStatus2.setChecked(true);
            } else if ("2".equals(card.property.status)) {
                btnStatus3.setChecked(true);
            }
            // This runs last so that a switched-off card ends with everything cleared and
            // disabled, whatever values were restored above.
            upload(card.isChecked);

        }

        /**
         * With the switch on, enables both groups and the seek bar, then uploadBtn narrows status
         * and value to the chosen count. With it off, clears both groups, resets the price to "0"
         * and the progress to 0, and disables the groups and the seek bar. collect later reads
         * that state as numb null, status "-1" and worth null.
         */
        private void upload(boolean b) {

            if (b) {
                for (int i = 0; i < rgBtn.getChildCount(); i++) {
                    rgBtn.getChildAt(i).setEnabled(true);
                }
                for (int i = 0; i < rgBtnStatus.getChildCount(); i++) {
                    rgBtnStatus.getChildAt(i).setEnabled(true);
                }
                seekBar.setEnabled(true);
                seekBar.setClickable(true);
                seekBar.setIsMarkbarEnabled(true);
                uploadBtn();
            } else {
                rgBtn.clearCheck();
                rgBtnStatus.clearCheck();
                for (int i = 0; i < rgBtn.getChildCount(); i++) {
                    rgBtn.getChildAt(i).setEnabled(false);
                }
                for (int i = 0; i < rgBtnStatus.getChildCount(); i++) {
                    rgBtnStatus.getChildAt(i).setEnabled(false);
                }
                tvProjectPrice.setText("0");
                seekBar.setProgress(0);
                seekBar.setEnabled(false);
                seekBar.setClickable(false);
                seekBar.setIsMarkbarEnabled(false);
            }
        }

        private void uploadBtn() {

            // Status and value are open only for counts from btn2 up. btn1 or no count disables
            // them and resets the status and the value to 0, which matches check asking for them
            // only when numb is 1 or more.
            if (btn2.isChecked() || btn3.isChecked() || btn4.isChecked()) {
                for (int i = 0; i < rgBtnStatus.getChildCount(); i++) {
                    rgBtnStatus.getChildAt(i).setEnabled(true);
                }
                seekBar.setEnabled(true);
                seekBar.setClickable(true);
                seekBar.setIsMarkbarEnabled(true);
            } else {
                for (int i = 0; i < rgBtnStatus.getChildCount(); i++) {
                    rgBtnStatus.getChildAt(i).setEnabled(false);
                }
                seekBar.setProgress(0);
                tvProjectPrice.setText("0");
                seekBar.setEnabled(false);
                seekBar.setClickable(false);
                seekBar.setIsMarkbarEnabled(false);
                rgBtnStatus.clearCheck();
            }
        }

        public ProjectHouseInfoVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            // Listeners are attached only when the provider's listener, not this holder's
            // argument, is a ProjectBaseView; otherwise user changes never re-run upload or
            // uploadBtn.
            if (ProjectPropertyProvider.this.mOnItemClickListener instanceof ProjectBaseView) {
                toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // isPressed filters out the programmatic setChecked in intView, which
                        // calls upload itself, so only a user tap re-runs it here.
                        if (toggle.isPressed()) {
                            upload(b);
                        }
                    }
                });
                seekBar.setOnSeekBarChangeListener(new MarkSeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(MarkSeekBar seekBar, int progress, boolean fromUser) {
                        // The price text mirrors the progress, and collect reads worth from this
                        // text rather than from the seek bar.
                        tvProjectPrice.setText("" + progress);
                    }

                    @Override
                    public void onStartTrackingTouch(MarkSeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(MarkSeekBar seekBar) {

                    }
                });
                rgBtn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        uploadBtn();
                    }
                });
            }
        }

        @Override
        public void bind(ProjectPropertyCard item) {
            intView(item);
        }

        @Override
        public void collect(ProjectPropertyCard item) {
            // A price of "0" is stored as a null worth, which check counts as missing when a count
            // of 1 or more is chosen; a price of "120" becomes worth "120".
            if (tvProjectPrice.getText().toString().equals("0")) {
                item.property.worth = null;
            } else {
                item.property.worth = tvProjectPrice.getText().toString();
            }
            if (btn1.isChecked()) {
                item.property.numb = "0";
            } else if (btn2.isChecked()) {
                item.property.numb = "1";
            } else if (btn3.isChecked()) {
                item.property.numb = "2";
            } else if (btn4.isChecked()) {
                item.property.numb = "3";
            } else {
                item.property.numb = null;
            }
            if (btnStatus1.isChecked()) {
                item.property.status = "0";
            } else if (btnStatus2.isChecked()) {
                item.property.status = "1";
            } else if (btnStatus3.isChecked()) {
                item.property.status = "2";
            } else {
                // No status checked saves "-1", which check treats the same as an empty status.
                item.property.status = "-1";
            }
            // Saves the toggle so that the next bind restores it and upload reapplies the matching
            // enable state.
            item.isChecked = toggle.isChecked();
        }

    }
}
