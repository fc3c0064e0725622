/*
 * Maps this module's two data-binding layouts to their binding classes. A static table turns a
 * layout id into a small code, and getDataBinder checks the root view's tag against the expected
 * name and builds the matching binding. getLayoutId does the reverse lookup from tag to layout id.
 * Unregistered layouts yield null or 0, and the base adapters mapper is listed as a dependency.
 */
package com.melsarix.social;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.melsarix.social.binding.ProjectAlertBindingImpl;
import com.melsarix.social.binding.ProjectBasicBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray layoutIdToCode = new SparseIntArray(2);

  static {
    layoutIdToCode.put(R.layout.activity_project_love_basic, 1);

    layoutIdToCode.put(R.layout.fragment_project_state, 2);

  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so code > 0 means one of the two layouts
    // registered above.
    int code = layoutIdToCode.get(layoutId);
    if(code > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(code) {
        case  1: {
          // The tag must name the layout with the suffix _0; a root tagged any other way throws
          // rather than binding the wrong class.
          if("layout/activity_project_love_basic_0".equals(tag)) {
            return new ProjectBasicBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_project_love_basic is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/fragment_project_state_0".equals(tag)) {
            return new ProjectAlertBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_project_state is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns null for every input; for a registered layout it first throws when the first view
    // has no tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int code = layoutIdToCode.get(layoutId);
    if(code > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  @Override
  public List<DataBinderMapper> collectDependencies(
      ) {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept as a holder class, so the map is built by class initialization the first time getLayoutId
   * gets past its null check.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_project_love_basic_0", R.layout.activity_project_love_basic);
      sKeys.put("layout/fragment_project_state_0", R.layout.fragment_project_state);
    }
  }
}
