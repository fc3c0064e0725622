/*
 * Connects ProveEmptyVH to its inflated layout. It finds the button and image by id, casts them
 * into the holder's fields and routes button clicks to onActionProveAdd; unbind clears both
 * fields.
 */
package com.melsarix.social.project.manage.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class ProjectProveEmptyProvider$ProveEmptyVH$$ViewBinder<T extends ProjectProveEmptyProvider.ProveEmptyVH>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // findRequiredView fails with the given description when the id is absent, so the layout must
    // contain tv_done.
    View view = (View)finder.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onActionProveAdd'");
    target.tvDone = ((TextView)finder.castView(view, R.id.tv_done, "field 'tvDone'"));
    // The debouncing listener collapses rapid repeat taps into a single onActionProveAdd call.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onActionProveAdd();
      }
    });
    target.ivEmptyText = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_empty_text, "field 'ivEmptyText'"), R.id.iv_empty_text, "field 'ivEmptyText'"));
  }
  
  @Override
  public void unbind(T target)
  {
    target.tvDone = null;
    target.ivEmptyText = null;
  }
}
