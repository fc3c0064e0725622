/*
 * Supplies the submit-button row of the project edit list. It inflates the row, shows the card's
 * label and background, and registers the holder in WeakListenerRegistry under the card's
 * eventKey. That lets outside code fire the button through onCommit. A click, real or triggered,
 * asks the listener to refresh this card's position if the listener is a CardBaseView (an edit
 * fragment, an ImageCardView, collects and checks its cards; a sheet's ProjectBaseView confirms),
 * then reports the click to Sensors Data. check returns null and collect is empty, so this row
 * adds no validation state and writes nothing back to its card.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.melsarix.social.R;
import com.melsarix.social.project.cache.WeakListenerRegistry;
import com.melsarix.social.project.love.dialog2.ImageCardView;
import com.melsarix.social.project.love.dialog2.ProjectBaseView;
import com.melsarix.social.project.love.listener.CardBaseView;
import com.melsarix.social.project.love.card.ProjectCommitBtnCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 项目编辑页的提交按钮
 */
public class ProjectCommitBtnProvider extends ProjectItemProvider<ProjectCommitBtnCard, ProjectCommitBtnProvider.ProjectCommitBtnVH> {

    public ProjectCommitBtnProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectFilter check(ProjectCommitBtnCard card) {
        // No validation applies to a button row, so no ProjectFilter is produced.
        return null;
    }

    @Override
    public ProjectCommitBtnVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectCommitBtnVH(inflater.inflate(R.layout.item_project_edit_commit_btn, parent, false));
    }

    public class ProjectCommitBtnVH extends ProjectVH<ProjectCommitBtnCard, ProjectCommitBtnVH> implements WeakListenerRegistry.Listener {

        @Bind(R.id.btn_commit)
        TextView btnCommit;

        public ProjectCommitBtnVH(View v) {
            this(v, null);
        }

        public ProjectCommitBtnVH(View v, CardAdapter.OnItemClickListener onItemClickListener) {
            super(v, onItemClickListener);
            btnCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // A CardBaseView host is told through notifyCardChanged; the edit fragments (ImageCardView)
                    // collect and check their cards through onImageRemoved; a sheet (ProjectBaseView, the
                    // property sheet) takes its cards through onConfirmClicked.
                    if (ProjectCommitBtnProvider.this.mOnItemClickListener instanceof CardBaseView) {
                        ((CardBaseView) ProjectCommitBtnProvider.this.mOnItemClickListener).notifyCardChanged(getAdapterPosition());
                    } else if (ProjectCommitBtnProvider.this.mOnItemClickListener instanceof ImageCardView) {
                        ((ImageCardView) ProjectCommitBtnProvider.this.mOnItemClickListener).onImageRemoved(getAdapterPosition());
                    } else if (ProjectCommitBtnProvider.this.mOnItemClickListener instanceof ProjectBaseView) {
                        ((ProjectBaseView) ProjectCommitBtnProvider.this.mOnItemClickListener).onConfirmClicked(getAdapterPosition());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        @Override
        public void collect(ProjectCommitBtnCard card) {

        }

        @Override
        public void bind(ProjectCommitBtnCard data) {
            // Each bind registers this holder again under the newly bound card's key, so a
            // recycled holder also answers the key of the card it now shows.
            WeakListenerRegistry.getInstance().register(data.eventKey, this);
            btnCommit.setText(data.content);
            // btnCanBg is a drawable resource id taken from the card, so the card decides whether
            // the button looks enabled.
            btnCommit.setBackgroundResource(data.btnCanBg);
        }

        /**
         * Goes through performClick so an outside commit takes the same path as a tap, including
         * the listener notification and the click tracking.
         */
        public void onCommit() {
            btnCommit.performClick();
        }
    }
}
