/*
 * Fills TaskTimeVH's image, time and description fields by finding each id in the inflated row and
 * casting it; unbind nulls all three. A missing id or a wrong widget type makes bind fail with the
 * field name in the message.
 */
package com.melsarix.social.project.manage.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectTaskTimeProvider$TaskTimeVH$$ViewBinder<T extends ProjectTaskTimeProvider.TaskTimeVH>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.ivImage = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'"), R.id.iv_image, "field 'ivImage'"));
    target.tvTime = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'"));
    target.tvDesc = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'"));
  }
  
  @Override
  public void unbind(T target)
  {
    target.ivImage = null;
    target.tvTime = null;
    target.tvDesc = null;
  }
}
