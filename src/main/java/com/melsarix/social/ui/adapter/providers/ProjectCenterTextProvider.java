/*
 * Shows a display-only centered-text item whose clause block can be shown or hidden. check does no
 * validation and collect writes nothing back. Tapping the text opens a tel: Uri through
 * PageRouter.
 */
package com.melsarix.social.ui.adapter.providers;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.love.card.ProjectCenterTextCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.util.PageRouter;

public class ProjectCenterTextProvider extends ProjectItemProvider<ProjectCenterTextCard, 
		ProjectCenterTextProvider.ProjectCenterTextVH> {

	public ProjectCenterTextProvider(CardAdapter.OnItemClickListener listener) {
		super(listener);
	}

	@Override
	public ProjectCenterTextVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
		return new ProjectCenterTextVH(inflater.inflate(R.layout.item_project_edit_center_text, parent, false));
	}

	@Override
	public ProjectFilter check(ProjectCenterTextCard entity) {
		// Returns null rather than a ProjectFilter.
		return null;
	}

	public class ProjectCenterTextVH extends ProjectVH<ProjectCenterTextCard, ProjectCenterTextVH> {

		@BindView(R.id.ll_clause_root)
		LinearLayout llClauseRoot;
		@BindView(R.id.tv_project_edit_content)
		TextView tvProjectEditContent;

		public ProjectCenterTextVH(View itemView) {
			this(itemView, null);
		}

		public ProjectCenterTextVH(View itemView, CardAdapter.OnItemClickListener listener) {
			super(itemView, listener);

			tvProjectEditContent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The dialled number is fixed here, not taken from the card.
					PageRouter.openUri(itemView.getContext(), Uri.parse("tel:5550100"));
				}
			});

		}

		@Override
		public void bind(ProjectCenterTextCard entity) {
			tvProjectEditContent.setText(entity.content);
			// The clause block is set from isShowClause on every bind, so a recycled holder does
			// not keep the previous item's state.
			llClauseRoot.setVisibility(entity.isShowClause ? View.VISIBLE : View.GONE);
		}

		@Override
		public void collect(ProjectCenterTextCard entity) {

		}
	}

}
