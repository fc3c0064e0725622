/*
 * Fills a ProjectTopTipS3VH's icon and text fields from its item view, failing if either id is
 * missing from the layout. Unbind clears them again.
 */
package com.melsarix.social.project.create.step3.create.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectTopTipS3Provider$ProjectTopTipS3VH_ViewBinding<T extends ProjectTopTipS3Provider.ProjectTopTipS3VH>
  implements Unbinder
{
  protected T target;
  
  public ProjectTopTipS3Provider$ProjectTopTipS3VH_ViewBinding(T target, View source)
  {
    this.target = target;
    
    // These are required lookups, so a layout without iv_tip or tv_tip_content fails here with the
    // field name in the error.
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tvTip'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    T target = this.target;
    // target is nulled at the end, so a second unbind throws instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.ivTip = null;
    target.tvTip = null;
    
    this.target = null;
  }
}
