/*
 * Home service contract with no members beyond those of DestroyListener.
 */
package com.melsarix.social.home.store;

import com.melsarix.social.service.DestroyListener;

public interface HomeService extends DestroyListener {
}
