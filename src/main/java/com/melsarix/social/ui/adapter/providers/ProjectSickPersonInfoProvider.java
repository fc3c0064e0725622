/*
 * Provides the patient-information item of a project edit list: it inflates the item layout,
 * validates a card's patient name and document code, and keeps the card and the form fields in
 * step. bind fills the fields from a card and attaches watchers that write edits back into that
 * card, while collect copies the current field values into a card. check returns a ProjectFilter
 * whose visible flag and keyword report the first broken rule. A radio group switches between
 * document type "1", which has a camera button that opens a photo picker, and type "2"; the
 * provider remembers the last bound holder so hideCameraTips can reach it.
 */
package com.melsarix.social.ui.adapter.providers;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.library.photopick.PhotoPickerActivity;
import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.callback.IdCardTextWatcher;
import com.melsarix.social.project.love.card.ProjectSickPersonInfoCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.util.PageRouter;

public class ProjectSickPersonInfoProvider extends ProjectItemProvider<ProjectSickPersonInfoCard, ProjectSickPersonInfoProvider.ProjectSickPersonInfoVH> {
    /**
     * Only the most recently bound holder is kept, so hideCameraTips affects that one alone.
     */
    private ProjectSickPersonInfoVH mHolder;

    public ProjectSickPersonInfoProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectSickPersonInfoVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View contentView = inflater.inflate(R.layout.item_project_edit_sick_persion_info, parent, false);
        return new ProjectSickPersonInfoVH(contentView);
    }

    @Override
    public ProjectFilter check(ProjectSickPersonInfoCard item) {
        // The filter starts as passing, and the else-if chain stops at the first broken rule, so
        // only one message is reported. For example, a one-character name fails the first test
        // even if the code is also short, while "Li Na" passes the length test but fails the space
        // test.
        ProjectFilter projectFilter = new ProjectFilter(true);
        if (TextUtils.isEmpty(item.sickName) || item.sickName.length() < 2) {
            projectFilter.visible = false;
            projectFilter.keyword = "请正确填写患者真实姓名";
        } else if (item.sickName.contains(" ")) {
            projectFilter.visible = false;
            projectFilter.keyword = "患者真实姓名不能包含空格";
        } else if (item.sickType.equals("2")) {
            if (TextUtils.isEmpty(item.sickCode) || item.sickCode.length() < 6) {
                projectFilter.visible = false;
                projectFilter.keyword = "请正确填写患者出生证编号";
            }
        } else if (item.sickType.equals("1")) {
            if (TextUtils.isEmpty(item.sickCode) || item.sickCode.length() < 6) {
                projectFilter.visible = false;
                projectFilter.keyword = "请正确填写患者身份证号";
            }
        }
        return projectFilter;
    }

    @Override
    public void onBindViewHolder(ProjectSickPersonInfoVH holder, ProjectSickPersonInfoCard item) {
        super.onBindViewHolder(holder, item);
        // Overwritten on every bind, so when several items are bound only the last one is
        // remembered.
        mHolder = holder;
    }

    public class ProjectSickPersonInfoVH extends ProjectVH<ProjectSickPersonInfoCard, ProjectSickPersonInfoVH> {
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
        @BindView(R.id.et_sick_name)
        EditText etSickName;
        @BindView(R.id.textView2)
        TextView textView2;
        @BindView(R.id.radio1)
        RadioButton radio1;
        @BindView(R.id.radio2)
        RadioButton radio2;
        @BindView(R.id.rg_container)
        RadioGroup rgContainer;
        @BindView(R.id.tv_sick_code_label)
        TextView tvSickCodeLabel;
        @BindView(R.id.et_sick_code)
        EditText etSickCode;
        @BindView(R.id.iv_project_verify_camera)
        ImageView camera;
        @BindView(R.id.iv_project_verify_camera_tips)
        ImageView cameraTips;
        /**
         * Created once per holder and reused across binds. It is attached to the code field only
         * while the ID type is selected, and bind replaces its after-text callback so it points at
         * the current card.
         */
        IdCardTextWatcher listener;
        /**
         * Kept so that bind can detach the watcher tied to the previous card before this holder is
         * reused.
         */
        TextWatcher nameWatcher;

        public ProjectSickPersonInfoVH(View itemView) {
            // This form passes no click listener to the base holder.
            this(itemView, null);
        }

        /**
         * Switches the code field to the birth-certificate wording and writes type "2" into the
         * card held by the base holder, so the label, the hint and the stored type change
         * together.
         */
        private void setBirthCard() {
            etSickCode.setHint("填写患者出生证编号");
            tvSickCodeLabel.setText("出生证编号");
            ((ProjectSickPersonInfoCard) baseCard).sickType = "2";
        }

        /**
         * The ID-card counterpart of setBirthCard, which stores type "1".
         */
        public void setIDCard() {
            etSickCode.setHint("填写患者身份证号");
            tvSickCodeLabel.setText("身份证号");
            ((ProjectSickPersonInfoCard) baseCard).sickType = "1";
        }

        public ProjectSickPersonInfoVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            listener = new IdCardTextWatcher(etSickCode);
            ivProjectEditIcon.setVisibility(View.VISIBLE);
            ivProjectEditIcon.setBackgroundResource(R.mipmap.ic_project_edit_sick);
            tvProjectEditLabel.setText("患者信息");
            if (this.baseCard instanceof ProjectSickPersonInfoCard) {
                if (((ProjectSickPersonInfoCard) baseCard).sickType == "1") {
                    if (listener != null) {
                        etSickCode.addTextChangedListener(listener);
                    }
                } else {
                    if (listener != null) {
                        etSickCode.removeTextChangedListener(listener);
                    }
                }
            }
            // Selecting radio1 shows the camera button and attaches the code watcher. Selecting
            // radio2 hides the camera and detaches the watcher, so code edits in that mode reach
            // the card only through collect. The tips are hidden in both branches, so only bind
            // can show them.
            rgContainer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.radio1) {
                        setIDCard();
                        camera.setVisibility(View.VISIBLE);
                        cameraTips.setVisibility(View.GONE);
                        if (listener != null) {
                            etSickCode.addTextChangedListener(listener);
                        }
                    } else if (checkedId == R.id.radio2) {
                        setBirthCard();
                        camera.setVisibility(View.GONE);
                        cameraTips.setVisibility(View.GONE);
                        if (listener != null) {
                            etSickCode.removeTextChangedListener(listener);
                        }
                    }
                }
            });
            camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsManager.getInstance().trackFileEvent("Button_IdentificationCardIcon", "APP_WA_PatientsAudit", "FileClick");
                    // The extras ask the picker for at most one image, with the camera option. The
                    // item view's context must be an Activity or the cast throws, and the result
                    // returns to that Activity under request code 1000.
                    Bundle bundle = new Bundle();
                    bundle.putInt("MAX_COUNT", 1);
                    bundle.putBoolean("SHOW_CAMERA", true);
                    PageRouter.startActivityForResultWithExtras((Activity) itemView.getContext(),
                            PhotoPickerActivity.class, 1000, bundle);
                }
            });
        }

        @Override
        public void bind(final ProjectSickPersonInfoCard card) {
            if (nameWatcher != null) {
                etSickName.removeTextChangedListener(nameWatcher);
            }
            etSickName.setText(card.sickName);
            // Checking the radio button can also fire the group listener when the selection
            // changes, and the explicit calls that follow set the same state either way. The tips
            // appear only when the card asks for them, and any type other than "1" is shown as a
            // birth certificate.
            if (card.sickType.equals("1")) {
                radio1.setChecked(true);
                setIDCard();
                camera.setVisibility(View.VISIBLE);
                cameraTips.setVisibility(card.isShowCameraTips ? View.VISIBLE : View.GONE);
            } else {
                radio2.setChecked(true);
                setBirthCard();
                camera.setVisibility(View.GONE);
                cameraTips.setVisibility(View.GONE);
            }
            // The previous watcher is removed before the text is set, so only one stays attached
            // and it writes to the card it was bound with.
            nameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The name is trimmed on every edit, so the card holds no leading or trailing
                    // spaces even while the field still shows them.
                    card.sickName = etSickName.getText().toString().trim();
                }
            };
            etSickName.addTextChangedListener(nameWatcher);

            // The callback is replaced instead of adding another watcher, so code edits go only to
            // the card bound last.
            listener.setAfterTextChangedListener(new IdCardTextWatcher.AfterTextChangedListener() {
                @Override
                public void onAfterTextChanged(Editable s) {
                    card.sickCode = etSickCode.getText().toString().trim();
                }
            });

            // The code text is set after the type is chosen and the callback replaced, so the ID
            // watcher is already attached when this text arrives.
            etSickCode.setText(card.sickCode);
        }

        @Override
        public void collect(ProjectSickPersonInfoCard card) {
            // Any state where radio1 is not checked, including neither button being checked, is
            // stored as type "2".
            if (radio1.isChecked()) {
                card.sickType = "1";
            } else {
                card.sickType = "2";
            }
            // Values are trimmed here just as the watchers trim them, so collect and live edits
            // store the same value.
            card.sickName = etSickName.getText().toString().trim();
            card.sickCode = etSickCode.getText().toString().trim();
        }
    }

    public void hideCameraTips() {
        // Does nothing until a holder has been bound, and other bound holders keep their current
        // tips state.
        if (mHolder != null) {
            mHolder.cameraTips.setVisibility(View.GONE);
        }
    }
}
