/*
 * Shows a project's proof entries as one card. The card has a horizontal RecyclerView driven by a
 * ProjectProveAdapter, plus name, position and content text for one entry. On bind, the text shows
 * the first entry of proveData and the whole list goes to the adapter. Selecting an item in the
 * adapter replaces the text with that entry's fields. When entries exist, the more button calls
 * hideLoading on a ProjectManageView listener and records an analytics event.
 */
package com.melsarix.social.project.manage.provider;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.bean.project.prove.ProjectProveBean;
import com.melsarix.social.project.manage.adapter.ProjectProveAdapter;
import com.melsarix.social.project.manage.card.ProjectProveCard;
import com.melsarix.social.project.manager.ProjectManageView;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.util.Logger;

/**
 * 项目管理-项目凭证
 */

public class ProjectProveProvider extends ItemViewProvider<ProjectProveCard, ProjectProveProvider.ProveVH> {

    boolean first = true;

    public ProjectProveProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
        Logger.log("ProjectProveProvider------>>>ProjectProveProvider");

    }

    @Override
    public void onBindViewHolder(ProveVH holder, ProjectProveCard project) {
        // Binding is delegated to the holder, which owns the views and the nested adapter.
        holder.bind(project);
    }

    @Override
    public ProveVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        Logger.log("ProjectProveProvider------>>>onCreateViewHolder");
        return new ProveVH(inflater.inflate(R.layout.item_project_prove, parent, false), mOnItemClickListener);
    }

    public class ProveVH extends CommonVh<ProjectProveCard> {

        @BindView(R.id.rv_prove_list)
        RecyclerView rvProveList;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rv_prove_more)
        ImageView rvProveMore;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_position)
        TextView tvPosition;
        /**
         * This is null unless the adapter listener implements ProjectManageView.
         */
        ProjectManageView listener;
        /**
         * One adapter is created per holder and reused across binds; each bind replaces its
         * contents through setData.
         */
        ProjectProveAdapter proveAdapter;


        public ProveVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
            if (listener instanceof ProjectManageView) {
                this.listener = (ProjectManageView) listener;
            }
            // rvProveList is read here, so the view fields must already be bound when the super
            // constructor returns.
            proveAdapter = new ProjectProveAdapter(rvProveList.getContext());
            // The selection callback rewrites the header text to the chosen entry. It keeps
            // showing that entry until the next bind resets it to proveData.get(0).
            proveAdapter.setOnItemSelectListener(new ProjectProveAdapter.OnItemSelectListener() {
                @Override
                public void onItemSelected(ProjectProveBean prove) {
                    Logger.log("ProjectProveProvider------>>>onItemSelected");
                    tvName.setText(prove.name);
                    tvPosition.setText(prove.position);
                    tvContent.setText(prove.content);

                }
            });

            // Item changes do not resize the RecyclerView itself, so it can skip re-measuring when
            // the adapter's data changes.
            rvProveList.setHasFixedSize(true);
            // Horizontal and not reversed, so entries run left to right in list order.
            rvProveList.setLayoutManager(new LinearLayoutManager(rvProveList.getContext(), LinearLayoutManager.HORIZONTAL, false));
            rvProveList.setAdapter(proveAdapter);
        }

        @Override
        public void bind(ProjectProveCard data) {
            super.bind(data);
            // With null or empty proveData the header text, list and click handler are cleared,
            // so a recycled holder does not keep the previous card's state.
            if (data.proveData != null && data.proveData.size() > 0) {
                // The header always reflects the first entry. If that entry is null, the text is
                // left as it was while the list still receives the full data.
                ProjectProveBean prove = data.proveData.get(0);

                if (null != prove) {
                    Logger.log("ProjectProveProvider------>>>bind");
                    tvName.setText(prove.name);
                    tvPosition.setText(prove.position);
                    tvContent.setText(prove.content);
                }

                proveAdapter.setData(data.proveData);

                // A new listener is set on every non-empty bind, replacing any earlier one; the
                // empty branch removes it.
                rvProveMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.hideLoading();
                        //打点
                        {
                            StatisticsManager.getInstance().trackFileEvent("Button_view_Confirm", "App_WA_programmanage", "FileClick");
                        }
                    }
                });
            } else {
                tvName.setText(null);
                tvPosition.setText(null);
                tvContent.setText(null);
                // An empty list is passed rather than null, so the adapter is cleared instead of
                // keeping the old entries.
                proveAdapter.setData(new ArrayList<ProjectProveBean>());
                rvProveMore.setOnClickListener(null);
            }
        }
    }
}
