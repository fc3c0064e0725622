/*
 * Binds the toolbar, cat view, tip text and two buttons of ProjectSuccessNewActivity, and fails if
 * any required id is missing from the layout. Both buttons get debouncing listeners that call the
 * same onViewClicked, which tells them apart by view id. unbind nulls all five fields.
 */
package com.melsarix.social.project.love.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.CatContentView;

public class ProjectSuccessNewActivity$$ViewBinder<T extends ProjectSuccessNewActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    target.toolbar = ((Toolbar)finder.castView((View)finder.findRequiredView(source, 2131297817, "field 'toolbar'"), 2131297817, "field 'toolbar'"));
    target.imgCat = ((CatContentView)finder.castView((View)finder.findRequiredView(source, R.id.img_cat, "field 'imgCat'"), R.id.img_cat, "field 'imgCat'"));
    target.ivTip = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.iv_tip, "field 'ivTip'"), R.id.iv_tip, "field 'ivTip'"));
    // The view found here is both stored as btnType1 and given the listener, so onViewClicked
    // receives this exact view and can switch on its id.
    View view = (View)finder.findRequiredView(source, R.id.btn_type_1, "field 'btnType1' and method 'onViewClicked'");
    target.btnType1 = ((TextView)finder.castView(view, R.id.btn_type_1, "field 'btnType1'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.btn_type_2, "field 'btnType2' and method 'onViewClicked'");
    target.btnType2 = ((TextView)finder.castView(view, R.id.btn_type_2, "field 'btnType2'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target)
  {
    // Clears the references so the activity's views are not held after unbinding.
    target.toolbar = null;
    target.imgCat = null;
    target.ivTip = null;
    target.btnType1 = null;
    target.btnType2 = null;
  }
}
