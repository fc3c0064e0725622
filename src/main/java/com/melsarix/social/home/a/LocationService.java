/*
 * Marker interface that puts the location service under the ServiceLifecycle contract and adds no
 * methods.
 */
package com.melsarix.social.home.a;

import com.melsarix.social.service.ServiceLifecycle;

public interface LocationService extends ServiceLifecycle {

}
