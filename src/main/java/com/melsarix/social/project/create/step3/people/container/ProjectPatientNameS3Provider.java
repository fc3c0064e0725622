/*
 * Renders and validates the patient-name row of the step-three people form. onBindViewHolder fills
 * a Holder from a ProjectPatientNameS3Card, installs a text watcher that writes the trimmed text
 * back into the card, and posts CardPosition events on bind and on focus changes. The card-check
 * callbacks let a form-level checker validate the card with onCheck, then highlight the row or
 * focus its field. The highlight and focus callbacks act on mHolder, the holder bound most
 * recently.
 */
package com.melsarix.social.project.create.step3.people.container;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.check.CardCheckListener;
import com.melsarix.social.project.create.step3.card.CardPosition;
import com.melsarix.social.project.create.step3.people.card.ProjectPatientNameS3Card;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.KeyboardUtil;

import de.greenrobot.event.EventBus;

public class ProjectPatientNameS3Provider extends ItemViewProvider<ProjectPatientNameS3Card, ProjectPatientNameS3Provider.Holder> implements CardCheckListener {
    /**
     * Last holder passed to onBindViewHolder; it stays null until the first bind, which the mark
     * and focus methods check before touching views.
     */
    private Holder mHolder;

    public ProjectPatientNameS3Provider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectFilter onCheck(BaseCard card) {
        ProjectPatientNameS3Card card1 = (ProjectPatientNameS3Card) card;
        ProjectFilter filter = new ProjectFilter();
        filter.visible = true;
        try {
            String trim;
            // Trims only non-empty text; null stays null and is caught by the isEmpty test below.
            if (!TextUtils.isEmpty(card1.content)) {
                trim = card1.content.trim();
            } else {
                trim = card1.content;
            }
            if (TextUtils.isEmpty(trim)) {
                filter.visible = false;
                filter.keyword = "请填写患者姓名";
            } else if (trim.length() > 20 || trim.length() < 2) {
                filter.visible = false;
                filter.keyword = "请填写患者真实姓名，限2-20个字";
            }

        } catch (Exception e) {
            // Any exception inside the check reports the length message instead of propagating.
            filter.visible = false;
            filter.keyword = "请填写患者真实姓名，限2-20个字";
        }

        return filter;
    }

    @Override
    public void onErrorMark() {
        if (mHolder != null) {
            // The red border marks the row as failing the check; onOkMark restores the gray
            // background.
            mHolder.llEdit.setBackgroundResource(R.drawable.common_project_edit_red_border);
        }
    }

    @Override
    public void onFocus() {
        if (mHolder != null) {
            // Opens the soft keyboard on the edit field so the user can correct the value.
            KeyboardUtil.getInstance(AppContext.getContext()).showKeyboard(mHolder.etContent);
        }
    }

    @Override
    public void onOkMark() {
        if (mHolder != null) {
            mHolder.llEdit.setBackgroundResource(R.drawable.common_project_edit_gray_backgound);
        }
    }

    @Override
    public void onBindViewHolder(final Holder holder, final ProjectPatientNameS3Card card) {
        // A hidden card collapses through Holder.setVisible, but the row is still bound and
        // watched.
        holder.setVisible(card.isVisible);
        holder.tvLabelTitle.setText("患者身份信息");
        holder.tvTitle.setText("患者姓名");
        holder.etContent.setHint("填写患者的真实姓名");
        // The previous watcher is removed and text is set before the new watcher goes on, so
        // loading the card's own value does not fire the previous card's watcher.
        holder.etContent.removeTextChangedListener(holder.textWatcher);
        holder.etContent.setText(card.content);
        holder.etContent.setEnabled(card.isEditable);

        // setTextWatcher removes the holder's previous watcher before adding this one, so a
        // recycled holder carries at most one watcher and it writes only to the card bound last.
        holder.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads from this row's own holder, so other bound rows do not affect it.
                card.content = holder.etContent.getText().toString().trim();
            }
        });

        // Posts code 0 for this card on every bind; focus changes below post 1 when focus is
        // gained and 2 when it is lost.
        EventBus.getDefault().post(new CardPosition(card, 0));

        holder.etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocused) {
                if (isFocused) {
                    EventBus.getDefault().post(new CardPosition(card, 1));
                } else {
                    EventBus.getDefault().post(new CardPosition(card, 2));
                }

                // Analytics fire only when event_id equals APP_WA_Project_PassPageSubmit: gaining
                // focus logs a click, and losing it logs the entered content under that id.
                if (!TextUtils.isEmpty(card.event_id) && card.event_id.equals("APP_WA_Project_PassPageSubmit")) {
                    if (isFocused) {
                        StatisticsManager.getInstance().trackFileEvent("Input_PatientName", card.event_id, "FileClick");
                    } else {
                        StatisticsManager.getInstance().trackFileEvent("Input_PatientName", card.content, card.event_id);
                    }
                }
            }
        });

        mHolder = holder;
    }

    @Override
    public Holder onCreateViewHolder(LayoutInflater mInflater, ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_project_s3_people_edit_yourname, parent, false);
        return new Holder(view, this.mOnItemClickListener);
    }

    //viewHolder持有
    public static class Holder extends CommonVh {

        @BindView(R.id.tv_project_edit_label)
        TextView tvLabelTitle;
        @BindView(R.id.ll_edit)
        ViewGroup llEdit;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.et_content)
        EditText etContent;

        /**
         * The watcher currently attached to etContent, kept so it can be removed before another
         * card is bound.
         */
        private TextWatcher textWatcher;

        public Holder(View view, CardAdapter.OnItemClickListener itemClickListener) {
            super(view, itemClickListener);
        }

        public void setTextWatcher(TextWatcher textWatcher) {
            etContent.removeTextChangedListener(this.textWatcher);
            this.textWatcher = textWatcher;
            etContent.addTextChangedListener(this.textWatcher);
        }

        @Override
        public void setVisible(boolean visible) {
            // Hiding sets GONE and zero size so the row takes no space in the list; showing
            // restores wrap-content height and full width, and setLayoutParams applies the change.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (visible) {
                params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                params.width = RecyclerView.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                params.height = 0;
                params.width = 0;
            }
            itemView.setLayoutParams(params);
        }


    }
}
