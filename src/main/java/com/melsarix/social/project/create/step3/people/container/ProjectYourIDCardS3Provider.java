/*
 * Shows and validates the applicant's ID card number card in the project form list.
 * onBindViewHolder fills the holder from a ProjectYourIdentifyS3Card, installs a watcher that
 * copies the trimmed text back into the card, and posts CardPosition events on bind and on focus
 * changes. onCheck validates a card's stored content. The check callbacks onErrorMark, onOkMark
 * and onFocus act on mHolder, the holder bound last, and do nothing until a first bind. The camera
 * button in each holder opens a photo picker whose result goes to the hosting Activity.
 */
package com.melsarix.social.project.create.step3.people.container;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsarix.social.util.IdCardUtil2;

import butterknife.BindView;

import com.melsarix.library.photopick.PhotoPickerActivity;
import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.callback.IdCardTextWatcher;
import com.melsarix.social.common.EventTracker;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.project.check.CardCheckListener;
import com.melsarix.social.project.create.step3.card.CardPosition;
import com.melsarix.social.project.create.step3.people.card.ProjectYourIdentifyS3Card;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.util.KeyboardUtil;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.AppContext;

import de.greenrobot.event.EventBus;

public class ProjectYourIDCardS3Provider extends ItemViewProvider<ProjectYourIdentifyS3Card, ProjectYourIDCardS3Provider.Holder> implements CardCheckListener {

    /**
     * Set at the end of every bind, so with several cards of this type on screen only the last
     * bound one is marked, focused or has its tip hidden.
     */
    private Holder mHolder;

    public ProjectYourIDCardS3Provider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final ProjectYourIdentifyS3Card identityCard) {
        holder.setVisible(identityCard.isVisible);
        holder.tvTitle.setText("您的身份证号");
        holder.etContent.setHint("填写您的身份证号");
        holder.etContent.setEnabled(identityCard.isEditable);
        holder.cameraTips.setVisibility(identityCard.isTipVisible ? View.VISIBLE : View.GONE);

        // The watcher is installed before setText below, so setting the card's own text fires it
        // and writes the content back trimmed: a stored ' 1234 ' becomes '1234' right on bind.
        // setTextWatcher drops the previous bind's watcher, so a recycled holder no longer writes
        // into the card it showed before.
        holder.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads from the holder this watcher was bound with; the value is stored trimmed.
                identityCard.content = holder.etContent.getText().toString().trim();
            }
        });
        holder.etContent.setText(identityCard.content);

        // Posted with 0 on every bind; the focus listener below posts 1 when the field gains focus
        // and 2 when it loses it.
        EventBus.getDefault().post(new CardPosition(identityCard, 0));
        holder.etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    holder.cameraTips.setVisibility(View.GONE);
                    EventBus.getDefault().post(new CardPosition(identityCard, 1));
                } else {
                    EventBus.getDefault().post(new CardPosition(identityCard, 2));
                }

                // Analytics run only for that one event id: gaining focus sends the id followed by
                // FileClick, losing it sends an empty string followed by the id.
                if (!TextUtils.isEmpty(identityCard.event_id) && identityCard.event_id.equals("APP_WA_Project_PassPageSubmit")) {
                    if (b) {
                        StatisticsManager.getInstance().trackFileEvent("Input_UserIdentityCard", identityCard.event_id, "FileClick");
                    } else {
                        StatisticsManager.getInstance().trackFileEvent("Input_UserIdentityCard", "", identityCard.event_id);
                    }
                }
            }
        });

        mHolder = holder;
    }

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the list adds the item view itself; parent is passed so
        // the layout params resolve against it.
        return new Holder(inflater.inflate(R.layout.item_project_s3_people_edit_youridentity, parent, false), mOnItemClickListener);
    }

    /**
     * A blank or whitespace-only value fails with the "fill in" message, and a value
     * IdCardUtil2.isValidIdCard rejects fails with the "enter correctly" message. visible == true
     * means the check passed.
     */
    @Override
    public ProjectFilter onCheck(BaseCard card) {
        // The cast runs before the try, so a card of another type throws ClassCastException to the
        // caller instead of producing a failed filter.
        ProjectYourIdentifyS3Card identityCard = (ProjectYourIdentifyS3Card) card;
        ProjectFilter filter = new ProjectFilter();
        filter.visible = true;
        try {
            // Null or empty content is kept as is and then fails TextUtils.isEmpty, so null also
            // gets the fill-in message; '   ' trims to an empty string and fails the same way.
            String content = !TextUtils.isEmpty(identityCard.content) ? identityCard.content.trim() : identityCard.content;
            if (TextUtils.isEmpty(content)) {
                filter.visible = false;
                filter.keyword = "请填写您的身份证号";
            } else {
                if (!IdCardUtil2.isValidIdCard(content)) {
                    filter.visible = false;
                    filter.keyword = "请正确输入您的身份证号码";
                }
            }

        } catch (Exception e) {
            // Any exception thrown during validation is reported as a wrongly entered number
            // rather than passed on.
            filter.visible = false;
            filter.keyword = "请正确输入您的身份证号码";
        }

        return filter;
    }

    @Override
    public void onErrorMark() {
        if (mHolder != null) {
            mHolder.llEdit.setBackgroundResource(R.drawable.common_project_edit_red_border);
        }
    }

    @Override
    public void onFocus() {
        if (mHolder != null) {
            // onFocus takes no card, so the keyboard always opens on the field of the last bound
            // holder.
            KeyboardUtil.getInstance(AppContext.getContext()).showKeyboard(mHolder.etContent);
        }
    }

    @Override
    public void onOkMark() {
        if (mHolder != null) {
            mHolder.llEdit.setBackgroundResource(R.drawable.common_project_edit_gray_backgound);
        }
    }

    public static class Holder extends CommonVh {

        @BindView(R.id.ll_edit)
        ViewGroup llEdit;
        @BindView(R.id.tv_project_edit_label)
        TextView tvTitle;
        @BindView(R.id.et_content)
        EditText etContent;
        @BindView(R.id.iv_project_create_identity_camera)
        ImageView camera;
        @BindView(R.id.iv_project_create_identity_camera_tips)
        ImageView cameraTips;

        /**
         * The watcher of the current bind, kept so the next setTextWatcher can remove it before
         * adding its own.
         */
        private TextWatcher textWatcher;

        public Holder(final View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            // Added once per holder and never removed, so it stays on the field across every
            // rebind alongside the per-bind watcher.
            etContent.addTextChangedListener(new IdCardTextWatcher(etContent));
            camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventTracker.trackEvent("FileClick", "Button_IdentificationCardIcon", "APP_WA_ProjectInfo_Apply", "identity=发起人");
                    cameraTips.setVisibility(View.GONE);
                    // If the field did not have focus yet, this also fires the focus listener set
                    // in bind, which hides the tip and posts CardPosition 1.
                    etContent.requestFocus();
                    Bundle bundle = new Bundle();
                    bundle.putInt("MAX_COUNT", 1);
                    bundle.putBoolean("SHOW_CAMERA", true);
                    // The itemView context must be an Activity or the cast throws; 1001 is the
                    // request code the Activity's onActivityResult receives with the picker's
                    // result.
                    PageRouter.startActivityForResultWithExtras((Activity) itemView.getContext(), PhotoPickerActivity.class, 1001, bundle);

                }
            });
        }

        public void setTextWatcher(TextWatcher textWatcher) {
            this.etContent.removeTextChangedListener(this.textWatcher);
            this.textWatcher = textWatcher;
            this.etContent.addTextChangedListener(textWatcher);
        }

    }

    public void HideTips() {
        if (mHolder != null) {
            // Hides the tip on the last bound holder only; before a first bind it does nothing.
            mHolder.cameraTips.setVisibility(View.GONE);
        }
    }
}
