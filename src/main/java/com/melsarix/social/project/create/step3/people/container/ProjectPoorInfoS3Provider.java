/*
 * Renders the yes/no poverty-registration question of the step-three people form and writes the
 * answer back into its card. onBindViewHolder shows the card's stored answer, then installs a
 * SelectListener that stores the chosen code in card.poor. The Holder routes clicks on either the
 * icon or the label of an option to that listener and redraws the highlight. Clicks also send
 * analytics, deduplicated by the holder's last selected state, and the help icon posts a
 * PoorInfoHelpEvent on the EventBus.
 */
package com.melsarix.social.project.create.step3.people.container;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.project.create.step3.people.card.ProjectPoorInfoS3Card;
import com.melsarix.social.project.create.step3.people.event.PoorInfoHelpEvent;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;

import de.greenrobot.event.EventBus;

/**
 * 建档立卡贫困户
 */
public class ProjectPoorInfoS3Provider extends ItemViewProvider<ProjectPoorInfoS3Card,ProjectPoorInfoS3Provider.Holder> {
    private Holder mHolder;


    public ProjectPoorInfoS3Provider(CardAdapter.OnItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    @Override
    public void onBindViewHolder(Holder holder, final ProjectPoorInfoS3Card card) {
        holder.bind(card);

        holder.tvTitle.setText("患者是否是建档立卡贫困户");
        //保障选项展示正确
        holder.showSelection(card.poor);

        // Replaces any listener from an earlier bind, so a recycled holder writes only to the card
        // bound last.
        holder.setListener(new ProjectPoorInfoS3Provider.Holder.SelectListener() {
            @Override
            public void onSelected(String select) {
                card.poor = select;
            }
        });

        mHolder = holder;
    }

    @Override
    public Holder onCreateViewHolder(LayoutInflater mInflater, ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_project_s3_people_edit_povertyinfo, parent, false);
        return new Holder(view, this.mOnItemClickListener);
    }

    //viewHolder持有
    public static class Holder extends CommonVh implements View.OnClickListener {

        @BindView(R.id.tv_project_edit_label)
        TextView tvTitle;
        @BindView(R.id.tv_project_edit_help)
        ImageView ivHelp;

        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_select)
        TextView tvSelect;
        @BindView(R.id.iv_unselect)
        ImageView ivUnSelect;
        @BindView(R.id.tv_unselect)
        TextView tvUnSelect;

        private SelectListener listener;

        //记录选择状态，以图统计同一状态的相同点击，否则会重复统计
        private int selectedState;

        public Holder(View view, final CardAdapter.OnItemClickListener itemClickListener) {
            // The four option views share this holder as their click handler; the views must
            // already be bound when super returns, since they are used right after.
            super(view, itemClickListener);
            ivSelect.setOnClickListener(this);
            tvSelect.setOnClickListener(this);
            ivUnSelect.setOnClickListener(this);
            tvUnSelect.setOnClickListener(this);
            ivHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new PoorInfoHelpEvent());
                }
            });
        }

        /**
         * Returns both option icons to the gray unselected outline.
         */
        private void resetBackgrounds() {
            ivSelect.setBackgroundResource(R.drawable.circle_stroke_gray);
            ivUnSelect.setBackgroundResource(R.drawable.circle_stroke_gray);
        }

        public void setListener(SelectListener listener) {
            this.listener = listener;
        }

        /**
         * Any value other than ENABLE, including null or empty, highlights the no option; for
         * example a card with poor null shows no as selected.
         */
        public void showSelection(String select) {
            resetBackgrounds();
            if (ProjectPoorInfoS3Card.ENABLE.equals(select)) {
                ivSelect.setBackgroundResource(R.drawable.project_create_select_image_bg);
            } else {
                ivUnSelect.setBackgroundResource(R.drawable.project_create_select_image_bg);
            }
        }

        @Override
        public void onClick(View v) {
            // Clears both highlights first, so exactly one option stays highlighted after a yes or
            // no click.
            resetBackgrounds();

            int state = -1;

            switch (v.getId()) {
                // 是
                case R.id.iv_select:
                    ivSelect.setBackgroundResource(R.drawable.project_create_select_image_bg);
                    state = 1;
                    if (listener != null) {
                        listener.onSelected(ProjectPoorInfoS3Card.ENABLE);
                    }
                    break;
                case R.id.tv_select:
                    ivSelect.setBackgroundResource(R.drawable.project_create_select_image_bg);
                    state = 1;
                    if (listener != null) {
                        listener.onSelected(ProjectPoorInfoS3Card.ENABLE);
                    }
                    break;
                // 否
                case R.id.iv_unselect:
                    ivUnSelect.setBackgroundResource(R.drawable.project_create_select_image_bg);
                    state = 2;
                    if (listener != null) {
                        listener.onSelected(ProjectPoorInfoS3Card.DISABLE);
                    }
                    break;
                case R.id.tv_unselect:
                    ivUnSelect.setBackgroundResource(R.drawable.project_create_select_image_bg);
                    state = 2;
                    if (listener != null) {
                        listener.onSelected(ProjectPoorInfoS3Card.DISABLE);
                    }
                    break;
                    default: break;
            }

            // Logs only when the answer changes: clicks yes, yes, no log on the first and third
            // clicks only, while the listener still fires every time; value is the label text of
            // the chosen option.
            if (state != selectedState) {
                String value = null;
                if (state == 1) {
                    value = tvSelect.getText().toString();
                } else if (state == 2){
                    value = tvUnSelect.getText().toString();
                }
                // Two events per change: a click event keyed by the card's event id, then the
                // chosen label under that id.
                StatisticsManager.getInstance().trackFileEvent("Choose_YesNoTag", baseCard.event_id, "FileClick");
                StatisticsManager.getInstance().trackFileEvent("Choose_YesNoTag", value, baseCard.event_id);
                selectedState = state;
            }
        }

        public interface SelectListener {
            void onSelected(String select);
        }
    }
}
