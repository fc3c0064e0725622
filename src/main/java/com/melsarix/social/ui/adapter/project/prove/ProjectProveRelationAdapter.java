/*
 * Shows relation beans by name in an AdapterView and reports which one the user taps. getView
 * inflates a row only when no recycled view is offered, keeps a ViewHolder in the row's tag, and
 * rebinds its bean and text on every call. Each row's click listener is set once, in the holder,
 * and hands the currently bound bean to the RelationSelectListener, so setListener has to be
 * called before rows can be tapped.
 */
package com.melsarix.social.ui.adapter.project.prove;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.project.prove.ProjectProveRelationBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectProveRelationAdapter extends BaseAdapter {

  Context context;
  List<ProjectProveRelationBean> items;
  RelationSelectListener listener;

  public ProjectProveRelationAdapter(Context context, List<ProjectProveRelationBean> items) {
    this.context = context;
    // The adapter keeps its own list, so later adds or removals in the caller's list are not seen
    // here. A null or empty argument leaves it empty.
    this.items = new ArrayList<>();
    if (items != null && !items.isEmpty()) {
      this.items.addAll(items);
    }
  }

  public void setListener(RelationSelectListener listener) {
    this.listener = listener;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public ProjectProveRelationBean getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder viewHolder = null;
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.item_project_prove_relation_item, parent, false);
      viewHolder = new ViewHolder(convertView);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }
    ProjectProveRelationBean bean = getItem(position);
    // A recycled holder still carries the bean of its earlier row, so the bean is replaced here or
    // a tap would report the wrong item.
    viewHolder.setBean(bean);
    viewHolder.tvName.setText(bean.relationName);
    return convertView;
  }

  class ViewHolder implements View.OnClickListener {
    @BindView(R.id.tv_name)
    TextView tvName;
    private ProjectProveRelationBean bean;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
      view.setOnClickListener(this);
    }

    public void setBean(ProjectProveRelationBean bean) {
      this.bean = bean;
    }

    @Override
    public void onClick(View v) {
      listener.onItemClick(bean);
    }
  }

  public interface RelationSelectListener {

    void onItemClick(ProjectProveRelationBean bean);
  }
}
