/*
 * Connects TaskVH to its layout: the title, description, button and tag views are found by id,
 * cast and stored in the holder's fields, and unbind clears all four. No click listener is
 * attached here.
 */
package com.melsarix.social.project.manage.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectTaskProvider$TaskVH$$ViewBinder<T extends ProjectTaskProvider.TaskVH>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // The title is looked up by a literal id value; binding fails unless the layout holds a
    // TextView with that id.
    target.tvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131298394, "field 'tvTitle'"), 2131298394, "field 'tvTitle'"));
    target.tvDesc = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'"));
    target.tvButton = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'"), R.id.tv_button, "field 'tvButton'"));
    target.imgTag = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_tag, "field 'imgTag'"), R.id.img_tag, "field 'imgTag'"));
  }
  
  @Override
  public void unbind(T target)
  {
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvButton = null;
    target.imgTag = null;
  }
}
