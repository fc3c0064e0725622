// Stand-in for the SensorsData analytics SDK (not served on Maven Central): the marker that its build plugin puts on
// instrumented methods. Marks only.
package com.sensorsdata.analytics.android.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SensorsDataInstrumented {
}
