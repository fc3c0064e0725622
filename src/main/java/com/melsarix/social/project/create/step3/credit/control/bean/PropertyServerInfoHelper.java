/*
 * Moves a PropertyServerInfo through a Bundle as a JSON string under "project_credit_in_server",
 * which is how CreditFlowFragment hands server info to its child steps. fillDefaults creates
 * missing nested property objects.
 */
package com.melsarix.social.project.create.step3.credit.control.bean;

import android.os.Bundle;

import com.google.gson.Gson;
import com.melsarix.social.project.create.step3.credit.control.bean.item.FamilyProperty;
import com.melsarix.social.util.AppConfig;

public class PropertyServerInfoHelper {

  public static void saveToBundle(Bundle bundle, PropertyServerInfo info) {
    try {
      // A null bundle is skipped silently and nothing is written.
      if (bundle != null) {
        bundle.putString("project_credit_in_server", new Gson().toJson(info));
      }
    } catch (Throwable t) {
      if (AppConfig.getInstance().debug) {
        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(t);
      }
    }
  }

  /**
   * Returns null for a null bundle, a missing key or unparsable JSON, so callers must check the
   * result.
   */
  public static PropertyServerInfo readFromBundle(Bundle bundle) {
    PropertyServerInfo info = null;
    try {
      if (bundle != null) {
        info = new Gson().fromJson(bundle.getString("project_credit_in_server"), PropertyServerInfo.class);
      }
    } catch (Throwable t) {
      if (AppConfig.getInstance().debug) {
        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(t);
      }
    }
    return info;//null,需要进行处理
  }

  public static void fillDefaults(PropertyServerInfo info){
    if(info==null){
      info = new PropertyServerInfo();
    }
    // Creates property_plus and its family_property only where they are null, leaving existing
    // data intact.
    if(info.property_plus==null){
      info.property_plus = new PropertyServerInfo.PropertyPlus();
    }
    if(info.property_plus.family_property==null){
      info.property_plus.family_property = new FamilyProperty();
    }
  }
}
