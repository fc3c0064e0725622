/*
 * Connects ProveVH to its layout: each of the five views is found by id, cast to its widget type
 * and stored in the matching holder field; unbind sets all five back to null. No click handler is
 * wired here, so the "more" image gets its listener when card data is bound.
 */
package com.melsarix.social.project.manage.provider;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectProveProvider$ProveVH$$ViewBinder<T extends ProjectProveProvider.ProveVH>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView fails naming the field when the id is missing, and castView fails when the
    // view has a different type. The layout must therefore hold all five ids with these widget
    // types.
    target.rvProveList = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rv_prove_list, "field 'rvProveList'"), R.id.rv_prove_list, "field 'rvProveList'"));
    target.tvContent = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'"));
    target.rvProveMore = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.rv_prove_more, "field 'rvProveMore'"), R.id.rv_prove_more, "field 'rvProveMore'"));
    target.tvName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'"));
    target.tvPosition = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'"), R.id.tv_position, "field 'tvPosition'"));
  }
  
  @Override
  public void unbind(T target)
  {
    target.rvProveList = null;
    target.tvContent = null;
    target.rvProveMore = null;
    target.tvName = null;
    target.tvPosition = null;
  }
}
