/*
 * Binds a recommend card with a title, a clickable more-title text, a list and a load-more layout.
 * Taps on the more-title text call the holder's onClick through a debounced listener. unbind
 * clears the four fields and that listener, and it may run only once.
 */
package com.melsarix.social.home.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.ads.R;
import com.melsarix.social.widget.lvmaomao.bezier.BezierLoadMoreLayout;

public class HomeAdapter$HomeRecommendCardViewHolder_ViewBinding<T extends HomeAdapter.HomeRecommendCardViewHolder>
  implements Unbinder
{
  protected T target;
  private View viewMoreTitle;
  
  public HomeAdapter$HomeRecommendCardViewHolder_ViewBinding(final T target, View source)
  {
    this.target = target;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Kept as a raw view so unbind can detach its listener after the holder's moreTitle is nulled.
    View view = Utils.findRequiredView(source, com.melsarix.social.R.id.more_title, "field 'moreTitle' and method 'onClick'");
    target.moreTitle = Utils.castView(view, com.melsarix.social.R.id.more_title, "field 'moreTitle'", TextView.class);
    this.viewMoreTitle = view;
    // Collapses quick repeated taps into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131297552, "field 'recyclerView'", RecyclerView.class);
    // Throws unless the view with this id is a BezierLoadMoreLayout.
    target.loadMore = Utils.findRequiredViewAsType(source, com.melsarix.social.R.id.loadMore, "field 'loadMore'", BezierLoadMoreLayout.class);
  }
  
  @Override
  public void unbind()
  {
    HomeAdapter.HomeRecommendCardViewHolder holder = this.target;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    holder.title = null;
    holder.moreTitle = null;
    holder.recyclerView = null;
    holder.loadMore = null;
    // Removing the listener drops the view's reference to the holder held through the captured
    // target.
    this.viewMoreTitle.setOnClickListener(null);
    this.viewMoreTitle = null;
    this.target = null;
  }
}
