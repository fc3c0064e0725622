/*
 * Looks up a recommend card's title, more-title and list views under the given root view and
 * stores them on the holder. Taps on the more-title text are routed to the holder's onClick. The
 * constructor must run before the holder reads those fields, and unbind may run only once.
 */
package com.melsarix.social.home.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.ads.R;

public class HomeAdapter$DreamRecommendCardViewHolder_ViewBinding<T extends HomeAdapter.DreamRecommendCardViewHolder>
  implements Unbinder
{
  protected T target;
  private View viewMoreTitle;
  
  public HomeAdapter$DreamRecommendCardViewHolder_ViewBinding(final T target, View source)
  {
    this.target = target;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The raw view is kept in viewMoreTitle so unbind can detach its listener. The lookup throws
    // IllegalStateException with this description if the id is absent from the layout.
    View view = Utils.findRequiredView(source, com.melsarix.social.R.id.more_title, "field 'moreTitle' and method 'onClick'");
    target.moreTitle = Utils.castView(view, com.melsarix.social.R.id.more_title, "field 'moreTitle'", TextView.class);
    this.viewMoreTitle = view;
    // The listener captures the final target, so the view keeps the holder reachable until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131297552, "field 'recyclerView'", RecyclerView.class);
  }
  
  @Override
  public void unbind()
  {
    HomeAdapter.DreamRecommendCardViewHolder holder = this.target;
    // A second unbind finds target already null and fails here instead of touching cleared views.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    holder.title = null;
    holder.moreTitle = null;
    holder.recyclerView = null;
    this.viewMoreTitle.setOnClickListener(null);
    this.viewMoreTitle = null;
    this.target = null;
  }
}
