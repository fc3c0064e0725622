/*
 * Renders one list card where the user picks a patient identity type ("idcard",
 * "birth_certificate" or "other") and types its number, and checks that input when the form is
 * validated. onCreateViewHolder inflates the row. onBindViewHolder pushes the card's state into
 * the holder and wires listeners that write the typed text and the chosen type back into the card
 * and post CardPosition events on the EventBus. The provider keeps only the most recently bound
 * holder in mHolder, which HideTips, onErrorMark, onOkMark, onFocus and part of onCheck act on.
 * Holder clicks toggle the IdCardTextWatcher by type and post IdentityTypeEvent.
 */
package com.melsarix.social.project.create.step3.people.container;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsarix.social.util.IdCardUtil2;

import butterknife.BindView;

import com.melsarix.library.photopick.PhotoPickerActivity;
import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.callback.IdCardTextWatcher;
import com.melsarix.social.common.EventTracker;
import com.melsarix.social.project.check.CardCheckListener;
import com.melsarix.social.project.create.step3.card.CardPosition;
import com.melsarix.social.project.create.step3.people.card.ProjectYourSickIdentifyS3Card;
import com.melsarix.social.project.create.step3.people.event.IdentityTypeEvent;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.ui.view.SelectableTextView;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.KeyboardUtil;
import com.melsarix.social.util.PageRouter;

import de.greenrobot.event.EventBus;

public class ProjectYourSickIdentifyS3Provider extends ItemViewProvider<ProjectYourSickIdentifyS3Card, ProjectYourSickIdentifyS3Provider.Holder> implements CardCheckListener {
    /**
     * The holder from the latest onBindViewHolder; null until the first bind, and not tied to any
     * particular card.
     */
    private Holder mHolder;

    public ProjectYourSickIdentifyS3Provider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    /**
     * Only hides the camera tip image; does nothing before the first bind.
     */
    public void HideTips() {
        if (mHolder != null) {
            mHolder.cameraTips.setVisibility(View.GONE);
        }
    }

    @Override
    public ProjectFilter onCheck(BaseCard baseCard) {
        // Only the "idcard" type is checked against card.content with IdCardUtil2.isValidIdCard.
        // Every other type, including a null select, only requires the edit box to be non-empty,
        // and it reads the live view through mHolder, not the card.
        ProjectYourSickIdentifyS3Card card = (ProjectYourSickIdentifyS3Card) baseCard;
        // visible stays true when the input passes; on failure it is set false and keyword carries
        // the message to show.
        ProjectFilter filter = new ProjectFilter();
        filter.visible = true;

        if ("idcard".equals(card.select)) {
            try {
                // Trims only non-empty content, so null or "" reach the emptiness test unchanged
                // and get the fill-in message.
                String id = TextUtils.isEmpty(card.content) ? card.content : card.content.trim();
                if (TextUtils.isEmpty(id)) {
                    filter.visible = false;
                    filter.keyword = "请填写患者证件号";
                } else if (!IdCardUtil2.isValidIdCard(id)) {
                    filter.visible = false;
                    filter.keyword = "请正确填写患者的身份证/出生证号码";
                }
            }
            catch (Exception e)
            {
                // Any exception thrown while validating is reported as a format error, the same as
                // a rejected number.
                filter.visible = false;
                filter.keyword = "请正确填写患者的身份证/出生证号码";
            }


        } else {

            try{
                // With mHolder still null this throws, and the catch below reports it as a format
                // error.
                if (TextUtils.isEmpty(mHolder.etContent.getText().toString().trim())) {
                    filter.visible = false;
                    filter.keyword = "请填写患者证件号";
                }
            }
            catch (Exception e)
            {
                filter.visible = false;
                filter.keyword = "请正确填写患者的身份证/出生证号码";
            }

        }

        return filter;
    }

    @Override
    public void onErrorMark() {
        // Marks the input row with a red border; it always targets the last bound holder.
        if (mHolder != null) {
            mHolder.llEdit2.setBackgroundResource(R.drawable.common_project_edit_red_border);
        }
    }

    @Override
    public void onFocus() {
        if (mHolder != null) {
            // Opens the soft keyboard on the last bound holder's edit box.
            KeyboardUtil.getInstance(AppContext.getContext()).showKeyboard(mHolder.etContent);
        }
    }

    @Override
    public void onOkMark() {
        if (mHolder != null) {
            // Restores the gray input background that onErrorMark replaced.
            mHolder.llEdit2.setBackgroundResource(R.drawable.common_project_edit_gray_backgound);
        }
    }

    @Override
    public void onBindViewHolder(Holder holder, ProjectYourSickIdentifyS3Card card) {
        Log.e("Application", " Provider   onBindViewHolder ProjectYourSickIdentifyS3Card =" + card);

        holder.bind(card);
        // A recycled holder may still show the previous card's choice, so all three options are
        // cleared before one is checked.
        holder.resetChecks();
        holder.setVisible(card.isVisible);
        holder.tvTitleTop.setVisibility(View.VISIBLE);
        holder.tvTitleTop.setText("患者证件类型");
        holder.tvProjectEditHelp.setVisibility(View.GONE);
        if ("idcard".equals(card.select)) {
            holder.tvId.setCheck(true);
            holder.camera.setVisibility(View.VISIBLE);
            holder.cameraTips.setVisibility(card.isTipVisible ? View.VISIBLE : View.GONE);
        } else if ("birth_certificate".equals(card.select)) {
            holder.camera.setVisibility(View.GONE);
            holder.cameraTips.setVisibility(View.GONE);
            holder.tvBirth.setCheck(true);
        } else if ("other".equals(card.select)) {
            holder.camera.setVisibility(View.GONE);
            holder.cameraTips.setVisibility(View.GONE);
            holder.tvOther.setCheck(true);
        } else {
            // An unknown or null select checks the id option but leaves card.select and the camera
            // views as they were, so onCheck still takes its non-idcard branch.
            holder.tvId.setCheck(true);
        }

        holder.tvTitle.setText("患者证件号");
        holder.etContent.setHint("填写患者的证件号");
        holder.etContent.removeTextChangedListener(holder.contentWatcher);
        holder.etContent.setText(card.content);
        // Editing is locked when the card says so, but the text is still shown.
        holder.etContent.setEnabled(card.isEditable);
        // The previous content watcher is detached before setText, so that setText cannot write
        // this card's value into an earlier card through a stale watcher.
        holder.updateWatcherForType(card.select);

        // Replaces the previous card's watcher so typed text goes only into the card bound now,
        // stored trimmed.
        holder.setContentWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads from the holder this watcher was bound with.
                card.content = holder.etContent.getText().toString().trim();
            }
        });

        // Posted on every bind, before any focus or touch events for this card.
        EventBus.getDefault().post(new CardPosition(card, 0));
        holder.etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus hides the camera tip and posts code 12; losing focus posts plain
                // code 2.
                if (hasFocus) {
                    holder.cameraTips.setVisibility(View.GONE);
                    EventBus.getDefault().post(new CardPosition(card, 1, 12));
                } else {
                    EventBus.getDefault().post(new CardPosition(card, 2));
                }

                // Tracking runs only for that one event_id; on focus loss the typed content is
                // passed in the slot where focus gain passes the event_id.
                if (!TextUtils.isEmpty(card.event_id) && card.event_id.equals("APP_WA_Project_PassPageSubmit")) {
                    if (hasFocus) {
                        StatisticsManager.getInstance().trackFileEvent("Input_PatientIdentityCard", card.event_id, "FileClick");

                    } else {
                        StatisticsManager.getInstance().trackFileEvent("Input_PatientIdentityCard", card.content, card.event_id);

                    }

                }
            }
        });


        // A second CardPosition(card, 0) in the same bind, so subscribers receive it twice per
        // bind.
        EventBus.getDefault().post(new CardPosition(card, 0));
        holder.tvId.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    EventBus.getDefault().post(new CardPosition(card, 1, 9));
                }
                // Returning false lets the touch go on to the Holder's onClick, so the code 9
                // event is posted before the selection changes.
                return false;


            }


        });


        holder.tvBirth.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Same pattern as the id option, with code 10.
                    EventBus.getDefault().post(new CardPosition(card, 1, 10));
                }
                return false;


            }


        });

        holder.tvOther.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Same pattern, with code 11.
                    EventBus.getDefault().post(new CardPosition(card, 1, 11));
                }
                return false;


            }


        });

        // Holder.onClick calls this to write the chosen type into the bound card; each bind
        // replaces the previous card's listener.
        holder.setSelectListener(new Holder.SelectListener() {
            @Override
            public void onSelect(String select) {
                card.select = select;
            }
        });

        // Stored last, after every listener is wired to this card.
        mHolder = holder;
    }

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Not attached to the parent; the RecyclerView attaches it. The item listener comes from
        // the ItemViewProvider base.
        return new Holder(inflater.inflate(R.layout.item_project_s3_people_edit_sickidentify, parent, false), mOnItemClickListener);
    }

    /**
     * View holder that owns the row's views, the type chip clicks, the camera button and the two
     * text watchers on etContent.
     */
    public static class Holder extends CommonVh implements View.OnClickListener {
        @BindView(R.id.tv_project_edit_help)
        TextView tvProjectEditHelp;
        @BindView(R.id.tv_project_edit_label)
        TextView tvTitleTop;

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_edit1)
        ViewGroup llEdit1;
        @BindView(R.id.tv_id)
        SelectableTextView tvId;
        @BindView(R.id.tv_birth)
        SelectableTextView tvBirth;
        @BindView(R.id.tv_other)
        SelectableTextView tvOther;
        @BindView(R.id.ll_edit2)
        ViewGroup llEdit2;
        @BindView(R.id.et_content)
        EditText etContent;
        @BindView(R.id.iv_project_edit_camera)
        ImageView camera;
        @BindView(R.id.iv_project_edit_camera_tips)
        ImageView cameraTips;

        /**
         * The per-card watcher from onBindViewHolder, kept so setContentWatcher can detach it
         * before adding the next.
         */
        private TextWatcher contentWatcher;
        /**
         * Id of the last option reported by trackSelection; it starts at 0, so the first click is
         * always reported, and it is not reset on rebind.
         */
        private int selectedViewId;

        public interface SelectListener {
            void onSelect(String select);
        }

        private SelectListener selectListener;


        /**
         * The holder itself handles clicks on all three type options.
         */
        public Holder(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            tvId.setOnClickListener(this);
            tvBirth.setOnClickListener(this);
            tvOther.setOnClickListener(this);

            camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracker.trackEvent("FileClick", "Button_IdentificationCardIcon", "APP_WA_ProjectInfo_Apply", "identity=患者");
                    cameraTips.setVisibility(View.GONE);
                    Bundle bundle = new Bundle();
                    bundle.putInt("MAX_COUNT", 1);
                    bundle.putBoolean("SHOW_CAMERA", true);
                    // Opens the photo picker for one image, with the camera allowed, under request
                    // code 1000; the cast requires the row's context to be an Activity.
                    PageRouter.startActivityForResultWithExtras((Activity) itemView.getContext(), PhotoPickerActivity.class, 1000, bundle);
                }
            });
            // Field initializers, including the textFormatWatcher = null declared below, run
            // before this body, so this assignment is kept. The formatter is therefore active for
            // any type until the first updateWatcherForType.
            textFormatWatcher = new IdCardTextWatcher(etContent);
            etContent.addTextChangedListener(textFormatWatcher);

        }

        /**
         * 身份证号格式化监听，只在选择身份证类型时挂到编辑框上
         */
        private IdCardTextWatcher textFormatWatcher = null;

        /**
         * Unchecks all three options; the callers then check the one that applies.
         */
        private void resetChecks() {
            tvId.setCheck(false);
            tvBirth.setCheck(false);
            tvOther.setCheck(false);
        }

        public void updateWatcherForType(String type) {

            // Removing before adding keeps at most one copy of the formatter on the edit box when
            // "idcard" is chosen again.
            if ("idcard".equals(type)) {

                etContent.removeTextChangedListener(textFormatWatcher);
                etContent.addTextChangedListener(textFormatWatcher);
            } else if ("birth_certificate".equals(type)) {
                // Every type other than "idcard", including null, only detaches the formatter.
                etContent.removeTextChangedListener(textFormatWatcher);
            } else if ("other".equals(type)) {
                etContent.removeTextChangedListener(textFormatWatcher);
            } else {
                etContent.removeTextChangedListener(textFormatWatcher);
            }
        }

        @Override
        public void onClick(View v) {

            // Clearing first means exactly one option ends up checked for the three handled ids.
            resetChecks();
            int id = v.getId();
            if (id == R.id.tv_id) {
                camera.setVisibility(View.VISIBLE);
                // The tip is hidden even when the id type is picked, unlike a bind, which uses
                // card.isTipVisible.
                cameraTips.setVisibility(View.GONE);
                tvId.setCheck(true);
                if (selectListener != null) {
                    // Writes the choice into the bound card before the formatter is swapped and
                    // the event is posted.
                    selectListener.onSelect("idcard");
                }
                updateWatcherForType("idcard");
                EventBus.getDefault().post(new IdentityTypeEvent("idcard"));
            } else if (id == R.id.tv_birth) {
                camera.setVisibility(View.GONE);
                cameraTips.setVisibility(View.GONE);
                tvBirth.setCheck(true);
                if (selectListener != null) {
                    selectListener.onSelect("birth_certificate");
                }

                updateWatcherForType("birth_certificate");
                EventBus.getDefault().post(new IdentityTypeEvent("birth_certificate"));
            } else if (id == R.id.tv_other) {
                camera.setVisibility(View.GONE);
                cameraTips.setVisibility(View.GONE);
                tvOther.setCheck(true);

                if (selectListener != null) {
                    selectListener.onSelect("other");
                }

                updateWatcherForType("other");
                EventBus.getDefault().post(new IdentityTypeEvent("other"));
            }

            // A repeat click on the option already reported is not tracked again; selectString is
            // the option's visible label.
            if (selectedViewId != id) {
                String selectString = null;
                if (v instanceof SelectableTextView) {
                    selectString = ((SelectableTextView) v).getText().toString();
                }
                trackSelection(id, selectString);
            }

        }


        @Override
        public void setVisible(boolean isVisible) {
            // The cast requires RecyclerView.LayoutParams, which the item view gets once the
            // RecyclerView has attached it.
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isVisible) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                // Hiding also shrinks the row to 0 by 0 so the list leaves no gap where it was.
                itemView.setVisibility(View.GONE);
                layoutParams.height = 0;
                layoutParams.width = 0;
            }
            itemView.setLayoutParams(layoutParams);
        }

        public void setSelectListener(SelectListener selectListener) {
            this.selectListener = selectListener;
        }

        public void setContentWatcher(TextWatcher textWatcher) {
            // Detaches the previous watcher first, so at most one per-card watcher is on the edit
            // box at any time.
            etContent.removeTextChangedListener(contentWatcher);
            this.contentWatcher = textWatcher;
            etContent.addTextChangedListener(textWatcher);
        }


        public void trackSelection(int viewId, String selectString) {
            // The id is recorded on every call, but events are sent only for the two listed event
            // ids, as a click event and then with the label.
            selectedViewId = viewId;
            if (!TextUtils.isEmpty(baseCard.event_id) && (baseCard.event_id.equals("APP_WA_ProjectInfo_Apply") || baseCard.event_id.equals("APP_WA_Project_PassPageSubmit"))) {
                StatisticsManager.getInstance().trackFileEvent("Choose_PatientIdentityType", baseCard.event_id, "FileClick");
                StatisticsManager.getInstance().trackFileEvent("Choose_PatientIdentityType", selectString, baseCard.event_id);
            }
        }

    }
}
