/*
 * Shows a single-choice card for the applicant's relationship to the patient, with four options:
 * family, myself, guardian and other. Each bind clears all four, checks the one matching the
 * card's select value and installs a listener that writes later choices back into the card. A
 * click unchecks every option, checks the clicked one, reports its value to that listener and
 * posts a RelationshipSelectEvent. When the choice differs from selectedId, it also sends
 * analytics through trackSelect.
 */
package com.melsarix.social.project.create.step3.people.container;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.create.step3.people.card.ProjectYourRelationshipS3Card;
import com.melsarix.social.project.create.step3.people.event.RelationshipSelectEvent;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.ui.view.SelectableTextView;

import de.greenrobot.event.EventBus;

public class ProjectYourReleationshipS3Provider extends ItemViewProvider<ProjectYourRelationshipS3Card, ProjectYourReleationshipS3Provider.ProjectNameS3VH> {

    private ProjectNameS3VH mHolder;

    public ProjectYourReleationshipS3Provider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public void onBindViewHolder(final ProjectNameS3VH holder, final ProjectYourRelationshipS3Card card) {
        holder.bind(card);
        holder.uncheckAll();
        // Reset to 0 on every bind, so the first click after a bind is always tracked, even on the
        // option already checked; a second click on the same option is not.
        holder.selectedId = 0;
        holder.tvTitle.setText("您与患者关系");
        if ("family".equals(card.select)) {
            holder.tvFamily.setCheck(true);
        } else if ("myself".equals(card.select)) {
            holder.tvSelf.setCheck(true);
        } else if ("guardian".equals(card.select)) {
            holder.tvGuardian.setCheck(true);
        } else if ("other".equals(card.select)) {
            holder.tvOther.setCheck(true);
        } else {
            // Null or any unknown value shows family checked without changing card.select, which
            // keeps its value until a click.
            holder.tvFamily.setCheck(true);
        }

        // Replaced on each bind, so a recycled holder writes choices only into the card it shows
        // now.
        holder.setSelectListener(new ProjectNameS3VH.SelectListener() {
            @Override
            public void onSelect(String select) {
                card.select = select;
            }
        });
        mHolder = holder;
    }

    @Override
    public ProjectNameS3VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectNameS3VH(inflater.inflate(R.layout.item_project_s3_people_edit_releationship, parent, false), mOnItemClickListener);
    }

    public static class ProjectNameS3VH extends CommonVh implements View.OnClickListener {

        @BindView(R.id.tv_family)
        SelectableTextView tvFamily;
        @BindView(R.id.tv_self)
        SelectableTextView tvSelf;
        @BindView(R.id.tv_guardian)
        SelectableTextView tvGuardian;
        @BindView(R.id.tv_other)
        SelectableTextView tvOther;
        @BindView(R.id.tv_project_edit_label)
        TextView tvTitle;
        @BindView(R.id.ll_edit)
        ViewGroup llEdit;

        private SelectListener listener;
        /**
         * View id of the last tracked choice; onClick compares it with the clicked id to skip
         * repeated tracking.
         */
        public int selectedId;

        public ProjectNameS3VH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
            tvFamily.setOnClickListener(this);
            tvSelf.setOnClickListener(this);
            tvGuardian.setOnClickListener(this);
            tvOther.setOnClickListener(this);
        }

        private void uncheckAll() {
            tvFamily.setCheck(false);
            tvSelf.setCheck(false);
            tvGuardian.setCheck(false);
            tvOther.setCheck(false);
        }

        /**
         * select is the clicked view's displayed text, not the family/myself/guardian/other value;
         * the two events are sent only for the two listed event ids, read from baseCard.
         */
        public void trackSelect(int id, String select) {
            selectedId = id;
            if (!TextUtils.isEmpty(baseCard.event_id) && ((baseCard.event_id.equals("APP_WA_ProjectInfo_Apply") || baseCard.event_id.equals("APP_WA_Project_PassPageSubmit")))) {
                StatisticsManager.getInstance().trackFileEvent("Choose_Relation", baseCard.event_id, "FileClick");
                StatisticsManager.getInstance().trackFileEvent("Choose_Relation", select, baseCard.event_id);
            }
        }

        @Override
        public void onClick(View view) {
            // Unchecking all first leaves exactly the clicked option checked, since only these
            // four views carry this listener.
            uncheckAll();
            int id = view.getId();
            // Stays null only if the view is not a SelectableTextView; all four registered views
            // are declared as one, so it receives their label text.
            String selectValue = null;
            if (id == R.id.tv_family) {
                tvFamily.setCheck(true);
                if (this.listener != null) {
                    this.listener.onSelect("family");
                }
                EventBus.getDefault().post(new RelationshipSelectEvent("family"));
            } else if (id == R.id.tv_self) {
                tvSelf.setCheck(true);
                if (this.listener != null) {
                    this.listener.onSelect("myself");
                }
                EventBus.getDefault().post(new RelationshipSelectEvent("myself"));
            } else if (id == R.id.tv_guardian) {
                tvGuardian.setCheck(true);
                if (this.listener != null) {
                    this.listener.onSelect("guardian");
                }
                EventBus.getDefault().post(new RelationshipSelectEvent("guardian"));
            } else if (id == R.id.tv_other) {
                tvOther.setCheck(true);
                if (this.listener != null) {
                    this.listener.onSelect("other");
                }
                EventBus.getDefault().post(new RelationshipSelectEvent("other"));
            }

            if (selectedId != id) {
                if (view instanceof SelectableTextView) {
                    selectValue = ((SelectableTextView) view).getText().toString();
                }
                // trackSelect stores id as selectedId before any analytics, so clicking the same
                // option again is not tracked.
                trackSelect(id, selectValue);
            }
        }

        public void setSelectListener(SelectListener listener) {
            this.listener = listener;
        }

        public interface SelectListener {
            void onSelect(String selectValue);
        }
    }
}
