/*
 * Connects the layout's views to ProjectResultNewActivity's annotated fields and click handlers.
 * bind looks each view up with findRequiredView, which fails when the id is absent from the
 * layout, casts it to the field's type and stores it on the target. The three clickable views also
 * get listeners that forward to headBtnAction, fillIn and customerService. unbind clears every
 * field that bind set.
 */
package com.melsarix.social.project.love.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class ProjectResultNewActivity$$ViewBinder<T extends ProjectResultNewActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    target.imgStateIcon = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_state_icon, "field 'imgStateIcon'"), R.id.img_state_icon, "field 'imgStateIcon'"));
    target.tvStateDescribe = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_state_describe, "field 'tvStateDescribe'"), R.id.tv_state_describe, "field 'tvStateDescribe'"));
    // One lookup serves both the field and its listener, so the stored button and the view whose
    // clicks reach headBtnAction are the same object.
    View view = (View)finder.findRequiredView(source, R.id.btn_forward, "field 'btnForward' and method 'headBtnAction'");
    target.btnForward = ((Button)finder.castView(view, R.id.btn_forward, "field 'btnForward'"));
    // ButterKnife's debouncing listener ignores a click that comes right after another, so a
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.headBtnAction(clickedView);
      }
    });
    // The local variable is reused for each clickable view; each listener captures target, not the
    // view, so reassigning it is harmless.
    view = (View)finder.findRequiredView(source, R.id.btn_to_replenish, "field 'btnToReplenish' and method 'fillIn'");
    target.btnToReplenish = ((Button)finder.castView(view, R.id.btn_to_replenish, "field 'btnToReplenish'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.fillIn(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'customerService'");
    target.tvPhone = ((TextView)finder.castView(view, R.id.tv_phone, "field 'tvPhone'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.customerService(clickedView);
      }
    });
    target.llHelpPhone = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_help_phone, "field 'llHelpPhone'"), R.id.ll_help_phone, "field 'llHelpPhone'"));
    target.llToReplenishCard = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_to_replenish_card, "field 'llToReplenishCard'"), R.id.ll_to_replenish_card, "field 'llToReplenishCard'"));
    target.toolbar = ((Toolbar)finder.castView((View)finder.findRequiredView(source, 2131297817, "field 'toolbar'"), 2131297817, "field 'toolbar'"));
    target.tvResultState = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_result_state, "field 'tvResultState'"), R.id.tv_result_state, "field 'tvResultState'"));
  }

  @Override
  public void unbind(T target)
  {
    // Nulls every reference so views are not held after unbinding; reading a field after this
    // gives null.
    target.imgStateIcon = null;
    target.tvStateDescribe = null;
    target.btnForward = null;
    target.btnToReplenish = null;
    target.tvPhone = null;
    target.llHelpPhone = null;
    target.llToReplenishCard = null;
    target.toolbar = null;
    target.tvResultState = null;
  }
}
